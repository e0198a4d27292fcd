/*
 * Dialog that offers two routes to password recovery, plus cancel. Each route starts
 * SubFragmentActivity with MODE "ForgotPasswd", no action bar and a forgotpwdMode of "newpassword"
 * or "reset", then dismisses itself. Cancel only dismisses.
 */
package com.lorbemex.centuryVlink.views.createuser_group;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.ForgotpasswordBinding;
import com.lorbemex.centuryVlink.views.main_group.SubFragmentActivity;

public class ForgotPassword extends DialogFragment implements View.OnClickListener{
    ForgotpasswordBinding binding;
    Singleton singleton;

    /**
     * Shows the dialog on the activity's support fragment manager under the tag "dialog", with an
     * empty argument bundle.
     */
    public static void showForgorPasswordDialog(AppCompatActivity context)
    {
        ForgotPassword dialog = new ForgotPassword();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        dialog.show(context.getSupportFragmentManager(),"dialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //초기화처리
        binding = DataBindingUtil.inflate(inflater,R.layout.forgotpassword,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is non-null here because the fragment is shown as a dialog. The transparent
        // window background leaves only what the inflated layout draws visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        //클릭이벤트 설정
        binding.forgotpasswordQuestion.setOnClickListener(this::onClick);
        binding.forgotpasswordReset.setOnClickListener(this::onClick);
        binding.forgotpasswordCancel.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // The intent is built before the switch so both launching cases share the same extras; the
        // cancel case leaves it unused.
        Intent intent = new Intent(getActivity(), SubFragmentActivity.class);
        intent.putExtra("MODE", "ForgotPasswd");
        intent.putExtra("ActionBar",false);
        switch(v.getId())
        {
            case R.id.forgotpassword_question:
                // Forgotpassword_emailcheck compares forgotpwdMode only with "reset", so
                // "newpassword", like any other value, selects its security-question path.
                intent.putExtra("forgotpwdMode", "newpassword");
                startActivity(intent);
                dismiss();
                break;
            case R.id.forgotpassword_cancel:
            {
                dismiss();
                break;
            }
            case R.id.forgotpassword_reset:
            {
                intent.putExtra("forgotpwdMode", "reset");
                startActivity(intent);
                dismiss();
                break;
            }
        }
    }
}
