/*
 * Runs a driver's chat with one customer for one trip: a socket room carries the messages, and
 * REST calls handle history, image upload, call masking and token refresh. onCreate reads the trip
 * from the intent, derives roomId and the call flags, opens the socket and builds the adapter over
 * the shared chatList. Socket callbacks then enable input, join the room and append messages on
 * the UI thread. History arrives in pages of pageCount, tracked by currentPage, totalCount and
 * isLoadMore. An image goes through crop, temp copy, presigned URL and background upload, then is
 * sent as a message.
 */
package com.dorrafen.driver.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.KeyboardLayoutListener
import app.utils.PrefKeys
import com.dorrafen.driver.activity.CustomImageCropActivity
import com.dorrafen.driver.activity.NewPrebookingJobActivity
import com.dorrafen.driver.databinding.FragmentChatBinding
import com.dorrafen.driver.extension.loadImageWithCache
import com.dorrafen.driver.extension.viewTreeObserver
import com.dorrafen.driver.fragments.ImagePickBottomSheetDialogFragment
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.gateway.TokenUpdateService
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.gateway.communication.MultipartFileUploadUtility
import com.dorrafen.driver.gateway.gcm.AppGcmListenerService
import com.dorrafen.driver.model.CallRequest
import com.dorrafen.driver.model.CallResponse
import com.dorrafen.driver.model.ChatImageDocument
import com.dorrafen.driver.model.ChatImagePreSignUrl
import com.dorrafen.driver.model.ChatPreSignResponse
import com.dorrafen.driver.model.NewPreBookingJob
import com.dorrafen.driver.model.NewTokenResponse
import com.dorrafen.driver.model.OAuthResponse
import com.dorrafen.driver.model.OnGoingTripChanged
import com.dorrafen.driver.model.RefreshToken
import com.dorrafen.driver.model.WaitingTimeReq
import com.dorrafen.driver.model.response.PendingJobDetailsResponse
import com.dorrafen.driver.model.response.TripDetailsResponse
import com.dorrafen.driver.view.customview.CircularImageView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import preferences.PreferenceStore

class ChatActivity : AppCompatActivity(), ChatSocket.ChatInterface, ChatSocket.ChatConnectionInterface {

    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var navigation: ImageView
    /**
     * Null until near the end of onCreate; the profile-image callbacks and every notify call go
     * through ?. or a null check, so calls made before it is assigned are skipped.
     */
    private var chatRoomAdapter: ChatRoomAdapter? = null
    /**
     * Created in onCreate after the trip data is applied; every later use dereferences it with !!,
     * so it must stay non-null for the rest of the activity's life.
     */
    var mSocket: ChatSocket? = null
    private lateinit var send: ImageView
    private lateinit var chatCall: ImageView
    private lateinit var editText: EditText
    private lateinit var mIvAddAttach: ImageView
    private lateinit var ivPhotoBg: CircularImageView
    private lateinit var loadMoreProgressbar: ProgressBar
    private lateinit var chatCommonLoader: ProgressBar
    private lateinit var backgroundLayout: View
    private lateinit var driverNameTxt: TextView
    private lateinit var driverStatusTxt: TextView
    /**
     * Set true only by connectionSuccess and false by connectionError; the send and attach click
     * handlers do nothing while it is false.
     */
    private var chatConnection: Boolean = false
    private var tripReservationId: Long? = null
    /**
     * Built as tripReservationId_driverId_userKeyId by setRootData or setEnRouteData. For example,
     * trip 812, driver 34 and customer 56 give 812_34_56. Every socket message, history request
     * and presign request names this room.
     */
    private var roomId: String? = null
    private var tripStatus: Int? = null
    private var driverName: String? = null
    private var driverImageUrl: String? = null
    private var userKeyId: Long? = null
    /**
     * Total message count reported by the last history response; getStep turns it into a number of
     * pages.
     */
    private var totalCount: Int = 0
    private var profileBitmap: Bitmap? = null
    /**
     * The same list instance is handed to the adapter, so it is changed in place (clear, addAll,
     * add) and followed by a notify call rather than replaced.
     */
    private val chatList = ArrayList<MessageResponse>()
    private var timeZone: String? = null
    private var mobileNumber: String? = null
    /**
     * enableCall takes enableCallMasking's starting value, false, and the trip data later
     * overwrites both; the call button reads them with !!, so the trip must supply non-null flags.
     */
    private var enableCallMasking: Boolean? = false
    private var enableCall: Boolean? = enableCallMasking
    private lateinit var appUtils: AppUtils
    private var cameraPermission: Array<String>? = null
    private var storagePermission: Array<String>? = null
    private var imagePath = ""
    /**
     * Page size for history requests and the divisor in getStep and in the scroll offset.
     */
    private var pageCount = 20
    /**
     * Page counter starting at 1; it reaches 2 only after a full first page, and the scroll
     * listener does not page while it is 1.
     */
    private var currentPage: Int = 1
    /**
     * True while an older page is being fetched; it blocks the scroll listener from starting
     * another.
     */
    private var isLoadMore: Boolean = false
    /**
     * Snapshot of the stored dispatcher id taken in onCreate. The value "default" means no
     * dispatcher is stored, and joinRoomResponse compares against this snapshot rather than
     * re-reading the store.
     */
    private var dispatcherId: String? = "default"
    private lateinit var infinityLoaderView: ProgressBar
    /**
     * True until a successful join has subscribed to the room's messages; a failed join sets it
     * back, so the next success subscribes again.
     */
    private var joining: Boolean = true
    /**
     * True between onResume and onPause; the push listener clears trip notifications only while it
     * is true.
     */
    private var chatInterface: Boolean = true
    private lateinit var binding: FragmentChatBinding

