package app.resources;

// Compiled resource ids.
public abstract class BoolIds {
    /**
     * This field is not final, so it cannot serve as a switch case label, and its value is read at
     * run time.
     */
    public static int boolFirst = 2131166157;
}
