/*
 * Hosts a WebView that shows a page built from Helper.Base_URL plus a relative path taken from the
 * fragment arguments, and lets that page's JavaScript call native code through the "vLink" object.
 * init reads the arguments and configures the view. onResume and pull-to-refresh both go through
 * loadBaseUrl, which loads the page, runs the mode's JavaScript hook through loadUrl, and installs
 * the static handler. VLink methods use that handler to reach the main thread. MyWebClient keeps
 * Base_URL links inside the view, hands every other link to an external app, and repeats the hook
 * once per load when onPageFinished fires. Downloads are passed to FileDownLoadAgent with this
 * fragment as its delegate.
 */
package com.lorbemex.centuryVlink.views.main_group.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.WebbrowserBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.FileDownLoadAgent;
import com.lorbemex.centuryVlink.util_group.FileTransferAgentResponse;
import com.lorbemex.centuryVlink.util_group.GeolocationPermissionsPrompt;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;
import com.lorbemex.centuryVlink.views.main_group.SubFragmentActivity;

import org.json.JSONObject;

public class WebBrowser extends Fragment implements FileTransferAgentResponse {

    public WebView webbrowser_webview;
    /**
     * Static and reassigned on every loadBaseUrl call, so the VLink methods that send messages
     * through it need onResume to have run at least once.
     */
    public static Handler handler;
    Singleton singleton;
    /**
     * Relative page path appended to Helper.Base_URL; loadEmptyUrl also requires it to contain
     * ".html".
     */
    String url = null;
    /**
     * Page mode: 0 runs onStatus(), 2 runs onSchedule() and also enables the energy-rate redraw
     * and the isPageLoaded timer; other values run neither hook.
     */
    int value = 0;
    boolean urlparam = false;
    boolean backbtn = false;
    String titlename = "";
    String fileName = null;
    String mimetype;
    boolean onSchedule = false;
    public  String TAG ="WebBrowserLog";
    private GeolocationPermissionsPrompt mGeolocationPermissionsPrompt;
    private Handler handlerHideShow;

    WebbrowserBinding binding;
    public SwipeRefreshLayout mySwipeRefreshLayout;
    private View view;

    /**
     * Reveals the WebView that loadUrl hid; handlerHideShow posts it on a 200 ms delay.
     */
    Runnable runnableHideShow = new Runnable(){ public void run(){

        webbrowser_webview.setVisibility(View.VISIBLE);

    } };

