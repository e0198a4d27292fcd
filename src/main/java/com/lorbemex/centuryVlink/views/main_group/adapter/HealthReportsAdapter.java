/*
 * Each position is drawn either as a report row or as an indeterminate progress row, chosen by
 * whether its list entry is null. setRecyclerView attaches a scroll listener that calls onLoadMore
 * once and then sets isLoading; the caller must call setLoaded after handling the page, or no
 * later page is ever requested. Report dates are parsed as UTC and re-formatted through
 * DateFormatter with the time zone and daylight setting held on Singleton.
 */
package com.lorbemex.centuryVlink.views.main_group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.RowHealthReportBinding;
import com.lorbemex.centuryVlink.util_group.DateFormatter;
import com.lorbemex.centuryVlink.util_group.OnItemClickListener;
import com.lorbemex.centuryVlink.util_group.OnLoadMoreListener;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthReportResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Paged list of health reports, one dated row per report. Rows come from setListHealths, a null
 * entry is drawn as the loading row, and more pages are requested through OnLoadMoreListener as
 * the user scrolls. A tap on a report goes to the OnItemClickListener.
 */
public class HealthReportsAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any value
     * other than VIEW_ITEM builds a progress row.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private List<HealthReportResponse.DeviceHealthsEntity> healths = new ArrayList<>();
    /**
     * Shared parser for the server's dates; its zone is set to UTC before each parse, so
     * "2019-04-08T11:30:17" is read as 11:30 UTC.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener clickListener;

    /**
     * True from the moment onLoadMore fires until the caller calls setLoaded.
     */
    private boolean isLoading;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * With 10 items, a load fires once the last visible position reaches 9, because 10 <= 9 + 1.
     */
    private int visibleThreshold = 1;

    public HealthReportsAdapter(Context context, OnItemClickListener clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // The RecyclerView must already have a LinearLayoutManager when this is called, because
        // the cast here and the position queries on each scroll rely on it.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        recyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView,
                                           int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        int totalItemCount = linearLayoutManager
                                .getItemCount();
                        int lastVisibleItem = linearLayoutManager
                                .findLastVisibleItemPosition();

                        // Fires once the last item comes into view; isLoading then blocks repeat
                        // calls until setLoaded.
                        if (!isLoading
                                && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (mOnLoadMoreListener != null) {
                                mOnLoadMoreListener.onLoadMore();
                            }
                            // Set even when no listener is registered, so scroll-triggered loads
                            // stay blocked until setLoaded.
                            isLoading = true;
                        }
                    }
                });
    }

    public void setmOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Keeps the caller's list itself; the caller appends pages and the loading row to it.
     */
    public void setListHealths(List<HealthReportResponse.DeviceHealthsEntity> listHealths) {
        // A null list is allowed; getItemCount then reports zero rows.
        this.healths = listHealths;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any null entry is drawn as the progress footer rather than as a report.
        return healths.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = inflater.inflate(R.layout.row_health_report, parent, false);
            vh = new ViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_bottom_progress, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only report rows use ViewHolder; null entries were given a ProgressViewHolder in
        // onCreateViewHolder.
        if (holder instanceof ViewHolder) {
            RowHealthReportBinding binding = (RowHealthReportBinding) ((ViewHolder) holder).getBinding();
            // A missing date makes parse throw NullPointerException, which is caught, so date
            // stays null and the raw value is shown instead.
            String inputDate = healths.get(position).getHealthDate();
            Date date = null;
            try {
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                date = sdf.parse(inputDate);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // A date that cannot be parsed is shown as the server sent it.
            if (date != null) {
                // Shown as, for example, "April 08, 2019"; the target zone and daylight flag come
                // from Singleton rather than from the device settings.
                binding.tvHealthDate.setText(DateFormatter.formatDateToString(date, "MMMM dd, yyyy", Singleton.singleton.isDaylightEnabled, Singleton.singleton.timeZone));
            } else {
                binding.tvHealthDate.setText(inputDate);
            }
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Clears isLoading so that the next scroll to the end can request another page.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return healths == null ? 0 : healths.size();
    }

    /**
     * Footer holder for null entries; its bar is found by the id progressBar1 in
     * item_bottom_progress.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Not static, so the row click can reach the adapter's clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(v -> {
                // The position is read at tap time, so it stays correct after rows shift;
                // NO_POSITION, given while the row is being removed or a data change is still
                // pending, drops the tap.
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && clickListener != null)
                    clickListener.onItemClick(pos, v);
            });
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

    }
}
