/*
 * Shows the device's model, serial number and software version. In demo mode fixed values are
 * filled in. Otherwise callAbout fetches them with the stored devSerNo on an IO thread and
 * delivers the result on the main thread to onSuccess or onFail, both keyed by the Master/About
 * name. App and web versions are fixed strings in both paths. Without a connection, or when the
 * response cannot be read, only the no-data view is shown.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityaboutBinding;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.about.AboutResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AboutActivity extends BaseActivity implements NetworkCallbackNew {

	private ActivityaboutBinding binding;

	/**
	 * Opens the screen with no extras; what it shows comes from the demo flag and stored
	 * preferences.
	 */
	public static void pushActivity(Activity activity) {
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activityabout);
		setUpToolbar(binding.toolbar.toolbar);
		setTitle(getString(R.string.sidemenu_title_5));
		binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		if (!singleton.demoFlag) {
			callAbout();
		} else {
			setDemoData();
		}
	}

	private void setDemoData() {
		binding.txtmodelnumber.setText("VGreen270");
		binding.txtserialnumber.setText("KEY-3271500113");
		binding.txtsoftwareversion.setText("1.0.0.2");
		binding.txtappversion.setText("3.0.2");
		binding.txtwebversion.setText("3.3.8.8");
	}


	private void callAbout() {
		if (NetworkUtils.checkInternetConnection(this)) {

			// Shown only when a request is made; onSuccess and onFail both dismiss it.
			showProgressDialog();
			Disposable disposable = RestClient.get()
					.about(singleton.getPreference("devSerNo", ""))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(response -> {

								onSuccess("Master/About", null, response);
							},
							new Consumer<Throwable>() {
								@Override
								public void accept(Throwable throwable) throws Exception {
									onFail("Master/About", throwable);
								}
							});
			// Kept in the inherited disposable container along with the screen's other
			// subscriptions.
			this.disposable.add(disposable);
		} else {
			// No request is sent and no progress dialog is shown; the content is swapped for the
			// no-data view straight away.
			binding.tvNoData.setVisibility(View.VISIBLE);
			binding.llContent.setVisibility(View.GONE);
		}
	}


	@Override
	public void onSuccess(String apiName, BaseResponseNew responseStatus, Object object) {
		dismissProgress();
		// The name must match the one passed in callAbout; any other name or a null response
		// leaves the screen as it is.
		if (apiName.equalsIgnoreCase("Master/About") && object != null) {
			AboutResponse response = (AboutResponse) object;
			// Any exception while reading the response, such as null data, shows the no-data view.
			try {
				binding.txtmodelnumber.setText(response.getData().getModelNo());
				binding.txtserialnumber.setText(response.getData().getSerialNumber());
				binding.txtsoftwareversion.setText(response.getData().getSwVesrion());
				binding.txtappversion.setText("3.0.2");
				binding.txtwebversion.setText("3.3.8.8");

			} catch (Exception e) {
				e.printStackTrace();
				binding.tvNoData.setVisibility(View.VISIBLE);
				binding.llContent.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onFail(String apiName, Throwable error) {
		dismissProgress();
		// On failure the content stays as laid out, and the Singleton handles the error for this
		// screen.
		singleton.handleError(error, AboutActivity.this);
	}
}
