package com.lorbemex.centuryVlink.webservice.bean.response.reminder;

/**
 * One reminder. type is 1 filter basket, 2 backwash, 3 chemicals, 4 test water; interval is the
 * repeat count shown after the text; nextAlert is the raw date text "yyyy-MM-dd'T'HH:mm:ss.SSS".
 * text is filled in by the screen from type.
 */
public class DataItem {
    private int interval;
    private String accessCode;
    private String nextAlert;
    private int type;
    private String text;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getNextAlert() {
        return nextAlert;
    }

    public void setNextAlert(String nextAlert) {
        this.nextAlert = nextAlert;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
