/*
 * Shows a static general-information screen: it inflates its layout through data binding, sets the
 * toolbar and title, and maps toolbar navigation to back.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivitygeneralBinding;

public class GeneralActivity extends BaseActivity {

    private ActivitygeneralBinding binding;

    /**
     * Plain start with no extras and no result expected.
     */
    public static void pushActivity(Activity activity){
        activity.startActivity(new Intent(activity, GeneralActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.
                setContentView(GeneralActivity.this, R.layout.activitygeneral);
        setUpToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.labl_general));
        // Routes the toolbar's up arrow through onBackPressed so it behaves like the system back
        // button.
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }
}
