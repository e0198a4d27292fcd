/*
 * Lists the pool-care reminders for the current user and device and lets each reminder's interval
 * be changed. onCreate sets up the RecyclerView with RemindersAdapter and registers this activity
 * as its item listener. It then loads data from the server with getReminder or, in demo mode, from
 * four built-in items. Both sources go through setReminders, which attaches a sentence per
 * reminder type and hands the list to the adapter. Tapping an item opens a 1 to 30 picker; the
 * pick updates that item in place and, outside demo mode, is sent with updateReminder.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityRemindersBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.util_group.OnItemClickListener;
import com.lorbemex.centuryVlink.views.main_group.adapter.RemindersAdapter;
import com.lorbemex.centuryVlink.webservice.bean.request.UpdateReminderRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.reminder.DataItem;
import com.lorbemex.centuryVlink.webservice.bean.response.reminder.GetReminderResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements NetworkCallbackNew to receive request results by tag, and OnItemClickListener to
 * receive row taps from the adapter.
 */
public class RemindersActivity extends BaseActivity implements NetworkCallbackNew, OnItemClickListener {
    private ActivityRemindersBinding binding;
    /**
     * This is the list given to the adapter; the positions reported by clicks index into it.
     */
    private ArrayList<DataItem> arrReminders = new ArrayList<>();
    private RemindersAdapter adapter;
    /**
     * Rebuilt on each tap; the dialog handler reads it back by the picked index.
     */
    private String[] days;
    /**
     * Formats the nextAlert timestamp; the Z pattern appends a numeric zone offset such as +0000.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    /**
     * Opened with plain startActivity, so no result comes back to the caller.
     */
    public static void startRemindersActivity(Activity activity) {
        Intent intent = new Intent(activity, RemindersActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reminders);
        initToolbar();
        adapter = new RemindersAdapter(this);
        binding.rvReminders.setLayoutManager(new LinearLayoutManager(this));
        binding.rvReminders.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.sidemenudevider));
        binding.rvReminders.addItemDecoration(itemDecoration);

        adapter.setListener(this);
        // The demo flag alone decides whether data comes from the server or from built-in items.
        if(!singleton.demoFlag){
            callReminders();
        }else{
            getDemoData();
        }

    }

    /**
     * Builds four items with types 1 to 4 and matching intervals 1 to 4, all sharing one access
     * code and next alert. They go through setReminders exactly as a server reply would.
     */
    private void getDemoData(){
        GetReminderResponse response=new GetReminderResponse();
        DataItem dataItem;
        ArrayList<DataItem> dataItems = new ArrayList<>();
            dataItem = new DataItem();
            dataItem.setInterval(1);
            dataItem.setAccessCode("ABCD1234");
            dataItem.setNextAlert("2019-04-08T11:30:17.663");
            dataItem.setType(1);
            dataItems.add(dataItem);

        dataItem = new DataItem();
        dataItem.setInterval(2);
        dataItem.setAccessCode("ABCD1234");
        dataItem.setNextAlert("2019-04-08T11:30:17.663");
        dataItem.setType(2);
        dataItems.add(dataItem);

        dataItem = new DataItem();
        dataItem.setInterval(3);
        dataItem.setAccessCode("ABCD1234");
        dataItem.setNextAlert("2019-04-08T11:30:17.663");
        dataItem.setType(3);
        dataItems.add(dataItem);

        dataItem = new DataItem();
        dataItem.setInterval(4);
        dataItem.setAccessCode("ABCD1234");
        dataItem.setNextAlert("2019-04-08T11:30:17.663");
        dataItem.setType(4);
        dataItems.add(dataItem);

        response.setData(dataItems);
        setReminders(response);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.sidemenu_title_3));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /*Show number selector*/
    @Override
    public void onItemClick(int pos, View v) {
        // pos is the tapped adapter position. The values "1" to "30" are offered as interval
        // choices.
        days = new String[30];
        for (int i = 0; i < 30; i++) {
            days[i] = (i + 1) + "";
        }
        showSelectionDialog(days, v, pos);
    }

    private void showSelectionDialog(String array[], View v, int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // which indexes days, which is the same array passed in. The interval is set on the shared
        // item, and a full adapter refresh redraws the list. The update is sent only outside demo
        // mode.
        builder.setItems(array, (dialog, which) -> {
            arrReminders.get(pos).setInterval(Integer.parseInt(days[which]));
            adapter.notifyDataSetChanged();
            if(!singleton.demoFlag)
            callUpdateReminder(arrReminders.get(pos));
        });
        builder.show();
    }

    private void callReminders(){
        // Without a connection, no request is made and no progress is shown; the list simply stays
        // empty.
        if (NetworkUtils.checkInternetConnection(this)) {
            showProgressDialog();
            // Fetches by the stored "UserId" and "devSerNo" preferences, each defaulting to an
            // empty string. The work runs on the io scheduler and results are delivered on the
            // main thread, because onSuccess touches views.
            Disposable disposable = RestClient.get()
                    .getReminder(singleton.getPreference("UserId", ""),singleton.getPreference("devSerNo", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> onSuccess("User/{Email}/Reminder", null, response)
                            , throwable -> onFail("User/{Email}/Reminder", throwable));
            this.disposable.add(disposable);
        }

    }

    /**
     * The request takes its interval and type from the item, and nextAlert is set to the current
     * time. For example, picking 7 on a type 2 item sends interval 7 with type 2.
     */
    private void callUpdateReminder(DataItem dataItem){
        UpdateReminderRequest reminderRequest=new UpdateReminderRequest();
        reminderRequest.setEmail(singleton.getPreference("UserId", ""));
        reminderRequest.setDevSerNo(singleton.getPreference("devSerNo", ""));
        reminderRequest.setInterval(dataItem.getInterval());
        Calendar c = Calendar.getInstance();
        String formattedDate = sdf.format(c.getTime());
        AndroidLog.e("CurrentDate",formattedDate);
        reminderRequest.setNextAlert(formattedDate);
        reminderRequest.setType(dataItem.getType());
        // The request is built first and sent only if a connection is present; otherwise the
        // change stays local.
        if (NetworkUtils.checkInternetConnection(this)) {
            showProgressDialog();
            Disposable disposable = RestClient.get()
                    .updateReminder(reminderRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> onSuccess("User/Reminder", null, response)
                            , throwable -> onFail("User/Reminder", throwable));
            this.disposable.add(disposable);
        }
    }

    /**
     * Maps each type from 1 to 4 to a sentence ending in "every ". Items of any other type keep
     * their existing text.
     */
    private void setReminders(GetReminderResponse response){
        for(int i=0;i<response.getData().size();i++){
            switch (response.getData().get(i).getType()) {
                case 1:
                    response.getData().get(i).setText("Remind me to clean my filter pump basket every ");
                    break;
                case 2:
                    response.getData().get(i).setText("Remind me to backwash my filter every ");
                    break;
                case 3:
                    response.getData().get(i).setText("Remind me to add chemicals to my pool every ");
                    break;
                case 4:
                    response.getData().get(i).setText("Remind me to test my pool water every ");
                    break;
            }
        }
        // addAll appends, so a second load would add after the existing items rather than replace
        // them.
        arrReminders.addAll(response.getData());
        adapter.setData(arrReminders);
    }

    @Override
    public void onSuccess(String tag, BaseResponseNew baseResponse, Object mResponse) {
        // The progress dialog closes on every reply. Only the fetch tag is parsed, so the reply to
        // callUpdateReminder just closes the dialog.
        dismissProgress();
        if (tag.equalsIgnoreCase("User/{Email}/Reminder") && mResponse != null) {
            GetReminderResponse response = (GetReminderResponse) mResponse;
            if(response!=null){
                try {
                    // Null data is skipped. An exception thrown inside setReminders is caught and
                    // printed, leaving whatever was already added.
                    if(response.getData()!=null) {
                        setReminders(response);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onFail(String tag, Throwable e) {
        // Failures of both the fetch and the update go to singleton.handleError with this
        // activity.
        dismissProgress();
        singleton.handleError(e, this);

    }
}
