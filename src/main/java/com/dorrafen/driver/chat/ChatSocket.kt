/*
 * Wraps a socket.io client for chat rooms. getSocketChat builds the socket with auth headers and
 * must run before any other call, since every other method dereferences socket with !!. connect
 * resets the listeners, reconnects and, once connected, can emit join-room, whose acknowledgement
 * is parsed into JoinRoomResponse for chatInterface. sendMessage and receiveMessage share the
 * per-room event name chat-room/<roomId>, and incoming payloads are parsed into MessageResponse.
 * Connection outcomes and server status failures go to the ChatConnectionInterface passed to the
 * latest connect call.
 */
package com.dorrafen.driver.chat

import preferences.PreferenceStore
import android.app.Application
import android.content.Context
import app.utils.PrefKeys
import com.dorrafen.driver.gateway.communication.CommunicationManager
import java.net.URISyntaxException
import java.util.Arrays
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.engineio.client.Transport
import org.json.JSONObject
import com.google.gson.Gson
import com.github.nkzawa.socketio.client.Ack
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket

class ChatSocket(var mContext: Context, var chatInterface: ChatInterface?) : Application() {
    /**
     * Replaced on each connect call and read by every listener; while it is null, listeners skip
     * their callbacks.
     */
    private var chatConnectionError: ChatConnectionInterface? = null
    private var communicationManager: CommunicationManager? = null
    private var socket: Socket? = null
    interface ChatInterface  {
        fun messageResponse(messageResponse: MessageResponse)
        fun joinRoomResponse(joinRoomResponse: JoinRoomResponse)
    }
    interface ChatConnectionInterface {
        fun connectionSuccess()
        fun connectionError(error: String)
        fun connectionServerError()

    }

    /**
     * Starts true and is only ever set to false, after a disconnect or connect error has been
     * reported, so mConnectionErrorListener reports at most once for the life of this object.
     */
    private var errorCall: Boolean = true

    private val mDisconnectionListener: Emitter.Listener = Emitter.Listener { args ->

        try {

            // The reason "io client disconnect" comes from a disconnect this client made itself,
            // as in chatSocketDisconnect, so only other drops reach connectionError.
            if (chatConnectionError != null && args.getOrNull(0) != "io client disconnect") {
                chatConnectionError!!.connectionError(Arrays.toString(args))
                errorCall = false
            }
            ("DISCONNECTED " + Arrays.toString(args)).let {
                args
            }

        } catch (ex: java.lang.Exception) {
            ("DISCONNECTED " + args).let {
                args
            }
        }
    }

    private val mErrorListener =
        Emitter.Listener {
            try {
                ("ERROR " + Arrays.toString(it)).let {
                    it
                }

                if (chatConnectionError != null) {
                    chatConnectionError!!.connectionError(Arrays.toString(it))
                }
            } catch (ex: java.lang.Exception) {
                if (chatConnectionError != null) {
                    chatConnectionError!!.connectionError(ex.toString())
                }
            }
        }


    private val mMessageListener = Emitter.Listener {
        try {
            ("MESSAGE " + it[0]).let {
                it
            }
        } catch (ex: java.lang.Exception) {
            ("MESSAGE " + it).let {
                it
            }
        }
    }

    private val mConnectionErrorListener = Emitter.Listener {
        try {

            ("CONNECTION_ERROR " + Arrays.toString(it)).let {
                it
            }

            // Reconnection attempts can raise repeated connect errors; the flag lets only the
            // first one through.
            if (errorCall) {
                if (chatConnectionError != null) {
                    chatConnectionError!!.connectionError(Arrays.toString(it))
                    errorCall = false

                }
            }

        } catch (ex: java.lang.Exception) {

            if (errorCall) {
                if (chatConnectionError != null) {
                    chatConnectionError!!.connectionError(ex.toString())
                    errorCall = false

                }
            }
            ("CONNECTION_ERROR " + it).let {
                it
            }
        }
    }


    /**
     * Acknowledgement for sendMessage: only status 6005 is acted on, as connectionServerError, and
     * other statuses are dropped.
     */
    private val sendMessageAck = Ack { args ->
        var messageResponse: String = args[0].toString()
        if ((args[0] as JSONObject).getInt("status") == 6005) {
            if (chatConnectionError != null) {
                chatConnectionError!!.connectionServerError()

            }
        }
    }

