/*
 * Lists the device's recorded faults page by page, ten at a time, loading the next page as the
 * user scrolls to the end. PAGE_NUMBER holds the next page to request and TOTAL_PAGES the count
 * the server last reported. The adapter's load-more callback compares the two, appends a null
 * loading row and calls callFaults. Results come back on the main thread: onSuccess drops the
 * loading row and appends the page, while onFail and pageFailed drop it and keep what is already
 * listed. In demo mode a local list of twenty entries is shown and no request is made.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityFaultsBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.EndlessRecyclerViewScrollListener;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.views.main_group.adapter.FaultsAdapter;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.FaultsResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FaultsActivity extends BaseActivity implements NetworkCallbackNew {

    private ActivityFaultsBinding binding;
    /**
     * Backing list shared with the adapter. A trailing null entry stands for the loading row while
     * a later page is in flight.
     */
    private ArrayList<FaultsResponse.FaultsEntity> faults = new ArrayList<>();
    private CompositeDisposable disposable = new CompositeDisposable();
    private FaultsAdapter adapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private Handler handler;
    /**
     * Sent as the page size with every request.
     */
    private int PAGE_SIZE = 10;
    /**
     * Starts at 1 and rises by one after each page that arrives with a fault list. TOTAL_PAGES
     * stays 0 until the first response, so load-more does nothing before then or in demo mode.
     */
    private int PAGE_NUMBER = 1;
    private int TOTAL_PAGES = 0;
    /**
     * Formats demo dates with no zone suffix, in the device's default time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    public static void startFaultsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FaultsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faults);
        initToolbar();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvFaults.setLayoutManager(linearLayoutManager);

        final DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.sidemenudevider));
        binding.rvFaults.addItemDecoration(itemDecoration);

        adapter = new FaultsAdapter(this);
        binding.rvFaults.setAdapter(adapter);
        // With TOTAL_PAGES at 3, pages 2 and 3 are fetched as the user scrolls. Once page 3
        // arrives PAGE_NUMBER is 4, and further scrolls add nothing. The null row is added before
        // the request so that onSuccess and pageFailed can remove it.
        adapter.setmOnLoadMoreListener(() -> {
            if (PAGE_NUMBER <= TOTAL_PAGES) {
                faults.add(null);
                adapter.notifyItemInserted(faults.size() - 1);
                callFaults(PAGE_NUMBER, false);
            }
        });
        adapter.setRecyclerView(binding.rvFaults);
        // Only the first page shows a progress dialog; later pages rely on the loading row.
        if (!singleton.demoFlag)
            callFaults(PAGE_NUMBER, true);
        else
            getFaultsDemoData();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.faults));
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Replaces the list with twenty local entries, newest first. PAGE_NUMBER and TOTAL_PAGES are
     * left unchanged, so scrolling never triggers a request.
     */
    private void getFaultsDemoData() {
        faults = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            FaultsResponse.FaultsEntity faultsEntity = new FaultsResponse.FaultsEntity();
            faultsEntity.setDate(getDate(i));
            faultsEntity.setDetail("Internal motor: Loss of power");
            faultsEntity.setWaSerNo("2882");
            faults.add(faultsEntity);
        }
        adapter.setListFaults(faults);
        adapter.setLoaded();
    }

    private String getDate(int i) {
        Calendar calendar = Calendar.getInstance();
        // Steps back i days and then 2i hours from now; for i = 3 that is three days and six hours
        // earlier.
        calendar.add(Calendar.DATE, -(i));
        calendar.add(Calendar.HOUR, -(i * 2));
        Date date = calendar.getTime();
        return sdf.format(date);
    }

    private void noRecordVisible() {
        AndroidLog.e("invisible", "invisible");
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.rvFaults.setVisibility(View.GONE);
    }

    private void listVisible() {
        AndroidLog.e("visible", "visible");
        binding.tvNoData.setVisibility(View.GONE);
        binding.rvFaults.setVisibility(View.VISIBLE);
    }

    /**
     * When offline, the page is handled as a failed one: rows already listed stay.
     */
    private void callFaults(int page, boolean isProgress) {
        if (NetworkUtils.checkInternetConnection(this)) {
            if (isProgress)
                showProgressDialog();
            // Requests the given page of PAGE_SIZE rows for the stored user and device serial,
            // both defaulting to empty strings.
            Disposable faultDisposable = RestClient.get().faults(singleton.getPreference("UserId", ""),
                    singleton.getPreference("devSerNo", ""), page, PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> onSuccess("MotorInfo/Fault", null, response),
                            throwable -> onFail("MotorInfo/Fault", throwable)
                    );
            // Added to the composite so onDestroy cancels any page still loading.
            disposable.add(faultDisposable);
        } else {
            pageFailed();
        }
    }

    /**
     * A page that did not arrive: its loading row goes and only an empty list switches to the
     * no-data view. Loading is allowed again after the next layout, which would otherwise ask for
     * the page again at once; the user's next scroll asks for it.
     */
    private void pageFailed() {
        if (faults.size() > 0 && faults.get(faults.size() - 1) == null) {
            faults.remove(faults.size() - 1);
            // After the removal the size equals the removed row's index. With eleven entries the
            // loading row sits at index 10, the list shrinks to 10, and 10 is the position
            // reported.
            adapter.notifyItemRemoved(faults.size());
        }
        binding.rvFaults.post(adapter::setLoaded);
        if (faults.size() == 0)
            noRecordVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String api, BaseResponseNew baseResponse, Object responseBody) {
        dismissProgress();
        if (api.equalsIgnoreCase("MotorInfo/Fault") && responseBody != null) {
            FaultsResponse response = (FaultsResponse) responseBody;
            try {
                // TOTAL_PAGES is refreshed from every response before the page is handled, so the
                // load-more limit follows the server's latest count.
                TOTAL_PAGES = response.getData().getTotalPages();
                if (response.getData().getFaults() != null) {

                    // Pages after the first were requested by load-more, which left a null loading
                    // row at the end; it is removed before the new rows are appended.
                    if (PAGE_NUMBER > 1) {
                        faults.remove(faults.size() - 1);
                        adapter.notifyItemRemoved(faults.size());
                    }
                    // Incremented only when the page carried a fault list, so a page without one
                    // is requested again on the next load-more.
                    PAGE_NUMBER++;
                    listVisible();
                    List<FaultsResponse.FaultsEntity> list = response.getData().getFaults();
                    faults.addAll(list);
                    adapter.setListFaults(faults);
                    adapter.setLoaded();
                } else {
                    // A response without a fault list shows the no-data view only when nothing is
                    // listed yet, and drops the loading row if one sits at the end.
                    if (faults == null || faults.size() == 0)
                        noRecordVisible();
                    if (faults != null && faults.size() > 0)
                        if (faults.get(adapter.getItemCount() - 1) == null) {
                            faults.remove(faults.size() - 1);
                            adapter.notifyItemRemoved(faults.size());
                        }
                }
            } catch (Exception e) {
                // Any exception while handling the page is printed, and the list stays as it was
                // at that point.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(String api, Throwable error) {
        dismissProgress();
        // The shared handler reports the error after progress is dismissed; pageFailed then clears
        // the loading row.
        singleton.handleError(error, FaultsActivity.this);
        // A failed later page keeps the rows already shown.
        pageFailed();
    }
}
