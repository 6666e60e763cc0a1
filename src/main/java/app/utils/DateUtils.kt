/*
 * Date and time helpers built on SimpleDateFormat patterns from AppConstants, which reformat
 * strings, format the current moment, turn "H:mm" text into minutes and order date strings.
 * isTimeInRange and isWithinPeriod read the current moment through currentDateString and split it
 * on spaces into a date token and a time token. They then compare those tokens using parseMinutes
 * and isDateAfter, so that format must put the date first and the time second. reformatDate,
 * parseMinutes and the two date comparisons catch parse failures, print them and fall back to the
 * unchanged input, zero minutes or zero milliseconds.
 */
package app.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

abstract class DateUtils {
    companion object DateHelpers {
        fun daysBetween(d1: Date, d2: Date): Int {
            // Integer division by 86,400,000 ms truncates toward zero, so 36 hours gives 1, and
            // the result is negative when d2 is before d1.
            return ((d2.time - d1.time) / (1000 * 60 * 60 * 24)).toInt()
        }

        /**
         * Parses with the dashed date-time pattern and re-emits the alternate pattern; unparsable
         * input is returned unchanged.
         */
        fun reformatDate(input: String): String {
            var output = input
            val parser = SimpleDateFormat(AppConstants.dateTimeFormatDashed, Locale.US)
            try {
                " x  $input"
                val newdate = parser.parse(input)
                val formatter: DateFormat = SimpleDateFormat(AppConstants.dateTimeFormatAlt, Locale.US)
                formatter.format(newdate)
                output = formatter.format(newdate)
            } catch (pe: ParseException) {
                pe.printStackTrace()
            }
            return output
        }

        fun formatNow(format: String): String {
            val sdf = SimpleDateFormat(
                format,
                Locale.ENGLISH
            )
            return sdf.format(Date())
        }

        fun todayUtcString(): String {
            return SimpleDateFormat(
                "dd MMMM yyyy"
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                Calendar.getInstance(
                    TimeZone.getTimeZone("UTC")
                ).getTime()
            )
        }

        // Adds a space-separated duration (values for days, hours and minutes at even positions)
        // to the current time of day and returns the end time as "H:mm".
        fun formatDuration(string:String):String{
            var td:Int =0;var th:Int=0;var tm:Int=0
            val ratio : Array<String> = string.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // With six tokens such as "1 d 2 h 30 m", only even positions are read and days fold
            // into hours (1*24+2 = 26); odd tokens act as labels, and any other token count leaves
            // the duration at zero.
            when (ratio.size) {
                6 -> {
                    td=ratio[0].toInt()
                    th=td*24+ratio[2].toInt()
                    tm=ratio[4].toInt()
                    "***$th"
                    "***$tm"
                    }
                4 -> {
                    th=ratio[0].toInt()
                    tm=ratio[2].toInt()
                    "***$th"
                    "***$tm"
                }
                2 -> {
                    "***$th"
                    tm=ratio[0].toInt()
                }
            }

            val hour = Calendar.getInstance(Locale.US).get(Calendar.HOUR_OF_DAY)
            val minute = Calendar.getInstance(Locale.US).get(Calendar.MINUTE)
            "***$hour"
            "***$minute"
            // Works in minutes since midnight: at 22:50 with 90 minutes added, 1370 becomes 1460,
            // giving "24:20", because hours are not wrapped at 24.
            val timeNow = hour *60+ minute
            val timeEnd = timeNow + th*60 + tm
            "***$timeNow"
            "***$timeEnd"
            "***${(timeEnd/60)}:${String.format("%02d", timeEnd%60)}"
            return "${(timeEnd/60)}:${String.format("%02d", timeEnd%60)}"
        }

        /**
         * "9:05" yields 9*60+5 = 545, and tokens after the second are ignored; a missing colon or
         * non-numeric part is caught and yields 0.
         */
        fun parseMinutes(time: String): Long {
            var timeInMinutes : Long
            timeInMinutes = 0
            try {
                val parts: Array<String> = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                timeInMinutes = (parts[0].toInt() * 60 + parts[1].toInt()).toLong()

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return timeInMinutes
        }

        /**
         * Pattern text such as month names follows the device default locale, unlike the US and
         * English parsers elsewhere.
         */
        fun nowLocalizedString(): String {
            return SimpleDateFormat(
                AppConstants.dateFormatDashed,
                Locale.getDefault()
            ).format(
                Calendar.getInstance(
                    Locale.US
                ).getTime()
            )
        }

        /**
         * Both bounds are exclusive and time1 must be below time2, so a window crossing midnight,
         * such as 22:00 to 02:00, never matches.
         */
        fun isTimeInRange(time1: String, time2: String): Boolean {
            val now: String = currentDateString().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

            return parseMinutes(now) > parseMinutes(time1)
                    && parseMinutes(time2) > parseMinutes(now)
        }

        fun isWithinPeriod(date1: String, date2: String, time1: String, time2: String): Boolean {
            val now: Array<String> = currentDateString().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // Handles the day the period starts.
            if (date1.equals(now[0].trim(), ignoreCase = true)) {
                if (now[0].trim().equals(date2.trim(), ignoreCase = true)) {
                    return now[1].trim().equals(time1.trim(), ignoreCase = true) || parseMinutes(now[1]) > parseMinutes(time1) && parseMinutes(time2) > parseMinutes(now[1])
                }
                return !isDateAfter(now[0], date2) && parseMinutes(now[1]) > parseMinutes(time1)
            }
            // On a later date up to date2, only the end date itself also checks that time2 is
            // still ahead.
            if (isDateAfter(now[0], date1) && !isDateAfter(now[0], date2)) {
                return !now[0].trim().equals(date2.trim(), ignoreCase = true) || parseMinutes(time2) > parseMinutes(now[1])
            }
            return false
        }

        fun isDateOnOrAfter(date1: String, date2: String): Boolean {
            val parser = SimpleDateFormat(AppConstants.dateTimeFormatMedium, Locale.ENGLISH)
            var d1: Long = 0
            var d2: Long = 0
            // If date1 fails to parse, both stay 0 and the result is true; if only date2 fails,
            // any post-1970 date1 counts as on or after.
            try {
                d1 = parser.parse(date1).getTime()
                d2 = parser.parse(date2).getTime()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return d1 >= d2
        }
        fun isDateAfter(date1: String, date2: String): Boolean {
            val parser = SimpleDateFormat(AppConstants.dateFormatDashed, Locale.ENGLISH)
            var d1: Long = 0
            var d2: Long = 0
            // A failure here leaves both values at 0, so the result is false.
            try {
                d1 = parser.parse(date1).getTime()
                d2 = parser.parse(date2).getTime()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return d1 > d2
        }

        fun currentDateString(): String {
            // This date-then-time string is the one split on spaces by the range checks.
            val now = SimpleDateFormat(
                AppConstants.dateTimeFormatAlt,
                Locale.US
            ).format(
                Calendar.getInstance(
                    Locale.US
                ).getTime()
            )
            return now
        }
    }
}
