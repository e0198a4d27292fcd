/*
 * Fragment that reads the sign-up values RECEIVE_NEWS, CUSER_ID and PASSWD from its arguments in
 * onCreateView and keeps them in fields until a button is clicked. The agree button hands the same
 * three values, under the same keys, to an InputCrudentials fragment. Cancel goes back to
 * LoginActivity, and the details link opens the Terms activity on top.
 */
package com.lorbemex.centuryVlink.views.createuser_group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;

/*
기능 : 약관화면 설정
처리사항
1. [확인]-->[어이니언트정보] 화면으로 이동처리
2. [취소]-->[종료] 하기
 */
public class AgreeToTerms extends Fragment implements View.OnClickListener {
    Singleton singleton;
    boolean RECEIVE_NEWS = false;
    String USER_ID = null;
    String PWD = null;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.agreetoterms, container, false);
        singleton = (Singleton) getActivity().getApplication();
        TextView agreetoterms_iagree = view.findViewById(R.id.agreetoterms_iagree);
        TextView agreetoterms_no = view.findViewById(R.id.agreetoterms_cancel);
        TextView agreetoterms_details = view.findViewById(R.id.agreetoterms_details);

        agreetoterms_iagree.setOnClickListener(this);
        agreetoterms_no.setOnClickListener(this);
        agreetoterms_details.setOnClickListener(this);

        // Any exception here, such as getArguments() returning null, resets all three values to
        // defaults, and those defaults are empty strings rather than the null of the field
        // initializers. A bundle that exists but lacks a key gives false or null without throwing.
        try {
            RECEIVE_NEWS = getArguments().getBoolean("RECEIVE_NEWS");
            USER_ID = getArguments().getString("CUSER_ID");
            PWD = getArguments().getString("PASSWD");
        } catch (Exception e) {
            RECEIVE_NEWS = false;
            USER_ID = "";
            PWD = "";
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Builds InputCrudentials from the stored values, slides it in and adds it to the back
            // stack so Back returns to this screen. executePendingTransactions applies the
            // replacement at once instead of on a later pass.
            case R.id.agreetoterms_iagree:
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                Fragment fragment = new InputCrudentials();
                Bundle args = new Bundle();
                args.putBoolean("RECEIVE_NEWS", RECEIVE_NEWS);
                args.putString("CUSER_ID", USER_ID);
                args.putString("PASSWD", PWD);
                fragment.setArguments(args);
                ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out);
                ft.replace(R.id.container_framelayout, fragment);
                ft.addToBackStack(null);
                ft.commit();
                getFragmentManager().executePendingTransactions();
                break;
            // Finishing the host activity after starting LoginActivity takes this whole sign-up
            // activity off the task.
            case R.id.agreetoterms_cancel:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                break;
            // Terms opens as a separate activity and nothing is finished, so closing it comes back
            // here.
            case R.id.agreetoterms_details:
                startActivity(new Intent(getActivity(), Terms.class));
                break;
        }
    }
}
