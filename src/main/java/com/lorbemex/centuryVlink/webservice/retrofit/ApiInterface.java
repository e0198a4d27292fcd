/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, together with string and number
 * constants that name endpoints and device commands. Each annotation path is relative and is
 * resolved against the base URL of whichever Retrofit instance builds the implementation; AppWs
 * reaches that implementation through RestClient.get(). Brace placeholders are filled from @Path
 * arguments, @Query arguments are appended to the URL, and @Body objects are serialized by the
 * registered converter. Most methods return RxJava Observables, which need an RxJava 2 call
 * adapter on that Retrofit instance. login and refreshToken return Calls that the caller must
 * enqueue or execute.
 */
package com.lorbemex.centuryVlink.webservice.retrofit;

import com.lorbemex.centuryVlink.webservice.bean.request.ActiveRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.AdapterUpdateRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.ChangePasswordRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.CheckSecurityValidRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.CheckUserRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.CreateUserRequestNew;
import com.lorbemex.centuryVlink.webservice.bean.request.EnergyRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.LoginRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.LoginRequestNew;
import com.lorbemex.centuryVlink.webservice.bean.request.MotorNameChangeRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.PersonalInfoRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.RefreshTokenRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.ResetPasswordRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.SetAlertRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.UpdatePasswordRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.UpdateReminderRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WAInformationRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WAMotorUpdateRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WANetworkCreateRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInfoCreateRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.overriderequest.SetOverrideRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest.ResetAdapterRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.Energy.EnergyResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.SecurityQuestions.SecurityQuestionsResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.UserCredential.UserCredentialResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.UserDetail.UserDetailResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.VersionResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.about.AboutResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.alert.GetAlertResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.forgot_password.ResetPassswordResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.login.LoginResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.login.LoginResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.ConfigHealthResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.ControlDetailsResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.FaultsResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthDetailResponseBean;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.HealthReportResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.MotorDetailResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.network.NetworkResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.override.OverrideResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.refreshtoken.RefreshTokenResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.reminder.GetReminderResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.setup.SetUpResponseBean;
import com.lorbemex.centuryVlink.webservice.bean.response.timezone.TimezoneResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_commands.WACommandResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_information.WAUserInformationResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_list.WaListResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wadetail.WaDetailResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    //Web services call codes
    public static final String LOGIN = "login";
    /**
     * Path for loginNew. The older login method and AppWs use LOGIN instead, and AppWs also passes
     * LOGIN to its callback as the request type tag.
     */
    public static final String LOGINNEW = "Authentication/Login";
    public static final String USERDETAIL = "User/Details";
    public static final String CREATE_USER = "User/Create";
    public static final String UPDATE_PASSWORD = "update_password";
    /**
     * One path serves three methods that differ only by HTTP verb: POST adds an override, GET
     * lists them, and DELETE removes the one named by the OverrideNo query.
     */
    public static final String OVERRIDE = "Override";
    public static final String CHANGEPASSWORD = "User/ChangePassword";
    public static final String OVERRIDEADD = "OverrideADD";
    public static final String OVERRIDEUPDATE = "OverrideUpdate";
    public static final String UPDATE_REMINDER = "User/Reminder";
    public static final String UPDATEUSERINFO = "User/PersonalInfo";
    /**
     * Shared by getEnergy, a GET with Email and DevSerNo queries, and changeEnergy, a PUT with an
     * EnergyRequest body.
     */
    public static final String ENERGYGET = "Energy/PowerConsumption";
    public static final String UPDATEENERGY = "EnergyUpdate";
    public static final String ABOUT = "Master/About";
    public static final String SETUP = "Setup";
    public static final String MOTOR_DETAIL = "MotorInfo/MotorDetail";
    public static final String CONFIG_HEALTH = "MotorInfo/ConfigHealth";
    public static final String HEALTH_DETAIL = "MotorInfo/HealthDetail";
    public static final String HEALTH_REPORTS = "MotorInfo/HealthReports";
    public static final String FAULT = "MotorInfo/Fault";
    public static final String GET_REMINDERS = "User/{Email}/Reminder";
    /**
     * versionUpdate fills both placeholders, so device type "android" with version "2.1" produces
     * Master/android/Version/2.1.
     */
    public static final String VERSION_UPDATE = "Master/{DeviceType}/Version/{VersionNumber}";
    public static final String PUSHIDUPDATE = "update-push-id";
    /**
     * UPDATE_ALERT and GET_ALERT hold the same path. updateAlert POSTs a SetAlertRequest to it,
     * and getAlert GETs it with Email and DevSerNo queries.
     */
    public static final String UPDATE_ALERT = "User/Alert";
    public static final String USERCREDENTIAL = "User/Credentials";
    public static final String TIMEZONE = "Master/TimeZone";
    /**
     * Used only by refreshToken, which returns a Call rather than an Observable.
     */
    public static final String REFRESH_TOKEN = "Authentication/RefreshToken";
    public static final String CHECK_USER = "check-user";
    public static final String SET_DEVICE_AUXILARY = "set_device_auxiliary";
    /**
     * 00 is an octal literal with the value zero, so both this code and SET_WPS_STATUS_COMMAND
     * equal 0L. The other command codes below are plain decimal literals, and nothing in this
     * interface computes or checks any of them.
     */
    public static final long SET_DEVICE_AUXILARY_COMMAND = 00;
    public static final String SET_WPS_STATUS = "set_wps_status";
    public static final long SET_WPS_STATUS_COMMAND = 00;
    public static final String Motor270 = "VGreen270";
    public static final String SET_CURRENT_TIME = "set_current_time";
    /**
     * Each command name and its code are separate constants, so a caller must pick the matching
     * pair itself. No method in this interface takes either one as a parameter.
     */
    public static final long SET_CURRENT_TIME_COMMAND = 195042L;
    /**
     * The override command family shares the OVERRIDECOMMAND prefix. run_override has a numeric
     * code, while send_device_status and get_session_id have only names.
     */
    public static final String OVERRIDECOMMAND = "run_override";
    public static final long OVERRIDECOMMANDNO = 194316;
    public static final String OVERRIDECOMMANDSENDDEVICESTATUS = "send_device_status";
    public static final String OVERRIDECOMMANDGETSESSIONID = "get_session_id";
    public static final String SET_PRIMING = "set_priming";
    public static final long SET_PRIMING_COMMAND = 194323L;
    public static final String EXE_LEARN_MODE = "exe_learn_mode";
    public static final long EXE_LEARN_MODE_COMMAND = 195068L;
    public static final String SET_SERVICE_MODE = "set_service_mode";
    public static final long SET_SERVICE_MODE_COMMAND = 195067L;
    public static final String WA_COMMAND_DATA = "WirelessAdapter/Device/{devSerNo}";
    public static final String GET_ALERT = "User/Alert";
    public static final String GET_FIRMWARE_INFO = "get_firmware_info";
    public static final String SEND_FW_DOWNLOAD_ACK = "send_fw_download_ack";
    public static final String GET_DEVICE_CONFIG_HEALTH = "get_device_config_health";
    public static final String SECURITY_QUESTIONS = "questions";
    public static final String UPDATE_PASSWORD_NEW = "User/UpdatePassword";
    public static final String CHECK_SECURITY_VALID = "User/ValidateSecurity";
    /**
     * The WirelessAdapter create, update and activate methods send request bodies and are bound to
     * Observable<Object>. The converter therefore returns an untyped result built from the JSON
     * rather than a typed bean.
     */
    public static final String WA_USERINFO_CREATE = "WirelessAdapter/UserInfo/Create";
    public static final String WA_USERINFO_ACTIVE = "WirelessAdapter/UserInfo/Active";
    public static final String WA_NETWORK_CREATE = "WirelessAdapter/Network/Create";
    public static final String WA_MOTOR_UPDATE = "WirelessAdapter/Motor/Update";
    public static final String DELETEADAPTER = "WirelessAdapter/User/{Email}/Remove";
    public static final String RESETADAPTER = "WirelessAdapter/User/{Email}/Reset";
    public static final String CONTROL_DETAIL = "MotorInfo/ControlDetail";
    /**
     * The underscore names from here to WAMOTORINFORMATION follow a different style from the slash
     * paths. waUserInformation, waInformation and waMotorInformation POST to three of them.
     */
    public static final String CHECK_USER_VALID = "check_user_valid";
    public static final String WALIST = "wa_list";
    public static final String WAUSERINFORMATION = "wa_user_information";
    public static final String WAINFORMATION = "wa_information";
    public static final String WANETWORKINFORMATION = "wa_network_information";
    public static final String WAMOTORINFORMATION = "wa_motor_information";
    /**
     * PUT target of updateTimeZone, which sends an AdapterUpdateRequest body and reads a Boolean
     * back.
     */
    public static final String UPDATE_TIMEZONE = "WirelessAdapter/CurrentTime";
    public static final String WALISTDADAPTER = "WirelessAdapter";
    public static final String RESETPASSWORD = "User/ResetPassword";
    public static final String NETWORK = "WirelessAdapter/Network";
    /**
     * GET target of getWADetail. The reply is a WaDetailResponse whose data field holds a
     * WADetailData.
     */
    public static final String WADETAIL = "WirelessAdapter/Detail";
    public static final String SET_FREEZE = "set_freeze_protection";
    public static final long SET_FREEZE_COMMAND = 194493L;
    public static final String WA_DEVICE_NAME = "WirelessAdapter/Device/{DevSerNo}/Motor";

    //Web service call methods
    // Login Api
    @POST(LOGIN)
    Call<LoginResponse> login(@Body LoginRequest request);

    // Control Detail Api
    @GET(CONTROL_DETAIL)
    Observable<ControlDetailsResponse> controlDetail(@Query("Email") String email, @Query("DevSerNo") String deviceSerNo);

    // User Detail Api
    @GET("User/{Email}/Detail")
    Observable<UserDetailResponse> getUserDetail(@Path("Email") String email);

    // User Credential Api
    @GET("User/{Email}/Credentials")
    Observable<UserCredentialResponse> getUserCredential(@Path("Email") String email,
                                                         @Query("DevSerNo") String deviceSerialNumber);

    // Timezone Api
    @GET(TIMEZONE)
    Observable<TimezoneResponse> getTimezone();

    // Override Add Api
    @POST(OVERRIDE)
    Observable<Boolean> setOverride(@Body SetOverrideRequest request);

    //Change Password Api
    @POST(CHANGEPASSWORD)
    Observable<Boolean> changepassword(@Body ChangePasswordRequest request, @Header("AppVersion") String app_version);

    // Override Delete Api
    @DELETE(OVERRIDE)
    Observable<Boolean> deleteOverride(@Query("Email") String email,
                                       @Query("DevSerNo") String deviceSerialNumber, @Query("OverrideNo") int overrideNo);

    // Open Override List Api
    @GET(OVERRIDE)
    Observable<OverrideResponse> getOverride(@Query("Email") String email,
                                             @Query("DevSerNo") String deviceSerialNumber);

    //update-password
    @POST(UPDATE_PASSWORD_NEW)
    Observable<Boolean> updatePassword(@Body UpdatePasswordRequest request);

    //getreminder
    @GET(GET_REMINDERS)
    Observable<GetReminderResponse> getReminder(@Path("Email") String email,
                                                @Query("DevSerNo") String deviceSerialNumber);

    //updatereminder
    @POST(UPDATE_REMINDER)
    Observable<Boolean> updateReminder(@Body UpdateReminderRequest request);

    //Create User Api
    @POST(CREATE_USER)
    Observable<Object> createUser(@Body CreateUserRequestNew request, @Header("AppVersion") String app_version);

    //UpdateUserInfo Api
    @POST(UPDATEUSERINFO)
    Observable<Boolean> updateuserinfo(@Body PersonalInfoRequest request);

    //getenergy
    @GET(ENERGYGET)
    Observable<EnergyResponse> getEnergy(@Query("Email") String email,
                                         @Query("DevSerNo") String deviceSerialNumber);

    //change energy
    @PUT(ENERGYGET)
    Observable<Boolean> changeEnergy(@Body EnergyRequest request);

    //login
    @POST(LOGINNEW)
    Observable<LoginResponseNew> loginNew(@Body LoginRequestNew request, @Header("AppVersion") String app_version);

    //about
    @GET(ABOUT)
    Observable<AboutResponse> about(@Query("DevSerNo") String DevSerNo);

    //setup
    @GET(SETUP)
    Observable<SetUpResponseBean> setUp(@Query("DevSerNo") String DevSerNo,
                                        @Query("isAux") boolean isAux);

    //MotorDetail
    @GET(MOTOR_DETAIL)
    Observable<MotorDetailResponse> motorDetail(@Query("Email") String email,
                                                @Query("DevSerNo") String deviceSerialNumber);

    //ConfigHealth
    @GET(CONFIG_HEALTH)
    Observable<ConfigHealthResponse> configHealth(@Query("Email") String email,
                                                  @Query("DevSerNo") String deviceSerialNumber);

    //healthDetail
    @GET(HEALTH_DETAIL)
    Observable<HealthDetailResponseBean> getHealthDetail(@Query("Email") String email,
                                                         @Query("DevSerNo") String deviceSerialNumber,
                                                         @Query("SeqNo") String seqNo);

    // health reports activity
    @GET(HEALTH_REPORTS)
    Observable<HealthReportResponse> healthReports(@Query("Email") String email,
                                                   @Query("DevSerNo") String deviceSerialNumber,
                                                   @Query("PageNo") int pageNo, @Query("PageSize") int PageSize);

    // fault activity
    @GET(FAULT)
    Observable<FaultsResponse> faults(@Query("Email") String email,
                                      @Query("DevSerNo") String deviceSerialNumber,
                                      @Query("PageNo") int pageNo, @Query("PageSize") int PageSize);

    // version update
    @GET(VERSION_UPDATE)
    Observable<VersionResponse> versionUpdate(@Path("DeviceType") String DeviceType,
                                              @Path("VersionNumber") String VersionNumber);

    // check user
    @POST(CHECK_USER)
    Observable<BaseResponse> checkUser(@Body CheckUserRequest request);

    /**
     * Returns a Call, so the caller chooses between a blocking execute() and an asynchronous
     * enqueue(). The call does not depend on the RxJava adapter.
     */
    @POST(REFRESH_TOKEN)
    Call<RefreshTokenResponse> refreshToken(@Body RefreshTokenRequest request);

    // Security questions url
    @GET
    Observable<SecurityQuestionsResponse> getSecurityQuestions(@Url String url);

    // Check Security valid
    @POST(CHECK_SECURITY_VALID)
    Observable<Boolean> checkSecurityValid(@Body CheckSecurityValidRequest request);

    // WA Create Api
    @POST(WA_USERINFO_CREATE)
    Observable<Object> waUserInfoCreate(@Body WAUserInfoCreateRequest request);

    // WA Create Api
    @POST(WA_NETWORK_CREATE)
    Observable<Object> waNetworkCreate(@Body WANetworkCreateRequest request);

    // WA Update Api
    @PUT(WA_MOTOR_UPDATE)
    Observable<Object> waMotorUpdate(@Body WAMotorUpdateRequest request);

    // WA Active Api
    @POST(WA_USERINFO_ACTIVE)
    Observable<Object> active(@Body ActiveRequest request);

    //Delete Adapter Api
    @DELETE(DELETEADAPTER)
    Observable<Boolean> deleteAdapter(@Path("Email") String email, @Query("DevSerNo") String DevSerNo);

    /**
     * This method and the two after it POST to underscore-named endpoints, and all three parse the
     * reply as a WAUserInformationResponse.
     */
    @POST(ApiInterface.WAUSERINFORMATION)
    Observable<WAUserInformationResponse> waUserInformation(@Body WAUserInformationRequest request);

    /**
     * waInformation and waMotorInformation take the same request type and differ only in their
     * path.
     */
    @POST(ApiInterface.WAINFORMATION)
    Observable<WAUserInformationResponse> waInformation(@Body WAInformationRequest request);

    @POST(ApiInterface.WAMOTORINFORMATION)
    Observable<WAUserInformationResponse> waMotorInformation(@Body WAInformationRequest request);

    /**
     * A Boolean reply, here and in the other Boolean methods, expects the response body to be a
     * bare JSON true or false that the converter can read as a Boolean.
     */
    @PUT(UPDATE_TIMEZONE)
    Observable<Boolean> updateTimeZone( @Body AdapterUpdateRequest request);
    //Network Api
    @GET(NETWORK)
    Observable<NetworkResponse> network(@Query("DevSerNo") String DevSerNo);

    @GET(WADETAIL)
    Observable<WaDetailResponse> getWADetail(@Query("Email") String email, @Query("DevSerNo") String deviceId);

    /**
     * Two methods share the RESETPASSWORD endpoint. This one sends the AppVersion header and
     * parses a ResetPassswordResponse, while resetPasswordDirect sends no header and expects a
     * bare Boolean.
     */
    @POST(RESETPASSWORD)
    Observable<ResetPassswordResponse> resetPassword(@Body ResetPasswordRequest request, @Header("AppVersion") String app_version);

    @POST(RESETPASSWORD)
    Observable<Boolean> resetPasswordDirect(@Body ResetPasswordRequest request);

    // WA List Api
    @GET("WirelessAdapter/{Email}")
    Observable<WaListResponse> getWAList(@Path("Email") String email);

    // get wa command data
    @GET("WirelessAdapter/Device/{DevSerNo}")
    Observable<WACommandResponse> getWACommandData(@Path("DevSerNo") String devSerNo);

    // get Alert
    @GET(GET_ALERT)
    Observable<GetAlertResponse> getAlert(@Query("Email") String email,
                                          @Query("DevSerNo") String deviceSerialNumber);

    // Update Alert Api
    @POST(UPDATE_ALERT)
    Observable<Boolean> updateAlert(@Body SetAlertRequest request);

    //Reset Adapter Api
    @POST(RESETADAPTER)
    Observable<Boolean> resetAdapter(@Path("Email") String email, @Query("DevSerNo") String DevSerNo, @Body ResetAdapterRequest body);

    @PUT(WA_DEVICE_NAME)
    Observable<Boolean> updateDeviceName(@Path("DevSerNo") String devSerNo, @Query("Name") String name, @Body MotorNameChangeRequest request);
}
