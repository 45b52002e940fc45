/*
 * Resolves which binding class to build for a layout of this package, and maps layout tag strings
 * back to layout resource ids. A static table first turns a layout resource id into a dense local
 * number from 1 to 32. getDataBinder switches on that number and constructs the matching binding
 * implementation once the root view's tag equals the string expected for that layout. getLayoutId
 * runs the reverse lookup, from tag string to resource id, through a second table;
 * convertBrIdToString reads a one-entry table; and collectDependencies supplies mappers for other
 * modules. All tables are filled in static initializers and only read afterwards.
 */
package com.obverel.aiznz_new;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.databinding.ActivityAccountSafeBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityAdjustBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityBleOsUpdateBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityCompleteUserAgeBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityCompleteUserHeightBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityCompleteUserNeedBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityCompleteUserSexBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityCompleteUserWeightBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityCountryCodeBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityDeviceListBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityForgetPasswordBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityHelpBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityLoginBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityLoginEmailBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityLoginPasswordBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityMainBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityMainOldBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityMultiLanguageBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityResetPswBindingImpl;
import com.obverel.aiznz_new.databinding.ActivitySetLoginPswBindingImpl;
import com.obverel.aiznz_new.databinding.ActivitySettingBindingImpl;
import com.obverel.aiznz_new.databinding.ActivitySmsCodeLoginBindingImpl;
import com.obverel.aiznz_new.databinding.ActivitySmsCodeSetPswBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityStartBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityUserDestroyBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityUserInfoBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityUserUpdatePhoneBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityWebBindingImpl;
import com.obverel.aiznz_new.databinding.ActivityWorkBindingImpl;
import com.obverel.aiznz_new.databinding.FragmentHomeBindingImpl;
import com.obverel.aiznz_new.databinding.FragmentMineBindingImpl;
import com.obverel.aiznz_new.databinding.FragmentVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers only for this package's layouts and returns null or 0 when a layout, tag
 * or id is not among them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key
   * and getDataBinder treats only values above 0 as known. Each constant must stay unique and
   * match exactly one case label.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 1;

  private static final int LAYOUT_ACTIVITYADJUST = 2;

  private static final int LAYOUT_ACTIVITYBLEOSUPDATE = 3;

  private static final int LAYOUT_ACTIVITYCOMPLETEUSERAGE = 4;

  private static final int LAYOUT_ACTIVITYCOMPLETEUSERHEIGHT = 5;

  private static final int LAYOUT_ACTIVITYCOMPLETEUSERNEED = 6;

  private static final int LAYOUT_ACTIVITYCOMPLETEUSERSEX = 7;

  private static final int LAYOUT_ACTIVITYCOMPLETEUSERWEIGHT = 8;

  private static final int LAYOUT_ACTIVITYCOUNTRYCODE = 9;

  private static final int LAYOUT_ACTIVITYDEVICELIST = 10;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYHELP = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYLOGINEMAIL = 14;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMAINOLD = 17;

  private static final int LAYOUT_ACTIVITYMULTILANGUAGE = 18;

  private static final int LAYOUT_ACTIVITYRESETPSW = 19;

  private static final int LAYOUT_ACTIVITYSETLOGINPSW = 20;

  private static final int LAYOUT_ACTIVITYSETTING = 21;

  private static final int LAYOUT_ACTIVITYSMSCODELOGIN = 22;

  private static final int LAYOUT_ACTIVITYSMSCODESETPSW = 23;

  private static final int LAYOUT_ACTIVITYSTART = 24;

  private static final int LAYOUT_ACTIVITYUSERDESTROY = 25;

  private static final int LAYOUT_ACTIVITYUSERINFO = 26;

  private static final int LAYOUT_ACTIVITYUSERUPDATEPHONE = 27;

  private static final int LAYOUT_ACTIVITYWEB = 28;

  private static final int LAYOUT_ACTIVITYWORK = 29;

  private static final int LAYOUT_FRAGMENTHOME = 30;

  private static final int LAYOUT_FRAGMENTMINE = 31;

  private static final int LAYOUT_FRAGMENTVIDEO = 32;

  /**
   * Keyed by layout resource id and valued by the local numbers above; the capacity of 32 equals
   * the number of entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Every layout listed here needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. A layout added here without a case makes getDataBinder fall out of the
    // switch and return null, and a case added without an entry here is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adjust, LAYOUT_ACTIVITYADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_os_update, LAYOUT_ACTIVITYBLEOSUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_user_age, LAYOUT_ACTIVITYCOMPLETEUSERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_user_height, LAYOUT_ACTIVITYCOMPLETEUSERHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_user_need, LAYOUT_ACTIVITYCOMPLETEUSERNEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_user_sex, LAYOUT_ACTIVITYCOMPLETEUSERSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_user_weight, LAYOUT_ACTIVITYCOMPLETEUSERWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_code, LAYOUT_ACTIVITYCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_email, LAYOUT_ACTIVITYLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_old, LAYOUT_ACTIVITYMAINOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_language, LAYOUT_ACTIVITYMULTILANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_psw, LAYOUT_ACTIVITYRESETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_login_psw, LAYOUT_ACTIVITYSETLOGINPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_code_login, LAYOUT_ACTIVITYSMSCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_code_set_psw, LAYOUT_ACTIVITYSMSCODESETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_destroy, LAYOUT_ACTIVITYUSERDESTROY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_update_phone, LAYOUT_ACTIVITYUSERUPDATEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work, LAYOUT_ACTIVITYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    // Last of the 32 puts; static initializers finish before any method of the class can run, so
    // the table is complete whenever it is read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId = R.layout.activity_help looks up
   * 12 and picks the LAYOUT_ACTIVITYHELP case, which returns a new ActivityHelpBindingImpl only if
   * the view's tag is "layout/activity_help_0". A resource id not put in the table yields 0, and
   * the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so 0 here means the layout does
    // not belong to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of other modules' layouts never
      // need to carry a tag for this method.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than a miss, so
      // this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as "layout/<name>_0" and
      // compared with equals. A tag of another type or with a different name falls to that case's
      // throw.
      switch(localizedLayoutId) {
        // Case labels use the local constants, so resource ids reach the switch only through
        // INTERNAL_LAYOUT_ID_LOOKUP and never appear in it directly.
        case  LAYOUT_ACTIVITYACCOUNTSAFE: {
          // Calling equals on the string literal works for any tag type: a tag that is not a
          // String simply compares false.
          if ("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(component, view);
          }
          // The message builds in the received tag by string concatenation, which uses the tag's
          // toString.
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADJUST: {
          if ("layout/activity_adjust_0".equals(tag)) {
            return new ActivityAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLEOSUPDATE: {
          if ("layout/activity_ble_os_update_0".equals(tag)) {
            return new ActivityBleOsUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble_os_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEUSERAGE: {
          if ("layout/activity_complete_user_age_0".equals(tag)) {
            return new ActivityCompleteUserAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_user_age is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEUSERHEIGHT: {
          if ("layout/activity_complete_user_height_0".equals(tag)) {
            return new ActivityCompleteUserHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_user_height is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEUSERNEED: {
          if ("layout/activity_complete_user_need_0".equals(tag)) {
            return new ActivityCompleteUserNeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_user_need is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEUSERSEX: {
          if ("layout/activity_complete_user_sex_0".equals(tag)) {
            return new ActivityCompleteUserSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_user_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEUSERWEIGHT: {
          if ("layout/activity_complete_user_weight_0".equals(tag)) {
            return new ActivityCompleteUserWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_user_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYCODE: {
          if ("layout/activity_country_code_0".equals(tag)) {
            return new ActivityCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELIST: {
          if ("layout/activity_device_list_0".equals(tag)) {
            return new ActivityDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        // Matching is exact, not by prefix. A view tagged "layout/activity_login_email_0" fails
        // here and is accepted only when the lookup gave 14 for R.layout.activity_login_email.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINEMAIL: {
          if ("layout/activity_login_email_0".equals(tag)) {
            return new ActivityLoginEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPASSWORD: {
          if ("layout/activity_login_password_0".equals(tag)) {
            return new ActivityLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Likewise, "layout/activity_main_0" does not satisfy this case even though
        // activity_main_old begins with activity_main; each layout has its own tag string.
        case  LAYOUT_ACTIVITYMAINOLD: {
          if ("layout/activity_main_old_0".equals(tag)) {
            return new ActivityMainOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTILANGUAGE: {
          if ("layout/activity_multi_language_0".equals(tag)) {
            return new ActivityMultiLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPSW: {
          if ("layout/activity_reset_psw_0".equals(tag)) {
            return new ActivityResetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETLOGINPSW: {
          if ("layout/activity_set_login_psw_0".equals(tag)) {
            return new ActivitySetLoginPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_login_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSCODELOGIN: {
          if ("layout/activity_sms_code_login_0".equals(tag)) {
            return new ActivitySmsCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSCODESETPSW: {
          if ("layout/activity_sms_code_set_psw_0".equals(tag)) {
            return new ActivitySmsCodeSetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_code_set_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDESTROY: {
          if ("layout/activity_user_destroy_0".equals(tag)) {
            return new ActivityUserDestroyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_destroy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERUPDATEPHONE: {
          if ("layout/activity_user_update_phone_0".equals(tag)) {
            return new ActivityUserUpdatePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_update_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORK: {
          if ("layout/activity_work_0".equals(tag)) {
            return new ActivityWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // This is the last case and there is no default branch. A local number outside 1 to 32
        // would leave the switch and reach the return below, but the table holds only these 32
        // values.
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  /**
   * Handles a layout whose root is several views, with the first view carrying the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-local-number lookup as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a known layout with a tagged first view, control leaves it
      // and the method returns null, while a missing tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    // Also the result for any layout id that is not in the table.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag string such as "layout/fragment_home_0"
   * back into R.layout.fragment_home.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The map lives in a nested holder class, so it is built when this line first runs, not when
    // DataBinderMapperImpl itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Any tag not in the map, including one with a different suffix such as "_1", gives 0.
    // Unboxing happens only after the null check, so a miss cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a name by numeric id. The only id present is 0, and SparseArray.get returns null for
   * every other id, which is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, one per add call, in a fixed order with
   * the androidx base adapters mapper first.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each call creates new mapper instances; nothing is cached between calls of this method.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gardatro.comm_lib.DataBinderMapperImpl());
    result.add(new com.gardatro.permission_lib.DataBinderMapperImpl());
    result.add(new com.gardatro.popup_lib.DataBinderMapperImpl());
    result.add(new com.gardatro.webviewlib.DataBinderMapperImpl());
    result.add(new com.github.gzuliyujiang.wheelview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table used by convertBrIdToString; like any nested class, it is
   * initialized on first access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 maps to "_all", the sole entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id table read by getLayoutId. Its keys are the same 32 tag
   * strings that getDataBinder compares against, so both must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // The fully qualified R here is this package's own class, the same one the unqualified R in
      // INTERNAL_LAYOUT_ID_LOOKUP refers to, so both tables use identical resource ids.
      sKeys.put("layout/activity_account_safe_0", com.obverel.aiznz_new.R.layout.activity_account_safe);
      sKeys.put("layout/activity_adjust_0", com.obverel.aiznz_new.R.layout.activity_adjust);
      sKeys.put("layout/activity_ble_os_update_0", com.obverel.aiznz_new.R.layout.activity_ble_os_update);
      sKeys.put("layout/activity_complete_user_age_0", com.obverel.aiznz_new.R.layout.activity_complete_user_age);
      sKeys.put("layout/activity_complete_user_height_0", com.obverel.aiznz_new.R.layout.activity_complete_user_height);
      sKeys.put("layout/activity_complete_user_need_0", com.obverel.aiznz_new.R.layout.activity_complete_user_need);
      sKeys.put("layout/activity_complete_user_sex_0", com.obverel.aiznz_new.R.layout.activity_complete_user_sex);
      sKeys.put("layout/activity_complete_user_weight_0", com.obverel.aiznz_new.R.layout.activity_complete_user_weight);
      sKeys.put("layout/activity_country_code_0", com.obverel.aiznz_new.R.layout.activity_country_code);
      sKeys.put("layout/activity_device_list_0", com.obverel.aiznz_new.R.layout.activity_device_list);
      sKeys.put("layout/activity_forget_password_0", com.obverel.aiznz_new.R.layout.activity_forget_password);
      sKeys.put("layout/activity_help_0", com.obverel.aiznz_new.R.layout.activity_help);
      sKeys.put("layout/activity_login_0", com.obverel.aiznz_new.R.layout.activity_login);
      sKeys.put("layout/activity_login_email_0", com.obverel.aiznz_new.R.layout.activity_login_email);
      sKeys.put("layout/activity_login_password_0", com.obverel.aiznz_new.R.layout.activity_login_password);
      sKeys.put("layout/activity_main_0", com.obverel.aiznz_new.R.layout.activity_main);
      sKeys.put("layout/activity_main_old_0", com.obverel.aiznz_new.R.layout.activity_main_old);
      sKeys.put("layout/activity_multi_language_0", com.obverel.aiznz_new.R.layout.activity_multi_language);
      sKeys.put("layout/activity_reset_psw_0", com.obverel.aiznz_new.R.layout.activity_reset_psw);
      sKeys.put("layout/activity_set_login_psw_0", com.obverel.aiznz_new.R.layout.activity_set_login_psw);
      sKeys.put("layout/activity_setting_0", com.obverel.aiznz_new.R.layout.activity_setting);
      sKeys.put("layout/activity_sms_code_login_0", com.obverel.aiznz_new.R.layout.activity_sms_code_login);
      sKeys.put("layout/activity_sms_code_set_psw_0", com.obverel.aiznz_new.R.layout.activity_sms_code_set_psw);
      sKeys.put("layout/activity_start_0", com.obverel.aiznz_new.R.layout.activity_start);
      sKeys.put("layout/activity_user_destroy_0", com.obverel.aiznz_new.R.layout.activity_user_destroy);
      sKeys.put("layout/activity_user_info_0", com.obverel.aiznz_new.R.layout.activity_user_info);
      sKeys.put("layout/activity_user_update_phone_0", com.obverel.aiznz_new.R.layout.activity_user_update_phone);
      sKeys.put("layout/activity_web_0", com.obverel.aiznz_new.R.layout.activity_web);
      sKeys.put("layout/activity_work_0", com.obverel.aiznz_new.R.layout.activity_work);
      sKeys.put("layout/fragment_home_0", com.obverel.aiznz_new.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.obverel.aiznz_new.R.layout.fragment_mine);
      // A key put twice would keep only its last value; all 32 keys here are distinct.
      sKeys.put("layout/fragment_video_0", com.obverel.aiznz_new.R.layout.fragment_video);
    }
  }
}