    /**
     * Handler added by receiveMessage; chatInterface must be non-null when a message arrives, or
     * the !! throws.
     */
    private val messageListener = Emitter.Listener { args ->
        var messageResponse: String = args[0].toString()
        var messageApiResponse = Gson().fromJson(args[0].toString(), MessageResponse::class.java)
        chatInterface!!.messageResponse(messageApiResponse!!)
    }
    /**
     * Returns the stored device token, or "0" when it is empty or equals "default" ignoring case.
     */
    private fun getDeviceToken(): String {
        return if (!PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.DEVICE_TOKEN_KEY)
                .equals("default", true)
            && !PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.DEVICE_TOKEN_KEY).equals("", true)
        ) {
            PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.DEVICE_TOKEN_KEY)

        } else "0"
    }

    /**
     * Joins the stored token and user id with one space, e.g. token "abc" and user "42" give "abc
     * 42".
     */
    private fun getTokenID(): String {

        return PreferenceStore.getInstance(mContext)!!
            .getString(PrefKeys.TOKEN_KEY) + " " + PreferenceStore.getInstance(mContext)!!
            .getString(PrefKeys.USER_ID_KEY)
    }

    /**
     * joinRoomBody must be non-null whenever isJoinRoom is true, because it is dereferenced inside
     * the connect handler.
     */
    fun connect(joinRoomBody: JSONObject?,isJoinRoom:Boolean, chatConnectionInterface: ChatConnectionInterface?) {
        chatConnectionError = chatConnectionInterface
        // Listeners are removed before being added again, so repeated connect calls do not stack
        // duplicate handlers.
        removeListeners()
        socket!!.disconnect()
        socket!!.connect()
        socket!!.on(Socket.EVENT_DISCONNECT, mDisconnectionListener)
        socket!!.on(Socket.EVENT_ERROR, mErrorListener)
        socket!!.on(Socket.EVENT_MESSAGE, mMessageListener)
        socket!!.on(Socket.EVENT_CONNECT_ERROR, mConnectionErrorListener)
        // The join-room emit waits for this event so it is sent only on an open connection, before
        // connectionSuccess is reported.
        socket!!.on(Socket.EVENT_CONNECT, Emitter.Listener
            {
                ("CONNECTED " + it).let {
                    it
                }
                if (isJoinRoom){
                    joinRoom(joinRoomBody!!)
                }
                if (chatConnectionError != null) {
                    chatConnectionError!!.connectionSuccess()

                }
            })
    }

    private fun joinRoom(joinRoomBody: JSONObject) {
        ("body " + joinRoomBody.toString()).let {
            it
        }
        socket!!.emit("join-room", joinRoomBody, Ack {
            ("Ack " + it[0].toString()).let {
                it

            }
            // Status 1000 yields a JoinRoomResponse and 6005 a connectionServerError; any other
            // status is ignored.
            if ((it[0] as JSONObject).getInt("status") == 1000) {
                var joinRoomResponseItem =
                    Gson().fromJson(it[0].toString(), JoinRoomResponse::class.java)

                chatInterface!!.joinRoomResponse(joinRoomResponseItem!!)

            } else if ((it[0] as JSONObject).getInt("status") == 6005) {
                if (chatConnectionError != null) {
                    chatConnectionError!!.connectionServerError()

                }
            }
        })

    }

    fun sendMessage(data: JSONObject, roomId: String) {
        ("message body " + data.toString()).let {
            it
        }
        // Room "r1" sends on event "chat-room/r1", the same name receiveMessage listens on.
        socket!!.emit("chat-room/$roomId", data, sendMessageAck)
    }

    fun chatSocketDisconnect() {
        // Disconnecting before removing listeners lets mDisconnectionListener still see this
        // disconnect, which it filters by reason.
        socket!!.disconnect()
        removeListeners()
    }

    private fun removeListeners() {
        socket!!.off(Socket.EVENT_DISCONNECT, mDisconnectionListener)
        socket!!.off(Socket.EVENT_ERROR, mErrorListener)
        socket!!.off(Socket.EVENT_MESSAGE, mMessageListener)
        socket!!.off(Socket.EVENT_CONNECT_ERROR, mConnectionErrorListener)
        // Called with no listener, off drops every connect handler, including the anonymous one
        // added in connect.
        socket!!.off(Socket.EVENT_CONNECT)
    }

    fun receiveMessage(roomId: String) {
        // removeListeners does not remove this handler, so it stays registered across connect and
        // chatSocketDisconnect.
        socket!!.on("chat-room/$roomId", messageListener)

    }


    fun getCommunicationManager(): CommunicationManager? {
        return communicationManager
    }

    fun connectionCheck(): Boolean {
        // Returns true when the socket is currently not connected.
        return !socket!!.connected()

    }

    /**
     * Creates a fresh socket from CommunicationManager settings, stores it in socket and returns
     * it; call this before connect.
     */
    fun getSocketChat(): Socket? {
        try {
            communicationManager =
                CommunicationManager.getInstance(mContext)
            lateinit var mSocket: Socket
            val opts: IO.Options = IO.Options()
            // forceNew creates a new underlying manager instead of reusing one cached for the same
            // URL.
            opts.forceNew = true

            opts.path = communicationManager!!.chatSocketEndPoint
            opts.reconnection = true

            mSocket = IO.socket(communicationManager!!.baseURLChat, opts)

            socket = mSocket
            // add the auth headers to every transport the manager opens
            socket!!.io().on("transport") { args ->
                val transport: Transport = args[0] as Transport

                // Headers are read from preferences on every request, so a token stored later
                // applies to the next request.
                transport.on(
                    "requestHeaders"
                ) { args ->
                    val headers = args[0] as MutableMap<String, List<String>>
                    // modify request headers
                    headers["authorization"] = listOf(getTokenID())
                    headers["deviceToken"] = listOf(getDeviceToken())
                    headers["appType"] = listOf("1")

                }.on(
                    "responseHeaders"
                ) { }
            }


        } catch (e: URISyntaxException) {
            ("Error " + e.toString()).let {
                it
            }
            // The URI error is rethrown unchecked, so callers get no socket.
            throw RuntimeException(e)
        }
        ("URL " + communicationManager!!.baseURLChat + communicationManager!!.chatSocketEndPoint).let {
            it
        }

        return socket
    }

}
