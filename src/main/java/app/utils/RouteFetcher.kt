/*
 * Loads directions as XML and animates a marker, a growing polyline and the camera along a list of
 * points on a GoogleMap. load_url builds the request and hands it to downloadXml, which parses the
 * response on a worker thread and gives the status and DOM to the ResponseListener on the main
 * thread. The animator walks path segment by segment, stepping by speed through getLocation,
 * taking bearings from calculate_claim and reposting itself while end_animation is true.
 */
package app.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.dorrafen.driver.fragments.DirectionsJSONParser
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import org.w3c.dom.Document
import org.xml.sax.SAXException

class RouteFetcher(private var mContext: Context) {
    private var response_listener: ResponseListener? = null

    private var isShowLog = false
    private var origin: LatLng? = null
    private var temp_origin: LatLng? = null
    private var dest: LatLng? = null
    /**
     * The current segment runs from path[counter] to path[counter + 1].
     */
    private var path: ArrayList<LatLng>? = null
    private var marker: Marker? = null
    private var polyline: Polyline? = null
    private var map: GoogleMap? = null
    /**
     * Sum of step lengths since the last camera update, compared with total_distance.
     */
    private var distance = 0.0
    private var show_distance = false
    private var count_marker = false
    private var show_marker = false
    private var show_claim = false
    private var fixed_tilt = false
    private var fixed_zoom = false
    private var end_animation = false
    private var counter = -1
    private var frame_delay = -1
    /**
     * Used as the zoom level when fixed_zoom is set.
     */
    private var claim = -1
    /**
     * Step length per frame, in the same degree units as the coordinates.
     */
    private var speed = -1.0
    private var total_distance = -1.0
    private var parser = DirectionsJSONParser()

    // Moves the position one step along the path and reschedules itself while the animation runs
    private val animator: Runnable = object : Runnable {
        override fun run() {
            var flight_claim: Float

            // getLocation returns dest itself once it is within one step, which lets the exact
            // equality check below succeed.
            origin = getLocation(origin!!, dest!!)
            if (count_marker)
                marker!!.position = origin!!
            if (show_marker) {
                val points = polyline!!.points
                points.add(origin)
                polyline!!.points = points
            }

            // the end of the current segment has been reached
            if (origin!!.latitude == dest!!.latitude && origin!!.longitude == dest!!.longitude) {
                // counter == size - 2 means the segment just finished was the last, so clearing
                // end_animation stops the loop.
                if (counter == path!!.size - 2) {
                    end_animation = false
                    distance = 0.0
                    getSentinel()
                } else {
                    // Otherwise start the next segment from its first point.
                    counter++
                    temp_origin = path!![counter]
                    dest = path!![counter + 1]
                    origin = temp_origin

                    if (show_claim) {
                        // The marker faces the point three ahead, turned by 180 degrees; skipped
                        // near the end of path where that point is missing.
                        if (counter + 3 < path!!.size - 1) {
                            flight_claim = calculate_claim(origin!!, path!![counter + 3]) + 180
                            marker!!.rotation = flight_claim
                        }
                    }
                    getSentinel()
                }
            }
            // The camera follows once enough distance has built up, or once after the animation
            // ends; resetting distance makes the next update wait again.
            if (show_distance && (distance > total_distance || !end_animation)) {
                distance = 0.0
                val biring = calculate_claim(temp_origin!!, dest!!)
                val position = CameraPosition.Builder().target(origin!!)
                    .bearing(biring)

                if (fixed_tilt) {
                    position.tilt(90F)
                } else {
                    position.tilt(map!!.cameraPosition.tilt)
                }

                if (fixed_zoom) {
                    position.zoom(claim.toFloat())
                } else {
                    position.zoom(map!!.cameraPosition.zoom)
                }
                val builder = position.build()
                val update = CameraUpdateFactory.newCameraPosition(builder)
                map!!.animateCamera(update)
            }

            // Reposting only while end_animation is true is what ends the loop.
            if (end_animation) {
                Handler().postDelayed(this, frame_delay.toLong())
            }
        }
    }

    private fun getSentinel(): Sentinel? {
        return null
    }

    /**
     * Heading from s to E in degrees clockwise from north, treating latitude and longitude as flat
     * axes; each quadrant adds its own offset to atan of the longitude over the latitude
     * difference. Example: s=(0,0), E=(1,1) gives 45; E=(-1,1) takes the second branch, 90 - 45 +
     * 90 = 135.
     */
    private fun calculate_claim(s: LatLng, E: LatLng): Float {
        var claim = -1.0

        val latitude = abs(s.latitude - E.latitude)
        val longitude = abs(s.longitude - E.longitude)

        if (s.latitude < E.latitude && s.longitude < E.longitude) {
            claim = Math.toDegrees(atan(longitude / latitude))
        } else if (s.latitude >= E.latitude && s.longitude < E.longitude) {
            claim = (90 - Math.toDegrees(atan(longitude / latitude)) + 90)
        } else if (s.latitude >= E.latitude && s.longitude >= E.longitude) {
            claim = (Math.toDegrees(atan(longitude / latitude)) + 180)
        } else if (s.latitude < E.latitude && s.longitude >= E.longitude) {
            claim = (90 - Math.toDegrees(atan(longitude / latitude)) + 270)
        }

        return claim.toFloat()
    }

