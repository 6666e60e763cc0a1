/*
 * Navigation callback that opens turn-by-turn directions to the enroute fragment's trip
 * destination in an external map app, launched from the bottom navigation fragment.
 */
package com.dorrafen.driver.fragments

import android.content.Intent
import android.net.Uri

class EndTripNavigation1(
    private val fragment: EnrouteFragment,
    private val navigationFragment: NavigationBottomFragment
) : NavigationBottomFragment.NavigationMap {
    override fun navigate(type: Int) {

        // Type 1 selects Google Maps; every other value, including 0 or negatives, falls through
        // to Waze.
        when (type) {
            1 -> {

                // The coordinates are joined as text, so 12.5 and 77.6 give
                // google.navigation:q=12.5,77.6.
                val gmmIntentUri =
                    Uri.parse("google.navigation:q=" + fragment.mDestinationLat + "," + fragment.mDestinationLng)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                navigationFragment.startActivity(mapIntent)

            }
            else -> {

                val wazeIntentUri =
                    Uri.parse("waze://?ll=" + fragment.mDestinationLat + "," + fragment.mDestinationLng + "&navigate=yes")
                val wazeIntent = Intent(Intent.ACTION_VIEW, wazeIntentUri)
                wazeIntent.setPackage("com.waze")
                navigationFragment.startActivity(wazeIntent)

            }
        }
    }
}
