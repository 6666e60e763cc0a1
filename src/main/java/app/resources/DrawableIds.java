/*
 * Holds drawable resource ids as mutable static ints: six blocks of fixed literal values named
 * with upper or lower letters plus an optional digit suffix, then a long run of fields copied from
 * R.drawable when the class initializes. By value, the literal blocks interleave rather than
 * follow declaration order: lower letters, upper letters, lower 0, upper 0, lower 1, upper 1. Each
 * range lies wholly above the one before, so no literal repeats. None of the fields is final, so
 * each can be reassigned at runtime and none is a compile-time constant usable as a switch case
 * label.
 */
package app.resources;

import com.dorrafen.driver.R;

// Compiled resource ids.
public abstract class DrawableIds {

    /**
     * The upper-letter block runs from 2131231069 at drawableUpperA to 2131231181 at
     * drawableUpperZ, ascending in declaration order. It sits just above the lower-letter block,
     * which ends at 2131231042.
     */
    public static int drawableUpperA = 2131231069;
    public static int drawableUpperB = 2131231070;
    public static int drawableUpperC = 2131231071;
    public static int drawableUpperD = 2131231072;
    public static int drawableUpperE = 2131231093;
    public static int drawableUpperF = 2131231098;
    public static int drawableUpperG = 2131231112;
    public static int drawableUpperH = 2131231113;
    public static int drawableUpperI = 2131231117;
    public static int drawableUpperJ = 2131231122;
    public static int drawableUpperK = 2131231123;

    /**
     * The blank line only splits the listing; values keep ascending from drawableUpperK at
     * 2131231123 to drawableUpperL at 2131231124.
     */
    public static int drawableUpperL = 2131231124;
    public static int drawableUpperM = 2131231125;
    public static int drawableUpperN = 2131231129;
    public static int drawableUpperO = 2131231130;
    public static int drawableUpperP = 2131231144;
    public static int drawableUpperQ = 2131231146;
    public static int drawableUpperR = 2131231151;
    public static int drawableUpperS = 2131231152;
    public static int drawableUpperT = 2131231153;
    public static int drawableUpperU = 2131231155;
    public static int drawableUpperV = 2131231156;
    public static int drawableUpperW = 2131231160;
    public static int drawableUpperX = 2131231167;
    public static int drawableUpperY = 2131231169;
    public static int drawableUpperZ = 2131231181;

    /**
     * The upper 0 block runs from 2131231325 to 2131231447. The lower 0 block, declared further
     * down, fills the values between this block and the upper-letter block (2131231183 to
     * 2131231312), so the declaration order of blocks does not match their value order.
     */
    public static int drawableUpperA0 = 2131231325;
    public static int drawableUpperB0 = 2131231327;
    public static int drawableUpperC0 = 2131231333;
    public static int drawableUpperD0 = 2131231334;
    public static int drawableUpperE0 = 2131231335;
    public static int drawableUpperF0 = 2131231338;
    public static int drawableUpperG0 = 2131231339;
    public static int drawableUpperH0 = 2131231340;
    public static int drawableUpperI0 = 2131231341;
    public static int drawableUpperJ0 = 2131231344;
    public static int drawableUpperK0 = 2131231346;
    public static int drawableUpperL0 = 2131231353;
    public static int drawableUpperM0 = 2131231365;
    public static int drawableUpperN0 = 2131231366;
    public static int drawableUpperO0 = 2131231367;
    public static int drawableUpperP0 = 2131231368;
    public static int drawableUpperQ0 = 2131231378;
    public static int drawableUpperR0 = 2131231389;
    public static int drawableUpperS0 = 2131231394;
    public static int drawableUpperT0 = 2131231397;
    public static int drawableUpperU0 = 2131231402;
    public static int drawableUpperV0 = 2131231412;
    public static int drawableUpperW0 = 2131231416;
    public static int drawableUpperX0 = 2131231417;
    public static int drawableUpperY0 = 2131231445;
    public static int drawableUpperZ0 = 2131231447;