    /**
     * Back is handled the same way as the navigation icon: the socket is dropped, RESULT_OK goes
     * back to the caller and the screen finishes.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mSocket!!.chatSocketDisconnect()
            setResult(RESULT_OK)
            finish()
        }
    }

    @Subscribe
    fun onEvent(changed: OnGoingTripChanged?) {
        // Only changes to the trip shown here matter. The stored trip status is overwritten with
        // the fixed value "6". A Subscribe with no thread mode runs on the posting thread, so the
        // alert is moved to the UI thread.
        if (tripReservationId == changed!!.tripReservationId) {
            PreferenceStore.getInstance(this).putString(PrefKeys.tripStatusKey(), "6")
            runOnUiThread {
                val message = if (changed.status == "BOOKING_CANCELLED") {
                    "You are not allowed to contact customer at this status of the trip."
                } else {
                    "You are not allowed to contact customer at this status of the trip"
                }
                Dialog.customAlertDialogAction(this, message, getString(android.R.string.ok), "") {
                    runOnUiThread {
                    }
                }
            }
        }
    }

    @Subscribe
    fun onEvent(job: NewPreBookingJob) {
        // A stored driver id of "default" means no driver is known; driverId stays null and the
        // job is ignored.
        val driverKey = PreferenceStore.getInstance(applicationContext).getString(PrefKeys.driverIdKey())
        val driverId = if (driverKey.equals("default", true)) {
            null
        } else {
            PreferenceStore.getInstance(applicationContext).getString(PrefKeys.driverIdKey()).toLong()
        }
        // Only jobs that still await acceptance, have non-negative remaining time and are
        // addressed to this driver are acted on; the request id is saved before any UI change.
        if (job.driverAcceptance!!) {
            if (job.remainingTime!! >= 0.0) {
                if (driverId != null && job.driverId == driverId) {
                    PreferenceStore.getInstance(this).putString(
                        PrefKeys.tripRequestIdKey(),
                        job.tripReservationDriverRequestId.toString()
                    )
                    runOnUiThread {

                        // With booking enabled the job opens in NewPrebookingJobActivity.
                        // Otherwise it is reposted with driverAcceptance false; this same handler
                        // then stops at its first check, so the repost cannot loop back here.
                        if (PreferenceStore.getInstance(applicationContext)
                                .getString(PrefKeys.isBookingEnabledKey()).equals(PrefKeys.enabledValue(), true)
                        ) {
                            val intent = Intent(this, NewPrebookingJobActivity::class.java)
                            intent.putExtra("new_pre_booking_job_single", job)
                            startActivity(intent)
                        } else {
                            job.driverAcceptance = false
                            EventBus.getDefault().post(job)
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the crop screen's result. The loader and dim background are shown before the result
     * code is checked. On success they stay up through the presign request and the upload, until
     * messageResponse sees the driver's own message or an error path hides them.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            try {
                chatCommonLoader.visibility = View.VISIBLE
                backgroundLayout.visibility = View.VISIBLE
                if (result.resultCode == RESULT_OK) {
                    val intent = result.data
                    // The crop screen returns the image as a URI string extra; it is copied into
                    // an app-private temp file so the uploader can read it by path.
                    val resultUri = intent!!.getStringExtra(PrefKeys.ActionKeys.cropImageKey())
                    imagePath = resultUri!!
                    val cropImageUri = Uri.parse(resultUri)
                    val proofFile = createTempFileProfile(cropImageUri)
                    val path = proofFile.absolutePath
                    callGetPreSignedUrl(path)
                } else {
                    chatCommonLoader.visibility = View.INVISIBLE
                    backgroundLayout.visibility = View.INVISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                chatCommonLoader.visibility = View.INVISIBLE
                backgroundLayout.visibility = View.INVISIBLE
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses go through onBackPressedCallback, which disconnects the socket before
        // finishing.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        recyclerView = findViewById(ResourceIds.recyclerView)
        send = findViewById(ResourceIds.send)
        navigation = findViewById(ResourceIds.navigation)
        chatCall = findViewById(ResourceIds.chatCall)
        editText = findViewById(ResourceIds.editText)
        // Applied before any text can be typed; the allowed characters are set in
        // setAlphanumericFilter.
        setAlphanumericFilter(editText)
        mIvAddAttach = findViewById(ResourceIds.ivAddAttach)
        ivPhotoBg = findViewById(ResourceIds.ivPhotoBg)
        loadMoreProgressbar = findViewById(ResourceIds.loadMoreProgressbar)
        chatCommonLoader = findViewById(ResourceIds.chatCommonLoader)
        backgroundLayout = findViewById(ResourceIds.backgroundLayout)
        driverNameTxt = findViewById(ResourceIds.driverNameTxt)
        driverStatusTxt = findViewById(ResourceIds.driverStatusTxt)

        // Send, attach and the divider state start disabled; only connectionSuccess switches them
        // on.
        send.isEnabled = false
        binding.topDivider.isActivated = false
        mIvAddAttach.isEnabled = false
        // Request code 100 asks for these two permissions in this order;
        // onRequestPermissionsResult relies on that order when it reads grantResults[0] and
        // grantResults[1].
        cameraPermission =
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        storagePermission = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        infinityLoaderView = findViewById(ResourceIds.infinityLoaderView)
        infinityLoaderView.visibility = View.GONE
        driverStatusTxt.text = resources.getString(StringIds.chatConnected)
        appUtils = AppUtils.getOrCreate(this)
        // Marks the chat status and chat screen as open in preferences; onDestroy puts the screen
        // key back to "default".
        PreferenceStore.getInstance(applicationContext).putString(PrefKeys.chatStatusKey(), "open")
        PreferenceStore.getInstance(applicationContext).putString(PrefKeys.chatScreenKey(), "open")

        // Registered before the trip data is read, so trip events can arrive from this point on;
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        // The launching screen supplies either a pending-job object or an en-route trip object,
        // and both fill the same fields. Without OBJECT_ROOT_CHAT the en-route extra is cast
        // directly, so one of the two must be present.
        if (intent.hasExtra("OBJECT_ROOT_CHAT")) {
            val pendingJobDetailsResponse = intent.getSerializableExtra("OBJECT_ROOT_CHAT") as PendingJobDetailsResponse
            setRootData(pendingJobDetailsResponse)
        } else {
            val tripDetailsResponse = intent.getSerializableExtra("OBJECT_ENROUTE_CHAT") as TripDetailsResponse
            setEnRouteData(tripDetailsResponse)
        }
        // The socket is created only after roomId and tripStatus are set, because
        // getSocketAndConnect builds its join payload from them.
        mSocket = ChatSocket(this, this)
        getSocketAndConnect()
        dispatcherId = PreferenceStore.getInstance(this).getString(PrefKeys.dispatcherIdKey())
        // The adapter is built after the trip data is applied, since driverImageUrl is read here
        // (empty when there is none). A dispatcherId of "default" means no join has stored a dispatcher yet.
        chatRoomAdapter = ChatRoomAdapter(this, chatList, dispatcherId!!, driverImageUrl ?: "", object : ChatRoomAdapter.OnClick{
            // Opens the full-screen preview with the image list and the tapped index, which is
            // passed as a string.
            override fun onClick(imageList: ArrayList<String>, position: Int) {
                if (imageList.size > 0) {
                    val applicationContext = Intent(this@ChatActivity, PreviewActivity::class.java)
                    applicationContext.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    applicationContext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    applicationContext.putExtra("URL_LIST", imageList)
                    applicationContext.putExtra("POSITION", position.toString())
                    startActivity(applicationContext)
                }
            }
        })
        // When a dispatcher is already stored, history loads at once; otherwise joinRoomResponse
        // loads it after storing the dispatcher.
        if (!dispatcherId.equals("default", true)) {
            loadChatHistory()
        }
        layoutManager = LinearLayoutManager(this)
        // stackFromEnd keeps the newest messages at the bottom of the screen.
        layoutManager.stackFromEnd = true
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = chatRoomAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recy: RecyclerView, x: Int, y: Int) {
                super.onScrolled(recy, x, y)
                // A negative dy means scrolling toward older messages. The offset is (currentPage
                // - 1) * pageCount. Example with totalCount 45: getStep is 3. After a full first
                // page currentPage is 2, so offset 20 is requested and currentPage becomes 3. The
                // next trigger requests offset 40 and currentPage becomes 4. Then 3 >= 4 fails and
                // paging stops.
                if (y < 0) {
                    if (getFirstVisibleItemPosition() == 0 && !isLoadMore) {
                        val startLimit = currentPage * pageCount - pageCount
                        if (getStep() >= currentPage && currentPage > 1) {
                            loadMoreData(startLimit.toString())
                        }
                    }
                }
            }
        })
        // Registers this screen as the push listener. While the screen is in the foreground, a
        // chat push for a trip has its notification cleared after 3 seconds.
        AppGcmListenerService.initializeInterface(object : AppGcmListenerService.Companion.NotificationListener {
            override fun tigerChat(tripReservationId: Long, subscribe: Boolean) {
                if (chatInterface) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        AppGcmListenerService.clearNotification(tripReservationId)
                    }, 3000)
                }
            }
        })
        send.setOnClickListener {
            if (chatConnection) {
                // Blank or whitespace-only input sends nothing. The box is cleared before the
                // message goes out. chatList is not touched here; entries are added when the
                // socket calls messageResponse.
                val message = editText.text.toString().trim()
                if (message.isNotEmpty()) {
                    editText.setText("")
                    val senderId = PreferenceStore.getInstance(this).getString(PrefKeys.dispatcherIdKey())
                    // The payload is a hand-written JSON string with loose quoting, and only
                    // message, attachmentUrl and timeZone are quoted. The input filter keeps quote
                    // characters out of the typed message, so the message cannot close its quoted
                    // value early. senderId is the stored dispatcher id.
                    val jsonValue = JSONObject("{roomId:$roomId , senderId:$senderId , message:\"$message\" , tripStatus:$tripStatus , attachmentUrl:\"\" , appType:1 , userKeyId:$userKeyId , timeZone:\"$timeZone\" }")
                    mSocket!!.sendMessage(jsonValue, roomId!!)
                }
            }
        }

        // Same exit path as the back callback.
        navigation.setOnClickListener {
            mSocket!!.chatSocketDisconnect()
            setResult(RESULT_OK)
            finish()
        }

        // Call masking comes first: it asks the server for a proxy number. Without masking,
        // enableCall chooses between the system dialer with the customer's number and a
        // not-allowed alert. ACTION_DIAL only opens the dialer and does not place the call.
        chatCall.setOnClickListener {
            if (enableCallMasking!!) {
                getCallMaskingNumber()
            } else {
                if (enableCall!!) {
                    val applicationContext = Intent(Intent.ACTION_DIAL)
                    applicationContext.data = Uri.parse("tel:$mobileNumber")
                    startActivity(applicationContext)
                } else {
                    Dialog.customAlertDialogNoAction(this, getString(StringIds.callNotAllowed), getString(android.R.string.ok), "")
                }
            }
        }

        mIvAddAttach.setOnClickListener {
            if (chatConnection) {
                pickImage()
            }
        }

        // When the observer reports true, the whole list is redrawn and scrolled to the newest
        // message, so the last entry stays in view as the visible area changes.
        viewTreeObserver { isOpen ->
            if (isOpen) {
                chatRoomAdapter?.notifyItemInserted(chatList.size)
                chatRoomAdapter?.notifyDataSetChanged()
                if (chatList.size > 0) {
                    recyclerView.scrollToPosition(chatList.size - 1)
                }
            }
        }

    }

    /**
     * Number of pages needed for totalCount, rounded up. With pageCount 20, 45 messages give 45 %
     * 20 = 5, so the result is 2 + 1 = 3; 40 messages give exactly 2; 0 gives 0.
     */
    private fun getStep(): Int {
        return if (totalCount % pageCount > 0) {
            (totalCount / pageCount) + 1
        } else {
            totalCount / pageCount
        }
    }

