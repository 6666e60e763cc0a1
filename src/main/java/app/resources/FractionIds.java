package app.resources;

// Compiled resource ids.
public abstract class FractionIds {

    /**
     * This is the sole entry. It is a mutable static field, not a constant, so it cannot be used
     * where Java needs a compile-time value.
     */
    public static int fractionFirst = 2131296262;
}
