package app.utils

import com.google.android.gms.maps.model.LatLng
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * Builds Directions API URLs and downloads their responses.
 */
object DirectionsClient {

    /**
     * Downloads the text content at the given URL.
     * Must be called off the main thread.
     *
     * @param strUrl Full URL string.
     * @return Raw response body, or an empty string on failure.
     */
    @Throws(IOException::class)
    fun downloadText(strUrl: String): String {
        var data = ""
        var iStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null
        try {
            val url = URL(strUrl)
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.connect()
            iStream = urlConnection.inputStream
            val br = BufferedReader(InputStreamReader(iStream))
            val sb = StringBuffer()
            var line: String?
            while (br.readLine().also { line = it } != null) {
                sb.append(line)
            }
            data = sb.toString()
            br.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            iStream?.close()
            urlConnection?.disconnect()
        }
        return data
    }

    /**
     * Builds a Google Maps Directions API URL between two points.
     *
     * @param origin Origin coordinates.
     * @param dest   Destination coordinates.
     * @param isAvoidHighway Whether to pass the avoid=highways parameter.
     * @return Full directions API URL string.
     */
    fun buildDirectionsUrl(
        origin: LatLng,
        dest: LatLng,
        isAvoidHighway: Boolean
    ): String {
        "***" + dest.latitude
        "***" + dest.longitude

        // Origin
        val strOrigin = "origin=${origin.latitude},${origin.longitude}"

        // Destination
        val strDest = "destination=${dest.latitude},${dest.longitude}"

        // API key
        val sensor = "key=${AppConstants.mapsApiKey}"

        // Building the parameters to the web service
        val parameters = StringBuilder()
        parameters.append(strOrigin)
        parameters.append("&").append(strDest)
        parameters.append("&").append("units=imperial")
        parameters.append("&").append("alternatives=true")
        parameters.append("&").append("departure_time=now")
        parameters.append("&").append(DRIVING_MODE)
        if (isAvoidHighway) {
            parameters.append("&").append("avoid=" + "highways")
        }
        parameters.append("&").append(sensor)

        // Output format
        val json = AppConstants.DIRECTIONS_URL + "json?"

        val url = json + parameters

        "getDirectionsUrl: $url"

        return AppConstants.DIRECTIONS_URL + "json?" + parameters
    }

    /**
     * Builds a Google Maps Directions API URL with intermediate waypoints.
     *
     * @param origin      Origin coordinates.
     * @param dest        Destination coordinates.
     * @param multiPoints Intermediate stop coordinates.
     * @param isAvoidHighway Whether to pass the avoid=highways parameter.
     * @return Full directions API URL string.
     */
    fun buildWaypointsUrl(
        origin: LatLng,
        dest: LatLng,
        multiPoints: ArrayList<LatLng>,
        isAvoidHighway: Boolean
    ): String {
        "***" + dest.latitude
        "***" + dest.longitude

        // Origin
        val strOrigin = "origin=${origin.latitude},${origin.longitude}"

        // Destination
        val destination = "destination=${dest.latitude},${dest.longitude}"

        val pointList: String

        // form text with the waypoints, separated by an encoded "|"
        var waypointsValues = ""
        for (wayPoint in multiPoints) {
            waypointsValues =
                "${waypointsValues}${if (waypointsValues.isEmpty()) "" else "%7C"}${wayPoint.latitude},${wayPoint.longitude}"
        }

        // waypoints parameter
        pointList = "waypoints=${waypointsValues}"

        // API key
        val sensor = "key=${AppConstants.mapsApiKey}"

        // Building the parameters to the web service
        val parameters = StringBuilder()
        parameters.append(strOrigin)
        parameters.append("&").append(destination)
        parameters.append("&").append(pointList)
        parameters.append("&").append("units=imperial")
        parameters.append("&").append("alternatives=true")
        parameters.append("&").append("departure_time=now")
        parameters.append("&").append(DRIVING_MODE)
        if (isAvoidHighway) {
            parameters.append("&").append("avoid=" + "highways")
        }
        parameters.append("&").append(sensor)


        // Output format
        val json = AppConstants.DIRECTIONS_URL + "json?"

        val url = json + parameters

        "getMultiDirectionsUrl: $url"

        return AppConstants.DIRECTIONS_URL + "json?" + parameters
    }

    private const val DRIVING_MODE: String = "mode=driving"
}
