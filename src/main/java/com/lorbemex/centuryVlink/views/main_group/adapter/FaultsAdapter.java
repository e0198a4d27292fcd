/*
 * Shows a paged list of motor faults with an endless-scroll footer. Entries from setListFaults
 * become fault rows showing a UTC timestamp converted through DateFormatter and the fault detail,
 * while a null entry becomes a spinning progress row. setRecyclerView attaches a scroll listener
 * that calls onLoadMore when the end is reached and then sets isLoading. The owner calls setLoaded
 * after adding the next page so the listener can fire again.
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
import com.lorbemex.centuryVlink.databinding.RowFaultBinding;
import com.lorbemex.centuryVlink.util_group.DateFormatter;
import com.lorbemex.centuryVlink.util_group.OnLoadMoreListener;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.FaultsResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class FaultsAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; a null list
     * entry maps to VIEW_PROG.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private List<FaultsResponse.FaultsEntity> faults = new ArrayList<>();
    /**
     * Shared parser for timestamps in the form yyyy-MM-ddTHH:mm:ss with no zone. parse(String)
     * ignores text after the seconds, but input missing any of these fields fails.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private Context context;
    private LayoutInflater inflater;

    private boolean isLoading;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Distance from the end that triggers loading: with 20 items, reaching last visible position
     * 19 gives 20 <= 19 + 1 and fires onLoadMore.
     */
    private int visibleThreshold = 1;

    public FaultsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * Returns null for an empty or null list instead of throwing. On a non-empty list an
     * out-of-range position still throws, and a footer slot returns its null entry.
     */
    public FaultsResponse.FaultsEntity getItemAtPosition(int position) {
        if (faults != null && faults.size() > 0) {
            return faults.get(position);
        }
        return null;
    }

    /**
     * Must be called after the RecyclerView has a LinearLayoutManager, because the cast happens
     * once here and the listener keeps using that manager.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        recyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView,
                                           int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // calculate the totals for check the load end.
                        int totalItemCount = linearLayoutManager
                                .getItemCount();
                        int lastVisibleItem = linearLayoutManager
                                .findLastVisibleItemPosition();

                        // isLoading is set even when no listener is registered, so no further load
                        // check passes until setLoaded is called.
                        if (!isLoading
                                && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (mOnLoadMoreListener != null) {
                                mOnLoadMoreListener.onLoadMore();
                            }
                            isLoading = true;
                        }
                    }
                });
    }

    public void setmOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }


    public void setListFaults(List<FaultsResponse.FaultsEntity> listFaults) {
        this.faults = listFaults;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The owner marks the footer by placing null in the list, and that slot gets the progress
        // layout.
        return faults.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = inflater.inflate(R.layout.row_fault, parent, false);
            vh = new ViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_bottom_progress, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            RowFaultBinding binding = (RowFaultBinding) ((ViewHolder) holder).getBinding();
            String inputDate = faults.get(position).getDate();
            Date date = null;
            try {
                // The time zone is set before each parse so the stored date is read as UTC. On a
                // parse failure the stack trace is printed and date stays null when it is passed
                // to DateFormatter, together with the app-wide daylight flag and time zone from
                // Singleton.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                date = sdf.parse(inputDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            binding.tvFaultDate.setText(DateFormatter.formatDateToString(date, "MMMM dd, yyyy HH:mm:ss", Singleton.singleton.isDaylightEnabled, Singleton.singleton.timeZone));
            binding.tvFaultType.setText(faults.get(position).getDetail());
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Re-arms the scroll listener. Call it once the requested page is in the list, or later
     * scrolls never request more.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemCount() {
        // Null footer entries count as rows, so the progress row has its own position.
        return faults.size();
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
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
