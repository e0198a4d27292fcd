/*
 * Binds reminder DataItems to row_reminders rows, showing each item's text and its interval as a
 * plural-aware count of days. The list passed to setData is shown as given. Taps are sent by their
 * current adapter position to a listener that can be set at any time after construction.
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
import com.lorbemex.centuryVlink.databinding.RowRemindersBinding;
import com.lorbemex.centuryVlink.util_group.OnItemClickListener;
import com.lorbemex.centuryVlink.webservice.bean.response.reminder.DataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reminder rows: the reminder text ("Remind me to … every ") followed by its interval in days. A
 * tap on a row goes to the listener, which lets the user pick a new interval.
 */
public class RemindersAdapter extends RecyclerView.Adapter<RemindersAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private OnItemClickListener clickListener;
    private List<DataItem> reminders = new ArrayList<>();
    private Context context;

    public RemindersAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Taps that arrive before a listener is set, or while it is null, are dropped.
     */
    public void setListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Keeps the caller's list itself, so later changes to its items show after
     * notifyDataSetChanged.
     */
    public void setData(List<DataItem> data) {
        this.reminders = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.row_reminders, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        RowRemindersBinding binding = (RowRemindersBinding) holder.getBinding();
        DataItem item = reminders.get(position);
        binding.tvReminderText.setText(item.getText());
        // The interval is passed twice: once as the quantity that picks the plural form and once
        // as the format argument. For example, 1 and 7 can choose different forms in the locale,
        // and each shows its own number.
        binding.tvInterval.setText(context.getResources().getQuantityString(R.plurals.main_reminder_days, item.getInterval(), item.getInterval()));

        holder.itemView.setOnClickListener(view -> {
            // The position is read when the tap happens, not the one captured at bind time, so a
            // row that has moved reports where it is now; NO_POSITION is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && clickListener != null)
                clickListener.onItemClick(pos, view);
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as empty instead of failing.
        return reminders == null ? 0 : reminders.size();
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
