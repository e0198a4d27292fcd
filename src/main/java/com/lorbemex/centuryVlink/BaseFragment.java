/*
 * Gives each fragment that extends it the application Singleton and one shared, blocking spinner
 * dialog. onAttach looks up the Singleton and builds the dialog from the attaching context.
 * showProgressDialog and dismissProgress then work on that same dialog, and onDetach dismisses it
 * so it does not outlive the fragment's host.
 */
package com.lorbemex.centuryVlink;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorbemex.centuryVlink.app.Singleton;

/**
 * Base Fragment for the main screen's fragments: the application Singleton and the same
 * progress dialog as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    /** Set when the fragment is attached; null before that. */
    public Singleton singleton;

    /**
     * A new dialog is built on every attach; showProgressDialog only rebuilds it when it is still
     * null.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the application object is not a Singleton, the static Singleton.singleton is used
        // instead, so the field can still be null if that static was never set.
        if (context.getApplicationContext() instanceof Singleton) {
            singleton = (Singleton) context.getApplicationContext();
        } else {
            singleton = Singleton.singleton;
        }
        progressDialog = new ProgressDialog(context);
    }

    /**
     * Show Progress Dialog
     */
    public void showProgressDialog() {
        try {
            // The dialog is null only when this runs before any attach; if there is no activity
            // yet either, nothing is shown.
            if (progressDialog == null && getActivity() != null) {
                progressDialog = new ProgressDialog(getActivity());
            }
            // Skipping a dialog that is already showing makes repeated calls harmless: a second
            // call neither restarts it nor stacks another.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.setTitle(getString(R.string.labl_loading));
                progressDialog.setMessage(getString(R.string.labl_wait));
                progressDialog.setIndeterminate(true);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Back and outside touches cannot close it, so every show needs a matching
                // dismissProgress.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            // getString throws IllegalStateException once the fragment is detached, and show can
            // fail if the window is gone; both are only logged here.
            e.printStackTrace();
        }
    }

    /**
     * Dismiss Progress Dialog
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        // Dismissing before super.onDetach keeps the dialog from holding a window after its host
        // activity goes away.
        dismissProgress();
        super.onDetach();
    }
}
