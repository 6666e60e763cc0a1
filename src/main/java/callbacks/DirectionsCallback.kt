/*
 * Callback that receives a directions lookup's distance and duration, both as text.
 */
package callbacks

interface DirectionsCallback {
    fun onDirectionsAPIResponse(distance: String, duration: String)
}
