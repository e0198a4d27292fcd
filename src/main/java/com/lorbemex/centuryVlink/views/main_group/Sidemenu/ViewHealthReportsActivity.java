/*
 * Lists a device's health reports page by page, ten at a time, and opens a detail screen for a
 * tapped row. The first page loads from onCreate behind a progress dialog. Later pages load from
 * the adapter's load-more callback, which first appends a null placeholder row that stays in the
 * list while the request runs. PAGE_NUMBER is the next page to request, and TOTAL_PAGES comes from
 * each response, so loading stops once every page has arrived. onSuccess and pageFailed both
 * remove the placeholder. In demo mode twenty generated reports are shown and no further pages
 * load.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityViewHealthReportsBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.util_group.OnItemClickListener;
import com.lorbemex.centuryVlink.views.main_group.adapter.HealthReportsAdapter;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthReportResponse;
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

public class ViewHealthReportsActivity extends BaseActivity implements NetworkCallbackNew, OnItemClickListener {

    public static void startHealthReportActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ViewHealthReportsActivity.class));
    }

    private ActivityViewHealthReportsBinding binding;
    private HealthReportsAdapter adapter;

    private CompositeDisposable disposable = new CompositeDisposable();
    private int PAGE_SIZE = 10;
    /**
     * The next page to request, starting at 1; it advances only after a response that carries a
     * non-null list.
     */
    private int PAGE_NUMBER = 1;
    /**
     * Zero until the first response, so the load-more check (1 <= 0) fails before then and
     * throughout demo mode.
     */
    private int TOTAL_PAGES = 0;
    /**
     * Backing list shared with the adapter; a trailing null marks a page that is being loaded.
     */
    private ArrayList<HealthReportResponse.DeviceHealthsEntity> healths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_health_reports);

        initToolbar();

        adapter = new HealthReportsAdapter(this, this);
        binding.rvHealthReports.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHealthReports.setAdapter(adapter);
// Add Divider to Recycler view
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.sidemenudevider));
        binding.rvHealthReports.addItemDecoration(itemDecoration);
        binding.rvHealthReports.setAdapter(adapter);
        adapter.setmOnLoadMoreListener(() -> {
            // Pages run from 1 to TOTAL_PAGES. For example, with 3 pages in total, loads happen
            // while PAGE_NUMBER is 2 or 3 and stop once it reaches 4.
            if (PAGE_NUMBER <= TOTAL_PAGES) {
                // The placeholder is appended and announced before the request, so onSuccess and
                // pageFailed can remove the last entry.
                healths.add(null);
                adapter.notifyItemInserted(healths.size() - 1);
                // Later pages skip the progress dialog because the placeholder row stands in for
                // it.
                callHealthReports(PAGE_NUMBER, false);
            }
        });
        adapter.setRecyclerView(binding.rvHealthReports);

        if (!singleton.demoFlag)
            callHealthReports(PAGE_NUMBER, true);
        else
            getHealthReportDemoData();
    }

    /**
     * Formats the demo dates with no zone or milliseconds, using the default time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.health_reports));
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void callHealthReports(int pageNumber, boolean showLoader) {
        if (NetworkUtils.checkInternetConnection(this)) {
            if (showLoader)
                showProgressDialog();
            // Asks for page pageNumber of PAGE_SIZE rows for the saved user and device, and
            // delivers the result on the main thread.
            Disposable disposable = RestClient.get().healthReports(singleton.getPreference("UserId", ""), singleton.getPreference("devSerNo", ""), pageNumber, PAGE_SIZE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onSuccess("MotorInfo/HealthReports", null, response), throwable -> onFail("MotorInfo/HealthReports", throwable));
            this.disposable.add(disposable);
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
        // The last entry is removed only when it is the placeholder, so a failed first page on an
        // empty list removes nothing.
        if (healths.size() > 0 && healths.get(healths.size() - 1) == null) {
            healths.remove(healths.size() - 1);
            adapter.notifyItemRemoved(healths.size());
        }
        binding.rvHealthReports.post(adapter::setLoaded);
        if (healths.size() == 0)
            noRecordVisible();
    }

    private void getHealthReportDemoData() {
        // Twenty rows with sequence numbers 118 to 137, each dated i days and 2*i hours before
        // now; for example, i = 3 is 3 days and 6 hours ago.
        healths = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            HealthReportResponse.DeviceHealthsEntity deviceHealthsEntity = new HealthReportResponse.DeviceHealthsEntity();
            deviceHealthsEntity.setHealthDate(getDate(i));
            deviceHealthsEntity.setSeqNo(118+i);
            healths.add(deviceHealthsEntity);
        }
        adapter.setListHealths((healths));
        adapter.setLoaded();
    }

    private String getDate(int position) {
        Calendar c = Calendar.getInstance();
        Date date;
        c.add(Calendar.DATE, -position);
        c.add(Calendar.HOUR, -(position * 2));
        date = c.getTime();
        return sdf.format(date);
    }

    private void noRecordVisible() {
        AndroidLog.e("invisible", "invisible");
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.rvHealthReports.setVisibility(View.GONE);
    }

    private void listVisible() {
        AndroidLog.e("visible", "visible");
        binding.tvNoData.setVisibility(View.GONE);
        binding.rvHealthReports.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String apiTag, BaseResponseNew baseResponseNew, Object data) {
        dismissProgress();
        if (apiTag.equalsIgnoreCase("MotorInfo/HealthReports") && data != null) {
            HealthReportResponse healthReportResponse = (HealthReportResponse) data;
            try {
                // Updated from every response, so the load-more bound follows the server's page
                // count.
                TOTAL_PAGES = healthReportResponse.getData().getTotalPages();
                if (healthReportResponse.getData().getDeviceHealths() != null) {
                    // From page 2 on, the list ends with the placeholder added by load-more, and
                    // it is dropped before the new rows go in.
                    if (PAGE_NUMBER > 1) {
                        healths.remove(healths.size() - 1);
                        adapter.notifyItemRemoved(healths.size());
                    }
                    // Because the page number only advances here, a response without a list leaves
                    // the same page number as the next one to request.
                    PAGE_NUMBER++;
                    listVisible();
                    List<HealthReportResponse.DeviceHealthsEntity> deviceHealthsEntityList = healthReportResponse.getData().getDeviceHealths();
                    healths.addAll(deviceHealthsEntityList);
                    adapter.setListHealths(healths);
                    adapter.setLoaded();
                } else {
                    if (healths == null || healths.size() == 0) {
                        noRecordVisible();
                    }
                    // A response with no list and rows already shown drops the trailing
                    // placeholder and keeps those rows.
                    if (healths != null && healths.size() > 0 && healths.get(adapter.getItemCount() - 1) == null) {
                        healths.remove(healths.size() - 1);
                        adapter.notifyItemRemoved(healths.size());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(String apiTag, Throwable throwable) {
        dismissProgress();
        // Showing the error is delegated to the singleton before the list is tidied.
        singleton.handleError(throwable, this);
        // Rows already loaded stay visible after a failure.
        pageFailed();
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position indexes healths directly; the sequence number is passed as text, together
        // with the report's date.
        HealthReportDetailActivity.startHealthDetailActivity(ViewHealthReportsActivity.this, healths.get(position).getSeqNo() + "", healths.get(position).getHealthDate());
    }
}
