/*
 * Shows a caller-supplied list of DrawerItemBean rows, each with a radio button whose checked
 * state comes from the bean's selected flag. The adapter holds no selection index of its own: a
 * tap rewrites the flag on every bean so that only the tapped one is selected, redraws all rows,
 * and then reports the position. Because the list is the caller's own, the caller reads the new
 * selection straight from its beans.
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
import com.lorbemex.centuryVlink.databinding.RowPopupRadioBinding;
import com.lorbemex.centuryVlink.util_group.pojo.DrawerItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice rows of DialogRadioList: each row shows an item's name with a radio mark that is
 * checked for the selected item.
 */
public class PopupRadioListAdapter extends RecyclerView.Adapter<PopupRadioListAdapter.BindingHolder> {

    private List<DrawerItemBean> modelList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private Context context;

    public PopupRadioListAdapter(Context act, OnItemClickListener listener) {
        itemClickListener = listener;
        context = act;
    }

    /**
     * Keeps the caller's list instead of copying it, so the tap loop below changes the caller's
     * items. A null list is allowed here; getItemCount then reports zero rows.
     */
    public void setmoduleList(List<DrawerItemBean> originalModels) {
        this.modelList = originalModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_popup_radio, parent, false);
        return new BindingHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull final BindingHolder holder, int position) {
        DrawerItemBean model = modelList.get(position);
        RowPopupRadioBinding binding = (RowPopupRadioBinding) holder.getBinding();
        binding.tvName.setText(model.getName());
        // Set on every bind because a recycled row still shows the check state of the item it held
        // before.
        binding.rbSelect.setChecked(model.isSelected());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live adapter position is read at tap time, because the position captured at
                // bind time can be out of date once the list changes; NO_POSITION, which comes
                // during a pending layout, is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION)
                    return;
                // Only one row stays checked: the tapped one.
                for (int i = 0; i < modelList.size(); i++) {
                    modelList.get(i).setSelected(i == pos);
                }
                // A full refresh is needed because the row that was checked before may be anywhere
                // in the list. For example, tapping row 2 while row 0 was checked must redraw both
                // rows.
                notifyDataSetChanged();
                // The listener runs after the flags are updated, so it already sees the new
                // selection.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int position);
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
