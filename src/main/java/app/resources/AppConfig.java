package app.resources;

import com.dorrafen.driver.R;

// Compiled resource ids.
public abstract class AppConfig {
    public static int ALERT_DIALOG_THEME = R.style.ALERT_DIALOG_THEME;
    public static int CUSTOM_DIALOG_THEME = R.style.CUSTOM_DIALOG_THEME;
    public static int DEFAULT_DIALOG_THEME = R.style.DEFAULT_DIALOG_THEME;
    public static int boldLabel = R.style.boldLabel;
    public static int e = R.style.e;
    public static int h = R.style.h;
    public static int labelStyleDefault = R.style.labelStyleDefault;
    public static int labelStyleEmphasized = R.style.labelStyleEmphasized;
    public static int regularLabel = R.style.regularLabel;
    public static int dialogAnimation = R.style.dialogAnimation;
}
