/*
 * Holds int constants in two groups: fields given decimal literals, and fields copied from the
 * app's generated R.id class. No field reads another field of this class, so declaration order has
 * no effect on any value, and the class keeps no state beyond these constants.
 */
package app.di6;

/**
 * Resource identifiers used by this module.
 */
public final class ResourceIds {

    /**
     * A static final int with a literal initializer is a compile-time constant, and javac copies
     * its value into every class that reads it. A changed number here reaches those classes only
     * once they are recompiled too.
     */
    public static final int ID_7F08017D = 2131296637;

    /**
     * The hex-looking suffix in each name is just part of the identifier; the value comes solely
     * from the decimal literal, so match IDs by the literal.
     */
    public static final int ID_7F080650 = 2131297872;

    /**
     * Because they are constant expressions, these literal fields can be used as switch case
     * labels and as annotation values.
     */
    public static final int ID_7F080187 = 2131296647;

    public static final int ID_7F080651 = 2131297873;

    public static final int ID_7F0801B7 = 2131296695;

    public static final int ID_7F080653 = 2131297875;

    public static final int ID_7F080236 = 2131296822;

    public static final int ID_7F080654 = 2131297876;

    public static final int ID_7F08025F = 2131296863;

    public static final int ID_7F08065D = 2131297885;

    public static final int ID_7F080261 = 2131296865;

    public static final int ID_7F08065E = 2131297886;

    public static final int ID_7F080262 = 2131296866;

    public static final int ID_7F080665 = 2131297893;

    public static final int ID_7F08026E = 2131296878;

    public static final int ID_7F08066C = 2131297900;

    public static final int ID_7F080272 = 2131296882;

    public static final int ID_7F08066D = 2131297901;

    public static final int ID_7F080295 = 2131296917;

    public static final int ID_7F080670 = 2131297904;

    public static final int ID_7F0802A8 = 2131296936;

    public static final int ID_7F080678 = 2131297912;

    public static final int ID_7F0802CF = 2131296975;

    public static final int ID_7F080679 = 2131297913;

    public static final int ID_7F08033D = 2131297085;

    public static final int ID_7F08067A = 2131297914;

    public static final int ID_7F080343 = 2131297091;

    public static final int ID_7F08067B = 2131297915;

    public static final int ID_7F080344 = 2131297092;

    public static final int ID_7F08067D = 2131297917;

    public static final int ID_7F080345 = 2131297093;

    public static final int ID_7F08068B = 2131297931;

    public static final int ID_7F080347 = 2131297095;

    public static final int ID_7F08069B = 2131297947;

    public static final int ID_7F080349 = 2131297097;

    public static final int ID_7F08069C = 2131297948;

    public static final int ID_7F08034A = 2131297098;

    public static final int ID_7F08069D = 2131297949;

    public static final int ID_7F08034B = 2131297099;

    public static final int ID_7F08069E = 2131297950;

    public static final int ID_7F080367 = 2131297127;

    public static final int ID_7F0806A9 = 2131297961;

    public static final int ID_7F080377 = 2131297143;

    public static final int ID_7F0806AA = 2131297962;

    public static final int ID_7F08037D = 2131297149;

    public static final int ID_7F0806AB = 2131297963;

    public static final int ID_7F08038B = 2131297163;

    public static final int ID_7F0806AD = 2131297965;

    public static final int ID_7F0803A5 = 2131297189;

    public static final int ID_7F0806AE = 2131297966;

    public static final int ID_7F0803EE = 2131297262;

    public static final int ID_7F0806AF = 2131297967;

    public static final int ID_7F080098 = 2131296408;

    public static final int ID_7F08040A = 2131297290;

    public static final int ID_7F0806B0 = 2131297968;

    public static final int ID_7F0800DC = 2131296476;

    public static final int ID_7F08044D = 2131297357;

    public static final int ID_7F0806C1 = 2131297985;

    public static final int ID_7F0800E2 = 2131296482;

    public static final int ID_7F080466 = 2131297382;

    public static final int ID_7F0806C2 = 2131297986;

    public static final int ID_7F0800F8 = 2131296504;

    public static final int ID_7F080492 = 2131297426;

    public static final int ID_7F0806FA = 2131298042;

    public static final int ID_7F0800F9 = 2131296505;

    public static final int ID_7F0804C0 = 2131297472;

    public static final int ID_7F080712 = 2131298066;

    public static final int ID_7F080107 = 2131296519;

    public static final int ID_7F0804D1 = 2131297489;

    public static final int ID_7F080719 = 2131298073;

    public static final int ID_7F08010F = 2131296527;

    public static final int ID_7F0804D3 = 2131297491;

    /**
     * 2131298096 is the largest literal here and sits below Integer.MAX_VALUE, 2147483647. A
     * decimal int literal above that bound does not compile, so a bigger value would have to be
     * written in hex.
     */
    public static final int ID_7F080730 = 2131298096;

    public static final int ID_7F08012E = 2131296558;

    public static final int ID_7F0804D8 = 2131297496;

    public static final int ID_7F080142 = 2131296578;

    public static final int ID_7F0804E8 = 2131297512;

