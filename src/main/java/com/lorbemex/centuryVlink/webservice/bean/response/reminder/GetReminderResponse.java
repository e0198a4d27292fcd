package com.lorbemex.centuryVlink.webservice.bean.response.reminder;

import java.util.List;

/**
 * The user's maintenance reminders for one adapter, as a list under data.
 */
public class GetReminderResponse {
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }

    public void setData(List<DataItem> data) {
        this.data = data;
    }
}
