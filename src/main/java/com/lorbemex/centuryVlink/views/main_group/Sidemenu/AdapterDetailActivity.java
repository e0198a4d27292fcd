/*
 * Shows one wireless adapter's settings and lets the user change its time zone and daylight flag,
 * rename it, remove it, or reset it. Each action goes through callApi, which starts an RxJava
 * request on an io thread and reports back on the main thread through onSuccess or onFail, keyed
 * by the endpoint string. Several flows are chained in those callbacks: detail leads to the time
 * zone list, and reset runs override, then command data, then the reset request. A successful time
 * zone update is then pushed to the device over the inherited web socket. In demo mode, embedded
 * JSON samples are parsed instead of calling the network.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityfiltermapBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.DateFormatter;
import com.lorbemex.centuryVlink.util_group.Event.EventDeleteAdapter;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.util_group.Utils;
import com.lorbemex.centuryVlink.webservice.bean.request.AdapterUpdateRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.MotorNameChangeRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest.AuxLoad;
import com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest.FreezeProtection;
import com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest.OverridesItem;
import com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest.Priming;
import com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest.RemoveOverride;
import com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest.ResetAdapterRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest.ScheduleWeekDayItem;
import com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest.ServiceMode;
import com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest.WaInfoKWHRate;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.override.OverrideResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.timezone.TimezoneResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_commands.WACommandResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_list.WaListDataItem;
import com.lorbemex.centuryVlink.webservice.bean.response.wadetail.WaDetailResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.ApiInterface;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements NetworkCallbackNew so that every Rx chain in this class, and the name-update chain,
 * reports through the same onSuccess and onFail pair, which branch on the endpoint string passed
 * in by each subscriber.
 */
public class AdapterDetailActivity extends BaseActivity implements NetworkCallbackNew, View.OnClickListener {
    public static final String TAG = "AdapterDetailActivity";
    private ActivityfiltermapBinding binding;
    private WaListDataItem waListDataItem;

    /**
     * Indexed directly by the numeric pool type code, so code 0 shows "Private" and code 2 shows
     * "Competition"; a code of 4 or more throws an out-of-bounds exception.
     */
    String[] poolTypeArray = { "Private", "Public", "Competition", "Exercise" };
    /**
     * Indexed by the filter type code: 0 gives "Sand" and 1 gives "D.E."; any other code throws.
     */
    String[] filtertypeArray = { "Sand", "D.E." };
    ArrayAdapter<String> timezone_adapter;
    /**
     * Kept after the detail call because the time zone branch of onSuccess matches list names
     * against its time zone name to choose the spinner's start position.
     */
    WaDetailResponse response;
    /**
     * Created in onCreate and used only to schedule and cancel runnableClosePopup after a reset
     * succeeds.
     */
    Handler handler;

