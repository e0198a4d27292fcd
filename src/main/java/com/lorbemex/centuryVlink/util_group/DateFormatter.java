/*
 * Formats a date as text in one of four North American zones picked by a numeric type: a
 * daylight-saving-aware zone ID when dstFlag is set, a fixed GMT offset otherwise.
 */
package com.lorbemex.centuryVlink.util_group;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {
    
    public static String formatDateToString(Date date, String format, boolean dstFlag, int timezoneType) {
        Log.e("DateFormatter", "TZ-ID:: " + timezoneType + " Daylight ::" + dstFlag);
        // A null date returns null before any formatter is built.
        if(date == null) return null;
        SimpleDateFormat dateFormat = null;
        try {
            dateFormat = new SimpleDateFormat(format);
            
            String timezoneID = "";
            if (dstFlag) {
                if (timezoneType == 1) timezoneID = "PST8PDT";
                else if (timezoneType == 2) timezoneID = "MST7MDT";
                else if (timezoneType == 3) timezoneID = "CST6CDT";
                else if (timezoneType == 4) timezoneID = "EST5EDT";
            } else {
                if (timezoneType == 1) timezoneID = "GMT-8";
                else if (timezoneType == 2) timezoneID = "GMT-7";
                else if (timezoneType == 3) timezoneID = "GMT-6";
                else if (timezoneType == 4) timezoneID = "GMT-5";
            }
            
            // A type other than 1 to 4 leaves the ID empty, so the device's default zone is used;
            // for example, type 3 with dstFlag false gives "GMT-6".
            if("".equalsIgnoreCase(timezoneID.trim()))
                timezoneID = Calendar.getInstance().getTimeZone().getID();
            dateFormat.setTimeZone(TimeZone.getTimeZone(timezoneID));
        } catch(Exception e) {
            e.printStackTrace();
        }
        return dateFormat.format(date);
    }
}
