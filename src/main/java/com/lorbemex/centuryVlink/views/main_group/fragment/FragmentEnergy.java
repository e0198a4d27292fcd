/*
 * Shows yearly electricity use as a list of per-month kWh figures, with a seek bar that sets the
 * price per kWh used to value them. Data comes either from the server through callApi or, when
 * singleton.demoFlag is set, from the embedded JSON in energyDummy; both paths end in setData,
 * which loads the year list and rate into EnergyAdapter and moves the seek bar. Moving the bar
 * updates the adapter's rate and stores it in preferences, and releasing it sends the rate to the
 * server outside demo mode. init must run before setData because setData relies on the adapter and
 * listeners that init creates.
 */
package com.lorbemex.centuryVlink.views.main_group.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lorbemex.centuryVlink.BaseFragment;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.FragmentenergyBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.util_group.OnItemClickListener;
import com.lorbemex.centuryVlink.views.main_group.adapter.EnergyAdapter;
import com.lorbemex.centuryVlink.webservice.bean.request.EnergyRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.Energy.EnergyResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.login.WirelessAdapterListItem;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FragmentEnergy extends BaseFragment implements NetworkCallbackNew {
    /**
     * JSON parsed into EnergyResponse in demo mode by refreshData and reloadData instead of
     * calling the server; it holds a kwhRate and twelve months of kWh for each of two years.
     */
    public static String energyDummy = "{\"data\":{\"kwhRate\":\"0.83\",\"yearKWHList\":[{\"year\":\"2019\",\"powerMonthList\":[{\"kwh\":\"12\",\"month\":1,\"monthName\":\"January\"},{\"kwh\":\"12\",\"month\":2,\"monthName\":\"February\"},{\"kwh\":\"13\",\"month\":3,\"monthName\":\"March\"},{\"kwh\":\"13\",\"month\":4,\"monthName\":\"April\"},{\"kwh\":\"0\",\"month\":5,\"monthName\":\"May\"},{\"kwh\":\"0\",\"month\":6,\"monthName\":\"June\"},{\"kwh\":\"5\",\"month\":7,\"monthName\":\"July\"},{\"kwh\":\"12\",\"month\":8,\"monthName\":\"August\"},{\"kwh\":\"12\",\"month\":9,\"monthName\":\"September\"},{\"kwh\":\"13\",\"month\":10,\"monthName\":\"October\"},{\"kwh\":\"13\",\"month\":11,\"monthName\":\"November\"},{\"kwh\":\"0\",\"month\":12,\"monthName\":\"December\"}]},{\"year\":\"2018\",\"powerMonthList\":[{\"kwh\":\"12\",\"month\":1,\"monthName\":\"January\"},{\"kwh\":\"12\",\"month\":2,\"monthName\":\"February\"},{\"kwh\":\"13\",\"month\":3,\"monthName\":\"March\"},{\"kwh\":\"13\",\"month\":4,\"monthName\":\"April\"},{\"kwh\":\"0\",\"month\":5,\"monthName\":\"May\"},{\"kwh\":\"0\",\"month\":6,\"monthName\":\"June\"},{\"kwh\":\"5\",\"month\":7,\"monthName\":\"July\"},{\"kwh\":\"12\",\"month\":8,\"monthName\":\"August\"},{\"kwh\":\"12\",\"month\":9,\"monthName\":\"September\"},{\"kwh\":\"13\",\"month\":10,\"monthName\":\"October\"},{\"kwh\":\"13\",\"month\":11,\"monthName\":\"November\"},{\"kwh\":\"0\",\"month\":12,\"monthName\":\"December\"}]}]}}";

    private FragmentenergyBinding binding;
    /**
     * Last energy data received or parsed; setData reads it, and refreshData reuses it without a
     * network call while it holds at least one year.
     */
    public EnergyResponse response;
    private LinearLayoutManager linearLayoutManager;
    private EnergyAdapter energyAdapter;
    public static double energyRate;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragmentenergy, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Creates the adapter and listeners that setData and the seek bar callbacks depend on.
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    //    Bind view with data
    public void init() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recycleview.setLayoutManager(linearLayoutManager);
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always fetches again (or reparses in demo mode), unlike refreshData,
                // which may reuse the cached response.
                reloadData();
            }
        });
        energyAdapter = new EnergyAdapter(getActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View v) {

            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is read as cents, so progress 37 gives a rate of 0.37.
                double rate = progress / 100.0;
                AndroidLog.e("newrate", "" + rate);

                if (progress >= 5 && progress <= 99) {
                    // The same rate object drives three things: the adapter's calculations, the
                    // stored preference string ("0.37"), and the label ("$0.37").
                    energyAdapter.rate = rate;
                    setEnergyData(rate + "");
                    energyAdapter.notifyDataSetChanged();
                    binding.txtratevalue.setText("$" + String.format("%.2f", rate));

                } else {
                    // Clamp the rate to the range 0.05 - 0.99
                    rate = progress < 5 ? 0.05 : 0.99;
                    // For example, progress 3 becomes 0.05 and progress 100 becomes 0.99, so the
                    // adapter, preference and label never leave that range.
                    energyAdapter.rate = rate;
                    setEnergyData(rate + "");
                    energyAdapter.notifyDataSetChanged();
                    binding.txtratevalue.setText("$" + String.format("%.2f", rate));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pull-to-refresh is turned off during a drag so finger movement on the bar cannot
                // start a reload while the rate is changing.
                binding.swiperefresh.setEnabled(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.swiperefresh.setEnabled(true);

                double newPercent = seekBar.getProgress() / 100.0;
                AndroidLog.e("newrate", "" + newPercent);

                if ((seekBar.getProgress() >= 5 || seekBar.getProgress() <= 99)) {
                    // In demo mode the new rate stays local in preferences. callApi reads the rate
                    // back from the label, which onProgressChanged has already updated.
                    if (!singleton.demoFlag) {
                        callApi("EnergyUpdate");
                    }

                }
            }
        });

        binding.recycleview.setAdapter(energyAdapter);
    }


    /**
     * Saves the rate string under Helper.ENERGYRATE and also into the kwhrate of the selected
     * wireless adapter record. A select_wa value of 2 picks "wa_list2", and any other value picks
     * "wa_list1". The record is kept as JSON, so it is parsed, changed and written back. If
     * parsing gives null, the record is left unchanged.
     */
    private void setEnergyData(String energyrate) {
        singleton.setPreference(Helper.ENERGYRATE, energyrate);
        if (singleton.getPreference("select_wa", 1) == 2) {
            Gson gson = new Gson();
            String jsonStr = singleton.getPreference("wa_list2", "");
            WirelessAdapterListItem item = gson.fromJson(jsonStr, WirelessAdapterListItem.class);
            if (item != null) {
                item.setKwhrate(energyrate);
                singleton.setPreference("wa_list2", gson.toJson(item));
            }
        } else {
            Gson gson = new Gson();
            String jsonStr = singleton.getPreference("wa_list1", "");
            WirelessAdapterListItem item = gson.fromJson(jsonStr, WirelessAdapterListItem.class);
            if (item != null) {
                item.setKwhrate(energyrate);
                singleton.setPreference("wa_list1", gson.toJson(item));
            }
        }
    }

    /**
     * Demo mode always reparses energyDummy; otherwise the server is only called when no non-empty
     * response is cached.
     */
    public void refreshData() {
        if (!singleton.demoFlag) {
            if (response != null && response.getData() != null && response.getData().getYearKWHList() != null && response.getData().getYearKWHList().size() > 0) {
                setData();
            } else {
                callApi("Energy/PowerConsumption");
            }
        } else {
            Gson gson = new Gson();
            response = gson.fromJson(energyDummy, EnergyResponse.class);
            setData();
        }
    }

    public void reloadData() {
        if (!singleton.demoFlag) {
            callApi("Energy/PowerConsumption");
        } else {
            Gson gson = new Gson();
            response = gson.fromJson(energyDummy, EnergyResponse.class);
            setData();
            // No network callback runs in demo mode, so the spinner is stopped here.
            binding.swiperefresh.setRefreshing(false);
        }
    }

    public void setData() {
        // Stops any pull-to-refresh spinner once data is applied.
        if (binding.swiperefresh.isRefreshing())
            binding.swiperefresh.setRefreshing(false);
        try {

            // Without a kwhRate the rate falls back to 0.05. A rate above 1.0 is capped, so "1.20"
            // gives 0.99. Exactly "1.0" stays 1.0 here, becomes progress 100, and is then clamped
            // to 0.99 by onProgressChanged.
            energyAdapter.rate = 0.05;
            if (!TextUtils.isEmpty(response.getData().getKwhRate())) {
                energyAdapter.rate = Double.parseDouble(response.getData().getKwhRate());
                if (energyAdapter.rate > 1.0)
                    energyAdapter.rate = 0.99;
            }

            energyAdapter.setmoduleList(response.getData().getYearKWHList());
            // The rate is rounded to a whole percent. For example, "0.83" gives progress 83 (and
            // "0.29", 28.999... in floating point, gives 29). Setting the progress also fires
            // onProgressChanged, which stores the rate again.
            binding.seekBar.setProgress((int) Math.round(energyAdapter.rate * 100));
        } catch (Exception e) {
            // A null response or an unparsable rate ends up here, and the remaining steps are
            // skipped.
            e.printStackTrace();

        }
    }

    /**
     * "Energy/PowerConsumption" fetches the usage data with a progress dialog; any other name
     * sends a rate update. Both make the request on the io scheduler and deliver the result to
     * onSuccess or onFail on the main thread. Without a connection, the only effect is the no-data
     * view.
     */
    public void callApi(String Api) {
        if (NetworkUtils.checkInternetConnection(getActivity())) {
            String UserID = singleton.UserId;
            String SerialNo = singleton.dev_ser_no;

            if (Api == "Energy/PowerConsumption") {
                showProgressDialog();
                RestClient.get().getEnergy(UserID, SerialNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> onSuccess("Energy/PowerConsumption", null, result),
                                error -> onFail("Energy/PowerConsumption", error));
            } else {
                EnergyRequest request = new EnergyRequest();
                request.setEmail(UserID);
                request.setDevSerNo(SerialNo);
                // The label text with "$" removed, so "$0.37" is sent as "0.37", rounded to the
                // two decimals shown.
                request.setKWHRate(binding.txtratevalue.getText().toString().trim().replace("$", ""));

                RestClient.get().changeEnergy(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> onSuccess("EnergyUpdate", null, result),
                                error -> onFail("EnergyUpdate", error));
            }
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String apiName, BaseResponseNew baseResponse, Object response) {
        // Called for both requests, although only the fetch opens a dialog.
        dismissProgress();

        if (binding.swiperefresh.isRefreshing()) {
            binding.swiperefresh.setRefreshing(false);
        }

        try {
            if (apiName.equalsIgnoreCase("Energy/PowerConsumption") && response != null) {
                // A reply with no years shows the no-data view instead of calling setData.
                this.response = (EnergyResponse) response;
                if (this.response != null && this.response.getData() != null && this.response.getData().getYearKWHList() != null && this.response.getData().getYearKWHList().size() > 0) {
                    binding.tvNoData.setVisibility(View.GONE);
                    setData();
                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            } else if (apiName.equalsIgnoreCase("EnergyUpdate") && response != null) {
                // The update reply is a Boolean. On true, the cached response takes the adapter's
                // rate so that a later refreshData, which reuses the cache, shows the new value.
                boolean isEnergyUpdated = (Boolean) response;
                if (isEnergyUpdated)
                    this.response.getData().setKwhRate(energyAdapter.rate + "");
            } else {
                // Reached for a null result or an unknown request name.
                singleton.informationAlert(getActivity(), R.string.common_internalServer_exception);
            }
        } catch (Exception e) {
            // A result of the wrong type fails its cast and lands here, which shows the same
            // server error alert.
            e.printStackTrace();
            singleton.informationAlert(getActivity(), R.string.common_internalServer_exception);
        }
    }

    @Override
    public void onFail(String apiName, Throwable error) {
        if (binding.swiperefresh.isRefreshing())
            binding.swiperefresh.setRefreshing(false);
        // Any failure, including a failed rate update, shows the no-data view before the error is
        // handled.
        binding.tvNoData.setVisibility(View.VISIBLE);
        dismissProgress();
        singleton.handleError(error, getActivity());
    }

}