    /**
     * Copies the en-route trip into the screen's fields, clears that trip's notification and
     * starts loading the customer's photo. It mirrors setRootData field for field. The image URL
     * is kept only when it is non-null, and the name goes through getCustomerName.
     */
    private fun setEnRouteData(tripDetailsResponse: TripDetailsResponse) {
        tripReservationId = tripDetailsResponse.tripReservationId
        AppGcmListenerService.clearNotification(tripReservationId!!)
        tripStatus = tripDetailsResponse.tripStatus
        if (tripDetailsResponse.customerProfileImage != null) {
            driverImageUrl = tripDetailsResponse.customerProfileImage
        }
        driverName = getCustomerName(tripDetailsResponse.customerFirstName)
        userKeyId = tripDetailsResponse.customerDetailId
        timeZone = tripDetailsResponse.sourceTimeZone
        mobileNumber = tripDetailsResponse.customerMobileNo
        enableCall = tripDetailsResponse.enableCall
        enableCallMasking = tripDetailsResponse.enableCallMasking
        roomId = (tripReservationId.toString() + "_" + PreferenceStore.getInstance(this)
            .getString(PrefKeys.driverIdKey())
                + "_" + userKeyId)
        driverNameTxt.text = driverName
        if (driverImageUrl != null) {
            // When the image arrives, the bitmap is kept in profileBitmap. If the adapter exists,
            // it is also given the bitmap and redrawn.
            ivPhotoBg.loadImageWithCache(
                driverImageUrl!!,
                ContextCompat.getDrawable(this, DrawableIds.profile_placeholder)!!,
                { result ->
                    if (result != null) {
                        profileBitmap = result
                        if (chatRoomAdapter != null) {
                            chatRoomAdapter?.setProfileBitmap(profileBitmap!!)
                            chatRoomAdapter?.notifyDataSetChanged()
                        }
                    }
                },
                { },
            )
        }
    }

