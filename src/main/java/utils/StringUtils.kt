package utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The vehicle step's month-and-year fields ("MM/yyyy", as MonthYearPicker writes them) to the ISO date the server
 * keeps ("yyyy-MM-dd", the first of the month), and back. Text that does not parse is passed on unchanged.
 */
object StringUtils {
    private const val MONTH_YEAR = "MM/yyyy"
    private const val ISO = "yyyy-MM-dd"

    @JvmStatic
    fun toIsoDate(monthYear: String): String = convert(monthYear, MONTH_YEAR, ISO)

    @JvmStatic
    fun toDisplayDate(isoDate: String): String = convert(isoDate, ISO, MONTH_YEAR)

    private fun convert(text: String, from: String, to: String): String = try {
        SimpleDateFormat(to, Locale.US).format(SimpleDateFormat(from, Locale.US).parse(text)!!)
    } catch (e: ParseException) {
        text
    }
}
