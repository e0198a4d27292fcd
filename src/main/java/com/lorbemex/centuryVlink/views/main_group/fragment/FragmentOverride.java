/*
 * Shows a two-column grid of override tiles and keeps its highlighted tile in step with the
 * device. The grid holds two built-in tiles, the overrides fetched from the server, and an add
 * tile while fewer than six items exist. Tapping a tile highlights it and, outside demo mode,
 * sends a "run_override" command as JSON over the activity's web socket; the add tile instead
 * creates an override through the REST client and then refetches the list. Device status messages
 * arriving on the EventBus re-highlight the tile matching the reported status or cycle name, but
 * only while isDataReloaded is true. sendData and callApi clear that flag and a 5-second handler
 * runnable sets it again, so status messages are ignored for about 5 s after each command or
 * request. A second handler reruns runnableConnectionCheck every timerValue ms between onStart and
 * onStop, swapping the grid for a "not connected" label when no status arrived in that window.
 */
package com.lorbemex.centuryVlink.views.main_group.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.BaseFragment;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.FragmentoverrideBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Event.EventSocketCallback;
import com.lorbemex.centuryVlink.util_group.Event.EventUpdateOverride;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.OverrideDetailActivity;
import com.lorbemex.centuryVlink.views.main_group.adapter.OverrideAdapter;
import com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesSet;
import com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.Overriderequestcommand;
import com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.SetOverrideRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.SendDeviceStatus.ResponseDataItem;
import com.lorbemex.centuryVlink.webservice.bean.response.override.OverrideDataItem;
import com.lorbemex.centuryVlink.webservice.bean.response.override.OverrideResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.ApiInterface;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements NetworkCallbackNew so the RxJava subscriptions in callApi can report back through
 * onSuccess and onFail, tagged with the same method name that was requested.
 */
public class FragmentOverride extends BaseFragment implements NetworkCallbackNew {


    /**
     * Period in milliseconds of the connection check in runnableConnectionCheck. At 30000, if no
     * "send_device_status" message arrives within a 30 s window, the "motor not connected" label
     * replaces the list.
     */
    public static long timerValue = 30000;

    /**
     * Static, so it outlives the fragment instance and keeps the demo selection. setSelection maps
     * demo positions 0 to 3 onto 1, 2, 2375 and 2376, and setDemoSelection maps those values back
     * to positions; any other value highlights nothing.
     */
    public static int overrideValue = 1;
    private LinearLayoutManager linearLayoutManager;
    private OverrideAdapter overrideAdapter;
    /**
     * handler only drives the 5-second runnable that re-enables status handling;
     * handlerConnectionCheck only drives runnableConnectionCheck. Both are created in init on the
     * calling (main) thread.
     */
    public Handler handler, handlerConnectionCheck;
    private FragmentoverrideBinding binding;
    /**
     * isDataReloaded gates performSelectionTask. isDataRecieved is set by each
     * "send_device_status" message and cleared by each connection-check run.
     */
    public boolean isDataReloaded = false, isDataRecieved = false;
    /**
     * Holds the last fetched server list. refreshData uses its size to decide whether to refetch,
     * and callApi uses it to number the name of a new override.
     */
    public OverrideResponse response;