    /**
     * The upper 1 block runs from 2131231635 to 2131231854 in this group, starting one gap above
     * drawableLowerZ1 at 2131231633.
     */
    public static int drawableUpperA1 = 2131231635;
    public static int drawableUpperB1 = 2131231636;
    public static int drawableUpperC1 = 2131231642;
    public static int drawableUpperD1 = 2131231648;
    public static int drawableUpperE1 = 2131231649;
    public static int drawableUpperF1 = 2131231651;
    public static int drawableUpperG1 = 2131231680;
    public static int drawableUpperH1 = 2131231681;
    public static int drawableUpperI1 = 2131231684;
    public static int drawableUpperJ1 = 2131231785;
    public static int drawableUpperK1 = 2131231841;
    public static int drawableUpperL1 = 2131231854;

    /**
     * drawableUpperM1 at 2131231872 is the largest literal in the class and closes the upper 1
     * block on its own after a blank line.
     */
    public static int drawableUpperM1 = 2131231872;


    /**
     * drawableLowerA at 2131230846 is the smallest literal in the class. The lower-letter block
     * ends at 2131231042 and lies wholly below every upper-named literal.
     */
    public static int drawableLowerA = 2131230846;
    public static int drawableLowerB = 2131230863;
    public static int drawableLowerC = 2131230864;
    public static int drawableLowerD = 2131230880;
    public static int drawableLowerE = 2131230881;
    public static int drawableLowerF = 2131230887;

    /**
     * The listing continues the same ascending run; drawableLowerF at 2131230887 leads into
     * drawableLowerG at 2131230915.
     */
    public static int drawableLowerG = 2131230915;
    public static int drawableLowerH = 2131230917;
    public static int drawableLowerI = 2131230926;
    public static int drawableLowerJ = 2131230928;
    public static int drawableLowerK = 2131230930;
    public static int drawableLowerL = 2131230931;
    public static int drawableLowerM = 2131230954;
    public static int drawableLowerN = 2131230979;
    public static int drawableLowerO = 2131230982;

    /**
     * Still the same run: drawableLowerO at 2131230982 is followed by drawableLowerP at
     * 2131230983.
     */
    public static int drawableLowerP = 2131230983;
    public static int drawableLowerQ = 2131230999;
    public static int drawableLowerR = 2131231000;
    public static int drawableLowerS = 2131231016;
    public static int drawableLowerT = 2131231025;
    public static int drawableLowerU = 2131231026;
    public static int drawableLowerV = 2131231035;
    public static int drawableLowerW = 2131231038;
    public static int drawableLowerX = 2131231039;
    public static int drawableLowerY = 2131231041;
    public static int drawableLowerZ = 2131231042;

    /**
     * The lower 0 block runs from 2131231183 to 2131231312, between drawableUpperZ at 2131231181
     * and drawableUpperA0 at 2131231325, so it shares no value with either upper block.
     */
    public static int drawableLowerA0 = 2131231183;
    public static int drawableLowerB0 = 2131231186;
    public static int drawableLowerC0 = 2131231187;
    public static int drawableLowerD0 = 2131231196;
    public static int drawableLowerE0 = 2131231198;
    public static int drawableLowerF0 = 2131231202;
    public static int drawableLowerG0 = 2131231208;
    public static int drawableLowerH0 = 2131231214;
    public static int drawableLowerI0 = 2131231220;
    public static int drawableLowerJ0 = 2131231222;
    public static int drawableLowerK0 = 2131231224;
    public static int drawableLowerL0 = 2131231225;
    public static int drawableLowerM0 = 2131231226;

    /**
     * The split after drawableLowerM0 at 2131231226 keeps the ascending order, resuming at
     * 2131231230.
     */
    public static int drawableLowerN0 = 2131231230;
    public static int drawableLowerO0 = 2131231232;
    public static int drawableLowerP0 = 2131231239;
    public static int drawableLowerQ0 = 2131231250;
    public static int drawableLowerR0 = 2131231253;
    public static int drawableLowerS0 = 2131231255;
    public static int drawableLowerT0 = 2131231270;
    public static int drawableLowerU0 = 2131231280;
    public static int drawableLowerV0 = 2131231287;
    public static int drawableLowerW0 = 2131231289;
    public static int drawableLowerX0 = 2131231294;
    public static int drawableLowerY0 = 2131231295;
    public static int drawableLowerZ0 = 2131231312;

