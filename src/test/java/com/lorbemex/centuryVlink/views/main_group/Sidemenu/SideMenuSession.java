package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.Event.EventSocketCallback;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static com.lorbemex.centuryVlink.StartApp.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's session for the side-menu tests: starts the stand-ins, seeds the start command's account
 * with its two adapters, signs in through the login screen, waits for the WebSocket the main screen
 * opens and walks the screens from there. It records the motor's replies that reach the app over
 * the socket, and destroys the screens it opened when closed.
 */
public class SideMenuSession {

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /** Requests of the replies the app received over the WebSocket (status reports left out). */
    final List<String> socketReplies = new CopyOnWriteArrayList<>();
    Activity main;

    Activity signIn() throws IOException, ReflectiveOperationException {
        StartApp.startStandIns();
        StartApp.backend.addUser(StartApp.EMAIL, StartApp.PASSWORD, "Pat", "Owner");
        StartApp.backend.addAdapter(StartApp.EMAIL, "DEV00001", "wa00001", "Backyard pool");
        StartApp.backend.addAdapter(StartApp.EMAIL, "DEV00002", "wa00002", "Spa");
        Activity login = StartApp.launch();
        type(login, R.id.loginEmail, StartApp.EMAIL);
        type(login, R.id.loginPwd, StartApp.PASSWORD);
        login.findViewById(R.id.login_signin).performClick();
        main = open(StartApp.nextScreen(login));
        StartApp.waitFor(() -> Singleton.singleton.webSocketConnection != null);
        EventBus.getDefault().register(this);
        return main;
    }

    @Subscribe
    public void onSocket(EventSocketCallback event) {
        if (event.sendDeviceStatusCommandResponse != null
                && !"send_device_status".equals(event.sendDeviceStatusCommandResponse.getRequest())) {
            socketReplies.add(event.sendDeviceStatusCommandResponse.getRequest());
        }
    }

    /** Taps a row of the main screen's side menu and returns the screen it opens. */
    Activity drawer(int row) {
        RecyclerView menu = main.findViewById(R.id.rvsidemenu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 800, 2000);
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        return open(StartApp.nextScreen(main));
    }

    /** Taps a view and returns the screen it opens. */
    Activity tap(Activity from, int id) {
        from.findViewById(id).performClick();
        return open(StartApp.nextScreen(from));
    }

    Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
            opened.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    void close() {
        EventBus.getDefault().unregister(this);
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    /** The requests the backend stand-in received for a REST path ending so (e.g. "MotorInfo/Fault"), in order. */
    static List<RecordedRequest> requestsTo(String path) throws InterruptedException {
        List<RecordedRequest> found = new ArrayList<>();
        RecordedRequest r;
        while ((r = StartApp.backend.server().takeRequest(0, TimeUnit.MILLISECONDS)) != null) {
            if (r.getRequestUrl().encodedPath().endsWith("/" + path)) {
                found.add(r);
            }
        }
        return found;
    }

    /**
     * Has the backend stand-in's answers to a REST path ending so (e.g. "MotorInfo/Fault") pass
     * through reply first, which returns the answer to send (the stand-in's own or another).
     */
    static void answer(String path, BiFunction<RecordedRequest, MockResponse, MockResponse> reply) {
        Dispatcher standIn = StartApp.backend.server().getDispatcher();
        StartApp.backend.server().setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = standIn.dispatch(request);
                return request.getRequestUrl().encodedPath().endsWith("/" + path) ? reply.apply(request, answer) : answer;
            }
        });
    }

    /** Has the backend answer the first request to a REST path that also matches with an HTTP 500 "Server busy". */
    static void failOnce(String path, Predicate<RecordedRequest> which) {
        AtomicBoolean failed = new AtomicBoolean();
        answer(path, (request, reply) -> which.test(request) && failed.compareAndSet(false, true)
                ? json("{\"message\":\"Server busy\"}").setResponseCode(500) : reply);
    }

    /**
     * Waits for the first ten rows of a paged list and scrolls to its end while the backend fails
     * page 2 of the REST path once; returns the list once the error is acknowledged and the
     * loading row has gone.
     */
    static RecyclerView scrollIntoAFailedPage(Activity screen, int list, String path) {
        failOnce(path, request -> "2".equals(request.getRequestUrl().queryParameter("PageNo")));
        RecyclerView rows = screen.findViewById(list);
        StartApp.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollToPosition(9);
        assertEquals("Server busy", StartApp.awaitAlert());
        StartApp.press(DialogInterface.BUTTON_POSITIVE);
        StartApp.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        return rows;
    }

    /** Scrolls a list up and down to its tenth row again. */
    static void scrollAgain(RecyclerView list) {
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(9);
        idle();
    }

    /** A JSON answer, e.g. "false". */
    static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Moves the main looper's clock on in one-second steps, letting REST answers and socket replies
     * arrive between the steps, until the condition holds; fails after maxSeconds of app time.
     */
    static void advanceUntil(BooleanSupplier condition, int maxSeconds) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == maxSeconds) {
                throw new AssertionError("not within " + maxSeconds + " s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
