/*
 * Holds ten fixed literal ids, then five fields copied at class initialization from R.drawable and
 * R.raw, all as mutable static ints.
 */
package app.resources;

import com.dorrafen.driver.R;

// Compiled resource ids.
public abstract class IntegerIds {

    /**
     * The literals ascend from 2131886105 to 2131886212 in declaration order, with no repeats.
     */
    public static int integerLowerA = 2131886105;
    public static int integerLowerB = 2131886106;
    public static int integerLowerC = 2131886107;
    public static int integerLowerD = 2131886108;
    public static int integerLowerE = 2131886109;
    public static int integerLowerF = 2131886173;

    public static int integerLowerG = 2131886201;
    public static int integerLowerH = 2131886202;
    public static int integerLowerI = 2131886211;
    public static int integerLowerJ = 2131886212;
    /**
     * progressLoader and placeholderImage read R.drawable and the other three fields read R.raw;
     * notificationSound copies R.raw.notification, whose name differs from the field's.
     */
    public static int progressLoader = R.drawable.progress_loader;
    public static int map_style_alternate = R.raw.map_style_alternate;
    public static int map_style_default = R.raw.map_style_default;
    public static int notificationSound = R.raw.notification;
    public static int placeholderImage = R.drawable.placeholder_image;
}