    /**
     * Moves s one step of length speed toward E along a straight line in coordinate space and adds
     * speed to the running distance. Example: s=(0,0), E=(3,4), speed=1 gives distance 5, angle
     * about 53.13, result (0.6, 0.8).
     */
    private fun getLocation(s: LatLng, E: LatLng): LatLng {
        val slat = abs(s.latitude - E.latitude)

        val slng = abs(s.longitude - E.longitude)

        val distance =
            sqrt((slat.pow(2) + slng.pow(2)))

        if (distance >= speed) {
            val latitude = s.latitude
            val longitude = s.longitude

            var angle = -1.0

            // Comparison Algorithm

            if (latitude <= E.latitude && longitude <= E.longitude) {
                angle = Math.toDegrees(atan(slng / slat))
            } else if (latitude > E.latitude && longitude <= E.longitude) {
                angle = (90 - Math.toDegrees(atan(slng / slat)) + 90)
            } else if (latitude > E.latitude && longitude > E.longitude) {
                angle = (Math.toDegrees(atan(slng / slat)) + 180)

            } else if (latitude <= E.latitude && longitude > E.longitude) {
                angle = (90 - Math.toDegrees(atan(slng / slat)) + 270)
            }
            val slatn = cos(Math.toRadians(angle)) * (speed)
            val slngn = sin(Math.toRadians(angle)) * (speed)
            this.distance += speed

            return LatLng(latitude + slatn, longitude + slngn)
        } else {
            // Closer than one step: snap to E so the segment ends exactly.
            return E
        }

    }

    /**
     * Decodes the Google encoded polyline format, where each coordinate is a signed delta from the
     * previous point stored in 5-bit chunks offset by 63, with 0x20 marking that another chunk
     * follows.
     */
    fun decodePoly(encoded: String): ArrayList<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                b = encoded[index++].toInt() - 63
                // Chunks are little-endian: each adds its low 5 bits at the next shift.
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // A set low bit marks a negative value, restored by inverting after dropping that bit.
            // Example: a single 'A' (65) gives b = 2, result 2, dlat = 1.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat

            shift = 0
            result = 0
            do {
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng

            // Totals are in units of 1e-5 degrees, so 1 becomes 0.00001.
            val p = LatLng(
                lat / 100000.0, lng / 100000.0
            )
            poly.add(p)
        }
        return poly
    }

    /**
     * Text of the first status element, logged when isShowLog is set.
     */
    private fun parseStatus(document: Document): String {
        val node = document.getElementsByTagName("status")!!.item(0)
        if (isShowLog)
            Log.e("STATUS", "Status : ${node.textContent}")
        return node.textContent
    }

    /**
     * Only url[0] is used; the fetch and parse run on a fresh single-thread executor.
     */
    private fun downloadXml(vararg url: String) {
        val executor = Executors.newSingleThreadExecutor()
        val myHandler = Handler(Looper.getMainLooper())
        executor.execute {
            try {
                val inputStream = URL(url[0]).openStream()
                val factory = DocumentBuilderFactory.newInstance()
                // entity references in the response are not expanded
                factory.isExpandEntityReferences = false
                val document = inputStream.use { factory.newDocumentBuilder().parse(it) }
                myHandler.post {
                    // The listener is read when the result arrives, so one set after load_url but
                    // before the response still receives it.
                    val listener = response_listener
                    if (listener != null && document != null) {
                        listener.onResponse(parseStatus(document), document, this)
                    }
                }
            } catch (e: IOException) {
                // On network or parse errors the failure is only printed and no listener call is
                // made.
                e.printStackTrace()
            } catch (e: ParserConfigurationException) {
                e.printStackTrace()
            } catch (e: SAXException) {
                e.printStackTrace()
            }
        }
        executor.shutdown()
    }

    /**
     * Builds an XML directions URL with metric units and the given mode, starts the download and
     * returns the URL at once; the result arrives later through the ResponseListener.
     */
    fun load_url(start: LatLng, end: LatLng, mode: String): String {
        var sb = ""

        sb = AppConstants.DIRECTIONS_URL + "xml?"

        sb += "origin=" + start.latitude + "," + start.longitude + "&destination=" + end.latitude + "," + end.longitude + "&units=metric&mode=$mode"

        if (isShowLog)
            Log.e("URL", "URL : $sb")

        downloadXml(sb)

        return sb
    }

    fun setResponseListener(listener: ResponseListener) {
        response_listener = listener
    }

    /*** INNER INTERFACE */
    interface Sentinel

    interface ResponseListener {
        /**
         * Called on the main thread with the status text, the parsed document and the fetcher that
         * loaded it.
         */
        fun onResponse(status: String, document: Document, fetcher: RouteFetcher)
    }

    companion object {
        /**
         * Exposes the mode string for passing to load_url.
         */
        val drivingMode: String
            get() = DRIVING_MODE
        private const val DRIVING_MODE = "driving"
        private const val LEVEL_ONE = 1
        private const val LEVEL_TWO = 2
        private const val LEVEL_THREE = 3
        private const val LEVEL_FOUR = 4
        private const val LEVEL_FIVE = 5
    }

}