    public static final int ID_7F080145 = 2131296581;

    public static final int ID_7F080524 = 2131297572;

    public static final int ID_7F080147 = 2131296583;

    public static final int ID_7F08052A = 2131297578;

    public static final int ID_7F080148 = 2131296584;

    public static final int ID_7F080551 = 2131297617;

    public static final int ID_7F080149 = 2131296585;

    public static final int ID_7F080593 = 2131297683;

    public static final int ID_7F08014A = 2131296586;

    public static final int ID_7F0805CA = 2131297738;

    public static final int ID_7F08014B = 2131296587;

    public static final int ID_7F0805ED = 2131297773;

    public static final int ID_7F08014C = 2131296588;

    public static final int ID_7F0805FD = 2131297789;

    public static final int ID_7F08014E = 2131296590;

    public static final int ID_7F080605 = 2131297797;

    public static final int ID_7F08014F = 2131296591;

    public static final int ID_7F08060B = 2131297803;

    public static final int ID_7F080152 = 2131296594;

    public static final int ID_7F08060C = 2131297804;

    public static final int ID_7F080153 = 2131296595;

    public static final int ID_7F08060D = 2131297805;

    public static final int ID_7F080155 = 2131296597;

    public static final int ID_7F080622 = 2131297826;

    public static final int ID_7F080156 = 2131296598;

    public static final int ID_7F080644 = 2131297860;

    public static final int ID_7F080159 = 2131296601;

    public static final int ID_7F080645 = 2131297861;

    public static final int ID_7F08015F = 2131296607;

    public static final int ID_7F080646 = 2131297862;

    public static final int ID_7F080168 = 2131296616;

    public static final int ID_7F080647 = 2131297863;

    public static final int ID_7F080177 = 2131296631;

    public static final int ID_7F08064F = 2131297871;

