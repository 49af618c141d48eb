/*
 * A data binding mapper for the app module. It binds no layouts of its own and lists the
 * base-adapters mapper and nine feature-module mappers as its dependencies. Its BR table names
 * every binding variable id from 0 to 98, and convertBrIdToString reads that table. Both layout
 * tables are empty, so getDataBinder returns null for every id and getLayoutId returns 0 for every
 * tag.
 */
package com.gartara.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // The app module binds no layouts itself; all bindings come from its dependencies.
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added, and each call builds fresh instances. The
    // android_core_ui mapper listed here also returns a base-adapters mapper from its own
    // collectDependencies, so that mapper type is reached twice.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.airtime.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    result.add(new com.gartara.bills_payments.DataBinderMapperImpl());
    result.add(new com.gartara.buydata.DataBinderMapperImpl());
    result.add(new com.gartara.mobile_money_deposit.DataBinderMapperImpl());
    result.add(new com.gartara.presentation.DataBinderMapperImpl());
    result.add(new com.gartara.savings.DataBinderMapperImpl());
    result.add(new com.gartara.wallet_interest.DataBinderMapperImpl());
    result.add(new com.gartara.wallet_to_mobile_money.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 98. These ids differ from the android_core_ui mapper's
    // ids: "title" is 91 here but 11 there, so an id must be read against the table it came from.
    return InnerBrLookup.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // layoutIds is empty, so get returns 0 for every id. The tag check never runs, and the method
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // sKeys has no entries, so any non-null tag also gets null from the map, and the method
    // returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup. Otherwise, the empty layoutIds leads
    // to null as in the single-view overload.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Binding variable names by BR id.
  private static class InnerBrLookup {
    /**
     * The capacity of 99 equals the entry count. Keys run densely from 0 to 98, with names in
     * alphabetical order after "_all".
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(99);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "account");
      brIdNames.put(2, "address");
      brIdNames.put(3, "amount");
      brIdNames.put(4, "backgroundColor");
      brIdNames.put(5, "balance");
      brIdNames.put(6, "bill");
      brIdNames.put(7, "billAmount");
      brIdNames.put(8, "billFee");
      brIdNames.put(9, "bundle");
      brIdNames.put(10, "canContinue");
      brIdNames.put(11, "cashbackAmount");
      brIdNames.put(12, "cashbackPercentage");
      brIdNames.put(13, "cashbackValue");
      brIdNames.put(14, "category");
      brIdNames.put(15, "centerTitle");
      brIdNames.put(16, "changeStatusEnabled");
      brIdNames.put(17, "chatScreenState");
      brIdNames.put(18, "close");
      brIdNames.put(19, "completedTrips");
      brIdNames.put(20, "contactName");
      brIdNames.put(21, "countryCodeEnabled");
      brIdNames.put(22, "countryCodeName");
      brIdNames.put(23, "countryCodeValue");
      brIdNames.put(24, "currency");
      brIdNames.put(25, "customerRefBalance");
      brIdNames.put(26, "dataHolder");
      brIdNames.put(27, "defaultSelectedAmountIndex");
      brIdNames.put(28, "direction");
      brIdNames.put(29, "dropOffState");
      brIdNames.put(30, "earnings");
      brIdNames.put(31, "enableBackButton");
      brIdNames.put(32, "errorMessage");
      brIdNames.put(33, "fees");
      brIdNames.put(34, "hasCashback");
      brIdNames.put(35, "hasItems");
      brIdNames.put(36, "img");
      brIdNames.put(37, "instructions");
      brIdNames.put(38, "invalidEmailMessage");
      brIdNames.put(39, "invalidFirstNameMessage");
      brIdNames.put(40, "invalidLastNameMessage");
      brIdNames.put(41, "invalidLicenseMessage");
      brIdNames.put(42, "invalidPhoneMessage");
      brIdNames.put(43, "invoice");
      brIdNames.put(44, "isActiveVar");
      brIdNames.put(45, "isAirtimeBuyLoading");
      brIdNames.put(46, "isBalanceVisible");
      brIdNames.put(47, "isBlockedBalanceVisible");
      brIdNames.put(48, "isCar");
      brIdNames.put(49, "isError");
      brIdNames.put(50, "isLoading");
      brIdNames.put(51, "isPickUp");
      brIdNames.put(52, "isUpdatingValue");
      brIdNames.put(53, "isValid");
      brIdNames.put(54, "isValidEmail");
      brIdNames.put(55, "isValidFirstName");
      brIdNames.put(56, "isValidLastName");
      brIdNames.put(57, "isValidLicense");
      brIdNames.put(58, "isValidNumber");
      brIdNames.put(59, "isValidPhone");
      brIdNames.put(60, "labelColor");
      brIdNames.put(61, "labelText");
      brIdNames.put(62, "loading");
      brIdNames.put(63, "locationDialog");
      brIdNames.put(64, "logo");
      brIdNames.put(65, "message");
      brIdNames.put(66, "messageClickListener");
      brIdNames.put(67, "messaging");
      brIdNames.put(68, "name");
      brIdNames.put(69, "oldName");
      brIdNames.put(70, "order");
      brIdNames.put(71, "ownershipType");
      brIdNames.put(72, "packageDetails");
      brIdNames.put(73, "packageOrder");
      brIdNames.put(74, "permissionDialog");
      brIdNames.put(75, "phoneEnabled");
      brIdNames.put(76, "phoneNumber");
      brIdNames.put(77, "phoneValue");
      brIdNames.put(78, "provider");
      brIdNames.put(79, "reason");
      brIdNames.put(80, "recipient");
      brIdNames.put(81, "resultData");
      brIdNames.put(82, "rideOnGoingState");
      brIdNames.put(83, "selectedProvider");
      brIdNames.put(84, "showShadow");
      brIdNames.put(85, "showTvCheckTransaction");
      brIdNames.put(86, "source");
      brIdNames.put(87, "state");
      brIdNames.put(88, "status");
      brIdNames.put(89, "success");
      brIdNames.put(90, "tileText");
      brIdNames.put(91, "title");
      brIdNames.put(92, "toolbarTitle");
      brIdNames.put(93, "totalPayment");
      brIdNames.put(94, "transaction");
      brIdNames.put(95, "type");
      brIdNames.put(96, "url");
      brIdNames.put(97, "vehicle");
      brIdNames.put(98, "wallet");
    }
  }

  // Layout resource ids by view tag.
  private static class InnerLayoutIdLookup {
    /**
     * No static block fills this map, so it stays empty for the life of the class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
