/*
 * Hosts the main screen: a toolbar whose home button opens a left drawer of side-menu entries, a
 * bottom navigation bar with four tabs, and two motor icons that pick which of two wireless
 * adapters the screens show. onCreate builds the three tab fragments once in addFragments, and
 * showFragment then only shows or hides them: the WebBrowser fragment serves tabs 0 and 2,
 * FragmentOverride tab 1 and FragmentEnergy tab 3. Adapter data comes from the Singleton
 * application object and its preferences. Choosing a motor calls setParam, then toggleImageSize
 * redraws the icons, drops the web socket and reloads the selected tab. EventBus and a
 * connectivity receiver are registered in onStart and released in onDestroy, and connectWebSocket
 * runs from onResume, on a socket-closed event and when the network returns.
 */
package com.lorbemex.centuryVlink.views.main_group;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.receiver.NetworkReceiverCallback;
import com.lorbemex.centuryVlink.receiver.NetworkStateChangeReceiver;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Event.EventSocketClosedCallback;
import com.lorbemex.centuryVlink.util_group.Event.EventUpdateWirelessAdapter;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.OnItemClickListener;
import com.lorbemex.centuryVlink.util_group.pojo.DrawerItemBean;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.AboutActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.AccountActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.MotorInfoActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.NetworkActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.SetupActivity;
import com.lorbemex.centuryVlink.views.main_group.adapter.DrawerAdapter;
import com.lorbemex.centuryVlink.views.main_group.fragment.FragmentEnergy;
import com.lorbemex.centuryVlink.views.main_group.fragment.FragmentOverride;
import com.lorbemex.centuryVlink.views.main_group.fragment.WebBrowser;
import com.lorbemex.centuryVlink.views.setup_group.InstallationGuideActivity;
import com.lorbemex.centuryVlink.views.setup_group.SoftwareUpdateActivity;
import com.lorbemex.centuryVlink.webservice.bean.response.login.WirelessAdapterListItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for the two motor icons and NetworkReceiverCallback for the
 * connectivity receiver created in onStart.
 */
@SuppressLint("NewApi")
public class MainFragmentActivity extends BaseActivity implements View.OnClickListener, NetworkReceiverCallback {

    DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    public static ProgressDialog pageloding_ProgressDialog;
    Intent intent;
    TextView submain1_title, submain3_2_title;
    Singleton singleton;
    boolean sesson_exit_dialog = false;
    /**
     * Public and static, so it outlives this instance; this class only ever sets it to true, in
     * logout.
     */
    public static boolean isLogout;
    RecyclerView rvSideMenu;
    private DrawerAdapter drawerAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Filled by loadInfoMenu, which gives each item its array index as position, so item order
     * must match the cases in displayMenu.
     */
    private List<DrawerItemBean> drawerItemList = new ArrayList<>();
    private int menuPosition = 0;
    /**
     * Starts at -1 so the showFragment(0) call in onCreate is not skipped by its equality guard.
     * Otherwise it holds 0 to 3, the bottom tab on screen.
     */
    private int selectedTab = -1;
    /**
     * Makes networkChanged ignore its first callback, which arrives right after registerReceiver
     * in onStart because the connectivity broadcast is sticky.
     */
    private boolean isFirstTime = true;
    FragmentOverride fragmentOverride;
    FragmentEnergy fragmentEnergy;
    private NetworkStateChangeReceiver networkStateChangeReceiver;
    TextView tvMotor, tvMotorAdd;
    ImageView ivMotor, ivMotorAdd;
    View SlidingView;
    public WebBrowser fragmentWebbrowser;

