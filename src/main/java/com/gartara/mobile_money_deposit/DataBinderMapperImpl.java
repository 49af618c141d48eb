/*
 * Maps layout identifiers to the data binding classes of fifteen layouts. getDataBinder translates
 * a LayoutIds value into a local case number through brIdToLayoutId, checks that the view's tag
 * names the expected layout, and constructs the matching binding. getLayoutId performs the reverse
 * lookup from a tag string, and convertBrIdToString turns a small numeric id into a property name.
 * Layouts this mapper does not know yield null or 0, and collectDependencies lists two further
 * mappers for the data binding framework to consult. All tables are static and filled once when
 * their class loads.
 */
package com.gartara.mobile_money_deposit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resources.LayoutIds;

import databinding.ActivityMobileMoneyDepositBinding;
import databinding.CustomAmountFieldBinding;
import databinding.CustomPhoneNumberFieldBinding;
import databinding.FragmentConfirmationDialogBinding;
import databinding.FragmentExceedResendAttemptsDialogBinding;
import databinding.FragmentFailedOtpDialogBinding;
import databinding.FragmentMobileMoneyDepositBottomsheetBinding;
import databinding.FragmentMobileMoneyDepositFormBinding;
import databinding.FragmentMobileMoneyDepositSummaryBinding;
import databinding.FragmentVerifyOtpDialogBinding;
import databinding.MobileMoneyDepositExpiredDialogBinding;
import databinding.MobileMoneyDepositFailedDialogBinding;
import databinding.MobileMoneyDepositPendingDialogBinding;
import databinding.MobileMoneyDepositSuccessDialogBinding;
import databinding.RecentlyUsedNumberListItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are LayoutIds constants and values are the case numbers 1 to 15 used by the switch in
   * getDataBinder; SparseIntArray returns 0 for a missing key and the lookups treat 0 as not
   * found, so case numbers start at 1.
   */
  private static final SparseIntArray brIdToLayoutId = new SparseIntArray(15);

  static {
    // Each entry here needs a matching case in getDataBinder and a matching tag string in
    // InnerLayoutIdLookup; adding a layout means updating all three.
    brIdToLayoutId.put(LayoutIds.ACTIVITY_MOBILE_MONEY_DEPOSIT, 1);
    brIdToLayoutId.put(LayoutIds.CUSTOM_AMOUNT_FIELD, 2);
    brIdToLayoutId.put(LayoutIds.CUSTOM_PHONE_NUMBER_FIELD, 3);
    brIdToLayoutId.put(LayoutIds.FRAGMENT_CONFIRMATION_DIALOG, 4);
    brIdToLayoutId.put(LayoutIds.FRAGMENT_EXCEED_RESEND_ATTEMPTS_DIALOG, 5);
    brIdToLayoutId.put(LayoutIds.FRAGMENT_FAILED_OTP_DIALOG, 6);
    brIdToLayoutId.put(LayoutIds.FRAGMENT_MOBILE_MONEY_DEPOSIT_BOTTOMSHEET, 7);
    brIdToLayoutId.put(LayoutIds.FRAGMENT_MOBILE_MONEY_DEPOSIT_FORM, 8);
    brIdToLayoutId.put(LayoutIds.FRAGMENT_MOBILE_MONEY_DEPOSIT_SUMMARY, 9);
    brIdToLayoutId.put(LayoutIds.FRAGMENT_VERIFY_OTP_DIALOG, 10);
    brIdToLayoutId.put(LayoutIds.MOBILE_MONEY_DEPOSIT_EXPIRED_DIALOG, 11);
    brIdToLayoutId.put(LayoutIds.MOBILE_MONEY_DEPOSIT_FAILED_DIALOG, 12);
    brIdToLayoutId.put(LayoutIds.MOBILE_MONEY_DEPOSIT_PENDING_DIALOG, 13);
    brIdToLayoutId.put(LayoutIds.MOBILE_MONEY_DEPOSIT_SUCCESS_DIALOG, 14);
    brIdToLayoutId.put(LayoutIds.RECENTLY_USED_NUMBER_LIST_ITEM, 15);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call. The first mapper comes from the androidx data binding
    // base adapters library and the second from the core UI module; bindings those mappers own are
    // resolved there, not here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.CUSTOM_AMOUNT_FIELD yields 2, while an id not in the table yields 0
    // and falls through to the final return null.
    int localizedLayoutId = brIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper owns; a view of a known layout with no tag is
      // rejected with a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag to one exact string; any other tag, even one differing only in
      // its suffix, makes the case throw IllegalArgumentException with the received tag in the
      // message, so a mismatched view is never bound.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_mobile_money_deposit_0".equals(tag)) {
            return new ActivityMobileMoneyDepositBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_money_deposit is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/custom_amount_field_0".equals(tag)) {
            return new CustomAmountFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_amount_field is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/custom_phone_number_field_0".equals(tag)) {
            return new CustomPhoneNumberFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_phone_number_field is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_confirmation_dialog_0".equals(tag)) {
            return new FragmentConfirmationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirmation_dialog is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_exceed_resend_attempts_dialog_0".equals(tag)) {
            return new FragmentExceedResendAttemptsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exceed_resend_attempts_dialog is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_failed_otp_dialog_0".equals(tag)) {
            return new FragmentFailedOtpDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_failed_otp_dialog is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_mobile_money_deposit_bottomsheet_0".equals(tag)) {
            return new FragmentMobileMoneyDepositBottomsheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_money_deposit_bottomsheet is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_mobile_money_deposit_form_0".equals(tag)) {
            return new FragmentMobileMoneyDepositFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_money_deposit_form is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_mobile_money_deposit_summary_0".equals(tag)) {
            return new FragmentMobileMoneyDepositSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_money_deposit_summary is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_verify_otp_dialog_0".equals(tag)) {
            return new FragmentVerifyOtpDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_otp_dialog is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/mobile_money_deposit_expired_dialog_0".equals(tag)) {
            return new MobileMoneyDepositExpiredDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_money_deposit_expired_dialog is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/mobile_money_deposit_failed_dialog_0".equals(tag)) {
            return new MobileMoneyDepositFailedDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_money_deposit_failed_dialog is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/mobile_money_deposit_pending_dialog_0".equals(tag)) {
            return new MobileMoneyDepositPendingDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_money_deposit_pending_dialog is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/mobile_money_deposit_success_dialog_0".equals(tag)) {
            return new MobileMoneyDepositSuccessDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_money_deposit_success_dialog is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/recently_used_number_list_item_0".equals(tag)) {
            return new RecentlyUsedNumberListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recently_used_number_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in brIdToLayoutId; every known id either returns a
    // binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] is only read when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = brIdToLayoutId.get(layoutId);
    // For a known layout the first view must still carry a tag, or a RuntimeException is thrown;
    // after that check the method returns null for every layout, so no binding in this mapper is
    // built from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Reverses InnerLayoutIdLookup: "layout/custom_amount_field_0" gives
    // LayoutIds.CUSTOM_AMOUNT_FIELD, and any tag not listed gives 0 through the null check below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 8, and that null is passed to the caller
    // unchanged; for example 6 gives "isLoading".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Holds nine names keyed 0 to 8, entry 0 being "_all" and the rest in alphabetical order; the
     * array is filled once in the static block and only read afterwards.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dataHolder");
      sKeys.put(2, "errorMessage");
      sKeys.put(3, "isBalanceVisible");
      sKeys.put(4, "isBlockedBalanceVisible");
      sKeys.put(5, "isError");
      sKeys.put(6, "isLoading");
      sKeys.put(7, "showTvCheckTransaction");
      sKeys.put(8, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to a LayoutIds value; its keys are the same strings getDataBinder compares
     * against, so a tag accepted there maps back to the id that selected it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Filled once when the nested class first loads, which happens on the first getLayoutId call
      // with a non-null tag.
      sKeys.put("layout/activity_mobile_money_deposit_0", Integer.valueOf(LayoutIds.ACTIVITY_MOBILE_MONEY_DEPOSIT));
      sKeys.put("layout/custom_amount_field_0", Integer.valueOf(LayoutIds.CUSTOM_AMOUNT_FIELD));
      sKeys.put("layout/custom_phone_number_field_0", Integer.valueOf(LayoutIds.CUSTOM_PHONE_NUMBER_FIELD));
      sKeys.put("layout/fragment_confirmation_dialog_0", Integer.valueOf(LayoutIds.FRAGMENT_CONFIRMATION_DIALOG));
      sKeys.put("layout/fragment_exceed_resend_attempts_dialog_0", Integer.valueOf(LayoutIds.FRAGMENT_EXCEED_RESEND_ATTEMPTS_DIALOG));
      sKeys.put("layout/fragment_failed_otp_dialog_0", Integer.valueOf(LayoutIds.FRAGMENT_FAILED_OTP_DIALOG));
      sKeys.put("layout/fragment_mobile_money_deposit_bottomsheet_0", Integer.valueOf(LayoutIds.FRAGMENT_MOBILE_MONEY_DEPOSIT_BOTTOMSHEET));
      sKeys.put("layout/fragment_mobile_money_deposit_form_0", Integer.valueOf(LayoutIds.FRAGMENT_MOBILE_MONEY_DEPOSIT_FORM));
      sKeys.put("layout/fragment_mobile_money_deposit_summary_0", Integer.valueOf(LayoutIds.FRAGMENT_MOBILE_MONEY_DEPOSIT_SUMMARY));
      sKeys.put("layout/fragment_verify_otp_dialog_0", Integer.valueOf(LayoutIds.FRAGMENT_VERIFY_OTP_DIALOG));
      sKeys.put("layout/mobile_money_deposit_expired_dialog_0", Integer.valueOf(LayoutIds.MOBILE_MONEY_DEPOSIT_EXPIRED_DIALOG));
      sKeys.put("layout/mobile_money_deposit_failed_dialog_0", Integer.valueOf(LayoutIds.MOBILE_MONEY_DEPOSIT_FAILED_DIALOG));
      sKeys.put("layout/mobile_money_deposit_pending_dialog_0", Integer.valueOf(LayoutIds.MOBILE_MONEY_DEPOSIT_PENDING_DIALOG));
      sKeys.put("layout/mobile_money_deposit_success_dialog_0", Integer.valueOf(LayoutIds.MOBILE_MONEY_DEPOSIT_SUCCESS_DIALOG));
      sKeys.put("layout/recently_used_number_list_item_0", Integer.valueOf(LayoutIds.RECENTLY_USED_NUMBER_LIST_ITEM));
    }
  }
}
