/*
 * Resolves Android layout resources to their data binding objects. A layout resource id is first
 * turned into a dense local index from 1 to 40 through a sparse lookup. getDataBinder switches on
 * that index, checks the root view's tag against the one string that layout expects, and builds
 * the matching binding class. getLayoutId goes the other way, from tag string back to resource id,
 * through the LayoutTags table, while convertBrIdToString turns binding variable ids into names
 * through BrIdNames. collectDependencies returns five further mappers, one from the androidx base
 * adapters and four from other packages, so that the data binding library consults them alongside
 * this one.
 */
package com.gartara.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res.LayoutIds;

import app.ui.binding2.AuthOtpBindingImpl;
import app.ui.binding2.VersionBindingImpl;
import app.ui.binding2.RideDropOffBinding;
import app.ui.binding2.ServiceItemDetailBindingImpl;
import app.ui.binding2.LoadingListBindingImpl;
import app.ui.binding2.CountryCodeInputBinding;
import app.ui.binding2.EarningsBindingImpl;
import app.ui.binding2.WebViewBindingImpl;
import app.ui.binding2.CardBindingImpl;
import app.ui.binding2.DetailCardBindingImpl;
import app.ui.binding2.TitleCardBinding;
import app.ui.binding2.IconRowBindingImpl;
import app.ui.binding2.CardImageTextBindingImpl;
import app.ui.binding2.CheckableCardBindingImpl;
import app.ui.binding2.RideSheetBindingImpl;
import app.ui.binding2.RideHeaderBindingImpl;
import app.ui.binding2.ItemSelectionBindingImpl;
import app.ui.binding2.ShimmerListBindingImpl;
import app.ui.binding2.ChatBubbleActionBinding;
import app.ui.binding2.PinEntryBinding;
import app.ui.binding2.RideActionsBindingImpl;
import app.ui.binding2.ChatMessageItemBinding2;
import app.ui.binding2.ActionItemBinding;
import app.ui.binding2.ProgressButtonBinding;
import app.ui.binding2.HomeScreenViewBinding;
import app.ui.binding2.ProgressLayoutBinding;
import app.ui.binding2.ActionCardBinding;
import app.ui.binding2.SliderLayoutBinding;
import app.ui.binding2.CardLayoutBinding;
import app.ui.binding2.ConstraintCardBinding;
import app.ui.binding2.RippleSliderBindingImpl;
import app.ui.binding2.RippleSliderAltBindingImpl;
import app.ui.binding2.TextCardBindingImpl;
import app.ui.binding2.FragmentChangeLocationStateBinding;
import app.ui.binding2.FragmentCheckStatusBinding;
import app.ui.binding2.FragmentToolbarBinding;
import app.ui.binding2.RecyclerButtonBindingImpl;
import app.ui.binding2.RideEditableCancelationReasonsScreenBinding;
import bindings.AppToolbarBinding;
import app.ui.binding2.RideDetailsBindingImpl;