    /**
     * Index of an override edited elsewhere, recorded by onMessageEvent and consumed by
     * setCommandData once the refetch lands; -1 means no pending resend.
     */
    int  updatedOverridePos = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragmentoverride, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the binding, so it can only run after onCreateView has inflated it.
        init();
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            if (!singleton.demoFlag) {
                // Schedules only the first connection check; each run then reschedules itself
                // until onStop removes it. Demo mode has no device, so neither the check runs nor
                // status handling is enabled here.
                handlerConnectionCheck.postDelayed(runnableConnectionCheck, timerValue);
                isDataReloaded = true;
            }
            // onStart can run many times per instance while unregistering happens only in
            // onDestroy, so registration is guarded. Events therefore keep arriving while the
            // fragment is stopped.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Stops status handling while stopped; socket events still reach onSocketDataEvent but
            // skip performSelectionTask.
            isDataReloaded = false;
            if (!singleton.demoFlag) {
                if (handlerConnectionCheck != null) {
                    // Removing the pending callback ends the self-rescheduling loop of
                    // runnableConnectionCheck.
                    handlerConnectionCheck.removeCallbacks(runnableConnectionCheck);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Runs on the main thread after an override is edited or deleted elsewhere. callApi only
     * starts an async fetch, so the search below still sees the old list. Example: editing
     * override number 2376 shown at index 3 records 3 for setCommandData to use after the refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpdateOverride overrideUpdate) {

        if(overrideUpdate.overrideDataItem!=null){
            isDataReloaded=false;
            callApi("Override",true);

            updatedOverridePos=-1;

            for(int i=0 ;i<overrideAdapter.modelList.size();i++){
                if(overrideAdapter.modelList.get(i).getOverrideNo() == overrideUpdate.overrideDataItem.getOverrideNo()){
                    updatedOverridePos=i;
                    break;
                }
            }

            // When the deleted override was the highlighted tile, the pending resend is dropped
            // and the first tile (schedule) is highlighted and sent instead.
            if(overrideUpdate.isDelete &&(updatedOverridePos == overrideAdapter.previousSelectedPos)){
                updatedOverridePos=-1;
                setSelection(0);
                sendData(0);
            }
        }

    }

    /**
     * Resends the command only when the edited override is still the highlighted tile, so the
     * device picks up its new settings. updatedOverridePos is cleared either way.
     */
    private void setCommandData()
    {
        // By this point onSuccess has already recomputed previousSelectedPos from the refetched
        // list, so this compares the recorded index with the current highlight.
        if((updatedOverridePos == overrideAdapter.previousSelectedPos)){
            sendData(updatedOverridePos);
        }
        updatedOverridePos=-1;
    }


    /**
     * Delivered on the main thread. Any status response proves the device answers, so the grid is
     * restored first. Only "send_device_status" requests mark data as received and may move the
     * highlight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketDataEvent(EventSocketCallback socketCallback) {
        try {
            if (socketCallback.sendDeviceStatusCommandResponse != null) {
                if (getActivity() != null) {
                    // While hidden, nothing happens, isDataRecieved stays unset, and
                    // runnableConnectionCheck also leaves the hidden views alone.
                    if (!isHidden()) {
                        // Already on the main thread, so runOnUiThread runs this block at once,
                        // before the request checks below.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                AndroidLog.e("Socket","View Refreshed");
                                if (binding.recycleview.getVisibility() == View.GONE) {
                                    binding.txtnotconnected.setVisibility(View.GONE);
                                    binding.recycleview.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                        // A response without a request name still restores the grid but does not
                        // count for the connection check.
                        if(socketCallback.sendDeviceStatusCommandResponse.getRequest() == null)
                        {
                            return;
                        }
                        if (socketCallback.sendDeviceStatusCommandResponse.getRequest().equalsIgnoreCase("send_device_status")) {
                            isDataRecieved = true;

                            if(socketCallback.sendDeviceStatusCommandResponse.getResponseData()!=null&&socketCallback.sendDeviceStatusCommandResponse.getResponseData().size()>0)
                            {
                                Gson gson = new Gson();
                                // The first element is converted to ResponseDataItem by
                                // serializing it and parsing it again with Gson, whatever its
                                // runtime type; a parse failure is caught below.
                                String data=gson.toJson(socketCallback.sendDeviceStatusCommandResponse.getResponseData().get(0));
                                try {
                                    ResponseDataItem responseData=gson.fromJson(data, ResponseDataItem.class);
                                    if(responseData!=null)
                                    {
                                        AndroidLog.e("Socket", " Status:- " + responseData.getStatus());
                                        // Skipped during the 5 s pause after a command or request,
                                        // and while the grid is replaced by the "not connected"
                                        // label.
                                        if(isDataReloaded&&binding.recycleview.getVisibility() == View.VISIBLE) {
                                            performSelectionTask(responseData);
                                        }
                                    }
                                }

                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Builds both handlers and a two-column GridLayoutManager (kept in a LinearLayoutManager
     * field, its superclass). It wires tile taps and pull-to-refresh, then seeds the built-in
     * tiles.
     */
    public void init()
    {
        handler = new Handler();
        handlerConnectionCheck = new Handler();
        linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recycleview.setLayoutManager(linearLayoutManager);
        overrideAdapter = new OverrideAdapter(getActivity(), new OverrideAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                applyClickImplementation(position);
            }

            @Override
            public void onLongClick(View v, int position) {
                applyLongClickImplementation(position);
            }
        });
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });

        binding.recycleview.setAdapter(overrideAdapter);

        setInitialData();

    }


    /**
     * Shows the no-internet text in the label slot and hides the grid, the same swap that
     * runnableConnectionCheck makes for a missing motor.
     */
    public void showPopupNotConnected()
    {
        binding.txtnotconnected.setVisibility(View.VISIBLE);
        binding.txtnotconnected.setText(getString(R.string.labl_nointernet));
        binding.recycleview.setVisibility(View.GONE);
    }

    /**
     * Pull-to-refresh handler. Outside demo mode it always refetches and reconnects the socket,
     * and onSuccess or onFail later stops the spinner. In demo mode it stops the spinner at once
     * and re-highlights the stored demo choice.
     */
    public void reloadData()
    {
        if (singleton != null) {
            if (!singleton.demoFlag)
            {
                callApi("Override", true);
                ((BaseActivity) getActivity()).connectWebSocket();
            }
            else {
                binding.swiperefresh.setRefreshing(false);
                setDemoSelection();
            }

        }
    }

    /**
     * Unlike reloadData, this reconnects the socket first and refetches only when no server
     * overrides are held: the response is null, has no data, or has an empty list.
     */
    public void refreshData()
    {
        if (singleton != null) {
            if (!singleton.demoFlag)
            {
                ((BaseActivity) getActivity()).connectWebSocket();
                if (response == null || response.getData() == null || response.getData().size() == 0)
                    callApi("Override", true);

            }
            else {
                binding.swiperefresh.setRefreshing(false);
                setDemoSelection();

            }


        }
    }

    /**
     * Clears the list and seeds index 0 with schedule (number 1) and index 1 with all off (number
     * 2). Other code depends on these indexes: sendData treats positions 0 and 1 as built-ins,
     * performSelectionTask maps statuses 1 and 2 to them, and long-press ignores them.
     */
    public void setInitialData() {
        overrideAdapter.modelList.clear();
        OverrideDataItem override1 = new OverrideDataItem();
        override1.setImage(R.drawable.override_normal_schedule);
        override1.setOverrideNo(1);
        override1.setName(getString(R.string.labl_schedule));

        OverrideDataItem override2 = new OverrideDataItem();
        override2.setImage(R.drawable.override_normal_off);
        override2.setOverrideNo(2);
        override2.setName(getString(R.string.labl_all_off));
        overrideAdapter.modelList.add(override1);
        overrideAdapter.modelList.add(override2);
        overrideAdapter.notifyDataSetChanged();

        // Demo mode adds two fixed overrides plus the add tile, giving five items with the add
        // tile at index 4, then restores the saved demo highlight.
        if (singleton.demoFlag) {
            OverrideDataItem override3 = new OverrideDataItem();
            override3.setOverrideNo(2372);
            override3.setSpeed(1725);
            override3.setDuration(8);
            override3.setName(getString(R.string.labl_over_low));

            OverrideDataItem override4 = new OverrideDataItem();
            override4.setOverrideNo(2376);
            override4.setSpeed(3450);
            override4.setDuration(2);
            override4.setName(getString(R.string.labl_over_high));

            overrideAdapter.modelList.add(override3);
            overrideAdapter.modelList.add(override4);
            setExpandedItem();
            overrideAdapter.notifyDataSetChanged();
            setDemoSelection();
        }
    }


    /**
     * Defers the highlight to a later main-thread message, giving the grid a chance to lay out its
     * tiles first, because setSelection needs a bound view holder at the target position.
     */
    public void setDemoSelection() {

        binding.recycleview.post(new Runnable() {
            @Override
            public void run() {
                if (overrideValue == 1) {
                    setSelection(0);
                } else if (overrideValue == 2) {
                    setSelection(1);
                } else if (overrideValue == 2375) {
                    setSelection(2);
                } else if (overrideValue == 2376) {
                    setSelection(3);
                }
            }
        });


    }

    /**
     * Keeps at most six items. With two built-ins and three server overrides (five items), the add
     * tile lands at index 5. With four server overrides (six items), isfull is set and no add tile
     * is added.
     */
    public void setExpandedItem() {

        if (overrideAdapter.modelList.size() >= 6) {
            overrideAdapter.isfull = true;
            return;
        }

        OverrideDataItem overrideDataItem = new OverrideDataItem();
        overrideDataItem.setImage(R.drawable.override_normal_add);
        overrideDataItem.setExpanded(true);
        overrideDataItem.setName("");
        overrideAdapter.modelList.add(overrideDataItem);
        overrideAdapter.isfull = false;
        overrideAdapter.notifyDataSetChanged();

    }

    /**
     * Only positions above 1 open the detail screen, so built-in tiles and the add tile are
     * ignored. The tile's index and item are passed along, and an out-of-range index ends in the
     * catch.
     */
    public void applyLongClickImplementation(final int position) {

        if(position>1)
        {
            try {
            if (overrideAdapter.modelList.get(position).isExpanded()) {
                return;
            }

            OverrideDetailActivity.pushActivity(getActivity(), position, overrideAdapter.modelList.get(position));

        } catch (Exception e) {
            e.printStackTrace();
        }
        }

    }

    /**
     * Index 5 is the last possible slot, holding either the add tile or a sixth real override.
     * Re-tapping the already highlighted tile is ignored only there. At lower indexes, re-tapping
     * resends the same command.
     */
    public void applyClickImplementation(final int position) {

        try {
            if (position == 5) {
                if (overrideAdapter.modelList.get(position).isExpanded()) {
                    // the "add" tile creates a new override on the server
                    if (!singleton.demoFlag) {
                        callApi("OverrideADD", true);
                    }
                } else {
                    if (position == overrideAdapter.previousSelectedPos) {
                        return;
                    }
                    setSelection(position);
                    if (!singleton.demoFlag)
                        sendData(position);
                }
            } else {
                // An add tile below index 5 means the list has at most five items, so the size
                // check passes for any add tile reached here.
                if (overrideAdapter.modelList.get(position).isExpanded() && overrideAdapter.modelList.size() < 6) {
                    // the "add" tile creates a new override on the server
                    if (!singleton.demoFlag) {
                        callApi("OverrideADD", true);
                    }
                } else {
                    setSelection(position);
                    if (!singleton.demoFlag)
                        sendData(position);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * Maps a device status onto a tile: status 1 selects index 0, status 2 selects index 1, and
     * status 3 selects the first tile whose name equals the reported cycle. Any other status, or a
     * cycle matching no name, leaves selection at -1, which removes the current highlight.
     */
    public void performSelectionTask(final ResponseDataItem sendDeviceStatusCommandResponseData)
    {
        if (sendDeviceStatusCommandResponseData != null) {

            try {

                final String cycle = sendDeviceStatusCommandResponseData.getCycle();
                AndroidLog.e("Socket", " Status " + sendDeviceStatusCommandResponseData.getStatus());
                AndroidLog.e("Socket", " Cycle " + cycle);
                int selection = -1;

                if (sendDeviceStatusCommandResponseData.getStatus() == 1) {
                    selection = 0;
                } else if (sendDeviceStatusCommandResponseData.getStatus() == 2) {
                    selection = 1;
                } else if (sendDeviceStatusCommandResponseData.getStatus() == 3) {
                    for (int i = 0; i < overrideAdapter.modelList.size(); i++) {
                        if (cycle.equals(overrideAdapter.modelList.get(i).getName())) {
                            selection = i;
                            break;
                        }
                    }
                }
                AndroidLog.e("Socket", " selection " + selection);
                AndroidLog.e("Socket", " previousSelectedPos " + overrideAdapter.previousSelectedPos);

                if (selection > -1) {
                    // Skips re-highlighting a tile whose model is already flagged, so repeated
                    // status messages do not redo the view work.
                    if (!overrideAdapter.modelList.get(selection).isSelected()) {
                        setSelection(selection);
                    }
                } else {
                    // setUnSelection does not reset previousSelectedPos, so it keeps pointing at
                    // the tile that was just un-highlighted.
                    if (overrideAdapter.previousSelectedPos > -1) {
                        setUnSelection(overrideAdapter.previousSelectedPos);
                    }
                }
                AndroidLog.e("Adapter", " Refreshed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Highlights one tile and un-highlights the previous one; in demo mode it also stores the
     * choice in overrideValue. Called on the main thread, both runOnUiThread blocks run at once
     * and in order.
     */
    public void setSelection(int selectionPos) {

        if (singleton.demoFlag) {
            if (selectionPos == 0) {

                overrideValue = 1;
            } else if (selectionPos == 1) {

                overrideValue = 2;
            } else if (selectionPos == 2) {

                overrideValue = 2375;
            } else if (selectionPos == 3) {

                overrideValue = 2376;
            }
        }
        // A previousSelectedPos of -1 makes setUnSelection return without touching any tile.
        setUnSelection(overrideAdapter.previousSelectedPos);

        getActivity().runOnUiThread(new Runnable() {
            public void run() {

                try {
                    if (binding == null || binding.recycleview == null)
                        return;
                    // If the target tile has no bound view holder (for example, scrolled out or
                    // not yet laid out), this throws and the catch leaves the model flag and
                    // previousSelectedPos unchanged.
                    View itemView = binding.recycleview.findViewHolderForAdapterPosition(selectionPos).itemView;
                    LinearLayout llOverride = itemView.findViewById(R.id.lloverride);
                    ImageView imgOverride = itemView.findViewById(R.id.imgoverride);
                    imgOverride.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));
                    llOverride.setSelected(true);
                    overrideAdapter.modelList.get(selectionPos).setSelected(true);
                    // previousSelectedPos moves only after the views changed, so it always names a
                    // tile that was actually tinted.
                    overrideAdapter.previousSelectedPos = selectionPos;
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });


    }

    /**
     * Reverses setSelection for one index: dark grey tint, view unselected, and model flag
     * cleared. An unbound view holder ends in the catch with nothing changed.
     */
    public void setUnSelection(final int selection) {

        getActivity().runOnUiThread(new Runnable() {
            public void run() {

                try {
                    if (selection == -1)
                        return;


                    if (binding == null || binding.recycleview == null)
                        return;
                    View itemView = binding.recycleview.findViewHolderForAdapterPosition(selection).itemView;
                    LinearLayout llOverride = itemView.findViewById(R.id.lloverride);
                    ImageView imgOverride = itemView.findViewById(R.id.imgoverride);
                    imgOverride.setColorFilter(ContextCompat.getColor(getActivity(), R.color.dark_grey));
                    llOverride.setSelected(false);
                    overrideAdapter.modelList.get(selection).setSelected(false);
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });

    }


    /**
     * Builds a "run_override" command from the tile's duration, speed, number and name plus the
     * device serial, and sends it with the activity token and OVERRIDECOMMANDNO. It then pauses
     * status handling for 5 s. Any exception, such as a bad index, is printed and nothing is sent.
     */
    public void sendData(int position)
    {
        try {
            OverrideDataItem overrideDataItem = overrideAdapter.modelList.get(position);

            Overriderequestcommand request = new Overriderequestcommand();
            com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.CommandValue value = new com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.CommandValue();
            value.setDuration(overrideDataItem.getDuration());
            value.setSpeed(overrideDataItem.getSpeed());
            value.setOverride_no(overrideDataItem.getOverrideNo());
            value.setDev_ser_no(singleton.dev_ser_no);
            value.setOverride_name(overrideDataItem.getName());

            ArrayList<Object> arrayList = new ArrayList<>();
            // Every branch sends three auxiliary entries: AUX 1 and AUX 2 always disabled, and an
            // aux-0 entry. For built-in tiles (position 0 or 1) and for overrides without
            // auxiliaries, the aux-0 entry is disabled with number 0.
            if (position <= 1) {
                com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand auxiliariesCommand1 = new com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand();
                auxiliariesCommand1.setENABLED(false);
                auxiliariesCommand1.setAUX_NO(1);

                com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand auxiliariesCommand2 = new com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand();
                auxiliariesCommand2.setENABLED(false);
                auxiliariesCommand2.setAUX_NO(2);

                com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand0 auxiliariesCommand0 = new com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand0();
                auxiliariesCommand0.setEnabled(false);
                auxiliariesCommand0.setAux_no(0);

                arrayList.add(auxiliariesCommand1);
                arrayList.add(auxiliariesCommand2);
                arrayList.add(auxiliariesCommand0);
            } else {
                if (overrideDataItem.getAuxiliaries() != null && overrideDataItem.getAuxiliaries().size() > 0) {
                    com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand auxiliariesCommand1 = new com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand();
                    auxiliariesCommand1.setENABLED(false);
                    auxiliariesCommand1.setAUX_NO(1);

                    com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand auxiliariesCommand2 = new com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand();
                    auxiliariesCommand2.setENABLED(false);
                    auxiliariesCommand2.setAUX_NO(2);

                    com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand0 auxiliariesCommand0 = new com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand0();
                    // Only the first auxiliary of the override is used; its enabled flag and id
                    // fill the aux-0 entry.
                    auxiliariesCommand0.setEnabled(overrideDataItem.getAuxiliaries().get(0).isEnabled());
                    auxiliariesCommand0.setAux_no(overrideDataItem.getAuxiliaries().get(0).getAuxId());

                    arrayList.add(auxiliariesCommand1);
                    arrayList.add(auxiliariesCommand2);
                    arrayList.add(auxiliariesCommand0);
                } else {
                    com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand auxiliariesCommand1 = new com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand();
                    auxiliariesCommand1.setENABLED(false);
                    auxiliariesCommand1.setAUX_NO(1);

                    com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand auxiliariesCommand2 = new com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand();
                    auxiliariesCommand2.setENABLED(false);
                    auxiliariesCommand2.setAUX_NO(2);

                    com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand0 auxiliariesCommand0 = new com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesCommand0();
                    auxiliariesCommand0.setEnabled(false);
                    auxiliariesCommand0.setAux_no(0);

                    arrayList.add(auxiliariesCommand1);
                    arrayList.add(auxiliariesCommand2);
                    arrayList.add(auxiliariesCommand0);
                }
            }


            value.setAuxiliaries(arrayList);
            request.setCommand_value(value);
            request.setToken(((BaseActivity) getActivity()).token);
            request.setCommand("run_override");
            request.setCommand_no(ApiInterface.OVERRIDECOMMANDNO);

            String jsonString = new Gson().toJson(request);
            ((BaseActivity) getActivity()).setDataToWebSocket(jsonString);
            isDataReloaded = false;
            // Removing first restarts the 5 s window on repeated taps, so an earlier pending
            // runnable cannot re-enable status handling too soon.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Ends the pause started by sendData or callApi, letting device status move the highlight
     * again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isDataReloaded = true;
        }
    };


    // periodically shows the "not connected" label when no device status arrived since the last run
    Runnable runnableConnectionCheck = new Runnable() {
        @Override
        public void run() {

            // handlerConnectionCheck was created on the main thread, so this block runs
            // immediately and reads isDataRecieved before it is cleared below.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                    if(!isHidden()) {
                            if (!isDataRecieved) {
                                binding.txtnotconnected.setText(getString(R.string.labl_motor_not_connected));
                                binding.txtnotconnected.setVisibility(View.VISIBLE);
                                binding.recycleview.setVisibility(View.GONE);
                            } else {
                                binding.txtnotconnected.setVisibility(View.GONE);
                                binding.recycleview.setVisibility(View.VISIBLE);
                            }
                    }


                }
            });

            // Reschedules, then clears the flag, so each window needs its own status message.
            // Example: a message at 10 s shows the grid at the 30 s check; with no message until
            // 60 s, the label appears at the 60 s check.
            handlerConnectionCheck.postDelayed(runnableConnectionCheck, timerValue);
            isDataRecieved = false;
        }
    };


    /**
     * Always pauses status handling for 5 s first. Without a connection it just re-enables status
     * handling and shows neither loader nor alert. "Override" fetches the list for the user and
     * device; any other tag creates an override. Results return on the main thread to onSuccess or
     * onFail under the same tag.
     */
    public void callApi(String apiName,boolean showLoader) {
        isDataReloaded = false;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
        if (NetworkUtils.checkInternetConnection(getActivity())) {
            if(showLoader)
            showProgressDialog();

            if(apiName=="Override")
            {
                RestClient.get().getOverride(singleton.UserId,singleton.dev_ser_no).subscribeOn (Schedulers.io())
                        .observeOn ( AndroidSchedulers.mainThread())
                        .subscribe(response -> onSuccess("Override", null, response), throwable -> onFail("Override", throwable));
            }
            else {
                // A new override starts with speed 0, duration 0 and override number 0.
                SetOverrideRequest setOverrideRequest=new SetOverrideRequest();
                setOverrideRequest.setDevSerNo(singleton.dev_ser_no);
                setOverrideRequest.setDuration(0.0f);
                setOverrideRequest.setSpeed(0);

                if(response!=null&&response.getData()!=null&&response.getData().size()>0){
                    // Named after the count of server overrides held, for example three held gives
                    // "Name 4".
                    setOverrideRequest.setName("Name "+(response.getData().size()+1));
                }
                else {
                    setOverrideRequest.setName("Name 1");
                }

                // VGreen270 models get a single enabled auxiliary
                if (singleton.dev_model_no.equalsIgnoreCase("VGreen270")){
                    List<AuxiliariesSet> auxiliariesSetList=new ArrayList<>();
                    for (int i = 0; i<1; i++) {
                        AuxiliariesSet auxiliariesSet = new AuxiliariesSet();
                        auxiliariesSet.setEnabled(true);
                        auxiliariesSet.setAuxNo(i);
                        auxiliariesSetList.add(auxiliariesSet);
                    }
                    setOverrideRequest.setAuxiliaries(auxiliariesSetList);
                }
                setOverrideRequest.setOverrideNo(0);
                RestClient.get().setOverride(setOverrideRequest).subscribeOn (Schedulers.io())
                        .observeOn ( AndroidSchedulers.mainThread())
                        .subscribe(result -> onSuccess("OverrideADD", null, result), throwable -> onFail("OverrideADD", throwable));
            }
        }
        else {
            isDataReloaded=true;
        }
    }

    /**
     * Stops the pull-to-refresh spinner for both tags. A fetch rebuilds the list and restores the
     * highlight by override number, then sends any pending edited override through setCommandData.
     */
    @Override
    public void onSuccess(String method, BaseResponseNew createResponse, Object _response) {
        try {

            if(binding.swiperefresh.isRefreshing())
                binding.swiperefresh.setRefreshing(false);
            if (method.equalsIgnoreCase("Override") && _response!= null) {
                isDataReloaded = true;
                dismissProgress();
                this.response = (OverrideResponse) _response;
                if (this.response != null && this.response.getData() != null) {
                  // The highlighted override is noted by its number: in the refetched list it may
                  // sit at another index (one before it deleted elsewhere) or be gone.
                  int selectedNo = overrideAdapter.previousSelectedPos > -1 && overrideAdapter.previousSelectedPos < overrideAdapter.modelList.size()
                          ? overrideAdapter.modelList.get(overrideAdapter.previousSelectedPos).getOverrideNo() : -1;
                  // setInitialData clears the list, so server overrides land from index 2 onward,
                  // after the built-ins. An empty server list still gets the "+" tile.
                  setInitialData();

                    overrideAdapter.modelList.addAll(this.response.getData());
                    setExpandedItem();
                    // Indexes may shift after the rebuild, so the old position is dropped and the
                    // loop below sets it again by override number.
                    overrideAdapter.previousSelectedPos = -1;
                    for (int i = 0; i < overrideAdapter.modelList.size(); i++) {
                        // The same override is re-flagged wherever it now is; an override of
                        // another adapter's list, or one deleted, leaves none flagged.
                        if (selectedNo > 0 && overrideAdapter.modelList.get(i).getOverrideNo() == selectedNo) {
                            overrideAdapter.modelList.get(i).setSelected(true);
                            overrideAdapter.previousSelectedPos = i;
                            break;
                        }
                    }

                    overrideAdapter.notifyDataSetChanged();
                    // Only an edit recorded by onMessageEvent leaves this at something other than
                    // -1; setCommandData then clears it.
                    if(updatedOverridePos!=-1){
                        setCommandData();
                    }
                }

            } else if (method.equalsIgnoreCase("OverrideADD") && _response!= null) {
                // The add call yields a Boolean. On true, the list is refetched without a second
                // loader; on false nothing changes and the refusal is shown. The loader goes here
                // either way.
                dismissProgress();
                boolean isAdded = (Boolean) _response;
                if (isAdded) {
                    callApi("Override",false);
                } else singleton.informationAlert(getActivity(), R.string.common_internalServer_exception);
            } else singleton.informationAlert(getActivity(), R.string.common_internalServer_exception);
        } catch (Exception e) {
            e.printStackTrace();
            singleton.informationAlert(getActivity(), R.string.common_internalServer_exception);
        }
    }

    /**
     * Stops the loader and spinner and re-enables status handling. Fetch failures are silent,
     * while add failures go to handleError.
     */
    @Override
    public void onFail(String method, Throwable error) {

        dismissProgress();
        // A list holding only the two built-ins means no fetch has succeeded yet, so the add tile,
        // otherwise appended by onSuccess, is added here.
        if(overrideAdapter.modelList.size()==2)
        {
            setExpandedItem();
        }

        isDataReloaded = true;
        if (!method.equalsIgnoreCase("Override"))
            singleton.handleError(error, getActivity());
        if(binding.swiperefresh.isRefreshing())
            binding.swiperefresh.setRefreshing(false);

    }
}
