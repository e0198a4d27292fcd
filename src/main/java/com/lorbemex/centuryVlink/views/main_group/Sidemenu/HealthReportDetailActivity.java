/*
 * Shows one motor health report in a web view and lets the user email it as plain text. The report
 * comes either from a network call keyed by a sequence number or, in demo mode, from a bean filled
 * in place with the date passed in the intent. Both paths store the bean in
 * healthDetailResponseBean and then load the page from getHtmlData, which joins the output of the
 * per-section generate methods. getMailText builds the mail body from the same bean. Rendering and
 * mailing both read that shared bean and the shared date parser, so they only run once a report
 * has been stored.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityHealthReportDetailBinding;
import com.lorbemex.centuryVlink.util_group.DateFormatter;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthDetailResponseBean;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthDetailResponseBean.DataEntity;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthDetailResponseBean.FaultHistoryEntity;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthDetailResponseBean.FreezeProtectionEntity;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthDetailResponseBean.MotorDetailEntity;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthDetailResponseBean.PoolInfoEntity;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthDetailResponseBean.PrimingEntity;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthDetailResponseBean.ScheduleEntity;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthDetailResponseBean.StatusDuringTestEntity;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthDetailResponseBean.UserDetailEntity;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements NetworkCallbackNew so the Rx subscriber in callHealthDetail can hand results back
 * through this activity's own onSuccess and onFail.
 */
public class HealthReportDetailActivity extends BaseActivity implements NetworkCallbackNew {

    /**
     * Binding for the report layout; it is set at the start of onCreate, and the toolbar, email
     * button and web view are all reached through it.
     */
    private ActivityHealthReportDetailBinding binding;

    /**
     * Each of these holds the html last built by its section generator; every call overwrites the
     * field and returns it, so the value only matters between renders.
     */
    private String userDetail = "";
    private String poolInfo = "";
    private String motorDetail = "";
    private String faultHistory = "";
    private String statusDuringTest = "";
    private String schedule = "";
    private String priming = "";
    private String freezeProtection = "";

    /**
     * Parses the report's health date. The pattern carries no zone, so getReportDate sets UTC on
     * it before each parse. It is one shared instance, and every caller here runs on the main
     * thread.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * Report currently on screen; it stays null until onSuccess receives a body or the demo bean
     * is built, and the email button does nothing while it is null.
     */
    private HealthDetailResponseBean healthDetailResponseBean;
    /**
     * Date string from the intent; it is read only in demo mode and becomes the demo report's
     * health date.
     */
    private String demoDate = "";

    /**
     * Entry point for other screens. seqNo selects the report on the server, and date is used only
     * in demo mode.
     */
    public static void startHealthDetailActivity(Activity activity, String seqNo, String date) {
        Intent intent = new Intent(activity, HealthReportDetailActivity.class);
        intent.putExtra("seqNo", seqNo);
        intent.putExtra("date", date);
        activity.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initToolbar and the data load, because both reach their views through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_health_report_detail);

        initToolbar();
        // Demo mode never touches the network and fills the web view synchronously. Otherwise the
        // page stays empty until onSuccess runs.
        if (!singleton.demoFlag)
            callHealthDetail();
        else {
            demoDate = getIntent().getStringExtra("date");
            getDemoHealthDetailData();
        }

