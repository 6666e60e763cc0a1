/*
 * Holds three fixed int ids as mutable static fields, read through the class name.
 */
package app.resources;

// Compiled resource ids.
public abstract class AnimatorIds {

    public static int animatorFirst = 2131689475;
    public static int animatorSecond = 2131689476;
    public static int animatorThird = 2131689479;

}
