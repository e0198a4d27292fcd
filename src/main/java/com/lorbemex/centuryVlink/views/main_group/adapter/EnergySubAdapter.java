/*
 * Lists one month per row with its kWh, its cost and a progress bar showing that month's share of
 * a total supplied by the owner. setmoduleList replaces the list and redraws. onBindViewHolder
 * computes the cost as rate times kWh and divides it by the public totalValue, so the caller sets
 * totalValue, the cost sum the bars are measured against, before rows are bound. Row taps go to
 * the listener with the bound position.
 */
package com.lorbemex.centuryVlink.views.main_group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.RowEnergyBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.OnItemClickListener;
import com.lorbemex.centuryVlink.webservice.bean.response.Energy.PowerMonthListItem;

import java.util.ArrayList;
import java.util.List;

public class EnergySubAdapter extends RecyclerView.Adapter<EnergySubAdapter.BindingHolder> {
    public List<PowerMonthListItem> modelList = new ArrayList<>();
    int height, width;
    private OnItemClickListener itemClickListener;
    private Context context;
    /**
     * Denominator for every progress bar; it is not computed from modelList, so it has to come
     * from the same rate and month data for the bars to add up to about 100.
     */
    public double totalValue;
    /**
     * Package-visible multiplier applied to each month's kWh; as a double field it holds 0.0 until
     * assigned.
     */
    double rate;

    public EnergySubAdapter(Context act, OnItemClickListener listener) {
        itemClickListener = listener;
        context = act;
        height = Helper.getHeight(act);
        width = Helper.getwidth(act);
    }

    public void setmoduleList(List<PowerMonthListItem> originalModels) {
        this.modelList = originalModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override

    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_energy, parent, false);
        return new BindingHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, final int position) {

        PowerMonthListItem model = modelList.get(position);
        RowEnergyBinding binding = (RowEnergyBinding) holder.getBinding();
        binding.txtmonth.setText(model.getMonthName());

        // Any exception, including a NumberFormatException from non-numeric kWh, is printed and
        // binding continues, so the row keeps its month name and any text set before the failure.
        try {
            binding.tztkwhvalue.setText(String.format(context.getString(R.string.labl_kwh), model.getKwh()));
            if (!TextUtils.isEmpty(model.getKwh())) {
                // Example: rate 0.99 and kWh "200" give 198.0, shown as "$198.00"; with a
                // totalValue of 396 the bar gets (int) 50.0 = 50.
                double value = rate * Double.parseDouble(model.getKwh());
                binding.txtratevalue.setText("$" + String.format("%.2f", value));

                AndroidLog.e("totalValue", "=" + totalValue + " ,value = " + value);
                // The int cast truncates. A totalValue of 0 turns a zero cost into 0/0 = NaN,
                // which casts to 0, and a positive cost into Infinity, which casts to
                // Integer.MAX_VALUE; the ProgressBar clamps that to its max.
                int per = (int) ((value / totalValue) * 100);
                binding.progressBar.setProgress(per);
            } else {
                binding.progressBar.setProgress(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position, v);
            }
        });
        holder.itemView.requestLayout();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

    }
}
