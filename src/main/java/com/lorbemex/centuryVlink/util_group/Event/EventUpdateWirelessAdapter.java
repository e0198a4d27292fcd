/*
 * Carries a single isrefresh flag, set by the constructor.
 */
package com.lorbemex.centuryVlink.util_group.Event;

public class EventUpdateWirelessAdapter
{
    public boolean isrefresh;
    public EventUpdateWirelessAdapter(boolean isrefresh)
    {
        this.isrefresh = isrefresh;
    }
}
