package app.resources;

import com.dorrafen.driver.R;

// Compiled resource ids.
public abstract class AppConfig {
    public static int CUSTOM_DIALOG_THEME = R.style.CUSTOM_DIALOG_THEME;
    public static int DEFAULT_DIALOG_THEME = R.style.DEFAULT_DIALOG_THEME;
    public static int boldLabel = R.style.boldLabel;
    public static int e = R.style.e;
    public static int h = R.style.h;
    public static int labelStyleDefault = R.style.labelStyleDefault;
    public static int labelStyleEmphasized = R.style.labelStyleEmphasized;
    public static int regularLabel = R.style.regularLabel;
    public static int dialogAnimation = R.style.dialogAnimation;
    public static int alertDialogTheme = R.style.alertDialogTheme;
    public static int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
    public static int bottomSheetTheme = R.style.bottomSheetTheme;
    public static int detailDialogTheme = R.style.detailDialogTheme;
    public static int dialogTheme = R.style.dialogTheme;
    public static int passengerNameStyle = R.style.passengerNameStyle;
    public static int pickerDialogTheme = R.style.pickerDialogTheme;
    public static int textAppearanceSelected = R.style.textAppearanceSelected;
    public static int textAppearanceUnselected = R.style.textAppearanceUnselected;
    public static int theme = R.style.theme;
}