    /**
     * NEW_TASK with CLEAR_TASK makes this activity the root of a fresh task and finishes
     * everything in the current one, so Back from the main screen cannot return to the caller.
     */
    public static void pushActivity(Activity activity) {
        Intent intent = new Intent(activity, MainFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @SuppressLint({"NewApi", "HandlerLeak"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        singleton = (Singleton) getApplication();
        // Records the Main state both in the static Helper field and in the singleton's stored
        // preferences.
        Helper.app_status = "Main";
        singleton.setPreference("app_status", Helper.app_status);
        singleton.getPreference();
        setContentView(R.layout.mainfragmentactivity);

        // These views must be found before createSideMenuBind runs, because it attaches click
        // listeners to ivMotor and ivMotorAdd.
        SlidingView = findViewById(R.id.clSideMenu);
        rvSideMenu = findViewById(R.id.rvsidemenu);
        tvMotor = findViewById(R.id.tvMotor);
        ivMotor = findViewById(R.id.ivMotor);
        ivMotorAdd = findViewById(R.id.ivMotorAdd);
        tvMotorAdd = findViewById(R.id.tvMotorAdd);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppCompatResources.getDrawable(this, R.drawable.ic_menu_black_24dp));

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // Selects adapter 1 at start, before any icon is drawn or any tab is loaded.
        singleton.setParam(1);
        createSideMenuBind();

        singleton.getPortraitSize();

        mDrawerLayout = findViewById(R.id.mDrawerLayout);
        // The toggle gets the toolbar, but the home button opens the drawer through
        // onOptionsItemSelected and toogle.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // addFragments must run before showFragment and before any tab tap, because both use the
        // three fragment fields without null checks. Both transactions are queued in order, so the
        // adds are applied before the show and hide.
        addFragments();
        showFragment(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // If this instance is already registered, as on a second onStart without onDestroy,
            // EventBus throws. The catch absorbs it, and the receiver lines below are skipped, so
            // no second receiver is registered.
            EventBus.getDefault().register(this);
            this.networkStateChangeReceiver = new NetworkStateChangeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(this.networkStateChangeReceiver, filter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AndroidLog.e("OnPause", "OnPause Called");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The three steps share one try. A throw from an earlier step skips the later ones,
        // including disconnectWebSocket; unregisterReceiver, for one, throws
        // IllegalArgumentException for a receiver that is not registered.
        try {
            EventBus.getDefault().unregister(this);
            unregisterReceiver(this.networkStateChangeReceiver);
            disconnectWebSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener
            mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // Each case first returns true if its tab is already on screen, so tapping the current
            // tab reloads nothing. Tabs 0 and 2 load their page into the shared web fragment
            // before it is shown. Tabs 1 and 3 are shown first and then refreshed. Returning true
            // marks the item selected, while an unknown id returns false and leaves the selection
            // as it was.
            switch (item.getItemId()) {
                case R.id.navigation_staus:
                    if (selectedTab == 0) return true;
                    fragmentWebbrowser.loadUrl(0);
                    showFragment(0);
                    return true;
                case R.id.navigation_override:
                    if (selectedTab == 1) return true;
                    showFragment(1);
                    fragmentOverride.refreshData();
                    return true;
                case R.id.navigation_schedule:
                    if (selectedTab == 2) return true;
                    fragmentWebbrowser.loadUrl(2);
                    showFragment(2);
                    return true;
                case R.id.navigation_profile:
                    if (selectedTab == 3) return true;
                    showFragment(3);
                    fragmentEnergy.refreshData();
                    return true;
            }
            return false;
        }
    };

    /**
     * Runs on the main thread, since it touches views: it re-reads both adapters from storage and
     * redraws the icons and title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpdateWirelessAdapter message) {
        setUpMotorIcon();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSocketClosedCallback message) {
        // Reconnects only when the event reports a disconnect, not on every socket-closed event.
        if (message.isDisconnected)
            connectWebSocket();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            toogle();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the fragment held in singleton.fragment instead of calling
        // super.
        singleton.fragment.onActivityResult(requestCode, resultCode, data);
    }

    public void exit() {
        singleton.logCat("MainFragmentActivity exit");
        // The first listener keeps the activity open and sets the page-loading flag; the second
        // finishes the activity. Which dialog button each is bound to is decided inside
        // Singleton.showAlertDialog.
        singleton.showAlertDialog(
                MainFragmentActivity.this,
                getResources().getString(R.string.exit_title),
                getResources().getString(R.string.exit_msg),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        singleton.is_pageloding_ProgressDialog = true;
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer closed does it ask whether to
        // exit.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            exit();
        }
    }

    public void logout() {
        isLogout = true;
        try {
            // The lookup returns the fragment addFragments added under the tag WebBrowser,
            // normally the same object as fragmentWebbrowser, so on tabs 0 and 2 destroyWebView is
            // called on it twice. A failed lookup or cast is caught so the clearing below still
            // runs.
            WebBrowser fragment = (WebBrowser) getSupportFragmentManager().findFragmentByTag("WebBrowser");
            fragment.destroyWebView();
            if (selectedTab == 0 || selectedTab == 2)
                fragmentWebbrowser.destroyWebView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        singleton.setPreferenceRemove("UesrPwd");
        // session_finish runs on a daemon thread, so the UI thread does not wait for it and it
        // cannot keep the process alive. logout does not join it, so the lines below run while it
        // may still be working.
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                singleton.is_pageloding_ProgressDialog = false;
                singleton.session_finish();
            }
        });
        th.setDaemon(true);
        th.start();
        // Removes stored credentials, tokens, cookies, both adapter lists and the demo flag, then
        // resets the in-memory copies. Both adapter lists become empty JSONObjects of length 0, so
        // setUpMotorIcon and onClick treat the second adapter as absent.
        singleton.clearApplicationCache(null);
        singleton.setPreferenceRemove("cookies");
        singleton.setPreferenceRemove("UserId");
        singleton.setPreferenceRemove("wa_list1");
        singleton.setPreferenceRemove("wa_list2");
        singleton.setPreferenceRemove("demoFlag");
        singleton.setPreferenceRemove("refreshtoken");
        singleton.setPreferenceRemove("SaveUserId_password");
        singleton.setPreferenceRemove("SaveUserId");
        singleton.setPreferenceRemove(Helper.BEARER_TOKEN);
        singleton.UserId = null;
        singleton.UserPwd = null;
        singleton.demoFlag = false;
        singleton.wa_list1 = new JSONObject();
        singleton.wa_list2 = new JSONObject();
        sesson_exit_dialog = false;
        singleton.is_pageloding_ProgressDialog = true;
    }

    public void createSideMenuBind() {
        linearLayoutManager = new LinearLayoutManager(this);
        // The adapter must exist before loadInfoMenu, which hands it the list. The no-op listener
        // given here is replaced below by setOnItemClickListener.
        drawerAdapter = new DrawerAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }
        });
        loadInfoMenu();
        rvSideMenu.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.sidemenudevider));
        rvSideMenu.addItemDecoration(dividerItemDecoration);
        drawerAdapter.setItemList(drawerItemList);
        rvSideMenu.setAdapter(drawerAdapter);
        // A click stores the position and routes it through displayMenu, which opens the matching
        // screen or dialog.
        drawerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                menuPosition = position;
                displayMenu(menuPosition);
            }
        });
        ivMotorAdd.setOnClickListener(this);
        ivMotor.setOnClickListener(this);
    }

    public void setUpMotorIcon() {
        try {
            Gson gson = new Gson();
            // wa_list1 is parsed from its stored JSON string. If that string is empty, Gson
            // returns null and setText throws, which the catch below absorbs, leaving the icons as
            // they were.
            WirelessAdapterListItem wa_list1 = gson.fromJson(singleton.getPreference("wa_list1", ""), WirelessAdapterListItem.class);
            tvMotor.setText(wa_list1.getWaName());
            // The second adapter counts as present only when the in-memory wa_list2 has more than
            // one key. After logout it has 0 keys, so the add-motor label, icon and full scale are
            // shown, undoing the 0.5 scale toggleImageSize may have set.
            if (singleton.wa_list2.length() > 1) {
                WirelessAdapterListItem wa_list2 = gson.fromJson(singleton.getPreference("wa_list2", ""), WirelessAdapterListItem.class);
                tvMotorAdd.setText(wa_list2.getWaName());
                ivMotorAdd.setImageResource(R.drawable.motor_added);
            } else {
                tvMotorAdd.setText("Add motor");
                ivMotorAdd.setImageResource(R.drawable.motor_add);
                ivMotorAdd.setScaleX(1);
                ivMotorAdd.setScaleY(1);
            }

            if (singleton.wa_list2.length() > 1) {
                if (singleton.wa_list2.length() > 1) {
                    // Highlights the selected adapter (select_wa 1 or 2), which setParam keeps.
                    toggleImageSize(singleton.getPreference("select_wa", 1) - 1);
                }
            }
            // The title comes from singleton.wa_name, not from the parsed lists.
            setTitle(singleton.wa_name);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadInitialMenu() {
        String[] menuTitleArry = getResources().getStringArray(R.array.drawerItems);
        TypedArray menuIconArray = getResources().obtainTypedArray(R.array.drawerItemImg);
        for (int i = 0; i < menuTitleArry.length; i++) {
            DrawerItemBean drawerItem = new DrawerItemBean();
            drawerItem.setName(menuTitleArry[i]);
            drawerItem.setImage(menuIconArray.getResourceId(i, -1));
            drawerItem.setPosition(i);
            drawerItem.setExpanded(false);
            if (i == 0) {
                drawerItem.setSelected(true);

            }
            drawerItemList.add(drawerItem);
        }
    }

    /**
     * Stays -1 until a drawer item is opened; displayMenu then stores its position.
     */
    int lastSelected = -1;

    /**
     * Positions follow the order of R.array.nav_info_sub_menu: 0 to 5 open side screens, 6
     * composes a help email with a fixed recipient and subject, and 7 asks before logging out. Any
     * higher position does nothing.
     */
    private void displayMenu(int position) {
        seletedItem(position);
        lastSelected = position;
        if (position == 0) {
            SetupActivity.startSetupActivity(this);
        } else if (position == 1) {
            MotorInfoActivity.startMotorInfoActivity(this);
        } else if (position == 2) {
            AboutActivity.pushActivity(this);
        } else if (position == 3) {
            SoftwareUpdateActivity.pushActivity(this);
        } else if (position == 4) {
            AccountActivity.pushActivity(this);
        } else if (position == 5) {
            NetworkActivity.startNetworkActivity(this);
        } else if (position == 6) {
            intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to apps that handle email.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"help@vendor.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "VLink Help");
            startActivity(intent);
        } else if (position == 7) {
            singleton.showAlertDialog(this,
                    getString(R.string.sidemenu_title_10),
                    getString(R.string.msg_sure),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // logout clears the stored session before LoginActivity is started.
                            // finish then removes this screen, so Back does not return to it.
                            dialog.dismiss();
                            logout();
                            intent = new Intent(MainFragmentActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            singleton.moveActibityAnimation(MainFragmentActivity.this, false);
                        }
                    });
        }
    }

    private void seletedItem(int position) {
    }

    /**
     * Appends to drawerItemList without clearing it, so a second call would add every entry again;
     * only createSideMenuBind calls it, once from onCreate. It needs drawerAdapter and rvSideMenu
     * to be set already.
     */
    private void loadInfoMenu() {
        String[] menuTitleArry = getResources().getStringArray(R.array.nav_info_sub_menu);
        for (int i = 0; i < menuTitleArry.length; i++) {
            DrawerItemBean drawerItem = new DrawerItemBean();
            drawerItem.setName(menuTitleArry[i]);
            drawerItem.setPosition(i);
            drawerItemList.add(drawerItem);
        }
        drawerAdapter.setItemList(drawerItemList);
        rvSideMenu.setAdapter(drawerAdapter);
    }

    public void toogle() {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    public void createWebBrowser(int value, String titleName) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = null;
        Bundle args = new Bundle();
        // The page anchor is built from the title; titleName "Status", for example, gives
        // screen2.html#Status?.
        args.putString("Url", "screen2.html#" + titleName + "?");
        args.putBoolean("Tab", true);
        args.putBoolean("UrlParam", true);
        args.putBoolean("BackBtn", false);
        args.putInt("urlvalue", value);
        fragment = new WebBrowser();
        fragment.setArguments(args);
        // replace removes every fragment now in content_frame, including the three that
        // showFragment switches between. executePendingTransactions applies it at once, before the
        // title is set.
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
        getSupportFragmentManager().executePendingTransactions();
        setTitle(titleName);
    }

    public void addFragments() {
        Bundle args;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        args = new Bundle();
        // Tab 0's page, with urlvalue 0. Tab 2 later swaps the page through loadUrl(2) on this
        // same fragment.
        args.putString("Url", "screen2.html#0?");
        args.putBoolean("Tab", true);
        args.putBoolean("UrlParam", true);
        args.putBoolean("BackBtn", false);
        args.putInt("urlvalue", 0);
        fragmentWebbrowser = new WebBrowser();
        fragmentWebbrowser.setArguments(args);


        fragmentOverride = new FragmentOverride();
        fragmentEnergy = new FragmentEnergy();
        // These are new instances, so each isAdded check is false and all three are added. The
        // tags are the ones logout uses in findFragmentByTag.
        if (!fragmentWebbrowser.isAdded()) {
            transaction.add(R.id.content_frame, fragmentWebbrowser, "WebBrowser");
        }
        if (!fragmentOverride.isAdded()) {
            transaction.add(R.id.content_frame, fragmentOverride, "fragmentOverride");
        }
        if (!fragmentEnergy.isAdded()) {
            transaction.add(R.id.content_frame, fragmentEnergy, "fragmentEnergy");
        }
        // commit is asynchronous, but the transaction from showFragment is queued after it and so
        // is applied later.
        transaction.commit();
    }


    public void showFragment(int menuPosition) {
        // Tabs 0 and 2 share one branch body because both display fragmentWebbrowser. Which page
        // it holds is set by loadUrl before this call. For an index outside 0 to 3, selectedTab
        // still changes but the transaction is empty.
        if (selectedTab == menuPosition) return;
        selectedTab = menuPosition;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (menuPosition == 0) {
            // show is queued only when the web fragment is hidden; on the first call from onCreate
            // it is not hidden yet, so only the other two are hidden.
            if (fragmentWebbrowser.isHidden())
                transaction.show(fragmentWebbrowser);
            transaction.hide(fragmentOverride);
            transaction.hide(fragmentEnergy);
        } else if (menuPosition == 1) {
            transaction.hide(fragmentWebbrowser);
            transaction.show(fragmentOverride);
            transaction.hide(fragmentEnergy);
        } else if (menuPosition == 2) {
            if (fragmentWebbrowser.isHidden())
                transaction.show(fragmentWebbrowser);
            transaction.hide(fragmentOverride);
            transaction.hide(fragmentEnergy);
        } else if (menuPosition == 3) {
            transaction.hide(fragmentWebbrowser);
            transaction.hide(fragmentOverride);
            transaction.show(fragmentEnergy);
        }
        transaction.commit();
        setToolbarTitle(menuPosition);
    }

    public void setToolbarTitle(int menuPosition) {
        // The title is the selected adapter's name on every tab; menuPosition is not used.
        setTitle(singleton.wa_name);
    }

    public void createEnergyFragment(String titleName) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Bundle args = new Bundle();
        if (fragmentEnergy == null)
            fragmentEnergy = new FragmentEnergy();
        fragmentEnergy.setArguments(args);
        // replace removes every other fragment in content_frame, and executePendingTransactions
        // applies it before the title is set.
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragmentEnergy).commit();
        getSupportFragmentManager().executePendingTransactions();
        setTitle(titleName);
    }

    public void createOverrideFragment(String titleName) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (fragmentOverride == null)
            fragmentOverride = new FragmentOverride();
        // add places the fragment over whatever content_frame holds, without a tag and without
        // hiding the others.
        supportFragmentManager.beginTransaction().add(R.id.content_frame, fragmentOverride).commit();
        getSupportFragmentManager().executePendingTransactions();
        setTitle(titleName);
    }


