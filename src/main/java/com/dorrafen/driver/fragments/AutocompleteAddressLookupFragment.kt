/*
 * Lets the user type an address and pick a result, then turns the pick into coordinates that go
 * back to the caller through a result Intent. The string extra "new_pre_booking_job", read once in
 * onCreate into sSelectedPath, picks the mode for every later step: "From", "To", "MultiStop", or
 * any other value ending in "_<n>", which edits stop n. Each text change starts placesTask, which
 * posts the response text to parserTask. parserTask builds a mode-specific adapter holding the
 * predictions and up to five recent searches. A row click stores the description in the GlobalData
 * singleton and calls getLatLng, which geocodes it, writes the coordinates and finishes. Each
 * network call gets its own single-thread executor and posts its results back through a
 * main-looper Handler, so adapters, GlobalData and finish() are only touched on the main thread.
 */
package com.dorrafen.driver.fragments

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import preferences.PreferenceStore
import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.NetworkStatus
import utils.PlacesParser
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.adapter.SearchFromAdapter
import com.dorrafen.driver.adapter.SearchMultiStopAdapter
import com.dorrafen.driver.adapter.SearchToCustomAdapter
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.Address
import com.dorrafen.driver.model.AddressFields
import com.dorrafen.driver.model.GlobalData
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Collections
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * Despite the annotation, the class is an Activity: it is started for a result and ends through
 * setResult and finish.
 */
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class AutocompleteAddressLookupFragment : AppCompatActivity(), TextView.OnEditorActionListener, AdapterView.OnItemClickListener {
    /**
     * The query field; every edit to it triggers a network lookup through the watcher added in
     * autoCompleteTextView.
     */
    lateinit var atvPlaces: EditText
    /**
     * Set only in getLatLng's "From" branch; as a lateinit it throws if read before a geocode has
     * finished.
     */
    lateinit var latitudeLongitudeFrom: LatLng
    lateinit var latitudeLongitudeTo: LatLng
    /**
     * Shared by the "MultiStop" branch and the stop-editing branch of getLatLng, holding whichever
     * stop was geocoded last.
     */
    lateinit var latitudeLongitudeStops: LatLng
    /**
     * Mode string taken from the launching Intent. "From", "To" and "MultiStop" are compared
     * literally; any other value must contain "_" followed by an integer index.
     */
    internal var sSelectedPath: String? = null
    /**
     * Description of the row clicked most recently, copied into GlobalData before geocoding.
     */
    internal var selectedItem: String? = null
    lateinit var mLvAddress: ListView
    lateinit var mIvBack: ImageView
    lateinit var mIvDelete: ImageView

    /**
     * Each of these three lists is replaced by the result of loadFavorites whenever recents are
     * shown, so it can become null.
     */
    private var previousSearchDataFrom: ArrayList<HashMap<String, String>>? = ArrayList(5)
    private var previousSearchDataTo: ArrayList<HashMap<String, String>>? = ArrayList(5)
    private var previousSearchDataMultiStop: ArrayList<HashMap<String, String>>? = ArrayList(5)
    /**
     * The adapters are created anew on every refresh, so old predictions never mix with new ones.
     */
    private var mFromAdapter: SearchFromAdapter? = null
    private var mToAdapter: SearchToCustomAdapter? = null
    private var mMultiAdapter: SearchMultiStopAdapter? = null
    private var appUtils: AppUtils? = null
    /**
     * Process-wide singleton from GlobalData.getInstance(); this screen writes the source, the
     * destination and the stop descriptions and coordinates into it.
     */
    private var mGlobalData: GlobalData? = null

    private var mReturnTo: String? = null

    /**
     * Autocomplete TextView
     */
    private fun autoCompleteTextView() {

        // Each change to the text, including the clear done by the delete button, starts a
        // separate autocomplete request.
        atvPlaces.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Show a dialog unless the network status allows the lookup
                val status = NetworkStatus.getStatus(this@AutocompleteAddressLookupFragment)
                // Only WIFI and MOBILE count as connected; any other status shows the dialog again
                // on every keystroke and sends no request.
                if (status != NetworkStatus.WIFI && status != NetworkStatus.MOBILE) {

                    val msg = getString(StringIds.no_network_connection)

                    val ok = getString(android.R.string.ok)

                    Dialog.customAlertDialogNoAction(this@AutocompleteAddressLookupFragment, msg, ok, "")

                } else {
                    // Sending Map API request to autocomplete the texts.
                    placesTask(s.toString())
                }

            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * A method to download json data from URL
     */
    @Throws(IOException::class)
    private fun downloadUrl(strUrl: String): String {
        // Any failure in connecting or reading is caught and printed, so the caller gets an empty
        // string rather than an exception. Only the close in finally can still throw the declared
        // IOException.
        var data = ""
        var iStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null
        try {
            val url = URL(strUrl)
            // Creating an http connection to communicate with url
            urlConnection = url.openConnection() as HttpURLConnection
            // Connecting to url
            urlConnection.connect()
            // Reading data from url
            iStream = urlConnection.inputStream
            val br = BufferedReader(InputStreamReader(iStream!!))
            val sb = StringBuilder()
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
            // Disconnecting releases the connection whether the read succeeded or not.
            urlConnection?.disconnect()
        }
        return data
    }

    // Fetching the latitude and longitude
    private fun getLatLng(vararg address: String) {
        // A new executor is made per call. shutdown() at the end of the method only stops new
        // tasks, so the queued geocode still runs.
        val executor = Executors.newSingleThreadExecutor()
        // Results are posted back to the main looper because GlobalData updates, keyboard handling
        // and finish() happen there.
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            // Building the parameters to the web service

            var parameters = ""

            // Constructing parameters
            val key = "key=" + AppConstants.currentAddress
            try {
                // Only address[0] is used; extra vararg values, such as the "" passed in the "To"
                // case, are ignored. URLEncoder turns spaces into "+".
                parameters = "address=" + URLEncoder.encode(address[0], "utf-8")
            } catch (e1: UnsupportedEncodingException) {
                e1.printStackTrace()
            }

            // If encoding failed, parameters is still "", and the request carries only "&key=...".
            parameters = parameters + "&" + key

            // Building the url to the web service
            val geocodingUrl = AppConstants.GEOCODE_URL

            // Parameters are appended straight onto GEOCODE_URL, so that value must already end
            // where the query string begins. Input "high st" is encoded as
            // "address=high+st&key=...".
            val url = geocodingUrl + parameters

            var jsonData = ""
            try {
                // Fetching the data from web service in background
                jsonData = downloadUrl(url)
                // The parsing block runs later on the main thread with the downloaded text
                // captured; an empty download is handled by the null check on the Gson result
                // below.
                handler.post {

                    // Parsing the geocoding result
                    val addrFields = AddressFields()

                    val gson = Gson()

                    val addressBean = gson.fromJson(jsonData, Address::class.java)

                    // Takes the first geocoding match. A failed download (an empty string) or a
                    // response without results leaves the lookup open for another choice.
                    val result = addressBean?.results?.firstOrNull() ?: return@post

                    // The else-if chain lets each component set at most one field, the first
                    // matching type winning. For example, a component typed
                    // ["locality","political"] sets city, and one typed "postal_code" sets
                    // postalCode even when its longName is null.
                    val size = result.addressComponents.size
                    for (i in 0 until size) {
                        val component = result.addressComponents[i]
                        // Getting the House Number i.e. Street Number
                        if (component.types.contains("street_number") && component.longName != null) {
                            addrFields.houseNumber = component.longName
                        }
                        // Getting the Street i.e. Route
                        else if (component.types.contains("route") && component.longName != null) {
                            addrFields.streetName = component.longName
                        }
                        // Getting the Sub Locality Level 1
                        else if (component.types.contains("sublocality_level_1") && component.longName != null) {
                            // Sublocalities are appended to streetName with a comma, in response
                            // order. A route "High St" followed by a sublocality_level_1 "Camden"
                            // gives "High St,Camden".
                            addrFields.streetName = addrFields.streetName + "," + component.longName
                        }
                        // Getting the Sub Locality Level 2
                        else if (component.types.contains("sublocality_level_2") && component.longName != null) {
                            addrFields.streetName = addrFields.streetName + "," + component.longName
                        }
                        // Getting the Sub Locality Level 3
                        else if (component.types.contains("sublocality_level_3") && component.longName != null) {
                            addrFields.streetName = addrFields.streetName + "," + component.longName
                        }
                        // Getting the Postal Code
                        else if (component.types.contains("postal_code")) {
                            addrFields.postalCode = component.longName
                        }
                        // Getting the City
                        else if (component.types.contains("locality") && component.longName != null) {
                            addrFields.city = component.longName
                        }
                        // Falling back to the administrative area as the city
                        else if (addrFields.city == null && component.types.contains("administrative_area_level_2") && component.longName != null) {
                            addrFields.city = component.longName
                        }
                    }
                    // Only the latitude and longitude taken here feed the result; the branch is
                    // picked by sSelectedPath.
                    addrFields.latitude = result.geometry!!.location!!.lat
                    addrFields.longitude = result.geometry!!.location!!.lng

                    // Source mode stores the coordinates in GlobalData, saves them as strings
                    // under "lat_source" and "lng_source", and returns RESULT_OK with the source
                    // description and coordinates.
                    if (sSelectedPath != null && sSelectedPath == "From") {
                        latitudeLongitudeFrom = LatLng(addrFields.latitude!!,
                                addrFields.longitude!!)
                        mGlobalData!!.latLngSource = latitudeLongitudeFrom
                        PreferenceStore.get(this@AutocompleteAddressLookupFragment)!!.putString("lat_source", latitudeLongitudeFrom.latitude.toString())
                        PreferenceStore.get(this@AutocompleteAddressLookupFragment)!!.putString("lng_source", latitudeLongitudeFrom.longitude.toString())
                        appUtils!!.hideKeyboardForView(this@AutocompleteAddressLookupFragment, atvPlaces)
                        val returnIntent = Intent()
                        returnIntent.putExtra("SourceAdd", mGlobalData!!.source)
                        returnIntent.putExtra("SourceLat", latitudeLongitudeFrom.latitude)
                        returnIntent.putExtra("SourceLon", latitudeLongitudeFrom.longitude)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    } else if (sSelectedPath != null && sSelectedPath == "To") {
                        latitudeLongitudeTo = LatLng(addrFields.latitude!!,
                                addrFields.longitude!!)
                        mGlobalData!!.latLngDestination = latitudeLongitudeTo
                        appUtils!!.hideKeyboardForView(this@AutocompleteAddressLookupFragment, atvPlaces)
                        val returnIntent = Intent()
                        returnIntent.putExtra("DestAdd", mGlobalData!!.destination)
                        // LatLng is Parcelable, so the pair can travel as one extra next to the
                        // separate latitude and longitude.
                        returnIntent.putExtra("DestLatLng", latitudeLongitudeTo)
                        returnIntent.putExtra("DestLat", latitudeLongitudeTo.latitude)
                        returnIntent.putExtra("DestLon", latitudeLongitudeTo.longitude)
                        setResult(Activity.RESULT_CANCELED, returnIntent)
                        finish()
                    } else if (sSelectedPath != null && sSelectedPath == "MultiStop") {
                        latitudeLongitudeStops = LatLng(addrFields.latitude!!,
                                addrFields.longitude!!)
                        mGlobalData!!.multiStopLatLngList.add(latitudeLongitudeStops)
                        appUtils!!.hideKeyboardForView(this@AutocompleteAddressLookupFragment, atvPlaces)
                        val returnIntent = Intent()
                        returnIntent.putExtra("MultiAdd", mGlobalData!!.multiStopList[mGlobalData!!.multiStopList.size - 1])
                        returnIntent.putExtra("MultiLat", mGlobalData!!.multiStopLatLngList)
                        returnIntent.putExtra("MultiLon", latitudeLongitudeStops.longitude)
                        setResult(Activity.RESULT_CANCELED, returnIntent)
                        finish()
                    } else {
                        latitudeLongitudeStops = LatLng(addrFields.latitude!!,
                                addrFields.longitude!!)
                        // A null sSelectedPath also reaches this branch and throws at the non-null
                        // assertion.
                        val split: List<String> = sSelectedPath!!.split("_")
                        val index = split[1].toInt()
                        mGlobalData!!.multiStopLatLngList[index] = latitudeLongitudeStops
                        appUtils!!.hideKeyboardForView(this@AutocompleteAddressLookupFragment, atvPlaces)
                        val returnIntent = Intent()
                        returnIntent.putExtra("MultiAdd", mGlobalData!!.multiStopList[index])
                        returnIntent.putExtra("MultiLat", mGlobalData!!.multiStopLatLngList[index])
                        returnIntent.putExtra("MultiLon", latitudeLongitudeStops.longitude)
                        setResult(Activity.RESULT_CANCELED, returnIntent)
                        finish()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // As in getLatLng, shutdown lets the already submitted task finish.
        executor.shutdown()
    }

    /**
     * Loads the previously searched addresses saved under the given key,
     * or null when none are stored.
     */
    private fun loadFavorites(mListName: String): ArrayList<HashMap<String, String>>? {
        // Any stored value that contains "default", in any letter case, is treated as "nothing
        // saved" and gives null. Otherwise the value is parsed as a JSON array of string-to-string
        // maps.
        val sharedPreferenceStore = PreferenceStore.get(this)!!
        val favoritesString = sharedPreferenceStore.getString(mListName)
        if (!favoritesString.contains("default", true)) {
            val gson = Gson()
            val ty = object : TypeToken<ArrayList<HashMap<String, String>>>() {}.type

            // The TypeToken keeps the generic element type, so Gson builds HashMap entries instead
            // of generic objects.
            val favorites: ArrayList<HashMap<String, String>> = gson.fromJson(favoritesString, ty)
            return favorites
        }
        return null
    }

    /**
     * Parses the autocomplete response off the main thread, then rebuilds the list on the main
     * thread: predictions first, then a "Recent search" header and up to five saved entries.
     */
    private fun parserTask(vararg jsonData: String) {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        var jObject: JSONObject? = null

        executor.execute {
            try {
                // A failed download arrives here as "", which makes JSONObject throw; the outer
                // catch prints it and the list keeps its previous adapter.
                jObject = JSONObject(jsonData[0])

                // Getting the parsed data as a List construct
                val places = PlacesParser.parse(jObject!!)

                handler.post {

                    try {
                        // Only "From" and "MultiStop" get their own adapters. "To" and every
                        // stop-editing path fall into the last branch and use list_to, unlike
                        // showRecents, which gives stop-editing paths the multi-stop list.
                        if (sSelectedPath == "From") {
                            var recent: MutableList<HashMap<String, String>>?
                            var mCopy: MutableList<HashMap<String, String>>?
                            mFromAdapter = SearchFromAdapter(this@AutocompleteAddressLookupFragment)
                            for (i in places) {
                                // Each parsed place is added as a row before the recents, so
                                // predictions always appear above the recent-search section.
                                mFromAdapter!!.addItem(i as HashMap<String, Any?>)
                            }
                            recent = loadFavorites("list_from")
                            // The loaded list is cached, including a null result when nothing is
                            // stored.
                            previousSearchDataFrom = recent as ArrayList<HashMap<String, String>>?

                            if (recent != null) {
                                if (recent!!.size > 0) {

                                    val mListHeader = HashMap<String, String>()
                                    mListHeader["description"] = "Recent search"

                                    // The list is reversed in place so the last-stored entries
                                    // come first. Stored [A,B,C,D,E,F,G] becomes [G,F,E,D,C,B,A],
                                    // and the loop below shows G, F, E, D, C.
                                    Collections.reverse(recent!!)
                                    mFromAdapter!!.addHeader(mListHeader as HashMap<String, Any?>)

                                    mCopy = recent
                                    // max is min(size, 5): a list of 3 shows 3 rows, a list of 9
                                    // shows 5.
                                    var max = 5
                                    if (recent!!.size <= 5) {
                                        max = recent!!.size
                                    }

                                    for (j in 0 until max) {
                                        recent = mCopy
                                        val o = recent!![j]
                                        mFromAdapter!!.addItem(o as HashMap<String, Any?>)
                                    }
                                }
                            }
                            //--- Update ListView
                            mLvAddress.adapter = mFromAdapter

                        } else if (sSelectedPath == "MultiStop") {
                            var recent: MutableList<HashMap<String, String>>?
                            var mCopy: MutableList<HashMap<String, String>>?
                            mMultiAdapter = SearchMultiStopAdapter(this@AutocompleteAddressLookupFragment)
                            for (i in places) {
                                mMultiAdapter!!.addItem(i as HashMap<String, Any?>)
                            }
                            recent = loadFavorites("list_multistop")
                            previousSearchDataMultiStop = recent as ArrayList<HashMap<String, String>>?

                            if (recent != null) {
                                if (recent!!.size > 0) {

                                    val mListHeader = HashMap<String, String>()
                                    mListHeader["description"] = "Recent search"

                                    // Same newest-first ordering and five-row cap as the source
                                    // list, read from "list_multistop".
                                    Collections.reverse(recent!!)
                                    mMultiAdapter!!.addHeader(mListHeader as HashMap<String, Any?>)

                                    mCopy = recent
                                    var max = 5
                                    if (recent!!.size <= 5) {
                                        max = recent!!.size
                                    }

                                    for (j in 0 until max) {
                                        recent = mCopy
                                        val o = recent!![j]
                                        mMultiAdapter!!.addItem(o as HashMap<String, Any?>)
                                    }
                                }
                            }
                            //--- Update ListView
                            mLvAddress.adapter = mMultiAdapter

                        } else {
                            var recent: MutableList<HashMap<String, String>>?
                            var mCopy: MutableList<HashMap<String, String>>?
                            mToAdapter = SearchToCustomAdapter(this@AutocompleteAddressLookupFragment)
                            for (i in places) {
                                mToAdapter!!.addItem(i as HashMap<String, Any>)
                            }
                            recent = loadFavorites("list_to")
                            previousSearchDataTo = recent as ArrayList<HashMap<String, String>>?

                            if (recent != null) {
                                if (recent!!.size > 0) {

                                    val mListHeader = HashMap<String, String>()
                                    mListHeader["description"] = "Recent search"

                                    // Same newest-first ordering and five-row cap, read from
                                    // "list_to"; this adapter's header method is addHeaderItem.
                                    Collections.reverse(recent!!)
                                    mToAdapter!!.addHeaderItem(mListHeader as HashMap<String, Any>)

                                    mCopy = recent

                                    var max = 5
                                    if (recent!!.size <= 5) {
                                        max = recent!!.size
                                    }
                                    for (j in 0 until max) {
                                        recent = mCopy
                                        val o = recent!![j]
                                        mToAdapter!!.addItem(o as HashMap<String, Any>)
                                    }
                                }
                            }
                            //--- Update ListView
                            mLvAddress.adapter = mToAdapter
                        }
                        // Clicking on a place geocodes its description
                        mLvAddress.onItemClickListener = this

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }// end of catch
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        executor.shutdown()

    }

    // Fetches place predictions from the autocomplete web service
    private fun placesTask(vararg place: String) {
        // Builds the autocomplete request off the main thread and always hands its result,
        // possibly empty, to parserTask on the main thread.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            // For storing data from web service
            var data = ""
            try {
                // Building the parameters to the web service
                val key = "key=" + AppConstants.mapsApiKey!!
                var input = ""
                try {
                    input = "input=" + URLEncoder.encode(place[0], "utf-8")
                } catch (e1: UnsupportedEncodingException) {
                    e1.printStackTrace()
                }

                // place type to be searched
                val types = "types=geocode"
                // Sensor parameter
                val sensor = "sensor=false"
                // Predictions are limited to geocode results in country "uk".
                val country = "components=country:uk"

                // Building the parameters to the web service
                val parameters = "$input&$types&$sensor&$country&$key"

                // Output format
                val output = "json"

                // Building the url to the web service
                val url = AppConstants.AUTOCOMPLETE_URL + output + "?" + parameters

                try {
                    // Fetching the data from web service
                    data = downloadUrl(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The post happens even after a failure; parserTask then gets "" and leaves the list
            // unchanged.
            handler.post {
                // Creating ParserTask
                parserTask(data)
            }
        }
        executor.shutdown()

    }

    /**
     * Delete clears the query; back hides the keyboard and finishes without setting a result.
     */
    inner class MapAutocompleteClickListener : View.OnClickListener {
        override fun onClick(v: View) {

            when (v.id) {
                // Clearing the text fires the watcher, so an autocomplete request for the empty
                // input is also sent.
                ResourceIds.iv_delete -> atvPlaces.setText("")
                ResourceIds.iv_back -> {
                    appUtils!!.hideKeyboardForView(this@AutocompleteAddressLookupFragment, atvPlaces)
                    finish()
                }
            }
        }
    }

    private fun setListeners() {
        // Each image view gets its own listener instance; the view id picks the action.
        mIvDelete.setOnClickListener(MapAutocompleteClickListener())
        mIvBack.setOnClickListener(MapAutocompleteClickListener())
    }

    /**
     * Show recent search list
     */
    private fun showRecents() {
        // Runs once from onCreate, before anything is typed, to show only saved recents. When the
        // saved list is null or empty, no adapter is set and the list stays blank.
        try {
            if (sSelectedPath == "From") {
                //--- Load saved recent
                StringBuilder().append("**").append(sSelectedPath!!)
                var recent: MutableList<HashMap<String, String>>?

                mFromAdapter = SearchFromAdapter(this)
                recent = loadFavorites("list_from")
                previousSearchDataFrom = recent as ArrayList<HashMap<String, String>>?

                if (recent != null) {
                    // Nothing is shown when the stored list is empty, which differs from
                    // parserTask, where predictions are shown anyway.
                    if (recent.size > 0) {

                        val mListHeader = HashMap<String, String>()
                        mListHeader["description"] = "Recent search"

                        // Newest-first, at most five rows: 7 stored entries show the last 5 in
                        // reverse order.
                        Collections.reverse(recent)
                        mFromAdapter!!.addHeader(mListHeader as HashMap<String, Any?>)

                        var max = 5
                        if (recent.size <= 5) {
                            max = recent.size
                        }
                        for (j in 0 until max) {
                            val o = recent[j]
                            mFromAdapter!!.addItem(o as HashMap<String, Any?>)
                        }
                        //-- Update ListView
                        mLvAddress.adapter = mFromAdapter
                    }
                }
            } else if (sSelectedPath == "MultiStop") {
                //--- Load saved recent
                var recent: MutableList<HashMap<String, String>>?
                var mCopy: MutableList<HashMap<String, String>>?

                mMultiAdapter = SearchMultiStopAdapter(this)
                recent = loadFavorites("list_multistop")
                previousSearchDataMultiStop = recent as ArrayList<HashMap<String, String>>?

                if (recent != null) {
                    if (recent.size > 0) {

                        val mListHeader = HashMap<String, String>()
                        mListHeader["description"] = "Recent search"

                        Collections.reverse(recent)
                        mMultiAdapter!!.addHeader(mListHeader as HashMap<String, Any?>)

                        mCopy = recent
                        var max = 5
                        if (recent.size <= 5) {
                            max = recent.size
                        }

                        for (j in 0 until max) {
                            recent = mCopy
                            val o = recent[j]
                            mMultiAdapter!!.addItem(o as HashMap<String, Any?>)
                        }
                        //-- Update ListView
                        mLvAddress.adapter = mMultiAdapter
                    }
                }
            } else if (sSelectedPath == "To") {
                //--- Load saved recent
                var recent: MutableList<HashMap<String, String>>?
                var mCopy: MutableList<HashMap<String, String>>?

                mToAdapter = SearchToCustomAdapter(this)
                recent = loadFavorites("list_to")
                previousSearchDataTo = recent as ArrayList<HashMap<String, String>>?

                if (recent != null) {
                    if (recent.size > 0) {

                        val mListHeader = HashMap<String, String>()
                        mListHeader["description"] = "Recent search"

                        Collections.reverse(recent)
                        mToAdapter!!.addHeaderItem(mListHeader as HashMap<String, Any>)

                        mCopy = recent
                        var max = 5
                        if (recent.size <= 5) {
                            max = recent.size
                        }
                        for (j in 0 until max) {
                            recent = mCopy
                            val o = recent[j]
                            mToAdapter!!.addItem(o as HashMap<String, Any>)
                        }
                        //-- Update ListView
                        mLvAddress.adapter = mToAdapter
                    }
                }
            } else {
                //--- Load saved recent
                var recent: MutableList<HashMap<String, String>>?
                var mCopy: MutableList<HashMap<String, String>>?
                mMultiAdapter = SearchMultiStopAdapter(this)
                recent = loadFavorites("list_multistop")
                previousSearchDataMultiStop = recent as ArrayList<HashMap<String, String>>?

                if (recent != null) {
                    if (recent.size > 0) {

                        val mListHeader = HashMap<String, String>()
                        mListHeader["description"] = "Recent search"

                        Collections.reverse(recent)
                        mMultiAdapter!!.addHeader(mListHeader as HashMap<String, Any?>)

                        mCopy = recent
                        var max = 5
                        if (recent.size <= 5) {
                            max = recent.size
                        }

                        for (j in 0 until max) {
                            recent = mCopy
                            val o = recent[j]
                            mMultiAdapter!!.addItem(o as HashMap<String, Any?>)
                        }
                        //-- Update ListView
                        mLvAddress.adapter = mMultiAdapter
                    }
                }
            }
            //--- List View Clicking
            mLvAddress.onItemClickListener = this
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun onBackPressed() {
        // The default back handling finishes with RESULT_CANCELED and no data.
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen stays on while this activity is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(LayoutIds.activity_autocomplete_address_lookup)

        atvPlaces = findViewById(ResourceIds.atv_places)
        mLvAddress = findViewById(ResourceIds.lv_address)
        mIvBack = findViewById(ResourceIds.iv_back)
        mIvDelete = findViewById(ResourceIds.iv_delete)
        // The activity must be started with extras; without them the assertion throws in onCreate.
        val intent = intent.extras!!
        // Every arm of this nested if returns the same extra, so sSelectedPath is simply the
        // extra's value, null included.
        sSelectedPath = if (intent.getString("new_pre_booking_job") == "From")
            intent.getString("new_pre_booking_job")
        else
            if (intent.getString("new_pre_booking_job") == "MultiStop")
                intent.getString("new_pre_booking_job")
            else
                if (intent.getString("new_pre_booking_job") == "To")
                    intent.getString("new_pre_booking_job")
                else
                    intent.getString("new_pre_booking_job")
        atvPlaces.setOnEditorActionListener(this)
        appUtils = AppUtils.getOrCreate(this)
        mGlobalData = GlobalData.getInstance()
        // createFromAsset throws if the font asset is missing, which would stop onCreate.
        atvPlaces.typeface = Typeface.createFromAsset(assets, "fonts/neosans.ttf")
        mIvBack.setImageResource(DrawableIds.ic_back)
        mIvDelete.setImageResource(DrawableIds.ic_delete)

        // The watcher is added before showRecents, which does not change the text and so sends no
        // request.
        autoCompleteTextView()
        setListeners()
        showRecents()

        atvPlaces.requestFocus()
        // The field gets focus and the soft keyboard is toggled so typing can start at once.
        appUtils!!.toggleKeyboard(this)

    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes every IME action, so pressing the keyboard's action key does
        // nothing further.
        return true
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val item = parent.getItemAtPosition(position)
        // Rows are read as string maps keyed by "description"; that description becomes both the
        // stored value and the geocoding query.
        val map = item as HashMap<String, String>
        appUtils!!.hideKeyboardForActivity(this)
        if (sSelectedPath == "From") {
            selectedItem = map["description"]
            // The source description is stored before the network check, so it stays in GlobalData
            // even when offline and no coordinates follow.
            mGlobalData!!.source = selectedItem
            appUtils!!.hideKeyboardForActivity(this)

            // Show a dialog unless the network status allows the lookup
            val status = NetworkStatus.getStatus(this)

            if (status != NetworkStatus.WIFI && status != NetworkStatus.MOBILE) {

                val msg = getString(StringIds.no_network_connection)

                val ok = getString(android.R.string.ok)

                Dialog.customAlertDialogNoAction(this, msg, ok, "")

            } else
                getLatLng(map["description"]!!)
        } else if (sSelectedPath == "MultiStop") {
            selectedItem = map["description"]

            // With exactly two stops, an entry equal to " " is a blank slot filled first. [" ","
            // "] fills slot 0, ["A"," "] fills slot 1, and ["A","B"] appends. A list of any other
            // size always appends.
            if (mGlobalData!!.multiStopList.size == 2) {
                if (mGlobalData!!.multiStopList[0] == " ")
                    mGlobalData!!.multiStopList[0] = selectedItem!!
                else if (mGlobalData!!.multiStopList[1] == " ")
                    mGlobalData!!.multiStopList[1] = selectedItem!!
                else
                    mGlobalData!!.multiStopList.add(selectedItem.toString())

            } else {
                mGlobalData!!.multiStopList.add(selectedItem.toString())
            }
            appUtils!!.hideKeyboardForActivity(this)

            // Show a dialog unless the network status allows the lookup
            val status = NetworkStatus.getStatus(this)

            if (status != NetworkStatus.WIFI && status != NetworkStatus.MOBILE) {

                val msg = getString(StringIds.no_network_connection)

                val ok = getString(android.R.string.ok)

                Dialog.customAlertDialogNoAction(this, msg, ok, "")

            } else
                getLatLng(map["description"]!!)

        } else if (sSelectedPath == "To") {
            selectedItem = map["description"]
            mGlobalData!!.destination = selectedItem
            appUtils!!.hideKeyboardForActivity(this)

            // Show a dialog unless the network status allows the lookup
            val status = NetworkStatus.getStatus(this)

            if (status != NetworkStatus.WIFI && status != NetworkStatus.MOBILE) {

                val msg = getString(StringIds.no_network_connection)

                val ok = getString(android.R.string.ok)

                Dialog.customAlertDialogNoAction(this, msg, ok, "")

            } else
                getLatLng(map["description"]!!, "")

        } else {
            selectedItem = map["description"]
            // The stop index comes from the text after "_"; a path ending "_2" replaces stop 2,
            // which must already exist or the set throws.
            val split: List<String> = sSelectedPath!!.split("_")
            val selectedItemIndex: Int = split[1].toInt()
            StringBuilder().append("onItemClick: ").append(selectedItemIndex)
            // Only the description is replaced here; getLatLng later replaces the coordinate at
            // the same index.
            mGlobalData!!.multiStopList[selectedItemIndex] = selectedItem!!
            appUtils!!.hideKeyboardForActivity(this)

            // Show a dialog unless the network status allows the lookup
            val status = NetworkStatus.getStatus(this)

            if (status != NetworkStatus.WIFI && status != NetworkStatus.MOBILE) {

                val msg = getString(StringIds.no_network_connection)

                val ok = getString(android.R.string.ok)

                Dialog.customAlertDialogNoAction(this, msg, ok, "")

            } else
                getLatLng(map["description"]!!)

        }
    }


}
