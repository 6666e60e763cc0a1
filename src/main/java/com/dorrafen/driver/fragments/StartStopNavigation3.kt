/*
 * Navigation callback that opens directions to the enroute fragment's current stop point in Google
 * Maps or Waze, started from the bottom navigation fragment.
 */
package com.dorrafen.driver.fragments

import android.content.Intent
import android.net.Uri

class StartStopNavigation3(
    private val fragment: EnrouteFragment,
    private val navigationFragment: NavigationBottomFragment
) : NavigationBottomFragment.NavigationMap {
    override fun navigate(type: Int) {
        // Type 1 picks Google Maps; any other value goes to Waze.
        when (type) {
            1 -> {
                // mStopPoint must be set before navigate runs, because the non-null assertion
                // throws when it is null.
                val destinationLat = fragment.mStopPoint!!.latitude
                val destinationLng = fragment.mStopPoint!!.longitude

                // A stop at 12.5, 77.6 yields google.navigation:q=12.5,77.6.
                val gmmIntentUri =
                    Uri.parse("google.navigation:q=" + destinationLat + "," + destinationLng)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                navigationFragment.startActivity(mapIntent)

            }
            else -> {

                val destinationLat = fragment.mStopPoint!!.latitude
                val destinationLng = fragment.mStopPoint!!.longitude

                val wazeIntentUri =
                    Uri.parse("waze://?ll=" + destinationLat + "," + destinationLng + "&navigate=yes")
                val wazeIntent = Intent(Intent.ACTION_VIEW, wazeIntentUri)
                wazeIntent.setPackage("com.waze")
                navigationFragment.startActivity(wazeIntent)

            }
        }
    }
}
