package com.dorrafen.driver.activity

import preferences.PreferenceStore
import app.resources.ColorIds
import app.utils.ActivityCallback
import app.utils.BackPressCallback
import app.utils.NetworkStatus
import app.utils.PrefKeys
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.dorrafen.driver.databinding.ActivityRootBinding
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.RatingPaidCardFragment
import com.dorrafen.driver.fragments.SettingFragment
import com.dorrafen.driver.gateway.SocketIO
import com.dorrafen.driver.gateway.SocketInterface
import org.json.JSONObject

/**
 * Hosts the bottom tab bar and sends the driver's trip and location update over the socket.
 */
open class RootActivity : BaseActivity(), BackPressCallback, ActivityCallback, EnrouteFragment.FragmentLoad, RatingPaidCardFragment.FragmentLoad, HomeFragment.FragmentLoad, SettingFragment.NightModeInterface, View.OnClickListener, TextToSpeech.OnInitListener, SocketInterface.CallEvent {
    private lateinit var binding: ActivityRootBinding
    private var socket: SocketIO? = null

    var count = 0
    lateinit var mToolBar: Toolbar

    /**
     * Builds the trip and location payload from stored preferences and emits it only while a trip
     * status is stored and a network is up.
     */
    fun sendTripStatusNew() {
        val driverId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.driverId())
        val customerId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.customerId())
        val timeZone = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.timeZone())
        val b2BAccountId1 = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.b2BAccountId())
        var b2BAccountId: String
        // An empty or "default" (any case) value becomes "0", so the raw value spliced into the
        // JSON text below is never missing; "key:," with nothing after the colon would make the
        // JSONObject parse throw.
        b2BAccountId = if (b2BAccountId1 == "" || b2BAccountId1.equals("default", ignoreCase = true)) {
            "0"
        } else {
            b2BAccountId1
        }
        val tripStatus = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.tripStatus())
        val b2BSupplierId1 = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.b2BSupplierId())
        val tripStopId1 = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.tripStopId())
        val stopNo1 = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.stopNo())
        val stopNoStatus1 = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.stopNoStatus())
        var b2BSupplierId: String
        var tripStopId2: String
        b2BSupplierId = if (b2BSupplierId1 == "" || b2BSupplierId1.equals("default", ignoreCase = true)) {
            "0"
        } else {
            b2BSupplierId1
        }
        // For example, a stored tripStopId of "Default" or "" is sent as 0, and "17" is sent as
        // 17.
        tripStopId2 = if (tripStopId1 == "" || tripStopId1.equals("default", ignoreCase = true)) {
            "0"
        } else {
            tripStopId1
        }


        var stopNo = if (stopNo1 == "" || stopNo1.equals("default", ignoreCase = true)){
            "0"
        }else {
            stopNo1
        }

        var stopNoStatus = if (stopNoStatus1 == "" || stopNoStatus1.equals("default", ignoreCase = true)){
            "0"
        }else {
            stopNoStatus1
        }


        var tripReservationId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.tripReservationId())
        val currentLatitude = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.latitude())
        val currentLongitude = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.longitude())
        val currentSpeed = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.speed())

        val currentDirection = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.direction())
        // Only the stored default value is replaced with 0 here; unlike the fields above, an empty
        // string is passed through as it is.
        val loc_lat = if(currentLatitude == PrefKeys.defaultValue()) "0" else currentLatitude
        val loc_lng = if(currentLongitude == PrefKeys.defaultValue()) "0" else currentLongitude
        val loc_speed = if(currentSpeed == PrefKeys.defaultValue()) "0" else currentSpeed
        val loc_direction = if(currentDirection == PrefKeys.defaultValue()) "0" else currentDirection
        val sourceLat = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.sourceLat())
        val sourceLong = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.sourceLong())
        val dropLat: String = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.destinationLat())
        val dropLng: String = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.destinationLong())
        // Debug text for the location update; it is built but not logged.
        "LocationService direction2 - "+"{\"location\":{\"speed\":"+loc_speed+",\"lat\":"+loc_lat +",\"direction\":"+loc_direction+",\"lng\":"+loc_lng+"},\"sourceLat\":"+sourceLat+",\"sourceLong\":"+sourceLong+",customerId:"+customerId+",driverId:"+driverId!!+",\"destinationLat\":"+dropLat+",\"destinationLong\":"+dropLng+",b2BAccountId:"+b2BAccountId+",\"timeZone\":\""+timeZone+"\",\"tripStatus\":"+tripStatus!!+",\"tripReservationId\":"+tripReservationId!!+",\"b2BSupplierId\":"+b2BSupplierId!!+",\"tripStopId\":"+tripStopId2!!+",\"stopNo\":"+stopNo+",stopNoStatus:"+stopNoStatus+"}"
        // Nothing is sent while tripStatus still holds the default value, so no trip status has
        // been saved.
        if(tripStatus!! != PrefKeys.defaultValue()) {

            // Only the timezone value is quoted; every other value goes in raw, so each must read
            // as a JSON number or literal. Keys without quotes are accepted by the lenient
            // org.json parser.
            val sendData: JSONObject = JSONObject(
                "{\"location\":{\"speed\":" + loc_speed + ",\"lat\":" + loc_lat + ",\"direction\":" + loc_direction + ",\"lng\":" + loc_lng + "},\"sourceLat\":"+sourceLat+",\"sourceLong\":"+sourceLong+",customerId:" + customerId + ",driverId:" + driverId!! + ",\"destinationLat\":"+dropLat+",\"destinationLong\":"+dropLng+",b2BAccountId:" + b2BAccountId!! + ",\"timezone\":" + "\"" + timeZone + "\"" + ",\"tripStatus\":" + tripStatus + ",\"tripReservationId\":" + tripReservationId!! + ",b2BSupplierId:" + b2BSupplierId + ",\"tripStopId\":" + tripStopId2 + ",\"stopNo\":" + stopNo + ",stopNoStatus:" + stopNoStatus + "}"
            )
            val status_ = NetworkStatus.getStatus(this@RootActivity)
            // On any other connectivity type the update is dropped, not queued.
            if (status_ == NetworkStatus.WIFI || status_ == NetworkStatus.MOBILE) {
                // Throws if the socket has not been assigned before this runs.
                socket!!.emitDriverLocation(sendData)
            }
        }
    }
    fun setActiveBadge(isActivate: Boolean) {
        binding.mainContent.header.badge.isActivated = isActivate
    }


    /**
     * Index of the selected tab: 0, 1 and 3 map to fixed tabs, and 2 maps to the alternate or
     * third tab depending on a stored flag.
     */
    private var mCheckedId: Int = 0

    /**
     * Every tab is cleared first so that only the one for mCheckedId ends up highlighted. A value
     * outside 0 to 3 leaves no tab highlighted.
     */
    fun setOriginalPositionSelected() {
        binding.tabBar.firstTabIcon.isActivated = false
        binding.tabBar.firstTabTitle.isActivated = false
        binding.tabBar.secondTabIcon.isActivated = false
        binding.tabBar.secondTabTitle.isActivated = false
        binding.tabBar.alternateTabIcon.isActivated = false
        binding.tabBar.alternateTabTitle.isActivated = false
        binding.tabBar.fourthTabIcon.isActivated = false
        binding.tabBar.fourthTabTitle.isActivated = false
        binding.tabBar.thirdTabIcon.isActivated = false
        binding.tabBar.thirdTabTitle.isActivated = false


        binding.tabBar.firstTabIndicator.setVisibility(View.INVISIBLE)
        binding.tabBar.secondTabIndicator.setVisibility(View.INVISIBLE)
        binding.tabBar.alternateTabIndicator.setVisibility(View.INVISIBLE)
        binding.tabBar.fourthTabIndicator.setVisibility(View.INVISIBLE)
        binding.tabBar.thirdTabIndicator.setVisibility(View.INVISIBLE)


        // Highlight the tab at the selected position
        when (mCheckedId) {
            0 -> {
                binding.tabBar.firstTabIcon.isActivated = true
                binding.tabBar.firstTabTitle.isActivated = true
                binding.tabBar.firstTabIndicator.setVisibility(View.VISIBLE)
                binding.tabBar.firstDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.secondDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.thirdDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.fourthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.fifthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
            }
            1 -> {
                binding.tabBar.secondTabIcon.isActivated = true
                binding.tabBar.secondTabTitle.isActivated = true
                binding.tabBar.secondTabIndicator.setVisibility(View.VISIBLE)
                binding.tabBar.firstDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.secondDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.thirdDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.fourthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.fifthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
            }
            3 -> {
                binding.tabBar.fourthTabIcon.isActivated = true
                binding.tabBar.fourthTabTitle.isActivated = true
                binding.tabBar.fourthTabIndicator.setVisibility(View.VISIBLE)
                binding.tabBar.firstDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.secondDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.thirdDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.fourthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.fifthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))

            }
            2 -> {
                // The flag must equal "true" (any case) to pick the alternate tab; any other
                // stored value highlights the third tab.
                if(PreferenceStore.getInstance(this)!!.getString(PrefKeys.alternateTabEnabled()).equals("true",ignoreCase = true)){
                    binding.tabBar.alternateTabIcon.isActivated = true
                    binding.tabBar.alternateTabTitle.isActivated = true
                    binding.tabBar.alternateTabIndicator.setVisibility(View.VISIBLE)
                }else{
                    binding.tabBar.thirdTabIcon.isActivated = true
                    binding.tabBar.thirdTabTitle.isActivated = true
                    binding.tabBar.thirdTabIndicator.setVisibility(View.VISIBLE)
                }
                // Every branch gives all five dividers the same divider color, whichever tab is
                // selected.
                binding.tabBar.firstDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.secondDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.thirdDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.fourthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabBar.fifthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
            }

        }
    }

}
