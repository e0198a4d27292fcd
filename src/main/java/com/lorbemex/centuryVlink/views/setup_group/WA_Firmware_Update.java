package com.lorbemex.centuryVlink.views.setup_group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.WaFirmwareUpdateBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.SendDeviceStatus.SendDeviceStatusCommandResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.softwareupdate.GetFirmwareInfoResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.softwareupdate.SendFwDownloadAckResponse;

/**
 * Opened by Connecting when the adapter's firmware is older than the app needs. Over the adapter's
 * web socket it asks for the firmware info, requests the update (chk_update_status) and follows
 * the download acks, as SoftwareUpdateActivity does. When the adapter reports the new version,
 * Continue runs Connecting's "WebSocketConnecting" check again, which then ends at
 * VerifyConnectionActivity.
 */
public class WA_Firmware_Update extends BaseActivity {

    private static final String TAG = WA_Firmware_Update.class.getSimpleName();

    WaFirmwareUpdateBinding binding;
    String Mode = null;
    WAUserInformationRequest waUserInformationRequest;

    Future<WebSocket> webSocketFuture;
    WebSocket webSocketCurrent;
    GetFirmwareInfoResponse firmwareInfo;
    boolean isUpdateSent = false;
    final Handler pollHandler = new Handler();

    /**
     * SetupMode is taken from the calling screen's intent. SINGLE_TOP keeps a second call (a reply
     * and the session timeout can both ask for the update) from stacking another copy.
     */
    public static void pushActivity(Activity activity, WAUserInformationRequest request) {
        Intent intent = new Intent(activity, WA_Firmware_Update.class);
        intent.putExtra("SetupMode", activity.getIntent().getStringExtra("SetupMode"));
        intent.putExtra("param", request);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Asks for the firmware info now and every 30 s until the update is done, so progress shows
     * even when an ack is missed.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            sendFirmwareInfoRequest();
            pollHandler.postDelayed(this, 30000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.wa_firmware_update);
        setUpToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.setup_fw_title));
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Mode = getIntent().getStringExtra("SetupMode");
        waUserInformationRequest = getIntent().getParcelableExtra("param");

        // The version WA_Internet_Setup_Step3 read from the adapter, until the socket reports one.
        if (!TextUtils.isEmpty(singleton.firmwareVersion)) {
            binding.tvFwVersion.setText(getString(R.string.setup_fw_version, singleton.firmwareVersion));
        }
        binding.btnContinue.setOnClickListener(v -> nextStep());

        if (waUserInformationRequest == null) {
            singleton.informationAlert(this, R.string.productid_18);
            return;
        }
        connectWS();
    }

    /**
     * Opens the socket for the adapter the same way Connecting does. Callbacks arrive on the
     * AsyncHttpClient thread, so all view work is posted to the UI thread.
     */
    void connectWS() {
        webSocketFuture = AsyncHttpClient.getDefaultInstance().websocket(String.format(Helper.WEBSOCKET_APP_URL, waUserInformationRequest.getDEV_SER_NO()), null, (ex, webSocket) -> {
            if (ex != null) {
                ex.printStackTrace();
                runOnUiThread(() -> binding.tvFwStatus.setText(R.string.setup_fw_failed));
                return;
            }
            webSocketCurrent = webSocket;
            webSocket.setStringCallback(s -> runOnUiThread(() -> handleReply(s)));
            webSocket.setDataCallback((emitter, byteBufferList) -> byteBufferList.recycle());
            runOnUiThread(() -> pollHandler.post(pollRunnable));
        });
    }

    void sendToWebSocket(String data) {
        try {
            if (webSocketCurrent != null && webSocketCurrent.isOpen()) {
                webSocketCurrent.send(data);
            }
        } catch (Exception e) {
            AndroidLog.e(TAG, "send error " + e.toString());
        }
    }

    void sendFirmwareInfoRequest() {
        sendToWebSocket("{\"source\":\"" + emailId + "\"," +
                "\"target\":\"" + waUserInformationRequest.getWA_SER_NO() + "\"," +
                "\"request\":\"get_firmware_info\"," +
                "\"request_value\":{\"dev_ser_no\":\"" + waUserInformationRequest.getDEV_SER_NO() + "\"}," +
                "\"token\":\"" + token + "\"}");
    }

    /**
     * Asks the adapter to fetch the latest firmware named in the last info reply; the checksum key
     * is always sent, empty when the info has none.
     */
    void sendUpdateRequest() {
        String checksum = firmwareInfo.getCheckSum() != null ? firmwareInfo.getCheckSum() : "";
        sendToWebSocket("{\"token\":\"" + token + "\"," +
                "\"source\":\"" + emailId + "\"," +
                "\"target\":\"" + waUserInformationRequest.getWA_SER_NO() + "\"," +
                "\"request\":\"chk_update_status\"," +
                "\"request_value\":{" +
                "\"type\":\"" + firmwareInfo.getType() + "\"," +
                "\"dev_ser_no\":\"" + waUserInformationRequest.getDEV_SER_NO() + "\"," +
                "\"version\":\"" + firmwareInfo.getLatest_Ver() + "\"," +
                "\"file_name\":\"" + firmwareInfo.getFile_Name() + "\"," +
                "\"checksum\":\"" + checksum + "\"}}");
    }

    /**
     * Handles the two replies of the update, each carrying its data in response_data[0]. Anything
     * else, or a reply that does not parse, is ignored.
     */
    void handleReply(String s) {
        try {
            Gson gson = new Gson();
            SendDeviceStatusCommandResponse response = gson.fromJson(s, SendDeviceStatusCommandResponse.class);
            if (response == null || response.getRequest() == null
                    || response.getResponseData() == null || response.getResponseData().isEmpty()) {
                return;
            }
            String json = gson.toJson(response.getResponseData().get(0));
            if (response.getRequest().equalsIgnoreCase("get_firmware_info")) {
                firmwareInfo = gson.fromJson(json, GetFirmwareInfoResponse.class);
                showFirmwareInfo();
            } else if (response.getRequest().equalsIgnoreCase("send_fw_download_ack") && firmwareInfo != null) {
                showDownloadAck(gson.fromJson(json, SendFwDownloadAckResponse.class));
            }
        } catch (Exception e) {
            AndroidLog.e(TAG, "reply error " + e.toString());
        }
    }

    /**
     * No newer version (or none named) means the adapter is up to date. Otherwise the update is
     * requested once, while the adapter reports Pending or Updated (not yet updating, as in
     * SoftwareUpdateActivity); any other status means it is already updating.
     */
    void showFirmwareInfo() {
        String current = firmwareInfo.getCurr_Ver();
        String latest = firmwareInfo.getLatest_Ver();
        String status = firmwareInfo.getUpdate_Status();
        binding.tvFwVersion.setText(getString(R.string.setup_fw_version, current));
        if (TextUtils.isEmpty(latest) || latest.equalsIgnoreCase(current)) {
            updateFinished();
            return;
        }
        if (!isUpdateSent && ("Pending".equalsIgnoreCase(status) || "Updated".equalsIgnoreCase(status))) {
            isUpdateSent = true;
            sendUpdateRequest();
        }
        binding.tvFwStatus.setText(getString(R.string.setup_fw_installing, latest));
    }

    /**
     * seq_no counts the firmware files sent so far; the last one (or end_of_file "1") ends the
     * update.
     */
    void showDownloadAck(SendFwDownloadAckResponse ack) {
        if (ack == null || TextUtils.isEmpty(ack.getSeq_no())) {
            return;
        }
        float done = Float.parseFloat(ack.getSeq_no());
        int fileCount = firmwareInfo.getFileCount();
        if ("1".equals(ack.getEnd_of_file()) || (fileCount > 0 && done >= fileCount)) {
            binding.tvFwVersion.setText(getString(R.string.setup_fw_version, firmwareInfo.getLatest_Ver()));
            updateFinished();
        } else if (fileCount > 0) {
            binding.tvUpdatePercent.setText(getString(R.string.setup_fw_percent, (int) (done / fileCount * 100)));
        }
    }

    void updateFinished() {
        pollHandler.removeCallbacks(pollRunnable);
        singleton.isFirmwareUpdateRequired = false;
        binding.tvFwStatus.setText(R.string.setup_fw_up_to_date);
        binding.tvUpdatePercent.setText("");
        binding.btnContinue.setEnabled(true);
    }

    /**
     * Back to the cloud check the update interrupted: Connecting creates the network record, waits
     * for the adapter's session, sets its clock and defaults, and with the update flag now clear
     * goes on to VerifyConnectionActivity. CLEAR_TOP replaces the Connecting below this screen.
     */
    void nextStep() {
        disconnectWS();
        singleton.isConnecting = false;
        Bundle bundle = new Bundle();
        bundle.putParcelable("param", waUserInformationRequest);
        bundle.putString("SetupMode", Mode);
        bundle.putString("ConnectingMode", "WebSocketConnecting");
        Intent intent = new Intent(this, Connecting.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    void disconnectWS() {
        try {
            if (webSocketCurrent != null) {
                webSocketCurrent.close();
            }
            if (webSocketFuture != null) {
                webSocketFuture.cancel();
            }
            webSocketCurrent = null;
        } catch (Exception e) {
            AndroidLog.e(TAG, "disconnectWS error " + e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pollHandler.removeCallbacks(pollRunnable);
        disconnectWS();
    }
}
