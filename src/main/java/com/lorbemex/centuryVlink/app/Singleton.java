/*
 * Application subclass that holds process-wide state, reached through the static singleton field,
 * and offers shared helpers for preferences, HTTP calls, dialogs and error messages. Settings go
 * through an obscured SharedPreferences store that is created lazily on the first get or set.
 * getPreference() reloads the user id and the stored appliance lists, then calls setParam to copy
 * the selected entry into the public wa_/dev_ fields that getPageParam turns into a query string.
 * webservice_connection posts a form body over the shared conn field, sending cookies from the
 * static CookieManager and the stored "cookies" value, and always returns a string: the response
 * or a CODE/MSG error JSON. The dialog and handleError helpers turn failures into alerts or
 * messages.
 */
package com.lorbemex.centuryVlink.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.http.WebSocket;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.util_group.AES256Cipher;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.MySSLSocketFactory;
import com.lorbemex.centuryVlink.util_group.Utils;
import com.lorbemex.centuryVlink.views.main_group.SubFragmentActivity;
import com.lorbemex.centuryVlink.webservice.bean.response.SecurityQuestions.DataItem;

import in.co.ophio.secure.core.KeyStoreKeyGenerator;
import in.co.ophio.secure.core.ObscuredPreferencesBuilder;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class Singleton extends MultiDexApplication {
	/**
	 * Socket and pending connect future, shared through the singleton so other screens can reach
	 * one connection.
	 */
	public WebSocket webSocketConnection;
	public Future<WebSocket> webSocketFuture;
    public String soft_ap_key = "YOUR_SOFT_AP_KEY";
		
	/**
	 * Set once in onCreate. Code that runs before onCreate sees null.
	 */
	public static Singleton singleton;
	public boolean isEnterprise = true;
	public boolean DevelopmentMode = false;
	
	public boolean isFirmwareUpdateRequired = false;
	public String firmwareVersion = "";
	
	public boolean SetupBackEvent = true;
	/**
	 * Static cookie store shared by every request. getCookie fills it, saveCookies persists it
	 * under "cookies", and initCookie empties it.
	 */
	public static CookieManager cookiemanager = new CookieManager();
	
	public LinearLayout sidemenu = null;
	public boolean isConnecting = false;
	
	public String UserId = null;
	public String UserPwd = null;

	
	/**
	 * Colour strings read by Color.parseColor in setActionBarTextOption; the shadow is drawn only
	 * when Navigator_bar_shadow is "Y".
	 */
	public String Navigator_bar_Color = "#0b1c3d";
	public String Navigator_bar_strColor = "#ffffff";
	
	public String Navigator_bar_shadow = "N";
	public String Navigator_bar_shadow_Color = "777777";
	public String Navigator_bar_shadow_position = "2";
	
	public String WebBrowser_url = null;
	public String WebBrowser_urlparam = null;	
	public boolean demoFlag = false;
	/**
	 * Derived by getPortraitSize and also saved as "portrait_height".
	 */
	public int height = 0;
	/**
	 * Both are null until preferenceSetting runs. Every get/set checks preference and creates the
	 * store on first use.
	 */
	SharedPreferences preference = null;
	SharedPreferences.Editor edit = null;
	/**
	 * The last HTTP connection opened by webservice_connection. getCookie reads its headers on the
	 * next call, and session_finish and initCookie clear it.
	 */
	public HttpURLConnection conn = null;
	public Fragment fragment = null;
	public boolean is_pageloding_ProgressDialog = true;
	/**
	 * Parsed copies of the stored "wa_list1"/"wa_list2" JSON. setParam reads the fields of the
	 * selected one into the wa_/dev_ fields below.
	 */
	public JSONObject wa_list1 = new JSONObject();	
	public JSONObject wa_list2 = new JSONObject();	
	public String wa_name = null;
	public String dev_ser_no = null;	
	public String dev_model_no = null;	
	public String wa_ser_no = null;
	public String kwhrate = null;
	public int timeZone;
	public String timeZoneNM = null;
	public boolean isDaylightEnabled = false;
	public String PageParam = null;
	/**
	 * Security question lists held for other screens; nothing in this class fills them.
	 */
	public List<DataItem> questionSet1 = new ArrayList<>();
	public List<DataItem> questionSet2 = new ArrayList<>();

	
	
	@Override
	public void onCreate(){
		// The first instance wins, and the process creates only one Application, so later
		// assignments cannot occur in normal runs.
		super.onCreate();		
		if(singleton == null){			
			singleton = this;						
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		// MultiDex.install runs before any class from a secondary dex is needed, so it comes right
		// after the base context is attached.
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	public String getDate(){

		// The year is printed in full. MONTH is zero-based, hence +1, so January (0) prints as 01;
		// month and day are zero-padded to two digits.
		Calendar cal = Calendar.getInstance();
		return String.format("%02d%02d%02d", cal.get(Calendar.YEAR),cal.get(Calendar.MONTH)+1,cal.get(Calendar.DAY_OF_MONTH));
	}
	public String getPageParam(){

		// Reloads preferences and reruns setParam first, so the string reflects the stored
		// selection. A field that was never set prints as the text null.
		getPreference();
		return "user_id="+UserId+"&wa_ser_no="+wa_ser_no+"&dev_ser_no="+dev_ser_no+"&dev_model_no="+dev_model_no;
		 
	}
	
	public int getDeviceHeight(Context context){
		return context.getResources().getDisplayMetrics().heightPixels;		
	}

	public int getDevicewidth(Context context){
		return context.getResources().getDisplayMetrics().widthPixels;
	}
	/**
	 * optString yields "" for a missing key. The catch covers a null object, which also gives "".
	 */
	public String getJson(JSONObject tempJ, String key){
		String resultValue = "";
		try {
			resultValue = tempJ.optString(key);
		} catch (Exception ignore) {			
		}		
		return resultValue;
	}
	/**
	 * optInt yields 0 for a missing or non-numeric value; a null object also gives 0.
	 */
	public int getJsonInt(JSONObject tempJ, String key){
		int resultValue = 0;
		try {
			resultValue = tempJ.optInt(key);
		} catch (Exception ignore) {			
		}		
		return resultValue;
	}
	/**
	 * Loads entry 1 or 2 from the stored lists into the public fields and writes devSerNo,
	 * waSerNo, the energy rate and select_wa. Any other number loads nothing but is still saved as
	 * select_wa. A missing or non-integer timeZone makes parseInt throw, and the catch then skips
	 * the remaining steps, including the select_wa write.
	 */
	public void setParam(int wa_num){		
		try {
			String waList1 = getPreference("wa_list1", null);
			String waList2 = getPreference("wa_list2", null);
			if (wa_num == 1) {
				if(!TextUtils.isEmpty(waList1)){
					wa_list1 = new JSONObject(waList1);
					wa_name = getJson(wa_list1,"waName");
					wa_ser_no = getJson(wa_list1,"waSerNo");
					dev_ser_no = getJson(wa_list1,"devSerNo");
					dev_model_no = getJson(wa_list1,"devModelNo");
					kwhrate = getJson(wa_list1,"kwhrate");
					timeZone = Integer.parseInt(getJson(wa_list1,"timeZone"));
					timeZoneNM = getJson(wa_list1,"timeZoneNM");
					// Any positive dayLight value counts as enabled; 0 or a missing value means
					// disabled.
					isDaylightEnabled = getJsonInt(wa_list1,"dayLight") > 0 ? true:false;
					setPreference("devSerNo",dev_ser_no);
					setPreference("waSerNo",wa_ser_no);
					// An empty kwhrate stores the default rate "0.05" so later energy maths always
					// has a value.
					if (kwhrate != null && !kwhrate.equalsIgnoreCase("")) {
						singleton.setPreference(Helper.ENERGYRATE, kwhrate);
					} else {
						singleton.setPreference(Helper.ENERGYRATE, "0.05");
					}
					AndroidLog.e("DEVSERNO", dev_ser_no);
					AndroidLog.e("DAYLIGHT", isDaylightEnabled+"");

				}
			}
			else if (wa_num == 2) {
				if(!TextUtils.isEmpty(waList2)){					
					wa_list2 = new JSONObject(waList2);
					wa_name = getJson(wa_list2,"waName");
					wa_ser_no = getJson(wa_list2,"waSerNo");
					dev_ser_no = getJson(wa_list2,"devSerNo");
					dev_model_no = getJson(wa_list2,"devModelNo");
					kwhrate = getJson(wa_list2,"kwhrate");
					timeZone = Integer.parseInt(getJson(wa_list2,"timeZone"));
					timeZoneNM = getJson(wa_list2,"timeZoneNM");
					isDaylightEnabled = getJsonInt(wa_list2,"dayLight") > 0 ? true:false;
					setPreference("devSerNo",dev_ser_no);
					setPreference("waSerNo",wa_ser_no);
					if (kwhrate != null && !kwhrate.equalsIgnoreCase("")) {
						singleton.setPreference(Helper.ENERGYRATE, kwhrate);
					} else {
						singleton.setPreference(Helper.ENERGYRATE, "0.05");
					}
					AndroidLog.e("DEVSERNO", dev_ser_no);
					AndroidLog.e("DAYLIGHT", isDaylightEnabled+"");
				}
			}
			// The selection is saved even when the chosen list is empty, so getPreference
			// reselects the same slot next time.
			setPreference("select_wa",wa_num);
			
		} catch (Exception e){
			e.printStackTrace();
		}
	}



   /**
    * Builds the JSON description of a download. Each value is URL-decoded first; a value that
    * fails to decode is kept as given.
    */
   public JSONObject setdownloadAgent_Param (String FileNm, String Title, String MenuNo, String Url,
                                             String Version, String DownLoadMode, String DownloadFilePath){

       JSONObject oj = new JSONObject();

       try{


           oj.put("FileNm", getUrlDecode(FileNm));
           oj.put("Title", getUrlDecode(Title));
           oj.put("MenuNo", getUrlDecode(MenuNo));
           oj.put("Url", getUrlDecode(Url));
           oj.put("Version", getUrlDecode(Version));
           oj.put("DownLoadMode", getUrlDecode(DownLoadMode));
           oj.put("DownloadFilePath", getUrlDecode(DownloadFilePath));


       }catch(Exception e){
           logCat("Singleton downloadList error "+e.toString());
           e.printStackTrace();
       }


       return oj;
   }

   public JSONObject setdownloadAgent_Param(String title, String pageid, String url, String update_ver, String update_clf, String downloadFilePath){


       // Fills FileNm with "*" and maps pageid to MenuNo and update_clf to DownLoadMode.
       return  setdownloadAgent_Param("*", title, pageid, url, update_ver, update_clf, downloadFilePath);

   }

   public JSONObject setuploadAgent_Param(String file_url, String updateClf, boolean isDeleteFile, String uploadFilePath){

       JSONObject oj = new JSONObject();

       try{


           oj.put("Url", getUrlDecode(file_url));
           oj.put("UpLoadMode", getUrlDecode(updateClf));
           // Kept as a JSON boolean, not decoded like the string fields.
           oj.put("DeleteMode", isDeleteFile);
           oj.put("UploadFilePath", getUrlDecode(uploadFilePath));


       }catch(Exception e){
           logCat("Singleton uploadList error "+e.toString());
           e.printStackTrace();
       }

       return oj;
   }

	 /**
	    * SubFragmentActivity 의 진행 다이얼로그를 표시한다
	    * 
	    */
	public void SubAlertDialog_Show(String msg){
		// If the dialog exists and is hidden it is shown. Otherwise it is dismissed and shown
		// again, and any exception is logged.
		try{     		            
			if(SubFragmentActivity.progressDialog != null && ! SubFragmentActivity.progressDialog.isShowing()){				
				SubFragmentActivity.progressDialog.show();				
			} else {
				SubFragmentActivity.progressDialog.dismiss();
				SubFragmentActivity.progressDialog.show();
			}
		}catch(Exception e){
			logCat("singletonAlertDialog_Show  Error  "+e.toString());
			e.printStackTrace();
		}
	}
	/**
	    * SubFragmentActivity 의 진행 다이얼로그를 닫는다
	    * 
	    */
	public void SubAlertDialog_Dismiss(String msg){

		try{            
			// Dismisses only a dialog that exists and is showing, so a repeat call does nothing.
			if(SubFragmentActivity.progressDialog != null && SubFragmentActivity.progressDialog.isShowing()){
				SubFragmentActivity.progressDialog.dismiss();				
			}
		}catch(Exception e){
			logCat("singletonAlertDialog_Dismiss  Error  "+e.toString());
			e.printStackTrace();
		}
	}
	
	/**
	 * Display_Width값을 가지고 오기
	 */	
	public int getDisplay_Width(){
		// Reads the default display through WindowManager.
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		return d.getWidth();
	}

	public boolean getValidation(EditText editText){
		// Whitespace-only input counts as empty.
		if(editText.getText().toString().trim().length() > 0){
			return true;
		} else {
			return  false;
		}
	}

	public boolean isValidMobile(String phone){

		// Input shorter than 10 characters is rejected before the pattern check, because
		// Patterns.PHONE alone accepts short numbers.
		if(phone.length() < 10){
			return false;
		}
		return android.util.Patterns.PHONE.matcher(phone).matches();
	}

	public boolean isValidMail(String email) {
		return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}


	public static boolean validateLastName(String lastName) {
		// Needs one or more letters, then optional groups of a single space, apostrophe or hyphen
		// followed by letters. For example "ab-cd" passes, while "ab--cd" and "ab " fail.
		return lastName.matches("[a-zA-Z]+([ '-][a-zA-Z]+)*");
	}


	public void initCookie(){

		try {
			// Drops the connection reference so the next getCookie has no headers to read, then
			// empties the in-memory cookie store. The persisted "cookies" preference is left as
			// is.
			conn = null;
			cookiemanager.getCookieStore().removeAll();
		}catch (Exception ignore){}

	}

	public boolean packageRunningTaskInfo(){
		boolean isPackage = false;

		ActivityManager am =  (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// getRunningTasks(1) returns at most the top task. The result is true only when its top
		// activity's package name contains Helper.package_name.
		List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
		for(ActivityManager.RunningTaskInfo list : runningTaskInfo){
			if(list.topActivity.getPackageName().indexOf(Helper.package_name) > -1){
				isPackage = true;
			}
		}
		return isPackage;
	}

	/**
	 * URL-encodes every name and value into a JSON object and returns its text. For example "a
	 * b"/"x&y" becomes {"a+b":"x%26y"}. A repeated name keeps the last value. An exception stops
	 * the loop and returns the pairs added so far.
	 */
	public String webservice_encodeString(List<NameValuePair> data){

		JSONObject oj = new JSONObject();
		try{
			for(int i = 0; i < data.size(); i++){
				String key = data.get(i).getName().toString();
				String val = data.get(i).getValue().toString();
				oj.put( URLEncoder.encode(key,"UTF-8"), URLEncoder.encode(val,"UTF-8") );
			}
		} catch(Exception e){
			logCat("singleton webservice_encodeString error "+e.toString());
		}

		return oj.toString();
	}
	
	public String webservice_encodeString(JSONObject data){

		JSONObject oj = new JSONObject();
		try{			
			Iterator<?> keys = data.keys();
			while (keys.hasNext()) {				
				String key = keys.next().toString();
				// getString turns non-string values into their text form before encoding.
				String val = data.getString(key);
				oj.put(URLEncoder.encode(key,"UTF-8"), URLEncoder.encode(val,"UTF-8"));
			}
		} catch(Exception e){
			logCat("singleton webservice_encodeString error "+e.toString());
		}

		return oj.toString();
	}

	public void getCookie(){
		try {
			// Reads Set-Cookie from whatever connection the previous request left in conn. When
			// conn is null the exception is only logged.
			List<String> cookielist = conn.getHeaderFields().get("Set-Cookie");

			if(cookielist != null){
				for(String cookie : cookielist){
					// Only the first cookie that HttpCookie.parse finds in each header line is
					// kept. A null URI stores it without an owning host.
					cookiemanager.getCookieStore().add(null, HttpCookie.parse(cookie).get(0));
				}
			}
		}catch (Exception e){
			logCat("getcookie   error "+e.toString());
		}

	}
	public void clearApplicationCache(java.io.File dir){
		// A null argument means the app cache directory. Files are deleted while subdirectories
		// are recursed into, and the directories themselves stay.
		if(dir==null)
			dir = this.getCacheDir();
		if(dir==null)
			return;

		// listFiles returns null for an unreadable path. The loop then throws, the exception is
		// swallowed, and nothing is deleted.
		java.io.File[] children = dir.listFiles();

		try{
			for(int i=0;i<children.length;i++) {
				if (children[i].isDirectory())
					clearApplicationCache(children[i]);
				else children[i].delete();
			}
		}
		catch(Exception e){}
	}


	public void session_finish(){
		// Clears the app status and drops the connection; disconnect errors, including a null
		// conn, are ignored.
		Helper.app_status = "";
		try {
			conn.disconnect();
		}catch (Exception ignore){ }

		conn = null;
		is_pageloding_ProgressDialog = true;
	}



    public void saveCookies(){

        // Joins the cookies with commas into one string. An empty store leaves the earlier saved
        // value in place.
        if(cookiemanager.getCookieStore().getCookies().size() >0 ){
            setPreference("cookies", TextUtils.join(",", cookiemanager.getCookieStore().getCookies()));
        }
    }


	private static void setDefaultSslSocketFactory() {
	    // Install an SSL socket factory that keeps the platform's certificate validation
		try {

			SSLContext sc = SSLContext.getInstance("TLS");
			// Null key and trust managers make the platform defaults apply. Installing the factory
			// as the default affects every later HttpsURLConnection in the process, not only this
			// one.
			sc.init(null, null, new SecureRandom());

			SSLSocketFactory noSSLv3Factory = new MySSLSocketFactory(sc.getSocketFactory());

			HttpsURLConnection.setDefaultSSLSocketFactory(noSSLv3Factory);
		} catch (Exception e) {
			AndroidLog.d("test","getInstance Failed: "+e.toString());
		}
	}

	public String webservice_connection(String url, String param){

		String data = null;
		try {
			// Cookies from the previous response must be harvested before conn is replaced below.
			getCookie();



			logCat("webservice_connection    "+url);
			if(param != null){
				logCat("webservice_connection param   "+param);
			}
			// The same 10-second limit applies to connecting and to reading.
			int timeout = 10000;




			URL connectURL = new URL(url);





			if(url.startsWith("https://")) {
				logCat("https://");
				// The default factory is installed before openConnection, so this connection uses
				// it.
				setDefaultSslSocketFactory();
				conn = (HttpsURLConnection) connectURL.openConnection();


			}
			else {

				conn = (HttpURLConnection) connectURL.openConnection();
			}

			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);


			if(cookiemanager.getCookieStore().getCookies().size() >0 ){
				// The live cookies are persisted and sent.
				setPreference("cookies", TextUtils.join(",", cookiemanager.getCookieStore().getCookies()));
                conn.setRequestProperty("cookie", TextUtils.join(",", cookiemanager.getCookieStore().getCookies()));

			}
			if(getPreference("cookies", null) != null ){

                // setRequestProperty replaces the header set just above, so the value sent is the
                // one held in preferences.
                conn.setRequestProperty("cookie", getPreference("cookies", null));

			}


			conn.setDoInput(true);
			// The request is always a POST-style body write with caching disabled.
			conn.setDoOutput(true);
			conn.setUseCaches(false);

			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			DataOutputStream dos = null;


			try {
				dos = new DataOutputStream(conn.getOutputStream());

				if(param != null){
					dos.writeBytes(param);
					
				} else {
					// With no param, an empty list is encoded, so the body is an empty JSON
					// object.
					dos.writeBytes(this.webservice_encodeString(new ArrayList<NameValuePair>()));
				}
				dos.flush();
			} finally {
				if (dos != null) dos.close();
			}

			InputStream is = null;
			BufferedReader br = null;

			try {
				is = conn.getInputStream();

				br = new BufferedReader(new InputStreamReader(is));
				// Reads the body in 512-character chunks using the platform default charset.
				char[] buffer = new char[512];
				StringBuilder builder = new StringBuilder();
				int N;
				while ((N = br.read(buffer)) != -1) {
					builder.append(new String(buffer, 0, N));
				}                  



				data = builder.toString();
				logCat("webservice_connection  result  "+ data);
			} catch (Exception e) {
				// Failures while reading, including the IOException that getInputStream throws for
				// HTTP error statuses, become {"CODE":"ERROR","MSG":...}, so callers always get
				// JSON here.
				JSONObject jobj = new JSONObject();
				jobj.put("CODE","ERROR");
				jobj.put("MSG",e.toString());
				data = jobj.toString();
				logCat("webservice_connection  error "+ e.toString());
			} finally {
				if (is != null) is.close();
				if (br != null) br.close();
			}

		} catch(SocketTimeoutException ste){ // 서버는 있지만 응답이 없음 연결시간 지났을때
			// A timeout reports the same unknown-host message as the next branch. These specific
			// catches must stay ahead of the general Exception catch, since all three are
			// IOExceptions.
			try {
				JSONObject jobj = new JSONObject();
				jobj.put("CODE","ERROR");
				jobj.put("MSG", getResources().getString(R.string.common_unknownhost_exception));
				data = jobj.toString();
			} catch ( JSONException  e) {
				data = "webservice_connection JSon Error "+e.toString();
			} 
		} catch(UnknownHostException uhe) { //서버 찾을 수 없을 때
			try {
				JSONObject jobj = new JSONObject();
				jobj.put("CODE","ERROR");
				jobj.put("MSG", getResources().getString(R.string.common_unknownhost_exception));
				data = jobj.toString();
			} catch ( JSONException  e) {
				data = "webservice_connection JSon Error "+e.toString();
			}
		} catch(ConnectException  ce){  // 서버 찾을수 없음
			try {
				JSONObject jobj = new JSONObject();
				jobj.put("CODE","ERROR");
				jobj.put("MSG", getResources().getString(R.string.common_connect_exception));
				data = jobj.toString();
			} catch ( JSONException  e) {
				data = "webservice_connection JSon Error "+e.toString();
			} 

		} catch (Exception e) {
			try {
				JSONObject jobj = new JSONObject();
				jobj.put("CODE","ERROR");
				jobj.put("MSG", e.toString());
				data = jobj.toString();
				} catch ( JSONException  e1) {
				data = "webservice_connection JSon Error "+e1.toString();
			} 


		} finally {

			// Runs on success and failure alike, so the cookies are saved after every attempt.
			conn.disconnect();

            saveCookies();

		}        
		return data;
	}

	public void logCat(String msg){
		try{
			// Messages are written only when DevelopmentMode is true and are dropped otherwise.
			if(DevelopmentMode){
				AndroidLog.d("test", msg);
			}	
		} catch(Exception e){
			e.printStackTrace();
		}

	}

	public String getUrlDecode(String url){
		try{
			// On a decode failure, such as a bad % escape or null input, the original value is
			// returned.
			url = URLDecoder.decode(url, "UTF-8");
			
		} catch(Exception e){
			logCat("URLDecoder.decode 에러"+e.toString());
		}
		
		return url;
	}

	public String getUrlEncode(String url){
		String escaped_url = null;
		try{
			// Returns null when encoding fails, for example on null input.
			escaped_url = URLEncoder.encode(url, "UTF-8");
		} catch(Exception e){
		}
		return escaped_url;
	}

	public ActionBar setActionBar(FragmentActivity f, boolean menu){
		// Uses the framework action bar from getActionBar and replaces its title, logo and home
		// controls with the custom layout.
		ActionBar actionbar = f.getActionBar();
		actionbar.setCustomView(R.layout.actionbar_layout);		
		actionbar.setDisplayShowCustomEnabled(true);

		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);

		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setHomeButtonEnabled(false);
		actionbar.setDisplayHomeAsUpEnabled(false);

		return actionbar;
	}

	public void setBackgroundDrawable(View v, boolean isNormal, int drawable) {		
		// isNormal true clears the background. Otherwise the resource is decoded into a
		// BitmapDrawable.
		if(! isNormal){
			try{
				BitmapDrawable background = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), drawable));
				v.setBackgroundDrawable(background);
			}catch(OutOfMemoryError e){
				// An out-of-memory failure leaves the old background in place.
				logCat("OutOfMemoryError   "+e.toString());
			}catch(Exception e){
				// Any other exception retries the decode once, and this attempt is not guarded.
				BitmapDrawable background = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), drawable));
				v.setBackgroundDrawable(background);
			}
		} else {
			v.setBackgroundDrawable(null);
		}		
	}
	
	public void setActionBarTextOption(TextView txt, String data){
		txt.setVisibility(View.VISIBLE);
		txt.setText(data);
		txt.setTextColor(Color.parseColor(Navigator_bar_strColor));

		if(Navigator_bar_shadow.equals("Y")){
			// The shadow offset is twice Navigator_bar_shadow_position on both axes, so the
			// default "2" gives 4 pixels.
			txt.setShadowLayer(0.1f, (Integer.parseInt(Navigator_bar_shadow_position) * 2), (Integer.parseInt(Navigator_bar_shadow_position) * 2), Color.parseColor(Navigator_bar_shadow_Color));
		}
	}
	
	public void setActionBarbgColor(View v){
		v.setBackgroundColor(Color.TRANSPARENT);
	}

	public String AES256_Password(String password, boolean flag){
		// Passed through as the first argument to AES256Cipher together with the key below.
		byte[] keyBytes = new byte[] {
				0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
		};
		byte[] key = null;
		try{
			// The key bytes are the UTF-8 bytes of the secreat_key string resource.
			key  = getResources().getString(R.string.secreat_key).getBytes("UTF-8");
		} catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}

		byte[] decode = null;
		try{
			// flag true means Base64-decode, then decrypt. flag false means encrypt, then
			// Base64-encode.
			if(flag){
				decode = AES256Cipher.AES_Decode(keyBytes, key, Base64.decode(password, Base64.DEFAULT));
				password = new String(decode, "UTF-8").replace("\n","");
			} else {
				decode = AES256Cipher.AES_Encode(keyBytes, key , password.getBytes("UTF-8"));
				// Base64.DEFAULT wraps long output with newlines, so they are removed to keep the
				// value on one line.
				password = Base64.encodeToString(decode, Base64.DEFAULT).replace("\n","");
			}
		}catch(InvalidKeyException e){
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}

		// Any failure returns the input unchanged, so callers cannot tell a failed conversion from
		// a successful one.
		return password;
	}
	
	public void preferenceSetting(){
		try {
			// The secret comes from a keystore-backed generator named after the package, so stored
			// keys and values can only be read back by this install. If this throws, preference
			// stays null and the next get or set call tries again.
			KeyStoreKeyGenerator gen = KeyStoreKeyGenerator.get (this,getApplicationContext().getPackageName());
			String secret = gen.loadOrGenerateKeys ();
			// Values are kept in the "VLink" preferences file, with both keys and values obscured.
			preference  = new ObscuredPreferencesBuilder().setApplication(this).obfuscateValue(true).obfuscateKey(true).setSharePrefFileName("VLink").setSecret(secret).createSharedPrefs();
			edit = preference.edit();
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {

				e.printStackTrace();
		}
	}

	/**
	 * 환경정보값을 INT 로 설정한다.  
	 * @param key	Key Name
	 * @param value int 값
	 */
	public void setPreference(String key, int value) { 
		if(preference == null){
			preferenceSetting();
		}
		
		edit.putInt( key, value ); 
		// commit writes synchronously, so the value is on disk when the method returns.
		edit.commit();
    }
    /**
	 * 환경정보값을 String 로 설정한다.  
	 * @param key	Key Name
	 * @param value String 값
	 */
	public void setPreference(String key, String value) { 
		if(preference == null){
			preferenceSetting();
		}
		
		edit.putString( key, value ); 
		edit.commit();
    }
	/**
	 * 환경정보값을 long 로 설정한다.  
	 * @param key	Key Name
	 * @param value long 값
	 */
	public void setPreference(String key, long value) { 
		if(preference == null){
			preferenceSetting();
		}
		
		edit.putLong( key, value ); 
		edit.commit();
    }
	/**
	 * 환경정보값을 boolean 로 설정한다.  
	 * @param key	Key Name
	 * @param value boolean 값
	 */
	public void setPreference(String key, boolean value) { 
		if(preference == null){
			preferenceSetting();
		}
		
		edit.putBoolean( key, value ); 
		edit.commit();
    }
	
	/**
	 * 환경정보값을 Remove 한다.  
	 * @param key	Key Name
	 */
	public void setPreferenceRemove(String key) { 
		if(preference == null){
			preferenceSetting();
		}

		edit.remove(key ); 
		edit.commit();
    }
	
	/**
	 * 모든 환경정보를 Remove 한다. 
	 */
	public void setPreferenceRemoveAll() { 
		if(preference == null){
			preferenceSetting();
		}

		edit.clear(); 
		edit.commit();
    }
	
	/**
	 * 환경정보값을 long 으로 가져온다. 
	 * @param key	Key Name
	 * @param defaultValue 기본값
	 */
	public long getPreference(String key, long defaultValue)    { 
		if(preference == null){
			preferenceSetting();
		}

		return preference.getLong( key,  defaultValue ); 
    }
	/**
	 * 환경정보값을 INT 로 가져온다. 
	 * @param key	Key Name
	 * @param defaultValue 기본값
	 */
	public int getPreference(String key, int defaultValue)    { 
		if(preference == null){
			preferenceSetting();
		}


		return preference.getInt( key,  defaultValue ); 
    }
	/**
	 * 환경정보값을 String 으로 가져온다. 값이 비어 있으면 "" 을 반환한다.
	 * @param key	Key Name
	 * @param defaultValue 기본값
	 */
	public String getPreference(String key, String defaultValue)    { 
		if(preference == null){
			preferenceSetting();
		}

		// The stored value is read twice. Absent, null or empty values all come back as "".
		if(!TextUtils.isEmpty(preference.getString( key,  defaultValue ))) {

			return preference.getString(key, defaultValue);
		} else {
			return "";
		}

    }
	/**
	 * 환경정보값을 Boolean 으로 가져온다. 
	 * @param key	Key Name
	 * @param defaultValue 기본값
	 */
	public boolean getPreference(String key, boolean defaultValue)    { 
		if(preference == null){
			preferenceSetting();
		}

		return preference.getBoolean( key,  defaultValue ); 
    }
	
	/**
	 * preferenceSetting is called here before the direct reads below.
	 */
	public void getPreference(){
		if(preference == null){
			preferenceSetting();
		}
		
		this.UserId = getPreference("UserId", null);
		try{
			String waList1 = getPreference("wa_list1", null);
			String waList2 = getPreference("wa_list2", null);
			if(!TextUtils.isEmpty(waList1)){
				wa_list1 = new JSONObject(waList1);
			}
			if(!TextUtils.isEmpty(waList2)){
				wa_list2 = new JSONObject(waList2);
			}			
			// Slot 1 is the default when no selection has been stored. setParam reads both lists
			// again itself.
			setParam(getPreference("select_wa", 1));
		}catch (Exception e){
			logCat("getPreference wa_list1,wa_list2 error "+e.toString());
		}
		
		// Copies the push id and device id into Helper's static fields for other classes.
		Helper.GCM_ID = getPreference("GCM_ID", null);
		Helper.DeviceId = getPreference("DeviceId", null);
	}
	
	public int getDisplay_Height(){
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		return d.getHeight();
	}
	
	public void getPortraitSize(){
		// The display height picks a base size and a step. The result is base*9*(100-9*step)/10000
		// + 10 in integer maths. For example, height 800 gives 800*9*100/10000+10 = 82, and height
		// 1920 gives 1920*9*73/10000+10 = 136.
		int newWidth = 1280;
		int length = 0;
		// Height is tested against 800 and 960 before the ranges, so 960 uses step 1.
		if(getDisplay_Height() == 800){ //Width :480 Height : 800 
			length  = 0;
			newWidth = 800;
		} else if(getDisplay_Height() == 960){ //Width :540 Height : 960
			length = 1;
			newWidth = 960;
		} else if(getDisplay_Height() >= 960 && getDisplay_Height() <= 1280){ //Width:720 Height: 1280
			length = 2;
			newWidth = 1280;
		} else if(getDisplay_Height() >= 1600 && getDisplay_Height() <= 1920){ //Width:1080 Height :1920
			length = 3;
			newWidth = 1920;
		} else if(getDisplay_Height() > 1920){ 
			length = 4;
			newWidth = 2560;
		} else {
			newWidth = 800;
		}
		height = (newWidth * 9 * (100 - ((10 * length) - length)) / 10000) + 10;
		setPreference("portrait_height", height);
	}
	 /**
	  * 간단한 알림 메세지를 보여준다 
	  * @param activity
	  * @param strResourcesId
	  */
    public void informationAlert(Activity activity,int strResourcesId){
    	// The resource id is turned into text with the activity's resources.
    	informationAlert(activity, activity.getResources().getString(strResourcesId));
    }
    public void showToast(Activity activity,String strMsg){
    	Toast.makeText(activity, strMsg, Toast.LENGTH_SHORT).show();
    }
    public void informationAlert(Activity activity,String strMsg){
		// A null activity shows nothing.
		if(activity == null)
			return;
    	try {
    			AlertDialog.Builder alertbox = new AlertDialog.Builder(activity);
    			alertbox.setTitle(activity.getResources().getString(R.string.common_informationTitle));
    			alertbox.setMessage(strMsg);
    			// The dialog cannot be cancelled or closed by touching outside it, so only the OK
    			// button dismisses it.
    			alertbox.setCancelable(false);
    			alertbox.setPositiveButton(getResources().getString(R.string.ok_1), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {						
						dialog.dismiss();						
					}
				});

    			AlertDialog dialog = alertbox.create();

				dialog.setCanceledOnTouchOutside(false);
    			dialog.show();
    		}catch(Exception e) {
    			// Show failures, such as an activity that is finishing, are printed rather than
    			// thrown.
    			e.printStackTrace();
    		}
		}
    
    
    public void showAlertDialog(Context context, String title, String msg, DialogInterface.OnClickListener cancelInterface, DialogInterface.OnClickListener okInterface){
    	AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
		alertbox.setTitle(title);
		alertbox.setMessage(msg);
		alertbox.setCancelable(false);
		// OK sits on the neutral button and Cancel on the negative one. A null listener just
		// dismisses the dialog.
		alertbox.setNeutralButton(android.R.string.ok, okInterface);
        alertbox.setNegativeButton(android.R.string.cancel, cancelInterface); 
        
        AlertDialog dialog = alertbox.create();

		dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

	public void showAlertDialog(Context context, String title, String msg,String OkText, DialogInterface.OnClickListener okInterface){
		AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
		alertbox.setTitle(title);
		alertbox.setMessage(msg);
		alertbox.setCancelable(false);
		// The caller supplies the label of the single positive button.
		alertbox.setPositiveButton(OkText, okInterface);
		AlertDialog dialog = alertbox.create();

		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
    public void showAlertDialog(Context context, String title, String msg, DialogInterface.OnClickListener cancelInterface, DialogInterface.OnClickListener okInterface,String okTxt){
    	AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
		alertbox.setTitle(title);
		alertbox.setMessage(msg);
		alertbox.setCancelable(false);
		// Same layout as the two-listener version, but with caller-supplied OK text.
		alertbox.setNeutralButton(okTxt, okInterface);
        alertbox.setNegativeButton(android.R.string.cancel, cancelInterface); 
        
        AlertDialog dialog = alertbox.create();

		dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


	public void showAlertDialog(Context context, String title, String msg,  DialogInterface.OnClickListener okInterface){
		AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
		alertbox.setTitle(title);
		alertbox.setMessage(msg);
		alertbox.setCancelable(false);
		// Single OK button. The dialog cannot be dismissed by the back key.
		alertbox.setPositiveButton(android.R.string.ok, okInterface);

		AlertDialog dialog = alertbox.create();

		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}


	/**
	 *
	 * @param e
	 * @param act
	 * @return 서버에서 내려오는 오류값 message 값
	 */
	public String handleError(Throwable e, Activity act) {
		// The default is the throwable's own message. It is replaced only for HttpException, where
		// the server's error body is parsed.
		String msg = e.getMessage();

		AndroidLog.e("Error", e.getMessage());
		if (e instanceof HttpException) {
			msg = Utils.getErrorMessage(((HttpException) e).response().errorBody());
			informationAlert(act,msg);
		} else if (e instanceof SocketTimeoutException) {
			informationAlert(act,R.string.common_network_exception);
		} else if (e instanceof IOException) {
			informationAlert(act,R.string.common_network_exception);
		} else if (e instanceof NullPointerException) {
			informationAlert(act,R.string.no_data_found);
		} else {
			informationAlert(act,R.string.common_network_exception);
		}
		// For non-HTTP errors the raw exception message, possibly null, is returned while the
		// alert shows the resource text.
		return msg;
	}

	public int handleErrorWithCode(Throwable e, Activity act) {
		AndroidLog.e("Error", e.getMessage());
		int code = 0;
		// Only an HttpException yields its HTTP status; every other throwable returns 0. No dialog
		// is shown.
		if (e instanceof HttpException) {
			((HttpException) e).response().errorBody();
			code = ((HttpException) e).code();
		}
		return code;
	}
	/**
	 * Same mapping as handleError, but the message is only returned and no dialog is shown.
	 */
	public String handleErrorCalback(Throwable e, Activity act) {
		String msg = "";

		msg = e.getMessage();
		AndroidLog.e("Error", e.getMessage());
		if (e instanceof HttpException) {
			msg = Utils.getErrorMessage(((HttpException) e).response().errorBody());
		} else if (e instanceof SocketTimeoutException) {
			msg = getString(R.string.common_network_exception);
		} else if (e instanceof IOException) {
			msg = getString(R.string.common_network_exception);
		} else if (e instanceof NullPointerException) {
			msg = getString(R.string.no_data_found);
		} else {
			msg = getString(R.string.common_network_exception);
		}

		return msg;
	}

	public static String getCurrentSsid(Context context) {
		String ssid = "";
		try {
			WifiManager wiFiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wInfo = wiFiManager.getConnectionInfo();

			if (wInfo != null && !TextUtils.isEmpty(wInfo.getSSID()))
				ssid = wInfo.getSSID().replaceAll("^\"|\"$", "");

			AndroidLog.e("ssid", ssid+"");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns "" when there is no connection info, the SSID is empty, or an error occurs.
		return ssid;
	}


	public void moveActibityAnimation(Activity act, boolean end) {

	}

	public String nullToEmpty(String str){
		// Lets callers concatenate or compare without a null check.
		if(str == null)	return "";
		else			return str;
	}
}
