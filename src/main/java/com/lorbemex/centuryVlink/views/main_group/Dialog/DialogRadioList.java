/*
 * Full-screen dialog that shows a list through PopupRadioListAdapter under a title that doubles as
 * its close button. The caller registers a RadioListListener first. init, run from onCreateView,
 * wires the list and then calls onViewLoaded, the point from which setdata can fill the list and
 * title. Item clicks go from the adapter straight to the same listener.
 */
package com.lorbemex.centuryVlink.views.main_group.Dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.PopupListBinding;
import com.lorbemex.centuryVlink.util_group.pojo.DrawerItemBean;
import com.lorbemex.centuryVlink.views.main_group.adapter.PopupRadioListAdapter;

import java.util.List;

public class DialogRadioList extends DialogFragment {

    private PopupListBinding binding;
    private PopupRadioListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private RadioListListener radioListListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_list, container, false);
        View view = binding.getRoot();
        Drawable image = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_close_black_24dp);
        // Puts the close icon at the end of the title, with the end side following layout
        // direction; tapping the title dismisses the dialog.
        binding.tvtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,image,null);
        init();
        return view;
    }

    public void init() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvlist.setLayoutManager(linearLayoutManager);
        adapter = new PopupRadioListAdapter(getActivity(), new PopupRadioListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clicks made while no listener is set are dropped.
                if (radioListListener != null) {
                    radioListListener.onItemClick(v, position);
                }
            }
        });
        binding.rvlist.setAdapter(adapter);
        binding.tvtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Fires only if the listener was set before the view was created; setdata needs the
        // binding and adapter, which exist only from here on.
        if (radioListListener != null) {
            radioListListener.onViewLoaded();
        }
    }

    public void setdata(List<DrawerItemBean> moduleList,String Title) {
        adapter.setmoduleList(moduleList);
        binding.tvtitle.setText(Title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume, when the dialog window exists, to stretch it over the whole screen in
        // both directions.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Must be called before the dialog's view is created, or onViewLoaded is missed.
     */
    public void setOnItemClickListener(RadioListListener listener) {
        radioListListener = listener;
    }


    public interface RadioListListener {

        void onItemClick(View v, int position);

        void onViewLoaded();
    }
}
