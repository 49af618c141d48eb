/*
 * Gathers layout references in two groups: int literals named by letter and suffix, then fields
 * that copy values from the app's generated R.layout class. Many R.layout entries are read by two
 * or three fields, so those fields are equal under ==; for example fragmentUpdate, fragment_update
 * and checkVersion all hold R.layout.fragment_update. Literal fields keep their numbers whatever
 * the generated class holds, while the copied fields take the value of their R.layout entry.
 */
package app.res;

/**
 * All 167 literal fields hold distinct values, because each suffix series rises strictly from A to
 * Z and the series sit in separate ranges in this order: lowercase base, uppercase base, lowercase
 * 0, uppercase 0, lowercase 1, uppercase 1, lowercase 2.
 */
public final class LayoutIds {
    /**
     * Uppercase fields come in threes, idX then idX0 then idX1; the steps between letters vary, as
     * idA, idB, idC and idD are 2131492971, 2131492973, 2131492976 and 2131492977, so no value can
     * be worked out from its letter and each must be read from here.
     */
    public static final int idA 		= 2131492971;
    /**
     * The uppercase 0 series starts at 2131493068, one above idLowerZ0 at 2131493067, and ends at
     * idZ0 = 2131493137, one below idLowerA1.
     */
    public static final int idA0 		= 2131493068;
    /**
     * The uppercase 1 series runs from 2131493181 here to 2131493218 at idZ1, which idLowerA2
     * follows at 2131493219.
     */
    public static final int idA1 		= 2131493181;
    public static final int idB 		= 2131492973;
    public static final int idB0 		= 2131493069;
    public static final int idB1 		= 2131493182;
    public static final int idC 		= 2131492976;
    public static final int idC0 		= 2131493070;
    public static final int idC1 		= 2131493184;
    public static final int idD 		= 2131492977;
    public static final int idD0 		= 2131493073;
    public static final int idD1 		= 2131493185;
    public static final int idE 		= 2131492979;
    public static final int idE0 		= 2131493074;
    public static final int idE1 		= 2131493186;
    public static final int idF 		= 2131492980;
    public static final int idF0 		= 2131493075;
    public static final int idF1 		= 2131493187;
    public static final int idG 		= 2131492981;
    public static final int idG0 		= 2131493076;
    public static final int idG1 		= 2131493189;
    public static final int idH 		= 2131492982;
    public static final int idH0 		= 2131493077;
    public static final int idH1 		= 2131493190;
    public static final int idI 		= 2131492983;
    public static final int idI0 		= 2131493078;
    public static final int idI1 		= 2131493191;
    /**
     * idI is 2131492983 and idJ is 2131492987, so adding one to a field value to reach the next
     * letter gives 2131492984, a number no field in this class holds.
     */
    public static final int idJ 		= 2131492987;
    public static final int idJ0 		= 2131493080;
    public static final int idJ1 		= 2131493192;
    public static final int idK 		= 2131492988;
    /**
     * idK0 is 2131493089, nine above idJ0 at 2131493080, while idJ to idK in the base series is a
     * step of one; the series do not move in step with each other.
     */
    public static final int idK0 		= 2131493089;
    public static final int idK1 		= 2131493194;
    public static final int idL 		= 2131492993;
    public static final int idL0 		= 2131493091;
    public static final int idL1 		= 2131493195;
    public static final int idM 		= 2131492994;
    public static final int idM0 		= 2131493092;
    public static final int idM1 		= 2131493196;
    public static final int idN 		= 2131492995;
    public static final int idN0 		= 2131493093;
    public static final int idN1 		= 2131493197;
    public static final int idO 		= 2131492996;
    public static final int idO0 		= 2131493094;
    public static final int idO1 		= 2131493199;
    public static final int idP 		= 2131492997;
    public static final int idP0 		= 2131493095;
    public static final int idP1 		= 2131493202;
    public static final int idQ 		= 2131493001;
    public static final int idQ0 		= 2131493096;
    public static final int idQ1 		= 2131493203;
    public static final int idR 		= 2131493002;
    public static final int idR0 		= 2131493098;
    public static final int idR1 		= 2131493204;
    public static final int idS 		= 2131493003;
    public static final int idS0 		= 2131493099;
    public static final int idS1 		= 2131493206;
    public static final int idT 		= 2131493009;
    /**
     * idT0 is 2131493128, twenty-nine above idS0 at 2131493099, the widest step in the uppercase 0
     * series.
     */
    public static final int idT0 		= 2131493128;
    public static final int idT1 		= 2131493207;
    public static final int idU 		= 2131493010;
    public static final int idU0 		= 2131493130;
    public static final int idU1 		= 2131493208;
    public static final int idV 		= 2131493011;
    public static final int idV0 		= 2131493131;
    public static final int idV1 		= 2131493209;
    public static final int idW 		= 2131493012;
    public static final int idW0 		= 2131493132;
    public static final int idW1 		= 2131493212;
    public static final int idX 		= 2131493013;
    public static final int idX0 		= 2131493133;
    public static final int idX1 		= 2131493213;
    public static final int idY 		= 2131493014;
    public static final int idY0 		= 2131493134;
    public static final int idY1 		= 2131493214;
    /**
     * idZ is 2131493022, one below idLowerA0 at 2131493023, where the uppercase base series hands
     * over to the lowercase 0 series; its step of eight from idY at 2131493014 is the widest in
     * the uppercase base series.
     */
    public static final int idZ 		= 2131493022;
    public static final int idZ0 		= 2131493137;
    /**
     * idZ1 is the largest uppercase value; only the eleven lowercase 2 fields lie above it.
     */
    public static final int idZ1 		= 2131493218;