    /**
     * Each field from here on takes whatever its R.id counterpart holds. If that R.id field is
     * itself a compile-time constant, the value is folded in when this class compiles; otherwise
     * it is read once when ResourceIds is initialized, and the field then cannot serve as a switch
     * case label.
     */
    public static final int actionButton = com.gartara.driver.R.id.actionButton;
    /**
     * actionButton and action_button, like the other camelCase and underscore pairs below, read
     * two separate R.id fields. Neither is defined through the other, so switching spellings reads
     * a different field.
     */
    public static final int action_button = com.gartara.driver.R.id.action_button;
    public static final int action_card = com.gartara.driver.R.id.action_card;
    public static final int action_icon = com.gartara.driver.R.id.action_icon;
    public static final int action_secondary_button = com.gartara.driver.R.id.action_secondary_button;
    public static final int amountEdit = com.gartara.driver.R.id.amountEdit;
    public static final int amountGrid = com.gartara.driver.R.id.amountGrid;
    public static final int amount_divider = com.gartara.driver.R.id.amount_divider;
    public static final int amount_error = com.gartara.driver.R.id.amount_error;
    public static final int amount_input = com.gartara.driver.R.id.amount_input;
    public static final int amount_label = com.gartara.driver.R.id.amount_label;
    public static final int amount_layout = com.gartara.driver.R.id.amount_layout;
    public static final int amount_text = com.gartara.driver.R.id.amount_text;
    public static final int backButton = com.gartara.driver.R.id.backButton;
    public static final int balanceCard = com.gartara.driver.R.id.balanceCard;
    public static final int balanceSubtitleText = com.gartara.driver.R.id.balanceSubtitleText;
    public static final int balanceTitleText = com.gartara.driver.R.id.balanceTitleText;
    public static final int balanceView = com.gartara.driver.R.id.balanceView;
    public static final int bottom_button = com.gartara.driver.R.id.bottom_button;
    public static final int buttonContainer = com.gartara.driver.R.id.buttonContainer;
    public static final int cancel_button = com.gartara.driver.R.id.cancel_button;
    public static final int closeButton = com.gartara.driver.R.id.closeButton;
    public static final int close_button = com.gartara.driver.R.id.close_button;
    public static final int confirmButton = com.gartara.driver.R.id.confirmButton;
    public static final int contentLayout = com.gartara.driver.R.id.contentLayout;
    public static final int content_layout = com.gartara.driver.R.id.content_layout;
    public static final int detail_card = com.gartara.driver.R.id.detail_card;
    public static final int detail_label = com.gartara.driver.R.id.detail_label;
    public static final int detail_value = com.gartara.driver.R.id.detail_value;
    public static final int details_card = com.gartara.driver.R.id.details_card;
    public static final int details_icon = com.gartara.driver.R.id.details_icon;
    public static final int details_subtitle = com.gartara.driver.R.id.details_subtitle;
    public static final int details_title = com.gartara.driver.R.id.details_title;
    public static final int dialog_title = com.gartara.driver.R.id.dialog_title;
    public static final int divider = com.gartara.driver.R.id.divider;
    public static final int empty_text = com.gartara.driver.R.id.empty_text;
    public static final int errorText = com.gartara.driver.R.id.errorText;
    public static final int extra_label = com.gartara.driver.R.id.extra_label;
    public static final int extra_value = com.gartara.driver.R.id.extra_value;
    public static final int header_button = com.gartara.driver.R.id.header_button;
    public static final int header_description = com.gartara.driver.R.id.header_description;
    public static final int header_divider = com.gartara.driver.R.id.header_divider;
    public static final int header_icon = com.gartara.driver.R.id.header_icon;
    public static final int header_image = com.gartara.driver.R.id.header_image;
    public static final int header_layout = com.gartara.driver.R.id.header_layout;
    public static final int header_subtitle = com.gartara.driver.R.id.header_subtitle;
    public static final int header_title = com.gartara.driver.R.id.header_title;
    public static final int hintText = com.gartara.driver.R.id.hintText;
    public static final int icon = com.gartara.driver.R.id.icon;
    public static final int iconImage = com.gartara.driver.R.id.iconImage;
    public static final int info_text = com.gartara.driver.R.id.info_text;
    public static final int keypadCard = com.gartara.driver.R.id.keypadCard;
    public static final int labelText = com.gartara.driver.R.id.labelText;
    public static final int label_text = com.gartara.driver.R.id.label_text;
    public static final int list_layout = com.gartara.driver.R.id.list_layout;
    public static final int list_recycler = com.gartara.driver.R.id.list_recycler;
    public static final int list_title = com.gartara.driver.R.id.list_title;
    public static final int messageText = com.gartara.driver.R.id.messageText;
    public static final int message_text = com.gartara.driver.R.id.message_text;
    public static final int negative_button = com.gartara.driver.R.id.negative_button;
    public static final int panel_action_button = com.gartara.driver.R.id.panel_action_button;
    public static final int panel_badge = com.gartara.driver.R.id.panel_badge;
    public static final int panel_close_icon = com.gartara.driver.R.id.panel_close_icon;
    public static final int panel_icon = com.gartara.driver.R.id.panel_icon;
    public static final int panel_subtitle = com.gartara.driver.R.id.panel_subtitle;
    public static final int panel_title = com.gartara.driver.R.id.panel_title;
    public static final int positive_button = com.gartara.driver.R.id.positive_button;
    public static final int primaryButton = com.gartara.driver.R.id.primaryButton;
    public static final int primary_button = com.gartara.driver.R.id.primary_button;
    public static final int progressBar = com.gartara.driver.R.id.progressBar;
    public static final int progress_bar = com.gartara.driver.R.id.progress_bar;
    public static final int recycler_view = com.gartara.driver.R.id.recycler_view;
    public static final int save_button = com.gartara.driver.R.id.save_button;
    public static final int savings_button = com.gartara.driver.R.id.savings_button;
    public static final int savings_card = com.gartara.driver.R.id.savings_card;
    public static final int savings_description = com.gartara.driver.R.id.savings_description;
    public static final int savings_details = com.gartara.driver.R.id.savings_details;
    public static final int savings_divider = com.gartara.driver.R.id.savings_divider;
    public static final int savings_image = com.gartara.driver.R.id.savings_image;
    public static final int savings_progress = com.gartara.driver.R.id.savings_progress;
    public static final int savings_text = com.gartara.driver.R.id.savings_text;
    public static final int secondaryButton = com.gartara.driver.R.id.secondaryButton;
    public static final int status_layout = com.gartara.driver.R.id.status_layout;
    public static final int status_negative_button = com.gartara.driver.R.id.status_negative_button;
    public static final int status_positive_button = com.gartara.driver.R.id.status_positive_button;
    public static final int status_text = com.gartara.driver.R.id.status_text;
    public static final int status_title = com.gartara.driver.R.id.status_title;
    public static final int status_value = com.gartara.driver.R.id.status_value;
    public static final int subtitleText = com.gartara.driver.R.id.subtitleText;
    public static final int subtitle_text = com.gartara.driver.R.id.subtitle_text;
    public static final int summary_amount = com.gartara.driver.R.id.summary_amount;
    public static final int summary_caption = com.gartara.driver.R.id.summary_caption;
    public static final int summary_label = com.gartara.driver.R.id.summary_label;
    public static final int summary_layout = com.gartara.driver.R.id.summary_layout;
    public static final int summary_subtitle = com.gartara.driver.R.id.summary_subtitle;
    public static final int summary_title = com.gartara.driver.R.id.summary_title;
    public static final int summary_value = com.gartara.driver.R.id.summary_value;
    /**
     * title, titleText and title_text are three separate R.id fields, not one value under three
     * names.
     */
    public static final int title = com.gartara.driver.R.id.title;
    public static final int titleText = com.gartara.driver.R.id.titleText;
    public static final int title_text = com.gartara.driver.R.id.title_text;
    public static final int toolbar = com.gartara.driver.R.id.toolbar;
    public static final int total_label = com.gartara.driver.R.id.total_label;
    public static final int total_value = com.gartara.driver.R.id.total_value;
    /**
     * Removing an id from R.id makes its matching line here fail to compile, so this list has to
     * follow the generated class.
     */
    public static final int valueText = com.gartara.driver.R.id.valueText;
}
