/*
 * Hosts one account or setup fragment, picked by the MODE extra, in a single container. onCreate
 * builds the shared progress dialog, sets up the toolbar and adds the fragment for the mode. It
 * passes that fragment the mode and, for ForgotPasswd, the extras it needs. Back pops the fragment
 * back stack and, once the stack is empty, leaves according to the mode. All of this happens only
 * while the Singleton's SetupBackEvent is true, which onCreate sets. Activity results are passed
 * to the fragment the Singleton holds.
 */
package com.lorbemex.centuryVlink.views.main_group;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.SubfragmentactivityBinding;
import com.lorbemex.centuryVlink.views.createuser_group.CreateNewUser;
import com.lorbemex.centuryVlink.views.createuser_group.Forgotpassword_emailcheck;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;
import com.lorbemex.centuryVlink.views.setup_group.Tutorial;

public class SubFragmentActivity extends BaseActivity {

	SubfragmentactivityBinding binding;
	Singleton singleton;
	/**
	 * Static so other classes can reach the dialog built in onCreate; each new instance replaces
	 * it.
	 */
	public static ProgressDialog progressDialog;
	String Mode = null;
	public boolean isExist;
	/**
	 * Always opens in ForgotPasswd mode; isExist and email are passed on to the fragment.
	 */
	public static void pushActivity(Activity activity,String forgotpwdmode, boolean isExist,String email) {
		Intent i = new Intent(activity, SubFragmentActivity.class);
		i.putExtra("MODE", "ForgotPasswd");
		i.putExtra("forgotpwdMode", forgotpwdmode);
		i.putExtra("isExist", isExist);
		i.putExtra("email", email);
		activity.startActivity(i);
	}




	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Needs singleton.fragment to be set before any result arrives; the result is not given to
		// the base class.
		singleton.fragment.onActivityResult(requestCode, resultCode, data);
	}


	public void exit() {
		finish();
	}


	@Override
	public void onBackPressed() {
		// While the flag is false, back does nothing at all.
		if (singleton.SetupBackEvent)// check for back press event
		{
			boolean isFragmentPop = false;
			// An exception is only logged; if it comes before isFragmentPop is set, the mode-based
			// exit below still runs.
			try {
				if (getSupportFragmentManager()
						.getBackStackEntryCount() > 0) {
					isFragmentPop = true;
					getSupportFragmentManager().popBackStack();
				}
			} catch (Exception e) {
				singleton.logCat("onBackPressed error " + e.toString());
			}

			if (isFragmentPop == false) {
				// CreateUser and SetupDevice return to LoginActivity before closing, while other
				// modes just close. Each path plays the Singleton's backward transition.
				if (Mode.equals("CreateUser")) {
					startActivity(new Intent(SubFragmentActivity.this, LoginActivity.class));
					exit();
					singleton.moveActibityAnimation(SubFragmentActivity.this, false);

				} else if (Mode.equals("SetupDevice")) {
					startActivity(new Intent(SubFragmentActivity.this, LoginActivity.class));
					exit();
					singleton.moveActibityAnimation(SubFragmentActivity.this, false);

				} else {
					exit();
					singleton.moveActibityAnimation(SubFragmentActivity.this, false);
				}
			}
		}
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// A long press of search is consumed.
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		return super.onKeyLongPress(keyCode, event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A long press of menu is consumed; short presses and other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (event.isLongPress()) {

				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads stored preferences only when the in-memory user id is empty.
		if (singleton.UserId == null) {
			singleton.getPreference();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		singleton = (Singleton) getApplication();
		singleton.SetupBackEvent = true;
		// Any exception here, such as missing extras or a missing MODE, finishes the activity
		// instead of leaving it half built.
		try {
			binding = DataBindingUtil.setContentView(this, R.layout.subfragmentactivity);
			progressDialog = new ProgressDialog(this);
			progressDialog.setTitle("Loading.....");
			progressDialog.setMessage("Please Wait....");
			progressDialog.setIndeterminate(true);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCancelable(false);
			Bundle extras = getIntent().getExtras();
			Mode = extras.getString("MODE");
			// Defaults to false when the extra is absent.
			isExist = extras.getBoolean("isExist", false);
			setSupportActionBar(binding.toolbar.toolbar);

			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			setTitle(getString(R.string.labl_forgot_pass));

			binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});

			FragmentManager fm = getSupportFragmentManager();

			Fragment fragment = fm.findFragmentById(R.id.container_framelayout);

			// On recreation the container already holds the restored fragment, so a second one is
			// not added.
			if (fragment == null) {
				Bundle args = new Bundle();
				// Disconnect (the web page's setNetwork) runs the setup pages in that mode. Any other
				// MODE leaves fragment null. setArguments then throws, and the catch finishes the
				// activity.
				if (Mode.equals("CreateUser")) {
					fragment = new CreateNewUser();
				} else if (Mode.equals("SetupDevice")) {
					fragment = new Tutorial();
				} else if (Mode.equals("AddDevice") || Mode.equals("Disconnect")) {
					fragment = new Tutorial();
				} else if (Mode.equals("ForgotPasswd")) {
					fragment = new Forgotpassword_emailcheck();
					args.putString("forgotpwdMode", extras.getString("forgotpwdMode"));
					args.putString("email", extras.getString("email"));
					args.putBoolean("isExist", isExist);
				}
				// Every mode's fragment gets the mode as SetupMode.
				args.putString("SetupMode", Mode);
				fragment.setArguments(args);
				fm.beginTransaction().addToBackStack(null);
				fm.beginTransaction().add(R.id.container_framelayout, fragment).commit();
				// Runs the commit at once so the fragment is attached before onCreate returns.
				getSupportFragmentManager().executePendingTransactions();
			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

}
