/*
 * Shows one override, a named speed and duration setting with a set of auxiliary load switches,
 * lets the user change it, and saves or deletes it through the REST client. The caller passes the
 * item in the intent. onCreate copies its speed and duration into selectedrpm and selectedhrs,
 * which the two picker dialogs read to mark the current choice and overwrite on a pick. Save
 * copies the name and picks into the item, and callApi builds the request from that item; delete
 * sends only its number. Results come back through onSuccess, which posts an EventUpdateOverride
 * on the bus and closes the screen; in demo mode both buttons only show a message and close.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityoverridedetailBinding;
import com.lorbemex.centuryVlink.databinding.RowAuxLoadBinding;
import com.lorbemex.centuryVlink.util_group.Event.EventUpdateOverride;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.util_group.pojo.DrawerItemBean;
import com.lorbemex.centuryVlink.views.main_group.Dialog.DialogRadioList;
import com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.AuxiliariesSet;
import com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.SetOverrideRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.override.AuxiliariesItem;
import com.lorbemex.centuryVlink.webservice.bean.response.override.OverrideDataItem;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements NetworkCallbackNew so the RxJava subscriptions in callApi report back through
 * onSuccess and onFail, tagged with the API name that started them.
 */
public class OverrideDetailActivity extends BaseActivity implements NetworkCallbackNew {

    private ActivityoverridedetailBinding binding;

    /**
     * Opens the screen for one override: the position goes under the "data" extra and the item,
     * read back with getParcelableExtra, under "override".
     */
    public static void pushActivity(final Activity activity, int position, OverrideDataItem overrideDataItem) {
        Intent intent = new Intent(activity, OverrideDetailActivity.class);
        intent.putExtra("data", position);
        intent.putExtra("override", overrideDataItem);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activityoverridedetail);

