/*
 * Shows the connected device's firmware version and runs a firmware update over the app's web
 * socket. Outside demo mode it sends a get_firmware_info request at once and again every 30
 * seconds. Replies arrive as EventBus events on the main thread; the first response item is parsed
 * and stored in responseDataItem, which then drives the labels and icons. When an update is known,
 * tapping the update icon opens a confirm dialog that sends chk_update_status built from that
 * stored item, and send_fw_download_ack replies then move a percentage label until the transfer
 * completes. In demo mode the socket is disconnected and fixed version text is shown instead.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivitySoftwareUpdateBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Event.EventSocketCallback;
import com.lorbemex.centuryVlink.webservice.bean.response.softwareupdate.GetFirmwareInfoResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.softwareupdate.SendFwDownloadAckResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Type;

public class SoftwareUpdateActivity extends BaseActivity {

    ActivitySoftwareUpdateBinding binding;
    /**
     * Latest parsed firmware info; it stays null until the first get_firmware_info reply, and both
     * the update request and the progress math read from it.
     */
    GetFirmwareInfoResponse responseDataItem;
    /**
     * Version named in the confirm dialog; it is set from the newer version in a reply, or from
     * the demo value.
     */
    String softwareVersion = "";
    /**
     * Gates the update icon's click, so the dialog opens only while this is true.
     */
    boolean isSwavailable = false;
    /**
     * Set once the success toast has been shown, so repeated completion acks during this screen's
     * life show it only once.
     */
    boolean isToast = false;

    /**
     * Starts this screen from the given activity with a plain explicit intent and no extras.
     */
    public static void pushActivity(Activity activity) {
        Intent intent = new Intent(activity, SoftwareUpdateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_software_update);
        initToolbar();

        binding.ivUpdate.setOnClickListener(view -> {
            if (isSwavailable) {
                showDialog();
            }
        });

        // Demo mode skips all socket traffic; the live branch shows a spinner, polls right away,
        // then every 30 seconds.
        if (!singleton.demoFlag) {
            showProgressDialog();
            getFirmwareInfo();
            // Kept in the screen's handler field, so onDestroy can end the polling.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each tick hides the spinner even if no reply came, so the spinner shows for
                    // at most 30 seconds.
                    dismissProgress();
                    getFirmwareInfo();
                    // Reposting itself with this keeps the poll going until the handler's queue is
                    // cleared.
                    handler.postDelayed(this, 30000);
                }
            }, 30000);
        } else {
            // Demo branch: the socket is closed, canned current and newer versions are shown, and
            // isSwavailable is set so the icon opens the dialog, where the demo flag stops any
            // request.
            disconnectWebSocket();
            binding.ivUpdate.setVisibility(View.VISIBLE);
            isSwavailable = true;
            binding.tvSwVersion.setText("Firmware version 1.0.0.1");
            softwareVersion = "1.0.0.2";
            binding.tVswName.setText("Version " + softwareVersion + " available");
        }
    }

    /**
     * Builds the request JSON by string concatenation from fields of the base activity (emailId,
     * waSerNo, devSerNo, token), so their values go in as they are, between quotes.
     */
    private void getFirmwareInfo() {
        String request = "{" +
                "\"source\":" + "\"" + emailId + "\"," +
                "\"target\":" + "\"" + waSerNo + "\"," +
                "\"request\":" + "\"" + "get_firmware_info" + "\"," +
                "\"request_value\":{\"dev_ser_no\":" + "\"" + devSerNo + "\"},\"token\":" + "\"" + token + "\"" +
                "}";
        setDataToWebSocket(request);
    }

    /**
     * Does nothing until a firmware-info reply has been stored; otherwise it asks the device to
     * start the update, using the type, latest version and file name from that reply.
     */
    final void chkFirmwareInfo() {
        if (responseDataItem != null) {
            String checksumField = "";
            // A null checksum still produces the key, with an empty string, so the request keeps
            // the same shape.
            if (responseDataItem.getCheckSum() != null) {
                checksumField = ",\"checksum\":" + "\"" + responseDataItem.getCheckSum() + "\"";
            } else {
                checksumField = ",\"checksum\":\"\"";
            }
            String jsonSend = "{\"token\":" + "\"" + token + "\"," +
                    "\"source\":" + "\"" + emailId + "\"," +
                    "\"target\":" + "\"" + waSerNo + "\"," +
                    "\"request\":" + "\"" + "chk_update_status" + "\"," +
                    "\"request_value\":{" +
                    "\"type\":" + "\"" + responseDataItem.getType() + "\"," +
                    "\"dev_ser_no\":" + "\"" + devSerNo + "\"," +
                    "\"version\":" + "\"" + responseDataItem.getLatest_Ver() + "\"," +
                    "\"file_name\":" + "\"" + responseDataItem.getFile_Name() + "\"" +
                    "" + checksumField + "}" +
                    "}";
            setDataToWebSocket(jsonSend);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // onStart runs on every return to the foreground, so the check avoids registering
            // twice; the matching unregister is only in onDestroy, so events keep arriving while
            // the screen is stopped.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending post on this handler, which ends the
        // self-rescheduling poll; without it the poll would keep sending requests after the screen
        // is gone.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.sidemenu_title_6));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketDataEvent(EventSocketCallback response) {
        try {
            if (response.sendDeviceStatusCommandResponse != null) {
                // Replies without a request name can't be routed, so they are dropped.
                if (response.sendDeviceStatusCommandResponse.getRequest() == null) {
                    return;
                }
                // Get Firmware Info
                if (response.sendDeviceStatusCommandResponse.getRequest().equalsIgnoreCase("get_firmware_info")) {
                    // The first firmware-info reply hides the spinner shown in onCreate.
                    dismissProgress();
                    if (response.sendDeviceStatusCommandResponse.getResponseData() != null &&
                            response.sendDeviceStatusCommandResponse.getResponseData().size() > 0) {
                        Gson gson = new Gson();
                        // Only the first response item is used; it is turned back into JSON and
                        // read again as the typed bean, because the list element is not of that
                        // type.
                        String json = gson.toJson(response.sendDeviceStatusCommandResponse.getResponseData().get(0));

                        try {
                            Type type = new TypeToken<GetFirmwareInfoResponse>() {
                            }.getType();
                            responseDataItem = gson.fromJson(json, type);
                            if (responseDataItem != null) {
                                AndroidLog.e("Socket", " Status:- " + responseDataItem.getUpdate_Status());
                                // Each non-null reply overwrites responseDataItem, so later update
                                // requests and progress use the newest info.
                                setFirmwareDataInfo(responseDataItem);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Update Software
                else if (response.sendDeviceStatusCommandResponse.getRequest().equalsIgnoreCase("send_fw_download_ack")) {
                    dismissProgress();
                    if (response.sendDeviceStatusCommandResponse.getResponseData() != null &&
                            response.sendDeviceStatusCommandResponse.getResponseData().size() > 0) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.sendDeviceStatusCommandResponse.getResponseData().get(0));
                        try {
                            Type type = new TypeToken<SendFwDownloadAckResponse>() {
                            }.getType();
                            SendFwDownloadAckResponse sendFwDownloadAckResponse = gson.fromJson(json, type);
                            if (sendFwDownloadAckResponse != null) {
                                AndroidLog.e("Socket", " Status:- " + sendFwDownloadAckResponse.getVersion());

                                try {
                                    if (sendFwDownloadAckResponse.getSeq_no() != null && sendFwDownloadAckResponse.getSeq_no().length() > 0) {
                                        // seq_no is read as the count of chunks received; a
                                        // non-numeric value throws NumberFormatException, which is
                                        // swallowed, so the label simply stays unchanged.
                                        Float dataUploaded = Float.parseFloat(sendFwDownloadAckResponse.getSeq_no());
                                        // Progress is measured against fileCount from the stored
                                        // firmware info, so a get_firmware_info reply must have
                                        // arrived first.
                                        int total_percentage = getPercentageOf2Numbers(dataUploaded, responseDataItem.getFileCount());
                                        // The transfer counts as finished when seq_no equals
                                        // fileCount or end_of_file is "1"; for example, with
                                        // fileCount 200, seq_no "150" and end_of_file "0" show
                                        // 75%, while seq_no "200" completes.
                                        if (dataUploaded != responseDataItem.getFileCount() && !sendFwDownloadAckResponse.getEnd_of_file().equalsIgnoreCase("1")) {
                                            // The subscriber already runs on the main thread,
                                            // where runOnUiThread runs the action immediately.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    binding.tvUpdatePercent.setText(total_percentage + "%");
                                                }
                                            });
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // On completion the new version is shown as current,
                                                    // and the update icon is swapped for the tick.
                                                    visibleLlSwVersion();
                                                    binding.tvSwVersion.setText("Firmware version " + responseDataItem.getLatest_Ver());
                                                    binding.tVswName.setText("Up to date");
                                                    binding.ivUpdate.setVisibility(View.GONE);
                                                    binding.ivUpdatedTick.setVisibility(View.VISIBLE);
                                                }
                                            });
                                            if (isToast == false) {
                                                isToast = true;
                                                Toast.makeText(this, "Firmware updated successfully.", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                } catch (NumberFormatException e) {
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncates toward zero: 25 of 200 gives 0.125 * 100 = 12.5, returned as 12. With fileCount 0
     * the float division gives infinity, or NaN for 0 of 0, which the int cast turns into
     * Integer.MAX_VALUE or 0.
     */
    private int getPercentageOf2Numbers(float dataUploaded, int fileCount) {
        return (int) ((double) (dataUploaded / fileCount) * 100.0);
    }

    /**
     * Chooses the screen state from the reply's update status and its two versions.
     */
    private void setFirmwareDataInfo(GetFirmwareInfoResponse responseDataItem) {
        String latestVersion = responseDataItem.getLatest_Ver();
        String updateStatus = responseDataItem.getUpdate_Status();
        String currentVersion = responseDataItem.getCurr_Ver();
        // An empty latest version is treated as nothing newer: the current version stands in and
        // the status becomes "Updated", so the up-to-date branch is taken.
        if (latestVersion == null || latestVersion.length() == 0) {
            latestVersion = responseDataItem.getCurr_Ver();
            updateStatus = "Updated";
        }
        // For Pending or Updated the version pair decides; for example, current 1.0.1 and latest
        // 1.0.2 offer an update, while equal versions, compared ignoring case, show "Up to date".
        if (updateStatus.equalsIgnoreCase("Pending") || updateStatus.equalsIgnoreCase("Updated")) {
            if (!responseDataItem.getCurr_Ver().equalsIgnoreCase(latestVersion)) {
                binding.tvSwVersion.setText("Firmware version " + currentVersion);
                binding.tVswName.setText("Version " + latestVersion + " Available");
                binding.ivUpdate.setVisibility(View.VISIBLE);
                binding.ivUpdatedTick.setVisibility(View.GONE);
                softwareVersion = latestVersion;
                visibleLlSwVersion();
                isSwavailable = true;
            } else {
                binding.ivUpdate.setVisibility(View.GONE);
                binding.ivUpdatedTick.setVisibility(View.VISIBLE);
                binding.tvSwVersion.setText("Firmware version " + currentVersion);
                binding.tVswName.setText("Up to date");
                isSwavailable = false;
                visibleLlSwVersion();
            }
        } else if (updateStatus.equalsIgnoreCase("Pause") || updateStatus.equalsIgnoreCase("Paused") || updateStatus.equalsIgnoreCase("")) {
            // Paused or no status: the current view is left as it is
        } else {
            // Any status other than Pending, Updated, Pause, Paused or empty shows the updating
            // row in place of the version row.
            visibleLlUpdating();
        }
    }

    /**
     * The version row and the updating row are shown one at a time, and these two helpers keep
     * exactly one of them visible.
     */
    private void visibleLlSwVersion() {
        binding.llSwVersion.setVisibility(View.VISIBLE);
        binding.llUpdating.setVisibility(View.GONE);
    }

    private void visibleLlUpdating() {
        // Visible ll Updating
        binding.llSwVersion.setVisibility(View.GONE);
        binding.llUpdating.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is modal: back presses and outside taps can't close it, only its two buttons can.
     */
    private void showDialog() {
        final Activity activity = this;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_software_update);

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnUpdate = dialog.findViewById(R.id.btnUpdate);
        TextView tvSwVersion = dialog.findViewById(R.id.tvSwVersion);
        tvSwVersion.setText("Version " + softwareVersion + " is available");
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnUpdate.setOnClickListener(view -> {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // In demo mode only the layout switches and no request is sent.
                    if (!singleton.demoFlag) {
                        chkFirmwareInfo();
                    }
                    // Switches to the updating row right away, before any ack arrives.
                    binding.llSwVersion.setVisibility(View.GONE);
                    binding.llUpdating.setVisibility(View.VISIBLE);
                }
            });
            dialog.dismiss();
        });
        dialog.show();
    }
}
