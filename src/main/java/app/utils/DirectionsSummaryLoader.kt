/*
 * Fetches a driving route between two points on a worker thread and reports the chosen route's
 * first-leg distance and duration text on the main thread. fetchSummary builds the URL with
 * DirectionsClient, loadInBackground downloads it, and parseAndNotify parses the JSON and calls
 * the listener.
 */
package app.utils

import android.os.Handler
import android.os.Looper
import callbacks.DirectionsCallback
import com.google.android.gms.maps.model.LatLng
import com.dorrafen.driver.fragments.DirectionsJSONParser
import java.io.IOException
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

object DirectionsSummaryLoader {
    private var parser = DirectionsJSONParser()

    fun fetchSummary(listener: DirectionsCallback, source: LatLng, destination: LatLng) {
        // Each call gets its own single-thread executor; shutdown right after execute lets the
        // queued download finish and then releases the thread.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        val url = DirectionsClient.buildDirectionsUrl(source, destination, false)
        executor.execute { loadInBackground(url, handler, listener) }
        executor.shutdown()
    }

    private fun loadInBackground(url: String, myHandler: Handler, listener: DirectionsCallback) {
        var directionData: String? = null
        try {
            directionData = DirectionsClient.downloadText(url)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Posting through the main-looper handler makes parsing and the callback run on the main
        // thread.
        myHandler.post { parseAndNotify(directionData, listener) }
    }

    private fun parseAndNotify(directionData: String?, listener: DirectionsCallback) {
        try {
            val data = JSONObject(directionData!!)

            val routeJ = data.getJSONArray("routes")
            // The parser's result is used as an index into routes.
            val shortestRoute = parser.shortestDistancePublic(data)
            val routeO = routeJ.getJSONObject(shortestRoute)

            val legJ = routeO.getJSONArray("legs")
            // Only the first leg is read, so the summary covers origin to destination.
            val distanceO = legJ.getJSONObject(0).getJSONObject("distance")
            val durationO = legJ.getJSONObject(0).getJSONObject("duration")
            val distance = distanceO.getString("text")
            val duration = durationO.getString("text")

            listener.onDirectionsAPIResponse(distance, duration)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
