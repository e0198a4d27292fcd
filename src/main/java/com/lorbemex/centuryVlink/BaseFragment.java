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

    private ProgressDialog mlogin_Progress;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context.getApplicationContext() instanceof Singleton) {
            singleton = (Singleton) context.getApplicationContext();
        } else {
            singleton = Singleton.singleton;
        }
        mlogin_Progress = new ProgressDialog(context);
    }

    /**
     * Show Progress Dialog
     */
    public void showProgressDialog() {
        try {
            if (mlogin_Progress == null && getActivity() != null) {
                mlogin_Progress = new ProgressDialog(getActivity());
            }
            if (mlogin_Progress != null && !mlogin_Progress.isShowing()) {
                mlogin_Progress.setTitle(getString(R.string.labl_loading));
                mlogin_Progress.setMessage(getString(R.string.labl_wait));
                mlogin_Progress.setIndeterminate(true);
                mlogin_Progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mlogin_Progress.setCancelable(false);
                mlogin_Progress.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismiss Progress Dialog
     */
    public void dismissProgress() {
        try {
            if (mlogin_Progress != null && mlogin_Progress.isShowing()) {
                mlogin_Progress.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        dismissProgress();
        super.onDetach();
    }
}
