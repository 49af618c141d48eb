/*
 * Turns an inflated view into a typed binding object for the bills-payments screens, list rows and
 * items, and converts between layout tags, layout ids and binding-property names. getDataBinder
 * first maps a layout id from mb.LayoutIds to a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal that layout's
 * "layout/<name>_0" string before building the matching binding class from the vb package.
 * getLayoutId runs the same tag-to-id link backwards through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All tables are static and filled once in
 * class initializers, so every instance shares them, and no method here changes them.
 */
package com.gartara.bills_payments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vb.FragmentBillDetailsBinding;
import vb.FragmentBillPaymentsMerchantsBinding;
import vb.FragmentCustomerRefBinding2;
import vb.FragmentDomesticEnterPhoneBinding;
import vb.FragmentDomesticSelectAmountBinding;
import vb.FragmentLoanConfirmationBinding;
import vb.FragmentLoanDetailsBinding;
import vb.FragmentLoansProvidersListBinding;
import vb.FragmentNoBalanceBinding;
import vb.FragmentNoBalanceEnoughForLoanBinding;
import vb.FragmentOtherAmountDialogBinding;
import vb.FragmentPaymentsOptionsBinding;
import vb.FragmentThirdPartyEnterPhoneBinding2;
import vb.ItemAccountNameAndBalanceBinding;
import vb.ItemBalanceBinding;
import vb.ItemTaxControlsBinding;
import vb.ItemToolbarBinding;
import vb.ViewHolderCategoryBinding;
import vb.ViewHolderMerchantBinding;
import vb.ViewHolderMerchantLoadingBinding;
import vb.ViewHolderPayOptionBinding;
import vb.ViewHolderRecentBillBinding;

 /**
  * An unknown layout id, tag or property id yields null or 0 rather than an exception, while a
  * known layout whose root has a missing or mismatched tag throws.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 22 and must stay above zero, because SparseIntArray.get returns 0
   * for an id it does not hold, and getDataBinder reads 0 as a layout this module does not handle.
   */
  private static final int LAYOUT_FRAGMENTBILLDETAILS = 1;

  private static final int LAYOUT_FRAGMENTBILLPAYMENTSMERCHANTS = 2;

  private static final int LAYOUT_FRAGMENTCUSTOMERREF = 3;

  private static final int LAYOUT_FRAGMENTDOMESTICENTERPHONE = 4;

  private static final int LAYOUT_FRAGMENTDOMESTICSELECTAMOUNT = 5;

  private static final int LAYOUT_FRAGMENTLOANCONFIRMATION = 6;

  private static final int LAYOUT_FRAGMENTLOANDETAILS = 7;

  private static final int LAYOUT_FRAGMENTLOANSPROVIDERSLIST = 8;

  private static final int LAYOUT_FRAGMENTNOBALANCE = 9;

  private static final int LAYOUT_FRAGMENTNOBALANCEENOUGHFORLOAN = 10;

  private static final int LAYOUT_FRAGMENTOTHERAMOUNTDIALOG = 11;

  private static final int LAYOUT_FRAGMENTPAYMENTSOPTIONS = 12;

  private static final int LAYOUT_FRAGMENTTHIRDPARTYENTERPHONE = 13;

  private static final int LAYOUT_ITEMACCOUNTNAMEANDBALANCE = 14;

  private static final int LAYOUT_ITEMBALANCE = 15;

  private static final int LAYOUT_ITEMTAXCONTROLS = 16;

  private static final int LAYOUT_ITEMTOOLBAR = 17;

  private static final int LAYOUT_VIEWHOLDERCATEGORY = 18;

  private static final int LAYOUT_VIEWHOLDERMERCHANT = 19;

  private static final int LAYOUT_VIEWHOLDERMERCHANTLOADING = 20;

  private static final int LAYOUT_VIEWHOLDERPAYOPTION = 21;

  /**
   * The highest local code equals the number of layouts, 22, which is also the size given to both
   * layout tables.
   */
  private static final int LAYOUT_VIEWHOLDERRECENTBILL = 22;

  /**
   * Maps each mb.LayoutIds value to its local code; the initial capacity of 22 matches the 22
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs a layout with the constant used as its case label in getDataBinder; a layout
    // added here without a matching case falls out of the switch and gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_bill_details, LAYOUT_FRAGMENTBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_bill_payments_merchants, LAYOUT_FRAGMENTBILLPAYMENTSMERCHANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_customer_ref, LAYOUT_FRAGMENTCUSTOMERREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_domestic_enter_phone, LAYOUT_FRAGMENTDOMESTICENTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_domestic_select_amount, LAYOUT_FRAGMENTDOMESTICSELECTAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_loan_confirmation, LAYOUT_FRAGMENTLOANCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_loan_details, LAYOUT_FRAGMENTLOANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_loans_providers_list, LAYOUT_FRAGMENTLOANSPROVIDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_no_balance, LAYOUT_FRAGMENTNOBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_no_balance_enough_for_loan, LAYOUT_FRAGMENTNOBALANCEENOUGHFORLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_other_amount_dialog, LAYOUT_FRAGMENTOTHERAMOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_payments_options, LAYOUT_FRAGMENTPAYMENTSOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.fragment_third_party_enter_phone, LAYOUT_FRAGMENTTHIRDPARTYENTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.item_account_name_and_balance, LAYOUT_ITEMACCOUNTNAMEANDBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.item_balance, LAYOUT_ITEMBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.item_tax_controls, LAYOUT_ITEMTAXCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.item_toolbar, LAYOUT_ITEMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.view_holder_category, LAYOUT_VIEWHOLDERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.view_holder_merchant, LAYOUT_VIEWHOLDERMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.view_holder_merchant_loading, LAYOUT_VIEWHOLDERMERCHANTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.view_holder_pay_option, LAYOUT_VIEWHOLDERPAYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mb.LayoutIds.view_holder_recent_bill, LAYOUT_VIEWHOLDERRECENTBILL);
  }

  /**
   * Builds a new list on every call holding two further mappers, one from the data binding base
   * adapters and one from com.gartara.android_core_ui, which are consulted alongside this one for
   * layouts and ids it does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. Example: a view inflated from
   * fragment_no_balance and tagged "layout/fragment_no_balance_0" looks up local code 9 and gets a
   * new FragmentNoBalanceBinding wrapping it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key reads as 0, which is how a layout from another module is told apart from the
    // 22 below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // never reach the null-tag check.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched against its expected string, so the
      // call fails rather than returning a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact string "layout/<layout name>_0". equals is called on the
      // literal, so a tag of another type or text, such as "layout/item_balance_1", reaches the
      // throw, which reports the received tag.
      switch(localizedLayoutId) {
        // Cases follow local codes 1 to 22, which follow the alphabetical order of the layout
        // names; since every case returns or throws, their order has no effect on the result.
        case  LAYOUT_FRAGMENTBILLDETAILS: {
          if ("layout/fragment_bill_details_0".equals(tag)) {
            return new FragmentBillDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLPAYMENTSMERCHANTS: {
          if ("layout/fragment_bill_payments_merchants_0".equals(tag)) {
            return new FragmentBillPaymentsMerchantsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_payments_merchants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERREF: {
          if ("layout/fragment_customer_ref_0".equals(tag)) {
            // The binding class here and the one for fragment_third_party_enter_phone end in 2,
            // which the layout names do not, so these two class names cannot be read off their
            // layout names.
            return new FragmentCustomerRefBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_ref is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOMESTICENTERPHONE: {
          if ("layout/fragment_domestic_enter_phone_0".equals(tag)) {
            return new FragmentDomesticEnterPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_domestic_enter_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOMESTICSELECTAMOUNT: {
          if ("layout/fragment_domestic_select_amount_0".equals(tag)) {
            return new FragmentDomesticSelectAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_domestic_select_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOANCONFIRMATION: {
          if ("layout/fragment_loan_confirmation_0".equals(tag)) {
            return new FragmentLoanConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loan_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOANDETAILS: {
          if ("layout/fragment_loan_details_0".equals(tag)) {
            return new FragmentLoanDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOANSPROVIDERSLIST: {
          if ("layout/fragment_loans_providers_list_0".equals(tag)) {
            return new FragmentLoansProvidersListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loans_providers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOBALANCE: {
          if ("layout/fragment_no_balance_0".equals(tag)) {
            return new FragmentNoBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOBALANCEENOUGHFORLOAN: {
          if ("layout/fragment_no_balance_enough_for_loan_0".equals(tag)) {
            return new FragmentNoBalanceEnoughForLoanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_balance_enough_for_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERAMOUNTDIALOG: {
          if ("layout/fragment_other_amount_dialog_0".equals(tag)) {
            return new FragmentOtherAmountDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_amount_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSOPTIONS: {
          if ("layout/fragment_payments_options_0".equals(tag)) {
            return new FragmentPaymentsOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payments_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRDPARTYENTERPHONE: {
          if ("layout/fragment_third_party_enter_phone_0".equals(tag)) {
            return new FragmentThirdPartyEnterPhoneBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_party_enter_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTNAMEANDBALANCE: {
          if ("layout/item_account_name_and_balance_0".equals(tag)) {
            return new ItemAccountNameAndBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_name_and_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALANCE: {
          if ("layout/item_balance_0".equals(tag)) {
            return new ItemBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAXCONTROLS: {
          if ("layout/item_tax_controls_0".equals(tag)) {
            return new ItemTaxControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tax_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLBAR: {
          if ("layout/item_toolbar_0".equals(tag)) {
            return new ItemToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCATEGORY: {
          if ("layout/view_holder_category_0".equals(tag)) {
            return new ViewHolderCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMERCHANT: {
          if ("layout/view_holder_merchant_0".equals(tag)) {
            return new ViewHolderMerchantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMERCHANTLOADING: {
          if ("layout/view_holder_merchant_loading_0".equals(tag)) {
            return new ViewHolderMerchantLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_merchant_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPAYOPTION: {
          if ("layout/view_holder_pay_option_0".equals(tag)) {
            return new ViewHolderPayOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_pay_option is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERRECENTBILL: {
          if ("layout/view_holder_recent_bill_0".equals(tag)) {
            return new ViewHolderRecentBillBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_recent_bill is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id has no local code, or when a positive code has no case in the
    // switch.
    return null;
  }

  /**
   * Variant for a layout with several root views. It returns null at once for a null or empty
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view version, with 0 again meaning the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is consulted, so the other roots may carry any tag or none.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every id that passes the tag check ends at the final return null; an
      // untagged first view of a known layout still throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: a tag string yields its mb.LayoutIds value, which
   * INTERNAL_LAYOUT_ID_LOOKUP can turn into a local code. Example: "layout/item_toolbar_0" gives
   * mb.LayoutIds.item_toolbar, whose local code is 17.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both answer 0, the same value a missing id reads as in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has type int, so tmpVal is unboxed only on the branch where it is not null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads the property name for a local id from InnerBrLookup; for example 8 gives "currency",
   * while an id with no entry, such as 24 or -1, returns null because SparseArray.get yields null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding-property names keyed by the ids this module uses, 0..23. They do not line up with
   * other modules' numbering. For example, "balance" is 2 here but com.gartara.buydata.BR.balance
   * is 5, so an id from one table cannot be reused in another; only the name is shared.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 stands for every property at once in change notifications; the other names follow in
      // alphabetical order, each one higher than the last.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "balance");
      sKeys.put(3, "bill");
      sKeys.put(4, "billAmount");
      sKeys.put(5, "billFee");
      sKeys.put(6, "cashbackValue");
      sKeys.put(7, "category");
      sKeys.put(8, "currency");
      sKeys.put(9, "customerRefBalance");
      sKeys.put(10, "dataHolder");
      sKeys.put(11, "errorMessage");
      sKeys.put(12, "isBalanceVisible");
      sKeys.put(13, "isBlockedBalanceVisible");
      sKeys.put(14, "isError");
      sKeys.put(15, "loading");
      sKeys.put(16, "logo");
      sKeys.put(17, "name");
      sKeys.put(18, "showTvCheckTransaction");
      sKeys.put(19, "state");
      sKeys.put(20, "title");
      sKeys.put(21, "totalPayment");
      sKeys.put(22, "url");
      sKeys.put(23, "wallet");
    }
  }

  /**
   * Holds the same 22 tag strings that the cases of getDataBinder compare against, so renaming a
   * tag in only one place breaks the round trip from getLayoutId to getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Every key ends in "_0", the suffix getDataBinder requires, so getLayoutId returns 0 for a
      // tag with any other suffix.
      sKeys.put("layout/fragment_bill_details_0", mb.LayoutIds.fragment_bill_details);
      sKeys.put("layout/fragment_bill_payments_merchants_0", mb.LayoutIds.fragment_bill_payments_merchants);
      sKeys.put("layout/fragment_customer_ref_0", mb.LayoutIds.fragment_customer_ref);
      sKeys.put("layout/fragment_domestic_enter_phone_0", mb.LayoutIds.fragment_domestic_enter_phone);
      sKeys.put("layout/fragment_domestic_select_amount_0", mb.LayoutIds.fragment_domestic_select_amount);
      sKeys.put("layout/fragment_loan_confirmation_0", mb.LayoutIds.fragment_loan_confirmation);
      sKeys.put("layout/fragment_loan_details_0", mb.LayoutIds.fragment_loan_details);
      sKeys.put("layout/fragment_loans_providers_list_0", mb.LayoutIds.fragment_loans_providers_list);
      sKeys.put("layout/fragment_no_balance_0", mb.LayoutIds.fragment_no_balance);
      sKeys.put("layout/fragment_no_balance_enough_for_loan_0", mb.LayoutIds.fragment_no_balance_enough_for_loan);
      sKeys.put("layout/fragment_other_amount_dialog_0", mb.LayoutIds.fragment_other_amount_dialog);
      sKeys.put("layout/fragment_payments_options_0", mb.LayoutIds.fragment_payments_options);
      sKeys.put("layout/fragment_third_party_enter_phone_0", mb.LayoutIds.fragment_third_party_enter_phone);
      sKeys.put("layout/item_account_name_and_balance_0", mb.LayoutIds.item_account_name_and_balance);
      sKeys.put("layout/item_balance_0", mb.LayoutIds.item_balance);
      sKeys.put("layout/item_tax_controls_0", mb.LayoutIds.item_tax_controls);
      sKeys.put("layout/item_toolbar_0", mb.LayoutIds.item_toolbar);
      sKeys.put("layout/view_holder_category_0", mb.LayoutIds.view_holder_category);
      sKeys.put("layout/view_holder_merchant_0", mb.LayoutIds.view_holder_merchant);
      sKeys.put("layout/view_holder_merchant_loading_0", mb.LayoutIds.view_holder_merchant_loading);
      sKeys.put("layout/view_holder_pay_option_0", mb.LayoutIds.view_holder_pay_option);
      sKeys.put("layout/view_holder_recent_bill_0", mb.LayoutIds.view_holder_recent_bill);
    }
  }
}
