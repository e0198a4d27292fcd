/*
 * Stand-in for the cloud backend's database: the accounts, wireless adapters (with the motor
 * settings and run state the backend mirrors from each adapter), overrides, reminders, sent mails,
 * faults and health reports that BackendStandIn keeps in memory.
 *
 * Tests and launchers read these through getters only; the stand-in itself changes the
 * package-private fields (always while holding the BackendStandIn lock).
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Records {

    private Records() {
    }

    /** An account (User/Create, or addUser). */
    public static final class User {
        int id;
        String email;
        String password;
        boolean tempPassword;
        /** An account from the old system: login answers isExisting until a reset mail is sent. */
        boolean existing;
        String firstName = "";
        String lastName = "";
        String address = "";
        String city = "";
        String state = "";
        String zipCode = "";
        long contactNo = -1;
        int age;
        int gender;
        int q1 = 1;
        String a1 = "1";
        int q2 = 7;
        String a2 = "1";
        boolean receiveNews = true;

        public int getId() { return id; }
        public String getEmail() { return email; }
        /** The current password in plain text (a temporary one after ResetPassword with mail). */
        public String getPassword() { return password; }
        public boolean isTempPassword() { return tempPassword; }
        public boolean isExisting() { return existing; }
        public String getFirstName() { return firstName; }
        public String getLastName() { return lastName; }
        public String getAddress() { return address; }
        public String getCity() { return city; }
        public String getState() { return state; }
        public String getZipCode() { return zipCode; }
        /** -1 when none was given. */
        public long getContactNo() { return contactNo; }
        public int getAge() { return age; }
        public int getGender() { return gender; }
        public int getQuestion1() { return q1; }
        public String getAnswer1() { return a1; }
        public int getQuestion2() { return q2; }
        public String getAnswer2() { return a2; }
        public boolean isReceiveNews() { return receiveNews; }

        @Override
        public String toString() { return "User[" + email + "]"; }
    }

    /** Priming, freeze protection or service mode settings of an adapter. */
    public static final class Mode {
        boolean enabled;
        int duration;
        int speed;
        int turnOnTemp;

        Mode(boolean enabled, int duration, int speed, int turnOnTemp) {
            this.enabled = enabled;
            this.duration = duration;
            this.speed = speed;
            this.turnOnTemp = turnOnTemp;
        }

        public boolean isEnabled() { return enabled; }
        /** Minutes for priming, hours for freeze protection and service mode. */
        public int getDuration() { return duration; }
        public int getSpeed() { return speed; }
        /** Freeze protection only (degrees F). */
        public int getTurnOnTemp() { return turnOnTemp; }
    }

    /** The auxiliary load settings (set_device_auxiliary). */
    public static final class Aux {
        int auxNo;
        String name = "Aux Load 1";
        int speed = 600;
        int startTime;
        int stopTime;
        int maxRunTime = 1;
        /** 0 = Schedule, 1 = Speed. */
        int mode;

        public int getAuxNo() { return auxNo; }
        public String getName() { return name; }
        public int getSpeed() { return speed; }
        public int getStartTime() { return startTime; }
        public int getStopTime() { return stopTime; }
        public int getMaxRunTime() { return maxRunTime; }
        public int getMode() { return mode; }
    }

    /** One cycle of the weekday schedule; start/stop are minutes of the day (stop < start wraps). */
    public static final class Cycle {
        final int cycleNo;
        final int start;
        final int stop;
        final int speed;
        final int aux1;

        Cycle(int cycleNo, int start, int stop, int speed, int aux1) {
            this.cycleNo = cycleNo;
            this.start = start;
            this.stop = stop;
            this.speed = speed;
            this.aux1 = aux1;
        }

        public int getCycleNo() { return cycleNo; }
        public int getStart() { return start; }
        public int getStop() { return stop; }
        public int getSpeed() { return speed; }
        public int getAux1() { return aux1; }

        int minutes() {
            return stop >= start ? stop - start : 1440 - start + stop;
        }

        boolean covers(int minuteOfDay) {
            return start <= stop ? minuteOfDay >= start && minuteOfDay < stop
                    : minuteOfDay >= start || minuteOfDay < stop;
        }
    }

    /** A user-defined override of an adapter (Override POST). */
    public static final class OverrideItem {
        int overrideNo;
        String name = "";
        long speed;
        float duration;
        String remark = "";
        final List<Integer> auxNos = new ArrayList<>();
        final List<Boolean> auxEnabled = new ArrayList<>();

        public int getOverrideNo() { return overrideNo; }
        public String getName() { return name; }
        public long getSpeed() { return speed; }
        /** Hours; 0 runs until another override or the schedule is chosen. */
        public float getDuration() { return duration; }
        public String getRemark() { return remark; }
        public List<Integer> getAuxNos() { return Collections.unmodifiableList(auxNos); }
        public List<Boolean> getAuxEnabled() { return Collections.unmodifiableList(auxEnabled); }
    }

    /** A wireless adapter and the motor behind it, as the backend mirrors it. */
    public static final class Adapter {
        String devSerNo;
        String waSerNo;
        String owner;
        String name = "FILTER PUMP";
        String devModelNo = "VGreen270";
        String waModelNo = "VGreen270";
        String manufacturer = "Century";
        boolean active;
        int timeZoneId;
        int dayLight;
        String kwhRate = "0.12";
        double poolSize;
        int poolType;
        int filterType;
        boolean receiveNotify = true;
        String fwVersion = "1.0.0.1";
        String swVersion = "1.0.0";
        String ssid = "";
        String wifiPassword = "";
        int networkMethod;
        int security;
        int hidden;
        String accessCode = "";
        long since;

        final Mode priming = new Mode(true, 3, 2600, 0);
        final Mode freezeProtection = new Mode(true, 8, 2600, 39);
        final Mode serviceMode = new Mode(true, 2, 1800, 0);
        final Aux aux = new Aux();
        final List<Cycle> schedule = new ArrayList<>();
        String wpsStatus = "off";
        String currentTime = "";
        int learnModeRuns;
        final List<OverrideItem> overrides = new ArrayList<>();

        /** 1 = schedule, 2 = all off, 3 = an override runs. */
        int status = 1;
        int runOverrideNo = 1;
        String runName = "";
        int runSpeed;
        float runHours;
        long runSince;

        boolean fwUpdating;
        final List<Fault> faults = new ArrayList<>();
        final List<HealthReport> healthReports = new ArrayList<>();

        public String getDevSerNo() { return devSerNo; }
        public String getWaSerNo() { return waSerNo; }
        /** E-mail of the account it is registered to, or null. */
        public String getOwner() { return owner; }
        public String getName() { return name; }
        public String getDevModelNo() { return devModelNo; }
        public String getWaModelNo() { return waModelNo; }
        public boolean isActive() { return active; }
        /** 1 Pacific, 2 Mountain, 3 Central, 4 Eastern, 0 not set. */
        public int getTimeZoneId() { return timeZoneId; }
        public int getDayLight() { return dayLight; }
        public String getKwhRate() { return kwhRate; }
        public double getPoolSize() { return poolSize; }
        public int getPoolType() { return poolType; }
        public int getFilterType() { return filterType; }
        public boolean isReceiveNotify() { return receiveNotify; }
        public String getFwVersion() { return fwVersion; }
        public String getSwVersion() { return swVersion; }
        public String getSsid() { return ssid; }
        /** 0 = SSID and password, 1 = WPS. */
        public int getNetworkMethod() { return networkMethod; }
        public Mode getPriming() { return priming; }
        public Mode getFreezeProtection() { return freezeProtection; }
        public Mode getServiceMode() { return serviceMode; }
        public Aux getAux() { return aux; }
        public List<Cycle> getSchedule() { return Collections.unmodifiableList(schedule); }
        /** As last set by set_wps_status ("on"/"off"). */
        public String getWpsStatus() { return wpsStatus; }
        /** currDate of the last set_current_time ("" before any). */
        public String getCurrentTime() { return currentTime; }
        public int getLearnModeRuns() { return learnModeRuns; }
        public List<OverrideItem> getOverrides() { return Collections.unmodifiableList(overrides); }
        /** Run state as last set by run_override: 1 schedule, 2 all off, 3 override. */
        public int getStatus() { return status; }
        public int getRunOverrideNo() { return runOverrideNo; }
        /** Name of the running override (status 3). */
        public String getRunName() { return runName; }
        public int getRunSpeed() { return runSpeed; }
        public float getRunHours() { return runHours; }
        public boolean isFwUpdating() { return fwUpdating; }
        public List<Fault> getFaults() { return Collections.unmodifiableList(faults); }
        public List<HealthReport> getHealthReports() { return Collections.unmodifiableList(healthReports); }

        boolean hasSerial(String serial) {
            return serial != null && (serial.equalsIgnoreCase(devSerNo) || serial.equalsIgnoreCase(waSerNo));
        }

        @Override
        public String toString() { return "Adapter[" + devSerNo + "/" + waSerNo + "]"; }
    }

    /** A reminder of one user for one adapter (types 1 basket, 2 backwash, 3 chemicals, 4 water test). */
    public static final class Reminder {
        String email;
        String devSerNo;
        int type;
        int interval;
        String nextAlert;
        String accessCode = "";

        public String getEmail() { return email; }
        public String getDevSerNo() { return devSerNo; }
        public int getType() { return type; }
        /** Days. */
        public int getInterval() { return interval; }
        /** "yyyy-MM-dd'T'HH:mm:ss.SSS" (UTC): the time sent in the last update plus the interval. */
        public String getNextAlert() { return nextAlert; }
    }

    /** A mail the backend "sent" (ResetPassword with SendMail). */
    public static final class Mail {
        final String to;
        final String subject;
        final String body;
        final String tempPassword;

        Mail(String to, String subject, String body, String tempPassword) {
            this.to = to;
            this.subject = subject;
            this.body = body;
            this.tempPassword = tempPassword;
        }

        public String getTo() { return to; }
        public String getSubject() { return subject; }
        public String getBody() { return body; }
        public String getTempPassword() { return tempPassword; }
    }

    /** A motor fault (addFault); code is one of ov, uv, igbtot, swoc, hwoc, lowpow, phase, startfail. */
    public static final class Fault {
        final long time;
        final String code;
        final String detail;

        Fault(long time, String code, String detail) {
            this.time = time;
            this.code = code;
            this.detail = detail;
        }

        public long getTime() { return time; }
        public String getCode() { return code; }
        public String getDetail() { return detail; }
    }

    /** A health report, recorded for every get_device_config_health test. */
    public static final class HealthReport {
        final int seqNo;
        final long time;
        final int health;
        final JsonObject detail;

        HealthReport(int seqNo, long time, int health, JsonObject detail) {
            this.seqNo = seqNo;
            this.time = time;
            this.health = health;
            this.detail = detail;
        }

        public int getSeqNo() { return seqNo; }
        public long getTime() { return time; }
        /** 0 good, 1 not good. */
        public int getHealth() { return health; }
    }
}