    /* Json Sample for device detials */
    public String staticJsonDetail = "{\"data\":{\"waName\":\"Filter Pump\",\"devSerNo\":\"12345678\",\"cuserNo\":188,\"poolSize\":0,\"poolType\":0,\"filterType\":0,\"dayLight\":0,\"timeZone\":\"3\",\"timeZoneNM\":\"Central Time : UTC-06:00\"}}";
    /* Json Sample for timzone details */
    public String staticJsonTimeZone = "{\"data\":[{\"id\":1,\"timeZoneGuid\":\"31C6A008-B76F-423C-8F3F-D330CF1F5AF0\",\"sequence\":1,\"name\":\"Pacific Time : UTC-08:00\",\"createdBy\":1,\"createdOn\":\"2019-02-27T00:00:00\",\"updatedBy\":1,\"updatedOn\":\"2019-02-27T00:00:00\",\"isActive\":true,\"isDeleted\":true},{\"id\":2,\"timeZoneGuid\":\"B3B371E2-8A8E-4C18-8D5A-E5E6A5064A58\",\"sequence\":2,\"name\":\"Mountain Time : UTC-07:00\",\"createdBy\":1,\"createdOn\":\"2019-02-27T00:00:00\",\"updatedBy\":1,\"updatedOn\":\"2019-02-27T00:00:00\",\"isActive\":true,\"isDeleted\":true},{\"id\":3,\"timeZoneGuid\":\"28E3FD40-49F2-4F29-BB6E-A52433E19C16\",\"sequence\":3,\"name\":\"Central Time : UTC-06:00\",\"createdBy\":1,\"createdOn\":\"2019-02-27T00:00:00\",\"updatedBy\":1,\"updatedOn\":\"2019-02-27T00:00:00\",\"isActive\":true,\"isDeleted\":true},{\"id\":4,\"timeZoneGuid\":\"E4FE7291-461E-41AB-836C-A9B9A7D6541E\",\"sequence\":4,\"name\":\"Eastern Time : UTC-05:00\",\"createdBy\":1,\"createdOn\":\"2019-02-27T00:00:00\",\"updatedBy\":1,\"updatedOn\":\"2019-02-27T00:00:00\",\"isActive\":true,\"isDeleted\":true}]}";
    /**
     * Its list order is the spinner's item order, so a spinner position indexes the same entry
     * here when reading its GUID or id.
     */
    private TimezoneResponse timezoneResponse;
    /**
     * Stays null until the device command data call succeeds; generateCommandData and the reset
     * success branch both check it for null.
     */
    private WACommandResponse waCommandResponse;
    /**
     * Rebuilt from scratch by each generateCommandData call, so nothing from an earlier reset
     * attempt carries over.
     */
    private ResetAdapterRequest resetAdapterRequest = new ResetAdapterRequest();
    OverrideResponse overrideResponse;
    /**
     * Runs after the reset delay: it closes the progress dialog and shows a notice whose button
     * closes the activity.
     */
    Runnable runnableClosePopup = new Runnable() {
        @Override
        public void run() {

            dismissProgress();
            singleton.showAlertDialog(AdapterDetailActivity.this, getString(R.string.common_informationTitle),
                    getString(R.string.labl_adapter_reset), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
        }
    };

    /**
     * The item is stored under the "data" key, and onCreate reads it back with the same key.
     */
    public static void pushActivity(Activity activity, WaListDataItem item) {
        Intent intent = new Intent(activity, AdapterDetailActivity.class);
        intent.putExtra("data", item);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setUpToolbar and setlistener, since both read views from
        // it.
        binding = DataBindingUtil.setContentView(AdapterDetailActivity.this, R.layout.activityfiltermap);
        setUpToolbar(binding.toolbar.toolbar);

        Drawable drawable = AppCompatResources.getDrawable(AdapterDetailActivity.this, R.drawable.ic_arrow_drop_down_black_24dp);
        binding.edtTimeZone.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        Drawable drawable1 = AppCompatResources.getDrawable(AdapterDetailActivity.this, R.drawable.ic_details);
        binding.txtlabldetail.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable1, null, null, null);

        // A transparent tint hides the name field's background while it is read-only;
        // setEditableName switches it to dark grey during editing and back again.
        binding.imgmotor.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.transparent), PorterDuff.Mode.SRC_IN);

        binding.ivEdit.setOnClickListener(this);
        binding.ivSave.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);

        // Runs before any data arrives, so the fields show "-" until the detail call or the demo
        // sample fills them.
        setlistener();
        handler = new Handler();
        // May be null if the extra is missing; the title then falls back to "demo", but later
        // calls that read the serial number from it would throw.
        waListDataItem = getIntent().getParcelableExtra("data");
        if (waListDataItem != null && !TextUtils.isEmpty(waListDataItem.getWaName())) {
            setTitle(waListDataItem.getWaName());
            binding.imgmotor.setText(waListDataItem.getWaName());
        } else {
            setTitle("demo");
            binding.imgmotor.setText("demo");
        }

        // Live mode starts the detail request, whose success triggers the time zone request; demo
        // mode fills the same fields from the parsed samples at once.
        if (!singleton.demoFlag) {
            callApi("WirelessAdapter/Detail");
        } else {
            /*for demo only*/
            Gson gson = new Gson();
            response = gson.fromJson(staticJsonDetail, WaDetailResponse.class);
            timezoneResponse = gson.fromJson(staticJsonTimeZone, TimezoneResponse.class);

            binding.edtPoolSize.setText(response.getData().getPoolSize() + " gallons");
            // Example: a pool type code of 0 selects "Private" from poolTypeArray.
            binding.edtPoolType.setText(poolTypeArray[response.getData().getPoolType()]);
            binding.edtFilterType.setText(filtertypeArray[response.getData().getFilterType()]);
            binding.edtTimeZone.setText("" + response.getData().getTimeZoneNM());
            binding.cbDayLight.setChecked(response.getData().getDayLight() == 1);

            // Copies each time zone name into the spinner items and remembers the position whose
            // name equals the adapter's time zone name; if none matches, position 0 is used.
            String[] timezone = new String[timezoneResponse.getData().size()];
            int index = 0;
            for (int i = 0; i < timezoneResponse.getData().size(); i++) {
                AndroidLog.e(TAG, timezoneResponse.getData().get(i).getName());
                timezone[i] = timezoneResponse.getData().get(i).getName();
                if (timezoneResponse.getData().get(i).getName().equals(response.getData().getTimeZoneNM())) {
                    index = i;
                }
            }
            timezone_adapter = new ArrayAdapter<String>(AdapterDetailActivity.this, android.R.layout.simple_spinner_dropdown_item, timezone);
            binding.spnTimeZone.setAdapter(timezone_adapter);
            binding.spnTimeZone.setSelection(index);
            // In demo mode the listener only mirrors the chosen name into the text field and sends
            // nothing.
            binding.spnTimeZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    binding.edtTimeZone.setText("" + binding.spnTimeZone.getItemAtPosition(binding.spnTimeZone.getSelectedItemPosition()));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    public void setlistener() {
        // A null key listener blocks typing, yet the fields stay clickable and focusable, so the
        // time zone field can still open the spinner.
        binding.edtPoolSize.setKeyListener(null);
        binding.edtPoolType.setKeyListener(null);
        binding.edtFilterType.setKeyListener(null);
        binding.edtTimeZone.setKeyListener(null);
        // Both a click and gaining focus open the spinner, so the first tap works even when that
        // tap only moves focus to the field.
        binding.edtTimeZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.spnTimeZone.performClick();
            }
        });
        binding.edtTimeZone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.spnTimeZone.performClick();
                }
            }
        });
        binding.edtPoolSize.setText("-");
        binding.edtPoolType.setText("-");
        binding.edtFilterType.setText("-");
        binding.edtTimeZone.setText("-");
        // setOnClickListener keeps only the last listener set, so this lambda replaces the one
        // above; both do the same thing.
        binding.edtTimeZone.setOnClickListener(view -> binding.spnTimeZone.performClick());

        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The first dialog listener only dismisses the dialog; the second starts the remove call,
        // or in demo mode simply closes the screen.
        binding.btnremoveadapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleton.showAlertDialog(AdapterDetailActivity.this, getString(R.string.labl_delete), getString(R.string.labl_delete_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (!singleton.demoFlag) {
                            callApi("WirelessAdapter/User/{Email}/Remove");
                        } else {
                            finish();
                        }
                    }
                });
            }
        });
        // Confirming starts the reset chain with the "Override" request; in demo mode the screen
        // just closes.
        binding.btnresetdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleton.showAlertDialog(AdapterDetailActivity.this, getString(R.string.labl_reset), getString(R.string.labl_reset_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (!singleton.demoFlag) {
                            callApi("Override");
                        } else {
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Chooses a request by comparing the given name with the literal endpoint strings. With no
     * connection, nothing is sent, no progress is shown and no callback runs.
     */
    public void callApi(String url) {
        if (NetworkUtils.checkInternetConnection(AdapterDetailActivity.this)) {
            Disposable disposable = null;
            if (url == "WirelessAdapter/Detail") {
                showProgressDialog();
                disposable = RestClient.get().getWADetail(emailId, waListDataItem.getDevSerNo())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseResponse -> onSuccess("WirelessAdapter/Detail", null, baseResponse),
                                error -> onFail("WirelessAdapter/Detail", error));
            } else if (url == "Master/TimeZone") {
                // No progress dialog is shown here because this call is started only from the
                // detail success branch, whose dialog is still open; the time zone success branch
                // dismisses it.
                disposable = RestClient.get().getTimezone()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseResponse -> onSuccess("Master/TimeZone", null, baseResponse),
                                error -> onFail("Master/TimeZone", error));
            } else if (url == "WirelessAdapter/CurrentTime") {
                showProgressDialog();
                AdapterUpdateRequest updateRequest = new AdapterUpdateRequest();
                updateRequest.setEmail(emailId);
                updateRequest.setDevSerNo(waListDataItem.getDevSerNo());
                // The checkbox is sent as 1 when checked and 0 when not.
                updateRequest.setDayLight(binding.cbDayLight.isChecked() ? 1 : 0);
                // The time zone GUID is added only once the list has loaded; it is read at the
                // spinner position, which matches the list index.
                if (timezoneResponse != null && timezoneResponse.getData() != null && timezoneResponse.getData().size() > 0) {
                    updateRequest.setTimeZone(timezoneResponse.getData().get(binding.spnTimeZone.getSelectedItemPosition()).getTimeZoneGuid());
                }
                disposable = RestClient.get().updateTimeZone(updateRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseResponse -> onSuccess("WirelessAdapter/CurrentTime", null, baseResponse),
                                error -> onFail("WirelessAdapter/CurrentTime", error));
            } else if (url == "WirelessAdapter/User/{Email}/Remove") {
                showProgressDialog();
                disposable = RestClient.get().deleteAdapter(emailId, waListDataItem.getDevSerNo())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseResponse -> onSuccess("WirelessAdapter/User/{Email}/Remove", null, baseResponse),
                                error -> onFail("WirelessAdapter/User/{Email}/Remove", error));
            } else if (url == "Override") {
                showProgressDialog();
                // This call and the command data call use the inherited devSerNo value, while the
                // other calls take the serial from waListDataItem.
                disposable = RestClient.get().getOverride(emailId, devSerNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseResponse -> onSuccess("Override", null, baseResponse),
                                error -> onFail("Override", error));
            } else if (url == "WirelessAdapter/Device/{devSerNo}") {
                showProgressDialog();
                disposable = RestClient.get().getWACommandData(devSerNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseResponse -> onSuccess("WirelessAdapter/Device/{devSerNo}", null, baseResponse),
                                error -> onFail("WirelessAdapter/Device/{devSerNo}", error));
            } else {
                generateCommandData();
                AndroidLog.e(TAG, resetAdapterRequest.toString());
                disposable = RestClient.get().resetAdapter(emailId, waListDataItem.getDevSerNo(), resetAdapterRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseResponse -> onSuccess("WirelessAdapter/User/{Email}/Reset", null, baseResponse),
                                error -> onFail("WirelessAdapter/User/{Email}/Reset", error));
            }
            // Adds the subscription to the inherited disposable container.
            this.disposable.add(disposable);
        }
    }

    /**
     * Builds the reset body. When device command data has arrived, its priming, aux load, freeze
     * protection, service mode and weekday schedule values are copied into request objects.
     * Otherwise each section is an empty default object.
     */
    private void generateCommandData() {
        resetAdapterRequest = new ResetAdapterRequest();
        if (waCommandResponse != null) {
            Priming priming = new Priming();
            priming.setDuration(waCommandResponse.getData().getPriming().getDuration());
            priming.setEnabled(waCommandResponse.getData().getPriming().isEnabled());
            priming.setSpeed(waCommandResponse.getData().getPriming().getSpeed());
            resetAdapterRequest.setPriming(priming);

            AuxLoad auxLoad = new AuxLoad();
            // The response's aux number goes into the request's aux id field.
            auxLoad.setAuxId(waCommandResponse.getData().getAuxLoad().getAuxNo());
            auxLoad.setAuxMode(waCommandResponse.getData().getAuxLoad().getAuxMode());
            auxLoad.setAuxName(waCommandResponse.getData().getAuxLoad().getAuxName());
            auxLoad.setMaxRunTime(waCommandResponse.getData().getAuxLoad().getMaxRunTime());
            auxLoad.setSpeed(waCommandResponse.getData().getAuxLoad().getSpeed());
            // Start and stop times are turned into strings by concatenating them with an empty
            // string.
            auxLoad.setStartTime("" + waCommandResponse.getData().getAuxLoad().getStartTime());
            auxLoad.setStopTime("" + waCommandResponse.getData().getAuxLoad().getStopTime());
            resetAdapterRequest.setAuxLoad(auxLoad);

            FreezeProtection freezeProtection = new FreezeProtection();
            freezeProtection.setDuration(waCommandResponse.getData().getFreezeProtection().getDuration());
            freezeProtection.setEnabled(waCommandResponse.getData().getFreezeProtection().isEnabled());
            freezeProtection.setSpeed(waCommandResponse.getData().getFreezeProtection().getSpeed());
            freezeProtection.setTurnOnTemp(waCommandResponse.getData().getFreezeProtection().getTurnOnTemp());
            resetAdapterRequest.setFreezeProtection(freezeProtection);

            // With command data present, the remove-override and override lists are sent empty and
            // the kWh rate section is an empty object.
            List<RemoveOverride> removeOverrides = new ArrayList<>();
            resetAdapterRequest.setRemoveOverride(removeOverrides);

            ServiceMode serviceMode = new ServiceMode();
            serviceMode.setDuration(waCommandResponse.getData().getServiceMode().getDuration());
            serviceMode.setSpeed(waCommandResponse.getData().getServiceMode().getSpeed());
            resetAdapterRequest.setServiceMode(serviceMode);

            WaInfoKWHRate waInfoKWHRate = new WaInfoKWHRate();
            resetAdapterRequest.setWaInfoKWHRate(waInfoKWHRate);

            List<ScheduleWeekDayItem> scheduleWeekDayItems = new ArrayList<>();
            // Copies the schedule entries one for one in order, so the request has as many weekday
            // items as the response.
            for (int i = 0; i < waCommandResponse.getData().getScheduleWeekDay().size(); i++) {
                ScheduleWeekDayItem scheduleWeekDayItem = new ScheduleWeekDayItem();
                scheduleWeekDayItem.setAux1(waCommandResponse.getData().getScheduleWeekDay().get(i).getAux1());
                scheduleWeekDayItem.setCycle(waCommandResponse.getData().getScheduleWeekDay().get(i).getCycle());
                scheduleWeekDayItem.setSpeed(waCommandResponse.getData().getScheduleWeekDay().get(i).getSpeed());
                scheduleWeekDayItem.setStartTime(waCommandResponse.getData().getScheduleWeekDay().get(i).getStartTime());
                scheduleWeekDayItem.setStopTime(waCommandResponse.getData().getScheduleWeekDay().get(i).getStopTime());
                scheduleWeekDayItems.add(scheduleWeekDayItem);
            }
            resetAdapterRequest.setScheduleWeekDay(scheduleWeekDayItems);

            List<OverridesItem> overridesItems = new ArrayList<>();
            resetAdapterRequest.setOverrides(overridesItems);
        } else {
            // Without command data, the remove-override and weekday lists each hold one empty
            // element, while the override list stays empty.
            resetAdapterRequest.setPriming(new Priming());
            resetAdapterRequest.setAuxLoad(new AuxLoad());
            resetAdapterRequest.setFreezeProtection(new FreezeProtection());

            List<RemoveOverride> removeOverrides = new ArrayList<>();
            removeOverrides.add(new RemoveOverride());
            resetAdapterRequest.setRemoveOverride(removeOverrides);

            resetAdapterRequest.setServiceMode(new ServiceMode());
            resetAdapterRequest.setWaInfoKWHRate(new WaInfoKWHRate());

            List<ScheduleWeekDayItem> scheduleWeekDayItems = new ArrayList<>();
            scheduleWeekDayItems.add(new ScheduleWeekDayItem());
            resetAdapterRequest.setScheduleWeekDay(scheduleWeekDayItems);

            List<OverridesItem> overridesItems = new ArrayList<>();
            resetAdapterRequest.setOverrides(overridesItems);
        }
    }

    /**
     * Sends the device a set-current-time command over the web socket. It uses the time zone id
     * and daylight flag that the time zone update success branch stores in the singleton just
     * before this is called.
     */
    private void sendCurrentTimeCommand() {
        String sendDate = "";
        try {
            if (!singleton.demoFlag) {
                // Formats the current moment in the stored time zone, applying daylight saving
                // when that flag is set.
                sendDate = DateFormatter.formatDateToString(new Date(), "MM/dd/yyyy HH:mm:ss", singleton.isDaylightEnabled, singleton.timeZone);
                AndroidLog.e(TAG, sendDate);

                JSONObject jsonObject = new JSONObject();
                JSONObject jsonSubobject = new JSONObject();
                jsonSubobject.put("currDate", sendDate);
                jsonObject.put("command_value", jsonSubobject);
                jsonObject.put("command", "set_current_time");
                jsonObject.put("command_no", ApiInterface.SET_CURRENT_TIME_COMMAND);
                // logged before the token is added so the token never reaches the log
                AndroidLog.e("AuxJson", jsonObject.toString().replaceAll("\\\\", ""));
                jsonObject.put("token", singleton.getPreference(Helper.BEARER_TOKEN, ""));
                // JSONObject escapes each "/" as "\/", so a value formatted as MM/dd/yyyy would
                // carry escaped slashes. Removing every backslash restores the plain slashes
                // before sending.
                setDataToWebSocket(jsonObject.toString().replaceAll("\\\\", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is closed after 2000 ms even in demo mode or when building the
        // command throws.
        new Handler().postDelayed(() -> dismissProgress(), 2000);
    }

    @Override
    public void onSuccess(String apiname, BaseResponseNew baseResponse, Object body) {
        try {
            if (apiname.equalsIgnoreCase("WirelessAdapter/Detail") && body != null) {
                response = (WaDetailResponse) body;
                if (response != null && response.getData() != null) {
                    // A non-empty name returned by the server also updates waListDataItem, so a
                    // later delete event carries the current name.
                    if (response.getData().getWaName() != null && !TextUtils.isEmpty(response.getData().getWaName())) {
                        waListDataItem.setWaName(response.getData().getWaName());
                        setTitle(response.getData().getWaName());
                        binding.imgmotor.setText(response.getData().getWaName());
                    } else {
                        setTitle("demo");
                        binding.imgmotor.setText("demo");
                    }
                    binding.edtPoolSize.setText(response.getData().getPoolSize() + " gallons");
                    binding.edtPoolType.setText(poolTypeArray[response.getData().getPoolType()]);
                    binding.edtFilterType.setText(filtertypeArray[response.getData().getFilterType()]);
                    binding.edtTimeZone.setText("" + response.getData().getTimeZoneNM());
                    binding.cbDayLight.setChecked(response.getData().getDayLight() == 1);
                    // The listener is attached only after setChecked, so filling in the stored
                    // value does not send an update; later toggles do.
                    binding.cbDayLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (!singleton.demoFlag) {
                                callApi("WirelessAdapter/CurrentTime");
                            }
                        }
                    });
                }
                // Requested even when the detail has no data; the time zone branch then throws on
                // the missing detail and shows the error notice.
                callApi("Master/TimeZone");
            } else if (apiname.equalsIgnoreCase("Master/TimeZone") && body != null) {
                // Closes the dialog opened for the detail call, since the time zone call opened
                // none of its own.
                dismissProgress();
                timezoneResponse = (TimezoneResponse) body;
                if (timezoneResponse != null) {
                    String[] timezone = new String[timezoneResponse.getData().size()];
                    int index = 0;
                    for (int i = 0; i < timezoneResponse.getData().size(); i++) {
                        AndroidLog.e(TAG, timezoneResponse.getData().get(i).getName());
                        timezone[i] = timezoneResponse.getData().get(i).getName();
                        // Example: if the detail's time zone name equals the third entry's name,
                        // index becomes 2 and that entry is shown; with no match, index stays 0.
                        if (timezoneResponse.getData().get(i).getName().equals(response.getData().getTimeZoneNM())) {
                            index = i;
                        }
                    }
                    timezone_adapter = new ArrayAdapter<String>(AdapterDetailActivity.this, android.R.layout.simple_spinner_dropdown_item, timezone);
                    binding.spnTimeZone.setAdapter(timezone_adapter);
                    // The selection and text are set before the listener is attached, so loading
                    // the list does not go through the listener's update call.
                    binding.spnTimeZone.setSelection(index, false);
                    binding.edtTimeZone.setText("" + binding.spnTimeZone.getItemAtPosition(index));
                    // Each later choice mirrors the name into the text field and, outside demo
                    // mode, sends the new time zone together with the daylight flag.
                    binding.spnTimeZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            binding.edtTimeZone.setText("" + binding.spnTimeZone.getItemAtPosition(binding.spnTimeZone.getSelectedItemPosition()));
                            if (!singleton.demoFlag) {
                                callApi("WirelessAdapter/CurrentTime");
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } else if (apiname.equalsIgnoreCase("WirelessAdapter/CurrentTime") && body != null) {
                // Only a true result stores the new settings and sends the time command; false
                // just closes the dialog.
                if ((boolean) body) {
                    // Stores the list entry's numeric id, not its GUID, for
                    // sendCurrentTimeCommand's date formatting.
                    singleton.timeZone = timezoneResponse.getData().get(binding.spnTimeZone.getSelectedItemPosition()).getId();
                    singleton.isDaylightEnabled = binding.cbDayLight.isChecked();
                    sendCurrentTimeCommand();
                } else {
                    dismissProgress();
                }
            } else if (apiname.equalsIgnoreCase("WirelessAdapter/Device/{DevSerNo}/Motor") && body != null) {
                dismissProgress();
                closeKeyboard();
                finish();
            } else if (apiname.equalsIgnoreCase("WirelessAdapter/User/{Email}/Remove") && body != null) {
                dismissProgress();
                // On a false result only the dialog closes. On true, confirming the notice posts
                // the delete event with the item and closes the screen.
                if ((boolean) body) {
                    singleton.showAlertDialog(AdapterDetailActivity.this, getString(R.string.common_informationTitle),
                            getString(R.string.labl_adapter_deleted), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    EventBus.getDefault().post(new EventDeleteAdapter(waListDataItem));
                                    finish();
                                }
                            });
                }
            } else if (apiname.equalsIgnoreCase("Override") && body != null) {
                // The override result is stored, and the chain continues by fetching the device's
                // command data.
                overrideResponse = (OverrideResponse) body;
                callApi("WirelessAdapter/Device/{devSerNo}");
            } else if (apiname.equalsIgnoreCase("WirelessAdapter/User/{Email}/Reset") && body != null) {
                // Any pending close runnable is removed before a new one is posted, so only one
                // notice can be scheduled. The web socket reset is sent right away, and the notice
                // appears after Utils.resetcommanddelayedTime.
                if ((boolean) body) {
                    handler.removeCallbacks(runnableClosePopup);
                    handler.postDelayed(runnableClosePopup, Utils.resetcommanddelayedTime);

                    // Passes the command data when it was fetched, otherwise null.
                    if (waCommandResponse == null) {
                        sendDataResetNew(singleton.webSocketConnection, devSerNo, null, null, false);
                    } else {
                        sendDataResetNew(singleton.webSocketConnection, devSerNo, null, waCommandResponse, false);
                    }
                } else {
                    dismissProgress();
                    singleton.informationAlert(this, R.string.common_internalServer_exception);
                }
            } else if (apiname.equalsIgnoreCase("WirelessAdapter/Device/{devSerNo}") && body != null) {
                // Storing the command data before calling reset lets generateCommandData copy it
                // into the request body.
                waCommandResponse = (WACommandResponse) body;
                callApi("WirelessAdapter/User/{Email}/Reset");
            } else {
                singleton.informationAlert(this, R.string.common_internalServer_exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
            singleton.informationAlert(this, R.string.common_internalServer_exception);
        }
    }

    @Override
    public void onFail(String apiName, Throwable error) {
        if (apiName.equals("WirelessAdapter/CurrentTime")) {
            dismissProgress();
        } else if (apiName.equals("Override")) {
            // A failed override lookup does not stop the reset: the chain moves on to fetching
            // command data as if it had succeeded.
            callApi("WirelessAdapter/Device/{devSerNo}");
        } else if (apiName.equals("WirelessAdapter/Device/{DevSerNo}/Motor")) {
            dismissProgress();
            closeKeyboard();
            finish();
        } else {
            // Every other failure closes the dialog and passes the error to the singleton's
            // handler.
            dismissProgress();
            singleton.handleError(error, this);
        }
    }

    @Override
    public void onClick(View v) {
        // Routes the name editing buttons: edit saves the current name and opens editing, cancel
        // restores the saved name, and save sends the new name.
        switch (v.getId()) {
            case R.id.ivEdit:
                if (!singleton.demoFlag) {
                    // The current name is saved first so that cancel can restore it; in demo mode
                    // the edit button does nothing.
                    tmpName = binding.imgmotor.getText().toString();
                    setEditableName(true);
                }
                break;
            case R.id.ivCancel:
                setEditableName(false);
                binding.imgmotor.setText(tmpName);
                break;
            case R.id.ivSave:
                updateDeviceName();
                break;
        }
    }

    /**
     * Switches between editing, with a dark grey background, the keyboard shown, the save area
     * visible and the edit button hidden, and read-only with the reverse of each.
     */
    private void setEditableName(boolean isEditable) {
        if (isEditable) {
            binding.imgmotor.setEnabled(true);
            binding.imgmotor.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.dark_grey), PorterDuff.Mode.SRC_IN);
            showKeyboard();
            binding.llSave.setVisibility(View.VISIBLE);
            binding.ivEdit.setVisibility(View.GONE);
        } else {
            closeKeyboard();
            binding.imgmotor.setEnabled(false);
            binding.imgmotor.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.transparent), PorterDuff.Mode.SRC_IN);
            binding.llSave.setVisibility(View.GONE);
            binding.ivEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the name as it was before editing began; it starts empty.
     */
    String tmpName = "";

    /**
     * Sends the trimmed name both as a call argument and in the request body. There is no
     * connection check here, unlike callApi.
     */
    private void updateDeviceName() {
        showProgressDialog();
        MotorNameChangeRequest nameChangeRequest = new MotorNameChangeRequest();
        nameChangeRequest.setDevSerNo(waListDataItem.getDevSerNo());
        nameChangeRequest.setName(binding.imgmotor.getText().toString().trim());
        Disposable disposable = RestClient.get().updateDeviceName(waListDataItem.getDevSerNo(), binding.imgmotor.getText().toString().trim(), nameChangeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> onSuccess("WirelessAdapter/Device/{DevSerNo}/Motor", null, baseResponse),
                        error -> onFail("WirelessAdapter/Device/{DevSerNo}/Motor", error));
        this.disposable.add(disposable);
    }

    /**
     * Toggling with SHOW_FORCED opens the keyboard for the name field that editing has just
     * enabled.
     */
    public void showKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Toggling with HIDE_IMPLICIT_ONLY hides the keyboard only if it was not forced open.
     */
    public void closeKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeKeyboard();
    }
}
