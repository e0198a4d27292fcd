/*
 * Holds one WaListDataItem in a public field that only the constructor sets.
 */
package com.lorbemex.centuryVlink.util_group.Event;

import com.lorbemex.centuryVlink.webservice.bean.response.wa_list.WaListDataItem;

public class EventDeleteAdapter {
    public WaListDataItem waListDataItem;

    public EventDeleteAdapter(WaListDataItem waListDataItem){
        this.waListDataItem = waListDataItem;
    }
}
