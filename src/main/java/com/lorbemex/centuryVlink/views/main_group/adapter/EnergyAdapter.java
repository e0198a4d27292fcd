/*
 * Shows yearly energy-cost cards: each YearKWHListItem becomes a row with its year, a total cost
 * and a nested list of month rows inflated by hand into lllist. setmoduleList replaces the data
 * and redraws all rows. onBindViewHolder sets the year and calls addMonthView, which first totals
 * the year's kWh and then builds one month row per entry, whose progress bar shows that month's
 * share of the yearly cost. Taps on a year card go to the listener with the row position.
 */
package com.lorbemex.centuryVlink.views.main_group.adapter;

import android.app.Activity;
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
import com.lorbemex.centuryVlink.databinding.RowEnergyMainBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.OnItemClickListener;
import com.lorbemex.centuryVlink.webservice.bean.response.Energy.PowerMonthListItem;
import com.lorbemex.centuryVlink.webservice.bean.response.Energy.YearKWHListItem;

import java.util.ArrayList;
import java.util.List;

public class EnergyAdapter extends RecyclerView.Adapter<EnergyAdapter.BindingHolder> {
    public List<YearKWHListItem> modelList = new ArrayList<>();
    int height, width;
    /**
     * rate is the multiplier applied to kWh for both the yearly total and each month's cost; with
     * 0.99, 100 kWh is shown as $99.00.
     */
    public double rate = 0.99, oldrate = 0.05;
    private OnItemClickListener itemClickListener;
    private Context context;

    public EnergyAdapter(Context act, OnItemClickListener listener) {
        itemClickListener = listener;
        context = act;
        height = Helper.getHeight(act);
        width = Helper.getwidth(act);
    }

    public void setmoduleList(List<YearKWHListItem> originalModels) {
        this.modelList = originalModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override

    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_energy_main, parent, false);
        return new BindingHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, final int position) {

        YearKWHListItem model = modelList.get(position);
        RowEnergyMainBinding binding = (RowEnergyMainBinding) holder.getBinding();
        binding.txtyear.setText(model.getYear());
        addMonthView(binding, model);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position, v);
            }
        });
        // Asks for a re-measure because the number of month rows, and so the card's height, can
        // differ from the year previously bound to this holder.
        holder.itemView.requestLayout();
    }

    public void addMonthView(RowEnergyMainBinding binding, YearKWHListItem year) {
        // Clears month rows left by a previously bound year, since the card is recycled and month
        // rows are appended below.
        binding.lllist.removeAllViews();
        double total = 0;
        // The first pass sums the year's kWh, whole or decimal, so each month bar can show its
        // share. Blank kWh strings are skipped. A non-numeric one throws NumberFormatException,
        // because this loop is outside the try.
        for (int i = 0; i < year.getPowerMonthList().size(); i++) {
            PowerMonthListItem month = year.getPowerMonthList().get(i);
            if (!TextUtils.isEmpty(month.getKwh()))
                total = total + Double.parseDouble(month.getKwh());
        }
        // Example: months of 100 and 300 kWh give a total of 400, shown as "$396.00" with rate
        // 0.99.
        double totalValue = total * rate;
        binding.txttotal.setText("$" + String.format("%.2f", totalValue));

        for (int i = 0; i < year.getPowerMonthList().size(); i++) {
            PowerMonthListItem month = year.getPowerMonthList().get(i);
            // Casting context to Activity requires the adapter to be built with an Activity; this
            // line is outside the try, so any other Context throws ClassCastException here.
            RowEnergyBinding monthBinding = DataBindingUtil.inflate(((Activity) context).getLayoutInflater(), R.layout.row_energy, null, false);

            monthBinding.txtmonth.setText(month.getMonthName());

            // A failure while filling a month row is printed and the loop goes on, and the row is
            // still added with whatever fields were set before the failure.
            try {
                monthBinding.tztkwhvalue.setText(String.format(context.getString(R.string.labl_kwh), month.getKwh()));
                if (!TextUtils.isEmpty(month.getKwh())) {
                    double monthCost = rate * Double.parseDouble(month.getKwh());
                    monthBinding.txtratevalue.setText("$" + String.format("%.2f", monthCost));

                    AndroidLog.e("totalValue", "=" + totalValue + " ,value = " + monthCost);
                    // Continuing the example, the 100 kWh month costs 99.0 and gets (99/396)*100 =
                    // 25. The int cast truncates, so a share of 24.9 shows as 24. If every month
                    // is "0", totalValue is 0 and 0/0 is NaN, which the cast turns into 0.
                    monthBinding.progressBar.setProgress((int) ((monthCost / totalValue) * 100));
                } else {
                    monthBinding.progressBar.setProgress(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.lllist.addView(monthBinding.getRoot());
            // Giving the month row a click listener makes it clickable, so taps on it are consumed
            // and do not reach the year card's listener; the year listener fires only for taps
            // outside the month rows.
            monthBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Month rows consume clicks without action
                }
            });
        }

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
