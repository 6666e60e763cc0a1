/*
 * Holds color resource ids as mutable static ints: two blocks of fixed literals, then fields
 * copied from R.color when the class initializes. Callers read them through the class name. None
 * of the fields is final, so any code may reassign one, every later reader then sees the new
 * value, and none can serve as a switch case label.
 */
package app.resources;

import com.dorrafen.driver.R;

// Compiled resource ids.
public abstract class ColorIds {

    /**
     * The upper-named literals run from 2131100610 to 2131100787 and ascend in declaration order;
     * the blank lines split the run without changing it.
     */
    public static int colorUpperA = 2131100610;
    public static int colorUpperB = 2131100612;
    public static int colorUpperC = 2131100614;
    public static int colorUpperD = 2131100616;
    public static int colorUpperE = 2131100618;
    public static int colorUpperF = 2131100620;
    public static int colorUpperG = 2131100633;

    public static int colorUpperH = 2131100662;
    public static int colorUpperI = 2131100667;
    public static int colorUpperJ = 2131100679;
    public static int colorUpperK = 2131100680;
    public static int colorUpperL = 2131100761;
    public static int colorUpperM = 2131100763;
    public static int colorUpperN = 2131100765;
    public static int colorUpperO = 2131100766;
    public static int colorUpperP = 2131100787;

    /**
     * The lower-named literals run from 2131099707 to 2131100609, all below the upper block.
     * colorLowerZ ends one below colorUpperA, so no value occurs twice across the two blocks.
     */
    public static int colorLowerA = 2131099707;
    public static int colorLowerB = 2131099724;
    public static int colorLowerC = 2131099725;
    public static int colorLowerD = 2131099737;
    public static int colorLowerE = 2131099747;
    public static int colorLowerF = 2131099749;

    public static int colorLowerG = 2131099778;
    public static int colorLowerH = 2131099785;
    public static int colorLowerI = 2131099786;
    public static int colorLowerJ = 2131099787;
    public static int colorLowerK = 2131099790;
    public static int colorLowerL = 2131099793;

    public static int colorLowerM = 2131099795;
    public static int colorLowerN = 2131099809;
    public static int colorLowerO = 2131099854;
    public static int colorLowerP = 2131099872;
    public static int colorLowerQ = 2131099873;
    public static int colorLowerR = 2131099878;
    public static int colorLowerS = 2131099882;
    public static int colorLowerT = 2131099896;
    public static int colorLowerU = 2131099898;
    public static int colorLowerV = 2131099927;

    public static int colorLowerW = 2131100601;
    public static int colorLowerX = 2131100605;
    public static int colorLowerY = 2131100606;
    public static int colorLowerZ = 2131100609;
    /**
     * From here each field copies its R.color entry once, at class initialization; since the value
     * is a primitive int, a later reassignment changes only this field.
     */
    public static int inputDefaultTint = R.color.inputDefaultTint;
    public static int inputErrorTint = R.color.inputErrorTint;
    public static int requirementMetText = R.color.requirementMetText;
    public static int requirementUnmetText = R.color.requirementUnmetText;
    public static int statusFourColor = R.color.statusFourColor;
    public static int statusOneColor = R.color.statusOneColor;
    public static int statusThreeColor = R.color.statusThreeColor;
    /**
     * strengthWeak, strengthMedium and strengthStrong are declared out of that order; declaration
     * order has no effect on their values.
     */
    public static int strengthMedium = R.color.strengthMedium;
    public static int strengthStrong = R.color.strengthStrong;
    public static int strengthWeak = R.color.strengthWeak;
    /**
     * ERROR and NORMAL are written in upper case like constants, but they are ordinary mutable
     * ints like the rest.
     */
    public static int ERROR = R.color.ERROR;
    public static int NORMAL = R.color.NORMAL;
    public static int accent = R.color.accent;
    public static int approvedStatus = R.color.approvedStatus;
    public static int colorDisabled = R.color.colorDisabled;
    public static int colorNormal = R.color.colorNormal;
    public static int colorUrgent = R.color.colorUrgent;
    public static int colorWarning = R.color.colorWarning;
    public static int connectionErrorColor = R.color.connectionErrorColor;
    public static int connectionSuccessColor = R.color.connectionSuccessColor;
    public static int disabledText = R.color.disabledText;
    public static int dividerColor = R.color.dividerColor;
    public static int enabledText = R.color.enabledText;
    public static int highlight = R.color.highlight;
    public static int ignoredStatus = R.color.ignoredStatus;
    public static int lineColor = R.color.lineColor;
    public static int linkText = R.color.linkText;
    public static int notificationColor = R.color.notificationColor;
    public static int pendingStatus = R.color.pendingStatus;
    public static int rejectedStatus = R.color.rejectedStatus;
    public static int resendDisabledText = R.color.resendDisabledText;
    public static int resendEnabledText = R.color.resendEnabledText;
    /**
     * resend_disabled and resend_enabled read R.color entries with different names from
     * resendDisabledText and resendEnabledText, so the two pairs hold different ids and are not
     * aliases.
     */
    public static int resend_disabled = R.color.resend_disabled;
    public static int resend_enabled = R.color.resend_enabled;
    public static int spinner_dropdown_background = R.color.spinner_dropdown_background;
    public static int textDisabled = R.color.textDisabled;
    public static int textEnabled = R.color.textEnabled;
    public static int time_highlight = R.color.time_highlight;
    /**
     * timerDefault, timerExpiring and timerUnderHour read three separate entries; choosing among
     * them is left to callers.
     */
    public static int timerDefault = R.color.timerDefault;
    public static int timerExpiring = R.color.timerExpiring;
    public static int timerUnderHour = R.color.timerUnderHour;
}
