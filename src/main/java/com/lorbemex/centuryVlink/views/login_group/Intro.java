/*
 * Splash screen that clears notifications, loads preferences, saves a device id, then checks five
 * runtime permissions through EasyPermissions. If all of them are held, a one-second
 * CountDownTimer opens LoginActivity in SetupDevice mode and closes the splash. Otherwise the
 * system prompt is shown, and EasyPermissions either runs methodRequiresPermission again once all
 * are granted or calls onPermissionsDenied, which closes the screen. The timer is static so
 * onDestroy can cancel it. Back and key presses are swallowed so the user cannot leave while
 * waiting.
 */
package com.lorbemex.centuryVlink.views.login_group;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.Helper;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class Intro extends BaseActivity implements EasyPermissions.PermissionCallbacks{
	/**
	 * Request code that links the permission result back to methodRequiresPermission through its
	 * AfterPermissionGranted annotation.
	 */
	private static final int RC_READ_PHONE_STATE = 100;
	Singleton singleton;
	/**
	 * Static, so the pending launch can be cancelled from onDestroy; each new splash replaces it.
	 */
	public static CountDownTimer intro_CountDown;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A splash destroyed before its second is up (e.g. on rotation) opens no sign-in screen.
		if (intro_CountDown != null) {
			intro_CountDown.cancel();
		}
		System.gc();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Passing null instead of the saved state means nothing saved earlier is restored when the
		// splash is recreated.
		super.onCreate(null);
		setContentView(R.layout.activity_splash);
		changeStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_login));

		singleton = (Singleton) getApplication();

		//cancel all the notifications on app open
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

		singleton.preferenceSetting();

		// Built once per process as the secure Android id prefixed with 0000_, then saved to
		// preferences on every launch.
		if (Helper.DeviceId == null) {
			Helper.DeviceId = "0000_" + Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		}
		singleton.setPreference("DeviceId", Helper.DeviceId);
		singleton.getPreference();

		singleton.getPortraitSize();

		methodRequiresPermission();


	}

	// Final Read Permissions
	@AfterPermissionGranted(RC_READ_PHONE_STATE)
	@SuppressLint("MissingPermission")
	private void methodRequiresPermission() {
		String[] perms = {
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.CAMERA
		};

		if(EasyPermissions.hasPermissions(this, perms)) {
			// Fires once after 1000 ms, and onTick has nothing to do. onFinish starts login,
			// finishes the splash and then sets the slide transition used for that switch.
			intro_CountDown = new CountDownTimer(1000, 1000) {
				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					Intent intent = new Intent(Intro.this, LoginActivity.class);
					intent.putExtra("MODE" , "SetupDevice");
					intent.putExtra("ActionBar", true);
					startActivity(intent);
					finish();
					overridePendingTransition(R.anim.slide_left_in,R.anim.slide_left_out);
				}
			}.start();

		} else {
			// Shows the rationale and asks for the missing permissions; the answer comes back
			// through onRequestPermissionsResult.
			EasyPermissions.requestPermissions(this,
					getString(R.string.rationale_read_phone_state),
					RC_READ_PHONE_STATE, perms);
		}
	}

	@Override
	public void onRequestPermissionsResult (int requestCode,
											@NonNull String[] permissions,
											@NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the result to EasyPermissions, which calls onPermissionsGranted or
		// onPermissionsDenied. Once every permission in the request is granted, it also calls
		// methodRequiresPermission again to start the timer.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	/**
	 * Left empty because the annotated methodRequiresPermission already continues the flow after a
	 * full grant.
	 */
	@SuppressLint("MissingPermission")
	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
	}

	public void createPushId(){
		Thread objThread = new Thread(new Runnable() {
			public void run() {
			}
		});
		objThread.setDaemon(true);
		objThread.start();
	}

	/**
	 * EasyPermissions calls this when any requested permission is refused, even if others were
	 * granted, so a partial grant also closes the splash without opening login.
	 */
	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		/**User denied a permission, so the app is closed.*/
		Intro.this.finish();
	}

	@Override
	public void onBackPressed() {
	}

	/**
	 * Reports every key as handled, so none reaches the default handling; together with the empty
	 * onBackPressed, keys cannot leave the splash.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}


}
