package app.resources;

// Compiled resource ids.
public abstract class InterpolatorIds {

    /**
     * This value lies above every AnimatorIds value and below every IntegerIds value, so the class
     * bands do not overlap.
     */
    public static int interpolatorFirst = 2131755037;
}