    /**
     * Lowercase fields repeat the letter order with the idLower prefix; their base series goes
     * from 2131492892 here to 2131492970 at idLowerZ, so it lies wholly below idA at 2131492971.
     */
    public static final int idLowerA 	= 2131492892;
    public static final int idLowerA0 	= 2131493023;
    public static final int idLowerA1 	= 2131493138;
    /**
     * Only letters A to K have a 2 field, eleven in all, rising from 2131493219 here to 2131493322
     * at idLowerK2, the highest literal in the class.
     */
    public static final int idLowerA2 	= 2131493219;
    public static final int idLowerB 	= 2131492895;
    public static final int idLowerB0 	= 2131493024;
    public static final int idLowerB1 	= 2131493139;
    /**
     * From idLowerA2 at 2131493219 to idLowerB2 at 2131493279 is a step of sixty, the largest
     * between neighbouring letters in any series of this class.
     */
    public static final int idLowerB2 	= 2131493279;
    public static final int idLowerC 	= 2131492897;
    public static final int idLowerC0 	= 2131493028;
    public static final int idLowerC1 	= 2131493142;
    public static final int idLowerC2 	= 2131493289;
    public static final int idLowerD 	= 2131492898;
    public static final int idLowerD0 	= 2131493029;
    public static final int idLowerD1 	= 2131493143;
    public static final int idLowerD2 	= 2131493290;
    public static final int idLowerE 	= 2131492899;
    public static final int idLowerE0 	= 2131493030;
    public static final int idLowerE1 	= 2131493144;
    public static final int idLowerE2 	= 2131493292;
    public static final int idLowerF 	= 2131492901;
    public static final int idLowerF0 	= 2131493031;
    public static final int idLowerF1 	= 2131493145;
    public static final int idLowerF2 	= 2131493296;
    public static final int idLowerG 	= 2131492904;
    /**
     * idLowerG0 is 2131493045, fourteen above idLowerF0 at 2131493031, the widest step in the
     * lowercase 0 series.
     */
    public static final int idLowerG0 	= 2131493045;
    public static final int idLowerG1 	= 2131493146;
    public static final int idLowerG2 	= 2131493297;
    public static final int idLowerH 	= 2131492905;
    public static final int idLowerH0 	= 2131493046;
    public static final int idLowerH1 	= 2131493147;
    public static final int idLowerH2 	= 2131493299;
    public static final int idLowerI 	= 2131492908;
    public static final int idLowerI0 	= 2131493048;
    public static final int idLowerI1 	= 2131493148;
    public static final int idLowerI2 	= 2131493320;
    public static final int idLowerJ 	= 2131492909;
    public static final int idLowerJ0 	= 2131493049;
    public static final int idLowerJ1 	= 2131493149;
    public static final int idLowerJ2 	= 2131493321;
    public static final int idLowerK 	= 2131492910;
    public static final int idLowerK0 	= 2131493050;
    public static final int idLowerK1 	= 2131493150;
    public static final int idLowerK2 	= 2131493322;
    public static final int idLowerL 	= 2131492911;
    public static final int idLowerL0 	= 2131493051;
    /**
     * From L onward lowercase letters end at the 1 field; idLowerL1 is 2131493161, eleven above
     * idLowerK1 at 2131493150.
     */
    public static final int idLowerL1 	= 2131493161;
    public static final int idLowerM 	= 2131492913;
    public static final int idLowerM0 	= 2131493052;
    public static final int idLowerM1 	= 2131493164;
    public static final int idLowerN 	= 2131492916;
    public static final int idLowerN0 	= 2131493053;
    public static final int idLowerN1 	= 2131493165;
    /**
     * idLowerO is 2131492934, eighteen above idLowerN at 2131492916, the widest step in the
     * lowercase base series.
     */
    public static final int idLowerO 	= 2131492934;
    public static final int idLowerO0 	= 2131493054;
    public static final int idLowerO1 	= 2131493166;
    public static final int idLowerP 	= 2131492935;
    public static final int idLowerP0 	= 2131493055;
    public static final int idLowerP1 	= 2131493167;
    public static final int idLowerQ 	= 2131492950;
    public static final int idLowerQ0 	= 2131493057;
    public static final int idLowerQ1 	= 2131493168;
    public static final int idLowerR 	= 2131492953;
    public static final int idLowerR0 	= 2131493058;
    public static final int idLowerR1 	= 2131493169;
    public static final int idLowerS 	= 2131492954;
    public static final int idLowerS0 	= 2131493059;
    public static final int idLowerS1 	= 2131493170;
    public static final int idLowerT 	= 2131492955;
    public static final int idLowerT0 	= 2131493060;
    public static final int idLowerT1 	= 2131493171;
    public static final int idLowerU 	= 2131492956;
    public static final int idLowerU0 	= 2131493062;
    public static final int idLowerU1 	= 2131493172;
    public static final int idLowerV 	= 2131492957;
    public static final int idLowerV0 	= 2131493063;
    public static final int idLowerV1 	= 2131493173;
    public static final int idLowerW 	= 2131492959;
    public static final int idLowerW0 	= 2131493064;
    public static final int idLowerW1 	= 2131493174;
    public static final int idLowerX 	= 2131492961;
    public static final int idLowerX0 	= 2131493065;
    public static final int idLowerX1 	= 2131493177;
    public static final int idLowerY 	= 2131492969;
    public static final int idLowerY0 	= 2131493066;
    public static final int idLowerY1 	= 2131493178;
    /**
     * idLowerZ, idLowerZ0 and idLowerZ1 are 2131492970, 2131493067 and 2131493179, just below idA,
     * idA0 and idA1 at 2131492971, 2131493068 and 2131493181, so in each suffix the lowercase
     * series ends before the uppercase one begins.
     */
    public static final int idLowerZ 	= 2131492970;
    public static final int idLowerZ0 	= 2131493067;
    public static final int idLowerZ1 	= 2131493179;
    /**
     * dialog is the first field copied from R.layout instead of a literal; every field from here
     * to the end of the class takes its value from that generated class.
     */
    public static final int dialog = com.gartara.driver.R.layout.dialog;