    /**
     * The lower 1 block runs from 2131231523 to 2131231633, above drawableUpperZ0 at 2131231447
     * and below drawableUpperA1 at 2131231635.
     */
    public static int drawableLowerA1 = 2131231523;
    public static int drawableLowerB1 = 2131231538;
    public static int drawableLowerC1 = 2131231539;
    public static int drawableLowerD1 = 2131231540;
    public static int drawableLowerE1 = 2131231542;
    public static int drawableLowerF1 = 2131231543;
    public static int drawableLowerG1 = 2131231545;
    public static int drawableLowerH1 = 2131231547;
    public static int drawableLowerI1 = 2131231548;
    public static int drawableLowerJ1 = 2131231563;
    public static int drawableLowerK1 = 2131231570;
    public static int drawableLowerL1 = 2131231572;

    /**
     * Same block; the values rise from drawableLowerL1 at 2131231572 to drawableLowerM1 at
     * 2131231573.
     */
    public static int drawableLowerM1 = 2131231573;
    public static int drawableLowerN1 = 2131231575;
    public static int drawableLowerO1 = 2131231576;
    public static int drawableLowerP1 = 2131231585;
    public static int drawableLowerQ1 = 2131231586;
    public static int drawableLowerR1 = 2131231590;
    public static int drawableLowerS1 = 2131231591;
    public static int drawableLowerT1 = 2131231592;
    public static int drawableLowerU1 = 2131231599;
    public static int drawableLowerV1 = 2131231600;
    public static int drawableLowerW1 = 2131231610;

