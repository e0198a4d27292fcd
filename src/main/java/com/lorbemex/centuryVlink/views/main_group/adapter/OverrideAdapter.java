package com.lorbemex.centuryVlink.views.main_group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.RowOverrideBinding;
import com.lorbemex.centuryVlink.webservice.bean.response.override.OverrideDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Override tiles of FragmentOverride: the built-in Schedule and All Off tiles, the user's
 * overrides and, while there is room, the "+" tile (the item flagged expanded). The fragment edits
 * modelList directly and notifies the adapter itself.
 */
public class OverrideAdapter extends RecyclerView.Adapter<OverrideAdapter.BindingHolder> {

    public List<OverrideDataItem> modelList = new ArrayList<>();
    /**
     * Set by the fragment when the grid holds six tiles and no "+" tile is shown.
     */
    public boolean isfull;
    /**
     * Position of the highlighted (running) tile, or -1 when none is highlighted. The fragment
     * reads and writes it as the device reports its state.
     */
    public int previousSelectedPos = -1;
    private OnItemClickListener itemClickListener;
    private Context context;

    public OverrideAdapter(Context act, OnItemClickListener listener) {
        itemClickListener = listener;
        context = act;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_override, parent, false);
        return new BindingHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull final BindingHolder holder, int position) {
        OverrideDataItem model = modelList.get(position);
        RowOverrideBinding binding = (RowOverrideBinding) holder.getBinding();

        binding.tvOverrideName.setText(model.getName());

        // Built-in tiles carry their own icon; server overrides come with image 0 and get the
        // default override icon.
        binding.imgoverride.setImageResource(model.getImage() != 0 ? model.getImage() : R.drawable.main_override_default);

        // Speed and duration only mean something for the user's overrides, not for the built-in
        // tiles (positions 0 and 1) or the "+" tile.
        if (position > 1 && !model.isExpanded()) {
            binding.tvOverrideDetail.setVisibility(View.VISIBLE);
            binding.tvOverrideDetail.setText(model.getSpeed() + " RPM / " + model.getDuration() + " Hrs");
        } else {
            binding.tvOverrideDetail.setVisibility(View.GONE);
        }

        // Recycled rows keep the previous item's state, so both states are set here.
        binding.lloverride.setSelected(model.isSelected());
        binding.imgoverride.setColorFilter(ContextCompat.getColor(context, model.isSelected() ? R.color.white : R.color.dark_grey));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && itemClickListener != null)
                    itemClickListener.onItemClick(v, pos);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && itemClickListener != null)
                    itemClickListener.onLongClick(v, pos);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int position);

        void onLongClick(View v, int position);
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
