/*
 * Pairs an OverrideDataItem with an isDelete flag. Both are set only through the constructor, so
 * the false initializer is always overwritten.
 */
package com.lorbemex.centuryVlink.util_group.Event;

import com.lorbemex.centuryVlink.webservice.bean.response.override.OverrideDataItem;

public class EventUpdateOverride {
    public OverrideDataItem overrideDataItem;
    public boolean isDelete = false;

    public EventUpdateOverride(OverrideDataItem overRideDataItem,boolean isDelete){
        this.overrideDataItem = overRideDataItem;
        this.isDelete = isDelete;
    }

}
