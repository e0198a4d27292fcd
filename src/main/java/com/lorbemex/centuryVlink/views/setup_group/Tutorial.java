/*
 * Tutorial page of the setup flow. It reads "SetupMode" from its arguments and lets the user
 * either continue to InstallationGuideActivity or skip to WirelessConnectionMethod, passing the
 * mode along as an extra. While it is showing, it sets singleton.SetupBackEvent to true.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;

public class Tutorial extends Fragment implements View.OnClickListener {
    View view;
    Singleton singleton;
    //ActionBar
    LinearLayout actionbarbg;
    TextView actionbar_title;
    ImageView actionbar_back;
    String Mode = null;


    /**
     * Shows the back arrow and routes it to onClick, whose actionbar_back branch presses Back. The
     * title comes from tutorial_0.
     */
    public void actionbarSetting() {
        getActivity().invalidateOptionsMenu();
        ActionBar actionBar = singleton.setActionBar(getActivity(), false);
        actionbarbg = actionBar.getCustomView().findViewById(R.id.actionbar_layout);
        actionbar_title = actionBar.getCustomView().findViewById(R.id.actionbar_title);
        actionbar_back = actionBar.getCustomView().findViewById(R.id.actionbar_back);
        actionbar_back.setVisibility(View.VISIBLE);
        actionbar_back.setOnClickListener(this);
        singleton.setActionBarbgColor(actionbarbg);
        singleton.setActionBarTextOption(actionbar_title, getResources().getString(R.string.tutorial_0));
        actionBar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        singleton.SetupBackEvent = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tutorial, container, false);
        singleton = (Singleton) getActivity().getApplication();

        TextView tutorial_continue = view.findViewById(R.id.tutorial_continue);
        TextView tutorial_skip = view.findViewById(R.id.tutorial_skip);
        tutorial_continue.setOnClickListener(this);
        tutorial_skip.setOnClickListener(this);

        Bundle bundle = this.getArguments();
        // The fragment must be created with an arguments Bundle. Mode is null if the key is
        // absent, and it is forwarded as null.
        Mode = bundle.getString("SetupMode");

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The mode is forwarded under the same key the setup screens read, "SetupMode". Continue
        // opens the installation guide; Skip passes over it, as the guide's own Skip does. Both
        // are activities, so Back returns to this page.
        if (id == R.id.tutorial_continue) {
            startActivity(new Intent(getActivity(), InstallationGuideActivity.class).putExtra("SetupMode", Mode));
        } else if (id == R.id.tutorial_skip) {
            startActivity(new Intent(getActivity(), WirelessConnectionMethod.class).putExtra("SetupMode", Mode));
        } else if (id == R.id.actionbar_back) {
            getActivity().onBackPressed();
        }
    }
}
