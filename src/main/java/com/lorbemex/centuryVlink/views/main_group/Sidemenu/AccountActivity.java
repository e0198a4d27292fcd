/*
 * Shows the account menu and the user's list of wireless adapters, reloading that list from the
 * server each time the screen resumes, or in demo mode rebuilding it from two cached entries. Both
 * onResume and the delete event go through callApi, whose result arrives in onSuccess or onFail.
 * onSuccess draws the rows with addWAList and caches the first two adapters as JSON, in the
 * singleton and in preferences under "wa_list1" and "wa_list2". The isDeleted flag ties a delete
 * event to the next successful reload, which then posts an update event.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityaccountBinding;
import com.lorbemex.centuryVlink.databinding.LayoutWaListBinding;
import com.lorbemex.centuryVlink.util_group.Event.EventDeleteAdapter;
import com.lorbemex.centuryVlink.util_group.Event.EventUpdateWirelessAdapter;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.login.WALISTItem;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_list.WaListDataItem;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_list.WaListResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends BaseActivity implements NetworkCallbackNew {
   private ActivityaccountBinding binding;
  /**
   * Set by a delete event and cleared by the next successful list load, which then posts
   * EventUpdateWirelessAdapter once.
   */
  boolean isDeleted=false;
    public static void pushActivity(Activity activity){
        Intent i = new Intent(activity,AccountActivity.class);
        activity.startActivity(i);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activityaccount);
        setUpToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.labl_account));

        // One arrow drawable is shared by the four fixed menu rows, each placing it at the end
        // side of its text.
        Drawable img = AppCompatResources.getDrawable(this, R.drawable.ic_right_24dp);
        binding.txtlogincred.setCompoundDrawablesRelativeWithIntrinsicBounds( null, null, img, null);
        binding.txtpersinfo.setCompoundDrawablesRelativeWithIntrinsicBounds( null, null, img, null);

        binding.txtalertemail.setCompoundDrawablesRelativeWithIntrinsicBounds( null, null, img, null);
        binding.txtreminders.setCompoundDrawablesRelativeWithIntrinsicBounds( null, null, img, null);
        setlistener();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on every start but unregistering only in onDestroy, so a stop and
        // restart registers a second time; EventBus rejects a duplicate subscriber with an
        // exception, which this catch swallows.
        try {
            EventBus.getDefault().register(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
        EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a detail screen reloads the list.
        if(!singleton.demoFlag) {
            callApi();
        }else{
            WaListResponse list=new WaListResponse();
            Gson gson = new Gson();
            List<WaListDataItem> arr=new ArrayList<>();

            // Demo mode makes no request; the list is rebuilt from the items cached under these
            // two keys, and each key that is missing or empty is skipped, so zero, one or two rows
            // are drawn.
            if(!TextUtils.isEmpty(singleton.getPreference("wa_list1",""))){
                WaListDataItem dataItem = gson.fromJson(singleton.getPreference("wa_list1","") , WaListDataItem.class);
                arr.add(dataItem);
            }
            if(!TextUtils.isEmpty(singleton.getPreference("wa_list2",""))){
                WaListDataItem dataItem2 = gson.fromJson(singleton.getPreference("wa_list2","") , WaListDataItem.class);
                arr.add(dataItem2);
            }
            list.setData(arr);
            addWAList(list);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDeleteAdapter event) {
        // Marks that the reload below follows a deletion; onSuccess reads the flag and clears it.
        isDeleted=true;
        callApi();
    }
    public void setlistener(){
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.txtlogincred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginCredentialActivity.pushActivity(AccountActivity.this);
            }
        });
        binding.txtpersinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PersonalInfoActivity.pushActivity(AccountActivity.this);
            }
        });

        binding.txtalertemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertsEmailsActivity.pushActivity(AccountActivity.this);
            }
        });
        binding.txtreminders.setOnClickListener(view -> RemindersActivity.startRemindersActivity(AccountActivity.this));
    }
    public void callApi(){

        // Offline, no request is made and the rows already drawn stay as they are.
        if(NetworkUtils.checkInternetConnection(this)){
            showProgressDialog();
            // The call runs on the IO scheduler and delivers to onSuccess or onFail on the main
            // thread under the "WirelessAdapter" code; keeping the Disposable in the activity's
            // container ties the subscription to the activity.
            Disposable d=  RestClient.get().getWAList(emailId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                            subscribe(result -> this.onSuccess("WirelessAdapter",null,  result),
                                    e -> this.onFail("WirelessAdapter",e));

            disposable.add(d);
        }



    }
    @Override
    public void onSuccess(String requestCode, BaseResponseNew responsebody, Object response) {
        dismissProgress();

        try{
            if(requestCode.equalsIgnoreCase("WirelessAdapter")){
                if (response!=null)
                {
                    WaListResponse list= (WaListResponse)  response ;
                    // An empty list is treated as having no adapters, and the user is sent to the
                    // login screen with the back stack cleared.
                    if(list!=null && list.getData()!=null && list.getData().size()>0) {
                        addWAList(list);
                        try {

                            Gson gson = new Gson();
                            // Serialises the adapter items into a JSON array so each element's
                            // text can be compared with, and stored as, the cached preference
                            // strings.
                            JsonArray array = gson.toJsonTree(list.getData(),new TypeToken<List<WALISTItem>>() {}.getType()).getAsJsonArray();
                            int value=1;
                            if(array.size()>1) {
                                value = 1;

                                // The saved selection "select_wa" is kept only when both cached
                                // entries match the new first and second items string for string.
                                // Any change in either, or a list of one, resets the choice to 1.
                                // Example: cached A,B and new A,B keeps select_wa 2; new A,C gives
                                // 1.
                                if(singleton.getPreference("wa_list1","").equals(array.get(0).toString()) && singleton.getPreference("wa_list2","").equals(array.get(1).toString())){
                                    value = singleton.getPreference("select_wa",1);
                                }
                                singleton.wa_list2 =new JSONObject( array.get(1).toString());
                                singleton.setPreference("wa_list2", singleton.wa_list2.toString());

                            }else{
                                // With a single adapter the second slot is cleared in both the
                                // preferences and the singleton, so a later demo-mode load builds
                                // only one row.
                                singleton.setPreferenceRemove("wa_list2");
                                singleton.wa_list2 =new JSONObject();
                            }

                            singleton.wa_list1 =new JSONObject( array.get(0).toString());
                            singleton.setPreference("wa_list1", singleton.wa_list1.toString());

                            // setParam gets the chosen index only after both cache slots are
                            // written.
                            singleton.setParam(value);
                            if(isDeleted) {
                                isDeleted=false;
                                // Only a reload triggered by a delete event posts this. The flag
                                // is reset first, so a later resume does not post it again.
                                EventBus.getDefault().post(new EventUpdateWirelessAdapter(true));
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                    }else{
                        LoginActivity.pushActivitywithclearstack(this);
                    }


                } else
                {
                    singleton.informationAlert(AccountActivity.this, R.string.common_internalServer_exception);
                }
            } else {
                singleton.informationAlert(AccountActivity.this, R.string.common_internalServer_exception);
            }
        }catch (Exception e){
            // Any other failure, such as the cast to WaListResponse throwing, ends in the generic
            // server-error alert.
            e.printStackTrace();
            singleton.informationAlert(AccountActivity.this, R.string.common_internalServer_exception);
        }

    }

    @Override
    public void onFail(String requestCode, Throwable throwable) {
        dismissProgress();
        String msg= singleton.handleErrorCalback(throwable,this);
        // A "no data found" error is handled like an empty list in onSuccess: the user goes back
        // to login with a cleared stack.
        if(msg.equalsIgnoreCase(getString(R.string.no_data_found))){
            LoginActivity.pushActivitywithclearstack(this);
        }else{
        singleton.informationAlert(this,msg);
    }}

    public void addWAList(WaListResponse list) {

        // Clearing first keeps repeated resumes from stacking duplicate rows.
        binding.lllist.removeAllViews();
        for (int i = 0; i < list.getData().size(); i++) {
            WaListDataItem data=list.getData().get(i);
            LayoutWaListBinding rowBinding=DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_wa_list, null, false);
            Drawable img = AppCompatResources.getDrawable(this, R.drawable.ic_right_24dp);
            rowBinding.txtlogincred.setCompoundDrawablesRelativeWithIntrinsicBounds( null, null, img, null);
            // An item with an empty or null name is labelled "demo".
            if(!TextUtils.isEmpty(data.getWaName())) {
                rowBinding.txtlogincred.setText(data.getWaName());
            }else{
                rowBinding.txtlogincred.setText("demo");
            }

            binding.lllist.addView(rowBinding.getRoot());
            rowBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each row's listener captures its own item and passes it to the detail
                    // screen.
                    AdapterDetailActivity.pushActivity(AccountActivity.this,data);
                }
            });


        }

    }
}