        setUpToolbar(binding.toolbar.toolbar);
        setlistener();
        // Falls back to 2 when the caller sent no position.
        position = getIntent().getIntExtra("data", 2);
        overrideDataItem = getIntent().getParcelableExtra("override");
        if (overrideDataItem != null) {
            // An override number of -1 disables delete; save stays available.
            if (overrideDataItem.getOverrideNo() == -1)
                binding.btndelete.setEnabled(false);
            setTitle(overrideDataItem.getName());

            binding.edtnamevalue.setText(overrideDataItem.getName());
            binding.txtspeedvalue.setText(overrideDataItem.getSpeed() + " RPM");
            binding.txtdurationvalue.setText(overrideDataItem.getDuration() + " Hrs");
            // Seeding the picks from the item lets the pickers mark the current values, and lets a
            // save with no new pick keep them.
            selectedrpm = overrideDataItem.getSpeed();
            selectedhrs = overrideDataItem.getDuration();
            // Builds one switch row per auxiliary of the item.
            addAuxView();
        } else {
            // Without an override, save adds a new one; there is nothing to delete.
            overrideDataItem = new OverrideDataItem();
            binding.btndelete.setEnabled(false);
            setTitle(getString(R.string.menu_item_overrride));
        }
    }


    /**
     * Current picks. The defaults 0 and 0.5 are the first entries of the speed and duration lists,
     * so a new override starts on a listed choice.
     */
    long selectedrpm = 0;
    float selectedhrs = 0.5f;
    /**
     * Values parallel to the picker labels: a dialog position indexes these lists to get the
     * number behind the label that was tapped.
     */
    ArrayList<Long> rpmList = new ArrayList<>();
    ArrayList<Float> durationList = new ArrayList<>();
    private OverrideDataItem overrideDataItem;

    public void setlistener() {
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.llname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        binding.llspeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRPMList();
            }
        });

        binding.llduration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDurationList();
            }
        });

        binding.llauxload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        binding.btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In demo mode nothing is sent; the delete message is shown and closing it ends
                // the screen.
                if (singleton.demoFlag) {
                    singleton.showAlertDialog(OverrideDetailActivity.this, getString(R.string.common_informationTitle),
                            getString(R.string.labl_override_deleted), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    finish();
                                }
                            });
                } else {
                    singleton.showAlertDialog(OverrideDetailActivity.this, getString(R.string.common_informationTitle),
                            getString(R.string.labl_delete_sure_override), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                    // The "OverrideUpdate" name selects the delete call in callApi
                                    // and the delete branch in onSuccess. Only this second
                                    // listener deletes; the first only closes the prompt.
                                    callApi("OverrideUpdate");
                                }
                            });
                }
            }
        });

        binding.btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed first, so a name of only spaces is rejected like an empty
                // one.
                if (TextUtils.isEmpty(binding.edtnamevalue.getText().toString().trim())) {
                    singleton.informationAlert(OverrideDetailActivity.this, R.string.labl_validate_overidename);
                } else {
                    if (singleton.demoFlag) {
                        singleton.showAlertDialog(OverrideDetailActivity.this, getString(R.string.common_informationTitle),
                                getString(R.string.labl_override_SET), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        finish();
                                    }
                                });
                    } else {
                        // The edits go into the item itself because callApi builds the request
                        // from the item, not from the views.
                        overrideDataItem.setName(binding.edtnamevalue.getText().toString().trim());
                        overrideDataItem.setSpeed(selectedrpm);
                        overrideDataItem.setDuration(selectedhrs);
                        callApi("OverrideADD");
                    }
                }
            }
        });
    }


    public void showRPMList() {
        // The list is 0 RPM followed by 600 to 3475 RPM in steps of 25. The loop runs 116 times,
        // with i = 0 resetting rpm from 0 to 600, so there are 117 entries in all.
        long rpm = 0;
        ArrayList<DrawerItemBean> arrayList = new ArrayList<>();
        DrawerItemBean drawerItemBean = new DrawerItemBean();
        drawerItemBean.setName(rpm + " RPM");
        // An entry is marked only on exact equality, so a stored speed off the 25 step, such as
        // 610, marks no entry.
        if (rpm == selectedrpm)
            drawerItemBean.setSelected(true);
        rpmList.add(rpm);
        arrayList.add(drawerItemBean);
        for (int i = 0; i <= 115; i++) {
            if (i == 0)
                rpm = 600;
            DrawerItemBean drawerItemBean2 = new DrawerItemBean();
            drawerItemBean2.setName(rpm + " RPM");
            if (rpm == selectedrpm)
                drawerItemBean2.setSelected(true);
            rpmList.add(rpm);
            arrayList.add(drawerItemBean2);
            rpm = rpm + 25;
        }
        DialogRadioList dialogRadioList = new DialogRadioList();
        dialogRadioList.setOnItemClickListener(new DialogRadioList.RadioListListener() {
            @Override
            public void onItemClick(View view, int pos) {


                // pos indexes rpmList and arrayList, which were filled in the same order; tapping
                // position 1 stores 600 and shows "600 RPM".
                selectedrpm = rpmList.get(pos);
                dialogRadioList.dismiss();
                binding.txtspeedvalue.setText(arrayList.get(pos).getName());
            }

            @Override
            public void onViewLoaded() {
                // The labels are handed to the dialog from onViewLoaded, after its view exists.
                dialogRadioList.setdata(arrayList, getString(R.string.labl_speed));
            }
        });

        dialogRadioList.show(getSupportFragmentManager(), "");
    }

    public void showDurationList() {
        // Builds 49 entries from 0.5 to 24.5 hours in steps of 0.5. Halves are exact in binary
        // floating point, so the == test against selectedhrs matches, for example 2.5f == 2.5f.
        float hrs = 0.5f;
        ArrayList<DrawerItemBean> arrayList = new ArrayList<>();
        for (int i = 0; i <= 48; i++) {
            DrawerItemBean drawerItemBean = new DrawerItemBean();
            // Float concatenation gives labels such as "0.5 Hrs" and "1.0 Hrs".
            drawerItemBean.setName(hrs + " Hrs");
            if (hrs == selectedhrs)
                drawerItemBean.setSelected(true);
            durationList.add(hrs);
            arrayList.add(drawerItemBean);
            hrs = (float) (hrs + 0.5);
        }
        DialogRadioList dialogRadioList = new DialogRadioList();
        dialogRadioList.show(getSupportFragmentManager(), "");
        dialogRadioList.setOnItemClickListener(new DialogRadioList.RadioListListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // As with the speed list, pos indexes durationList in the order the labels were
                // added.
                selectedhrs = durationList.get(pos);
                dialogRadioList.dismiss();
                binding.txtdurationvalue.setText(arrayList.get(pos).getName());
            }

            @Override
            public void onViewLoaded() {
                dialogRadioList.setdata(arrayList, getString(R.string.labl_duration));
            }
        });
    }

    public void callApi(String apiName) {
        // Without a connection nothing is sent and nothing is shown. Otherwise the progress dialog
        // shown next is dismissed in onSuccess or onFail.
        if (NetworkUtils.checkInternetConnection(this)) {
            showProgressDialog();
            Disposable disposable;
            if (apiName == "OverrideUpdate") {

                // Sends the delete for the item's override number together with the emailId and
                // devSerNo values. The request runs on the io scheduler and the result comes back
                // on the main thread, so the callbacks can update views.
                disposable = RestClient.get().deleteOverride(emailId, devSerNo, overrideDataItem.getOverrideNo()).
                        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(result -> onSuccess("OverrideUpdate", null, result),
                                error -> onFail("OverrideUpdate", error));
            } else {
                // Any other name saves. The request carries the item's override number, name,
                // speed and duration, and each auxiliary's id and enabled flag as toggled by the
                // rows built in addAuxView.
                SetOverrideRequest request = new SetOverrideRequest();
                ArrayList<AuxiliariesSet> auxiliariesItems = new ArrayList<>();
                for (int i = 0; i < overrideDataItem.getAuxiliaries().size(); i++) {
                    AuxiliariesSet auxiliariesSet = new AuxiliariesSet();
                    auxiliariesSet.setAuxNo(overrideDataItem.getAuxiliaries().get(i).getAuxId());
                    auxiliariesSet.setEnabled(overrideDataItem.getAuxiliaries().get(i).isEnabled());
                    auxiliariesItems.add(auxiliariesSet);
                }


                request.setAuxiliaries(auxiliariesItems);
                request.setDevSerNo(devSerNo);
                request.setDuration(overrideDataItem.getDuration());
                request.setSpeed(overrideDataItem.getSpeed());
                request.setName(overrideDataItem.getName());
                request.setOverrideNo(overrideDataItem.getOverrideNo());
                disposable = RestClient.get().setOverride(request).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> onSuccess("OverrideADD", null, result),
                                error -> onFail("OverrideADD", error));

            }
            // The local disposable hides the field of the same name, so this. is needed to reach
            // the field that collects the subscription.
            this.disposable.add(disposable);
        }
    }


    /**
     * Set from the "data" extra in onCreate.
     */
    int position;

    @Override
    public void onSuccess(String apiName, BaseResponseNew baseResponseNew, Object response) {
        dismissProgress();

        try {
            // Both calls answer with a Boolean. A response of any other type fails the cast, lands
            // in the catch and shows the server error alert.
            if (apiName.equalsIgnoreCase("OverrideUpdate") && response != null) {
                if (((Boolean) response)) {
                    singleton.showAlertDialog(OverrideDetailActivity.this, getString(R.string.common_informationTitle),
                            getString(R.string.labl_override_deleted), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    // Posted only once the alert is closed. The true flag marks
                                    // the event as a delete, and the item is sent so listeners can
                                    // tell which override it was.
                                    EventBus.getDefault().post(new EventUpdateOverride(overrideDataItem, true));
                                    finish();
                                }
                            });
                }
            } else if (apiName.equalsIgnoreCase("OverrideADD") && response != null) {
                // A true result confirms the save; a false one shows the server error alert
                // instead.
                if (((Boolean) response)) {
                    singleton.showAlertDialog(OverrideDetailActivity.this, getString(R.string.common_informationTitle),
                            getString(R.string.labl_override_SET), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    // The false flag marks a save; the item carries the edited
                                    // name, speed, duration and switch states.
                                    EventBus.getDefault().post(new EventUpdateOverride(overrideDataItem, false));
                                    finish();
                                }
                            });
                } else singleton.informationAlert(OverrideDetailActivity.this, R.string.common_internalServer_exception);
            } else {
                // A null response or an unknown API name is reported as a server error.
                singleton.informationAlert(OverrideDetailActivity.this, R.string.common_internalServer_exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
            singleton.informationAlert(this, R.string.common_internalServer_exception);
        }
    }

    @Override
    public void onFail(String apiName, Throwable throwable) {
        dismissProgress();
        // Error reporting for either call is left to the shared handler.
        singleton.handleError(throwable, this);
    }

    public void addAuxView() {
        try {
            // Clearing first keeps a rebuild from stacking a second set of rows.
            binding.llauxload.removeAllViews();


            for (int i = 0; i < overrideDataItem.getAuxiliaries().size(); i++) {
                AuxiliariesItem auxiliariesItem = overrideDataItem.getAuxiliaries().get(i);
                RowAuxLoadBinding bindingItem = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.row_aux_load,
                        null, false);
                // Labels are 1-based, so the first auxiliary reads "Aux Load 1".
                bindingItem.txtaux.setText("Aux Load " + (i + 1));
                bindingItem.switchaux.setChecked(auxiliariesItem.isEnabled());
                binding.llauxload.addView(bindingItem.getRoot());
                // A tap anywhere on the row flips both the switch and the item's enabled flag,
                // keeping the view in step with the data that callApi sends.
                bindingItem.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bindingItem.switchaux.performClick();
                        // The lookup relies on the id assigned just below, which is in place
                        // before any tap can arrive.
                        overrideDataItem.getAuxiliaries().get(view.getId()).setEnabled
                                (!overrideDataItem.getAuxiliaries().get(view.getId()).isEnabled());
                    }
                });
                // The row's view id is its index in the auxiliaries list
                bindingItem.getRoot().setId(i);

            }
        } catch (Exception e) {
            // A failure is only logged; rows added before it stay on screen.
            e.printStackTrace();
        }
    }
}
