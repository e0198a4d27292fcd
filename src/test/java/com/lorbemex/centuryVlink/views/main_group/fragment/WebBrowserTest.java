/*
 * Tests the signed-in main screen's web page through Robolectric, with RecordingWebView registered
 * as the WebView shadow so that every URL the app loads is kept. Each test first calls open, which
 * signs in with the named adapters and fills the shared fields. A test then drives the
 * WebViewClient, the DownloadListener or the page's "vLink" bridge object directly, as the page or
 * the system would. It checks the page address, the javascript: call the app loads back into the
 * page, or the screen or dialog that results.
 */
package com.lorbemex.centuryVlink.views.main_group.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;
import com.lorbemex.centuryVlink.views.main_group.MainScreen;
import com.lorbemex.centuryVlink.views.main_group.SubFragmentActivity;
import com.lorbemex.centuryVlink.views.setup_group.Tutorial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow named in Config makes Shadow.extract in open return a RecordingWebView, whose loaded
 * list every assertion here reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class WebBrowserTest {

    /**
     * Set only by open; screen is kept so that a test can drive the lifecycle, as the reload test
     * does with pause and resume.
     */
    private ActivityController<MainFragmentActivity> screen;
    private MainFragmentActivity main;
    private RecordingWebView web;
    /**
     * The object registered under the JavaScript name "vLink", cast so that tests can call its
     * bridge methods as the page's script would.
     */
    private WebBrowser.VLink vLink;

    private void open(String... adapters) throws Exception {
        screen = MainScreen.signIn(adapters);
        main = screen.get();
        web = Shadow.extract(main.fragmentWebbrowser.webbrowser_webview);
        vLink = (WebBrowser.VLink) web.getJavascriptInterface("vLink");
    }

    /**
     * Settles for 100 before reading the newest URL, so that work posted by the preceding bridge
     * call has run; with nothing loaded, get(-1) throws IndexOutOfBoundsException.
     */
    private String last() {
        MainScreen.settle(100);
        List<String> loaded = web.loaded;
        return loaded.get(loaded.size() - 1);
    }

    @Test
    public void statusPageLoadsForTheSignedInAdapterAndTheBridgeAnswers() throws Exception {
        open("Backyard pool");
        // For the adapter "Backyard pool", the page is screen2.html#0 on the backend's base URL,
        // with the signed-in email and that adapter's serials and model in the query.
        assertEquals(StartApp.backend.baseUrl() + "screen2.html#0?user_id=" + StartApp.EMAIL
                + "&wa_ser_no=wa00001&dev_ser_no=DEV00001&dev_model_no=VGreen270", web.lastPage());
        // The second-to-last entry is the token call, so the bearer token reaches the page before
        // onStatus, which must be the newest entry.
        assertTrue(web.loaded.get(web.loaded.size() - 2).startsWith("javascript: setBearerToken(\""));
        assertEquals("javascript:onStatus();", last());

        vLink.getAppVersion("onVersion", "v");
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        // Replies take the form callback('tag','json'); the version is read from PackageManager so
        // that the expected string follows the build.
        assertEquals("javascript:onVersion('v','{\"APP_VERSION\":\"" + version + "\"}')", last());
        vLink.isNetworkConnect("onNetwork", "status");
        assertEquals("javascript:onNetwork('status','{\"RESULT\":\"true\"}')", last());
        assertTrue(web.loaded.contains("javascript: setEnergyRate(0.12);"));
        // The title arrives URL-encoded ("%20") and must appear decoded as "Pool status".
        vLink.setTitleName("Pool%20status");
        MainScreen.settle(100);
        assertEquals("Pool status", main.getTitle().toString());
        vLink.getWaList();
        assertTrue(MainScreen.drawerOpen(main));
    }

    @Test
    public void aReloadedPageGetsItsStatusCallAfterItHasLoaded() throws Exception {
        open("Backyard pool");
        // The first onPageFinished stands for the initial load, before the app is paused and
        // resumed.
        web.getWebViewClient().onPageFinished(main.fragmentWebbrowser.webbrowser_webview, web.lastPage());
        screen.pause().resume(); // the user leaves the app and comes back
        int beforeLoaded = web.loaded.size();
        web.getWebViewClient().onPageFinished(main.fragmentWebbrowser.webbrowser_webview, web.lastPage());
        // Only entries loaded after the second onPageFinished are searched, so the onStatus call
        // from the first load cannot pass the test.
        assertTrue(web.loaded.subList(beforeLoaded, web.loaded.size()).contains("javascript:onStatus();"));
    }

    @Test
    public void aReleaseBuildsPageIsNotDebuggableNorContinuedPastACertificateError() throws Exception {
        // Preset to true so that the assertFalse proves that opening the screen switched debugging
        // off.
        RecordingWebView.contentsDebugging = true;
        open("Backyard pool");
        assertFalse(RecordingWebView.contentsDebugging);
        // One-element arrays let the anonymous handler record its calls, since it can capture only
        // effectively final locals.
        boolean[] proceeded = {false};
        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }

            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        web.getWebViewClient().onReceivedSslError(main.fragmentWebbrowser.webbrowser_webview, handler,
                new SslError(SslError.SSL_EXPIRED, (SslCertificate) null, web.lastPage()));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The certificate has expired.", shadowOf(alert).getMessage().toString());
        // With the positive button gone, the dialog offers no way to proceed past the expired
        // certificate.
        assertEquals(View.GONE, alert.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MainScreen.settle(100);
        assertFalse(proceeded[0]);
        assertTrue(cancelled[0]);
    }

    @Test
    public void aDownloadThePageStartsIsSavedInDownload() throws Exception {
        open("Backyard pool");
        String url = StartApp.backend.baseUrl() + "screen2.html";
        // The cookie is set before the download starts, so the request the app makes for the file
        // is expected to carry it.
        CookieManager.getInstance().setCookie(url, "session=pool42");
        web.getDownloadListener().onDownloadStart(url, "VLink", "attachment; filename=\"schedule.html\"", "text/html", 0);
        File saved = new File(Environment.getExternalStorageDirectory() + "/download/", "schedule.html");
        StartApp.waitFor(() -> saved.length() > 0);
        MainScreen.settle(300);
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("<title>VLink</title>"));
        // Drains the recorded requests, waiting up to 1 s for each, until takeRequest returns
        // null; only requests for screen2.html are checked for the cookie.
        for (RecordedRequest request; (request = StartApp.backend.server().takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (request.getPath().endsWith("screen2.html")) assertEquals("session=pool42", request.getHeader("Cookie"));
        }
    }

    @Test
    public void setAdapterAndSetNetworkOpenTheSetupGuideInTheirModes() throws Exception {
        open("Backyard pool");
        vLink.setWa();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals("AddDevice", add.getStringExtra("MODE"));
        vLink.setNetwork();
        Intent network = shadowOf(main).getNextStartedActivity();
        assertEquals(SubFragmentActivity.class.getName(), network.getComponent().getClassName());
        // The sub-activity must stay open and hold a Tutorial in its container, told to run in
        // "Disconnect" mode.
        Activity sub = StartApp.open(network);
        assertFalse(sub.isFinishing());
        Fragment guide = ((FragmentActivity) sub).getSupportFragmentManager().findFragmentById(R.id.container_framelayout);
        assertTrue(guide instanceof Tutorial);
        assertEquals("Disconnect", guide.getArguments().getString("SetupMode"));
    }

    @Test
    public void withoutANetworkThePageIsToldSo() throws Exception {
        open("Backyard pool");
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes isNetworkConnect answer RESULT "false" instead of "true".
        shadowOf(cm).setActiveNetworkInfo(null);
        vLink.isNetworkConnect("onNetwork", "status");
        assertEquals("javascript:onNetwork('status','{\"RESULT\":\"false\"}')", last());
    }
}
