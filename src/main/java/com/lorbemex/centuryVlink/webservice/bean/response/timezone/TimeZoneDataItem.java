package com.lorbemex.centuryVlink.webservice.bean.response.timezone;

import com.google.gson.annotations.SerializedName;

/**
 * One selectable time zone: id is the zone number the adapter list reports (1 Pacific,
 * 2 Mountain, 3 Central, 4 Eastern), name is the display text and timeZoneGuid is the value sent
 * back as TimeZone.
 */
public class TimeZoneDataItem {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("timeZoneGuid")
    private String timeZoneGuid;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTimeZoneGuid(String timeZoneGuid) {
        this.timeZoneGuid = timeZoneGuid;
    }

    public String getTimeZoneGuid() {
        return timeZoneGuid;
    }
}
