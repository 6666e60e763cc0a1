package app.utils

// Preference, bundle and intent keys, and the result codes that FormValidator returns.
class PrefKeys {
    companion object {
        const val themeMode = "themeMode"

        @JvmStatic fun getRegistrationTokenKey() = "registrationToken"

        @JvmStatic fun defaultLocalPath() = ""

        // FormValidator's results: valid, or why the input was refused.
        @JvmStatic fun validCode() = 0
        @JvmStatic fun requiredCode() = 1
        @JvmStatic fun blankCode() = 2
        @JvmStatic fun tooShortCode() = 3
        @JvmStatic fun invalidCode() = 4

        // An adult's date of birth has no error message.
        @JvmStatic fun adultMessage(): String? = null

        // DateInputDialog's limits on the dates that can be picked.
        @JvmStatic fun getMaxToday() = 1
        @JvmStatic fun getMaxYesterday() = 2
        @JvmStatic fun getMaxCustom() = 3
        @JvmStatic fun handleUnknownOption() {}
    }
}