    /**
     * drawableLowerX1 through drawableLowerZ1 take three consecutive values, 2131231631 to
     * 2131231633, and end the literal fields.
     */
    public static int drawableLowerX1 = 2131231631;
    public static int drawableLowerY1 = 2131231632;
    public static int drawableLowerZ1 = 2131231633;
    /**
     * From here each field copies its R.drawable entry once, at class initialization. Nothing in
     * this class ties any literal above to any of these fields, so a literal is never kept in step
     * with R.
     */
    public static int iconPasswordHidden = R.drawable.icon_password_hidden;
    public static int iconPasswordShown = R.drawable.icon_password_shown;
    public static int otpBoxDefault = R.drawable.otp_box_default;
    public static int otpBoxError = R.drawable.otp_box_error;
    public static int otpBoxSuccess = R.drawable.otp_box_success;
    public static int passwordHidden = R.drawable.password_hidden;
    public static int passwordVisible = R.drawable.password_visible;
    public static int requirementMetBackground = R.drawable.requirement_met_background;
    public static int requirementMetIcon = R.drawable.requirement_met_icon;
    public static int requirementUnmetBackground = R.drawable.requirement_unmet_background;
    public static int requirementUnmetIcon = R.drawable.requirement_unmet_icon;
    /**
     * EXPIRED, VALID and WARNING look like constants but are plain mutable ints holding drawable
     * ids; comparing a value against them compares ints, not enum members.
     */
    public static int EXPIRED = R.drawable.expired;
    public static int VALID = R.drawable.valid;
    public static int WARNING = R.drawable.warning;
    public static int accountIcon = R.drawable.account_icon;
    public static int airportDropIcon = R.drawable.airport_drop_icon;
    public static int airportPickupIcon = R.drawable.airport_pickup_icon;
    /**
     * amex reads R.drawable.amex while icAmex reads R.drawable.ic_amex, so the two hold different
     * ids. The same holds for diners, discover, jcb, mastercard, unionpay and visa against their
     * ic-prefixed fields, so swapping one for its partner changes the id returned.
     */
    public static int amex = R.drawable.amex;
    /**
     * back, backArrow, backIcon, ic_back, locationBackArrow and toolbarNavigationIcon each read a
     * differently named entry and so hold distinct ids.
     */
    public static int back = R.drawable.back;
    public static int backArrow = R.drawable.back_arrow;
    public static int backIcon = R.drawable.back_icon;
    public static int bg_selected = R.drawable.bg_selected;
    public static int bg_unselected = R.drawable.bg_unselected;
    public static int bigExecutive = R.drawable.big_executive;
    /**
     * cardIcon and cashIcon read card_icon and cash_icon, which are separate entries from ic_card
     * and ic_cash behind icCard and icCash.
     */
    public static int cardIcon = R.drawable.card_icon;
    public static int cashIcon = R.drawable.cash_icon;
    public static int changedEntryBackground = R.drawable.changed_entry_background;
    public static int closeIcon = R.drawable.close_icon;
    public static int convenienceIcon = R.drawable.convenience_icon;
    public static int default_profile_image = R.drawable.default_profile_image;
    public static int diners = R.drawable.diners;
    public static int discover = R.drawable.discover;
    public static int distanceIcon = R.drawable.distance_icon;
    public static int documentHistoryIcon = R.drawable.document_history_icon;
    public static int documentIcon = R.drawable.document_icon;
    public static int documentPlaceholder = R.drawable.document_placeholder;
    public static int driversReportIcon = R.drawable.drivers_report_icon;
    public static int edit_error_registration_rect = R.drawable.edit_error_registration_rect;
    public static int edit_fill_registration_rect = R.drawable.edit_fill_registration_rect;
    /**
     * eightSeater, fourSeater and sixSeater each read their own entry, and the executive and
     * luxury seat variants read further separate entries.
     */
    public static int eightSeater = R.drawable.eight_seater;
    public static int errorBackground = R.drawable.error_background;
    public static int executive = R.drawable.executive;
    public static int executiveEightSeater = R.drawable.executive_eight_seater;
    public static int executiveFourSeater = R.drawable.executive_four_seater;
    public static int executiveSixSeater = R.drawable.executive_six_seater;
    public static int fourSeater = R.drawable.four_seater;
    public static int highRating = R.drawable.high_rating;
    /**
     * These field names give the R name in camel case, for example icAccount for ic_account, while
     * from ic_about on the names repeat the R name verbatim; both styles read R the same way.
     */
    public static int icAccount = R.drawable.ic_account;
    public static int icAmex = R.drawable.ic_amex;
    public static int icCard = R.drawable.ic_card;
    public static int icCash = R.drawable.ic_cash;
    public static int icDestinationAirport = R.drawable.ic_destination_airport;
    public static int icDiners = R.drawable.ic_diners;
    public static int icDiscover = R.drawable.ic_discover;
    public static int icDistance = R.drawable.ic_distance;
    public static int icEarning = R.drawable.ic_earning;
    public static int icFare = R.drawable.ic_fare;
    public static int icJcb = R.drawable.ic_jcb;
    public static int icMastercard = R.drawable.ic_mastercard;
    /**
     * The three icPaymentMode fields read three separate entries, ending First, Second and Third.
     */
    public static int icPaymentModeFirst = R.drawable.ic_payment_mode_first;
    public static int icPaymentModeSecond = R.drawable.ic_payment_mode_second;
    public static int icPaymentModeThird = R.drawable.ic_payment_mode_third;
    public static int icPool = R.drawable.ic_pool;
    /**
     * icProfilePlaceholder, placeholderProfile, profile_placeholder, default_profile_image,
     * placeholder, placeholder_icon and imagePlaceholder each read a differently named R entry, so
     * each holds its own id.
     */
    public static int icProfilePlaceholder = R.drawable.ic_profile_placeholder;
    public static int icSourceAirport = R.drawable.ic_source_airport;
    public static int icUnionpay = R.drawable.ic_unionpay;
    public static int icVisa = R.drawable.ic_visa;
    public static int ic_about = R.drawable.ic_about;
    public static int ic_back = R.drawable.ic_back;
    public static int ic_contact = R.drawable.ic_contact;
    public static int ic_delete = R.drawable.ic_delete;
    public static int ic_document_status = R.drawable.ic_document_status;
    public static int ic_documents = R.drawable.ic_documents;
    public static int ic_map_marker = R.drawable.ic_map_marker;
    public static int ic_not_travelled = R.drawable.ic_not_travelled;
    /**
     * ic_notice_read and ic_notice_unread are separate entries from noticeUnreadBackground and
     * noticeViewedBackground.
     */
    public static int ic_notice_read = R.drawable.ic_notice_read;
    public static int ic_notice_unread = R.drawable.ic_notice_unread;
    public static int ic_notification = R.drawable.ic_notification;
    public static int ic_payment_info = R.drawable.ic_payment_info;
    public static int ic_personal_info = R.drawable.ic_personal_info;
    public static int ic_profile = R.drawable.ic_profile;
    public static int ic_settings = R.drawable.ic_settings;
    public static int ic_travelled = R.drawable.ic_travelled;
    public static int ic_vehicle_info = R.drawable.ic_vehicle_info;
    public static int ic_wallet = R.drawable.ic_wallet;
    public static int imagePlaceholder = R.drawable.image_placeholder;
    public static int info_icon = R.drawable.info_icon;
    /**
     * info_icon and info_icon_green read two distinct entries.
     */
    public static int info_icon_green = R.drawable.info_icon_green;
    public static int inputBackground = R.drawable.input_background;
    public static int invoice_image_placeholder = R.drawable.invoice_image_placeholder;
    public static int jcb = R.drawable.jcb;
    /**
     * jobCardBackground, jobCardDisabledBackground and jobCardSelectedBackground are three
     * separate entries.
     */
    public static int jobCardBackground = R.drawable.job_card_background;
    public static int jobCardDisabledBackground = R.drawable.job_card_disabled_background;
    public static int jobCardSelectedBackground = R.drawable.job_card_selected_background;
    public static int locationBackArrow = R.drawable.location_back_arrow;
    /**
     * lowRating and midRating each come as a First and a Rest entry, while highRating has a single
     * entry.
     */
    public static int lowRatingFirst = R.drawable.low_rating_first;
    public static int lowRatingRest = R.drawable.low_rating_rest;
    public static int luxury = R.drawable.luxury;
    public static int luxuryFourSeater = R.drawable.luxury_four_seater;
    public static int luxuryIcon = R.drawable.luxury_icon;
    public static int mailIcon = R.drawable.mail_icon;
    public static int mastercard = R.drawable.mastercard;
    public static int menu = R.drawable.menu;
    public static int midRatingFirst = R.drawable.mid_rating_first;
    public static int midRatingRest = R.drawable.mid_rating_rest;
    public static int mobileIcon = R.drawable.mobile_icon;
    public static int noStopsIcon = R.drawable.no_stops_icon;
    public static int nonLuxuryIcon = R.drawable.non_luxury_icon;
    public static int noticeUnreadBackground = R.drawable.notice_unread_background;
    public static int noticeViewedBackground = R.drawable.notice_viewed_background;
    public static int notificationIcon = R.drawable.notification_icon;
    public static int placeholder = R.drawable.placeholder;
    public static int placeholderProfile = R.drawable.placeholder_profile;
    public static int placeholder_icon = R.drawable.placeholder_icon;
    public static int preBookedIcon = R.drawable.pre_booked_icon;
    public static int profile_placeholder = R.drawable.profile_placeholder;
    /**
     * progressDays, progressMinutes, progressDrawable, progressHalfDrawable and
     * progressQuarterDrawable each read their own entry; progressLoader, also from R.drawable, is
     * declared in IntegerIds instead.
     */
    public static int progressDays = R.drawable.progress_days;
    public static int progressDrawable = R.drawable.progress_drawable;
    public static int progressHalfDrawable = R.drawable.progress_half_drawable;
    public static int progressMinutes = R.drawable.progress_minutes;
    public static int progressQuarterDrawable = R.drawable.progress_quarter_drawable;
    public static int requestApprovalIcon = R.drawable.request_approval_icon;
    public static int routePlaceholder = R.drawable.route_placeholder;
    /**
     * selectIconChecked and selectIconUnchecked form one pair, selectedTabBackground and
     * unselectedTabBackground another, separate from bg_selected and bg_unselected.
     */
    public static int selectIconChecked = R.drawable.select_icon_checked;
    public static int selectIconUnchecked = R.drawable.select_icon_unchecked;
    public static int selectedTabBackground = R.drawable.selected_tab_background;
    public static int settingIcon = R.drawable.setting_icon;
    public static int sixSeater = R.drawable.six_seater;
    /**
     * timerBackground and timerBackgroundUrgent read two separate entries.
     */
    public static int timerBackground = R.drawable.timer_background;
    public static int timerBackgroundUrgent = R.drawable.timer_background_urgent;
    public static int toolbarNavigationIcon = R.drawable.toolbar_navigation_icon;
    public static int unionpay = R.drawable.unionpay;
    public static int unselectedTabBackground = R.drawable.unselected_tab_background;
    public static int uploadPlaceholder = R.drawable.upload_placeholder;
    public static int visa = R.drawable.visa;
}