    /**
     * Set in loadBaseUrl and cleared in onPageFinished, so the mode hook re-runs only for the
     * first page finished after each base load, not for later in-page navigations.
     */
    public boolean isFirstPageLoaded = true;
    /**
     * Becomes true 5 seconds after a page finishes in mode 2, and no shown code resets it; until
     * then isNetworkConnect redraws the schedule but leaves FragmentEnergy.energyRate alone.
     */
    private boolean isPageLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding is kept because init, the progress callbacks and the geolocation ViewStub
        // all reach views through it rather than through findViewById.
        binding = DataBindingUtil.inflate(inflater, R.layout.webbrowser, container, false);
        View view = binding.getRoot();
        handlerHideShow = new Handler();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the binding from onCreateView and must run before the view field is stored;
        // onResume follows, and its loadBaseUrl relies on the WebView that init configured.
        init();
        this.view=view;
        mySwipeRefreshLayout = view.findViewById(R.id.swipeContainer);

        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadBaseUrl(value);
                    }
                }
        );

        // The swipe container is sized to 10% of the device height using integer math, for example
        // (1920 * 10) / 100 = 192 pixels.
        mySwipeRefreshLayout.getLayoutParams().height = (
                (singleton.getDeviceHeight(getActivity()) * 10)/100);

        mySwipeRefreshLayout.requestLayout();
    }
    /**
     * Every argument key is read without a null check on getArguments(), so the fragment has to be
     * created with an arguments bundle. Url and urlvalue default to null and 0 when absent.
     */
    public void init(){
        singleton = (Singleton)getActivity().getApplication();
        url = getArguments().getString("Url");
        urlparam = getArguments().getBoolean("UrlParam");
        backbtn = getArguments().getBoolean("BackBtn");
        titlename = getArguments().getString("Title");

        value = getArguments().getInt("urlvalue", 0);

        this.webbrowser_webview =binding.webbrowserWebview;
        initWebView();


    }
    @Override
    public void onResume(){
        super.onResume();

        loadBaseUrl(value);


    }
    /**
     * Uses the view field stored in onViewCreated. For a path such as "screen2.html", the prefix
     * before the last ".html" is "screen2", so history and cache are wiped and the view is blanked
     * before the real page loads. A path without ".html" makes lastIndexOf return -1 and substring
     * throw.
     */
    public void loadEmptyUrl() {

        if(singleton.UserId ==null)
            singleton.getPreference();

        webbrowser_webview = this.view.findViewById(R.id.webbrowser_webview);

        if(url.substring(0,url.lastIndexOf(".html")).equals("screen2")) {

            webbrowser_webview.clearHistory();
            webbrowser_webview.clearCache(true);

            // Older releases blank the view with clearView, newer ones by loading about:blank.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webbrowser_webview.clearView();
            }else {

                webbrowser_webview.loadUrl("about:blank");
            }
        }

        String urlToLoad = Helper.Base_URL+url;
        // When UrlParam is set, the singleton's page parameters are appended to the address
        // exactly as returned, with no separator added here.
        if (urlparam) { urlToLoad += singleton.getPageParam(); }

        singleton.logCat("LoadWebView  " + urlToLoad);
        webbrowser_webview.loadUrl(urlToLoad);

    }
    /**
     * Shared entry point for onResume and pull-to-refresh. It loads the page, runs the mode hook
     * right away through loadUrl, and rebuilds the handler that VLink posts to. The parameter is
     * passed on to loadUrl, which stores it in the field.
     */
    public void loadBaseUrl(int value) {
        AndroidLog.e(TAG,"OnloadBaseUrl");
        // The user data is loaded from preferences on demand, before getPageParam is read.
        if(singleton.UserId ==null)
            singleton.getPreference();

        String urlToLoad = Helper.Base_URL+url;
        if (urlparam) { urlToLoad += singleton.getPageParam(); }
        singleton.logCat("LoadWebView  " + urlToLoad);
        // The page's status/schedule call runs again once this load finishes (onPageFinished).
        isFirstPageLoaded = true;
        webbrowser_webview.loadUrl(urlToLoad);
        // The bearer token is injected only when the view's current address starts with Base_URL,
        // which keeps it out of pages from other hosts.
        if (isAppUrl(webbrowser_webview.getUrl()))
            webbrowser_webview.loadUrl("javascript: setBearerToken(\""+singleton.getPreference(Helper.BEARER_TOKEN,"")+"\");");

        // This call runs the hook against whatever page is current. onPageFinished calls it again
        // once the new page is ready.
        loadUrl(value);

        // The handler is created in a method called from onResume, so it runs handleMessage on the
        // main thread. That lets VLink, which is called off the main thread, touch the WebView and
        // the activity from here.
        this.handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch(msg.what){
                    // javascript url passed from the JS interface to run on this thread
                    case 20002: {
                        webbrowser_webview.loadUrl(msg.obj.toString());
                        break;
                    }
                    // getWaList: the adapter list is the motor switch in the drawer
                    case 10005: {
                        ((MainFragmentActivity) getActivity()).toogle();
                        break;
                    }
                    // setTitleName: the title the page asked for
                    case 20001: {
                        // Reads the field that setTitleName wrote before sending this message.
                        getActivity().setTitle(titlename);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        };

    }

    /**
     * A plain prefix test on the raw address; it is false for null and when Base_URL is null.
     */
    private boolean isAppUrl(String pageUrl) {
        return pageUrl != null && Helper.Base_URL != null && pageUrl.startsWith(Helper.Base_URL);
    }

    /**
     * Hides the WebView, then shows it again 200 ms later. removeCallbacks first means repeated
     * calls restart the delay instead of queuing several reveals. The value is stored so that
     * onPageFinished and isNetworkConnect act on the latest mode.
     */
    public void loadUrl(int value) {

        webbrowser_webview.setVisibility(View.INVISIBLE);

        handlerHideShow.removeCallbacks(runnableHideShow);
        handlerHideShow.postDelayed(runnableHideShow,200);

        this.value = value;
        switch (value) {
            case 0:
                webbrowser_webview.loadUrl("javascript:onStatus();");
                break;
            case 2:
                webbrowser_webview.loadUrl("javascript:onSchedule();");
                break;
        }

        // In demo mode the page also receives FragmentOverride's current override value.
        if(singleton.demoFlag)
            webbrowser_webview.loadUrl("javascript:setOverrideISON("+ FragmentOverride.overrideValue +");");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because onDestroy can run without init having assigned the view.
        if (webbrowser_webview!=null) webbrowser_webview.destroy();
    }

    /**
     * No null check, so this may only be called after init.
     */
    public void destroyWebView() {

        webbrowser_webview.destroy();
    }


    public void initWebView() {

        // MyWebClient decides where every link goes. The VLink instance becomes the page's global
        // "vLink" object.
        webbrowser_webview.setWebViewClient(new MyWebClient());
        webbrowser_webview.setInitialScale(100);

        webbrowser_webview.getSettings().setJavaScriptEnabled(true);
        webbrowser_webview.addJavascriptInterface(new VLink(), "vLink");
        webbrowser_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webbrowser_webview.getSettings().setLoadWithOverviewMode(true);
        webbrowser_webview.getSettings().setUseWideViewPort(true);
        webbrowser_webview.getSettings().setSaveFormData(true);
        webbrowser_webview.getSettings().setDomStorageEnabled(true);
        webbrowser_webview.setVerticalScrollbarOverlay(true);
        webbrowser_webview.getSettings().setSupportZoom(true);
        webbrowser_webview.getSettings().setBuiltInZoomControls(true);
        webbrowser_webview.getSettings().setDisplayZoomControls(false);
        webbrowser_webview.getSettings().setDatabaseEnabled(true);
        webbrowser_webview.getSettings().setLoadsImagesAutomatically(true);
        webbrowser_webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The cache is cleared and caching is turned off, so every load, including a refresh, is
        // fetched from the network.
        webbrowser_webview.clearCache(true);
        webbrowser_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webbrowser_webview.getSettings().setAppCacheEnabled(false);
        webbrowser_webview.getSettings().setAllowFileAccess(true);
        webbrowser_webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webbrowser_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webbrowser_webview.getSettings().setSupportMultipleWindows(true);
        webbrowser_webview.getSettings().setGeolocationEnabled(true);
        webbrowser_webview.setHorizontalScrollBarEnabled(false);
        webbrowser_webview.setVerticalScrollBarEnabled(false);

        webbrowser_webview.setBackgroundColor(Color.BLACK);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            // Remote content debugging is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        webbrowser_webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // The page's cookies are passed to the download agent, so the download request
                // carries the same session as the page.
                String cookies = CookieManager.getInstance().getCookie(downloadUrl);
                try{
                    // Example: "attachment; filename=\"report.pdf\"" splits on "=" into two parts,
                    // and the second part trimmed and stripped of quotes gives report.pdf. A
                    // header with no "=" yields one part, so str[1] throws and the name falls back
                    // to the last path segment of the URL.
                    String[] str = contentDisposition.trim().split("=");
                    fileName = str[1].substring(0, str[1].length()).toString().trim().replace("\"", "");
                }catch (ArrayIndexOutOfBoundsException e){
                    fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length()).toString().trim();
                }
                // The callback parameter hides the field of the same name, so the qualified name
                // is needed to store it.
                WebBrowser.this.mimetype = mimetype;

                try {
                    FileDownLoadAgent downLoadAgent = new FileDownLoadAgent(getActivity());
                    downLoadAgent.delegate = WebBrowser.this;

                    JSONObject param = new JSONObject();
                    // One file entry is sent under key "0", with fileName used for all three name
                    // slots and the external storage "download" folder as the target.
                    param.putOpt(Integer.toString(0),
                            singleton.setdownloadAgent_Param(
                                    fileName, fileName,fileName, downloadUrl, "*", "FILE", Environment.getExternalStorageDirectory()+"/download/"));
                    downLoadAgent.init("FILE", param, cookies);
                } catch (Exception e){
                    singleton.logCat("webbrowser_webview.setDownloadListener error " +e.toString());
                }
            }
        });

        webbrowser_webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                AndroidLog.e("VLinkWebView", consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Drives the progress indicator that onPageStarted shows and onPageFinished hides.
                binding.webbrowserProgcircle.setProgress(newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

                // The prompt is inflated on first use; see getGeolocationPermissionsPrompt.
                WebBrowser.this.getGeolocationPermissionsPrompt().show(origin, callback);
            }


            @Override
            public void onGeolocationPermissionsHidePrompt() {

                if (WebBrowser.this.mGeolocationPermissionsPrompt != null) {
                    WebBrowser.this.mGeolocationPermissionsPrompt.hide();
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                try {

                    AlertDialog.Builder builder = new AlertDialog.Builder(WebBrowser.this.getActivity());
                    builder.setCancelable(false);
                    builder.setTitle(WebBrowser.this.getResources().getString(R.string.main_webbrowser4));
                    builder.setMessage(message);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
                    builder.setCancelable(false);
                    builder.create();
                    builder.show();

                } catch(Exception e) {
                    singleton.logCat("onJsAlert  "+e.toString());
                }


                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

                AndroidLog.d(TAG,"onJsConfirm  ");
                new AlertDialog.Builder(WebBrowser.this.getActivity())
                        .setCancelable(false)
                        .setTitle("Confirm input")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();

                return true;
            }
        });

        // Focus is requested on touch-up so the WebView can take keyboard input for page fields.
        // Returning false leaves the touch to the WebView's own handling.
        webbrowser_webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });

    }

    /**
     * A ViewStub can be inflated only once, so the inflated prompt is cached in the field and
     * reused. If inflation fails, the error is logged and null is returned.
     */
    GeolocationPermissionsPrompt getGeolocationPermissionsPrompt() {
        try{
            if (mGeolocationPermissionsPrompt == null) {

                ViewStub viewStub = binding.getRoot().findViewById(R.id.geolocation_permissions_prompt);
                mGeolocationPermissionsPrompt = (GeolocationPermissionsPrompt) viewStub.inflate();
                mGeolocationPermissionsPrompt.init();
            }

            return mGeolocationPermissionsPrompt;
        }catch (Exception e){
            singleton.logCat("getGeolocationPermissionsPrompt  error    " +e.toString());
        }
        return null;
    }

    /**
     * Clears session cookies, history and cache, resets the singleton's page-loading flag, then
     * leaves through the activity's back handling. Any failure is only logged.
     */
    public void ExitWebBrowser (){

        try {

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookie();

            webbrowser_webview.clearHistory();
            webbrowser_webview.clearCache(true);
            webbrowser_webview.clearView();
            singleton.is_pageloding_ProgressDialog = false;
            WebBrowser.this.getActivity().onBackPressed();

        } catch (Exception e) {
            singleton.logCat(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Required by FileTransferAgentResponse and does nothing here; uploads are not started from
     * this class.
     */
    @Override
    public void UpLoadProcessFinish(String output) {

    }


    /**
     * Called by FileDownLoadAgent through the delegate set in the download listener; no action is
     * taken when a download completes.
     */
    @Override
    public void DownLoadProcessFinish(String output) {



    }


    /**
     * JavaScript calls these methods on a thread other than the main thread, so each one that
     * updates the view either posts to the WebView or sends a message through the static handler.
     * The callback methods URL-decode their arguments and answer by calling
     * callbackName('userData','json').
     */
    public class VLink {

        @JavascriptInterface
        public void logout() {
            try {
                WebBrowser.this.getActivity().onBackPressed();
            } catch (Exception e) {
                singleton.logCat("VLink logout error " + e.toString());
            }
        }
        /**
         * Example: callbackfunction "onSize" and userspecific "x" produce
         * javascript:onSize('x','{"WIDTH":1080,"HEIGHT":1920}') on a 1080 by 1920 display.
         */
        @JavascriptInterface
        public void getDisplaySize(final String callbackfunction, final String userspecific) {

            JSONObject jsonObj;
            WindowManager wm;
            Display display;

            try {

                final String callbackName = singleton.getUrlDecode(callbackfunction);
                final String userData = singleton.getUrlDecode(userspecific);

                wm = (WindowManager) WebBrowser.this.getActivity().getSystemService(Context.WINDOW_SERVICE);
                display = wm.getDefaultDisplay();

                jsonObj = new JSONObject();
                jsonObj.put("WIDTH", display.getWidth());
                jsonObj.put("HEIGHT", display.getHeight());

                webbrowser_webview.post(new Runnable() {
                    @Override
                    public void run() {
                        webbrowser_webview.loadUrl("javascript:" + callbackName + "('" + userData + "','" + jsonObj.toString() + "')");
                    }
                });
            } catch (Exception e) {
                singleton.logCat("VLink getDeviceID error " + e.toString());
            }
        }

        @JavascriptInterface
        public void getWaList() {

            try {
                // Message 10005 makes the handler call toogle() on the host activity.
                handler.sendEmptyMessage(10005);
            } catch (Exception e) {
                singleton.logCat("VLink getWaList error " + e.toString());
            }
        }

        @JavascriptInterface
        public void getDeviceID(final String callbackfunction, final String userspecific) {


            JSONObject jsonObj;

            try {

                final String callbackName = singleton.getUrlDecode(callbackfunction);
                final String userData = singleton.getUrlDecode(userspecific);

                jsonObj = new JSONObject();
                // The device id comes from the stored preference, defaulting to an empty string
                // when none is saved.
                jsonObj.put("DEVICE_ID",singleton.getPreference("DeviceId", ""));

                webbrowser_webview.post(new Runnable() {
                    @Override
                    public void run() {
                        webbrowser_webview.loadUrl("javascript:" + callbackName + "('" + userData + "','" + jsonObj.toString() + "')");
                    }
                });
            } catch (Exception e) {
                singleton.logCat("VLink getDeviceID error " + e.toString());
            }
        }

        @JavascriptInterface
        public void getAppVersion(String callbackfunction, String userspecific) {

            JSONObject jsonObj;

            try {

                final String callbackName = singleton.getUrlDecode(callbackfunction);
                final String userData = singleton.getUrlDecode(userspecific);

                jsonObj = new JSONObject();
                jsonObj.put("APP_VERSION",getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(),0).versionName);

                String jsUrl = "javascript:" + callbackName + "('" + userData + "','" + jsonObj.toString() + "')";
                // Instead of posting to the WebView, this callback goes through handler message
                // 20002, which loads the built javascript address on the main thread.
                handler.sendMessage(new Handler().obtainMessage(20002, jsUrl));

            } catch (Exception e) {
                singleton.logCat("VLink getAppVersion error " + e.toString());
            }
        }

        @JavascriptInterface
        public void setWa() {

            try {
                // The current screen is left first, then SubFragmentActivity is opened in
                // AddDevice mode with an action bar.
                WebBrowser.this.getActivity().onBackPressed();
                Intent intent = new Intent(WebBrowser.this.getActivity(), SubFragmentActivity.class);
                intent.putExtra("MODE", "AddDevice");
                intent.putExtra("ActionBar", true);
                startActivity(intent);

            } catch (Exception e) {
                singleton.logCat("VLink setWa error " + e.toString());
            }
        }

        @JavascriptInterface
        public void setNetwork() {
            try {
                // Steps the WebView back one page when it can, then opens SubFragmentActivity in
                // Disconnect mode with the singleton's current serial number.
                if (webbrowser_webview.canGoBack()) {webbrowser_webview.goBack();}

                Intent intent = new Intent(WebBrowser.this.getActivity(), SubFragmentActivity.class);
                intent.putExtra("MODE", "Disconnect");
                intent.putExtra("WA_SER_NO", singleton.wa_ser_no);
                intent.putExtra("ActionBar", true);
                startActivity(intent);

            } catch (Exception e) {
                singleton.logCat("VLink setWa error " + e.toString());
            }
        }

        @JavascriptInterface
        public void setTitleName(String titlename) {
            try {

                WebBrowser.this.titlename = singleton.getUrlDecode(titlename);
                // Message 20001 applies the stored title on the main thread.
                WebBrowser.handler.sendEmptyMessage(20001);

            } catch (Exception e) {
                singleton.logCat("VLink setTitleName error " + e.toString());
            }
        }

        @JavascriptInterface
        public boolean isDeviceConnected() {

            NetworkInfo networkInfo = ((ConnectivityManager)
                    WebBrowser.this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

            if(networkInfo != null && networkInfo.isConnectedOrConnecting()){
                return true;
            }else{
                return false;
            }
        }


        @JavascriptInterface
        public void isNetworkConnect(final String callbackfunction, final String userspecific) {

            String isConnected;
            JSONObject jsonObj;
            try {
                final String callbackName = singleton.getUrlDecode(callbackfunction);
                final String userData = singleton.getUrlDecode(userspecific);

                // RESULT is sent as the string "true" or "false", not a JSON boolean.
                isConnected = (isDeviceConnected() ? "true" : "false");

                jsonObj = new JSONObject();
                jsonObj.put("RESULT", isConnected);

                AndroidLog.i("network", jsonObj.toString());

                webbrowser_webview.post(new Runnable() {

                    @Override
                    public void run() {

                        // Before answering, the page receives the stored energy rate, defaulting
                        // to "0.05" when unset.
                        webbrowser_webview.loadUrl("javascript: setEnergyRate("+ singleton.getPreference(Helper.ENERGYRATE,"0.05") +");");

                        // In schedule mode a stored rate that differs from
                        // FragmentEnergy.energyRate triggers a redraw. Example: stored "0.12"
                        // against 0.05 redraws; before isPageLoaded the static rate stays 0.05, so
                        // every call redraws until the 5 second timer has fired.
                        if(value==2)
                            if(FragmentEnergy.energyRate !=Double.parseDouble(singleton.getPreference(Helper.ENERGYRATE,"0.05"))){

                                if(isPageLoaded)
                                    FragmentEnergy.energyRate = Double.parseDouble(singleton.getPreference(Helper.ENERGYRATE,"0.05"));

                                webbrowser_webview.loadUrl("javascript: $.fn.scheduleView.reDraw();");
                            }

                        if (isAppUrl(webbrowser_webview.getUrl()))
                            webbrowser_webview.loadUrl("javascript: setBearerToken(\""+singleton.getPreference(Helper.BEARER_TOKEN,"")+"\");");

                        webbrowser_webview.loadUrl("javascript:" + callbackName + "('" + userData + "','" + jsonObj.toString() + "')");

                    }
                });

            } catch (Exception e) {
                singleton.logCat("VLink isNetworkConnect error " + e.toString());
            }
        }
    }

    class MyWebClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(WebBrowser.this.getActivity());
            String message = "SSL Certificate error.";
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            builder.setTitle("SSL Certificate Error");
            builder.setMessage(message);
            builder.setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        /**
         * Every branch returns true, so the WebView never navigates by itself. Base_URL pages are
         * reloaded explicitly in this view, and anything else is handed to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {

            // The scheme checks use the decoded address, while the Base_URL check and the external
            // intent use the raw one.
            String decodedUrl = singleton.getUrlDecode(urlNewString);
            if (decodedUrl.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(decodedUrl));
                startActivity(intent);
                return true;
            }else if (decodedUrl.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO,Uri.parse(decodedUrl));
                startActivity(intent);
                return true;
            }else if (decodedUrl.startsWith("sms:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(decodedUrl));
                startActivity(intent);
                return true;
            }else if (isAppUrl(urlNewString)) {

                view.loadUrl(urlNewString);
                return true;
            }else{
                // A link no installed app can open only logs the exception, and the page stays
                // where it was.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlNewString));
                    startActivity(intent);
                } catch (Exception e) {
                    singleton.logCat("shouldOverrideUrlLoading error " + e.toString());
                }
                return true;
            }
        }


        /**
         * Shows the progress indicator that onProgressChanged then fills in.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            binding.webbrowserProgcircle.setVisibility(View.VISIBLE);
        }

        public void onPageFinished(WebView view, String url) {

            binding.webbrowserProgcircle.setVisibility(View.INVISIBLE);

            AndroidLog.e(TAG,"Page loaded");

            if(singleton.demoFlag)
                webbrowser_webview.loadUrl("javascript:setOverrideISON("+ FragmentOverride.overrideValue +");");

            // On the first finished load after loadBaseUrl, the stored mode's hook runs again
            // against the new page, and the flag is then cleared.
            if(isFirstPageLoaded){
                loadUrl(value);
                isFirstPageLoaded = false;
            }

            // Stops the pull-to-refresh spinner started by the onRefresh callback in
            // onViewCreated.
            if(mySwipeRefreshLayout.isRefreshing())
                mySwipeRefreshLayout.setRefreshing(false);

            // In schedule mode, isPageLoaded is set 5000 ms after the page finishes, which allows
            // isNetworkConnect to update FragmentEnergy.energyRate.
            if(value==2){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isPageLoaded = true;
                    }
                },5000);
            }
        }

    }
}
