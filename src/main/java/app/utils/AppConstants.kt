/*
 * Holds app-wide values in one object: numeric codes for choices, states, results and requests,
 * date and time patterns, storage paths, and map service endpoints. Most values are fixed.
 * mapsApiKey, sessionToken and currentAddress are public vars, so any caller can change them and
 * every reader sees the change. The three map URLs are computed on each read from a string
 * resource, so App.appContext must be set before they are used.
 */
package app.utils

import android.os.Environment
import app.resources.StringIds
import com.dorrafen.driver.app.App
import java.io.File

object AppConstants
{
    // Nullable and starts unset, so readers must handle null until some code assigns it.
    var mapsApiKey: String? = null
    var sessionToken: String? = null
    val projectNumber = "YOUR_PROJECT_NUMBER"

    val pageSize = 1000

    /**
    0
    */
    val NONE = 0

    /**
    1
    */
    val FIRST_CHOICE = 1

    /**
    2
    */
    val SECOND_CHOICE = 2

    /**
    3
    */
    val THIRD_CHOICE = 3

    /**
    1
    */
    val STATE_ONE = 1

    /**
    2
    */
    val STATE_TWO = 2

    /**
    3
    */
    val STATE_THREE = 3

    /**
    4
    */
    val STATE_FOUR = 4

    /**
    5
    */
    val STATE_FIVE = 5

    /**
    6
    */
    val STATE_SIX = 6

    /**
    7
    */
    val STATE_SEVEN = 7

    /**
    8
    */
    val STATE_EIGHT = 8

    /**
    9
    */
    val STATE_NINE = 9

    /**
    10
    */
    val STATE_TEN = 10

    /**
    2
    */
    val RESULT_CODE_TWO = 2

    /**
    1
    */
    val RESULT_CODE_ONE = 1

    /**
    3
    */
    val RESULT_CODE_THREE = 3

    /**
    2
    */
    val REQUEST_CODE_TWO = 2

    /**
    4
    */
    val REQUEST_CODE_FOUR = 4

    // ---------- Global -----------
    /**
    1
    */
    val appPlatformId = "1"

    /**
    1
    */
    val appType = "1"

    // Resolved once, when the object is first loaded, from the external storage root.
    // AppUtils.createAppDirectories creates this folder.
    val appDirectory = Environment.getExternalStorageDirectory().toString() +
            File.separator + "Quillon"

    // Nested inside appDirectory, so creating this path with mkdirs also creates its parent.
    val rawDirectory = Environment.getExternalStorageDirectory().toString() +
            File.separator + "Quillon" + File.separator + "Raw"

    val dateFormatShort = "dd MMM"

    // DateInputDialog writes picked dates in this pattern, with US month names.
    val dateFormatMedium = "dd MMM yyyy"

    val monthYearFormat = "MM/yyyy"

    val timeFormat = "HH:mm"

    val dateFormatDashed = "dd-MM-yyyy"

    val dateFormatNumeric = "dd-MM-yyyy"

    // 60 seconds times 1000 milliseconds, typed as Long so products built from it use Long
    // arithmetic.
    private val MINUTE_MILLIS = 60L * 1000

    val dateTimeFormatMedium = "dd MMM yyyy, HH:mm"

    val dateTimeFormatDashed = "dd-MM-yyyy HH:mm"

    val dateTimeFormatAlt = "dd-MM-yyyy HH:mm"

    // EEEE gives the full weekday name, followed by a two-digit day and an abbreviated month.
    val dayMonthFormat = "EEEE dd MMM"

    // This is a getter, not a stored value. The resource is read on every access, and the !!
    // throws if App.appContext is still null.
    val AUTOCOMPLETE_URL get() = App.appContext!!.getString(StringIds.maps_base_url) + "place/autocomplete/"

    val GEOCODE_URL get() = App.appContext!!.getString(StringIds.maps_base_url) + "geocode/json?"

    val DIRECTIONS_URL get() = App.appContext!!.getString(StringIds.maps_base_url) + "directions/"

    private val BUFFER_SIZE = 10000

    val TEXT_SIZE_SP = 12.0f

    private val TIMEZONE_URL = "https://maps.googleapis.com/maps/api/timezone/"

    // Starts as an empty string and can be overwritten by any caller.
    var currentAddress = ""

    /**
    2
    */
    private val RETRY_COUNT = 2

    /**
    10000
    */
    val TIMEOUT_MS = 10000
}
