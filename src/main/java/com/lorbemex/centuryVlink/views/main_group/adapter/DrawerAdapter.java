/*
 * Renders the navigation drawer menu: each DrawerItemBean gives a title and an icon, and a
 * selected item gets a highlighted background and white text. The owner supplies items through
 * setItemList and a click listener through the constructor or setOnItemClickListener. Each row tap
 * reports the holder's adapter position with a null view.
 */
package com.lorbemex.centuryVlink.views.main_group.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.util_group.OnItemClickListener;
import com.lorbemex.centuryVlink.util_group.pojo.DrawerItemBean;

import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.CustomViewHolder> {

    private List<DrawerItemBean> itemList;
    private Activity activity;
    private OnItemClickListener onItemClickListener;

    public DrawerAdapter(Activity activity, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the reference and makes no notify call, so the caller must refresh the adapter,
     * for example after changing which item is selected, before rows redraw.
     */
    public void setItemList(List<DrawerItemBean> itemList) {
        this.itemList = itemList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_drawer_menu, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        DrawerItemBean bean = itemList.get(position);

        holder.drawer_title.setText(bean.getName());
        holder.drawer_icon.setImageResource(bean.getImage());

        // Both branches set background and text color because holders are reused, and a row that
        // was once selected would otherwise keep the highlight.
        if (bean.isSelected()) {
            holder.drawer_title.setTextColor(activity.getResources().getColor(R.color.white));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.sidemenu_list_item_color));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            holder.drawer_title.setTextColor(activity.getResources().getColor(R.color.text_color_light));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setItemList is called, counts as zero rows instead of throwing.
        return (null != itemList ? itemList.size() : 0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView drawer_icon;
        private TextView drawer_title;

        public CustomViewHolder(View view) {
            super(view);
            this.drawer_icon = view.findViewById(R.id.drawer_icon);
            this.drawer_title = view.findViewById(R.id.drawer_title);
            // The listener field is read at tap time, so a listener swapped in later through
            // setOnItemClickListener also applies to rows already created. getAdapterPosition can
            // be RecyclerView.NO_POSITION (-1) while a row is being removed, and that value is
            // passed on unchanged.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(getAdapterPosition(), null);
                }
            });
        }
    }
}
