/*
 * Maps Android layout resource ids and view tags to binding classes for the buy-data screens, so
 * the data binding library can bind an inflated view. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 11. getDataBinder then checks the root
 * view's tag string against the one expected for that layout before building the matching binding.
 * getLayoutId goes the other way, from tag string to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a bindable property id into its name through InnerBrLookup.
 * collectDependencies returns two further mappers as dependencies of this one.
 */
package com.gartara.buydata;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.buydata.databinding.FragmentBuyDataResultBindingImpl;
import com.gartara.buydata.databinding.FragmentDataBillDetailsBindingImpl;
import com.gartara.buydata.databinding.FragmentInsufficientWalletBalanceDialogBindingImpl;
import com.gartara.buydata.databinding.FragmentPaymentConfirmationBindingImpl;
import com.gartara.buydata.databinding.FragmentRecipientBindingImpl;
import com.gartara.buydata.databinding.FragmentSelectBundleBindingImpl;
import com.gartara.buydata.databinding.ItemDataBundleBindingImpl;
import com.gartara.buydata.databinding.ItemDataProviderBindingImpl;
import com.gartara.buydata.databinding.ItemHeaderTitleBindingImpl;
import com.gartara.buydata.databinding.LayoutDataToolbarBindingImpl;
import com.gartara.buydata.databinding.ViewBillDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any value not above 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_FRAGMENTBUYDATARESULT = 1;

  private static final int LAYOUT_FRAGMENTDATABILLDETAILS = 2;

  private static final int LAYOUT_FRAGMENTINSUFFICIENTWALLETBALANCEDIALOG = 3;

  private static final int LAYOUT_FRAGMENTPAYMENTCONFIRMATION = 4;

  private static final int LAYOUT_FRAGMENTRECIPIENT = 5;

  private static final int LAYOUT_FRAGMENTSELECTBUNDLE = 6;

  private static final int LAYOUT_ITEMDATABUNDLE = 7;

  private static final int LAYOUT_ITEMDATAPROVIDER = 8;

  private static final int LAYOUT_ITEMHEADERTITLE = 9;

  private static final int LAYOUT_LAYOUTDATATOOLBAR = 10;

  private static final int LAYOUT_VIEWBILLDETAILS = 11;

  /**
   * Keyed by R.layout resource id and valued by the local codes above; the capacity of 11 matches
   * the eleven entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_data_result, LAYOUT_FRAGMENTBUYDATARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_bill_details, LAYOUT_FRAGMENTDATABILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insufficient_wallet_balance_dialog, LAYOUT_FRAGMENTINSUFFICIENTWALLETBALANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_confirmation, LAYOUT_FRAGMENTPAYMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipient, LAYOUT_FRAGMENTRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_bundle, LAYOUT_FRAGMENTSELECTBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_bundle, LAYOUT_ITEMDATABUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_provider, LAYOUT_ITEMDATAPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_title, LAYOUT_ITEMHEADERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_toolbar, LAYOUT_LAYOUTDATATOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bill_details, LAYOUT_VIEWBILLDETAILS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 fits the two mappers added, and a fresh list with fresh mapper instances
    // is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry in InnerBrLookup, for example 19 or -1,
    // so callers get null rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, skips the whole block and reaches the null return below.
    // For example, R.layout.item_data_bundle maps to 7, which the LAYOUT_ITEMDATABUNDLE case
    // handles.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from, and without it that layout
      // cannot be confirmed, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBUYDATARESULT: {
          // Calling equals on the literal means a tag that is not a String fails the match and
          // reaches the IllegalArgumentException instead of failing on a cast. Each case accepts
          // only the _0 tag of its own layout.
          if ("layout/fragment_buy_data_result_0".equals(tag)) {
            return new FragmentBuyDataResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_data_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATABILLDETAILS: {
          if ("layout/fragment_data_bill_details_0".equals(tag)) {
            return new FragmentDataBillDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_bill_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSUFFICIENTWALLETBALANCEDIALOG: {
          if ("layout/fragment_insufficient_wallet_balance_dialog_0".equals(tag)) {
            return new FragmentInsufficientWalletBalanceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insufficient_wallet_balance_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTCONFIRMATION: {
          if ("layout/fragment_payment_confirmation_0".equals(tag)) {
            return new FragmentPaymentConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPIENT: {
          if ("layout/fragment_recipient_0".equals(tag)) {
            return new FragmentRecipientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipient is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTBUNDLE: {
          if ("layout/fragment_select_bundle_0".equals(tag)) {
            return new FragmentSelectBundleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_bundle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATABUNDLE: {
          if ("layout/item_data_bundle_0".equals(tag)) {
            return new ItemDataBundleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_bundle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATAPROVIDER: {
          if ("layout/item_data_provider_0".equals(tag)) {
            return new ItemDataProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERTITLE: {
          if ("layout/item_header_title_0".equals(tag)) {
            return new ItemHeaderTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATATOOLBAR: {
          if ("layout/layout_data_toolbar_0".equals(tag)) {
            return new LayoutDataToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBILLDETAILS: {
          if ("layout/view_bill_details_0".equals(tag)) {
            return new ViewBillDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bill_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the eleven in INTERNAL_LAYOUT_ID_LOOKUP, since
    // every known id either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also the result for any tag string
    // missing from InnerLayoutIdLookup, such as "layout/item_data_bundle_1", and the null check
    // below keeps unboxing from failing in that case.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for a null or empty array and for an unknown layout, and throws when the first
   * view has no tag. No layout here builds a binding through this path, so even a tagged first
   * view of a known layout gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only views[0] is checked; the other views in the array are not inspected.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Index-to-name table for bindable property ids 0 to 18, with id 0 mapped to "_all"; the
   * capacity of 19 equals the number of entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bundle");
      sKeys.put(2, "cashbackAmount");
      sKeys.put(3, "cashbackPercentage");
      sKeys.put(4, "errorMessage");
      sKeys.put(5, "hasCashback");
      sKeys.put(6, "invoice");
      sKeys.put(7, "isBalanceVisible");
      sKeys.put(8, "isBlockedBalanceVisible");
      sKeys.put(9, "isError");
      sKeys.put(10, "isLoading");
      sKeys.put(11, "isValidNumber");
      sKeys.put(12, "provider");
      sKeys.put(13, "selectedProvider");
      sKeys.put(14, "showShadow");
      sKeys.put(15, "showTvCheckTransaction");
      sKeys.put(16, "source");
      sKeys.put(17, "success");
      sKeys.put(18, "title");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each tag string accepted there maps back to its
   * R.layout id here, eleven entries in all. A tag read from a view and passed to getLayoutId
   * therefore gives the id that getDataBinder expects for it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/fragment_buy_data_result_0", R.layout.fragment_buy_data_result);
      sKeys.put("layout/fragment_data_bill_details_0", R.layout.fragment_data_bill_details);
      sKeys.put("layout/fragment_insufficient_wallet_balance_dialog_0", R.layout.fragment_insufficient_wallet_balance_dialog);
      sKeys.put("layout/fragment_payment_confirmation_0", R.layout.fragment_payment_confirmation);
      sKeys.put("layout/fragment_recipient_0", R.layout.fragment_recipient);
      sKeys.put("layout/fragment_select_bundle_0", R.layout.fragment_select_bundle);
      sKeys.put("layout/item_data_bundle_0", R.layout.item_data_bundle);
      sKeys.put("layout/item_data_provider_0", R.layout.item_data_provider);
      sKeys.put("layout/item_header_title_0", R.layout.item_header_title);
      sKeys.put("layout/layout_data_toolbar_0", R.layout.layout_data_toolbar);
      sKeys.put("layout/view_bill_details_0", R.layout.view_bill_details);
    }
  }
}