/**
 * Apart from three static tables, the class holds no state. The tables are filled once during
 * class initialization and only read afterwards, so every method is a lookup over them, plus, in
 * getDataBinder, the construction of a new binding object per call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 40 with no gaps, and 0 is left unused. This matters because
   * SparseIntArray.get returns 0 for a missing key, which is how getDataBinder recognises a layout
   * id that this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_BODAPHONENUMBERROUNDED = 2;

  private static final int LAYOUT_CANCELATIONREASONITEM = 3;

  private static final int LAYOUT_CARDETAILSITEM = 4;

  private static final int LAYOUT_CHECKBOXCARDITEM = 5;

  private static final int LAYOUT_CUSTOMDATEPICKERVIEW = 6;

  private static final int LAYOUT_CUSTOMSBPIN = 7;

  private static final int LAYOUT_DIALOGREQUESTLOCATION = 8;

  private static final int LAYOUT_DIALOGREQUESTPERMISSION = 9;

  private static final int LAYOUT_FRAGMENTCANTSWITCHONGOINGVEHICLE = 10;

  private static final int LAYOUT_FRAGMENTCARDETAILSFORM = 11;

  private static final int LAYOUT_FRAGMENTCHANGELOCATIONSTATE = 12;

  private static final int LAYOUT_FRAGMENTCHECKSTATUS = 13;

  private static final int LAYOUT_FRAGMENTCHOOSEOTPSOURCE = 14;

  private static final int LAYOUT_FRAGMENTCONFIRMINGSWITCHINGVEHICLEBOTTOMSHEET = 15;

  private static final int LAYOUT_FRAGMENTEARNINGDETAILSINFO = 16;

  private static final int LAYOUT_FRAGMENTEARNINGINFOBREAKDOWNDISCLAIMERBOTTOMSHEET = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTRIDEONGOING = 19;

  private static final int LAYOUT_FRAGMENTSELECTCARTYPE = 20;

  private static final int LAYOUT_FRAGMENTSENDCONFIRMUNCOMPLETEDTRIP = 21;

  private static final int LAYOUT_FRAGMENTSENDDROPOFFSLIST = 22;

  private static final int LAYOUT_FRAGMENTSOSFAILED = 23;

  private static final int LAYOUT_FRAGMENTSOSRECEIVED = 24;

  private static final int LAYOUT_FRAGMENTSOSREQUEST = 25;

  private static final int LAYOUT_FRAGMENTTOOLBAR = 26;

  private static final int LAYOUT_FRAGMENTUPDATE = 27;

  private static final int LAYOUT_FRAGMENTVEHICLESLIST = 28;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 29;

  private static final int LAYOUT_GREENTOTALEARNINGAMOUNT = 30;

  private static final int LAYOUT_ITEMAUTHOTPSOURCE = 31;

  private static final int LAYOUT_ITEMBODASENDDROPOFFKEYVALUEITEM = 32;

  private static final int LAYOUT_ITEMMESSAGINGCURRENT = 33;

  private static final int LAYOUT_ITEMMESSAGINGOTHER = 34;

  private static final int LAYOUT_ITEMSOSBTN = 35;

  private static final int LAYOUT_ITEMVEHICLESLISTITEM = 36;

  private static final int LAYOUT_RIDECANCELATIONREASONSSCREEN = 37;

  private static final int LAYOUT_RIDEEDITABLECANCELATIONREASONSSCREEN = 38;

  private static final int LAYOUT_APPTOOLBAR = 39;

  /**
   * This is the highest index, and it matches the 40 entries put into INTERNAL_LAYOUT_ID_LOOKUP. A
   * new layout needs the next number, a put below, a case in the switch and a LayoutTags entry;
   * without the put it maps to 0 and getDataBinder returns null.
   */
  private static final int LAYOUT_SENDLOCATIONCARDITEM = 40;

  // Maps layout resource ids to the local indices used in getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // This block runs once when the class is initialized. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the insertion order here does not matter. A duplicate
    // resource id would silently overwrite the earlier index instead of failing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.boda_phone_number_rounded, LAYOUT_BODAPHONENUMBERROUNDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cancelation_reason_item, LAYOUT_CANCELATIONREASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.car_details_item, LAYOUT_CARDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.check_box_card_item, LAYOUT_CHECKBOXCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.custom_date_picker_view, LAYOUT_CUSTOMDATEPICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.custom_sb_pin, LAYOUT_CUSTOMSBPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_request_location, LAYOUT_DIALOGREQUESTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_request_permission, LAYOUT_DIALOGREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_cant_switch_ongoing_vehicle, LAYOUT_FRAGMENTCANTSWITCHONGOINGVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_car_details_form, LAYOUT_FRAGMENTCARDETAILSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_change_location_state, LAYOUT_FRAGMENTCHANGELOCATIONSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_check_status, LAYOUT_FRAGMENTCHECKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_choose_otp_source, LAYOUT_FRAGMENTCHOOSEOTPSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_confirming_switching_vehicle_bottom_sheet, LAYOUT_FRAGMENTCONFIRMINGSWITCHINGVEHICLEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_earning_details_info, LAYOUT_FRAGMENTEARNINGDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_earning_info_break_down_disclaimer_bottom_sheet, LAYOUT_FRAGMENTEARNINGINFOBREAKDOWNDISCLAIMERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_ride_ongoing, LAYOUT_FRAGMENTRIDEONGOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_select_car_type, LAYOUT_FRAGMENTSELECTCARTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_send_confirm_uncompleted_trip, LAYOUT_FRAGMENTSENDCONFIRMUNCOMPLETEDTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_send_drop_offs_list, LAYOUT_FRAGMENTSENDDROPOFFSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_sos_failed, LAYOUT_FRAGMENTSOSFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_sos_received, LAYOUT_FRAGMENTSOSRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_sos_request, LAYOUT_FRAGMENTSOSREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_toolbar, LAYOUT_FRAGMENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_update, LAYOUT_FRAGMENTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_vehicles_list, LAYOUT_FRAGMENTVEHICLESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.green_total_earning_amount, LAYOUT_GREENTOTALEARNINGAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_auth_otp_source, LAYOUT_ITEMAUTHOTPSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_boda_send_drop_off_key_value_item, LAYOUT_ITEMBODASENDDROPOFFKEYVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_messaging_current, LAYOUT_ITEMMESSAGINGCURRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_messaging_other, LAYOUT_ITEMMESSAGINGOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_sos_btn, LAYOUT_ITEMSOSBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_vehicles_list_item, LAYOUT_ITEMVEHICLESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ride_cancelation_reasons_screen, LAYOUT_RIDECANCELATIONREASONSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ride_editable_cancelation_reasons_screen, LAYOUT_RIDEEDITABLECANCELATIONREASONSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.app_toolbar, LAYOUT_APPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.send_location_card_item, LAYOUT_SENDLOCATIONCARDITEM);
  }

  /**
   * Binds one inflated root view. An unknown layoutId maps to index 0 and yields null. A known
   * layout whose root has no tag throws RuntimeException, and one whose tag differs from the
   * expected string throws IllegalArgumentException naming the layout and the received tag. A new
   * binding instance is created on every successful call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.fragment_home gives 18, while an id that was never put into the table
    // gives the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices are handled. This guard routes unknown layouts past the tag check to
    // the final return null, so a view this mapper does not own does not throw even when it has no
    // tag.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so a single null check covers all 40 cases.
      final Object tag = view.getTag();
      // Every layout handled here expects a tag on its root, so a missing tag fails before the
      // switch instead of yielding null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout's name written as layout/<name>_0, and
      // builds one binding class from the component and the view. No case falls through: each one
      // either returns or throws. Every value in the lookup table has a case, so the end of the
      // switch is never reached with a mapped index.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // The comparison calls equals on the constant string, so a tag that is not a String
          // simply compares false. The _0 suffix is part of the expected value, so a root tagged
          // with another layout name or another suffix reaches the throw below even though the
          // layout id matched.
          if ("layout/activity_chat_0".equals(tag)) {
            return new RideDetailsBindingImpl(component, view);
          }
          // A recognised layout id paired with a wrong tag means the view and the layout id
          // disagree, so this throws instead of returning null. The message carries the received
          // tag.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_BODAPHONENUMBERROUNDED: {
          if ("layout/boda_phone_number_rounded_0".equals(tag)) {
            return new CountryCodeInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for boda_phone_number_rounded is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELATIONREASONITEM: {
          if ("layout/cancelation_reason_item_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancelation_reason_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDETAILSITEM: {
          if ("layout/car_details_item_0".equals(tag)) {
            return new TitleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for car_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKBOXCARDITEM: {
          if ("layout/check_box_card_item_0".equals(tag)) {
            return new CheckableCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_box_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDATEPICKERVIEW: {
          if ("layout/custom_date_picker_view_0".equals(tag)) {
            return new ItemSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_date_picker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSBPIN: {
          if ("layout/custom_sb_pin_0".equals(tag)) {
            return new PinEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_sb_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTLOCATION: {
          if ("layout/dialog_request_location_0".equals(tag)) {
            return new ActionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_location is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTPERMISSION: {
          if ("layout/dialog_request_permission_0".equals(tag)) {
            return new ActionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANTSWITCHONGOINGVEHICLE: {
          if ("layout/fragment_cant_switch_ongoing_vehicle_0".equals(tag)) {
            return new ConstraintCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cant_switch_ongoing_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDETAILSFORM: {
          if ("layout/fragment_car_details_form_0".equals(tag)) {
            return new TextCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_details_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGELOCATIONSTATE: {
          if ("layout/fragment_change_location_state_0".equals(tag)) {
            return new FragmentChangeLocationStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_location_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKSTATUS: {
          if ("layout/fragment_check_status_0".equals(tag)) {
            return new FragmentCheckStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEOTPSOURCE: {
          if ("layout/fragment_choose_otp_source_0".equals(tag)) {
            return new AuthOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_otp_source is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMINGSWITCHINGVEHICLEBOTTOMSHEET: {
          if ("layout/fragment_confirming_switching_vehicle_bottom_sheet_0".equals(tag)) {
            return new ServiceItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirming_switching_vehicle_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNINGDETAILSINFO: {
          if ("layout/fragment_earning_details_info_0".equals(tag)) {
            return new EarningsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earning_details_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNINGINFOBREAKDOWNDISCLAIMERBOTTOMSHEET: {
          if ("layout/fragment_earning_info_break_down_disclaimer_bottom_sheet_0".equals(tag)) {
            return new IconRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earning_info_break_down_disclaimer_bottom_sheet is invalid. Received: " + tag);
        }
        // Example trace: LayoutIds.fragment_home gives index 18, the tag layout/fragment_home_0
        // passes, and the result is a RideSheetBindingImpl. A root tagged layout/fragment_home_1
        // would instead throw IllegalArgumentException.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new RideSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDEONGOING: {
          if ("layout/fragment_ride_ongoing_0".equals(tag)) {
            return new RideActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ride_ongoing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCARTYPE: {
          if ("layout/fragment_select_car_type_0".equals(tag)) {
            return new ShimmerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_car_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDCONFIRMUNCOMPLETEDTRIP: {
          if ("layout/fragment_send_confirm_uncompleted_trip_0".equals(tag)) {
            return new ProgressButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_confirm_uncompleted_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDDROPOFFSLIST: {
          if ("layout/fragment_send_drop_offs_list_0".equals(tag)) {
            return new HomeScreenViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_drop_offs_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOSFAILED: {
          if ("layout/fragment_sos_failed_0".equals(tag)) {
            return new SliderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sos_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOSRECEIVED: {
          if ("layout/fragment_sos_received_0".equals(tag)) {
            return new RippleSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sos_received is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOSREQUEST: {
          if ("layout/fragment_sos_request_0".equals(tag)) {
            return new RippleSliderAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sos_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLBAR: {
          if ("layout/fragment_toolbar_0".equals(tag)) {
            return new FragmentToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATE: {
          if ("layout/fragment_update_0".equals(tag)) {
            return new VersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLESLIST: {
          if ("layout/fragment_vehicles_list_0".equals(tag)) {
            return new LoadingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicles_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_GREENTOTALEARNINGAMOUNT: {
          if ("layout/green_total_earning_amount_0".equals(tag)) {
            return new DetailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for green_total_earning_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHOTPSOURCE: {
          if ("layout/item_auth_otp_source_0".equals(tag)) {
            return new CardImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_otp_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBODASENDDROPOFFKEYVALUEITEM: {
          if ("layout/item_boda_send_drop_off_key_value_item_0".equals(tag)) {
            return new RideHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_boda_send_drop_off_key_value_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGINGCURRENT: {
          if ("layout/item_messaging_current_0".equals(tag)) {
            return new ChatBubbleActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messaging_current is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGINGOTHER: {
          if ("layout/item_messaging_other_0".equals(tag)) {
            return new ChatMessageItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messaging_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOSBTN: {
          if ("layout/item_sos_btn_0".equals(tag)) {
            return new ProgressLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sos_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLESLISTITEM: {
          if ("layout/item_vehicles_list_item_0".equals(tag)) {
            return new CardLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicles_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RIDECANCELATIONREASONSSCREEN: {
          if ("layout/ride_cancelation_reasons_screen_0".equals(tag)) {
            return new RecyclerButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_cancelation_reasons_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_RIDEEDITABLECANCELATIONREASONSSCREEN: {
          if ("layout/ride_editable_cancelation_reasons_screen_0".equals(tag)) {
            return new RideEditableCancelationReasonsScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_editable_cancelation_reasons_screen is invalid. Received: " + tag);
        }
        // The toolbar case compares against a tag whose layout name differs from the app_toolbar
        // name used by its constant and resource field. LayoutTags maps that same tag string back
        // to LayoutIds.app_toolbar, so the two copies must change together.
        case  LAYOUT_APPTOOLBAR: {
          if ("layout/gartara_toolbar_0".equals(tag)) {
            return new AppToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDLOCATIONCARDITEM: {
          if ("layout/send_location_card_item_0".equals(tag)) {
            return new RideDropOffBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for send_location_card_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the 40 mapped here, because every case returns
    // or throws.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id. Both a null tag and an
   * unknown tag give 0, so 0 serves as the "no layout" result and callers cannot tell the two
   * apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here, before LayoutTags is touched, means a null tag never triggers that class's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The first access here runs the static initializer of LayoutTags, which fills its 40 entries.
    // For example, layout/fragment_webview_0 gives LayoutIds.fragment_webview.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // The Integer is unboxed only after the null test, because unboxing a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name for the 76 ids from 0 to 75 in BrIdNames. Any other
   * id, including a negative one, gives null, because SparseArray.get returns null for an absent
   * key. For example, 39 gives isLoading and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.idToName.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of five new mapper instances on each call, nothing cached. The androidx
   * base adapters mapper comes first, followed by the four from other packages in the order they
   * are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds below, so the backing array never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    result.add(new com.gartara.bills_payments.DataBinderMapperImpl());
    result.add(new com.gartara.mobile_money_deposit.DataBinderMapperImpl());
    result.add(new com.gartara.wallet_interest.DataBinderMapperImpl());
    return result;
  }

  /**
   * Overload for binding several root views at once. It returns null for a null or empty array and
   * for an unmapped layout id. For a mapped id it only checks that the first view carries a tag,
   * throwing RuntimeException if not, and otherwise also returns null because nothing here builds
   * a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard keeps views[0] below from throwing NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not one of the 40 listed
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  // Maps layout tags to layout resource ids.
  private static class LayoutTags {
    /**
     * Holds 40 tag-to-resource-id pairs, the inverse of the tag checks in getDataBinder. As a
     * nested class it is initialized on its first use in getLayoutId, not when
     * DataBinderMapperImpl loads. HashMap rounds the capacity of 40 up to a table of 64, whose
     * load threshold of 48 exceeds the 40 entries, so the map never resizes while being filled.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(40);

    static {
      // Each key must match, character for character, the string accepted by the matching case in
      // getDataBinder. A typo on either side makes getLayoutId return 0 for a tag that
      // getDataBinder accepts, or the reverse.
      tagToLayoutId.put("layout/activity_chat_0", LayoutIds.activity_chat);
      tagToLayoutId.put("layout/boda_phone_number_rounded_0", LayoutIds.boda_phone_number_rounded);
      tagToLayoutId.put("layout/cancelation_reason_item_0", LayoutIds.cancelation_reason_item);
      tagToLayoutId.put("layout/car_details_item_0", LayoutIds.car_details_item);
      tagToLayoutId.put("layout/check_box_card_item_0", LayoutIds.check_box_card_item);
      tagToLayoutId.put("layout/custom_date_picker_view_0", LayoutIds.custom_date_picker_view);
      tagToLayoutId.put("layout/custom_sb_pin_0", LayoutIds.custom_sb_pin);
      tagToLayoutId.put("layout/dialog_request_location_0", LayoutIds.dialog_request_location);
      tagToLayoutId.put("layout/dialog_request_permission_0", LayoutIds.dialog_request_permission);
      tagToLayoutId.put("layout/fragment_cant_switch_ongoing_vehicle_0", LayoutIds.fragment_cant_switch_ongoing_vehicle);
      tagToLayoutId.put("layout/fragment_car_details_form_0", LayoutIds.fragment_car_details_form);
      tagToLayoutId.put("layout/fragment_change_location_state_0", LayoutIds.fragment_change_location_state);
      tagToLayoutId.put("layout/fragment_check_status_0", LayoutIds.fragment_check_status);
      tagToLayoutId.put("layout/fragment_choose_otp_source_0", LayoutIds.fragment_choose_otp_source);
      tagToLayoutId.put("layout/fragment_confirming_switching_vehicle_bottom_sheet_0", LayoutIds.fragment_confirming_switching_vehicle_bottom_sheet);
      tagToLayoutId.put("layout/fragment_earning_details_info_0", LayoutIds.fragment_earning_details_info);
      tagToLayoutId.put("layout/fragment_earning_info_break_down_disclaimer_bottom_sheet_0", LayoutIds.fragment_earning_info_break_down_disclaimer_bottom_sheet);
      tagToLayoutId.put("layout/fragment_home_0", LayoutIds.fragment_home);
      tagToLayoutId.put("layout/fragment_ride_ongoing_0", LayoutIds.fragment_ride_ongoing);
      tagToLayoutId.put("layout/fragment_select_car_type_0", LayoutIds.fragment_select_car_type);
      tagToLayoutId.put("layout/fragment_send_confirm_uncompleted_trip_0", LayoutIds.fragment_send_confirm_uncompleted_trip);
      tagToLayoutId.put("layout/fragment_send_drop_offs_list_0", LayoutIds.fragment_send_drop_offs_list);
      tagToLayoutId.put("layout/fragment_sos_failed_0", LayoutIds.fragment_sos_failed);
      tagToLayoutId.put("layout/fragment_sos_received_0", LayoutIds.fragment_sos_received);
      tagToLayoutId.put("layout/fragment_sos_request_0", LayoutIds.fragment_sos_request);
      tagToLayoutId.put("layout/fragment_toolbar_0", LayoutIds.fragment_toolbar);
      tagToLayoutId.put("layout/fragment_update_0", LayoutIds.fragment_update);
      tagToLayoutId.put("layout/fragment_vehicles_list_0", LayoutIds.fragment_vehicles_list);
      tagToLayoutId.put("layout/fragment_webview_0", LayoutIds.fragment_webview);
      tagToLayoutId.put("layout/green_total_earning_amount_0", LayoutIds.green_total_earning_amount);
      tagToLayoutId.put("layout/item_auth_otp_source_0", LayoutIds.item_auth_otp_source);
      tagToLayoutId.put("layout/item_boda_send_drop_off_key_value_item_0", LayoutIds.item_boda_send_drop_off_key_value_item);
      tagToLayoutId.put("layout/item_messaging_current_0", LayoutIds.item_messaging_current);
      tagToLayoutId.put("layout/item_messaging_other_0", LayoutIds.item_messaging_other);
      tagToLayoutId.put("layout/item_sos_btn_0", LayoutIds.item_sos_btn);
      tagToLayoutId.put("layout/item_vehicles_list_item_0", LayoutIds.item_vehicles_list_item);
      tagToLayoutId.put("layout/ride_cancelation_reasons_screen_0", LayoutIds.ride_cancelation_reasons_screen);
      tagToLayoutId.put("layout/ride_editable_cancelation_reasons_screen_0", LayoutIds.ride_editable_cancelation_reasons_screen);
      // This is the only key whose layout name differs from its LayoutIds field. It pairs with the
      // string checked in the LAYOUT_APPTOOLBAR case.
      tagToLayoutId.put("layout/gartara_toolbar_0", LayoutIds.app_toolbar);
      tagToLayoutId.put("layout/send_location_card_item_0", LayoutIds.send_location_card_item);
    }
  }

  // Maps binding variable ids to their names.
  private static class BrIdNames {
    /**
     * Holds the binding variable names, 76 entries keyed from 0 to 75 with no gaps. After _all at
     * 0 the names run in alphabetical order. The class is initialized on the first
     * convertBrIdToString call, and SparseArray keeps its keys sorted so each lookup is a binary
     * search.
     */
    static final SparseArray<String> idToName = new SparseArray<String>(76);

    static {
      // Id 0 holds _all rather than an ordinary variable name, and convertBrIdToString returns it
      // like any other entry.
      idToName.put(0, "_all");
      idToName.put(1, "account");
      idToName.put(2, "address");
      idToName.put(3, "amount");
      idToName.put(4, "backgroundColor");
      idToName.put(5, "balance");
      idToName.put(6, "bill");
      idToName.put(7, "billAmount");
      idToName.put(8, "billFee");
      idToName.put(9, "cashbackValue");
      idToName.put(10, "category");
      idToName.put(11, "changeStatusEnabled");
      idToName.put(12, "chatScreenState");
      idToName.put(13, "completedTrips");
      idToName.put(14, "contactName");
      idToName.put(15, "countryCodeEnabled");
      idToName.put(16, "countryCodeName");
      idToName.put(17, "countryCodeValue");
      idToName.put(18, "currency");
      idToName.put(19, "customerRefBalance");
      idToName.put(20, "dataHolder");
      idToName.put(21, "direction");
      idToName.put(22, "dropOffState");
      idToName.put(23, "earnings");
      idToName.put(24, "enableBackButton");
      idToName.put(25, "errorMessage");
      idToName.put(26, "hasItems");
      idToName.put(27, "img");
      idToName.put(28, "instructions");
      idToName.put(29, "invalidEmailMessage");
      idToName.put(30, "invalidFirstNameMessage");
      idToName.put(31, "invalidLastNameMessage");
      idToName.put(32, "invalidLicenseMessage");
      idToName.put(33, "invalidPhoneMessage");
      idToName.put(34, "isActiveVar");
      idToName.put(35, "isBalanceVisible");
      idToName.put(36, "isBlockedBalanceVisible");
      idToName.put(37, "isCar");
      idToName.put(38, "isError");
      idToName.put(39, "isLoading");
      idToName.put(40, "isPickUp");
      idToName.put(41, "isValid");
      idToName.put(42, "isValidEmail");
      idToName.put(43, "isValidFirstName");
      idToName.put(44, "isValidLastName");
      idToName.put(45, "isValidLicense");
      idToName.put(46, "isValidPhone");
      idToName.put(47, "labelColor");
      idToName.put(48, "labelText");
      idToName.put(49, "loading");
      idToName.put(50, "locationDialog");
      idToName.put(51, "logo");
      idToName.put(52, "messageClickListener");
      idToName.put(53, "messaging");
      idToName.put(54, "name");
      idToName.put(55, "order");
      idToName.put(56, "ownershipType");
      idToName.put(57, "packageDetails");
      idToName.put(58, "packageOrder");
      idToName.put(59, "permissionDialog");
      idToName.put(60, "phoneEnabled");
      idToName.put(61, "phoneNumber");
      idToName.put(62, "phoneValue");
      idToName.put(63, "reason");
      idToName.put(64, "rideOnGoingState");
      idToName.put(65, "showTvCheckTransaction");
      idToName.put(66, "state");
      idToName.put(67, "status");
      idToName.put(68, "tileText");
      idToName.put(69, "title");
      idToName.put(70, "toolbarTitle");
      idToName.put(71, "totalPayment");
      idToName.put(72, "type");
      idToName.put(73, "url");
      idToName.put(74, "vehicle");
      // This is the last id, 75, so the capacity of 76 given to idToName covers ids 0 through 75
      // exactly.
      idToName.put(75, "wallet");
    }
  }
}
