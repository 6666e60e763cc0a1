/*
 * Turns a directions response JSON object into lists of string maps for drawing routes. parse and
 * parseShortestPath pick a route through shortestDistance, read leg distance and duration text,
 * and expand encoded polylines through decodePoly into per-point lat and lng entries.
 * shortestDistance stores its pick in shortestArrayIndex, which parseShortestPath also writes, so
 * the field holds the index from the latest call. shortestDistancePublic ranks routes by summed
 * leg distance instead, and both ranking methods pass their lists of miles to findMinIndex.
 */
package com.dorrafen.driver.fragments

import com.google.android.gms.maps.model.LatLng
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DirectionsJSONParser {
    /**
     * Index of the route last picked by shortestDistance; -1 when no distance was collected.
     */
    private var shortestArrayIndex = 0

    /**
     * Each route list holds, for each leg, a distance map and a duration map, then one lat/lng map
     * per decoded step point, so readers must skip entries without lat and lng. Any exception
     * stops parsing, and the routes built so far are returned, possibly none.
     */
    fun parse(jObject: JSONObject): List<List<HashMap<String, String>>> {
        val routes: MutableList<List<HashMap<String, String>>> = ArrayList()
        val jRoutes: JSONArray
        try {
            jRoutes = jObject.getJSONArray("routes")
            val arrayIndex = shortestDistance(jObject)
            /** One entry per route, each built from the shortest route  */
            for (i in 0 until jRoutes.length()) {
                val jLegs: JSONArray = (jRoutes[arrayIndex] as JSONObject).getJSONArray("legs")
                val path: MutableList<HashMap<String, String>> = ArrayList()

                /** Traversing all legs  */
                for (j in 0 until jLegs.length()) {

                    val distance = (jLegs[j] as JSONObject)
                        .getJSONObject("distance")
                    val hm = HashMap<String, String>()
                    hm["distance"] = distance.getString("text")
                    val duration = (jLegs[j] as JSONObject)
                        .getJSONObject("duration")
                    val hm1 = HashMap<String, String>()
                    hm1["duration"] = duration.getString("text")
                    path.add(hm)
                    path.add(hm1)

                    val jSteps: JSONArray = (jLegs[j] as JSONObject).getJSONArray("steps")

                    /** Traversing all steps  */
                    for (k in 0 until jSteps.length()) {
                        // Step polylines are decoded in order and appended, so the points of
                        // consecutive steps join into one sequence.
                        val polyline = ((jSteps[k] as JSONObject)["polyline"] as JSONObject)["points"]
                        val points = polyline as String
                        val list: List<LatLng> = decodePoly(points)

                        /** Traversing all points  */
                        for (l in list.indices) {
                            val hm2 = HashMap<String, String>()
                            hm2["lat"] = list[l].latitude.toString()
                            hm2["lng"] = list[l].longitude.toString()
                            path.add(hm2)
                        }

                    }

                }
                routes.add(path)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return routes
    }

    /**
     * Method to decode polyline
     */
    private fun decodePoly(encoded: String): List<LatLng> {
        // Decodes the encoded polyline format: each character minus 63 gives a 5-bit chunk, with
        // 0x20 set while more chunks follow, and chunks are joined low bits first.
        val `poly` = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var `lat` = 0
        var lng = 0
        // Each pass reads one latitude and then one longitude; a string that ends partway through
        // a value indexes past len and throws.
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit marks the sign, and odd values are inverted after the shift. For
            // example, 'A' (65) gives 2, so dlat is 1, while '@' (64) gives 1, so dlat is
            // (0).inv() = -1.
            val dlat = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
            // Decoded values are offsets from the previous point, so lat and lng accumulate across
            // the loop.
            lat += dlat
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
            lng += dlng

            // Coordinates are integers scaled by 100000, so a running lat of 1 is 0.00001 degrees.
            val p = LatLng(lat / 100000.0, lng / 100000.0)
            `poly`.add(p)
        }
        return poly
    }

    /**
     * Builds one flat list for the picked route: the distance and duration of its first leg, then
     * points from the route's overview polyline rather than from its steps. Returns null if routes
     * cannot be read, or the partly filled list if a later JSON read fails.
     */
    fun parseShortestPath(jObject: JSONObject): List<HashMap<String, String>>? {
        var path: MutableList<HashMap<String, String>>? = null
        try {
            val jRoutes = jObject.getJSONArray("routes")
            shortestArrayIndex = shortestDistance(jObject)
            /** Only the first leg is used  */
            val jLegs = (jRoutes[shortestArrayIndex] as JSONObject).getJSONArray("legs")
            path = ArrayList()
            val distance = (jLegs[0] as JSONObject)
                .getJSONObject("distance")
            val hm = HashMap<String, String>()
            hm["distance"] = distance.getString("text")
            val duration = (jLegs[0] as JSONObject)
                .getJSONObject("duration")
            val hm1 = HashMap<String, String>()
            hm1["duration"] = duration.getString("text")
            path.add(hm)
            path.add(hm1)

            val polyline = ((jRoutes[shortestArrayIndex] as JSONObject).getJSONObject("overview_polyline"))["points"]
            val points = polyline as String
            val list: List<LatLng> = decodePoly(points)
            /** Traversing all points  */
            for (l in list.indices) {
                val hm2 = HashMap<String, String>()
                hm2["lat"] = list[l].latitude.toString()
                hm2["lng"] = list[l].longitude.toString()
                path.add(hm2)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return path
    }

    /**
     * Ranks routes by the distance text of their first leg, reading miles directly and converting
     * feet.
     */
    private fun shortestDistance(jObject: JSONObject): Int {
        val arrayList = ArrayList<Double>()
        try {
            val jRoutes = jObject.getJSONArray("routes")
            for (i in 0 until jRoutes.length()) {
                // Only the first leg of each route is compared
                val distance = ((jRoutes[i] as JSONObject).getJSONArray("legs")[0] as JSONObject)
                    .getJSONObject("distance")
                val stringDistance = distance.getString("text")
                if (stringDistance.contains("mi")) {
                    arrayList.add(distance.getString("text").
                        replace("mi", "").replace(",", "").trim { it <= ' ' }.toDouble())
                } else if (distance.getString("text").contains("ft")) {

                    // Feet are divided by 5280 to give miles; for example, "1,204 ft" becomes 1204
                    // / 5280.0, about 0.228.
                    arrayList.add((distance.getString("text").
                        replace("ft", "").replace(",", "").trim { it <= ' ' }.toInt() / 5280.0).toDouble())
                }

            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The pick is stored in the field as well as returned, and sorting the list afterwards
        // does not change that index.
        shortestArrayIndex = findMinIndex(arrayList)
        arrayList.sort()
        return shortestArrayIndex

    }

    /* Index of the route whose total distance in miles is lowest
 * */
    fun shortestDistancePublic(jObject: JSONObject): Int {
        val arrayList: ArrayList<Double> = ArrayList()
        try {
            val jRoutes = jObject.getJSONArray("routes")
            var stringDistance: String
            for (i in 0 until jRoutes.length()) {
                val jLegs = (jRoutes[i] as JSONObject).getJSONArray("legs")
                var routeDistance = 0.0
                for (j in 0 until jLegs.length()) {
                    val distance = (jLegs[j] as JSONObject).getJSONObject("distance")
                    stringDistance = distance.getString("text")
                    // Every leg adds to its route's total, so the index counts routes.
                    val legDistance = stringDistance.replace("mi", "").replace("ft", "")
                        .replace(",", "").trim { it <= ' ' }.toDouble()
                    // Example: legs "0.5 mi" and "2,640 ft" sum to 0.5 + 2640 / 5280 = 1.0.
                    routeDistance += if (stringDistance.contains("ft")) legDistance / 5280 else legDistance
                }
                arrayList.add(routeDistance)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The entries are route totals in miles and compare as numbers.
        val shortestPathIndex = findMinIndex(arrayList)
        arrayList.sort()
        return shortestPathIndex

    }


    companion object {
        /**
         * Returns the index of the first smallest element, because only a strictly smaller value
         * replaces the minimum. For example, [3.2, 1.5, 1.5] gives 1, and an empty list gives -1.
         */
        fun <T : Comparable<T>> findMinIndex(xs: List<T>): Int {
            if (xs.isEmpty())
                return -1
            val it = xs.listIterator()
            var minValue = it.next()
            // After next(), previousIndex is the index of the element just returned.
            var minIndex = it.previousIndex()
            while (it.hasNext()) {
                val v = it.next()
                if (v < minValue) {
                    minValue = v
                    minIndex = it.previousIndex()
                }
            }
            return minIndex
        }

    }

}