    /**
     * Does the same work as setEnRouteData from a pending-job response; keep the two in step when
     * fields change.
     */
    private fun setRootData(pendingJobDetailsResponse: PendingJobDetailsResponse) {
        tripReservationId = pendingJobDetailsResponse.tripReservationId
        AppGcmListenerService.clearNotification(tripReservationId!!)
        tripStatus = pendingJobDetailsResponse.tripStatus
        if (pendingJobDetailsResponse.customerProfileImage != null) {
            driverImageUrl = pendingJobDetailsResponse.customerProfileImage
        }
        driverName = getCustomerName(pendingJobDetailsResponse.customerFirstName)
        userKeyId = pendingJobDetailsResponse.customerDetailId
        timeZone = pendingJobDetailsResponse.sourceTimeZone
        mobileNumber = pendingJobDetailsResponse.customerMobileNo
        enableCall = pendingJobDetailsResponse.enableCall
        enableCallMasking = pendingJobDetailsResponse.enableCallMasking
        roomId = (tripReservationId.toString() + "_" + PreferenceStore.getInstance(this)
            .getString(PrefKeys.driverIdKey())
                + "_" + userKeyId)
        driverNameTxt.text = driverName
        if (driverImageUrl != null) {
            ivPhotoBg.loadImageWithCache(
                driverImageUrl!!,
                ContextCompat.getDrawable(this, DrawableIds.profile_placeholder)!!,
                { result ->
                    if (result != null) {
                        profileBitmap = result
                        if (chatRoomAdapter != null) {
                            chatRoomAdapter?.setProfileBitmap(profileBitmap!!)
                            chatRoomAdapter?.notifyDataSetChanged()
                        }
                    }
                },
                { },
            )
        }
    }

    /**
     * A server-side connection error goes straight to the token refresh path, which does nothing
     * unless the refresh preference is "true".
     */
    override fun connectionServerError() {
        runOnUiThread {
            callRefreshToken()
        }
    }

