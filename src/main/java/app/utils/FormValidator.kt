/*
 * Validates form text and converts date strings between the formats named in AppConstants. Results
 * come back as PrefKeys codes, literal ints, localized messages from the shared context, or null
 * or empty strings. The companion holds helpers that need no instance (hex, SHA-256, date and time
 * comparisons, blank checks, rounding) plus the shared instance and appContext. getInstance is the
 * only place appContext is set, so it must run before any instance method that calls
 * appContext!!.getString. The check* methods fold validator results into coarser field, format,
 * name or number codes.
 */
package app.utils

import android.content.Context
import android.text.TextUtils
import app.resources.StringIds
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class FormValidator {

    /**
     * Members are reachable as FormValidator.x or Helper.x. Instance methods read these pattern
     * constants and appContext directly.
     */
    companion object Helper {

        /**
         * Indexed by nibble value 0..15, so output is lowercase hex.
         */
        private val HEX_DIGITS = "0123456789abcdef".toCharArray()

        /**
         * Each byte becomes two characters, high nibble first, so the output is twice the input
         * length: 0x0a gives "0a", -1 gives "ff", and an empty array gives "".
         */
        fun toHex(bytes: ByteArray): String {
            val result = CharArray(bytes.size shl 1)
            var i = 0
            var j = 0
            val len = bytes.size
            while (i < len) {
                val b = bytes[i]
                // toInt() sign-extends negative bytes, and masking with 0xf0 before ushr keeps the
                // index in 0..15. For example, -86 becomes ...ffaa, then 0xa0, then 10, which is
                // 'a'.
                result[j++] = HEX_DIGITS[b.toInt().and(0xf0).ushr(4)]
                result[j++] = HEX_DIGITS[b.toInt().and(0x0f)]
                i++
            }
            return String(result)
        }

        /**
         * Converts a date from the medium format to the dashed format.
         *
         * @param date the date to convert
         * @return the converted date, or null if it could not be parsed
         */
        fun reformatDate(date: String): String? {
            // A ParseException is printed and leaves d null, so bad input yields null rather than
            // throwing. parse(String) need not consume the whole string, so trailing text after a
            // valid date is ignored.
            val sourceFormat = SimpleDateFormat(AppConstants.dateFormatMedium, Locale.ENGLISH)
            var d: Date? = null
            try {
                d = sourceFormat.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val targetFormat = SimpleDateFormat(AppConstants.dateFormatDashed, Locale.ENGLISH)
            var dateString: String? = null
            if (d != null) {
                dateString = targetFormat.format(d)
            }
            return dateString
        }

        /**
         * Converts a date from the numeric format to the short format.
         *
         * @param date the date to convert
         * @return the converted date
         */
        fun toIsoDate(date: String): String {
            // Same flow as reformatDate, but failure returns "" instead of null. Locale.US governs
            // any month or day names in both patterns.
            val sourceFormat = SimpleDateFormat(AppConstants.dateFormatNumeric, Locale.US)
            var d: Date? = null
            try {
                d = sourceFormat.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // A new formatter is built per call, so no SimpleDateFormat instance, which is not
            // thread-safe, is shared.
            return if (d == null) "" else SimpleDateFormat(AppConstants.dateFormatShort, Locale.US).format(d)
        }

        /**
         * Converts a date from the numeric format to the medium format.
         *
         * @param date the date to convert
         * @return the converted date
         */
        fun toDisplayDate(date: String): String {
            val sourceFormat = SimpleDateFormat(AppConstants.dateFormatNumeric, Locale.ENGLISH)
            var d: Date? = null
            try {
                d = sourceFormat.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Output uses dateFormatMedium, the pattern that reformatDate, isAfter, isRecent and
            // isExpired parse, so results can be fed back into them.
            return if (d == null) "" else SimpleDateFormat(AppConstants.dateFormatMedium, Locale.ENGLISH).format(d)
        }

        /**
         * @param strToHash String to be hashed using SHA-256
         * @return SHA-256 hex digest, or an empty string on failure
         */
        fun hashSha256(strToHash: String): String {
            // The UTF-8 bytes are copied through the stream, digested, and hex-encoded into 64
            // lowercase characters. Any exception, including an unavailable algorithm or the
            // stream's declared IOException, yields "".
            return try {
                val digest = MessageDigest.getInstance("SHA-256")
                val outputStream = ByteArrayOutputStream()
                val bytes = strToHash.toByteArray(Charset.forName("UTF-8"))

                outputStream.write(bytes)
                val result = digest.digest(outputStream.toByteArray())

                toHex(result)
            } catch (e: Exception) {
                ""
            }

        }

        private val ALPHANUMERIC_PATTERN = "^[a-zA-Z0-9]+$"

        /**
         * With ^ and $ anchors, find() behaves like a whole-string match: one or more ASCII
         * letters or digits, so "" fails. The pattern is compiled on every call.
         */
        fun isAlphanumeric(text: String): Boolean {
            return Pattern.compile(alphanumericPattern)
                    .matcher(text).find()
        }

        /**
         * Compares parsed epoch millis strictly, so equal dates give false. A parse failure leaves
         * the remaining values at 0. For example, a valid date1 with an unparsable date2 compares
         * against 0, returning true for any date after 1970.
         */
        fun isAfter(date1: String, date2: String): Boolean {
            val dateFormat = SimpleDateFormat(AppConstants.dateFormatMedium, Locale.ENGLISH)
            var date1Long: Long = 0
            var date2Long: Long = 0
            try {
                date1Long = dateFormat.parse(date1).time
                date2Long = dateFormat.parse(date2).time
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return date1Long > date2Long
        }

        /**
         * True when the parsed instant is later than exactly 24 hours before now: 23 hours ago
         * gives true, 25 hours ago false. An unparsable date stays 0 and gives false.
         */
        fun isRecent(date: String): Boolean {
            val dateFormat = SimpleDateFormat(AppConstants.dateFormatMedium, Locale.ENGLISH)
            var dateLong: Long = 0
            // The locale does not affect timeInMillis; this is simply the current time.
            val timeYesterday = Calendar.getInstance(Locale.US).timeInMillis - FormValidator.TIME_DAY

            try {
                dateLong = dateFormat.parse(date).time
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return dateLong > timeYesterday
        }

        /**
         * Splits on ':' and compares hours, then minutes. "10:05" vs "10:00" gives true, and equal
         * times give false. Seconds are ignored, so "10:00:30" vs "10:00:10" gives false. A
         * missing part or a non-number ("10:" or "ab:cd") throws and falls through to false.
         */
        fun isTimeAfter(time1: String, time2: String): Boolean {
            try {
                var time1Pieces = Regex(":")
                        .split(time1, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                var time1Hours = Integer.parseInt(time1Pieces[0])
                var time1Mins = Integer.parseInt(time1Pieces[1])

                var time2Pieces = Regex(":")
                        .split(time2, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                val time2Hours = Integer.parseInt(time2Pieces[0])
                val time2Mins = Integer.parseInt(time2Pieces[1])

                return time1Hours > time2Hours || time1Hours == time2Hours && time1Mins > time2Mins

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }

        /**
         * isBlank is false for "", so an empty name reaches the trim check and gets requiredCode.
         * Whitespace-only text gets blankCode, one visible character gets tooShortCode, and two or
         * more return 0.
         */
        fun validateUserName(userName: String): Int {

            if (!isBlank(userName)) {
                if (userName.trim { it <= ' ' }.isEmpty()) {
                    return PrefKeys.requiredCode()
                } else if (userName.trim { it <= ' ' }.length < 2) {
                    return if (userName.trim { it <= ' ' }.length > 0) {
                        PrefKeys.tooShortCode()
                    } else {
                        0
                    }
                }
            } else {
                return PrefKeys.blankCode()
            }

            return 0
        }

        /**
         * Creates the shared instance lazily on the first call. Every call overwrites appContext,
         * even when the instance already exists, and that context supplies the messages in
         * validateAge, validateAccountName, validateCode and validateReference.
         */
        fun getInstance(context: Context): FormValidator {
            if (FormValidator.instance == null) {
                instance = FormValidator()
            }
            appContext = context
            return instance!!
        }

        /**
         * Evaluated on each access, so isAlphanumeric always uses PATTERN_ALPHANUMERIC.
         */
        val alphanumericPattern: String
            get() = FormValidator.PATTERN_ALPHANUMERIC

        fun isBlank(str: String): Boolean {
            val strLen: Int = str.length
            if (strLen != 0) {
                for (i in 0 until strLen) {
                    if (!Character.isWhitespace(str[i])) {
                        return false
                    }
                }
                return true
            } else {
                return false
            }
        }

        /**
         * Removes every leading '0': "00120" gives "120", and "000" or "" gives "".
         */
        fun stripLeadingZeros(str: String): String {
            var str = str
            while (str.indexOf("0") == 0) {
                str = str.substring(1)
            }
            return str
        }

        /**
         * @param d a raw value of a double
         * @param i a number of decimal places required
         * @return the double rounded half up to that many places, so round(2.345, 2) is 2.35
         */
        fun round(d: Double, i: Int): Double {
            // BigDecimal.valueOf goes through Double.toString, so the decimal digits as printed
            // are rounded. HALF_UP rounds away from zero (-2.345 gives -2.35), and a negative i
            // rounds to tens or hundreds (round(1234.0, -2) gives 1200.0).
            return BigDecimal.valueOf(d).setScale(i, RoundingMode.HALF_UP).toDouble()
        }

        /**
         * @param d a raw value of a double
         * @param i a number of decimal places required
         * @return a round down value of the double
         */
        fun truncate(d: Double, i: Int): Double {
            // The multiplier is 10^i passed through Float. floor moves toward negative infinity,
            // so truncate(2.349, 2) gives 2.34 but truncate(-1.234, 2) gives -1.24.
            val multiplier = Math.pow(10.0, i.toDouble()).toFloat().toDouble()
            return Math.floor(d * multiplier) / multiplier
        }

        /**
         * Seven to fifteen ASCII digits only, so '+', spaces and dashes fail.
         */
        private val PHONE_PATTERN = "^[0-9]{7,15}$"
        private val LETTERS_SPACES_PATTERN = "^[a-zA-Z ]+$"
        private val PATTERN_ALPHANUMERIC = "^[a-zA-Z0-9]+$"
        private val ALPHANUMERIC_SPACES_PATTERN = "^[a-zA-Z0-9 ]+$"
        private val MIN_PHONE_LENGTH = 7

        private val EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@" +
                "[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"


        /**
         * Compared against the trimmed length, so inner spaces count toward the six.
         */
        private const val MIN_POSTCODE_LENGTH = 6

        private val MIN_PASSWORD_LENGTH = 8
        /**
         * 24 hours in milliseconds, used by isRecent and isExpired.
         */
        private const val TIME_DAY: Long = 86400000

        private var instance: FormValidator? = null

        private var appContext: Context? = null
    }

    /**
     * The anchors force a whole-string match, and a spaces-only string also passes. Compiled per
     * call.
     */
    private fun matchesLettersAndSpaces(text: String): Boolean {
        return Pattern.compile(FormValidator.LETTERS_SPACES_PATTERN)
                .matcher(text).find()
    }

    /**
     * Same as matchesLettersAndSpaces but also allows ASCII digits.
     */
    private fun matchesAlphanumericWithSpaces(text: String): Boolean {
        return Pattern.compile(FormValidator.ALPHANUMERIC_SPACES_PATTERN)
                .matcher(text).find()
    }

    /*
	 * Age Validation
	 */
    fun validateAge(dateInString: String): String? {
        // Blank input returns null, the same result as an unparsable date.
        if (dateInString.trim { it <= ' ' }.isEmpty()) {
            return null
        }
        // No locale is given, so month abbreviations must match the device's default language.
        val sdf = SimpleDateFormat("dd MMM yyyy")
        try {
            val date = sdf.parse(dateInString)
            val strDate1 = Calendar.getInstance(Locale.US)
            strDate1.timeInMillis = date.time
            val now = System.currentTimeMillis()
            val strDate2 = Calendar.getInstance(Locale.US)
            strDate2.timeInMillis = now
            // Only ageInYears decides the result. For birth 15 Jun 2000: on 10 Jun 2018 the same
            // month with an earlier day drops it to 17 (underage), and on 15 Jun 2018 it stays 18.
            var ageInYears = strDate2.get(Calendar.YEAR) - strDate1
                    .get(Calendar.YEAR)
            var ageInMonths = strDate2.get(Calendar.MONTH) + 1 - (strDate1
                    .get(Calendar.MONTH) + 1)
            var ageInDays: Int
            // A negative month difference means the birthday month is still ahead this year, so
            // one year is removed.
            if (ageInMonths < 0) {
                ageInYears--
                ageInMonths = 12 + (strDate2.get(Calendar.MONTH) + 1) - (strDate1
                        .get(Calendar.MONTH) + 1)
                if (strDate2.get(Calendar.DAY_OF_MONTH) < strDate1.get(Calendar.DAY_OF_MONTH)) {
                    ageInMonths--
                }
            } else if (ageInMonths == 0 && strDate2.get(Calendar.DAY_OF_MONTH) < strDate1.get(Calendar.DAY_OF_MONTH)) {
                ageInYears--
                ageInMonths = 11
            }

            if (strDate2.get(Calendar.DAY_OF_MONTH) > strDate1.get(Calendar.DAY_OF_MONTH)) {
                ageInDays = strDate2.get(Calendar.DAY_OF_MONTH) - strDate1.get(Calendar.DAY_OF_MONTH)
            } else if (strDate2.get(Calendar.DAY_OF_MONTH) < strDate1.get(Calendar.DAY_OF_MONTH)) {
                val today = strDate2.get(Calendar.DAY_OF_MONTH)
                strDate2.add(Calendar.MONTH, -1)
                val lastMonthMaxDays = strDate2
                        .getActualMaximum(Calendar.DAY_OF_MONTH)
                ageInDays = lastMonthMaxDays - strDate1.get(Calendar.DAY_OF_MONTH) + today
            } else {
                ageInDays = 0
                if (ageInMonths == 12) {
                    ageInYears++
                    ageInMonths = 0
                }
            }

            if (ageInYears < 18) {
                // Needs getInstance to have run, since appContext!! throws when it is null.
                return appContext!!.getString(StringIds.underage_error)
            } else {
                return PrefKeys.adultMessage()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null

    }

    /**
     * True for null or zero length; whitespace-only text counts as non-empty.
     */
    fun isEmpty(text: CharSequence?): Boolean {
        return TextUtils.isEmpty(text)
    }

    /**
     * Expired once parsed time plus 24 hours is before now. An unparsable date stays 0, so it
     * always counts as expired.
     */
    fun isExpired(date: String): Boolean {
        val dateFormat = SimpleDateFormat(AppConstants.dateFormatMedium, Locale.ENGLISH)
        val timeToday = Calendar.getInstance(Locale.US).timeInMillis
        var dateLong: Long = 0

        try {
            dateLong = dateFormat.parse(date).time + TIME_DAY
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return dateLong < timeToday
    }

    /**
     * Validates the length of an account name.
     *
     * @param accName : Key value need to validate
     * @return : an error message if the name is too short, otherwise null
     */
    fun validateAccountName(accName: String): String? {
        // Only trimmed lengths 1 and 2 produce the message; empty, blank and three or more
        // characters return null.
        if (accName.trim { it <= ' ' }.length < 3) {
            return if (accName.trim { it <= ' ' }.length > 0) {
                appContext!!.getString(StringIds.account_name_too_short)
            } else {
                null
            }
        }
        return null
    }

    /**
     * @param password is the password
     * @return a code representing success or error
     * *
     * @see .validatePasswordStrength
     */
    fun validatePassword(password: String): Int {
        // The order matters: "" gives requiredCode, whitespace-only gives blankCode, and only then
        // is the trimmed text matched. Only ASCII letters and inner spaces reach validCode, so
        // "abc def" passes and "abc123" gives invalidCode.
        if (password.isEmpty()) {
            return PrefKeys.requiredCode()
        } else if (Helper.isBlank(password)) {
            return PrefKeys.blankCode()
        } else {
            val formatString = password.trim { it <= ' ' }
            if (!matchesLettersAndSpaces(formatString)) {
                return PrefKeys.invalidCode()
            }

            return PrefKeys.validCode()
        }

    }

    /**
     * Validate DVLA license number
     */
    fun validateDvlaNumber(dvla: String): String? {
        // Only presence is checked after trimming, and the message is a literal English string
        // rather than a resource.
        if (dvla.trim { it <= ' ' }.isEmpty()) {
            return "Please enter your DVLA License Number"
        } else {
            return null
        }
    }

    /**
     * Validates an email address against the email pattern.
     *
     * @param emailId : Key value to be validated
     * @return : 0 when valid, otherwise an error code
     */
    fun validateEmail(emailId: String): Int {
        // Success is the literal 0, not PrefKeys.validCode(). Text of control characters only is
        // not blank but trims to empty, so it also returns 0.
        if (emailId.isEmpty()) {
            return PrefKeys.requiredCode()
        } else if (Helper.isBlank(emailId)) {
            return PrefKeys.blankCode()
        } else {
            val formatId = emailId.trim { it <= ' ' }
            if (formatId.isEmpty()) {
                return 0
            } else if (!Regex(FormValidator.EMAIL_PATTERN).matches(formatId)) {
                return PrefKeys.invalidCode()
            }

            return 0
        }
    }

    /**
     * Validates a code: it must be exactly 22 characters long and contain no spaces.
     */
    fun validateCode(code: String): String? {
        // Empty or blank input gives null. Length is checked before inner spaces, so a
        // 21-character code containing a space reports the length error.
        var errorMsg: String? = null
        if (code.trim { it <= ' ' }.isNotEmpty()) {
            if (code.trim { it <= ' ' }.length != 22) {
                errorMsg = appContext!!.getString(StringIds.code_length_error)
            } else if (code.trim { it <= ' ' }.contains(" ")) {
                errorMsg = appContext!!.getString(StringIds.code_spaces_error)
            }

        }

        return errorMsg
    }

    /**
     * Checks that a National Insurance Number was entered.
     */

    fun validateNationalInsuranceNumber(insuranceNumber: String): String? {
        if (insuranceNumber.trim { it <= ' ' }.isEmpty()) {
            return "Please enter your National Insurance Number"
        } else {
            return null
        }
    }

    /**
     * "" gives requiredCode, whitespace gives blankCode, and a trimmed length under 7 gives
     * invalidCode. Longer text must match PHONE_PATTERN: "1234567" returns 0, while "0123 456789"
     * and "+441234567" give invalidCode.
     */
    fun validateMobile(mobile: String): Int {
        if (mobile.isEmpty()) {
            return PrefKeys.requiredCode()
        } else if (Helper.isBlank(mobile)) {
            return PrefKeys.blankCode()
        } else if (mobile.trim { it <= ' ' }.length > 0) {
            if (mobile.trim { it <= ' ' }.length < FormValidator.MIN_PHONE_LENGTH) {
                return PrefKeys.invalidCode()
            }
        }

        val formatMobileId = mobile.trim { it <= ' ' }
        if (formatMobileId.isEmpty()) {
            return 0
        } else if (formatMobileId.length >= FormValidator.MIN_PHONE_LENGTH) {
            if (!Regex(FormValidator.PHONE_PATTERN).matches(formatMobileId)) {
                return PrefKeys.invalidCode()
            }

            return 0
        }

        return 0
    }

    /**
     * Uses a literal six rather than a shared constant; "  abcde " trims to 5 characters and gets
     * tooShortCode.
     */
    fun validatePasswordMinLength(password: String): Int {
        if (password.isEmpty()) {
            return PrefKeys.requiredCode()
        } else if (Helper.isBlank(password)) {
            return PrefKeys.blankCode()
        } else if (password.trim { it <= ' ' }.length < 6) {
            return PrefKeys.tooShortCode()
        }

        return 0
    }

    /**
     * Trimmed length must be 8..128, and text over 128 also returns tooShortCode.
     */
    fun validatePasswordLength(password: String): Int {
        return if (password.isEmpty())
            PrefKeys.requiredCode()
        else if (Helper.isBlank(password))
            PrefKeys.blankCode()
        else if (password.trim { it <= ' ' }.length < FormValidator.MIN_PASSWORD_LENGTH || password.trim { it <= ' ' }.length > 128)
            PrefKeys.tooShortCode()
        else
            0
    }

    fun validatePostcode(postcode: String): Int {
        // isBlank runs first, so "" skips it and gets requiredCode from the trim check below.
        if (Helper.isBlank(postcode)) {
            return PrefKeys.blankCode()
        }
        if (postcode.trim { it <= ' ' }.isEmpty()) {
            return PrefKeys.requiredCode()
        }
        // "AB1 2C" (6 characters) and "SW1A 1AA" pass, "AB12" is too short, and "A1-2BC" fails the
        // pattern because of the hyphen.
        if (postcode.trim { it <= ' ' }.length < FormValidator.MIN_POSTCODE_LENGTH) {
            return PrefKeys.tooShortCode()
        } else if (!matchesAlphanumericWithSpaces(postcode.trim { it <= ' ' })) {
            return PrefKeys.invalidCode()
        }

        return PrefKeys.validCode()
    }

    /**
     * Validates a name: at least 2 characters of letters, digits and spaces.
     */
    fun validateName(postcode: String): Int {
        // Same steps as validatePostcode with a two-character minimum: "J" is too short, "Jo"
        // passes, and "O'Neil" gets invalidCode.
        if (Helper.isBlank(postcode)) {
            return PrefKeys.blankCode()
        }
        if (postcode.trim { it <= ' ' }.isEmpty()) {
            return PrefKeys.requiredCode()
        }
        if (postcode.trim { it <= ' ' }.length < 2) {
            return PrefKeys.tooShortCode()
        } else if (!matchesAlphanumericWithSpaces(postcode.trim { it <= ' ' })) {
            return PrefKeys.invalidCode()
        }

        return PrefKeys.validCode()
    }

    /**
     * Only "" fails; whitespace-only text returns validCode.
     */
    fun validatePasswordRequired(password: String): Int {
        return if (password.isEmpty()) {
            PrefKeys.requiredCode()
        } else {
            PrefKeys.validCode()
        }
    }

    /**
     * Blank gives null. Trimmed length must be 5..15 and then wholly alphanumeric, so "AB 12"
     * passes the length test but gets the invalid message because of its space.
     */
    fun validateReference(code: String): String? {
        var errorMsg: String? = null
        if (code.trim { it <= ' ' }.isNotEmpty()) {
            if (code.trim { it <= ' ' }.length < 5 || code.trim { it <= ' ' }.length > 15) {
                errorMsg = appContext!!.getString(StringIds.reference_length_error)
            } else if (!Helper.isAlphanumeric(code.trim { it <= ' ' })) {
                errorMsg = appContext!!.getString(StringIds.reference_invalid_error)
            }

        }

        return errorMsg
    }

    /**
     * Checks the untrimmed length, so three spaces return 20 and four spaces return validCode.
     */
    fun validatePasswordStrength(password: String): Int {
        if (password.isEmpty()) {
            return PrefKeys.requiredCode()
        } else if (password.length < 4) {
            return 20
        }
        return PrefKeys.validCode()
    }

    /**
     * A name fails with nameErrorCode when validateName refuses it for any reason.
     */
    fun checkName(name: String): Int {
        return if (validateName(name) == PrefKeys.validCode()) PrefKeys.validCode() else PrefKeys.nameErrorCode()
    }

    /**
     * Any non-blank text passes; no pattern is applied.
     */
    fun checkCity(city: String): Int {
        return if (city.trim { it <= ' ' }.isEmpty()) PrefKeys.fieldErrorCode() else PrefKeys.validCode()
    }

    /**
     * validatePostcode's refusals in two groups: fieldErrorCode for a missing postcode (empty or
     * blank), formatErrorCode for a short or malformed one.
     */
    fun checkPostcode(postcode: String): Int {
        // when branches are tested in order by equality, so the first matching code wins.
        return when (validatePostcode(postcode)) {
            PrefKeys.validCode() -> PrefKeys.validCode()
            PrefKeys.requiredCode(), PrefKeys.blankCode() -> PrefKeys.fieldErrorCode()
            else -> PrefKeys.formatErrorCode()
        }
    }

    /**
     * Only digits pass; empty text fails with numberErrorCode.
     */
    fun checkNumber(number: String): Int {
        // Trims first, so " 123 " passes, while "1 2", "-5" and "" fail.
        return if (Regex("^[0-9]+$").matches(number.trim { it <= ' ' })) PrefKeys.validCode() else PrefKeys.numberErrorCode()
    }

    /**
     * True only when nothing is left after trimming characters at or below ' '.
     */
    fun isInvalidAddress(address: String): Boolean {
        return address.trim { it <= ' ' }.isEmpty()
    }

    /**
     * A date is valid when it is a month and year as MonthYearPicker writes it ("MM/yyyy").
     */
    fun isInvalidDate(date: String): Boolean {
        // Parses strictly, then re-formats and compares with the trimmed text. Any input parse
        // accepts but would not write back identically, such as one with trailing extra
        // characters, counts as invalid.
        val format = SimpleDateFormat(AppConstants.monthYearFormat, Locale.US)
        format.isLenient = false
        return try {
            val text = date.trim { it <= ' ' }
            format.format(format.parse(text)) != text
        } catch (e: ParseException) {
            true
        }
    }

    /**
     * Like validatePasswordStrength, an invalid month and year returns the raw value 20.
     */
    fun checkMonthYear(text: CharSequence): Int {
        return if (isInvalidDate(text.toString())) 20 else PrefKeys.validCode()
    }
}
