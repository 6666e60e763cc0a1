/*
 * Launches navigation to the fragment's source latitude and longitude in either Google Maps or
 * Waze, depending on the option the bottom sheet hands over.
 */
package com.dorrafen.driver.fragments

import android.content.Intent
import android.net.Uri

class EnrouteNavigationMap2(
    private val enrouteFragment: EnrouteFragment,
    private val bottomFragment: NavigationBottomFragment,
) : NavigationBottomFragment.NavigationMap {
    override fun navigate(option: Int) {
        if (option == 1) {
            val gmmIntentUri = Uri.parse("google.navigation:q=" + enrouteFragment.mSourceLat + "," + enrouteFragment.mSourceLong)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                setPackage("com.google.android.apps.maps")
            }
            bottomFragment.startActivity(mapIntent)
        } else {
            val gmmIntentUri = Uri.parse("waze://?ll=" + enrouteFragment.mSourceLat + "," + enrouteFragment.mSourceLong + "&navigate=yes")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                setPackage("com.waze")
            }
            bottomFragment.startActivity(mapIntent)
        }
    }
}
