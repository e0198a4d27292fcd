/*
 * Stand-in for the backend's WebSocket relay to the wireless adapters (ws://.../ws/{serial}) and
 * for the adapter and motor answering through it. Requests {"source","target","request",
 * "request_value","token"} and commands {"command","command_no","command_value","token"} are
 * answered with {"result":bool,"request":<name>,"response_data":[...]} computed from the adapter's
 * record in BackendStandIn: set_* commands change its settings, run_override its run state
 * (followed by a send_device_status to every socket of the adapter), chk_update_status runs a
 * firmware download (send_fw_download_ack messages) that ends with the adapter on the new version.
 * Open sockets also get a send_device_status every few seconds, as a connected adapter reports.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

import static standin.BackendStandIn.bool;
import static standin.BackendStandIn.dbl;
import static standin.BackendStandIn.field;
import static standin.BackendStandIn.num;
import static standin.BackendStandIn.o;
import static standin.BackendStandIn.str;

/**
 * Runs each adapter socket through one path: upgrade registers the socket in conns when it opens,
 * and every incoming text goes to handle, which looks up the adapter record and answers on that
 * same socket. handle, the periodic status tick and the firmware acks all read or change records
 * while holding the backend's lock. The ticks and acks run on a single daemon timer thread, and
 * each tick schedules the next one. start must be called before a chk_update_status arrives,
 * because timer is null until then, and before setStatusIntervalMillis can reschedule the tick.
 */
final class DeviceRelay {

    /** Fault codes (device short keys) and their texts. */
    static final Map<String, String> FAULT_NAMES = new HashMap<>();

    static {
        FAULT_NAMES.put("ov", "Over Voltage");
        FAULT_NAMES.put("uv", "Under Voltage");
        FAULT_NAMES.put("igbtot", "IGBT Over Temperature");
        FAULT_NAMES.put("swoc", "Software Over Current");
        FAULT_NAMES.put("hwoc", "Hardware Over Current");
        FAULT_NAMES.put("lowpow", "Low Power");
        FAULT_NAMES.put("phase", "Loss of Phase");
        FAULT_NAMES.put("startfail", "Start-up Failure");
    }

    static final int MAX_RPM = 3450;
    static final int MAINS_VOLTAGE = 230;
    static final int DC_VOLTAGE = 325;
    static final int FW_FILE_COUNT = 20;
    static final long FW_ACK_DELAY_MS = 50;

    private static final class Conn {
        final WebSocket ws;
        final String serial;

        Conn(WebSocket ws, String serial) {
            this.ws = ws;
            this.serial = serial;
        }
    }

    private final BackendStandIn backend;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    /** Every message the sockets received, as "{serial in the URL} {text}", oldest first. */
    final List<String> received = new CopyOnWriteArrayList<>();
    private volatile long statusIntervalMillis = 10000;
    private ScheduledExecutorService timer;
    private ScheduledFuture<?> statusTick;

    DeviceRelay(BackendStandIn backend) {
        this.backend = backend;
    }

