package app.resources;

import com.dorrafen.driver.R;

// Compiled resource ids.
public abstract class StringIds {
    public static int account_name_too_short = R.string.account_name_too_short;
    public static int code_length_error = R.string.code_length_error;
    public static int code_spaces_error = R.string.code_spaces_error;
    public static int reference_invalid_error = R.string.reference_invalid_error;
    public static int reference_length_error = R.string.reference_length_error;
    public static int underage_error = R.string.underage_error;
}
