/*
 * Maps Android layout resource IDs and root-view tags to the data-binding classes that wrap each
 * inflated layout, for the androidx data-binding runtime that calls this mapper. A static table
 * first turns an R.layout ID into a small internal number from 1 to 67. getDataBinder then reads
 * the root view's tag and picks one of two switch methods by that number; the chosen method checks
 * the tag against the expected string and constructs the matching binding class. getLayoutId runs
 * the reverse path, from a tag string back to an R.layout ID, through a lazily built hash map. The
 * static tables are filled once during class initialization, and no method here changes them
 * afterwards.
 */
package com.lorbemex.centuryVlink;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.centuryVlink.databinding.ActivityAboutMotorBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityAlertsEmailsBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityAuxLoadBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityConnectingBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityControlDetailsBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityFaultsBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityFrezeProtectionBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityHealthReportDetailBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityLearnmodeBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityMotorDetailsBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityMotorInfoBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityNetworkBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityPrimingBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityRemindersBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityServiceModeBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivitySetupNewBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivitySoftwareUpdateBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityVerfyconnectionBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityViewHealthReportsBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityaboutBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityaccountBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivitychangepasswordBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityfiltermapBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivitygeneralBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityinstallationBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityloginBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivitylogincredentialBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityoverridedetailBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivitypersonalinfoBindingImpl;
import com.lorbemex.centuryVlink.databinding.ActivityregisterBindingImpl;
import com.lorbemex.centuryVlink.databinding.Activityregisterstep2BindingImpl;
import com.lorbemex.centuryVlink.databinding.Activityregisterstep3BindingImpl;
import com.lorbemex.centuryVlink.databinding.ConnectionsetupBindingImpl;
import com.lorbemex.centuryVlink.databinding.DialogAplistBindingImpl;
import com.lorbemex.centuryVlink.databinding.DialogConnectingBindingImpl;
import com.lorbemex.centuryVlink.databinding.DialogSoftwareUpdateBindingImpl;
import com.lorbemex.centuryVlink.databinding.EmailverificationBindingImpl;
import com.lorbemex.centuryVlink.databinding.ForgotpassquestionsBindingImpl;
import com.lorbemex.centuryVlink.databinding.ForgotpasswordBindingImpl;
import com.lorbemex.centuryVlink.databinding.ForgotpasswordEmailcheckBindingImpl;
import com.lorbemex.centuryVlink.databinding.ForgotpasswordNewpasswordBindingImpl;
import com.lorbemex.centuryVlink.databinding.FragmentConnectionMethodBindingImpl;
import com.lorbemex.centuryVlink.databinding.FragmentenergyBindingImpl;
import com.lorbemex.centuryVlink.databinding.FragmentoverrideBindingImpl;
import com.lorbemex.centuryVlink.databinding.LayoutWaListBindingImpl;
import com.lorbemex.centuryVlink.databinding.PersonaldetailsBindingImpl;
import com.lorbemex.centuryVlink.databinding.PopupListBindingImpl;
import com.lorbemex.centuryVlink.databinding.RowAuxLoadBindingImpl;
import com.lorbemex.centuryVlink.databinding.RowAuxLoadSetupBindingImpl;
import com.lorbemex.centuryVlink.databinding.RowEnergyBindingImpl;
import com.lorbemex.centuryVlink.databinding.RowEnergyMainBindingImpl;
import com.lorbemex.centuryVlink.databinding.RowFaultBindingImpl;
import com.lorbemex.centuryVlink.databinding.RowHealthReportBindingImpl;
import com.lorbemex.centuryVlink.databinding.RowOverrideBindingImpl;
import com.lorbemex.centuryVlink.databinding.RowPopupRadioBindingImpl;
import com.lorbemex.centuryVlink.databinding.RowRemindersBindingImpl;
import com.lorbemex.centuryVlink.databinding.RowSidemenuBindingImpl;
import com.lorbemex.centuryVlink.databinding.SecurityquestionsBindingImpl;
import com.lorbemex.centuryVlink.databinding.SubfragmentactivityBindingImpl;
import com.lorbemex.centuryVlink.databinding.TmpDeviceSetupStep1BindingImpl;
import com.lorbemex.centuryVlink.databinding.ToolbarBindingImpl;
import com.lorbemex.centuryVlink.databinding.ToolbarnewBindingImpl;
import com.lorbemex.centuryVlink.databinding.WaFirmwareUpdateBindingImpl;
import com.lorbemex.centuryVlink.databinding.WaInternetSetupStep1BindingImpl;
import com.lorbemex.centuryVlink.databinding.WaInternetSetupStep3AplistBindingImpl;
import com.lorbemex.centuryVlink.databinding.WaInternetSetupStep4BindingImpl;
import com.lorbemex.centuryVlink.databinding.WebbrowserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data-binding runtime can ask it which binding class
 * belongs to a layout. The class declares no instance fields, so one instance can serve any number
 * of calls. A layout that is not listed here yields null or 0 rather than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 67 without gaps, and each one names exactly one case in
   * the switch methods. Zero is never used, because getDataBinder treats the 0 that
   * SparseIntArray.get returns for an absent key as meaning the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYABOUTMOTOR = 1;

  private static final int LAYOUT_ACTIVITYALERTSEMAILS = 2;

  private static final int LAYOUT_ACTIVITYAUXLOAD = 3;

  private static final int LAYOUT_ACTIVITYCONNECTING = 4;

  private static final int LAYOUT_ACTIVITYCONTROLDETAILS = 5;

  private static final int LAYOUT_ACTIVITYFAULTS = 6;

  private static final int LAYOUT_ACTIVITYFREZEPROTECTION = 7;

  private static final int LAYOUT_ACTIVITYHEALTHREPORTDETAIL = 8;

  private static final int LAYOUT_ACTIVITYLEARNMODE = 9;

  private static final int LAYOUT_ACTIVITYMOTORDETAILS = 10;

  private static final int LAYOUT_ACTIVITYMOTORINFO = 11;

  private static final int LAYOUT_ACTIVITYNETWORK = 12;

  private static final int LAYOUT_ACTIVITYPRIMING = 13;

  private static final int LAYOUT_ACTIVITYREMINDERS = 14;

  private static final int LAYOUT_ACTIVITYSERVICEMODE = 15;

  private static final int LAYOUT_ACTIVITYSETUPNEW = 16;

  private static final int LAYOUT_ACTIVITYSOFTWAREUPDATE = 17;

  private static final int LAYOUT_ACTIVITYVERFYCONNECTION = 18;

  private static final int LAYOUT_ACTIVITYVIEWHEALTHREPORTS = 19;

  /**
   * From here through 32 the layouts have names without an underscore after activity, and the
   * numbering continues in the alphabetical order of the layout names, where the underscore sorts
   * before lower-case letters. For correctness, each number must be unique, and the table, the
   * switch cases and the split into groups of 50 must all agree on it.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 20;

  private static final int LAYOUT_ACTIVITYACCOUNT = 21;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYFILTERMAP = 23;

  private static final int LAYOUT_ACTIVITYGENERAL = 24;

  private static final int LAYOUT_ACTIVITYINSTALLATION = 25;

  private static final int LAYOUT_ACTIVITYLOGIN = 26;

  private static final int LAYOUT_ACTIVITYLOGINCREDENTIAL = 27;

  private static final int LAYOUT_ACTIVITYOVERRIDEDETAIL = 28;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 29;

  private static final int LAYOUT_ACTIVITYREGISTER = 30;

  private static final int LAYOUT_ACTIVITYREGISTERSTEP2 = 31;

  private static final int LAYOUT_ACTIVITYREGISTERSTEP3 = 32;

  private static final int LAYOUT_CONNECTIONSETUP = 33;

  private static final int LAYOUT_DIALOGAPLIST = 34;

  private static final int LAYOUT_DIALOGCONNECTING = 35;

  private static final int LAYOUT_DIALOGSOFTWAREUPDATE = 36;

  private static final int LAYOUT_EMAILVERIFICATION = 37;

  private static final int LAYOUT_FORGOTPASSQUESTIONS = 38;

  private static final int LAYOUT_FORGOTPASSWORD = 39;

  private static final int LAYOUT_FORGOTPASSWORDEMAILCHECK = 40;

  private static final int LAYOUT_FORGOTPASSWORDNEWPASSWORD = 41;

  private static final int LAYOUT_FRAGMENTCONNECTIONMETHOD = 42;

  private static final int LAYOUT_FRAGMENTENERGY = 43;

  private static final int LAYOUT_FRAGMENTOVERRIDE = 44;

  private static final int LAYOUT_LAYOUTWALIST = 45;

  private static final int LAYOUT_PERSONALDETAILS = 46;

  private static final int LAYOUT_POPUPLIST = 47;

  private static final int LAYOUT_ROWAUXLOAD = 48;

  private static final int LAYOUT_ROWAUXLOADSETUP = 49;

  /**
   * Number 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0. A
   * layout given this number must have its case in that first method.
   */
  private static final int LAYOUT_ROWENERGY = 50;

  /**
   * Number 51 is the first one sent to internalGetViewDataBinding1, because (51 - 1) / 50 is 1. If
   * a case for it sat in the first method instead, dispatch would never reach it and getDataBinder
   * would return null.
   */
  private static final int LAYOUT_ROWENERGYMAIN = 51;

  private static final int LAYOUT_ROWFAULT = 52;

  private static final int LAYOUT_ROWHEALTHREPORT = 53;

  private static final int LAYOUT_ROWOVERRIDE = 54;

  private static final int LAYOUT_ROWPOPUPRADIO = 55;

  private static final int LAYOUT_ROWREMINDERS = 56;

  private static final int LAYOUT_ROWSIDEMENU = 57;

  private static final int LAYOUT_SECURITYQUESTIONS = 58;

  private static final int LAYOUT_SUBFRAGMENTACTIVITY = 59;

  private static final int LAYOUT_TMPDEVICESETUPSTEP1 = 60;

  private static final int LAYOUT_TOOLBAR = 61;

  private static final int LAYOUT_TOOLBARNEW = 62;

  private static final int LAYOUT_WAFIRMWAREUPDATE = 63;

  private static final int LAYOUT_WAINTERNETSETUPSTEP1 = 64;

  private static final int LAYOUT_WAINTERNETSETUPSTEP3APLIST = 65;

  private static final int LAYOUT_WAINTERNETSETUPSTEP4 = 66;

  /**
   * 67 is the highest number and also the count of layouts. (67 - 1) / 50 is 1, so the second
   * method covers 51 to 67, and numbers up to 100 would still land there. A number of 101 or above
   * would give group 2, which getDataBinder has no case for, so it would return null.
   */
  private static final int LAYOUT_WEBBROWSER = 67;

  /**
   * Translates an R.layout resource ID into the internal number above. Resource IDs are large,
   * sparse integers, so a SparseIntArray keyed by them avoids a huge array. Its initial capacity
   * of 67 equals the number of entries put into it, so filling it needs no growth. A lookup of any
   * ID not put here returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Each put pairs one layout resource with its internal number. A layout not put in this block
    // is treated as unknown by getDataBinder even if it has a case in a switch method. Putting the
    // same resource twice would keep only the later number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_motor, LAYOUT_ACTIVITYABOUTMOTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alerts_emails, LAYOUT_ACTIVITYALERTSEMAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aux_load, LAYOUT_ACTIVITYAUXLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connecting, LAYOUT_ACTIVITYCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_details, LAYOUT_ACTIVITYCONTROLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faults, LAYOUT_ACTIVITYFAULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freze_protection, LAYOUT_ACTIVITYFREZEPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_report_detail, LAYOUT_ACTIVITYHEALTHREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learnmode, LAYOUT_ACTIVITYLEARNMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_motor_details, LAYOUT_ACTIVITYMOTORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_motor_info, LAYOUT_ACTIVITYMOTORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network, LAYOUT_ACTIVITYNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_priming, LAYOUT_ACTIVITYPRIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminders, LAYOUT_ACTIVITYREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_mode, LAYOUT_ACTIVITYSERVICEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_new, LAYOUT_ACTIVITYSETUPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_software_update, LAYOUT_ACTIVITYSOFTWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verfyconnection, LAYOUT_ACTIVITYVERFYCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_health_reports, LAYOUT_ACTIVITYVIEWHEALTHREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activityabout, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activityaccount, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitychangepassword, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activityfiltermap, LAYOUT_ACTIVITYFILTERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitygeneral, LAYOUT_ACTIVITYGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activityinstallation, LAYOUT_ACTIVITYINSTALLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitylogin, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitylogincredential, LAYOUT_ACTIVITYLOGINCREDENTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activityoverridedetail, LAYOUT_ACTIVITYOVERRIDEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitypersonalinfo, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activityregister, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activityregisterstep2, LAYOUT_ACTIVITYREGISTERSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activityregisterstep3, LAYOUT_ACTIVITYREGISTERSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connectionsetup, LAYOUT_CONNECTIONSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_aplist, LAYOUT_DIALOGAPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connecting, LAYOUT_DIALOGCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_software_update, LAYOUT_DIALOGSOFTWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emailverification, LAYOUT_EMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgotpassquestions, LAYOUT_FORGOTPASSQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgotpassword, LAYOUT_FORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgotpassword_emailcheck, LAYOUT_FORGOTPASSWORDEMAILCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgotpassword_newpassword, LAYOUT_FORGOTPASSWORDNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connection_method, LAYOUT_FRAGMENTCONNECTIONMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentenergy, LAYOUT_FRAGMENTENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentoverride, LAYOUT_FRAGMENTOVERRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wa_list, LAYOUT_LAYOUTWALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personaldetails, LAYOUT_PERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_list, LAYOUT_POPUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_aux_load, LAYOUT_ROWAUXLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_aux_load_setup, LAYOUT_ROWAUXLOADSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_energy, LAYOUT_ROWENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_energy_main, LAYOUT_ROWENERGYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_fault, LAYOUT_ROWFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_health_report, LAYOUT_ROWHEALTHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_override, LAYOUT_ROWOVERRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_popup_radio, LAYOUT_ROWPOPUPRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_reminders, LAYOUT_ROWREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sidemenu, LAYOUT_ROWSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.securityquestions, LAYOUT_SECURITYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subfragmentactivity, LAYOUT_SUBFRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tmp_device_setup_step1, LAYOUT_TMPDEVICESETUPSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbarnew, LAYOUT_TOOLBARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wa_firmware_update, LAYOUT_WAFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wa_internet_setup_step1, LAYOUT_WAINTERNETSETUPSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wa_internet_setup_step3_aplist, LAYOUT_WAINTERNETSETUPSTEP3APLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wa_internet_setup_step4, LAYOUT_WAINTERNETSETUPSTEP4);
    // This block runs once, when the class is first initialized, and it completes before any
    // getDataBinder call can read the table. JVM class initialization guarantees that ordering,
    // including across threads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webbrowser, LAYOUT_WEBBROWSER);
  }

  /**
   * Handles internal numbers 1 to 50. For the number it is given, it compares the root view's tag
   * with the one string that layout's root is expected to carry. On a match it constructs the
   * binding class for that layout around the view and the component. A wrong tag for a known
   * number throws IllegalArgumentException instead of returning null, so a view inflated from a
   * different layout is reported rather than bound to the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the number from INTERNAL_LAYOUT_ID_LOOKUP, never the raw resource ID; passing
    // an R.layout value here would match no case and fall through to null.
    switch(internalId) {
      // Every case follows the same pattern: one expected tag, one constructor, one exception. The
      // expected tag is layout/, then the layout name, then the suffix _0, which matches the keys
      // stored in InnerLayoutIdLookup.
      case  LAYOUT_ACTIVITYABOUTMOTOR: {
        // The string literal is the receiver of equals, so a tag of another type, such as an
        // Integer, simply fails the comparison instead of causing a ClassCastException. Null tags
        // never reach this point, because getDataBinder, the only caller, rejects them first.
        if ("layout/activity_about_motor_0".equals(tag)) {
          return new ActivityAboutMotorBindingImpl(component, view);
        }
        // The message includes the received tag so the mismatch can be traced. For example, a view
        // tagged layout/row_fault_0 that arrives here with number 1 produces a message ending in
        // that tag.
        throw new IllegalArgumentException("The tag for activity_about_motor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALERTSEMAILS: {
        if ("layout/activity_alerts_emails_0".equals(tag)) {
          return new ActivityAlertsEmailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alerts_emails is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUXLOAD: {
        if ("layout/activity_aux_load_0".equals(tag)) {
          return new ActivityAuxLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aux_load is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTING: {
        if ("layout/activity_connecting_0".equals(tag)) {
          return new ActivityConnectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLDETAILS: {
        if ("layout/activity_control_details_0".equals(tag)) {
          return new ActivityControlDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAULTS: {
        if ("layout/activity_faults_0".equals(tag)) {
          return new ActivityFaultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faults is invalid. Received: " + tag);
      }
      // The layout name is used exactly as the resource spells it. The tag string, the exception
      // text and the binding class name all follow the same spelling, and a tag that differs in
      // any character fails the comparison.
      case  LAYOUT_ACTIVITYFREZEPROTECTION: {
        if ("layout/activity_freze_protection_0".equals(tag)) {
          return new ActivityFrezeProtectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_freze_protection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHREPORTDETAIL: {
        if ("layout/activity_health_report_detail_0".equals(tag)) {
          return new ActivityHealthReportDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_report_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNMODE: {
        if ("layout/activity_learnmode_0".equals(tag)) {
          return new ActivityLearnmodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learnmode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOTORDETAILS: {
        if ("layout/activity_motor_details_0".equals(tag)) {
          return new ActivityMotorDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motor_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOTORINFO: {
        if ("layout/activity_motor_info_0".equals(tag)) {
          return new ActivityMotorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motor_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETWORK: {
        if ("layout/activity_network_0".equals(tag)) {
          return new ActivityNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_network is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIMING: {
        if ("layout/activity_priming_0".equals(tag)) {
          return new ActivityPrimingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_priming is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMINDERS: {
        if ("layout/activity_reminders_0".equals(tag)) {
          return new ActivityRemindersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEMODE: {
        if ("layout/activity_service_mode_0".equals(tag)) {
          return new ActivityServiceModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPNEW: {
        if ("layout/activity_setup_new_0".equals(tag)) {
          return new ActivitySetupNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOFTWAREUPDATE: {
        if ("layout/activity_software_update_0".equals(tag)) {
          return new ActivitySoftwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_software_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERFYCONNECTION: {
        if ("layout/activity_verfyconnection_0".equals(tag)) {
          return new ActivityVerfyconnectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verfyconnection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWHEALTHREPORTS: {
        if ("layout/activity_view_health_reports_0".equals(tag)) {
          return new ActivityViewHealthReportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_health_reports is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activityabout_0".equals(tag)) {
          return new ActivityaboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activityabout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNT: {
        if ("layout/activityaccount_0".equals(tag)) {
          return new ActivityaccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activityaccount is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activitychangepassword_0".equals(tag)) {
          return new ActivitychangepasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activitychangepassword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERMAP: {
        if ("layout/activityfiltermap_0".equals(tag)) {
          return new ActivityfiltermapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activityfiltermap is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERAL: {
        if ("layout/activitygeneral_0".equals(tag)) {
          return new ActivitygeneralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activitygeneral is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLATION: {
        if ("layout/activityinstallation_0".equals(tag)) {
          return new ActivityinstallationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activityinstallation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activitylogin_0".equals(tag)) {
          return new ActivityloginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activitylogin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINCREDENTIAL: {
        if ("layout/activitylogincredential_0".equals(tag)) {
          return new ActivitylogincredentialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activitylogincredential is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOVERRIDEDETAIL: {
        if ("layout/activityoverridedetail_0".equals(tag)) {
          return new ActivityoverridedetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activityoverridedetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFO: {
        if ("layout/activitypersonalinfo_0".equals(tag)) {
          return new ActivitypersonalinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activitypersonalinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activityregister_0".equals(tag)) {
          return new ActivityregisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activityregister is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERSTEP2: {
        if ("layout/activityregisterstep2_0".equals(tag)) {
          return new Activityregisterstep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activityregisterstep2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERSTEP3: {
        if ("layout/activityregisterstep3_0".equals(tag)) {
          return new Activityregisterstep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activityregisterstep3 is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTIONSETUP: {
        if ("layout/connectionsetup_0".equals(tag)) {
          return new ConnectionsetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connectionsetup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPLIST: {
        if ("layout/dialog_aplist_0".equals(tag)) {
          return new DialogAplistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_aplist is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTING: {
        if ("layout/dialog_connecting_0".equals(tag)) {
          return new DialogConnectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSOFTWAREUPDATE: {
        if ("layout/dialog_software_update_0".equals(tag)) {
          return new DialogSoftwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_software_update is invalid. Received: " + tag);
      }
      case  LAYOUT_EMAILVERIFICATION: {
        if ("layout/emailverification_0".equals(tag)) {
          return new EmailverificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for emailverification is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSQUESTIONS: {
        if ("layout/forgotpassquestions_0".equals(tag)) {
          return new ForgotpassquestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgotpassquestions is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSWORD: {
        if ("layout/forgotpassword_0".equals(tag)) {
          return new ForgotpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgotpassword is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSWORDEMAILCHECK: {
        if ("layout/forgotpassword_emailcheck_0".equals(tag)) {
          return new ForgotpasswordEmailcheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgotpassword_emailcheck is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSWORDNEWPASSWORD: {
        if ("layout/forgotpassword_newpassword_0".equals(tag)) {
          return new ForgotpasswordNewpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgotpassword_newpassword is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTIONMETHOD: {
        if ("layout/fragment_connection_method_0".equals(tag)) {
          return new FragmentConnectionMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connection_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENERGY: {
        if ("layout/fragmentenergy_0".equals(tag)) {
          return new FragmentenergyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragmentenergy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOVERRIDE: {
        if ("layout/fragmentoverride_0".equals(tag)) {
          return new FragmentoverrideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragmentoverride is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALIST: {
        if ("layout/layout_wa_list_0".equals(tag)) {
          return new LayoutWaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wa_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALDETAILS: {
        if ("layout/personaldetails_0".equals(tag)) {
          return new PersonaldetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personaldetails is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLIST: {
        if ("layout/popup_list_0".equals(tag)) {
          return new PopupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWAUXLOAD: {
        if ("layout/row_aux_load_0".equals(tag)) {
          return new RowAuxLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_aux_load is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWAUXLOADSETUP: {
        if ("layout/row_aux_load_setup_0".equals(tag)) {
          return new RowAuxLoadSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_aux_load_setup is invalid. Received: " + tag);
      }
      // The switch has no default branch. This is its last case, and any number outside 1 to 50
      // leaves the switch and reaches the null return below.
      case  LAYOUT_ROWENERGY: {
        if ("layout/row_energy_0".equals(tag)) {
          return new RowEnergyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_energy is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50. getDataBinder never calls this method with
    // such a number, because it chooses the method by the same range.
    return null;
  }

  /**
   * Handles internal numbers 51 to 67 with the same tag check, construction and exception as the
   * first method. The split point of 50 here must stay in step with the division in getDataBinder,
   * or some layouts would reach a method that has no case for them.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A number below 51 that reached this switch would match nothing and return null. For that
    // reason, the ranges of the two methods must neither overlap nor leave gaps.
    switch(internalId) {
      // First case of the second group: (51 - 1) / 50 gives 1, so getDataBinder routes number 51
      // here.
      case  LAYOUT_ROWENERGYMAIN: {
        if ("layout/row_energy_main_0".equals(tag)) {
          return new RowEnergyMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_energy_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFAULT: {
        if ("layout/row_fault_0".equals(tag)) {
          return new RowFaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_fault is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHEALTHREPORT: {
        if ("layout/row_health_report_0".equals(tag)) {
          return new RowHealthReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_health_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWOVERRIDE: {
        if ("layout/row_override_0".equals(tag)) {
          return new RowOverrideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_override is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPOPUPRADIO: {
        if ("layout/row_popup_radio_0".equals(tag)) {
          return new RowPopupRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_popup_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREMINDERS: {
        if ("layout/row_reminders_0".equals(tag)) {
          return new RowRemindersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_reminders is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSIDEMENU: {
        if ("layout/row_sidemenu_0".equals(tag)) {
          return new RowSidemenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sidemenu is invalid. Received: " + tag);
      }
      case  LAYOUT_SECURITYQUESTIONS: {
        if ("layout/securityquestions_0".equals(tag)) {
          return new SecurityquestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for securityquestions is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBFRAGMENTACTIVITY: {
        if ("layout/subfragmentactivity_0".equals(tag)) {
          return new SubfragmentactivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subfragmentactivity is invalid. Received: " + tag);
      }
      // Names are matched verbatim, including digits and prefixes. The expected tag is the full
      // layout name wrapped as layout/ and _0, so tmp_device_setup_step1 expects
      // layout/tmp_device_setup_step1_0.
      case  LAYOUT_TMPDEVICESETUPSTEP1: {
        if ("layout/tmp_device_setup_step1_0".equals(tag)) {
          return new TmpDeviceSetupStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tmp_device_setup_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARNEW: {
        if ("layout/toolbarnew_0".equals(tag)) {
          return new ToolbarnewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbarnew is invalid. Received: " + tag);
      }
      case  LAYOUT_WAFIRMWAREUPDATE: {
        if ("layout/wa_firmware_update_0".equals(tag)) {
          return new WaFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wa_firmware_update is invalid. Received: " + tag);
      }
      case  LAYOUT_WAINTERNETSETUPSTEP1: {
        if ("layout/wa_internet_setup_step1_0".equals(tag)) {
          return new WaInternetSetupStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wa_internet_setup_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_WAINTERNETSETUPSTEP3APLIST: {
        if ("layout/wa_internet_setup_step3_aplist_0".equals(tag)) {
          return new WaInternetSetupStep3AplistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wa_internet_setup_step3_aplist is invalid. Received: " + tag);
      }
      case  LAYOUT_WAINTERNETSETUPSTEP4: {
        if ("layout/wa_internet_setup_step4_0".equals(tag)) {
          return new WaInternetSetupStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wa_internet_setup_step4 is invalid. Received: " + tag);
      }
      // Last case overall, number 67. A layout appended after it with number 68 would also fall in
      // this method, because (68 - 1) / 50 is 1.
      case  LAYOUT_WEBBROWSER: {
        if ("layout/webbrowser_0".equals(tag)) {
          return new WebbrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webbrowser is invalid. Received: " + tag);
      }
    }
    // Only numbers outside 51 to 67 get here. As with the first method, getDataBinder's grouping
    // keeps them from arriving through the normal path.
    return null;
  }

  /**
   * Entry point for a single root view. The steps run in a fixed order: translate the resource ID,
   * reject a missing tag, choose the group, then let the group method check the tag and build the
   * binding. For a layout not listed in the table it returns null without reading the view's tag
   * at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any layout not listed in the
    // static block yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because internal numbers start at 1, the test for a value above 0 is the only membership
    // check needed, and unknown layouts skip the tag handling entirely.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view, which must carry the expected string, such as
      // layout/activity_faults_0, for the checks in the group methods to pass.
      final Object tag = view.getTag();
      // A null tag is rejected with a RuntimeException before dispatch, so the group methods can
      // rely on a non-null tag when they compare and build their messages.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Worked through: number 1 gives (1 - 1) / 50 = 0 and number 50 gives 49 / 50 = 0, so both
        // go to the first method.
        case 0:  {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Number 51 gives 50 / 50 = 1 and number 67 gives 66 / 50 = 1, so both go to the second
        // method. Integer division drops the remainder, which makes the boundary between 50 and 51
        // exact.
        case 1:  {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when the layout is not in the table. A group number other than 0 or 1 would also
    // end here, but with numbers from 1 to 67 the division never produces one.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. When the layout is listed,
   * it requires a tag on the first view and throws RuntimeException if that tag is null. On every
   * path that does not throw, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any table lookup, which also keeps
    // views[0] below from throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-number translation as the single-view method, with 0 again meaning the
    // layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; later views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unlisted layouts and for listed ones whose first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout resource ID. For a listed tag such as
   * layout/toolbar_0 it returns R.layout.toolbar; anything else gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so the nested class is not
    // initialized just to answer a null.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initialization. The 67-entry map
    // is therefore built only once a tag lookup is actually requested, and after that it is
    // reused.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key gives a null Integer, which is turned into 0 rather than unboxed, since
    // unboxing null would throw NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Turns a numeric binding variable ID into its name using InnerBrLookup. Only ID 0 is listed,
   * mapped to _all. Any other ID returns null, because SparseArray.get returns null for an absent
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No range check is needed: negative or very large IDs are just keys that are not present, so
    // they also give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Supplies the other mappers this one depends on: here, a single one from the androidx
   * data-binding base adapters library. A fresh list and a fresh mapper instance are created on
   * each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because it has the same simple name as this class, and importing it
    // would clash with the DataBinderMapperImpl declared in this file.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The caller receives a new ArrayList that it may modify; nothing here keeps a reference to
    // it.
    return result;
  }

  /**
   * Holds the name table for binding variable IDs. As a nested static class, it is initialized
   * only when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 leaves room beyond the one entry stored below; SparseArray grows on its own if
     * more keys are ever put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 is the only entry, named _all. convertBrIdToString returns this string for 0 and
      // null for every other ID.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource map used by getLayoutId. Its keys are exactly the expected tags
   * tested in the two switch methods. Its values are the same R.layout IDs put into
   * INTERNAL_LAYOUT_ID_LOOKUP, so the two tables describe the same 67 layouts from opposite
   * directions.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 67 up to 128 buckets. At the default load factor of
     * 0.75 the resize threshold is 96, so the 67 entries put below fit without any resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // Each key is layout/, the layout name and _0, the same form the group methods compare
      // against. A key that differed by one character from the switch string would make
      // getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_about_motor_0", com.lorbemex.centuryVlink.R.layout.activity_about_motor);
      sKeys.put("layout/activity_alerts_emails_0", com.lorbemex.centuryVlink.R.layout.activity_alerts_emails);
      sKeys.put("layout/activity_aux_load_0", com.lorbemex.centuryVlink.R.layout.activity_aux_load);
      sKeys.put("layout/activity_connecting_0", com.lorbemex.centuryVlink.R.layout.activity_connecting);
      sKeys.put("layout/activity_control_details_0", com.lorbemex.centuryVlink.R.layout.activity_control_details);
      sKeys.put("layout/activity_faults_0", com.lorbemex.centuryVlink.R.layout.activity_faults);
      sKeys.put("layout/activity_freze_protection_0", com.lorbemex.centuryVlink.R.layout.activity_freze_protection);
      sKeys.put("layout/activity_health_report_detail_0", com.lorbemex.centuryVlink.R.layout.activity_health_report_detail);
      sKeys.put("layout/activity_learnmode_0", com.lorbemex.centuryVlink.R.layout.activity_learnmode);
      sKeys.put("layout/activity_motor_details_0", com.lorbemex.centuryVlink.R.layout.activity_motor_details);
      sKeys.put("layout/activity_motor_info_0", com.lorbemex.centuryVlink.R.layout.activity_motor_info);
      sKeys.put("layout/activity_network_0", com.lorbemex.centuryVlink.R.layout.activity_network);
      sKeys.put("layout/activity_priming_0", com.lorbemex.centuryVlink.R.layout.activity_priming);
      sKeys.put("layout/activity_reminders_0", com.lorbemex.centuryVlink.R.layout.activity_reminders);
      sKeys.put("layout/activity_service_mode_0", com.lorbemex.centuryVlink.R.layout.activity_service_mode);
      sKeys.put("layout/activity_setup_new_0", com.lorbemex.centuryVlink.R.layout.activity_setup_new);
      sKeys.put("layout/activity_software_update_0", com.lorbemex.centuryVlink.R.layout.activity_software_update);
      sKeys.put("layout/activity_verfyconnection_0", com.lorbemex.centuryVlink.R.layout.activity_verfyconnection);
      sKeys.put("layout/activity_view_health_reports_0", com.lorbemex.centuryVlink.R.layout.activity_view_health_reports);
      sKeys.put("layout/activityabout_0", com.lorbemex.centuryVlink.R.layout.activityabout);
      sKeys.put("layout/activityaccount_0", com.lorbemex.centuryVlink.R.layout.activityaccount);
      sKeys.put("layout/activitychangepassword_0", com.lorbemex.centuryVlink.R.layout.activitychangepassword);
      sKeys.put("layout/activityfiltermap_0", com.lorbemex.centuryVlink.R.layout.activityfiltermap);
      sKeys.put("layout/activitygeneral_0", com.lorbemex.centuryVlink.R.layout.activitygeneral);
      sKeys.put("layout/activityinstallation_0", com.lorbemex.centuryVlink.R.layout.activityinstallation);
      sKeys.put("layout/activitylogin_0", com.lorbemex.centuryVlink.R.layout.activitylogin);
      sKeys.put("layout/activitylogincredential_0", com.lorbemex.centuryVlink.R.layout.activitylogincredential);
      sKeys.put("layout/activityoverridedetail_0", com.lorbemex.centuryVlink.R.layout.activityoverridedetail);
      sKeys.put("layout/activitypersonalinfo_0", com.lorbemex.centuryVlink.R.layout.activitypersonalinfo);
      sKeys.put("layout/activityregister_0", com.lorbemex.centuryVlink.R.layout.activityregister);
      sKeys.put("layout/activityregisterstep2_0", com.lorbemex.centuryVlink.R.layout.activityregisterstep2);
      sKeys.put("layout/activityregisterstep3_0", com.lorbemex.centuryVlink.R.layout.activityregisterstep3);
      sKeys.put("layout/connectionsetup_0", com.lorbemex.centuryVlink.R.layout.connectionsetup);
      sKeys.put("layout/dialog_aplist_0", com.lorbemex.centuryVlink.R.layout.dialog_aplist);
      sKeys.put("layout/dialog_connecting_0", com.lorbemex.centuryVlink.R.layout.dialog_connecting);
      sKeys.put("layout/dialog_software_update_0", com.lorbemex.centuryVlink.R.layout.dialog_software_update);
      sKeys.put("layout/emailverification_0", com.lorbemex.centuryVlink.R.layout.emailverification);
      sKeys.put("layout/forgotpassquestions_0", com.lorbemex.centuryVlink.R.layout.forgotpassquestions);
      sKeys.put("layout/forgotpassword_0", com.lorbemex.centuryVlink.R.layout.forgotpassword);
      sKeys.put("layout/forgotpassword_emailcheck_0", com.lorbemex.centuryVlink.R.layout.forgotpassword_emailcheck);
      sKeys.put("layout/forgotpassword_newpassword_0", com.lorbemex.centuryVlink.R.layout.forgotpassword_newpassword);
      sKeys.put("layout/fragment_connection_method_0", com.lorbemex.centuryVlink.R.layout.fragment_connection_method);
      sKeys.put("layout/fragmentenergy_0", com.lorbemex.centuryVlink.R.layout.fragmentenergy);
      sKeys.put("layout/fragmentoverride_0", com.lorbemex.centuryVlink.R.layout.fragmentoverride);
      sKeys.put("layout/layout_wa_list_0", com.lorbemex.centuryVlink.R.layout.layout_wa_list);
      sKeys.put("layout/personaldetails_0", com.lorbemex.centuryVlink.R.layout.personaldetails);
      sKeys.put("layout/popup_list_0", com.lorbemex.centuryVlink.R.layout.popup_list);
      sKeys.put("layout/row_aux_load_0", com.lorbemex.centuryVlink.R.layout.row_aux_load);
      sKeys.put("layout/row_aux_load_setup_0", com.lorbemex.centuryVlink.R.layout.row_aux_load_setup);
      sKeys.put("layout/row_energy_0", com.lorbemex.centuryVlink.R.layout.row_energy);
      sKeys.put("layout/row_energy_main_0", com.lorbemex.centuryVlink.R.layout.row_energy_main);
      sKeys.put("layout/row_fault_0", com.lorbemex.centuryVlink.R.layout.row_fault);
      sKeys.put("layout/row_health_report_0", com.lorbemex.centuryVlink.R.layout.row_health_report);
      sKeys.put("layout/row_override_0", com.lorbemex.centuryVlink.R.layout.row_override);
      sKeys.put("layout/row_popup_radio_0", com.lorbemex.centuryVlink.R.layout.row_popup_radio);
      sKeys.put("layout/row_reminders_0", com.lorbemex.centuryVlink.R.layout.row_reminders);
      sKeys.put("layout/row_sidemenu_0", com.lorbemex.centuryVlink.R.layout.row_sidemenu);
      sKeys.put("layout/securityquestions_0", com.lorbemex.centuryVlink.R.layout.securityquestions);
      sKeys.put("layout/subfragmentactivity_0", com.lorbemex.centuryVlink.R.layout.subfragmentactivity);
      sKeys.put("layout/tmp_device_setup_step1_0", com.lorbemex.centuryVlink.R.layout.tmp_device_setup_step1);
      sKeys.put("layout/toolbar_0", com.lorbemex.centuryVlink.R.layout.toolbar);
      sKeys.put("layout/toolbarnew_0", com.lorbemex.centuryVlink.R.layout.toolbarnew);
      sKeys.put("layout/wa_firmware_update_0", com.lorbemex.centuryVlink.R.layout.wa_firmware_update);
      sKeys.put("layout/wa_internet_setup_step1_0", com.lorbemex.centuryVlink.R.layout.wa_internet_setup_step1);
      sKeys.put("layout/wa_internet_setup_step3_aplist_0", com.lorbemex.centuryVlink.R.layout.wa_internet_setup_step3_aplist);
      sKeys.put("layout/wa_internet_setup_step4_0", com.lorbemex.centuryVlink.R.layout.wa_internet_setup_step4);
      // Last of the 67 entries. A further layout needs an entry here, an entry in
      // INTERNAL_LAYOUT_ID_LOOKUP, its own constant and a switch case, with the expected tag
      // spelled identically in each place.
      sKeys.put("layout/webbrowser_0", com.lorbemex.centuryVlink.R.layout.webbrowser);
    }
  }
}