    public void setWa(int to) {
        singleton.setParam(to);
        try {
            // select_wa is read after setParam runs. With value 1, wa_list1's WA_NAME goes in the
            // main title and wa_list2's in the second. With value 2 they swap, and any other value
            // changes neither.
            if (singleton.getPreference("select_wa", 1) == 1) {
                if (singleton.wa_list1.length() > 0)
                    submain1_title.setText(singleton.wa_list1.getString("WA_NAME"));
                if (singleton.wa_list2.length() > 0)
                    submain3_2_title.setText(singleton.wa_list2.getString("WA_NAME"));
            } else if (singleton.getPreference("select_wa", 1) == 2) {
                if (singleton.wa_list2.length() > 0)
                    submain1_title.setText(singleton.wa_list2.getString("WA_NAME"));
                if (singleton.wa_list1.length() > 0)
                    submain3_2_title.setText(singleton.wa_list1.getString("WA_NAME"));
            }
        } catch (Exception e) {
            // A missing WA_NAME key makes getString throw. It is logged here, and any title not
            // yet set stays as it was.
            singleton.logCat("setWa error " + e.toString());
        }
        getSupportFragmentManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after the add-device guide, so icons
        // reflect newly stored adapters and the socket is reconnected.
        setUpMotorIcon();
        connectWebSocket();
        if (lastSelected > -1) {
            seletedItem(-1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMotor:
                // Adapter 1 is selected only when both lists have more than one key, so with a
                // single adapter tapping this icon does nothing. If adapter 1 is already selected,
                // toggleImageSize still reloads everything.
                if (singleton.wa_list1.length() > 1) {
                    if (singleton.wa_list2.length() > 1) {
                        singleton.setParam(1);
                        toggleImageSize(0);
                    }
                }
                break;
            case R.id.ivMotorAdd:
                // With a second adapter present, this selects it. Otherwise it opens the
                // installation guide in AddDevice mode with an action bar.
                if (singleton.wa_list2.length() > 1) {
                    if (singleton.wa_list2.length() > 1) {
                        singleton.setParam(2);
                        toggleImageSize(1);
                    }
                } else {
                    Intent intent = new Intent(this, InstallationGuideActivity.class);
                    intent.putExtra("SetupMode", "AddDevice");
                    intent.putExtra("ActionBar", true);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Index 0 shows ivMotor full size as the active motor and ivMotorAdd at half scale as
     * inactive; any other index reverses the two.
     */
    private void toggleImageSize(int index) {
        if (index == 0) {
            ivMotor.setImageResource(R.drawable.motor_added);
            ivMotor.setScaleX(1f);
            ivMotor.setScaleY(1f);
            ivMotorAdd.setImageResource(R.drawable.motor_inactive);
            ivMotorAdd.setScaleX(0.5f);
            ivMotorAdd.setScaleY(0.5f);
        } else {
            ivMotorAdd.setImageResource(R.drawable.motor_added);
            ivMotorAdd.setScaleX(1f);
            ivMotorAdd.setScaleY(1f);
            ivMotor.setImageResource(R.drawable.motor_inactive);
            ivMotor.setScaleX(0.5f);
            ivMotor.setScaleY(0.5f);
        }
        // The socket is dropped so that it is opened again later for the newly selected adapter.
        disconnectWebSocket();
        setTitle(singleton.wa_name);
        // The page is blanked first, then loaded for selectedTab. On tab 1 or 3, loadBaseUrl(1) or
        // loadBaseUrl(3) still runs, so the hidden web view reloads too. The Handler is created on
        // the UI thread, so the delayed load after 3000 ms also runs there.
        if (fragmentWebbrowser != null && fragmentWebbrowser.isAdded()) {
            fragmentWebbrowser.loadEmptyUrl();
            fragmentWebbrowser.isFirstPageLoaded = true;
            fragmentWebbrowser.loadBaseUrl(selectedTab);
            // Load the page once more after a short delay
            new Handler().postDelayed(() -> {
                fragmentWebbrowser.isFirstPageLoaded = true;
                fragmentWebbrowser.loadBaseUrl(selectedTab);
            }, 3000);
        }

        // Only the native tab currently on screen is reloaded for the new adapter; the other one
        // drops its cached response, so refreshData fetches it for the new adapter when shown.
        fragmentEnergy.response = null;
        fragmentOverride.response = null;
        if (selectedTab == 3) {
            fragmentEnergy.reloadData();
        } else if (selectedTab == 1) {
            fragmentOverride.reloadData();
        }
    }


    @Override
    public void networkChanged(boolean isConnected) {
        AndroidLog.e("NetworkReceiver", "" + isConnected);
        // After the first callback, a regained connection reconnects the socket and reloads all
        // three fragments, hidden ones included. A lost connection shows the override fragment's
        // popup, whichever tab is on screen.
        if (!isFirstTime) {
            AndroidLog.e("NetworkReceiver1", "" + isConnected);
            if (isConnected) {
                connectWebSocket();
                fragmentEnergy.reloadData();
                fragmentOverride.reloadData();
                fragmentWebbrowser.loadBaseUrl(selectedTab);
            } else {
                fragmentOverride.showPopupNotConnected();
            }
        }
        // Cleared after every call, so only the very first callback is ignored.
        isFirstTime = false;
    }
}