        binding.btnEmail.setOnClickListener(v -> {
            // Nothing to mail until a report has loaded.
            if (healthDetailResponseBean == null)
                return;
            // ACTION_SENDTO with a mailto uri offers only mail apps; the recipient is the saved
            // UserId preference, or empty when none is stored.
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + singleton.getPreference("UserId", "")));
            // Subject and body both read the loaded report. Demo data is set synchronously above;
            // the network path sets it in onSuccess.
            email.putExtra(Intent.EXTRA_SUBJECT, "Motor Health Report for " + DateFormatter
                    .formatDateToString(getReportDate(), "MMMM dd, yyyy", singleton.isDaylightEnabled, singleton.timeZone));
            // The body is the plain-text version of the same report that the web view shows.
            email.putExtra(Intent.EXTRA_TEXT, getMailText());
            startActivity(email);
        });
    }

    private void initToolbar() {
        // The toolbar from the included layout becomes the action bar; getSupportActionBar only
        // returns it after this call.
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.health_detail));
        // The up arrow acts like the back key and closes this screen.
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Call Health Detail API
     */
    private void callHealthDetail() {
        // With no connection nothing is requested and no progress dialog appears, so the page
        // stays blank.
        if (NetworkUtils.checkInternetConnection(this)) {
            // The dialog is closed again by dismissProgress in both onSuccess and onFail.
            showProgressDialog();
            try {
                // Requests the report for the saved user id, the saved device serial number and
                // the intent's seqNo. Work runs on the io scheduler and results arrive on the main
                // thread, tagged with the API name that onSuccess checks.
                Disposable disposable = RestClient.get().getHealthDetail(
                        singleton.getPreference("UserId", ""), singleton.getPreference("devSerNo", ""),
                        getIntent().getStringExtra("seqNo")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onSuccess("MotorInfo/HealthDetail", null, response), error -> onFail("MotorInfo/HealthDetail", error));
                // The subscription is kept in the inherited disposable collection together with
                // the activity's other subscriptions.
                this.disposable.add(disposable);

            } catch (Exception e) {
                // Exceptions thrown while building the request are only logged.
                e.printStackTrace();
            }
        }
    }

    private void getDemoHealthDetailData() {
        // Fills every section with fixed values, so the whole report renders without a server.
        healthDetailResponseBean = new HealthDetailResponseBean();
        DataEntity dataEntity = new DataEntity();

        // getReportDate expects the form yyyy-MM-dd'T'HH:mm:ss; a null date or a string in another
        // form leaves the parsed date null.
        dataEntity.setHealthDate(demoDate);
        dataEntity.setWaName("Demo");
        dataEntity.setHealthStatus("Good");

        FaultHistoryEntity faultHistoryEntity = new FaultHistoryEntity();
        faultHistoryEntity.setTotalFaults(10L);
        faultHistoryEntity.setHwoverCurrent(0L);
        faultHistoryEntity.setIgbtoverTemp(0L);
        faultHistoryEntity.setLowPower(48L);
        faultHistoryEntity.setOverVoltage(0L);
        faultHistoryEntity.setStartUpFailure(0L);
        faultHistoryEntity.setSwoverCurrent(0L);
        faultHistoryEntity.setUnderVoltage(0L);
        dataEntity.setFaultHistory(faultHistoryEntity);

        UserDetailEntity userDetailEntity = new UserDetailEntity();
        userDetailEntity.setAddress("");
        userDetailEntity.setCity("");
        userDetailEntity.setEmail("demo@mail.example");
        userDetailEntity.setFirstName("John");
        userDetailEntity.setLastName("Doe");
        userDetailEntity.setPhoneNo(0L);
        userDetailEntity.setState("");
        userDetailEntity.setZipCode("");
        dataEntity.setUserDetail(userDetailEntity);

        PoolInfoEntity poolInfoEntity = new PoolInfoEntity();
        // The mail shows this as "Actual Motor Load: 2.7 HP", and the web view shows "2.7 HP" in
        // the same row.
        poolInfoEntity.setHorsePower(2.7);
        poolInfoEntity.setPoolSize(0.0);
        poolInfoEntity.setPoolType(0L);
        dataEntity.setPoolInfo(poolInfoEntity);

        MotorDetailEntity motorDetailEntity = new MotorDetailEntity();
        motorDetailEntity.setControlModelNo("model number");
        motorDetailEntity.setControlSerNo("");
        motorDetailEntity.setControlSwVersion("");
        motorDetailEntity.setLifeTime(0L);
        motorDetailEntity.setLossOfPhase(0L);
        motorDetailEntity.setModelNo("model number");
        motorDetailEntity.setMotorHPRating("2.7");
        motorDetailEntity.setRunTime(454L);
        motorDetailEntity.setUiswversion("");
        dataEntity.setMotorDetail(motorDetailEntity);

        StatusDuringTestEntity statusDuringTestEntity = new StatusDuringTestEntity();
        statusDuringTestEntity.setDcvoltage(384L);
        statusDuringTestEntity.setIgbttemp(26L);
        statusDuringTestEntity.setMainsVoltage(40L);
        statusDuringTestEntity.setOutputCurrent(0L);
        statusDuringTestEntity.setSpeed(902L);
        statusDuringTestEntity.setStatus("Override");
        dataEntity.setStatusDuringTest(statusDuringTestEntity);

        // Start and stop times are minutes after midnight. Through getTime they read 4:45 AM -
        // 6:45 AM, 6:45 AM - 8:45 AM, 8:45 AM - 10:45 AM, 10:45 AM - 12:45 PM and 12:45 PM - 4:45
        // AM, so the last cycle runs past midnight.
        ArrayList<ScheduleEntity> scheduleEntity = new ArrayList<>();

        ScheduleEntity scheduleEntity1 = new ScheduleEntity();
        scheduleEntity1.setAux1("On");
        scheduleEntity1.setCycle(1L);
        scheduleEntity1.setSpeed(800L);
        scheduleEntity1.setStartTime(285L);
        scheduleEntity1.setStopTime(405L);
        scheduleEntity.add(scheduleEntity1);

        ScheduleEntity scheduleEntity2 = new ScheduleEntity();
        scheduleEntity2.setAux1("Off");
        scheduleEntity2.setCycle(2L);
        scheduleEntity2.setSpeed(600L);
        scheduleEntity2.setStartTime(405L);
        scheduleEntity2.setStopTime(525L);
        scheduleEntity.add(scheduleEntity2);

        ScheduleEntity scheduleEntity3 = new ScheduleEntity();
        scheduleEntity3.setAux1("Off");
        scheduleEntity3.setCycle(3L);
        scheduleEntity3.setSpeed(700L);
        scheduleEntity3.setStartTime(525L);
        scheduleEntity3.setStopTime(645L);
        scheduleEntity.add(scheduleEntity3);

        ScheduleEntity scheduleEntity4 = new ScheduleEntity();
        scheduleEntity4.setAux1("Off");
        scheduleEntity4.setCycle(4L);
        scheduleEntity4.setSpeed(0L);
        scheduleEntity4.setStartTime(645L);
        scheduleEntity4.setStopTime(765L);
        scheduleEntity.add(scheduleEntity4);

        ScheduleEntity scheduleEntity5 = new ScheduleEntity();
        scheduleEntity5.setAux1("Off");
        scheduleEntity5.setCycle(5L);
        scheduleEntity5.setSpeed(0L);
        scheduleEntity5.setStartTime(765L);
        scheduleEntity5.setStopTime(285L);
        scheduleEntity.add(scheduleEntity5);

        dataEntity.setSchedule(scheduleEntity);

        PrimingEntity primingEntity = new PrimingEntity();
        primingEntity.setDuration(1L);
        primingEntity.setSpeed(975L);
        primingEntity.setStatus(false);
        dataEntity.setPriming(primingEntity);

        FreezeProtectionEntity freezeProtectionEntity = new FreezeProtectionEntity();
        freezeProtectionEntity.setDuration(8L);
        freezeProtectionEntity.setSpeed(2600L);
        freezeProtectionEntity.setStatus(false);
        freezeProtectionEntity.setTurnOnTemp(39L);
        dataEntity.setFreezeProtection(freezeProtectionEntity);

        // The bean only holds data from this point on; getHtmlData and getReportDate both read it
        // through getData.
        healthDetailResponseBean.setData(dataEntity);

        try {
            // Rendering errors are only logged and leave the web view as it was.
            binding.webview.loadData(getHtmlData(), "text/html", "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Success body
     *
     * @param APIType  API Type
     * @param response Base response
     * @param object   Response bean
     */
    @Override public void onSuccess(String APIType, BaseResponseNew response, Object object) {
        // Runs first, so the dialog closes even when the response is ignored below.
        dismissProgress();
        // Only the health detail call with a non-null body replaces the shown report; any other
        // API name or a null body leaves the screen as it is.
        if (APIType.equalsIgnoreCase("MotorInfo/HealthDetail") && object != null) {
            // The cast relies on the subscriber in callHealthDetail passing the body of the health
            // detail call here.
            healthDetailResponseBean = (HealthDetailResponseBean) object;
            try {
                // Loading replaces the whole page with the newly received report.
                binding.webview.loadData(getHtmlData(), "text/html", "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On Failure body
     *
     * @param APIType API Name
     * @param error   If any occur
     */
    @Override public void onFail(String APIType, Throwable error) {
        dismissProgress();
        // Showing the error is left to the shared singleton; any report already on screen stays.
        singleton.handleError(error, this);
    }

    /**
     * Generate health report bean to mail
     *
     * @return Text
     */
    private String getMailText() {
        StringBuilder builder = new StringBuilder();
        // Returns an empty string when no report is loaded. User, pool, motor, test status,
        // schedule, priming and freeze sections are left out when null. Values go in as plain
        // text, without the html escaping used in the web view.
        if (healthDetailResponseBean != null && healthDetailResponseBean.getData() != null) {

            // The header lines are written before any section check, so every non-empty result
            // starts with the title, pump, date and health status.
            builder.append("Motor Health Report").append("\n");
            // The pump name is concatenated directly, so a null name appears as the word null.
            builder.append("Filter Pump: " + healthDetailResponseBean.getData().getWaName()).append("\n\n");
            // Uses the same pattern, daylight setting and time zone as the mail subject and the
            // web view, so all three show the same date.
            builder.append(DateFormatter.formatDateToString(getReportDate(), "MMMM dd, yyyy", singleton.isDaylightEnabled, singleton.timeZone)).append("\n\n");

            builder.append("Overall Motor Health").append("\n");
            builder.append(healthDetailResponseBean.getData().getHealthStatus()).append("\n\n");

            builder.append("Application Information:").append("\n\n");

            // Missing sections are skipped entirely here, while the web view shows N/A rows for
            // them instead.
            if (healthDetailResponseBean.getData().getUserDetail() != null) {
                builder.append("User").append("\n");
                builder.append("First Name: " + healthDetailResponseBean.getData().getUserDetail().getFirstName());
                builder.append("\n");
                builder.append("Last Name: " + healthDetailResponseBean.getData().getUserDetail().getLastName());
                builder.append("\n");
                builder.append("Address: " + healthDetailResponseBean.getData().getUserDetail().getAddress());
                builder.append("\n");
                builder.append("City: " + healthDetailResponseBean.getData().getUserDetail().getCity());
                builder.append("\n");
                builder.append("State: " + healthDetailResponseBean.getData().getUserDetail().getState());
                builder.append("\n");
                builder.append("ZipCode: " + healthDetailResponseBean.getData().getUserDetail().getZipCode());
                builder.append("\n");
                builder.append("Phone Number: " + healthDetailResponseBean.getData().getUserDetail().getPhoneNo());
                builder.append("\n");
            }

            // A blank line goes before each of the pool, motor and test-status sections whether or
            // not that section is present.
            builder.append("\n");
            if (healthDetailResponseBean.getData().getPoolInfo() != null) {
                builder.append("Pool Information").append("\n");
                builder.append("Pool Size: " + healthDetailResponseBean.getData().getPoolInfo().getPoolSize() + " Gallons");
                builder.append("\n");
                // getPoolType looks up a string array by position, so the stored pool type must be
                // a valid index into it.
                builder.append("Pool Type: " + getPoolType(healthDetailResponseBean.getData().getPoolInfo().getPoolType()));
                builder.append("\n");
                builder.append("Actual Motor Load: " + healthDetailResponseBean.getData().getPoolInfo().getHorsePower() + " HP");
                builder.append("\n");
            }

            builder.append("\n");
            if (healthDetailResponseBean.getData().getMotorDetail() != null) {
                builder.append("Motor Detail").append("\n");
                builder.append("Motor Model Number: " + healthDetailResponseBean.getData().getMotorDetail().getModelNo());
                builder.append("\n");
                builder.append("Control Model Number: " + healthDetailResponseBean.getData().getMotorDetail().getControlModelNo());
                builder.append("\n");
                builder.append("Control Serial Number: " + healthDetailResponseBean.getData().getMotorDetail().getControlSerNo());
                builder.append("\n");
                builder.append("Control Software Version: " + healthDetailResponseBean.getData().getMotorDetail().getControlSwVersion());
                builder.append("\n");
                builder.append("UI Software Version: " + healthDetailResponseBean.getData().getMotorDetail().getUiswversion());
                builder.append("\n");
                builder.append("Motor HP Rating: " + healthDetailResponseBean.getData().getMotorDetail().getMotorHPRating());
                builder.append("\n");
                builder.append("Life Time: " + healthDetailResponseBean.getData().getMotorDetail().getLifeTime());
                builder.append("\n");
                builder.append("Run Time: " + healthDetailResponseBean.getData().getMotorDetail().getRunTime());
                builder.append("\n");
            }

            builder.append("\n");
            if (healthDetailResponseBean.getData().getStatusDuringTest() != null) {
                builder.append("Status During Test").append("\n");
                builder.append("Status: " + healthDetailResponseBean.getData().getStatusDuringTest().getStatus());
                builder.append("\n");
                builder.append("Speed: " + healthDetailResponseBean.getData().getStatusDuringTest().getSpeed());
                builder.append("\n");
                builder.append("DC Voltage: " + healthDetailResponseBean.getData().getStatusDuringTest().getDcvoltage());
                builder.append("\n");
                builder.append("IBGT Temperature: " + healthDetailResponseBean.getData().getStatusDuringTest().getIgbttemp());
                builder.append("\n");
                builder.append("Output Current: " + healthDetailResponseBean.getData().getStatusDuringTest().getOutputCurrent());
                builder.append("\n");
            }

            builder.append("\n");
            // The settings header is written even when schedule, priming and freeze data are all
            // missing.
            builder.append("CUSTOMER SETTINGS");
            builder.append("\n");
            builder.append("\n");
            if (healthDetailResponseBean.getData().getSchedule() != null) {

                builder.append("Schedule:");
                builder.append("\n");
                // Walks the list in order; an empty list writes only the Schedule: heading.
                for (int i = 0; i < healthDetailResponseBean.getData().getSchedule().size(); i++) {
                    // Cycles are numbered by list position, not by the entity's cycle field. For
                    // example, demo cycle 1 reads "Cycle 1: 800 RPM/4:45 AM - 6:45 AM".
                    builder.append("Cycle " + (i + 1) + ": " + healthDetailResponseBean.getData().getSchedule().get(i).getSpeed() + " RPM/"
                            + getTime(healthDetailResponseBean.getData().getSchedule().get(i).getStartTime()) + " - "
                            + getTime(healthDetailResponseBean.getData().getSchedule().get(i).getStopTime()));
                    builder.append("\n");
                }
            }

            // Unlike the earlier sections, priming and freeze protection add their leading blank
            // line only when the section is present.
            if (healthDetailResponseBean.getData().getPriming() != null) {
                builder.append("\n");
                builder.append("Priming");
                builder.append("\n");
                builder.append("Status: " + healthDetailResponseBean.getData().getPriming().getStatus());
                builder.append("\n");
                builder.append("Speed: " + healthDetailResponseBean.getData().getPriming().getSpeed() + " RPM");
                builder.append("\n");
                builder.append("Duration: " + healthDetailResponseBean.getData().getPriming().getDuration() + " HRS");
                builder.append("\n");
            }

            if (healthDetailResponseBean.getData().getFreezeProtection() != null) {
                builder.append("\n");
                builder.append("Freeze Protection");
                builder.append("\n");
                builder.append("Status: " + healthDetailResponseBean.getData().getFreezeProtection().getStatus());
                builder.append("\n");
                builder.append("Speed: " + healthDetailResponseBean.getData().getFreezeProtection().getSpeed() + " RPM");
                builder.append("\n");
                builder.append("Duration: " + healthDetailResponseBean.getData().getFreezeProtection().getDuration() + " HRS");
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * Get Date from string
     *
     * @return Date
     */
    private Date getReportDate() {
        // Stays null when parsing fails, and callers pass that null on to DateFormatter.
        Date date = null;
        // Needs a stored bean with data; neither is null-checked here.
        String tempDate = healthDetailResponseBean.getData().getHealthDate();

        try {
            // Reapplied on every call, so a stamp without an offset is always read as UTC before
            // it is shown in the user's zone.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = sdf.parse(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Fill data to web view
     *
     * @return html string
     */
    private String getHtmlData() {
        // Builds the whole page as one two-column table: section headers are bold rows, the
        // generators add label and value rows, and empty rows space the sections apart. The header
        // reads getData directly, so a report with data must be stored first. The pump name goes
        // through String.valueOf and then htmlEncode, so null prints as null, while the health
        // status is inserted without escaping.
        return "<!DOCTYPE html>\n" + "<html>\n" + "<head>\n" + "<style>\n" + "body {\n" + "  background-color: white;\n"
                + "  text-align: center;\n" + "  color: black;\n"
                + "  font-family: Arial, Helvetica, sans-serif; \n\n\n" + "}\n" + "</style>\n" + "</head>\n" + "<body>\n\n"
                + "<table border = '0' >\n" + "<tr align = 'left' ><td colspan='2'><b><font size= \"5\"> Motor Health Report</font></b></td></tr>\n\n"

                + "<tr align = 'left'><td><b>Filter Pump : " + TextUtils.htmlEncode(String.valueOf(healthDetailResponseBean.getData().getWaName())) + "</b></td><td></td></tr>\n"
                + "<tr><td></td><td></td></tr>\n" + "<tr><td></td><td></td></tr>\n\n"
                + "<tr class = 'rows2' align = 'left'><td><b>" + DateFormatter
                .formatDateToString(getReportDate(), "MMMM dd, yyyy", singleton.isDaylightEnabled, singleton.timeZone)
                + "</b></td><td></td></tr>\n" + "<tr align = 'left'><td></td><td></td></tr>\n"

                + "<tr align = 'left'><td><b>Overall Motor Health</b></td><td></td></tr>\n" + "<tr align = 'left'><td>"
                + healthDetailResponseBean.getData().getHealthStatus() + "</td><td></td></tr>\n"
                + "<tr><td></td><td></td></tr>\n\n"

                + "<tr align = 'left'><td><b>Application Information:</b></td><td></td></tr>\n"
                + "<tr align = 'left'><td><b>User</b></td><td></td></tr>\n\n" + generateUserText()
                + "<tr><td></td><td></td></tr>\n" + "<tr><td></td><td></td></tr>\n\n"

                + "<tr align = 'left'><td><b>Pool Information</b></td><td></td></tr>\n" + generatePoolText()
                + "<tr><td></td><td></td></tr>\n" + "<tr><td></td><td></td></tr>\n\n\n"

                + "<tr align = 'left'><td><b>Motor Detail</b></td><td></td></tr>\n" + generateMotorDetailText()
                + "<tr><td></td><td></td></tr>\n" + "<tr><td></td><td></td></tr>\n\n\n"

                + "<tr align = 'left'><td><b>Status During Test</b></td><td></td></tr>\n" + generateStatusDuringText()
                + "<tr><td></td><td></td></tr>\n" + "<tr><td></td><td></td></tr>\n\n"

                + "<tr align = 'left'><td><b>Customer Setting</b></td><td></td></tr>\n" + "<tr align = 'left'><td></td><td></td></tr>\n"
                + "<tr align = 'left'><td>Schedule:</td><td></td></tr>\n" + "<tr align = 'left'><td></td><td></td></tr>\n"
                + generateScheduleText() + "<tr><td></td><td></td></tr>\n" + "<tr><td></td><td></td></tr>\n\n\n"

                + "<tr align = 'left'><td><b>Priming</b></td><td></td></tr>\n" + generatePrimingText()
                + "<tr><td></td><td></td></tr>\n" + "<tr><td></td><td></td></tr>\n\n"

                + "<tr align = 'left'><td><b>Freeze Protection</b></td><td></td></tr>\n"
                + generateFreezeProtectionText() + "\n\n" + "</table>\n\n" + "</body>\n" + "</html>";
    }

    /**
     * Fill User detail to html format
     *
     * @return Html Text
     */
    private String generateUserText() {

        // Without user data the fallback keeps the same labels with N/A values, so the table keeps
        // its shape.
        if (healthDetailResponseBean != null && healthDetailResponseBean.getData() != null
                && healthDetailResponseBean.getData().getUserDetail() != null) {
            // Each value passes through checkIfDataIsNull, which maps null to an empty cell and
            // escapes markup; the phone number is turned into text with + "" before the call.
            userDetail = "<tr align = 'left'><td>Last Name</td><td>" + checkIfDataIsNull(healthDetailResponseBean.getData().getUserDetail()
                    .getLastName()) + "</td></tr>\n<tr align = 'left'><td>First Name</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getUserDetail().getFirstName()) + "</td></tr>\n"
                    + "<tr align = 'left'><td>Adrress</td><td>" + checkIfDataIsNull(healthDetailResponseBean.getData().getUserDetail().getAddress())
                    + "</td></tr>\n" + "<tr align = 'left'><td>City</td><td>" + checkIfDataIsNull(healthDetailResponseBean.getData().getUserDetail()
                    .getCity()) + "</td></tr>\n" + "<tr align = 'left'><td>State</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getUserDetail().getState()) + "</td></tr>\n"
                    + "<tr align = 'left'><td>ZipCode</td><td>" + checkIfDataIsNull(healthDetailResponseBean.getData().getUserDetail().getZipCode())
                    + "</td></tr>\n" + "<tr align = 'left'><td>Phone Number</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getUserDetail().getPhoneNo() + "") + "</td></tr>\n";

        } else {
            userDetail = "<tr align = 'left'><td>Last Name</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>First Name</td><td>N/A</td></tr>\n" + "<tr align = 'left'><td>Adrress</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>City</td><td>N/A</td></tr>\n" + "<tr align = 'left'><td>State</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>ZipCode</td><td>N/A</td></tr>\n" + "<tr align = 'left'><td>Phone Number</td><td>N/A</td></tr>\n";
        }
        return userDetail;
    }

    /**
     * Fill Pool information to html format
     *
     * @return Html Text
     */
    private String generatePoolText() {

        if (healthDetailResponseBean != null && healthDetailResponseBean.getData() != null
                && healthDetailResponseBean.getData().getPoolInfo() != null) {
            // Units are joined before escaping, so the cell always carries them; for example, pool
            // size 0.0 becomes "0.0 Gallons".
            poolInfo = "<tr align = 'left'><td>Pool Size</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getPoolInfo().getPoolSize() + " Gallons") + "</td></tr>\n"
                    + "<tr align = 'left'><td>Pool Type</td><td>" + checkIfDataIsNull(
                    getPoolType(healthDetailResponseBean.getData().getPoolInfo().getPoolType()) + "") + "</td></tr>\n"
                    + "<tr align = 'left'><td>Actual Motor Load</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getPoolInfo().getHorsePower() + " HP") + "</td></tr>\n";
        } else {
            // Same fallback rule as the user section: the three labels stay and every value reads
            // N/A.
            poolInfo = "<tr align = 'left'><td>Pool Size</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>Pool Type</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>Actual Motor Load</td><td>N/A</td></tr>\n";
        }

        return poolInfo;
    }

    /**
     * Fill Schedule information to html format
     *
     * @return Html Text
     */
    private String generateScheduleText() {
        // Starts as one space, so a missing or empty schedule adds only that space between the
        // surrounding rows. This local hides the field of the same name, and the field stays
        // unchanged.
        String schedule = " ";

        if (healthDetailResponseBean != null && healthDetailResponseBean.getData() != null
                && healthDetailResponseBean.getData().getSchedule() != null) {
            for (int i = 0; i < healthDetailResponseBean.getData().getSchedule().size(); i++) {
                // Rows are numbered by list position and carry the start and stop clock times.
                // Speed and times are appended without escaping.
                schedule += "<tr align = 'left'><td>Cycle " + (i + 1) + "</td><td>"
                        + healthDetailResponseBean.getData().getSchedule().get(i).getSpeed() + " RPM <br>"
                        + getTime(healthDetailResponseBean.getData().getSchedule().get(i).getStartTime()) + " - "
                        + getTime(healthDetailResponseBean.getData().getSchedule().get(i).getStopTime()) + " </td></tr>";
            }
        }
        // Unlike the other generators, these rows carry no newline between them; the table renders
        // the same either way.
        return schedule;
    }

    /**
     * Minutes after midnight as a 12-hour clock time, e.g. 285 gives "4:45 AM" and 1095 gives
     * "6:15 PM".
     */
    private String getTime(Long minutes) {
        // A null time prints N/A rather than failing when the Long is unboxed for the arithmetic
        // below.
        if (minutes == null)
            return "N/A";
        // The hour formula maps 0 to 12 and 13 to 1: for 0 minutes, (0+11)%12+1 = 12 with AM, and
        // for 720, (12+11)%12+1 = 12 with PM. AM or PM comes from minutes modulo 1440, so 1500
        // reads 1:00 AM. Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%d:%02d %s", (minutes / 60 + 11) % 12 + 1, minutes % 60, minutes % 1440 < 720 ? "AM" : "PM");
    }

    /**
     * Fill generateMotorDetailText information to html format
     *
     * @return Html Text
     */
    private String generateMotorDetailText() {
        // Same pattern as the other sections: filled rows when motor detail is present,
        // placeholder rows otherwise.
        if (healthDetailResponseBean != null && healthDetailResponseBean.getData() != null
                && healthDetailResponseBean.getData().getMotorDetail() != null) {
            // Life time and run time are numbers made into text before escaping; the demo run time
            // of 454 shows as "454".
            motorDetail = "<tr align = 'left'><td>Motor Model Number</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getMotorDetail().getModelNo()) + "</td></tr>\n"
                    + "<tr align = 'left'><td>Control Model Number</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getMotorDetail().getControlModelNo()) + "</td></tr>\n"
                    + "<tr align = 'left'><td>Control Serial Number</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getMotorDetail().getControlSerNo()) + "</td></tr>\n"
                    + "<tr align = 'left'><td>Control Software Version</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getMotorDetail().getControlSwVersion()) + "</td></tr>\n"
                    + "<tr align = 'left'><td>UI Software Version</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getMotorDetail().getUiswversion()) + "</td></tr>\n"
                    + "<tr align = 'left'><td>Motor HP Rating</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getMotorDetail().getMotorHPRating()) + "</td></tr>\n"
                    + "<tr align = 'left'><td>Life Time</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getMotorDetail().getLifeTime() + "") + "</td></tr>\n"
                    + "<tr align = 'left'><td>Run Time</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getMotorDetail().getRunTime() + "") + "</td></tr>\n";

        } else {
            // In these placeholder rows the model number cell is blank, while the other cells read
            // N/A.
            motorDetail = "<tr align = 'left'><td>Motor Model Number</td><td> </td></tr>\n"
                    + "<tr align = 'left'><td>Control Model Number</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>Control Serial Number</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>Control Software Version</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>UI Software Version</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>Motor HP Rating</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>Life Time</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>Run Time</td><td>N/A</td></tr>\n";
        }
        return motorDetail;
    }

    /**
     * Fill generateStatusDuringText information to html format
     *
     * @return Html Text
     */
    private String generateStatusDuringText() {

        if (healthDetailResponseBean != null && healthDetailResponseBean.getData() != null
                && healthDetailResponseBean.getData().getStatusDuringTest() != null) {
            // Readings are made into text before escaping; the demo values show Speed 902, DC
            // Voltage 384 and IBGT Temperature 26.
            statusDuringTest = "<tr align = 'left'><td>Status</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getStatusDuringTest().getStatus()) + "</td></tr>\n"
                    + "<tr align = 'left'><td>Speed</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getStatusDuringTest().getSpeed() + "") + "</td></tr>\n"
                    + "<tr align = 'left'><td>DC Voltage</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getStatusDuringTest().getDcvoltage() + "") + "</td></tr>\n"
                    + "<tr align = 'left'><td>IBGT Temperature</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getStatusDuringTest().getIgbttemp() + "") + "</td></tr>\n"
                    + "<tr align = 'left'><td>Output Current</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getStatusDuringTest().getOutputCurrent() + "") + "</td></tr>\n";

        } else {
            // As in the motor fallback, the first cell (Status) is blank and the rest read N/A.
            statusDuringTest = "<tr align = 'left'><td>Status</td><td> </td></tr>\n"
                    + "<tr align = 'left'><td>Speed</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>DC Voltage</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>IBGT Temperature</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>Output Current</td><td>N/A</td></tr>\n";
        }
        return statusDuringTest;
    }

    /**
     * Fill generatePrimingText information to html format
     *
     * @return Html Text
     */
    private String generatePrimingText() {

        if (healthDetailResponseBean != null && healthDetailResponseBean.getData() != null
                && healthDetailResponseBean.getData().getPriming() != null) {
            // The boolean status is shown as text, so the demo's false prints "false". RPM and
            // MINS are added after escaping, outside the escaped value.
            priming = "<tr align = 'left'><td>Status</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getPriming().getStatus() + "") + "</td></tr>\n"
                    + "<tr align = 'left'><td>Speed</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getPriming().getSpeed() + "") + " RPM</td></tr>\n"
                    + "<tr align = 'left'><td>Duration</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getPriming().getDuration() + "") + " MINS</td></tr>\n";

        } else {
            // This fallback has no newline after its last row, unlike the others; html ignores
            // that whitespace inside the table.
            priming = "<tr align = 'left'><td>Status</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>Speed</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>Duration</td><td>N/A</td></tr>";
        }

        return priming;
    }

    /**
     * Fill generateFreezeProtectionText information to html format
     *
     * @return Html Text
     */
    private String generateFreezeProtectionText() {

        if (healthDetailResponseBean != null && healthDetailResponseBean.getData() != null
                && healthDetailResponseBean.getData().getFreezeProtection() != null) {
            // Built like the priming rows; the demo values show Speed 2600 RPM and Duration 8
            // MINS.
            freezeProtection = "<tr align = 'left'><td>Status</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getFreezeProtection().getStatus() + "") + "</td></tr>\n"
                    + "<tr align = 'left'><td>Speed</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getFreezeProtection().getSpeed() + "") + " RPM</td></tr>\n"
                    + "<tr align = 'left'><td>Duration</td><td>" + checkIfDataIsNull(
                    healthDetailResponseBean.getData().getFreezeProtection().getDuration() + "") + " MINS</td></tr>\n";

        } else {
            freezeProtection = "<tr align = 'left'><td>Status</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>Speed</td><td>N/A</td></tr>\n"
                    + "<tr align = 'left'><td>Duration</td><td>N/A</td></tr>\n";
        }
        return freezeProtection;
    }

    /**
     * Turns the stored pool type number into its label by array position, so 0, as in the demo,
     * gives the first entry of deviceinitialsetup_item. The cast to int keeps only the low 32
     * bits, and an index outside the array throws ArrayIndexOutOfBoundsException.
     */
    private String getPoolType(long position) {
        return getResources().getStringArray(R.array.deviceinitialsetup_item)[(int) position];
    }

    /**
     * Null-safe value for the html report, escaped so it renders as text
     */
    private String checkIfDataIsNull(String str) {
        // Escaping makes characters such as < and & display as text, so "a & b" reaches the page
        // as "a &amp; b".
        return str == null ? "" : TextUtils.htmlEncode(str);
    }
}
