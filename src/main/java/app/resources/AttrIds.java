/*
 * Holds resource ids as mutable static ints: first a run of fixed literal values, then a run
 * copied from the generated R.anim class once, when this class initializes. It is abstract with
 * only static members, so callers reach every field through the class name. None of the fields is
 * final, so none is a compile-time constant and none can be a switch case label.
 */
package app.resources;

import com.dorrafen.driver.R;

// Compiled resource ids.
public abstract class AttrIds {

    /**
     * Literal values rise from 2130772000 to 2130772048 in declaration order, with gaps and no
     * repeats, so each value maps back to exactly one field.
     */
    public static int attrLowerA = 2130772000;
    public static int attrLowerB = 2130772001;
    public static int attrLowerC = 2130772002;
    public static int attrLowerD = 2130772006;
    public static int attrLowerE = 2130772011;
    public static int attrLowerF = 2130772023;
    public static int attrLowerG = 2130772024;
    public static int attrLowerH = 2130772025;
    public static int attrLowerI = 2130772026;
    public static int attrLowerJ = 2130772028;
    public static int attrLowerK = 2130772029;
    public static int attrLowerL = 2130772030;
    public static int attrLowerM = 2130772031;
    public static int attrLowerN = 2130772032;
    public static int attrLowerO = 2130772033;
    public static int attrLowerP = 2130772034;
    public static int attrLowerQ = 2130772035;
    public static int attrLowerR = 2130772036;
    public static int attrLowerS = 2130772037;
    public static int attrLowerT = 2130772038;
    public static int attrLowerU = 2130772039;
    public static int attrLowerV = 2130772040;
    public static int attrLowerW = 2130772048;
    /**
     * From here on each field copies an R.anim entry, so these hold animation ids that follow the
     * R class rather than fixed numbers.
     */
    public static int rotate = R.anim.rotate;
    public static int enterSlideIn = R.anim.enter_slide_in;
    public static int exitSlideOut = R.anim.exit_slide_out;
    public static int fadeIn = R.anim.fade_in;
    public static int fadeOut = R.anim.fade_out;
    public static int hideAnimation = R.anim.hide_animation;
    public static int popEnterSlide = R.anim.pop_enter_slide;
    public static int popExitSlide = R.anim.pop_exit_slide;
    public static int signInAnimation = R.anim.sign_in_animation;
    public static int slideDownEnter = R.anim.slide_down_enter;
    public static int slideDownExit = R.anim.slide_down_exit;
    public static int slideUpEnter = R.anim.slide_up_enter;
    public static int slideUpExit = R.anim.slide_up_exit;
    public static int zoomIn = R.anim.zoom_in;
}