    void start() {
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "standin-relay");
            t.setDaemon(true);
            return t;
        });
        scheduleStatusTick();
    }

    void stop() {
        if (timer != null) {
            timer.shutdownNow();
        }
        for (Conn c : conns) {
            c.ws.close(1001, "server shutdown");
        }
        conns.clear();
    }

    synchronized void setStatusIntervalMillis(long millis) {
        statusIntervalMillis = millis;
        if (timer != null && statusTick != null && statusTick.cancel(false)) {
            scheduleStatusTick();
        }
    }

    private synchronized void scheduleStatusTick() {
        long interval = statusIntervalMillis;
        statusTick = timer.schedule(() -> {
            try {
                if (statusIntervalMillis > 0) {
                    synchronized (backend) {
                        for (Conn c : conns) {
                            Records.Adapter a = backend.findAdapter(c.serial);
                            if (a != null) {
                                c.ws.send(message("send_device_status", true, one(status(a, System.currentTimeMillis()))));
                            }
                        }
                    }
                }
            } finally {
                if (!timer.isShutdown()) {
                    scheduleStatusTick();
                }
            }
        }, interval > 0 ? interval : 1000, TimeUnit.MILLISECONDS);
    }

    /** The upgrade answer for /ws/{serial}. */
    MockResponse upgrade(final String serial) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                conns.add(new Conn(webSocket, serial));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handle(webSocket, serial, text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                remove(webSocket);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                remove(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                remove(webSocket);
            }
        });
    }

    private void remove(WebSocket ws) {
        for (Conn c : conns) {
            if (c.ws == ws) {
                conns.remove(c);
            }
        }
    }

    /** Sends the adapter's send_device_status to every socket open for it. */
    void pushStatus(Records.Adapter a) {
        String msg = message("send_device_status", true, one(status(a, System.currentTimeMillis())));
        for (Conn c : conns) {
            if (a.hasSerial(c.serial)) {
                c.ws.send(msg);
            }
        }
    }

    // ---------------------------------------------------------------- protocol

    private void handle(WebSocket ws, String urlSerial, String text) {
        received.add(urlSerial + " " + text);
        JsonObject msg = BackendStandIn.parseObject(text);
        if (msg == null) {
            ws.send(message(null, false, new JsonArray(), "The message is not a JSON object."));
            return;
        }
        boolean isRequest = msg.has("request");
        String name = isRequest ? str(msg, "request") : str(msg, "command");
        JsonElement v = field(msg, isRequest ? "request_value" : "command_value");
        JsonObject values = v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
        long now = System.currentTimeMillis();
        synchronized (backend) {
            Records.Adapter a = backend.findAdapter(urlSerial);
            if (a == null) {
                a = backend.findAdapter(str(values, "dev_ser_no"));
            }
            if (a == null) {
                a = backend.findAdapter(str(msg, "target"));
            }
            if (name.equals("get_session_id")) {
                ws.send(message(name, a != null, one(o("SessionId", a != null))));
                return;
            }
            if (a == null) {
                ws.send(message(name, false, new JsonArray(), "No adapter " + urlSerial + " is connected."));
                return;
            }
            JsonObject ack = o("dev_ser_no", a.devSerNo, "command_no", msg.get("command_no"));
            switch (name) {
                case "set_priming":
                    a.priming.enabled = bool(values, "enabled", a.priming.enabled);
                    a.priming.duration = num(values, "duration", a.priming.duration);
                    a.priming.speed = num(values, "speed", a.priming.speed);
                    break;
                case "set_freeze_protection":
                    a.freezeProtection.enabled = bool(values, "enabled", a.freezeProtection.enabled);
                    a.freezeProtection.duration = num(values, "duration", a.freezeProtection.duration);
                    a.freezeProtection.speed = num(values, "speed", a.freezeProtection.speed);
                    a.freezeProtection.turnOnTemp = num(values, "turnon_temp", a.freezeProtection.turnOnTemp);
                    break;
                case "set_service_mode":
                    a.serviceMode.duration = num(values, "duration", a.serviceMode.duration);
                    a.serviceMode.speed = num(values, "speed", a.serviceMode.speed);
                    break;
                case "set_device_auxiliary":
                    a.aux.auxNo = num(values, "aux_no", a.aux.auxNo);
                    a.aux.speed = num(values, "speed", a.aux.speed);
                    a.aux.startTime = num(values, "start_time", a.aux.startTime);
                    a.aux.stopTime = num(values, "stop_time", a.aux.stopTime);
                    a.aux.maxRunTime = num(values, "max_run_time", a.aux.maxRunTime);
                    if (!str(values, "aux_name").isEmpty()) {
                        a.aux.name = str(values, "aux_name");
                    }
                    a.aux.mode = str(values, "mode").equalsIgnoreCase("Speed") ? 1 : 0;
                    break;
                case "set_schedule_weekday": {
                    JsonElement cycles = field(values, "cycles");
                    if (cycles == null || !cycles.isJsonArray()) {
                        ws.send(message(name, false, new JsonArray(), "cycles is required."));
                        return;
                    }
                    a.schedule.clear();
                    for (JsonElement e : cycles.getAsJsonArray()) {
                        JsonObject c = e.getAsJsonObject();
                        a.schedule.add(new Records.Cycle(num(c, "cycle_no", a.schedule.size() + 1),
                                num(c, "start", 0), num(c, "stop", 0), num(c, "speed", 0), num(c, "aux1", 0)));
                    }
                    break;
                }
                case "set_wps_status": {
                    String s = str(values, "status");
                    a.wpsStatus = s.equalsIgnoreCase("on") || s.equals("1") ? "on" : "off";
                    break;
                }
                case "set_current_time":
                    a.currentTime = str(values, "currDate");
                    break;
                case "exe_learn_mode":
                    a.learnModeRuns++;
                    break;
                case "run_override":
                    runOverride(a, values, now);
                    ws.send(message(name, true, one(o("override_no", a.runOverrideNo, "status", a.status))));
                    pushStatus(a);
                    return;
                case "get_schedule_weekday": {
                    JsonArray list = new JsonArray();
                    for (Records.Cycle c : a.schedule) {
                        list.add(o("cycle_no", c.cycleNo, "start", c.start, "stop", c.stop, "speed", c.speed,
                                "aux1", c.aux1));
                    }
                    ws.send(message(name, true, list));
                    return;
                }
                case "get_device_config_health": {
                    JsonObject r = readings(a, now);
                    recordHealthReport(a, r, now);
                    ws.send(message(name, true, one(r)));
                    return;
                }
                case "get_firmware_info":
                    ws.send(message(name, true, one(firmwareInfo(a))));
                    return;
                case "chk_update_status":
                    startFirmwareUpdate(ws, a, values);
                    return;
                default:
                    ws.send(message(name, false, new JsonArray(), "Unknown request " + name + "."));
                    return;
            }
            ws.send(message(name, true, one(ack)));
        }
    }

    private void runOverride(Records.Adapter a, JsonObject values, long now) {
        int no = num(values, "override_no", 1);
        if (no == 1) {
            runSchedule(a);
            return;
        }
        a.runOverrideNo = no;
        a.runSince = now;
        if (no == 2) {
            a.status = 2;
            a.runName = "";
            a.runSpeed = 0;
            a.runHours = 0;
            return;
        }
        Records.OverrideItem ov = BackendStandIn.findOverride(a, no);
        String name = str(values, "override_name");
        a.status = 3;
        a.runName = ov != null ? ov.name : name;
        a.runSpeed = num(values, "speed", ov != null ? (int) ov.speed : 0);
        a.runHours = (float) dbl(values, "duration", ov != null ? ov.duration : 0);
    }

    void runSchedule(Records.Adapter a) {
        a.status = 1;
        a.runOverrideNo = 1;
        a.runName = "";
        a.runSpeed = 0;
        a.runHours = 0;
        a.runSince = System.currentTimeMillis();
    }

    private JsonObject firmwareInfo(Records.Adapter a) {
        String latest = compareVersions(a.fwVersion, backend.latestFirmware) >= 0 ? a.fwVersion : backend.latestFirmware;
        String file = "vlink_wa_" + latest + ".bin";
        return o("File_Name", file,
                "Update_Status", a.fwUpdating ? "Updating" : latest.equals(a.fwVersion) ? "Updated" : "Pending",
                "FileCount", FW_FILE_COUNT, "CheckSum", checksum(file), "Curr_Ver", a.fwVersion,
                "Latest_Ver", latest, "Type", "WA");
    }

    private void startFirmwareUpdate(final WebSocket ws, final Records.Adapter a, JsonObject values) {
        final String version = str(values, "version");
        if (a.fwUpdating) {
            ws.send(message("chk_update_status", false, new JsonArray(), "An update is already running."));
            return;
        }
        if (!version.equals(backend.latestFirmware) || version.equals(a.fwVersion)) {
            ws.send(message("chk_update_status", false, new JsonArray(),
                    "Version " + version + " is not available for this adapter."));
            return;
        }
        a.fwUpdating = true;
        ws.send(message("chk_update_status", true,
                one(o("status", "Downloading", "version", version, "FileCount", FW_FILE_COUNT))));
        for (int i = 1; i <= FW_FILE_COUNT; i++) {
            final int seq = i;
            // No firmware bytes are sent; the download is only a series of timed acks. Ack n is
            // sent n × 50 ms after the request, so with 20 files the last one comes at 1000 ms,
            // and only that last ack switches the adapter to the new version.
            timer.schedule(() -> {
                synchronized (backend) {
                    boolean last = seq == FW_FILE_COUNT;
                    if (last) {
                        a.fwVersion = version;
                        a.fwUpdating = false;
                    }
                    ws.send(message("send_fw_download_ack", true, one(o("version", version,
                            "seq_no", String.valueOf(seq), "end_of_file", last ? "1" : "0"))));
                }
            }, seq * FW_ACK_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }

    // ---------------------------------------------------------------- motor model

    /** send_device_status data: status 1 schedule, 2 all off, 3 override (cycle = its name). */
    JsonObject status(Records.Adapter a, long now) {
        if (a.status == 3 && a.runHours > 0 && now - a.runSince >= (long) (a.runHours * 3600000L)) {
            runSchedule(a); // the override's duration is over
        }
        int speed = 0;
        String cycle = "";
        int duration = 0;
        int remain = 0;
        if (a.status == 3) {
            speed = a.runSpeed;
            cycle = a.runName;
            duration = Math.round(a.runHours * 60);
            remain = a.runHours > 0 ? (int) Math.ceil(duration - (now - a.runSince) / 60000.0) : 0;
        } else if (a.status == 1) {
            int minute = minuteOfDay(a, now);
            for (Records.Cycle c : a.schedule) {
                if (c.covers(minute)) {
                    speed = c.speed;
                    cycle = String.valueOf(c.cycleNo);
                    duration = c.minutes();
                    remain = (c.stop - minute + 1440) % 1440;
                    break;
                }
            }
        }
        // rr and rssi are the same constants (0 and -55) in every status, unlike a connected
        // adapter, whose signal strength is measured and changes over time.
        return o("status", a.status, "cycle", cycle, "speed", speed, "duration", duration,
                "remain_time", remain, "dr", speed > 0 ? 1 : 0, "rr", 0, "rssi", -55);
    }

    /** get_device_config_health data (device short keys), from the run state and recorded faults. */
    JsonObject readings(Records.Adapter a, long now) {
        int speed = status(a, now).get("speed").getAsInt();
        Map<String, Integer> counts = new HashMap<>();
        for (String code : FAULT_NAMES.keySet()) {
            counts.put(code, 0);
        }
        for (Records.Fault f : a.faults) {
            counts.put(f.code, counts.get(f.code) + 1);
        }
        int poweredHours = (int) Math.max(0, (now - a.since) / 3600000L);
        // None of these readings are measured. Mains and DC voltages are fixed. Output current
        // comes from the cube-law power at the current speed, and IGBT temperature rises in a
        // straight line from 30 at standstill to 55 at 3450 rpm. Run hours are the powered hours
        // scaled by the scheduled share of the day. For example, 48 powered hours with 6 scheduled
        // hours a day gives 12.
        JsonObject r = o("mv", MAINS_VOLTAGE, "dcv", DC_VOLTAGE,
                "oc", (int) Math.round(kw(a, speed) * 1000 / MAINS_VOLTAGE),
                "igbtt", 30 + speed * 25 / MAX_RPM, "speed", speed, "status", speed > 0 ? "Running" : "Stopped",
                "flts", a.faults.size(), "rhrs", (int) (poweredHours * scheduledHoursPerDay(a) / 24),
                "phrs", poweredHours, "mtrser", a.devSerNo, "mdl", a.devModelNo,
                "health", a.faults.isEmpty() ? 0 : 1, "devser", a.devSerNo, "date", BackendStandIn.utc(now));
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            r.addProperty(e.getKey(), e.getValue());
        }
        return r;
    }

    private void recordHealthReport(Records.Adapter a, JsonObject r, long now) {
        Records.User u = a.owner == null ? null : backend.user(a.owner);
        JsonArray schedule = new JsonArray();
        for (Records.Cycle c : a.schedule) {
            schedule.add(o("aux1", c.aux1 != 0 ? "On" : "Off", "cycle", c.cycleNo, "speed", c.speed,
                    "startTime", c.start, "stopTime", c.stop));
        }
        int health = r.get("health").getAsInt();
        JsonObject detail = o("healthDate", r.get("date"), "waName", a.name,
                "healthStatus", health == 1 ? "Not Good" : "Good",
                "faultHistory", o("totalFaults", r.get("flts"), "hwoverCurrent", r.get("hwoc"),
                        "igbtoverTemp", r.get("igbtot"), "lowPower", r.get("lowpow"), "overVoltage", r.get("ov"),
                        "startUpFailure", r.get("startfail"), "swoverCurrent", r.get("swoc"),
                        "underVoltage", r.get("uv")),
                "userDetail", u == null ? null : o("address", u.address, "city", u.city, "email", u.email,
                        "firstName", u.firstName, "lastName", u.lastName,
                        "phoneNo", Math.max(0, u.contactNo), "state", u.state, "zipCode", u.zipCode),
                "poolInfo", o("horsePower", horsePower(a), "poolSize", a.poolSize, "poolType", a.poolType),
                "motorDetail", o("controlModelNo", a.waModelNo, "controlSerNo", a.waSerNo,
                        "controlSwVersion", a.swVersion, "modelNo", a.devModelNo,
                        "motorHPRating", horsePower(a) + " HP", "uiswversion", a.fwVersion,
                        "lifeTime", r.get("phrs"), "lossOfPhase", r.get("phase"), "runTime", r.get("rhrs")),
                "statusDuringTest", o("dcvoltage", r.get("dcv"), "igbttemp", r.get("igbtt"),
                        "mainsVoltage", r.get("mv"), "outputCurrent", r.get("oc"), "speed", r.get("speed"),
                        "status", r.get("status")),
                "schedule", schedule,
                "priming", o("duration", a.priming.duration, "speed", a.priming.speed, "status", a.priming.enabled),
                "freezeProtection", o("duration", a.freezeProtection.duration, "speed", a.freezeProtection.speed,
                        "turnOnTemp", a.freezeProtection.turnOnTemp, "status", a.freezeProtection.enabled));
        a.healthReports.add(new Records.HealthReport(backend.nextSeqNo++, now, health, detail));
    }

    /** Rated horsepower from the model name: VGreen270 is 2.70 HP. */
    static double horsePower(Records.Adapter a) {
        String digits = a.devModelNo == null ? "" : a.devModelNo.replaceAll("\\D", "");
        return digits.isEmpty() ? 2.7 : Integer.parseInt(digits) / 100.0;
    }

    /** Electrical power at a speed (affinity law: power grows with the cube of the speed). */
    static double kw(Records.Adapter a, int speed) {
        double ratio = Math.min(1.0, speed / (double) MAX_RPM);
        return horsePower(a) * 0.746 * ratio * ratio * ratio;
    }

    static double kwhPerDay(Records.Adapter a) {
        double kwh = 0;
        for (Records.Cycle c : a.schedule) {
            kwh += kw(a, c.speed) * c.minutes() / 60.0;
        }
        return kwh;
    }

    private static double scheduledHoursPerDay(Records.Adapter a) {
        int minutes = 0;
        for (Records.Cycle c : a.schedule) {
            if (c.speed > 0) {
                minutes += c.minutes();
            }
        }
        return Math.min(24, minutes / 60.0);
    }

    /** Minute of the day on the adapter's clock (its time zone; standard time when dayLight is 0). */
    private static int minuteOfDay(Records.Adapter a, long now) {
        ZoneId zone = a.timeZoneId >= 1 && a.timeZoneId <= 4
                ? ZoneId.of(BackendStandIn.TIME_ZONES[a.timeZoneId - 1][2]) : ZoneId.systemDefault();
        Instant instant = Instant.ofEpochMilli(now);
        ZonedDateTime t = a.dayLight == 0
                ? instant.atZone(zone.getRules().getStandardOffset(instant)) : instant.atZone(zone);
        return t.getHour() * 60 + t.getMinute();
    }

    static int compareVersions(String x, String y) {
        String[] a = (x == null ? "" : x.trim()).split("\\.");
        String[] b = (y == null ? "" : y.trim()).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int p = i < a.length ? BackendStandIn.intOf(a[i].replaceAll("\\D", ""), 0) : 0;
            int q = i < b.length ? BackendStandIn.intOf(b[i].replaceAll("\\D", ""), 0) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static String checksum(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return String.format("%08X", crc.getValue());
    }

    private static JsonArray one(JsonObject item) {
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    private static String message(String request, boolean result, JsonArray data) {
        return message(request, result, data, null);
    }

    private static String message(String request, boolean result, JsonArray data, String error) {
        JsonObject m = o("result", result, "request", request, "response_data", data);
        if (error != null) {
            m.addProperty("message", error);
        }
        return BackendStandIn.GSON.toJson(m);
    }
}
