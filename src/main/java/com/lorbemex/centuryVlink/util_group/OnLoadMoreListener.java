package com.lorbemex.centuryVlink.util_group;

/**
 * Called when a paged list reaches its end and the next page should be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
