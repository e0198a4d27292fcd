package com.lorbemex.centuryVlink.util_group;

import android.view.View;

/**
 * Row click of a list; v may be null when the caller has no view to pass.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View v);
}