    /**
     * Tints the spinner with the success colour, hides it after one second and enables sending and
     * attaching. History loads here only when the stored chat status still reads "default";
     * onCreate writes "open" to that key.
     */
    override fun connectionSuccess() {
        runOnUiThread {
            infinityLoaderView.indeterminateDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ColorIds.connectionSuccessColor,
                    BlendModeCompat.SRC_IN
                )
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    infinityLoaderView.visibility = View.GONE
                    driverStatusTxt.text = resources.getString(StringIds.chatConnected)
                }, 1000
            )
            send.isEnabled = true
            binding.topDivider.isActivated = true
            mIvAddAttach.isEnabled = true
            chatConnection = true
            val key = PreferenceStore.getInstance(this).getString(PrefKeys.chatStatusKey())
            if (key.equals("default", true)) {
                loadChatHistory()
            }
        }
    }

    /**
     * Disables input, shows the spinner in the error colour and marks the chat as disconnected. An
     * error text containing "unauthorized user", in any case, also shows a session-expired alert
     * whose OK button tries a token refresh.
     */
    override fun connectionError(error: String) {
        runOnUiThread {
            chatConnection = false
            infinityLoaderView.indeterminateDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ColorIds.connectionErrorColor,
                    BlendModeCompat.SRC_IN
                )
            infinityLoaderView.visibility = View.VISIBLE
            driverStatusTxt.text = resources.getString(StringIds.chatDisconnected)
            send.isEnabled = false
            binding.topDivider.isActivated = false
            mIvAddAttach.isEnabled = false
            if (error.contains("unauthorized user", true)) {
                runOnUiThread {
                    Dialog.customAlertDialogAction(
                        this,
                        getString(StringIds.sessionExpired),
                        getString(android.R.string.ok),"",
                    ) { callRefreshToken() }
                }
            }
        }
    }

    /**
     * The sender is matched against the stored dispatcher id, ignoring case, to choose the bubble
     * side. Only the driver's own messages hide the loader, which closes the image-send flow
     * started in resultLauncher. Their attachment URL is also passed through Uri.parse.
     */
    override fun messageResponse(messageResponse: MessageResponse) {
        runOnUiThread {
            if (PreferenceStore.getInstance(this).getString(PrefKeys.dispatcherIdKey()).equals(messageResponse.senderId, true)) {
                messageResponse.viewType = MessageType.CHAT_MINE.index
                messageResponse.attachmentUrl = Uri.parse(messageResponse.attachmentUrl).toString()
                addItemToRecyclerView(messageResponse)
                chatCommonLoader.visibility = View.INVISIBLE
                backgroundLayout.visibility = View.INVISIBLE
            } else {
                messageResponse.viewType = MessageType.CHAT_PARTNER.index
                addItemToRecyclerView(messageResponse)
            }
        }
    }

    /**
     * On success the returned dispatcher is stored. If the onCreate snapshot of dispatcherId was
     * "default", the adapter gets the new id and history loads. The snapshot is not updated here,
     * so this happens on each successful join of such a screen. receiveMessage is called once per
     * joining cycle.
     */
    override fun joinRoomResponse(joinRoomResponse: JoinRoomResponse) {
        runOnUiThread {
            if (joinRoomResponse.success) {
                PreferenceStore.getInstance(this)
                    .putString(PrefKeys.dispatcherIdKey(), joinRoomResponse.dispatcher)
                if (dispatcherId.equals("default", true)) {
                    chatRoomAdapter?.setId(joinRoomResponse.dispatcher)
                    loadChatHistory()
                }
                if (joining) {
                    mSocket!!.receiveMessage(roomId!!)
                    joining = false
                }
            } else {
                joining = true
            }
        }
    }

    /**
     * Appends at the end, redraws the list and scrolls to the newest message. runOnUiThread keeps
     * the list change on the main thread whichever thread calls it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun addItemToRecyclerView(messageResponse: MessageResponse) {
        runOnUiThread {
            chatList.add(chatList.size, messageResponse)
            chatRoomAdapter?.notifyItemInserted(chatList.size)
            chatRoomAdapter?.notifyDataSetChanged()
            if (chatList.size > 0) {
                recyclerView.scrollToPosition(chatList.size - 1)
            }
        }
    }

    /**
     * Resets the screen and visibility keys, disconnects the socket and unregisters from EventBus,
     * undoing what onCreate set up.
     */
    override fun onDestroy() {
        super.onDestroy()
        PreferenceStore.getInstance(applicationContext).putString(PrefKeys.chatScreenKey(), "default")
        PreferenceStore.getInstance(applicationContext).putString(PrefKeys.chatVisibleKey(), "default")
        mSocket!!.chatSocketDisconnect()
        EventBus.getDefault().unregister(this)
    }

    /**
     * From here on the push listener stops clearing trip notifications, and the chat is recorded
     * as not visible.
     */
    override fun onPause() {
        super.onPause()
        chatInterface = false
        PreferenceStore.getInstance(applicationContext).putString(PrefKeys.chatVisibleKey(), "default")

    }

    /**
     * Clears the trip's notification and records the chat as visible. When a driver id is stored,
     * it also checks for pending pre-booking jobs. The keyboard is hidden on every resume.
     */
    override fun onResume() {
        super.onResume()
        chatInterface = true
        if (tripReservationId != null) {
            AppGcmListenerService.clearNotification(tripReservationId!!)
        }
        PreferenceStore.getInstance(applicationContext).putString(PrefKeys.chatVisibleKey(), "open")
        if (!PreferenceStore.getInstance(applicationContext).getString(PrefKeys.driverIdKey())
                .equals("default", true)) {
            driverPendingJobsWebservice(PreferenceStore.getInstance(applicationContext).getString(PrefKeys.driverIdKey()).toLong())
        }
        KeyboardLayoutListener.hideKeyboard(window.decorView.findViewById(android.R.id.content))
    }

    /**
     * Builds the join payload from roomId and tripStatus and asks the socket to set itself up. It
     * connects only if connectionCheck returns true. It is called from onCreate and again after a
     * token refresh.
     */
    private fun getSocketAndConnect() {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.UK)
        val completedTime = dateFormat.format(Date())
        // tripCompletedTime is the current device time, formatted in the UK locale with HH, the
        // 24-hour field.
        val jsonValue = JSONObject("{ roomId:$roomId , tripStatus:$tripStatus , tripCompletedTime:\"$completedTime\" }")
        mSocket!!.getSocketChat()
        if (mSocket!!.connectionCheck()) {
            mSocket!!.connect(jsonValue, true, this)
        }
    }

    /**
     * Always restarts from the newest page; see callGetNotificationSettingData.
     */
    private fun loadChatHistory() {
        callGetNotificationSettingData()
    }

    /**
     * The request is sent after a one-second delay, with currentPage already advanced; the caller
     * computed the offset from the value before the increment.
     */
    private fun loadMoreData(offset: String) {
        if (!isLoadMore) {
            loadMoreProgressbar.visibility = View.VISIBLE
            // isLoadMore blocks repeat triggers from further scroll events. It is cleared when
            // callGetNotificationSettingDataMore completes, which also hides the
            // spinner.
            isLoadMore = true
            currentPage++
            Handler(Looper.getMainLooper()).postDelayed({
                callGetNotificationSettingDataMore(offset)
            }, 1000)
        }
    }

    /**
     * Undoes loadMoreData after a rejected or failed page. It steps currentPage back so the same
     * offset is asked for next time, and lets scrolling trigger again.
     */
    private fun resetLoadMore() {
        currentPage--
        isLoadMore = false
        loadMoreProgressbar.visibility = View.GONE
    }

    private fun getFirstVisibleItemPosition(): Int {
        return layoutManager.findFirstVisibleItemPosition()
    }

    /**
     * Upper-cases the first character only when it is not already upper case; for example "abc"
     * becomes "Abc". A name that starts with a digit is unchanged, and null becomes an empty
     * string.
     */
    private fun getCustomerName(name: String?): String {
        var nameValue = name
        if (name != null) {
            if (name != "") {
                if (!Character.isUpperCase(name.codePointAt(0))) {
                    nameValue = (name.substring(0, 1).uppercase(Locale.ROOT) + name.substring(1))
                }
            }
        }
        return nameValue ?:""
    }

    private fun getCommunicationManager(): CommunicationManager? {
        return CommunicationManager.getInstance()
    }

    /**
     * Loads the newest page with offset 0 and limit pageCount. Status 1000 with an object in data
     * replaces chatList with the returned history and scrolls to the end. Any other status shows
     * the server's message. HTTP errors and failures only hide the loader.
     */
    private fun callGetNotificationSettingData() {
        val roomCache = CacheHistory()
        roomCache.roomId = roomId
        roomCache.offset = "0"
        roomCache.limit = pageCount.toString()
        chatCommonLoader.visibility = View.VISIBLE
        backgroundLayout.visibility = View.VISIBLE
        getCommunicationManager()?.getChatMessageCache(roomCache)
            ?.enqueue(object : Callback<JsonObject> {

                @SuppressLint("NotifyDataSetChanged")
                override fun onResponse(
                    call: Call<JsonObject>, response:
                    Response<JsonObject>
                ) {
                    when (response.code()) {
                        200 -> {
                            if (response.body() != null) {
                                val jsonObject = response.body()!!
                                // The status arrives as a string and is converted to Int; 1000 is
                                // the only value handled as success.
                                val status = jsonObject["status"].asString.toInt()
                                if (status == 1000) {
                                    chatCommonLoader.visibility = View.INVISIBLE
                                    backgroundLayout.visibility = View.INVISIBLE
                                    if (jsonObject["data"].isJsonObject) {
                                        val historyResponse = Gson().fromJson(
                                            jsonObject["data"],
                                            HistoryResponse::class.java
                                        )
                                        totalCount = historyResponse.count!!
                                        chatList.clear()
                                        chatList.addAll(historyResponse.chatHistroy.toList())
                                        chatRoomAdapter?.notifyItemInserted(chatList.size)
                                        chatRoomAdapter?.notifyDataSetChanged()
                                        if (chatList.size > 0) {
                                            recyclerView.scrollToPosition(chatList.size - 1)
                                        }
                                        // currentPage moves to 2 only when the first page came
                                        // back full and more pages exist; the literal 20 equals
                                        // pageCount here. This is what lets the scroll listener
                                        // start paging. Example: totalCount 25 gives getStep 2 >
                                        // 1, so currentPage becomes 2.
                                        if (chatList.size == 20 && getStep() > currentPage) {
                                            currentPage++
                                        }
                                    }
                                } else {
                                    val message = jsonObject["message"].asString
                                    Dialog.customAlertDialogNoAction(
                                        this@ChatActivity,
                                        message,
                                        getString(android.R.string.ok),"",
                                    )
                                    chatCommonLoader.visibility = View.INVISIBLE
                                    backgroundLayout.visibility = View.INVISIBLE
                                }
                            }
                        }
                        else -> {
                            chatCommonLoader.visibility = View.INVISIBLE
                            backgroundLayout.visibility = View.INVISIBLE
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    chatCommonLoader.visibility = View.INVISIBLE
                    backgroundLayout.visibility = View.INVISIBLE
                }
            })
    }

    /**
     * Fetches an older page at the given offset. Non-1000 statuses, HTTP errors and failures go
     * through resetLoadMore.
     */
    private fun callGetNotificationSettingDataMore(offset: String) {
        val roomCache = CacheHistory()
        roomCache.roomId = roomId
        roomCache.offset = offset
        roomCache.limit = pageCount.toString()
        getCommunicationManager()?.getChatMessageCache(roomCache)
            ?.enqueue(object : Callback<JsonObject> {

                @SuppressLint("NotifyDataSetChanged")
                override fun onResponse(
                    call: Call<JsonObject>, response:
                    Response<JsonObject>
                ) {
                    when (response.code()) {
                        200 -> {
                            if (response.body() != null) {
                                val jsonObject = response.body()!!
                                val status = jsonObject["status"].asString.toInt()
                                if (status == 1000) {
                                    if (jsonObject["data"].isJsonObject) {
                                        val historyResponse = Gson().fromJson(
                                            jsonObject["data"],
                                            HistoryResponse::class.java
                                        )
                                        totalCount = historyResponse.count!!
                                        // Inserting at index 0 puts the older page ahead of the
                                        // existing messages, and both keep their order. No scroll
                                        // follows, so the view stays where it was.
                                        chatList.addAll(0, historyResponse.chatHistroy.toList())
                                        chatRoomAdapter?.notifyDataSetChanged()
                                        // currentPage stays advanced on success, so the next
                                        // trigger asks for the following offset.
                                        isLoadMore = false
                                        loadMoreProgressbar.visibility = View.GONE
                                    }
                                } else {
                                    resetLoadMore()
                                }
                            }
                        }
                        else -> resetLoadMore()
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    resetLoadMore()
                }
            })
    }

    /**
     * Shows the camera/gallery sheet and registers the choice callback. Camera needs both camera
     * and storage permission, gallery only storage. When a permission is missing, the request's
     * result handler starts the same crop flow once it is granted.
     */
    private fun pickImage() {
        val myBottomSheetDialogFragment = ImagePickBottomSheetDialogFragment()
        myBottomSheetDialogFragment.show(
            supportFragmentManager,
            "ImagePickBottomSheetDialogFragment"
        )
        ImagePickBottomSheetDialogFragment.initializeInterface(object :
            ImagePickBottomSheetDialogFragment.Companion.SelectOption {
            override fun option(optionType: String) {
                if (optionType.equals(PrefKeys.ImageOption.camera(), true)) {
                    if (!checkCameraPermission()) {
                        requestCameraPermission()
                    } else {
                        actionProfilePic(PrefKeys.ActionKeys.cameraAction())
                    }
                } else if (optionType.equals(PrefKeys.ImageOption.gallery(), true)) {
                    if (!checkStoragePermission()) {
                        requestStoragePermission()
                    } else {
                        actionProfilePic(PrefKeys.ActionKeys.galleryAction())
                    }
                }
            }
        })
    }

    /**
     * Starts the crop screen through resultLauncher, so its result comes back to the callback
     * declared near the top of the class.
     */
    private fun actionProfilePic(action: String) {
        // The chosen source is recorded twice: in the preference store under PrefKeys.cropActionKey() and
        // as the ACTION extra.
        PreferenceStore.getInstance(this).putString(PrefKeys.cropActionKey(), action)
        val applicationContext = Intent(this, CustomImageCropActivity::class.java)
        applicationContext.putExtra("ACTION", action)
        resultLauncher.launch(applicationContext)
    }

    /**
     * Asks the server for an upload URL for one PNG document in this room.
     */
    private fun callGetPreSignedUrl(imagePath: String) {
        this.imagePath = imagePath
        val document = ChatImageDocument()
        document.setContentType("image/png")
        document.setFileFormat("png")
        document.setName("smartzi")
        val chatImagePreSignUrl = ChatImagePreSignUrl()
        chatImagePreSignUrl.roomId = roomId
        chatImagePreSignUrl.document.add(document)
        val communicationManager = getCommunicationManager()
        if (communicationManager != null) {
            communicationManager.getChatImagePreSign(chatImagePreSignUrl)
                ?.enqueue(object : Callback<JsonObject> {

                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        when (response.code()) {
                            200 -> {
                                if (response.body() != null) {
                                    val jsonObject = response.body()!!
                                    // Success here is a "success" field equal to 1, not the status
                                    // 1000 checked elsewhere. Other values show the server
                                    // message; HTTP errors and failures hide the loader.
                                    val xyz = jsonObject["success"].asString.toInt()
                                    if (xyz == 1) {
                                        val type = object :
                                            TypeToken<ArrayList<ChatPreSignResponse>>() {

                                        }.type
                                        val res = Gson().fromJson<ArrayList<ChatPreSignResponse>>(
                                            jsonObject["data"],
                                            type
                                        )
                                        // Only the first returned entry is used: its presignedUrl
                                        // is the upload target, and its filePath becomes the
                                        // message's attachmentUrl.
                                        imageUploadingTask(
                                            imagePath,
                                            res[0].filePath!!,
                                            res[0].presignedUrl!!
                                        )
                                    } else {
                                        val message = jsonObject["message"].asString
                                        Dialog.customAlertDialogNoAction(
                                            this@ChatActivity,
                                            message,
                                            getString(android.R.string.ok),""
                                        )
                                        chatCommonLoader.visibility = View.INVISIBLE
                                        backgroundLayout.visibility = View.INVISIBLE
                                    }
                                }
                            }
                            else -> {
                                chatCommonLoader.visibility = View.INVISIBLE
                                backgroundLayout.visibility = View.INVISIBLE
                            }
                        }

                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        chatCommonLoader.visibility = View.INVISIBLE
                        backgroundLayout.visibility = View.INVISIBLE
                    }
                })
        }
    }

    /**
     * Uploads on a new single-thread executor, then posts back to the main thread to send the chat
     * message. The first vararg is the presigned URL. If the file no longer exists the upload is
     * skipped, but the message is still sent. Exceptions hide the loader instead.
     */
    fun imageUploadingTask(imagePath: String, filePath: String, vararg params: String) {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            try {
                val proofFile = File(imagePath)
                if (proofFile.exists()) {
                    val multipart = MultipartFileUploadUtility()
                    multipart.uploadFile(params[0], imagePath)
                }
                handler.post {
                    // The caption is whatever is in the text box at this moment; unlike the send
                    // button, this path does not clear the box.
                    val message = editText.text.toString().trim()
                    val senderId = PreferenceStore.getInstance(this).getString(PrefKeys.dispatcherIdKey())
                    val jsonObject =
                        JSONObject(
                            "{roomId:$roomId , senderId:$senderId , message:\"$message\" , tripStatus:$tripStatus , attachmentUrl:\"$filePath\" , appType:1 , " +
                                    "userKeyId:$userKeyId , timeZone:\"$timeZone\" }"
                        )
                    mSocket!!.sendMessage(jsonObject, roomId!!)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                handler.post {
                    chatCommonLoader.visibility = View.INVISIBLE
                    backgroundLayout.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * True only when both camera access and storage read are granted, matching the two permissions
     * requested under code 100.
     */
    private fun checkCameraPermission(): Boolean {
        val result =
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        val result1 = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) ==
                PackageManager.PERMISSION_GRANTED
        return result && result1
    }

    private fun checkStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun requestCameraPermission() {
        // Request code 100; onRequestPermissionsResult reads the outcome under the same code.
        requestPermissions(cameraPermission!!, 100)
    }

    private fun requestStoragePermission() {
        // Request code 200, handled by the matching branch of onRequestPermissionsResult.
        requestPermissions(storagePermission!!, 200)
    }

    /**
     * Maps each request code back to its action. Granted permissions start the crop flow with the
     * matching source, and a denial shows a toast. An empty result array, as Android gives when a
     * request is interrupted, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                if (grantResults.isNotEmpty()) {
                    val cameraAccept =
                        grantResults[0] == PackageManager.PERMISSION_GRANTED
                    val storageAccept =
                        grantResults[1] == PackageManager.PERMISSION_GRANTED
                    if (cameraAccept && storageAccept) {
                        actionProfilePic(PrefKeys.ActionKeys.cameraAction())
                    } else {
                        Toast.makeText(
                            this,
                            "Please Enable Camera and Storage Permissions",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            200 -> {
                if (grantResults.isNotEmpty()) {
                    val storageAccept =
                        grantResults[0] == PackageManager.PERMISSION_GRANTED
                    if (storageAccept) {
                        actionProfilePic(PrefKeys.ActionKeys.galleryAction())
                    } else {
                        Toast.makeText(
                            this,
                            "Please Enable Storage Permissions",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Copies the picked content into a new file in internal storage. createTempFile adds a unique
     * suffix after the JPEG_<timestamp>_ prefix, so two picks in the same second still get
     * different files. If the resolver returns no stream, the file stays empty.
     */
    @SuppressLint("SimpleDateFormat")
    private fun createTempFileProfile(uri: Uri): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storage =
            this.applicationContext.filesDir
        val file =
            File.createTempFile(imageFileName, ".jpg", storage)
        val inputStream = contentResolver.openInputStream(uri)
        inputStream.use { input ->
            file.outputStream().use { output ->
                input?.copyTo(output)
            }
        }
        return file
    }

    private fun getAppSpecificAlbumStorageDir(context: Context): File? {
        var file: File? = null
        try {
            file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "DriverApp")
            if (!file.exists() && !file.mkdirs()) {
                Toast.makeText(this, "Directory not created", Toast.LENGTH_LONG).show()
            }
            return file
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
            return file
        }
    }

    // Rejects the whole input when it contains any character outside the allowed set.
    private fun setAlphanumericFilter(editText: EditText) {
        // The allowed characters are ASCII letters, digits, whitespace, '.', '@', '_' and '-'.
        // Example: pasting "ab#" filters to "ab", which differs from the input, so the filter
        // returns "" and nothing is inserted. Typing "ab" returns null, which keeps the text as
        // typed.
        val pattern = Regex("[^a-zA-Z0-9\\s.@_-]")
        editText.filters =
            arrayOf(InputFilter { cs, start, end, spanned, dstart, dend ->
                cs?.let {
                    it.toString()
                        .toCharArray()
                        .filterNot { ch -> pattern.matches(ch.toString()) }
                        .joinToString("")
                        .let { filtered -> if (filtered != cs.toString()) "" else null }
                }
            })
    }

    /**
     * Exchanges the stored refresh token for a new one. On status 1000 it saves expiry, server
     * time, token type, access token and refresh token, and starts TokenUpdateService with the
     * expiry. It then drops and reopens the socket. A 401 shows a session-expired alert whose OK
     * retries through callRefreshToken. Other HTTP errors show a connection alert.
     */
    private fun callNewTokenWebservice() {
        chatCommonLoader.visibility = View.VISIBLE
        backgroundLayout.visibility = View.VISIBLE
        val userToken = PreferenceStore.getInstance(this).getString(PrefKeys.refreshTokenKey())
        val refreshToken = RefreshToken()
        refreshToken.setRefreshToken(userToken)
        val communicationManager = CommunicationManager.getInstance()
        if (communicationManager != null) {
            communicationManager.getNewToken(refreshToken)
                ?.enqueue(object : Callback<JsonObject> {
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        chatCommonLoader.visibility = View.INVISIBLE
                        backgroundLayout.visibility = View.INVISIBLE
                    }

                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        when (response.code()) {
                            200 -> {
                                if (response.body() != null) {
                                    val jsonObject = response.body()!!
                                    chatCommonLoader.visibility = View.INVISIBLE
                                    backgroundLayout.visibility = View.INVISIBLE
                                    val xyz = jsonObject["status"].asString.toInt()
                                    if (xyz == 1000) {
                                        val newTokenResponse =
                                            Gson().fromJson(
                                                jsonObject["data"],
                                                NewTokenResponse::class.java
                                            )
                                        val mResponse2: OAuthResponse? = newTokenResponse.getOAuthResponse()
                                        PreferenceStore.getInstance(this@ChatActivity).putString(
                                            PrefKeys.tokenExpiryKey(),
                                            mResponse2?.expiresIn.toString()
                                        )
                                        PreferenceStore.getInstance(this@ChatActivity).putString(
                                            PrefKeys.systemTimeKey(),
                                            newTokenResponse.systemCurrentTime
                                        )
                                        PreferenceStore.getInstance(this@ChatActivity).putString(
                                            PrefKeys.tokenTypeKey(),
                                            mResponse2?.tokenType
                                        )
                                        PreferenceStore.getInstance(this@ChatActivity).putString(
                                            PrefKeys.accessTokenKey(),
                                            mResponse2?.accessToken
                                        )
                                        PreferenceStore.getInstance(this@ChatActivity).putString(
                                            PrefKeys.refreshTokenKey(),
                                            mResponse2?.refreshToken
                                        )
                                        val tokenIntent =
                                            Intent(
                                                this@ChatActivity,
                                                TokenUpdateService::class.java
                                            )
                                        tokenIntent.putExtra("expiryTime", mResponse2?.expiresIn)
                                        startService(tokenIntent)
                                        mSocket!!.chatSocketDisconnect()
                                        getSocketAndConnect()
                                    }
                                }
                            }
                            else -> {
                                chatCommonLoader.visibility = View.INVISIBLE
                                backgroundLayout.visibility = View.INVISIBLE
                                when (response.code()) {
                                    401 -> {
                                        Dialog.customAlertDialogAction(
                                            this@ChatActivity,
                                            getString(StringIds.sessionExpired),
                                            getString(
                                                android.R.string.ok),"",
                                        ) { callRefreshToken() }
                                    }
                                    else -> {
                                        Dialog.customAlertDialogNoAction(
                                            this@ChatActivity,
                                            "There seems to be difficulty in connecting. Please try after sometime.",
                                            getString(StringIds.connectionErrorButton),"",
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * The refresh runs only when the shouldRefresh preference is "true", in any case; otherwise
     * the call returns without doing anything.
     */
    private fun callRefreshToken() {
        val tokenStatus = PreferenceStore.getInstance(this@ChatActivity).getString(PrefKeys.shouldRefreshKey())
        if (tokenStatus.equals("true", true)) {
            callNewTokenWebservice()
        }
    }

    /**
     * Fallback when no proxy number is available: hides the loader, then dials the given number if
     * calling is enabled, or shows the message if it is not.
     */
    fun callOption(number: String, message: String) {
        chatCommonLoader.visibility = View.INVISIBLE
        backgroundLayout.visibility = View.INVISIBLE
        if (enableCall!!) {
            val applicationContext = Intent(Intent.ACTION_DIAL)
            applicationContext.data = Uri.parse("tel:$number")
            startActivity(applicationContext)
        } else {
            Dialog.customAlertDialogNoAction(this, message, this.getString(android.R.string.ok), "")
        }
    }

    /**
     * Fetches the driver's pending pre-booking jobs. A non-empty list opens
     * NewPrebookingJobActivity when booking is enabled and is posted to EventBus otherwise. Every
     * other outcome, including failures, is ignored.
     */
    private fun driverPendingJobsWebservice(driverId: Long?) {
        val driverReq = WaitingTimeReq()
        driverReq.setDriverDetailId(driverId!!)
        getCommunicationManager()?.getDriverPendingJobs(driverReq)
            ?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // nothing
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    when (response.code()) {
                        200 -> {
                            if (response.body() != null) {
                                val jsonObject = response.body()!!
                                val xyz = jsonObject["status"].asString.toInt()
                                if (xyz == 1000) {
                                    val type = object :
                                        TypeToken<ArrayList<NewPreBookingJob>>() {

                                    }.type
                                    val newPreBookingJobList =
                                        Gson().fromJson<ArrayList<NewPreBookingJob>>(
                                            jsonObject["data"],
                                            type
                                        )
                                    if (newPreBookingJobList.size > 0) {
                                        if (PreferenceStore.getInstance(applicationContext).getString(
                                                PrefKeys.isBookingEnabledKey()
                                            ).equals(PrefKeys.enabledValue(), true)
                                        ) {
                                            val intents =
                                                Intent(
                                                    applicationContext,
                                                    NewPrebookingJobActivity::class.java
                                                )
                                            intents.putExtra(
                                                "new_pre_booking_job",
                                                newPreBookingJobList
                                            )
                                            startActivity(intents)
                                        } else {
                                            EventBus.getDefault().post(newPreBookingJobList)
                                        }
                                    }
                                }
                            }
                        }

                        else -> {
                            // nothing
                        }
                    }
                }
            })
    }

    /**
     * Requests a proxy number for this trip. The id is the Base64 of the trip id's decimal text;
     * for example 812 encodes as ODEy, plus the trailing newline that Base64.DEFAULT adds.
     */
    private fun getCallMaskingNumber() {
        chatCommonLoader.visibility = View.VISIBLE
        backgroundLayout.visibility = View.VISIBLE
        val callMasking = CallRequest()
        callMasking.setId(
            Base64.encodeToString(
                tripReservationId!!.toString().toByteArray(), Base64.DEFAULT)
        )
        callMasking.setEta("20")
        callMasking.setTimeZone(timeZone)
        callMasking.setRequestFrom("2")
        getCommunicationManager()?.callMaskingNumber(callMasking)
            ?.enqueue(object : Callback<JsonObject> {

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    when (response.code()) {
                        200 -> {
                            if (response.body() != null) {
                                val jsonObject = response.body()!!
                                val status = jsonObject["status"].asString.toInt()
                                if (status == 1000) {
                                    val type = object : TypeToken<ArrayList<CallResponse>>() {}.type
                                    val res = Gson().fromJson<ArrayList<CallResponse>>(jsonObject["data"], type)
                                    if (res.size > 0) {
                                        chatCommonLoader.visibility = View.INVISIBLE
                                        backgroundLayout.visibility = View.INVISIBLE
                                        // A first result with a proxyIdentifier opens the dialer
                                        // on that number. An empty list, a missing identifier or a
                                        // non-1000 status falls back to callOption with the
                                        // customer's number.
                                        if (res[0].proxyIdentifier != null) {
                                            val applicationContext = Intent(Intent.ACTION_DIAL)
                                            applicationContext.data = Uri.parse("tel:" + res[0].proxyIdentifier!!)
                                            startActivity(applicationContext)
                                        } else {
                                            callOption(mobileNumber!!, jsonObject["message"].toString())
                                        }
                                    } else {
                                        callOption(mobileNumber!!, jsonObject["message"].toString())
                                    }
                                } else {
                                    callOption(mobileNumber!!, jsonObject["message"].toString())
                                }
                            }
                        }
                        // A 401 only hides the loader, with no fallback call.
                        401 -> {
                            chatCommonLoader.visibility = View.INVISIBLE
                            backgroundLayout.visibility = View.INVISIBLE
                        }
                        else -> {
                            // Other HTTP codes, and failures below, also fall back to callOption,
                            // passing the HTTP or exception message.
                            callOption(mobileNumber!!, response.message().toString())
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    callOption(mobileNumber!!, t.message.toString())
                }
            })
    }

}