    /**
     * The fields through view_boda_selectable_list_tile mostly reuse the R.layout entry name, and
     * the later block adds further names for many of the same entries, so search by the R.layout
     * target rather than the field name to find every place a layout is used.
     */
    public static final int activity_chat = com.gartara.driver.R.layout.activity_chat;
    public static final int bodaSlideButton = com.gartara.driver.R.layout.boda_slide_button;
    /**
     * countryPicker reads this same entry, R.layout.boda_phone_number_rounded, so the two fields
     * are always equal.
     */
    public static final int boda_phone_number_rounded = com.gartara.driver.R.layout.boda_phone_number_rounded;
    /**
     * item_radio_button further down reads this same entry.
     */
    public static final int cancelation_reason_item = com.gartara.driver.R.layout.cancelation_reason_item;
    /**
     * item_car_details reads this entry too; item_car_details_placeholder and
     * item_car_details_empty read entries of their own.
     */
    public static final int car_details_item = com.gartara.driver.R.layout.car_details_item;
    /**
     * layoutCheckableCard holds the same value, read from R.layout.check_box_card_item.
     */
    public static final int check_box_card_item = com.gartara.driver.R.layout.check_box_card_item;
    /**
     * layoutProfileHeader holds this same value.
     */
    public static final int custom_date_picker_view = com.gartara.driver.R.layout.custom_date_picker_view;
    public static final int dialog_request_permission = com.gartara.driver.R.layout.dialog_request_permission;
    public static final int fragmentUpdate = com.gartara.driver.R.layout.fragment_update;
    /**
     * detailCard reads this same entry.
     */
    public static final int fragment_cant_switch_ongoing_vehicle = com.gartara.driver.R.layout.fragment_cant_switch_ongoing_vehicle;
    /**
     * form reads this same entry.
     */
    public static final int fragment_car_details_form = com.gartara.driver.R.layout.fragment_car_details_form;
    public static final int fragment_choose_otp_source = com.gartara.driver.R.layout.fragment_choose_otp_source;
    /**
     * serviceItem and vehicleDetails also read
     * R.layout.fragment_confirming_switching_vehicle_bottom_sheet, giving three equal fields.
     */
    public static final int fragment_confirming_switching_vehicle_bottom_sheet = com.gartara.driver.R.layout.fragment_confirming_switching_vehicle_bottom_sheet;
    /**
     * earnings reads this same entry.
     */
    public static final int fragment_earning_details_info = com.gartara.driver.R.layout.fragment_earning_details_info;
    public static final int fragment_earning_info_break_down_disclaimer_bottom_sheet = com.gartara.driver.R.layout.fragment_earning_info_break_down_disclaimer_bottom_sheet;
    /**
     * layoutRideSheet reads this same entry.
     */
    public static final int fragment_home = com.gartara.driver.R.layout.fragment_home;
    /**
     * layoutMainScreen and fragmentRideTracking also read R.layout.fragment_ride_ongoing.
     */
    public static final int fragment_ride_ongoing = com.gartara.driver.R.layout.fragment_ride_ongoing;
    /**
     * shimmerList and fragment_vehicle_selection also read R.layout.fragment_select_car_type,
     * three equal fields in all.
     */
    public static final int fragment_select_car_type = com.gartara.driver.R.layout.fragment_select_car_type;
    /**
     * sliderLayout reads this same entry.
     */
    public static final int fragment_sos_failed = com.gartara.driver.R.layout.fragment_sos_failed;
    /**
     * rippleSlider and fragmentSosStatus also read R.layout.fragment_sos_received, while
     * ripple_slider reads R.layout.fragment_sos_request, so rippleSlider and ripple_slider hold
     * different values.
     */
    public static final int fragment_sos_received = com.gartara.driver.R.layout.fragment_sos_received;
    public static final int fragment_sos_request = com.gartara.driver.R.layout.fragment_sos_request;
    public static final int fragment_update = com.gartara.driver.R.layout.fragment_update;
    /**
     * loadingList and fragmentVehicles also read R.layout.fragment_vehicles_list.
     */
    public static final int fragment_vehicles_list = com.gartara.driver.R.layout.fragment_vehicles_list;
    /**
     * web_view reads this same entry.
     */
    public static final int fragment_webview = com.gartara.driver.R.layout.fragment_webview;
    public static final int green_total_earning_amount = com.gartara.driver.R.layout.green_total_earning_amount;
    /**
     * itemAuthOtpSource and item_auth_otp_source read one entry and are equal; authOtp below reads
     * fragment_choose_otp_source instead, a different layout.
     */
    public static final int itemAuthOtpSource = com.gartara.driver.R.layout.item_auth_otp_source;
    public static final int item_auth_otp_source = com.gartara.driver.R.layout.item_auth_otp_source;
    /**
     * layoutSettingsItem reads this same entry.
     */
    public static final int item_boda_send_drop_off_key_value_item = com.gartara.driver.R.layout.item_boda_send_drop_off_key_value_item;
    public static final int item_sos_btn = com.gartara.driver.R.layout.item_sos_btn;
    /**
     * itemVehicle reads this same entry.
     */
    public static final int item_vehicles_list_item = com.gartara.driver.R.layout.item_vehicles_list_item;
    /**
     * recyclerButton and rideCancelationReasons also read this entry, three equal fields in all.
     */
    public static final int ride_cancelation_reasons_screen = com.gartara.driver.R.layout.ride_cancelation_reasons_screen;
    public static final int send_location_card_item = com.gartara.driver.R.layout.send_location_card_item;
    public static final int swipeButton = com.gartara.driver.R.layout.swipe_button;
    public static final int view_boda_order_collapsible = com.gartara.driver.R.layout.view_boda_order_collapsible;
    public static final int view_boda_selectable_list_tile = com.gartara.driver.R.layout.view_boda_selectable_list_tile;
    public static final int authOtp = com.gartara.driver.R.layout.fragment_choose_otp_source;
    public static final int layoutCheckableCard = com.gartara.driver.R.layout.check_box_card_item;
    public static final int countryPicker = com.gartara.driver.R.layout.boda_phone_number_rounded;
    public static final int detailCard = com.gartara.driver.R.layout.fragment_cant_switch_ongoing_vehicle;
    public static final int earnings = com.gartara.driver.R.layout.fragment_earning_details_info;
    public static final int form = com.gartara.driver.R.layout.fragment_car_details_form;
    public static final int loadingList = com.gartara.driver.R.layout.fragment_vehicles_list;
    public static final int layoutMainScreen = com.gartara.driver.R.layout.fragment_ride_ongoing;
    public static final int layoutProfileHeader = com.gartara.driver.R.layout.custom_date_picker_view;
    public static final int recyclerButton = com.gartara.driver.R.layout.ride_cancelation_reasons_screen;
    public static final int layoutRideSheet = com.gartara.driver.R.layout.fragment_home;
    public static final int serviceItem = com.gartara.driver.R.layout.fragment_confirming_switching_vehicle_bottom_sheet;
    public static final int layoutSettingsItem = com.gartara.driver.R.layout.item_boda_send_drop_off_key_value_item;
    public static final int shimmerList = com.gartara.driver.R.layout.fragment_select_car_type;
    public static final int sliderLayout = com.gartara.driver.R.layout.fragment_sos_failed;
    public static final int checkVersion = com.gartara.driver.R.layout.fragment_update;
    public static final int web_view = com.gartara.driver.R.layout.fragment_webview;
    public static final int rippleSlider = com.gartara.driver.R.layout.fragment_sos_received;
    /**
     * chatMessageItem and item_messaging_current share R.layout.item_messaging_current;
     * item_messaging_other has no second name.
     */
    public static final int chatMessageItem = com.gartara.driver.R.layout.item_messaging_current;
    /**
     * otpInput and custom_sb_pin read the same entry and are equal.
     */
    public static final int otpInput = com.gartara.driver.R.layout.custom_sb_pin;
    /**
     * textCard, fragment_send_confirm_uncompleted_trip and dropOffDialogLayout all read
     * R.layout.fragment_send_confirm_uncompleted_trip and so are equal.
     */
    public static final int textCard = com.gartara.driver.R.layout.fragment_send_confirm_uncompleted_trip;
    public static final int app_toolbar = com.gartara.driver.R.layout.gartara_toolbar;
    public static final int custom_sb_pin = com.gartara.driver.R.layout.custom_sb_pin;
    public static final int dialog_request_location = com.gartara.driver.R.layout.dialog_request_location;
    public static final int fragment_change_location_state = com.gartara.driver.R.layout.fragment_change_location_state;
    public static final int fragment_check_status = com.gartara.driver.R.layout.fragment_check_status;
    public static final int fragment_send_confirm_uncompleted_trip = com.gartara.driver.R.layout.fragment_send_confirm_uncompleted_trip;
    public static final int fragment_send_drop_offs_list = com.gartara.driver.R.layout.fragment_send_drop_offs_list;
    public static final int fragment_toolbar = com.gartara.driver.R.layout.fragment_toolbar;
    public static final int item_messaging_current = com.gartara.driver.R.layout.item_messaging_current;
    public static final int item_messaging_other = com.gartara.driver.R.layout.item_messaging_other;
    /**
     * rideEditableCancelationReasons reads this same entry.
     */
    public static final int ride_editable_cancelation_reasons_screen = com.gartara.driver.R.layout.ride_editable_cancelation_reasons_screen;
    public static final int rideOriginDestinationLayout = com.gartara.driver.R.layout.view_ride_origin_destination;
    public static final int fullErrorItem = com.gartara.driver.R.layout.item_info;
    public static final int detailedErrorItem = com.gartara.driver.R.layout.item_action;
    /**
     * itemEmptyList near the end of the class reads R.layout.item_empty as well.
     */
    public static final int emptyItem = com.gartara.driver.R.layout.item_empty;
    public static final int headerItem = com.gartara.driver.R.layout.item_header;
    public static final int itemPlaceholder = com.gartara.driver.R.layout.shimmer_dandelion;
    public static final int headerPlaceholder = com.gartara.driver.R.layout.shimmer_header;
    public static final int footerItem = com.gartara.driver.R.layout.item_footer;
    public static final int itemLayout = com.gartara.driver.R.layout.item_news;
    public static final int placeholderLayout = com.gartara.driver.R.layout.item_news_placeholder;
    public static final int emptyLayout = com.gartara.driver.R.layout.item_news_empty;
    public static final int contactSupportItem = com.gartara.driver.R.layout.contact_support_item;
    public static final int fragment_help = com.gartara.driver.R.layout.fragment_help;
    public static final int fragment_blocked_user = com.gartara.driver.R.layout.fragment_blocked_user;
    public static final int fragment_gps_permission = com.gartara.driver.R.layout.fragment_gps_permission;
    public static final int fragment_not_supported_country = com.gartara.driver.R.layout.fragment_not_supported_country;
    /**
     * Same value as shimmerList and fragment_select_car_type.
     */
    public static final int fragment_vehicle_selection = com.gartara.driver.R.layout.fragment_select_car_type;
    public static final int item_car_details = com.gartara.driver.R.layout.car_details_item;
    public static final int item_car_details_placeholder = com.gartara.driver.R.layout.item_car_details_placeholder;
    public static final int item_car_details_empty = com.gartara.driver.R.layout.item_car_details_empty;
    public static final int fragmentSplash = com.gartara.driver.R.layout.fragment_splash;
    public static final int splashJailBroken = com.gartara.driver.R.layout.fragment_splash_jail_broken;
    public static final int rideCancelationReasons = com.gartara.driver.R.layout.ride_cancelation_reasons_screen;
    /**
     * Same value as the cancelation_reason_item field.
     */
    public static final int item_radio_button = com.gartara.driver.R.layout.cancelation_reason_item;
    public static final int rideEditableCancelationReasons = com.gartara.driver.R.layout.ride_editable_cancelation_reasons_screen;
    public static final int fragmentRideTracking = com.gartara.driver.R.layout.fragment_ride_ongoing;
    public static final int tripFareDetails = com.gartara.driver.R.layout.trip_fare_details;
    public static final int tripFareSuccess = com.gartara.driver.R.layout.trip_fare_success;
    public static final int tripFareMpesaPending = com.gartara.driver.R.layout.trip_fare_mpesa_pending;
    public static final int view_card_layout = com.gartara.driver.R.layout.view_card_layout;
    /**
     * Third field reading R.layout.fragment_sos_received, after fragment_sos_received and
     * rippleSlider.
     */
    public static final int fragmentSosStatus = com.gartara.driver.R.layout.fragment_sos_received;
    /**
     * ripple_slider is the second name for R.layout.fragment_sos_request, alongside
     * fragment_sos_request; its value differs from rippleSlider.
     */
    public static final int ripple_slider = com.gartara.driver.R.layout.fragment_sos_request;
    public static final int fragment_wallet_pin = com.gartara.driver.R.layout.fragment_wallet_pin;
    public static final int dialogDorraLioBottom = com.gartara.driver.R.layout.dialog_dorra_lio_bottom;
    public static final int dialog_forgot_pin = com.gartara.driver.R.layout.dialog_forgot_pin;
    public static final int fragmentPartnerList = com.gartara.driver.R.layout.fragment_partner_list;
    public static final int fragmentWithdrawAmount = com.gartara.driver.R.layout.fragment_withdraw_amount;
    public static final int partnerEmptyGeo = com.gartara.driver.R.layout.partner_empty_geo;
    public static final int partnerEmptyText = com.gartara.driver.R.layout.partner_empty_text;
    public static final int partnerItem = com.gartara.driver.R.layout.partner_item;
    public static final int partnerItemPlaceholder = com.gartara.driver.R.layout.partner_item_placeholder;
    public static final int swipeSwitchLayout = com.gartara.driver.R.layout.view_swipe_switch;
    public static final int vehicleTypeLayout = com.gartara.driver.R.layout.view_vehicle_type;
    public static final int fragmentNewsDetail = com.gartara.driver.R.layout.fragment_news_detail;
    public static final int fragment_set_service_type = com.gartara.driver.R.layout.fragment_set_service_type;
    /**
     * Third name for R.layout.fragment_vehicles_list, after fragment_vehicles_list and
     * loadingList.
     */
    public static final int fragmentVehicles = com.gartara.driver.R.layout.fragment_vehicles_list;
    /**
     * Same value as item_vehicles_list_item.
     */
    public static final int itemVehicle = com.gartara.driver.R.layout.item_vehicles_list_item;
    public static final int sendOriginDestinationLayout = com.gartara.driver.R.layout.view_send_origin_destination;
    public static final int fragmentSendOrder = com.gartara.driver.R.layout.fragment_send_request;
    /**
     * vehicleDetails here holds a layout value, while StringIds.vehicleDetails holds one from
     * R.string; statically importing both by simple name makes that name ambiguous.
     */
    public static final int vehicleDetails = com.gartara.driver.R.layout.fragment_confirming_switching_vehicle_bottom_sheet;
    public static final int fragmentWallet = com.gartara.driver.R.layout.fragment_wallet;
    public static final int fragment_loan = com.gartara.driver.R.layout.fragment_loan;
    public static final int dorraLioView = com.gartara.driver.R.layout.dorra_lio_view;
    public static final int activity_withdraw = com.gartara.driver.R.layout.activity_withdraw;
    public static final int withdrawOptionItem = com.gartara.driver.R.layout.withdraw_option_item;
    public static final int O = com.gartara.driver.R.layout.fragment_message_detail;
    public static final int foodOriginDestinationLayout = com.gartara.driver.R.layout.view_food_origin_destination;
    public static final int fragmentOrderDetails = com.gartara.driver.R.layout.fragment_order_details;
    public static final int fragment_communications = com.gartara.driver.R.layout.fragment_communications;
    public static final int fragment_food_received = com.gartara.driver.R.layout.fragment_food_received;
    public static final int item_message = com.gartara.driver.R.layout.item_message;
    public static final int item_message_placeholder = com.gartara.driver.R.layout.item_message_placeholder;
    public static final int mealView = com.gartara.driver.R.layout.view_meal;
    public static final int view_meal_details = com.gartara.driver.R.layout.view_meal_details;
    public static final int view_messages_empty = com.gartara.driver.R.layout.view_messages_empty;
    public static final int fragment_performance = com.gartara.driver.R.layout.fragment_performance;
    public static final int trophyView = com.gartara.driver.R.layout.view_trophy;
    public static final int progressCard = com.gartara.driver.R.layout.view_progress_card;
    public static final int fragment_orders_history = com.gartara.driver.R.layout.fragment_orders_history;
    public static final int fragment_order_info_card = com.gartara.driver.R.layout.fragment_order_info_card;
    public static final int viewSendDetails = com.gartara.driver.R.layout.view_send_details;
    public static final int view_currency = com.gartara.driver.R.layout.view_currency;
    public static final int view_earnings = com.gartara.driver.R.layout.view_earnings;
    public static final int view_food_order = com.gartara.driver.R.layout.view_food_order;
    public static final int fragment_ride_cancel = com.gartara.driver.R.layout.fragment_ride_cancel;
    public static final int dropOffDialogLayout = com.gartara.driver.R.layout.fragment_send_confirm_uncompleted_trip;
    /**
     * fragmentConfirmDialog is the only field reading R.layout.loading_action.
     */
    public static final int fragmentConfirmDialog = com.gartara.driver.R.layout.loading_action;
    public static final int fragmentSecretEnvironments = com.gartara.driver.R.layout.fragment_secret_environments;
    public static final int itemEnvironment = com.gartara.driver.R.layout.item_environment;
    public static final int itemEnvironmentPlaceholder = com.gartara.driver.R.layout.item_environment_placeholder;
    public static final int itemEmptyList = com.gartara.driver.R.layout.item_empty;
    public static final int dialog_invalid_vehicle_type = com.gartara.driver.R.layout.dialog_invalid_vehicle_type;
}
