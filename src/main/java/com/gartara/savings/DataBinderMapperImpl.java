/*
 * Turns layout resource ids into data-binding objects for this module's 25 layouts, and turns
 * binding property ids into their names. getDataBinder maps a layout id through layoutIds to a
 * local constant from 1 to 25, checks the root view's tag against the one expected string for that
 * layout, and builds the matching binding class. Layout ids it does not know give null, which lets
 * the data binding runtime ask the mappers from collectDependencies instead. getLayoutId does the
 * reverse lookup from a tag string through LayoutTagIds, and convertBrIdToString reads names from
 * BrIdLookup. All three tables are static, filled once, and only read afterwards.
 */
package com.gartara.savings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.di6.LayoutIds;

import app.ui.binding3.SavingsScreenBinding;
import app.ui.binding3.SavingsListBindingImpl;
import app.ui.binding3.HeaderBindingImpl;
import app.ui.binding3.ItemPanelBindingImpl;
import app.ui.binding3.SavingsDetailBinding;
import app.ui.binding3.SavingsSummaryBindingImpl;
import app.ui.binding3.AccountDetailBindingImpl;
import app.ui.binding3.SavingsFragmentBindingImpl;
import app.ui.binding3.DashboardBindingImpl;
import app.ui.binding3.CardSummaryBindingImpl;
import app.ui.binding3.DialogActionsBindingImpl;
import app.ui.binding3.SavingsCardBinding;
import app.ui.binding3.SavingsRowBinding;
import app.ui.binding3.AmountInputFormBinding;
import app.ui.binding3.RecyclerCardBinding;
import app.ui.binding3.ToolbarTitleBinding;
import app.ui.binding3.DetailsPanelFullBinding;
import app.ui.binding3.ViewholderAccountBinding;
import app.ui.binding3.FragmentSavingsDepositBinding;
import app.ui.binding3.ViewholderAccountTypeBinding;
import app.ui.binding3.FragmentSavingsEntryBinding;
import app.ui.binding3.ViewholderTransactionItemBinding;
import app.ui.binding3.FragmentSavingsInsufficientBalanceBottomDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants run densely from 1 upward and none is 0, because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder relies on 0 meaning the layout is not handled here.
   */
  private static final int LAYOUT_FRAGMENTDETAILSOPTIONSBOTTOMSHEET = 1;

  private static final int LAYOUT_FRAGMENTINITIALDAILY = 2;

  private static final int LAYOUT_FRAGMENTPAUSEDEDUCTIONBOTTOMSHEET = 3;

  private static final int LAYOUT_FRAGMENTRESUMEDEDUCTIONBOTTOMSHEET = 4;

  private static final int LAYOUT_FRAGMENTSAVINGSACCOUNTDETAILS = 5;

  private static final int LAYOUT_FRAGMENTSAVINGSCANCELBOTTOMSHEET = 6;

  private static final int LAYOUT_FRAGMENTSAVINGSCONFIRMATIONDIALOG = 7;

  private static final int LAYOUT_FRAGMENTSAVINGSCREATEACCOUNT = 8;

  private static final int LAYOUT_FRAGMENTSAVINGSCUSTOMIZE = 9;

  private static final int LAYOUT_FRAGMENTSAVINGSDEPOSIT = 10;

  private static final int LAYOUT_FRAGMENTSAVINGSENTRY = 11;

  private static final int LAYOUT_FRAGMENTSAVINGSINSUFFICIENTBALANCEBOTTOMDIALOG = 12;

  private static final int LAYOUT_FRAGMENTSAVINGSINTRODUCTION = 13;

  private static final int LAYOUT_FRAGMENTSAVINGSMYACCOUNTS = 14;

  private static final int LAYOUT_FRAGMENTSAVINGSRESULTBOTTOMSHEET = 15;

  private static final int LAYOUT_FRAGMENTSAVINGSTRANSFER = 16;

  private static final int LAYOUT_FRAGMENTWARNINGPAUSEDBOTTOMSHEET = 17;

  private static final int LAYOUT_ITEMCUSTOMIZETOOLBAR = 18;

  private static final int LAYOUT_ITEMDEPOSITACCOUNTINFO = 19;

  private static final int LAYOUT_ITEMDEPOSITTOOLBAR = 20;

  private static final int LAYOUT_ITEMSAVINGSAMOUNTINPUT = 21;

  private static final int LAYOUT_ITEMSAVINGSTOOLBAR = 22;

  private static final int LAYOUT_VIEWHOLDERACCOUNT = 23;

  private static final int LAYOUT_VIEWHOLDERACCOUNTTYPE = 24;

  /**
   * 25 is the highest constant and equals the table sizes. Adding a layout needs four matching
   * edits: a new constant, a layoutIds entry, a LayoutTagIds entry and a switch case in
   * getDataBinder.
   */
  private static final int LAYOUT_VIEWHOLDERTRANSACTIONITEM = 25;

  /**
   * Keyed by the resource id from LayoutIds, valued by the local constant above. The capacity of
   * 25 matches the number of puts, so the array does not grow while it is filled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(25);

  static {
    // Runs once when the class is loaded, before any getDataBinder call can read the table. Every
    // key must be distinct: a repeated resource id would overwrite the earlier entry and leave
    // that constant's switch case unreachable.
    layoutIds.put(LayoutIds.fragment_details_options_bottom_sheet, LAYOUT_FRAGMENTDETAILSOPTIONSBOTTOMSHEET);
    layoutIds.put(LayoutIds.fragment_initial_daily, LAYOUT_FRAGMENTINITIALDAILY);
    layoutIds.put(LayoutIds.fragment_pause_deduction_bottom_sheet, LAYOUT_FRAGMENTPAUSEDEDUCTIONBOTTOMSHEET);
    layoutIds.put(LayoutIds.fragment_resume_deduction_bottom_sheet, LAYOUT_FRAGMENTRESUMEDEDUCTIONBOTTOMSHEET);
    layoutIds.put(LayoutIds.fragment_savings_account_details, LAYOUT_FRAGMENTSAVINGSACCOUNTDETAILS);
    layoutIds.put(LayoutIds.fragment_savings_cancel_bottom_sheet, LAYOUT_FRAGMENTSAVINGSCANCELBOTTOMSHEET);
    layoutIds.put(LayoutIds.fragment_savings_confirmation_dialog, LAYOUT_FRAGMENTSAVINGSCONFIRMATIONDIALOG);
    layoutIds.put(LayoutIds.fragment_savings_create_account, LAYOUT_FRAGMENTSAVINGSCREATEACCOUNT);
    layoutIds.put(LayoutIds.fragment_savings_customize, LAYOUT_FRAGMENTSAVINGSCUSTOMIZE);
    layoutIds.put(LayoutIds.fragment_savings_deposit, LAYOUT_FRAGMENTSAVINGSDEPOSIT);
    layoutIds.put(LayoutIds.fragment_savings_entry, LAYOUT_FRAGMENTSAVINGSENTRY);
    layoutIds.put(LayoutIds.fragment_savings_insufficient_balance_bottom_dialog, LAYOUT_FRAGMENTSAVINGSINSUFFICIENTBALANCEBOTTOMDIALOG);
    layoutIds.put(LayoutIds.fragment_savings_introduction, LAYOUT_FRAGMENTSAVINGSINTRODUCTION);
    layoutIds.put(LayoutIds.fragment_savings_my_accounts, LAYOUT_FRAGMENTSAVINGSMYACCOUNTS);
    layoutIds.put(LayoutIds.fragment_savings_result_bottom_sheet, LAYOUT_FRAGMENTSAVINGSRESULTBOTTOMSHEET);
    layoutIds.put(LayoutIds.fragment_savings_transfer, LAYOUT_FRAGMENTSAVINGSTRANSFER);
    layoutIds.put(LayoutIds.fragment_warning_paused_bottom_sheet, LAYOUT_FRAGMENTWARNINGPAUSEDBOTTOMSHEET);
    layoutIds.put(LayoutIds.item_customize_toolbar, LAYOUT_ITEMCUSTOMIZETOOLBAR);
    layoutIds.put(LayoutIds.item_deposit_account_info, LAYOUT_ITEMDEPOSITACCOUNTINFO);
    layoutIds.put(LayoutIds.item_deposit_toolbar, LAYOUT_ITEMDEPOSITTOOLBAR);
    layoutIds.put(LayoutIds.item_savings_amount_input, LAYOUT_ITEMSAVINGSAMOUNTINPUT);
    layoutIds.put(LayoutIds.item_savings_toolbar, LAYOUT_ITEMSAVINGSTOOLBAR);
    layoutIds.put(LayoutIds.viewholder_account, LAYOUT_VIEWHOLDERACCOUNT);
    layoutIds.put(LayoutIds.viewholder_account_type, LAYOUT_VIEWHOLDERACCOUNTTYPE);
    layoutIds.put(LayoutIds.viewholder_transaction_item, LAYOUT_VIEWHOLDERTRANSACTIONITEM);
  }

  /**
   * Lists the other mappers the runtime merges with this one, so layouts owned by the base
   * adapters library or by the second module's package still resolve when this mapper returns null
   * for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added. A fresh instance of each is built on every call,
    // and this method keeps no state.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout inflated as a single root view. It returns null when the
   * layout id is not in layoutIds, throws when a known layout's root has no tag, and throws
   * IllegalArgumentException when the tag is not the exact string expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a resource id missing from the table this yields 0, so the whole switch is skipped and
    // null is returned at the end. An id present in the table yields 1 to 25.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read after the id is known to belong here. A null tag throws instead of
      // returning null, because a layout this mapper claims must carry its tag for the check
      // below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single string of the form "layout/<layout name>_0" and
      // otherwise throws with the received tag in the message. For example, id
      // fragment_savings_entry maps to 11, and a tag of "layout/fragment_savings_entry_0" yields a
      // FragmentSavingsEntryBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDETAILSOPTIONSBOTTOMSHEET: {
          if ("layout/fragment_details_options_bottom_sheet_0".equals(tag)) {
            return new HeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_options_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALDAILY: {
          if ("layout/fragment_initial_daily_0".equals(tag)) {
            return new app.ui.binding3.AmountKeypadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAUSEDEDUCTIONBOTTOMSHEET: {
          if ("layout/fragment_pause_deduction_bottom_sheet_0".equals(tag)) {
            return new app.ui.binding3.LoadingButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pause_deduction_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESUMEDEDUCTIONBOTTOMSHEET: {
          if ("layout/fragment_resume_deduction_bottom_sheet_0".equals(tag)) {
            return new AccountDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resume_deduction_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSACCOUNTDETAILS: {
          if ("layout/fragment_savings_account_details_0".equals(tag)) {
            return new DashboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_account_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSCANCELBOTTOMSHEET: {
          if ("layout/fragment_savings_cancel_bottom_sheet_0".equals(tag)) {
            return new DialogActionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_cancel_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSCONFIRMATIONDIALOG: {
          if ("layout/fragment_savings_confirmation_dialog_0".equals(tag)) {
            return new SavingsRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_confirmation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSCREATEACCOUNT: {
          if ("layout/fragment_savings_create_account_0".equals(tag)) {
            return new RecyclerCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSCUSTOMIZE: {
          if ("layout/fragment_savings_customize_0".equals(tag)) {
            return new DetailsPanelFullBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_customize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSDEPOSIT: {
          if ("layout/fragment_savings_deposit_0".equals(tag)) {
            return new FragmentSavingsDepositBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSENTRY: {
          if ("layout/fragment_savings_entry_0".equals(tag)) {
            return new FragmentSavingsEntryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSINSUFFICIENTBALANCEBOTTOMDIALOG: {
          if ("layout/fragment_savings_insufficient_balance_bottom_dialog_0".equals(tag)) {
            return new FragmentSavingsInsufficientBalanceBottomDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_insufficient_balance_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSINTRODUCTION: {
          if ("layout/fragment_savings_introduction_0".equals(tag)) {
            return new SavingsScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSMYACCOUNTS: {
          if ("layout/fragment_savings_my_accounts_0".equals(tag)) {
            return new SavingsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_my_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSRESULTBOTTOMSHEET: {
          if ("layout/fragment_savings_result_bottom_sheet_0".equals(tag)) {
            return new ItemPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_result_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSTRANSFER: {
          if ("layout/fragment_savings_transfer_0".equals(tag)) {
            return new SavingsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARNINGPAUSEDBOTTOMSHEET: {
          if ("layout/fragment_warning_paused_bottom_sheet_0".equals(tag)) {
            return new SavingsSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warning_paused_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMIZETOOLBAR: {
          if ("layout/item_customize_toolbar_0".equals(tag)) {
            return new SavingsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customize_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPOSITACCOUNTINFO: {
          if ("layout/item_deposit_account_info_0".equals(tag)) {
            return new CardSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deposit_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPOSITTOOLBAR: {
          if ("layout/item_deposit_toolbar_0".equals(tag)) {
            return new SavingsCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deposit_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVINGSAMOUNTINPUT: {
          if ("layout/item_savings_amount_input_0".equals(tag)) {
            return new AmountInputFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_savings_amount_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVINGSTOOLBAR: {
          if ("layout/item_savings_toolbar_0".equals(tag)) {
            // ToolbarTitleBinding is the only binding here whose constructor takes a View array,
            // so the single root view is wrapped in a one-element array. The View array overload
            // below builds the same class from the caller's array.
            return new ToolbarTitleBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_savings_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERACCOUNT: {
          if ("layout/viewholder_account_0".equals(tag)) {
            return new ViewholderAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_account is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERACCOUNTTYPE: {
          if ("layout/viewholder_account_type_0".equals(tag)) {
            return new ViewholderAccountTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_account_type is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTRANSACTIONITEM: {
          if ("layout/viewholder_transaction_item_0".equals(tag)) {
            return new ViewholderTransactionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_transaction_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown here. A known id either returns a binding from
    // its case or throws.
    return null;
  }

  /**
   * Maps a root view's tag string back to its layout resource id, using 0 for "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup. A tag that is not in the map also returns 0,
    // just as a null tag does.
    if (tag == null) {
      return 0;
    }
    // The lookup result stays boxed and is checked for null before it is unboxed, so an unknown
    // tag gives 0 instead of a NullPointerException. For example, "layout/viewholder_account_0"
    // returns LayoutIds.viewholder_account.
    Integer tmpVal = LayoutTagIds.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout whose binding spans several root views. Only item_savings_toolbar has a case
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view method. Any known layout other than
    // item_savings_toolbar falls through the switch and returns null. For example,
    // fragment_savings_deposit maps to 10 and gets null here, even though the single-view method
    // builds its binding.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are passed to the
      // binding unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMSAVINGSTOOLBAR: {
          if ("layout/item_savings_toolbar_0".equals(tag)) {
            return new ToolbarTitleBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_savings_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Gives the name registered for a binding property id, such as 13 to "title". Any id outside 0
   * to 15 returns null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Holder class for the tag-to-id map. Java initializes a nested class on the first access to its
   * static field, so the map is built on the first getLayoutId call and not when the outer class
   * loads.
   */
  private static class LayoutTagIds {
    /**
     * Capacity 25, one entry for each layout in layoutIds.
     */
    static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(25);

    static {
      // Each key must be the same string that getDataBinder compares against for that layout. If
      // the two differed, getLayoutId would return 0 for a tag that getDataBinder accepts, or the
      // reverse.
      layoutTagIds.put("layout/fragment_details_options_bottom_sheet_0", LayoutIds.fragment_details_options_bottom_sheet);
      layoutTagIds.put("layout/fragment_initial_daily_0", LayoutIds.fragment_initial_daily);
      layoutTagIds.put("layout/fragment_pause_deduction_bottom_sheet_0", LayoutIds.fragment_pause_deduction_bottom_sheet);
      layoutTagIds.put("layout/fragment_resume_deduction_bottom_sheet_0", LayoutIds.fragment_resume_deduction_bottom_sheet);
      layoutTagIds.put("layout/fragment_savings_account_details_0", LayoutIds.fragment_savings_account_details);
      layoutTagIds.put("layout/fragment_savings_cancel_bottom_sheet_0", LayoutIds.fragment_savings_cancel_bottom_sheet);
      layoutTagIds.put("layout/fragment_savings_confirmation_dialog_0", LayoutIds.fragment_savings_confirmation_dialog);
      layoutTagIds.put("layout/fragment_savings_create_account_0", LayoutIds.fragment_savings_create_account);
      layoutTagIds.put("layout/fragment_savings_customize_0", LayoutIds.fragment_savings_customize);
      layoutTagIds.put("layout/fragment_savings_deposit_0", LayoutIds.fragment_savings_deposit);
      layoutTagIds.put("layout/fragment_savings_entry_0", LayoutIds.fragment_savings_entry);
      layoutTagIds.put("layout/fragment_savings_insufficient_balance_bottom_dialog_0", LayoutIds.fragment_savings_insufficient_balance_bottom_dialog);
      layoutTagIds.put("layout/fragment_savings_introduction_0", LayoutIds.fragment_savings_introduction);
      layoutTagIds.put("layout/fragment_savings_my_accounts_0", LayoutIds.fragment_savings_my_accounts);
      layoutTagIds.put("layout/fragment_savings_result_bottom_sheet_0", LayoutIds.fragment_savings_result_bottom_sheet);
      layoutTagIds.put("layout/fragment_savings_transfer_0", LayoutIds.fragment_savings_transfer);
      layoutTagIds.put("layout/fragment_warning_paused_bottom_sheet_0", LayoutIds.fragment_warning_paused_bottom_sheet);
      layoutTagIds.put("layout/item_customize_toolbar_0", LayoutIds.item_customize_toolbar);
      layoutTagIds.put("layout/item_deposit_account_info_0", LayoutIds.item_deposit_account_info);
      layoutTagIds.put("layout/item_deposit_toolbar_0", LayoutIds.item_deposit_toolbar);
      layoutTagIds.put("layout/item_savings_amount_input_0", LayoutIds.item_savings_amount_input);
      layoutTagIds.put("layout/item_savings_toolbar_0", LayoutIds.item_savings_toolbar);
      layoutTagIds.put("layout/viewholder_account_0", LayoutIds.viewholder_account);
      layoutTagIds.put("layout/viewholder_account_type_0", LayoutIds.viewholder_account_type);
      layoutTagIds.put("layout/viewholder_transaction_item_0", LayoutIds.viewholder_transaction_item);
    }
  }

  /**
   * Holder for the property id-to-name table, built the first time convertBrIdToString reads it.
   */
  private static class BrIdLookup {
    /**
     * Ids 0 to 15 are contiguous, so the 16 entries fill the initial capacity exactly.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(16);

    static {
      // Id 0 is registered under "_all", and the property names take ids 1 to 15.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "close");
      brIdNames.put(2, "dataHolder");
      brIdNames.put(3, "defaultSelectedAmountIndex");
      brIdNames.put(4, "errorMessage");
      brIdNames.put(5, "isBalanceVisible");
      brIdNames.put(6, "isBlockedBalanceVisible");
      brIdNames.put(7, "isError");
      brIdNames.put(8, "isUpdatingValue");
      brIdNames.put(9, "loading");
      brIdNames.put(10, "oldName");
      brIdNames.put(11, "showTvCheckTransaction");
      brIdNames.put(12, "state");
      brIdNames.put(13, "title");
      brIdNames.put(14, "transaction");
      brIdNames.put(15, "wallet");
    }
  }
}
