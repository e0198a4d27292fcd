/*
 * Carries one boolean, set by the constructor, that says whether a socket is disconnected.
 */
package com.lorbemex.centuryVlink.util_group.Event;

public class EventSocketClosedCallback {

    public boolean isDisconnected = false;

    public EventSocketClosedCallback(boolean isDisconnected)
    {
        this.isDisconnected = isDisconnected;
    }
}
