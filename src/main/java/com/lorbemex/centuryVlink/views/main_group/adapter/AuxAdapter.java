/*
 * Shows auxiliary-load setup entries in a RecyclerView, one row per entry from the setup response.
 * The owner passes a list to setAuxData, which replaces the backing list and redraws every row.
 * onBindViewHolder then picks a schedule or speed layout for each entry and forwards row taps,
 * with their position, to the listener given at construction.
 */
package com.lorbemex.centuryVlink.views.main_group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.RowAuxLoadSetupBinding;
import com.lorbemex.centuryVlink.util_group.OnItemClickListener;
import com.lorbemex.centuryVlink.webservice.bean.response.setup.SetUpResponseBean;

import java.util.ArrayList;
import java.util.List;

public class AuxAdapter extends RecyclerView.Adapter<AuxAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private OnItemClickListener clickListener;
    /**
     * Starts empty so getItemCount returns 0 before setAuxData is called; setAuxData keeps the
     * caller's list reference itself, so later edits to that list show only after another notify.
     */
    private List<SetUpResponseBean.AuxiliaryEntity> auxData = new ArrayList<>();
    private Context context;


    public AuxAdapter(Context context, OnItemClickListener clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }


    public void setAuxData(List<SetUpResponseBean.AuxiliaryEntity> data) {
        this.auxData = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.row_aux_load_setup, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RowAuxLoadSetupBinding binding = (RowAuxLoadSetupBinding) holder.getBinding();

        // Mode 0 selects the schedule layout, and any other value, e.g. 1, takes the speed branch.
        // Both branches set visibility explicitly because recycled rows keep whatever a previous
        // entry left, so dropping the VISIBLE calls would leave the speed rows hidden after
        // scrolling.
        if(auxData.get(position).getAuxMode() == 0){
            binding.tvAuxMode.setText(context.getString(R.string.labl_schedule));
            binding.llAuxSpeed.setVisibility(View.GONE);
            binding.llAuxMaxRuntime.setVisibility(View.GONE);
        }
        else{
            binding.tvAuxMode.setText(context.getString(R.string.labl_speed));
            binding.llAuxSpeed.setVisibility(View.VISIBLE);
            binding.llAuxMaxRuntime.setVisibility(View.VISIBLE);
            // Numbers are joined to fixed units, e.g. a max runtime of 4 and a speed of 1500 give
            // "4 HRS" and "1500 RPM"; in schedule mode these text views keep old values but stay
            // hidden.
            binding.tvAuxRunTime.setText(auxData.get(position).getMaxRunTime() + " HRS");
            binding.tvAuxSpeed.setText(auxData.get(position).getSpeed() + " RPM");
        }
        // A null, empty or whitespace-only name such as "  " falls back to the "Aux Load" label.
        if(auxData.get(position).getAuxName()!=null && auxData.get(position).getAuxName().trim().length() > 0){
            binding.tvAux.setText(auxData.get(position).getAuxName());
        }
        else{
            binding.tvAux.setText("Aux Load");
        }

        // The lambda captures the position at bind time and is reassigned on each bind, so a
        // recycled row reports the entry it currently shows.
        binding.llAuxLoad.setOnClickListener(view -> clickListener.onItemClick(position, view));
    }

    @Override
    public int getItemCount() {
        return auxData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

    }
}
