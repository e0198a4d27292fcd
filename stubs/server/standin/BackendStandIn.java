/*
 * Stand-in for the app's cloud backend (the "server that commands other machines"), which is not
 * available here. It serves, on one local MockWebServer:
 *   /api/...      the REST API of ApiInterface (accounts, adapters, overrides, energy, motor info)
 *   /web/*.html   the web app pages WebBrowser loads (screen2.html)
 *   /terms        the terms and conditions page
 *   /ws/{serial}  the WebSocket relay to the wireless adapters (DeviceRelay)
 * Every answer is computed from the request and from the state kept in memory (Records); nothing
 * is canned. Passwords arrive as the app's AES256_Password output and are stored decrypted.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.Month;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendStandIn {

    static final Gson GSON = new Gson();

    /** Lifetime of a bearer token in seconds, as reported to the app (tokens do not expire here). */
    static final int EXPIRES_IN = 172800;

    /** Security questions: set 1 holds ids 1-6, set 2 ids 7-12. */
    static final String[] QUESTIONS = {
            "What was the name of your first pet?",
            "In what city were you born?",
            "What is your mother's maiden name?",
            "What was the make of your first car?",
            "What was the name of your elementary school?",
            "What is your favorite book?",
            "What is the name of the street you grew up on?",
            "What was your childhood nickname?",
            "Who was your favorite teacher?",
            "What is your favorite food?",
            "In what city did your parents meet?",
            "What was the first concert you attended?"
    };

    /** Time zones by id 1..4: display name, GUID sent back by the app, zone used for the clock. */
    static final String[][] TIME_ZONES = {
            {"Pacific Time : UTC-08:00", "Pacific Standard Time", "America/Los_Angeles"},
            {"Mountain Time : UTC-07:00", "Mountain Standard Time", "America/Denver"},
            {"Central Time : UTC-06:00", "Central Standard Time", "America/Chicago"},
            {"Eastern Time : UTC-05:00", "Eastern Standard Time", "America/New_York"}
    };

    /** First path segments of the endpoints that need a session. */
    private static final List<String> AUTH_AREAS =
            Arrays.asList("User", "Override", "Energy", "Master", "Setup", "MotorInfo", "WirelessAdapter");

    private final byte[] key;
    private final MockWebServer server = new MockWebServer();
    final DeviceRelay relay = new DeviceRelay(this);
    private final SecureRandom random = new SecureRandom();

    final Map<String, Records.User> users = new LinkedHashMap<>();
    final List<Records.Adapter> adapters = new ArrayList<>();
    final List<Records.Reminder> reminders = new ArrayList<>();
    final List<Records.Mail> mails = new ArrayList<>();
    private final Map<String, String> bearerTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private int nextUserId = 1;
    private int nextOverrideNo = 3; // 1 and 2 are the app's built-in Schedule and All Off tiles
    int nextSeqNo = 1;
    private int nextTransactionId = 1;
    String latestFirmware = "1.0.0.2";
    private String minAppVersion = "0";
    private String root;

    /**
     * @param secretKey the app's string resource secreat_key (AES key of AES256_Password)
     */
    public BackendStandIn(String secretKey) {
        this.key = secretKey.getBytes(StandardCharsets.UTF_8);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING); // no line per request
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return route(request);
            }
        });
    }

    // ---------------------------------------------------------------- lifecycle and addresses

    /** Starts serving on 127.0.0.1 (a free port). */
    public synchronized BackendStandIn start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        root = "http://127.0.0.1:" + server.getPort() + "/";
        relay.start();
        return this;
    }

    /** REST base for Helper.APP_URL, e.g. http://127.0.0.1:PORT/api/ */
    public String appUrl() { return root + "api/"; }

    /** Web app base for Helper.Base_URL, e.g. http://127.0.0.1:PORT/web/ */
    public String baseUrl() { return root + "web/"; }

    /** WebSocket format for Helper.WEBSOCKET_APP_URL, e.g. ws://127.0.0.1:PORT/ws/%s */
    public String webSocketUrl() { return "ws://127.0.0.1:" + server.getPort() + "/ws/%s"; }

    /** Terms page for Helper.TERMS_URL. */
    public String termsUrl() { return root + "terms"; }

    public void shutdown() throws IOException {
        relay.stop();
        server.shutdown();
    }

    /** The underlying server (e.g. takeRequest() to look at headers the app sent). */
    public MockWebServer server() { return server; }

    // ---------------------------------------------------------------- fixtures

    /** Seeds an account (security questions 1 and 7, both answered "1", as the app's defaults). */
    public synchronized Records.User addUser(String email, String plainPassword, String firstName, String lastName) {
        if (users.containsKey(lower(email))) {
            throw new IllegalArgumentException("user exists: " + email);
        }
        Records.User u = new Records.User();
        u.id = nextUserId++;
        u.email = email.trim();
        u.password = plainPassword;
        u.firstName = firstName == null ? "" : firstName;
        u.lastName = lastName == null ? "" : lastName;
        users.put(lower(email), u);
        return u;
    }

    /**
     * Seeds a fully set-up adapter registered to email (Central time, default motor settings, in
     * service since January 1st of last year so that energy history exists).
     */
    public synchronized Records.Adapter addAdapter(String email, String devSerNo, String waSerNo, String name) {
        Records.User u = requireUser(email);
        if (findAdapter(devSerNo) != null || findAdapter(waSerNo) != null) {
            throw new IllegalArgumentException("adapter exists: " + devSerNo);
        }
        Records.Adapter a = newAdapter(devSerNo, waSerNo);
        a.owner = u.email;
        a.name = name;
        a.active = true;
        a.timeZoneId = 3;
        a.dayLight = 1;
        a.poolSize = 15000;
        a.ssid = "HomeNetwork";
        a.accessCode = devSerNo;
        a.since = ZonedDateTime.now(ZoneOffset.UTC).withDayOfYear(1).minusYears(1).toLocalDate()
                .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        return a;
    }

    /** Records a motor fault now; code: ov, uv, igbtot, swoc, hwoc, lowpow, phase or startfail. */
    public synchronized Records.Fault addFault(String serial, String code) {
        Records.Adapter a = findAdapter(serial);
        String detail = DeviceRelay.FAULT_NAMES.get(code);
        if (a == null || detail == null) {
            throw new IllegalArgumentException("unknown adapter or fault code: " + serial + " " + code);
        }
        Records.Fault f = new Records.Fault(System.currentTimeMillis(), code, detail);
        a.faults.add(f);
        return f;
    }

    /** Marks an account as carried over from the old system (login answers isExisting=true until a reset mail). */
    public synchronized void markExisting(String email) {
        requireUser(email).existing = true;
    }

    /** Opens a session for email without the login screen; returns the bearer token. */
    public synchronized String issueToken(String email) {
        return newSession(requireUser(email))[0];
    }

    /** The app's AES256_Password(plain, false), for calling the API directly. */
    public String encryptPassword(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Firmware version offered to adapters (get_firmware_info Latest_Ver); default 1.0.0.2. */
    public synchronized void setLatestFirmware(String version) { latestFirmware = version; }

    /** App versions below this get isUpdateApp=true from Master/{DeviceType}/Version; default "0". */
    public synchronized void setMinAppVersion(String version) { minAppVersion = version; }

    /** Period of the unsolicited send_device_status to open sockets; 0 stops it; default 10 s. */
    public void setStatusIntervalMillis(long millis) { relay.setStatusIntervalMillis(millis); }

    /** Sends send_device_status for the adapter to every socket open for it now. */
    public synchronized void pushDeviceStatus(String serial) {
        Records.Adapter a = findAdapter(serial);
        if (a != null) {
            relay.pushStatus(a);
        }
    }

    // ---------------------------------------------------------------- inspection (read-only)

    public synchronized List<Records.User> users() {
        return Collections.unmodifiableList(new ArrayList<>(users.values()));
    }

    public synchronized Records.User user(String email) {
        return users.get(lower(email));
    }

    /** Adapters registered to email. */
    public synchronized List<Records.Adapter> adapters(String email) {
        List<Records.Adapter> list = new ArrayList<>();
        for (Records.Adapter a : adapters) {
            if (a.owner != null && a.owner.equalsIgnoreCase(email)) {
                list.add(a);
            }
        }
        return Collections.unmodifiableList(list);
    }

    /** Adapter (with its motor state) by device or WA serial, or null. */
    public synchronized Records.Adapter adapter(String serial) {
        return findAdapter(serial);
    }

    /** Every message the WebSocket relay received, as "{serial in the URL} {text}", oldest first. */
    public List<String> socketMessages() {
        return Collections.unmodifiableList(new ArrayList<>(relay.received));
    }

    public synchronized List<Records.Mail> mails() {
        return Collections.unmodifiableList(new ArrayList<>(mails));
    }

    public synchronized List<Records.Reminder> reminders(String email, String serial) {
        List<Records.Reminder> list = new ArrayList<>();
        Records.Adapter a = findAdapter(serial);
        for (Records.Reminder r : reminders) {
            if (r.email.equalsIgnoreCase(email) && a != null && a.hasSerial(r.devSerNo)) {
                list.add(r);
            }
        }
        return Collections.unmodifiableList(list);
    }

    // ---------------------------------------------------------------- routing

    /** An error answered as {"message": ...} with an HTTP status. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private MockResponse route(RecordedRequest request) {
        try {
            HttpUrl url = request.getRequestUrl();
            List<String> seg = new ArrayList<>(url.pathSegments());
            if (!seg.isEmpty() && seg.get(seg.size() - 1).isEmpty()) {
                seg.remove(seg.size() - 1);
            }
            String top = seg.isEmpty() ? "" : seg.get(0);
            if (top.equals("ws") && seg.size() == 2) {
                return relay.upgrade(seg.get(1));
            }
            if (top.equals("web") && seg.size() == 2 && seg.get(1).endsWith(".html")
                    && "GET".equals(request.getMethod())) {
                return html(Pages.webApp(seg.get(1)));
            }
            if (top.equals("terms") && seg.size() == 1) {
                return html(Pages.TERMS);
            }
            if (top.equals("api")) {
                synchronized (this) {
                    return api(request, url, seg.subList(1, seg.size()));
                }
            }
            throw new ApiError(404, "Not found: " + url.encodedPath());
        } catch (ApiError e) {
            return error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            return error(500, "Server error: " + e);
        }
    }

    private MockResponse api(RecordedRequest request, HttpUrl url, List<String> seg) {
        String m = request.getMethod();
        String p = String.join("/", seg);
        JsonObject b = body(request);
        int n = seg.size();

        // --- no session needed
        if (m.equals("POST") && p.equals("Authentication/Login")) return login(b);
        if (m.equals("POST") && p.equals("Authentication/RefreshToken")) return refresh(b);
        if (m.equals("POST") && p.equals("User/Create")) return createUser(b);
        if (m.equals("POST") && p.equals("check-user")) return checkUser(b);
        if (m.equals("GET") && p.equals("User/SecurityQuestion")) return questions(url.queryParameter("QuestionSetNo"));
        if (m.equals("POST") && p.equals("User/ResetPassword")) return resetPassword(b, request.getHeader("AppVersion") != null);
        if (m.equals("POST") && p.equals("User/ValidateSecurity")) return validateSecurity(b);
        if (m.equals("POST") && p.equals("User/UpdatePassword")) return updatePassword(b);
        if (m.equals("POST") && p.equals("User/ChangePassword")) return changePassword(b, request);
        if (m.equals("GET") && p.equals("Master/TimeZone")) return timeZones();
        if (m.equals("GET") && n == 4 && seg.get(0).equals("Master") && seg.get(2).equals("Version")) return version(seg.get(3));
        if (m.equals("POST") && p.equals("login")) return legacyLogin(b);
        if (m.equals("POST") && (p.equals("wa_user_information") || p.equals("wa_information")
                || p.equals("wa_motor_information"))) return legacyAdapter(b);

        // --- session needed
        Records.User me = caller(request);
        if (me == null) {
            if (n == 0 || !AUTH_AREAS.contains(seg.get(0))) {
                throw new ApiError(404, "No such endpoint: " + m + " " + p);
            }
            throw new ApiError(401, "Your session has expired. Please sign in again.");
        }
        String email = url.queryParameter("Email");
        String serial = url.queryParameter("DevSerNo");

        if (m.equals("GET") && n == 3 && seg.get(0).equals("User")) {
            sameUser(me, seg.get(1));
            if (seg.get(2).equals("Detail")) return userDetail(me);
            if (seg.get(2).equals("Credentials")) return credentials(me);
            if (seg.get(2).equals("Reminder")) return getReminders(me, owned(me, serial));
        }
        if (m.equals("POST") && p.equals("User/Reminder")) return updateReminder(me, b);
        if (m.equals("POST") && p.equals("User/PersonalInfo")) return personalInfo(me, b);
        if (p.equals("User/Alert")) {
            if (m.equals("GET")) {
                sameUser(me, email);
                Records.Adapter a = owned(me, serial);
                return ok(o("data", o("receiveNotify", a.receiveNotify, "receiveNews", me.receiveNews)));
            }
            if (m.equals("POST")) {
                Records.Adapter a = owned(me, str(b, "DevSerNo"));
                a.receiveNotify = bool(b, "ReceiveNotify", a.receiveNotify);
                me.receiveNews = bool(b, "ReceiveNews", me.receiveNews);
                return ok(true);
            }
        }
        if (p.equals("Override")) {
            if (m.equals("GET")) {
                sameUser(me, email);
                return ok(o("data", overridesJson(owned(me, serial), false)));
            }
            if (m.equals("POST")) return setOverride(owned(me, str(b, "DevSerNo")), b);
            if (m.equals("DELETE")) {
                sameUser(me, email);
                return deleteOverride(owned(me, serial), intOf(url.queryParameter("OverrideNo"), -1));
            }
        }
        if (p.equals("Energy/PowerConsumption")) {
            if (m.equals("GET")) {
                sameUser(me, email);
                Records.Adapter a = owned(me, serial);
                return ok(o("data", o("kwhRate", a.kwhRate, "yearKWHList", energy(a))));
            }
            if (m.equals("PUT")) {
                sameUser(me, str(b, "Email"));
                Records.Adapter a = owned(me, str(b, "DevSerNo"));
                String rate = str(b, "KWHRate").trim();
                try {
                    if (Double.parseDouble(rate) < 0) throw new NumberFormatException();
                } catch (NumberFormatException e) {
                    throw new ApiError(400, "The energy rate must be a number.");
                }
                a.kwhRate = rate;
                return ok(true);
            }
        }
        if (m.equals("GET") && p.equals("Master/About")) {
            Records.Adapter a = owned(me, serial);
            return ok(o("data", o("modelNo", a.devModelNo, "serialNumber", a.devSerNo, "swVesrion", a.fwVersion)));
        }
        if (m.equals("GET") && p.equals("Setup")) {
            return setup(owned(me, serial), "true".equalsIgnoreCase(url.queryParameter("isAux")));
        }
        if (m.equals("GET") && n == 2 && seg.get(0).equals("MotorInfo")) {
            sameUser(me, email);
            Records.Adapter a = owned(me, serial);
            return motorInfo(me, a, seg.get(1), url);
        }
        if (n >= 2 && seg.get(0).equals("WirelessAdapter")) {
            return wirelessAdapter(me, m, seg, b, url);
        }
        throw new ApiError(404, "No such endpoint: " + m + " " + p);
    }

    // ---------------------------------------------------------------- accounts

    private MockResponse login(JsonObject b) {
        Records.User u = users.get(lower(str(b, "Email")));
        if (u == null || !u.password.equals(decrypt(str(b, "Password")))) {
            throw new ApiError(401, "The e-mail or password is incorrect.");
        }
        JsonArray list = new JsonArray();
        boolean fwOld = false;
        for (Records.Adapter a : adapters(u.email)) {
            list.add(o("devSerNo", a.devSerNo, "waSerNo", a.waSerNo, "waName", a.name,
                    "devModelNo", a.devModelNo, "timeZone", a.timeZoneId, "timeZoneNM", zoneName(a.timeZoneId),
                    "kwhrate", a.kwhRate, "ResponseCode", 200, "StatusIsSuccessful", true));
            fwOld |= DeviceRelay.compareVersions(a.fwVersion, latestFirmware) < 0;
        }
        String[] t = newSession(u);
        return ok(o("data", o("wirelessAdapterList", list, "bearerToken", t[0], "refreshToken", t[1],
                "expiresIn", EXPIRES_IN, "isExisting", u.existing, "isFirmwareUpdateRequired", fwOld,
                "isTempPwd", u.tempPassword)));
    }

    private MockResponse refresh(JsonObject b) {
        String email = refreshTokens.remove(str(b, "RefreshToken"));
        if (email == null) {
            throw new ApiError(401, "Your session has expired. Please sign in again.");
        }
        bearerTokens.remove(str(b, "BearerToken"));
        String[] t = newSession(users.get(lower(email)));
        return ok(o("data", o("bearerToken", t[0], "refreshToken", t[1], "expiresIn", EXPIRES_IN)));
    }

    private MockResponse createUser(JsonObject b) {
        String email = str(b, "Email").trim();
        if (!email.contains("@")) {
            throw new ApiError(400, "A valid e-mail address is required.");
        }
        if (users.containsKey(lower(email))) {
            throw new ApiError(400, "An account with this e-mail address already exists.");
        }
        String password = decrypt(str(b, "Password"));
        if (password.isEmpty()) {
            throw new ApiError(400, "A password is required.");
        }
        Records.User u = addUser(email, password, str(b, "FirstName"), str(b, "LastName"));
        u.address = str(b, "Address");
        u.city = str(b, "City");
        u.state = str(b, "State");
        u.zipCode = str(b, "ZipCode");
        u.contactNo = lng(b, "ContactNo", -1);
        u.q1 = num(b, "Q1", 1);
        u.a1 = str(b, "A1");
        u.q2 = num(b, "Q2", 7);
        u.a2 = str(b, "A2");
        u.receiveNews = num(b, "ReceiveNews", 1) != 0;
        return ok(true);
    }

    private MockResponse checkUser(JsonObject b) {
        boolean exists = users.containsKey(lower(str(b, "CUSER_ID")));
        return ok(o("CODE", exists ? "FAIL-1" : "SUCCESS", "MESSAGE", exists ? "The account already exists." : ""));
    }

    private MockResponse questions(String set) {
        int first;
        if ("1".equals(set)) {
            first = 1;
        } else if ("2".equals(set)) {
            first = 7;
        } else {
            throw new ApiError(400, "QuestionSetNo must be 1 or 2.");
        }
        JsonArray list = new JsonArray();
        for (int id = first; id < first + 6; id++) {
            list.add(o("question", question(id), "id", id));
        }
        return ok(o("data", list));
    }

    private MockResponse resetPassword(JsonObject b, boolean withQuestions) {
        Records.User u = users.get(lower(str(b, "Email")));
        if (u == null) {
            if (withQuestions) {
                throw new ApiError(404, "No account is registered with this e-mail address.");
            }
            return ok(false);
        }
        if (bool(b, "SendMail", false)) {
            String temp = tempPassword();
            u.password = temp;
            u.tempPassword = true;
            u.existing = false;
            mails.add(new Records.Mail(u.email, "Your temporary VLink password",
                    "Hello " + u.firstName + ",\n\nsign in with the temporary password " + temp
                            + " and choose a new password.\n", temp));
        }
        if (withQuestions) {
            return ok(o("data", o("question1", o("id", u.q1, "name", question(u.q1)),
                    "question2", o("id", u.q2, "name", question(u.q2)))));
        }
        return ok(true);
    }

    private MockResponse validateSecurity(JsonObject b) {
        Records.User u = users.get(lower(str(b, "Email")));
        boolean valid = u != null
                && num(b, "QuestionId1", -1) == u.q1 && str(b, "Answer1").trim().equalsIgnoreCase(u.a1.trim())
                && num(b, "QuestionId2", -1) == u.q2 && str(b, "Answer2").trim().equalsIgnoreCase(u.a2.trim());
        return ok(valid);
    }

    private MockResponse updatePassword(JsonObject b) {
        Records.User u = users.get(lower(str(b, "Email")));
        String password = decrypt(str(b, "Password"));
        if (u == null || password.isEmpty()) {
            return ok(false);
        }
        u.password = password;
        u.tempPassword = false;
        return ok(true);
    }

    private MockResponse changePassword(JsonObject b, RecordedRequest request) {
        String token = str(b, "Token");
        Records.User u = token.isEmpty() ? caller(request) : users.get(lower(bearerTokens.get(token)));
        if (u == null) {
            throw new ApiError(401, "Your session has expired. Please sign in again.");
        }
        sameUser(u, str(b, "Email"));
        String password = decrypt(str(b, "NewPassword"));
        if (!u.password.equals(decrypt(str(b, "OldPassword"))) || password.isEmpty()) {
            return ok(false);
        }
        u.password = password;
        u.tempPassword = false;
        return ok(true);
    }

    private MockResponse version(String appVersion) {
        boolean update = DeviceRelay.compareVersions(appVersion, minAppVersion) < 0;
        return ok(o("data", o("isUpdateApp", update, "message", update
                ? "Version " + minAppVersion + " of the app is required. Please update."
                : "The app is up to date.")));
    }

    private MockResponse timeZones() {
        JsonArray list = new JsonArray();
        for (int id = 1; id <= TIME_ZONES.length; id++) {
            list.add(o("id", id, "name", TIME_ZONES[id - 1][0], "timeZoneGuid", TIME_ZONES[id - 1][1]));
        }
        return ok(o("data", list));
    }

    private MockResponse userDetail(Records.User u) {
        return ok(o("data", o("firstName", u.firstName, "lastName", u.lastName,
                "phoneNo", u.contactNo < 0 ? "" : String.valueOf(u.contactNo), "address", u.address,
                "city", u.city, "state", u.state, "zipCode", u.zipCode, "email", u.email,
                "age", u.age, "gender", u.gender)));
    }

    private MockResponse credentials(Records.User u) {
        return ok(o("data", o("q1", question(u.q1), "a1", u.a1, "q2", question(u.q2), "a2", u.a2,
                "userId", u.id, "email", u.email)));
    }

    private MockResponse personalInfo(Records.User u, JsonObject b) {
        sameUser(u, str(b, "Email"));
        u.firstName = str(b, "FirstName");
        u.lastName = str(b, "LastName");
        u.address = str(b, "Address");
        u.city = str(b, "City");
        u.state = str(b, "State");
        u.zipCode = str(b, "ZipCode");
        u.contactNo = lng(b, "ContactNo", -1);
        u.age = num(b, "Age", 0);
        u.gender = num(b, "Gender", 0);
        return ok(true);
    }

    private MockResponse getReminders(Records.User u, Records.Adapter a) {
        JsonArray list = new JsonArray();
        for (int type = 1; type <= 4; type++) {
            Records.Reminder r = reminder(u, a, type);
            list.add(o("interval", r.interval, "accessCode", r.accessCode, "nextAlert", r.nextAlert, "type", r.type));
        }
        return ok(o("data", list));
    }

    private MockResponse updateReminder(Records.User u, JsonObject b) {
        sameUser(u, str(b, "Email"));
        Records.Adapter a = owned(u, str(b, "DevSerNo"));
        int type = num(b, "Type", 0);
        int interval = num(b, "Interval", 0);
        if (type < 1 || type > 4 || interval < 1) {
            throw new ApiError(400, "Type must be 1 to 4 and Interval at least one day.");
        }
        Records.Reminder r = reminder(u, a, type);
        r.interval = interval;
        r.nextAlert = reminderTime(parseTime(str(b, "NextAlert")) + interval * 86400000L);
        return ok(true);
    }

    private Records.Reminder reminder(Records.User u, Records.Adapter a, int type) {
        for (Records.Reminder r : reminders) {
            if (r.email.equalsIgnoreCase(u.email) && a.hasSerial(r.devSerNo) && r.type == type) {
                return r;
            }
        }
        Records.Reminder r = new Records.Reminder();
        r.email = u.email;
        r.devSerNo = a.devSerNo;
        r.type = type;
        r.interval = 7;
        r.accessCode = a.accessCode;
        r.nextAlert = reminderTime(Math.max(a.since, System.currentTimeMillis() - 86400000L) + 7 * 86400000L);
        reminders.add(r);
        return r;
    }

    // ---------------------------------------------------------------- overrides, setup, energy

    JsonArray overridesJson(Records.Adapter a, boolean commandShape) {
        JsonArray list = new JsonArray();
        for (Records.OverrideItem ov : a.overrides) {
            JsonArray aux = new JsonArray();
            for (int i = 0; i < ov.auxNos.size(); i++) {
                aux.add(o("enabled", ov.auxEnabled.get(i), "auxno", ov.auxNos.get(i)));
            }
            list.add(commandShape
                    ? o("duration", ov.duration, "overrideNo", ov.overrideNo, "overrideName", ov.name,
                    "auxiliaries", aux, "speed", ov.speed)
                    : o("duration", ov.duration, "overrideNo", ov.overrideNo, "auxiliaries", aux,
                    "name", ov.name, "remark", ov.remark, "speed", ov.speed));
        }
        return list;
    }

    private MockResponse setOverride(Records.Adapter a, JsonObject b) {
        int no = num(b, "OverrideNo", 0);
        Records.OverrideItem ov = findOverride(a, no);
        if (ov == null) {
            if (a.overrides.size() >= 4) {
                return ok(false); // the app's grid holds Schedule, All Off and four overrides
            }
            ov = new Records.OverrideItem();
            ov.overrideNo = nextOverrideNo++;
            a.overrides.add(ov);
        }
        String name = str(b, "Name").trim();
        ov.name = name.isEmpty() ? "Override " + (a.overrides.indexOf(ov) + 1) : name;
        ov.speed = lng(b, "Speed", 0);
        ov.duration = (float) dbl(b, "Duration", 0);
        ov.auxNos.clear();
        ov.auxEnabled.clear();
        JsonElement aux = field(b, "Auxiliaries");
        if (aux != null && aux.isJsonArray()) {
            for (JsonElement e : aux.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    ov.auxNos.add(num(e.getAsJsonObject(), "AuxNo", 0));
                    ov.auxEnabled.add(bool(e.getAsJsonObject(), "Enabled", false));
                }
            }
        }
        if (a.status == 3 && a.runOverrideNo == ov.overrideNo) {
            a.runName = ov.name; // the running override was edited; the app resends it if needed
        }
        return ok(true);
    }

    private MockResponse deleteOverride(Records.Adapter a, int no) {
        Records.OverrideItem ov = findOverride(a, no);
        if (ov == null) {
            return ok(false);
        }
        a.overrides.remove(ov);
        if (a.status == 3 && a.runOverrideNo == no) {
            relay.runSchedule(a);
        }
        return ok(true);
    }

    static Records.OverrideItem findOverride(Records.Adapter a, int no) {
        for (Records.OverrideItem ov : a.overrides) {
            if (ov.overrideNo == no) {
                return ov;
            }
        }
        return null;
    }

    private MockResponse setup(Records.Adapter a, boolean isAux) {
        JsonElement aux = JsonNull.INSTANCE;
        if (isAux) {
            JsonArray list = new JsonArray();
            list.add(o("maxRunTime", a.aux.maxRunTime, "speed", String.valueOf(a.aux.speed),
                    "stopTime", a.aux.stopTime, "startTime", a.aux.startTime, "auxMode", a.aux.mode,
                    "auxName", a.aux.name, "devSerNo", a.devSerNo, "auxNo", a.aux.auxNo));
            aux = list;
        }
        return ok(o("data", o("auxiliary", aux,
                "serviceMode", o("speed", a.serviceMode.speed, "duration", a.serviceMode.duration, "devSerNo", a.devSerNo),
                "freezeProtection", o("speed", a.freezeProtection.speed, "duration", a.freezeProtection.duration,
                        "turnOnTemp", a.freezeProtection.turnOnTemp, "enabled", a.freezeProtection.enabled,
                        "devSerNo", a.devSerNo),
                "priming", o("duration", a.priming.duration, "speed", a.priming.speed,
                        "setting", a.priming.enabled, "devSerNo", a.devSerNo))));
    }

    /** Monthly kWh from the weekday schedule, for every month since the adapter went into service. */
    private JsonArray energy(Records.Adapter a) {
        long now = System.currentTimeMillis();
        double perDay = DeviceRelay.kwhPerDay(a);
        int firstYear = Instant.ofEpochMilli(a.since).atZone(ZoneOffset.UTC).getYear();
        int lastYear = Instant.ofEpochMilli(now).atZone(ZoneOffset.UTC).getYear();
        JsonArray years = new JsonArray();
        for (int y = lastYear; y >= firstYear; y--) {
            JsonArray months = new JsonArray();
            for (int mo = 1; mo <= 12; mo++) {
                long start = ZonedDateTime.of(y, mo, 1, 0, 0, 0, 0, ZoneOffset.UTC).toInstant().toEpochMilli();
                long end = ZonedDateTime.of(y, mo, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusMonths(1).toInstant().toEpochMilli();
                double days = Math.max(0, Math.min(end, now) - Math.max(start, a.since)) / 86400000.0;
                months.add(o("month", mo, "monthName", Month.of(mo).getDisplayName(TextStyle.FULL, Locale.US),
                        "kwh", String.valueOf(Math.round(days * perDay))));
            }
            years.add(o("year", String.valueOf(y), "powerMonthList", months));
        }
        return years;
    }

    // ---------------------------------------------------------------- motor info

    private MockResponse motorInfo(Records.User me, Records.Adapter a, String what, HttpUrl url) {
        switch (what) {
            case "MotorDetail":
                return ok(o("data", o("devSerNo", a.devSerNo, "horsePower", DeviceRelay.horsePower(a),
                        "manufacturer", a.manufacturer, "modelNo", a.devModelNo)));
            case "ControlDetail":
                return ok(o("data", o("controlSerNo", a.waSerNo, "devSerNo", a.devSerNo,
                        "uiswVersion", a.swVersion, "swVersion", a.fwVersion, "devModelNo", a.devModelNo,
                        "controlModelNo", a.waModelNo, "protocolVersion", "1.0")));
            case "ConfigHealth": {
                JsonObject r = relay.readings(a, System.currentTimeMillis());
                return ok(o("data", o("igbtoverTemp", r.get("igbtot"), "health", r.get("health"),
                        "lowPower", r.get("lowpow"), "totalFaults", r.get("flts"), "healthDate", r.get("date"),
                        "devSerNo", a.devSerNo, "mainsVoltage", r.get("mv"), "status", r.get("status"),
                        "speed", r.get("speed"), "dcvoltage", r.get("dcv"), "hwoverCurrent", r.get("hwoc"),
                        "runTimeHours", r.get("rhrs"), "lossOfPhase", r.get("phase"),
                        "swoverCurrent", r.get("swoc"), "overVoltage", r.get("ov"), "underVoltage", r.get("uv"),
                        "poweredHours", r.get("phrs"), "devAccessCode", a.accessCode,
                        "startUpFailure", r.get("startfail"), "igbttemp", r.get("igbtt"),
                        "outputCurrent", r.get("oc"), "modelNo", a.devModelNo)));
            }
            case "Fault": {
                List<JsonObject> all = new ArrayList<>();
                for (int i = a.faults.size() - 1; i >= 0; i--) {
                    Records.Fault f = a.faults.get(i);
                    all.add(o("date", utc(f.time), "detail", f.detail, "waSerNo", a.waSerNo));
                }
                return ok(o("data", page(all, url, "faults")));
            }
            case "HealthReports": {
                List<JsonObject> all = new ArrayList<>();
                for (int i = a.healthReports.size() - 1; i >= 0; i--) {
                    Records.HealthReport h = a.healthReports.get(i);
                    all.add(o("healthDate", utc(h.time), "seqNo", h.seqNo));
                }
                return ok(o("data", page(all, url, "deviceHealths")));
            }
            case "HealthDetail": {
                int seqNo = intOf(url.queryParameter("SeqNo"), -1);
                for (Records.HealthReport h : a.healthReports) {
                    if (h.seqNo == seqNo) {
                        return ok(o("data", h.detail));
                    }
                }
                throw new ApiError(404, "No health report " + url.queryParameter("SeqNo") + ".");
            }
            default:
                throw new ApiError(404, "No such endpoint: GET MotorInfo/" + what);
        }
    }

    private static JsonObject page(List<JsonObject> all, HttpUrl url, String key) {
        int size = Math.max(1, intOf(url.queryParameter("PageSize"), 10));
        int pageNo = Math.max(1, intOf(url.queryParameter("PageNo"), 1));
        JsonArray items = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) {
            items.add(all.get(i));
        }
        return o("totalPages", (all.size() + size - 1) / size, key, items);
    }

    // ---------------------------------------------------------------- wireless adapters

    private MockResponse wirelessAdapter(Records.User me, String m, List<String> seg, JsonObject b, HttpUrl url) {
        String p = String.join("/", seg);
        String serial = url.queryParameter("DevSerNo");
        if (m.equals("POST") && p.equals("WirelessAdapter/UserInfo/Create")) {
            sameUser(me, str(b, "Email"));
            register(me, str(b, "DevSerNo"), null);
            return ok(true);
        }
        if (m.equals("POST") && p.equals("WirelessAdapter/Network/Create")) {
            Records.Adapter a = register(me, str(b, "DevSerNo"), null);
            a.ssid = str(b, "SSID");
            a.wifiPassword = str(b, "Password");
            a.networkMethod = num(b, "Method", 0);
            a.security = num(b, "Security", 0);
            a.hidden = num(b, "Hidden", 0);
            return ok(true);
        }
        if (m.equals("POST") && p.equals("WirelessAdapter/UserInfo/Active")) {
            owned(me, str(b, "DevSerNo")).active = bool(b, "IsActive", true);
            return ok(true);
        }
        if (m.equals("PUT") && p.equals("WirelessAdapter/Motor/Update")) {
            sameUser(me, str(b, "Email"));
            Records.Adapter a = register(me, str(b, "DevSerNo"), null);
            a.name = orDefault(str(b, "WAName"), a.name);
            a.devModelNo = orDefault(str(b, "DevModelNo"), a.devModelNo);
            a.waModelNo = orDefault(str(b, "WAModelNo"), a.waModelNo);
            a.manufacturer = orDefault(str(b, "Manufacturer"), a.manufacturer);
            a.fwVersion = orDefault(str(b, "FWVersion"), a.fwVersion);
            a.swVersion = orDefault(str(b, "SWVersion"), a.swVersion);
            a.kwhRate = orDefault(str(b, "KWHRate"), a.kwhRate);
            a.accessCode = orDefault(str(b, "AccessCode"), a.accessCode);
            a.poolSize = dbl(b, "PoolSize", a.poolSize);
            a.poolType = num(b, "PoolType", a.poolType);
            a.filterType = num(b, "FilterType", a.filterType);
            a.dayLight = num(b, "DayLight", a.dayLight);
            a.receiveNotify = bool(b, "ReceiveNotify", a.receiveNotify);
            a.timeZoneId = zoneId(str(b, "TimeZone"), true, a.timeZoneId);
            a.active = true;
            return ok(true);
        }
        if (m.equals("PUT") && p.equals("WirelessAdapter/CurrentTime")) {
            sameUser(me, str(b, "email"));
            Records.Adapter a = owned(me, str(b, "devSerNo"));
            a.timeZoneId = zoneId(str(b, "timeZone"), false, a.timeZoneId);
            a.dayLight = num(b, "dayLight", a.dayLight);
            return ok(true);
        }
        if (m.equals("GET") && p.equals("WirelessAdapter/Network")) {
            Records.Adapter a = owned(me, serial);
            return ok(o("data", o("ssid", a.ssid, "method", a.networkMethod)));
        }
        if (m.equals("GET") && p.equals("WirelessAdapter/Detail")) {
            sameUser(me, url.queryParameter("Email"));
            Records.Adapter a = owned(me, serial);
            return ok(o("data", o("dayLight", a.dayLight, "poolSize", a.poolSize, "waName", a.name,
                    "timeZone", a.timeZoneId > 0 ? TIME_ZONES[a.timeZoneId - 1][1] : "",
                    "timeZoneNM", zoneName(a.timeZoneId), "devSerNo", a.devSerNo, "cuserNo", me.id,
                    "filterType", a.filterType, "poolType", a.poolType)));
        }
        if (seg.size() >= 3 && seg.get(1).equals("Device")) {
            Records.Adapter a = owned(me, seg.get(2));
            if (m.equals("GET") && seg.size() == 3) {
                return ok(o("data", commandData(a)));
            }
            if (m.equals("PUT") && seg.size() == 4 && seg.get(3).equals("Motor")) {
                String name = orDefault(url.queryParameter("Name"), str(b, "Name")).trim();
                if (name.isEmpty()) {
                    throw new ApiError(400, "A name is required.");
                }
                a.name = name;
                return ok(true);
            }
        }
        if (seg.size() == 4 && seg.get(1).equals("User")) {
            sameUser(me, seg.get(2));
            Records.Adapter a = owned(me, serial);
            if (m.equals("DELETE") && seg.get(3).equals("Remove")) {
                a.owner = null;
                a.active = false;
                for (Iterator<Records.Reminder> it = reminders.iterator(); it.hasNext(); ) {
                    if (a.hasSerial(it.next().devSerNo)) it.remove();
                }
                return ok(true);
            }
            if (m.equals("POST") && seg.get(3).equals("Reset")) {
                return resetAdapter(a, b);
            }
        }
        if (m.equals("GET") && seg.size() == 2) {
            sameUser(me, seg.get(1));
            JsonArray list = new JsonArray();
            for (Records.Adapter a : adapters(me.email)) {
                list.add(o("devModelNo", a.devModelNo, "waName", a.name, "waSerNo", a.waSerNo,
                        "devSerNo", a.devSerNo, "timeZone", a.timeZoneId, "timeZoneNM", zoneName(a.timeZoneId),
                        "kwhrate", a.kwhRate));
            }
            return ok(o("data", list));
        }
        throw new ApiError(404, "No such endpoint: " + m + " " + p);
    }

    /** The adapter's settings in WACommandResponse's "data" shape. */
    private JsonObject commandData(Records.Adapter a) {
        JsonArray cycles = new JsonArray();
        for (Records.Cycle c : a.schedule) {
            cycles.add(o("aux1", c.aux1, "dateType", 0, "startTime", c.start, "stopTime", c.stop,
                    "isWeekend", false, "cycle", c.cycleNo, "speed", c.speed));
        }
        return o("priming", o("duration", a.priming.duration, "speed", a.priming.speed, "enabled", a.priming.enabled),
                "serviceMode", o("duration", a.serviceMode.duration, "speed", a.serviceMode.speed),
                "auxLoad", o("auxMode", a.aux.mode, "auxNo", a.aux.auxNo, "maxRunTime", a.aux.maxRunTime,
                        "startTime", a.aux.startTime, "stopTime", a.aux.stopTime, "auxName", a.aux.name,
                        "speed", String.valueOf(a.aux.speed)),
                "scheduleWeekDay", cycles,
                "overrides", overridesJson(a, true),
                "freezeProtection", o("duration", a.freezeProtection.duration,
                        "turnOnTemp", a.freezeProtection.turnOnTemp, "enabled", a.freezeProtection.enabled,
                        "speed", a.freezeProtection.speed),
                "wpsStatus", o("method", a.networkMethod));
    }

    private MockResponse resetAdapter(Records.Adapter a, JsonObject b) {
        JsonObject pr = obj(b, "priming");
        if (pr != null) {
            a.priming.enabled = bool(pr, "Enabled", a.priming.enabled);
            a.priming.duration = num(pr, "Duration", a.priming.duration);
            a.priming.speed = num(pr, "Speed", a.priming.speed);
        }
        JsonObject sm = obj(b, "serviceMode");
        if (sm != null) {
            a.serviceMode.duration = num(sm, "Duration", a.serviceMode.duration);
            a.serviceMode.speed = num(sm, "Speed", a.serviceMode.speed);
        }
        JsonObject fp = obj(b, "freezeProtection");
        if (fp != null) {
            a.freezeProtection.enabled = bool(fp, "Enabled", a.freezeProtection.enabled);
            a.freezeProtection.duration = num(fp, "Duration", a.freezeProtection.duration);
            a.freezeProtection.speed = num(fp, "Speed", a.freezeProtection.speed);
            a.freezeProtection.turnOnTemp = num(fp, "TurnOnTemp", a.freezeProtection.turnOnTemp);
        }
        JsonObject al = obj(b, "auxLoad");
        if (al != null) {
            a.aux.auxNo = num(al, "auxno", a.aux.auxNo);
            a.aux.name = orDefault(str(al, "AuxName"), a.aux.name);
            a.aux.speed = num(al, "Speed", a.aux.speed);
            a.aux.startTime = num(al, "StartTime", a.aux.startTime);
            a.aux.stopTime = num(al, "StopTime", a.aux.stopTime);
            a.aux.maxRunTime = num(al, "MaxRunTime", a.aux.maxRunTime);
            a.aux.mode = num(al, "AuxMode", a.aux.mode);
        }
        JsonElement sw = field(b, "scheduleWeekDay");
        if (sw != null && sw.isJsonArray()) {
            List<Records.Cycle> cycles = new ArrayList<>();
            for (JsonElement e : sw.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                cycles.add(new Records.Cycle(num(c, "Cycle", cycles.size() + 1), num(c, "StartTime", 0),
                        num(c, "StopTime", 0), num(c, "Speed", 0), num(c, "Aux1", 0)));
            }
            a.schedule.clear();
            a.schedule.addAll(cycles);
        }
        JsonElement ro = field(b, "removeOverride");
        if (ro != null && ro.isJsonArray()) {
            for (JsonElement e : ro.getAsJsonArray()) {
                Records.OverrideItem ov = findOverride(a, num(e.getAsJsonObject(), "OverrideNo", -1));
                if (ov != null) {
                    a.overrides.remove(ov);
                }
            }
        }
        JsonObject rate = obj(b, "waInfoKWHRate");
        if (rate != null) {
            a.kwhRate = orDefault(str(rate, "KWHRate"), a.kwhRate);
        }
        relay.runSchedule(a);
        return ok(true);
    }

    /** Registers an adapter (creating it when unknown) to u; 403 when another account holds it. */
    private Records.Adapter register(Records.User u, String serial, String waSerial) {
        if (serial == null || serial.trim().isEmpty()) {
            throw new ApiError(400, "DevSerNo is required.");
        }
        Records.Adapter a = findAdapter(serial);
        if (a == null && waSerial != null) {
            a = findAdapter(waSerial);
        }
        if (a == null) {
            a = newAdapter(serial.trim(), waSerial == null || waSerial.isEmpty() ? serial.trim() : waSerial);
            a.since = System.currentTimeMillis();
            a.accessCode = a.devSerNo;
        }
        if (a.owner != null && !a.owner.equalsIgnoreCase(u.email)) {
            throw new ApiError(403, "This adapter is registered to another account.");
        }
        a.owner = u.email;
        return a;
    }

    private Records.Adapter newAdapter(String devSerNo, String waSerNo) {
        Records.Adapter a = new Records.Adapter();
        a.devSerNo = devSerNo;
        a.waSerNo = waSerNo;
        // the adapter's factory schedule (minutes of the day), as the app's default reset sends it
        int[][] cycles = {{1, 270, 600, 600}, {2, 600, 840, 625}, {3, 840, 1095, 600}, {4, 1095, 1410, 1400},
                {5, 1410, 270, 625}};
        for (int[] c : cycles) {
            a.schedule.add(new Records.Cycle(c[0], c[1], c[2], c[3], 0));
        }
        adapters.add(a);
        return a;
    }

    // ---------------------------------------------------------------- legacy endpoints

    private MockResponse legacyLogin(JsonObject b) {
        Records.User u = users.get(lower(str(b, "CUSER_ID")));
        if (u == null || !u.password.equals(decrypt(str(b, "PASSWD")))) {
            return ok(o("CODE", "FAIL", "MESSAGE", "The e-mail or password is incorrect."));
        }
        JsonArray list = new JsonArray();
        for (Records.Adapter a : adapters(u.email)) {
            list.add(o("waName", a.name, "devModelNo", a.devModelNo, "waSerNo", a.waSerNo, "devSerNo", a.devSerNo,
                    "timeZoneNM", zoneName(a.timeZoneId), "timeZone", a.timeZoneId));
        }
        return ok(o("CODE", "SUCCESS", "MESSAGE", "", "WEB_APP_INFO", baseUrl(), "WA_LIST", list));
    }

    private MockResponse legacyAdapter(JsonObject b) {
        Records.User u = users.get(lower(str(b, "CUSER_ID")));
        if (u == null) {
            return ok(o("CODE", "FAIL", "MESSAGE", "Unknown account."));
        }
        Records.Adapter a;
        try {
            a = register(u, str(b, "DEV_SER_NO"), str(b, "WA_SER_NO"));
        } catch (ApiError e) {
            return ok(o("CODE", "FAIL", "MESSAGE", e.getMessage()));
        }
        a.name = orDefault(str(b, "WA_NAME"), a.name);
        a.waModelNo = orDefault(str(b, "WA_MODEL_NO"), a.waModelNo);
        a.fwVersion = orDefault(str(b, "FW_VERSION"), a.fwVersion);
        a.swVersion = orDefault(str(b, "SW_VERSION"), a.swVersion);
        a.kwhRate = orDefault(str(b, "KWH_RATE"), a.kwhRate);
        a.ssid = orDefault(str(b, "SSID"), a.ssid);
        a.wifiPassword = orDefault(str(b, "PASSWD"), a.wifiPassword);
        a.security = num(b, "SECURITY", a.security);
        a.networkMethod = num(b, "METHOD", a.networkMethod);
        a.poolSize = dbl(b, "POOL_SIZE", a.poolSize);
        a.poolType = num(b, "POOL_TYPE", a.poolType);
        a.filterType = num(b, "FILTER_TYPE", a.filterType);
        a.dayLight = num(b, "DAYLIGHT", a.dayLight);
        a.timeZoneId = zoneId(str(b, "TIME_ZONE"), false, a.timeZoneId);
        String rn = str(b, "RECEIVE_NOTIFY");
        if (!rn.isEmpty()) {
            a.receiveNotify = rn.equals("1") || rn.equalsIgnoreCase("true") || rn.equalsIgnoreCase("Y");
        }
        String waTx = orDefault(str(b, "WA_TRANSACTION_ID"), String.valueOf(nextTransactionId));
        return ok(o("CODE", "SUCCESS", "MESSAGE", "", "wa_transaction_id", waTx,
                "cloud_next_transaction_id", String.valueOf(nextTransactionId++)));
    }

    // ---------------------------------------------------------------- sessions and passwords

    private String[] newSession(Records.User u) {
        String bearer = randomToken();
        String refresh = randomToken();
        bearerTokens.put(bearer, u.email);
        refreshTokens.put(refresh, u.email);
        return new String[]{bearer, refresh};
    }

    private Records.User caller(RecordedRequest request) {
        String auth = request.getHeader("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        String email = bearerTokens.get(auth.substring(7).trim());
        return email == null ? null : users.get(lower(email));
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String tempPassword() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder("Tmp");
        for (int i = 0; i < 7; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** Undoes AES256_Password; a password the app did not encrypt with the shared key is refused. */
    String decrypt(String sent) {
        if (sent == null) {
            return "";
        }
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            byte[] plain = c.doFinal(Base64.getMimeDecoder().decode(sent));
            return new String(plain, StandardCharsets.UTF_8).replace("\n", "");
        } catch (Exception e) {
            throw new ApiError(400, "The password was not sent encrypted.");
        }
    }

    // ---------------------------------------------------------------- lookups

    Records.Adapter findAdapter(String serial) {
        if (serial == null || serial.isEmpty()) {
            return null;
        }
        for (Records.Adapter a : adapters) {
            if (a.hasSerial(serial)) {
                return a;
            }
        }
        return null;
    }

    private Records.Adapter owned(Records.User u, String serial) {
        Records.Adapter a = findAdapter(serial);
        if (a == null) {
            throw new ApiError(404, "Unknown adapter " + serial + ".");
        }
        if (a.owner == null || !a.owner.equalsIgnoreCase(u.email)) {
            throw new ApiError(403, "This adapter is not registered to your account.");
        }
        return a;
    }

    private Records.User requireUser(String email) {
        Records.User u = users.get(lower(email));
        if (u == null) {
            throw new IllegalArgumentException("no user " + email);
        }
        return u;
    }

    private static void sameUser(Records.User u, String email) {
        if (email != null && !email.trim().isEmpty() && !email.trim().equalsIgnoreCase(u.email)) {
            throw new ApiError(403, "You may only access your own account.");
        }
    }

    static String question(int id) {
        return id >= 1 && id <= QUESTIONS.length ? QUESTIONS[id - 1] : "";
    }

    static String zoneName(int id) {
        return id >= 1 && id <= TIME_ZONES.length ? TIME_ZONES[id - 1][0] : "";
    }

    /** Id 1..4 from a GUID or name; a number is an id, or a 0-based list position when positional. */
    private static int zoneId(String value, boolean positional, int fallback) {
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        for (int i = 0; i < TIME_ZONES.length; i++) {
            if (value.equalsIgnoreCase(TIME_ZONES[i][1]) || value.equalsIgnoreCase(TIME_ZONES[i][0])) {
                return i + 1;
            }
        }
        int n = intOf(value.trim(), -1) + (positional ? 1 : 0);
        if (n >= 1 && n <= TIME_ZONES.length) {
            return n;
        }
        throw new ApiError(400, "Unknown time zone " + value + ".");
    }

    // ---------------------------------------------------------------- JSON and HTTP helpers

    /** A JSON object from key/value pairs (values: JsonElement, null, or anything Gson writes). */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            obj.add((String) kv[i], v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return obj;
    }

    static JsonObject parseObject(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static JsonObject body(RecordedRequest request) {
        if (request.getBodySize() <= 0) {
            return new JsonObject();
        }
        JsonObject b = parseObject(request.getBody().clone().readUtf8());
        if (b == null) {
            throw new ApiError(400, "The request body is not a JSON object.");
        }
        return b;
    }

    /** The member named key, matched exactly or else ignoring case. */
    static JsonElement field(JsonObject obj, String key) {
        if (obj == null) {
            return null;
        }
        JsonElement e = obj.get(key);
        if (e == null) {
            for (Map.Entry<String, JsonElement> en : obj.entrySet()) {
                if (en.getKey().equalsIgnoreCase(key)) {
                    return en.getValue();
                }
            }
        }
        return e;
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = field(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = field(o, key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static double dbl(JsonObject o, String key, double fallback) {
        JsonElement e = field(o, key);
        if (e == null || !e.isJsonPrimitive()) {
            return fallback;
        }
        JsonPrimitive pr = e.getAsJsonPrimitive();
        if (pr.isBoolean()) {
            return pr.getAsBoolean() ? 1 : 0;
        }
        try {
            return Double.parseDouble(pr.getAsString().trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    static int num(JsonObject o, String key, int fallback) {
        return (int) Math.round(dbl(o, key, fallback));
    }

    static long lng(JsonObject o, String key, long fallback) {
        return Math.round(dbl(o, key, fallback));
    }

    static boolean bool(JsonObject o, String key, boolean fallback) {
        JsonElement e = field(o, key);
        if (e == null || !e.isJsonPrimitive()) {
            return fallback;
        }
        String s = e.getAsString().trim();
        return s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("on")
                || (!s.equalsIgnoreCase("false") && !s.equals("0") && !s.equalsIgnoreCase("off") && fallback);
    }

    static int intOf(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String orDefault(String value, String fallback) {
        return value == null || value.trim().isEmpty() ? fallback : value;
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.US);
    }

    /** "yyyy-MM-dd'T'HH:mm:ss" in UTC, the date form the app parses. */
    static String utc(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static String reminderTime(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** Parses the app's "yyyy-MM-dd'T'HH:mm:ss.SSSZ" (or shorter forms); now when unreadable. */
    private static long parseTime(String s) {
        String[] forms = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss"};
        for (String form : forms) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(form, Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                return f.parse(s).getTime();
            } catch (Exception ignore) {
                // next form
            }
        }
        return System.currentTimeMillis();
    }

    static MockResponse ok(JsonElement body) {
        return json(200, GSON.toJson(body));
    }

    static MockResponse ok(boolean value) {
        return json(200, String.valueOf(value));
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static MockResponse error(int code, String message) {
        return json(code, GSON.toJson(o("message", message)));
    }

    private static MockResponse html(String page) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
    }

    /** The web pages: the web app screen WebBrowser shows and the terms page. */
    static final class Pages {

        static final String TERMS = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Terms and Conditions</title></head>\n"
                + "<body><h1>Terms and Conditions</h1>\n"
                + "<p>By creating an account you agree to use the VLink service to control only pool equipment"
                + " that you own or are allowed to operate.</p>\n"
                + "<p>The service stores your account details and the settings and readings of your wireless"
                + " adapters to provide remote control, reminders and alerts.</p>\n"
                + "<p>You can remove an adapter or ask for your account to be deleted at any time.</p>\n"
                + "</body></html>\n";

        /** A page showing the parameters it was opened with (WebBrowser appends them after '#Title?'). */
        static String webApp(String file) {
            return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>VLink</title></head>\n"
                    + "<body>\n<h1 id=\"title\">VLink</h1>\n"
                    + "<p>Page: " + file.replace("<", "&lt;") + "</p>\n"
                    + "<p>View: <span id=\"view\"></span></p>\n"
                    + "<p>User: <span id=\"user\"></span></p>\n"
                    + "<p>Adapter: <span id=\"wa\"></span> / motor <span id=\"dev\"></span>"
                    + " (<span id=\"model\"></span>)</p>\n"
                    + "<p>Energy rate: <span id=\"rate\"></span></p>\n"
                    + "<p>Network: <span id=\"net\"></span> &middot; Session: <span id=\"auth\">none</span></p>\n"
                    + "<script>\n"
                    + "function text(id, v) { document.getElementById(id).textContent = v; }\n"
                    + "function params() {\n"
                    + "  var h = decodeURIComponent(location.hash.replace(/^#/, ''));\n"
                    + "  var q = h.indexOf('?');\n"
                    + "  var query = q >= 0 ? h.substring(q + 1) : location.search.replace(/^\\?/, '');\n"
                    + "  var r = { title: q >= 0 ? h.substring(0, q) : h };\n"
                    + "  query.split('&').forEach(function (kv) {\n"
                    + "    var i = kv.indexOf('='); if (i > 0) r[kv.substring(0, i)] = kv.substring(i + 1); });\n"
                    + "  return r;\n"
                    + "}\n"
                    + "function show() {\n"
                    + "  var p = params();\n"
                    + "  if (p.title && p.title !== '0') text('title', p.title);\n"
                    + "  text('user', p.user_id || ''); text('wa', p.wa_ser_no || '');\n"
                    + "  text('dev', p.dev_ser_no || ''); text('model', p.dev_model_no || '');\n"
                    + "}\n"
                    + "function setBearerToken(t) { text('auth', t ? 'signed in' : 'none'); }\n"
                    + "function onStatus() { text('view', 'Status'); }\n"
                    + "function onSchedule() { text('view', 'Schedule'); }\n"
                    + "function setOverrideISON(v) { text('view', 'Override ' + v); }\n"
                    + "function setEnergyRate(r) { text('rate', '$' + r + ' per kWh'); }\n"
                    + "function onNetwork(tag, json) { text('net', JSON.parse(json).RESULT === 'true' ? 'online' : 'offline'); }\n"
                    + "var $ = { fn: { scheduleView: { reDraw: function () {} } } };\n"
                    + "window.addEventListener('hashchange', show);\n"
                    + "show();\n"
                    + "if (window.vLink) { vLink.isNetworkConnect('onNetwork', 'status'); }\n"
                    + "</script>\n</body></html>\n";
        }
    }
}
