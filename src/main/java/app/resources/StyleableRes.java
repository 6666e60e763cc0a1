package app.resources;

import com.dorrafen.driver.R;

// Compiled styleable attribute sets and their indexes.
public abstract class StyleableRes {
    public static int[] circularImageView = R.styleable.CircularImageView;
    public static int circularImageViewBorder = R.styleable.CircularImageView_border;
    public static int circularImageViewBorderWidth = R.styleable.CircularImageView_borderWidth;
    public static int circularImageViewBorderColor = R.styleable.CircularImageView_borderColor;
    public static int circularImageViewShadow = R.styleable.CircularImageView_shadow;

    public static int[] customEditText = R.styleable.CustomEditText;
    public static int label = R.styleable.CustomEditText_label;
    public static int labelTextSize = R.styleable.CustomEditText_labelTextSize;
    public static int labelBold = R.styleable.CustomEditText_labelBold;
    public static int hint = R.styleable.CustomEditText_hint;
    public static int digits = R.styleable.CustomEditText_digits;
    public static int inputType = R.styleable.CustomEditText_android_inputType;
    public static int limitEnabled = R.styleable.CustomEditText_limitEnabled;
    public static int maxLength = R.styleable.CustomEditText_maxLength;
    public static int strengthWatcher = R.styleable.CustomEditText_strengthWatcher;
    public static int showPassword = R.styleable.CustomEditText_showPassword;
    public static int endIcon = R.styleable.CustomEditText_endIcon;

    public static int[] complianceEditText = R.styleable.ComplianceEditText;
    public static int complianceEditTextLabel = R.styleable.ComplianceEditText_label;
    public static int complianceEditTextLabelSize = R.styleable.ComplianceEditText_labelSize;
    public static int complianceEditTextEmphasizedLabel = R.styleable.ComplianceEditText_emphasizedLabel;
    public static int complianceEditTextLimitLength = R.styleable.ComplianceEditText_limitLength;
    public static int complianceEditTextMaxLength = R.styleable.ComplianceEditText_maxLength;
    public static int complianceEditTextHint = R.styleable.ComplianceEditText_hint;
    public static int complianceEditTextDigits = R.styleable.ComplianceEditText_digits;
    public static int complianceEditTextInputType = R.styleable.ComplianceEditText_android_inputType;
    public static int complianceEditTextPassword = R.styleable.ComplianceEditText_password;
    public static int complianceEditTextEndIcon = R.styleable.ComplianceEditText_endIcon;

    public static int[] k = R.styleable.k;
    public static int l = R.styleable.k_l;
    public static int m = R.styleable.k_m;
    public static int n = R.styleable.k_n;
    public static int o = R.styleable.k_o;
    public static int p = R.styleable.k_p;
    public static int q = R.styleable.k_q;
    public static int r = R.styleable.k_r;
    public static int s = R.styleable.k_s;
    public static int t = R.styleable.k_t;
    public static int u = R.styleable.k_u;
    public static int v = R.styleable.k_v;
}
