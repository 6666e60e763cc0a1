/*
 * Wraps a socket.io client for the driver app. Reading socket builds and connects a fresh socket
 * from CommunicationManager settings and joins Room_DriverPool with the stored driver id. The
 * other methods use that socket and throw if it was never read. connect and disconnect attach and
 * detach onLogin on the driver job pool, common booking and chlRoom_DriverPool events, while the
 * CommonBooking pair handles only the booking event. The emit methods send location and trip
 * status, and every incoming event is handed as text to a new SocketInterface.
 */
package com.dorrafen.driver.gateway

import android.app.Application
import android.content.Context
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.github.nkzawa.emitter.Emitter
import java.net.URISyntaxException
import org.json.JSONObject
import preferences.PreferenceStore
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket
import app.utils.PrefKeys

class SocketIO(
    var mContext: Context,
    var callEvent: SocketInterface.CallEvent?
) : Application() {
  private var mSocket: Socket? = null
  /**
   * Returns null until socket has been read, since only that getter assigns communicationManager.
   */
  fun getCommunicationManager():CommunicationManager?
  {
    return communicationManager
  }
  /**
   * Forwards the first event argument, as text, to a new SocketInterface built from mContext and
   * callEvent.
   */
  private val onLogin = Emitter.Listener {
    StringBuilder().append("Listener -").append(it[0])
            SocketInterface(mContext, callEvent).getNotification(it[0].toString())
  }
  private var communicationManager: CommunicationManager? = null
  /**
   * Each read builds a new socket with forceNew set and replaces mSocket.
   */
  val socket: Socket?
    get() {
      try {
        communicationManager = CommunicationManager.getInstance(mContext)
        val communicationOptions = communicationManager!!.socketIOEndpoint
        val opts: IO.Options = IO.Options()
        // The endpoint setting becomes the socket.io path, and baseURL is the URL the socket
        // connects to.
        opts.path = communicationOptions
        opts.forceNew = (true)
        val url: String = communicationManager!!.baseURL
        mSocket = IO.socket(url, opts)
      } catch (e: URISyntaxException) {
        // A malformed URL surfaces as an unchecked RuntimeException.
        throw RuntimeException(e)
      }
      // The room join is emitted before connect is called.
      mSocket!!.emit("Room_DriverPool", PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey()))



      mSocket!!.connect()

      StringBuilder().append("socket connected0").append(mSocket)
      return mSocket
    }


  fun connect() {
    mSocket!!.connect()
    mSocket!!.emit("Room_DriverPool",  PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey()))
    // Listeners attach only when the stored driver id is not the "default" value.
    if(PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey())!= "default")
    {
      // The driver-specific event names are the prefix followed directly by the driver id.
      mSocket!!.on("driverJobPool/" +PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey()), onLogin).on("driverJobPool", onLogin).on("sio-combooking/driver/" +PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey()), onLogin).on("chlRoom_DriverPool", onLogin)

    }
  }
  fun connectCommonBooking() {
    StringBuilder().append("connectCommonBooking -").append(PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey()))
    StringBuilder().append("connectCommonBooking -").append(PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey()))


    mSocket!!.connect()

    // connect() may already listen on the booking channel; a second listener would hear each message twice.
     if(PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey())!= "default" && !mSocket!!.hasListeners("sio-combooking/driver/" +PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey())))
    {
      mSocket!!.on("sio-combooking/driver/" +PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey()), onLogin)

    }
  }
  /**
   * Disconnects first, then detaches onLogin from the same four events that connect attached.
   */
  fun disconnect() {
    mSocket!!.disconnect()
    if(PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey())!= "default")
    {
      mSocket!!.off("driverJobPool/" +PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey()), onLogin).off("driverJobPool", onLogin).off("sio-combooking/driver/" +PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey()), onLogin).off("chlRoom_DriverPool", onLogin)

    }
  }
  fun disconnectCommonBooking() {
    // Closes the whole socket but detaches only the booking listener, so the pool listeners stay
    // attached for a later connect.
    mSocket!!.disconnect()
    if(PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey())!= "default")
    {
      mSocket!!.off("sio-combooking/driver/" +PreferenceStore.getInstance(mContext)!!.getString(PrefKeys.driverIdKey()), onLogin)

    }
  }

  fun emitDriverLocation(data: JSONObject) {
    // The data is emitted only if connected() is true right after connect(); otherwise this call
    // sends nothing.
    mSocket!!.connect()
    if (mSocket!!.connected()) {
      mSocket!!.emit("DriverCurrentLocation", data)
      StringBuilder().append("socket DriverCurrentLocation data -").append(data)
    }
  }

  /**
   * Follows the same connect-then-check rule as emitDriverLocation, for the TripStatus event.
   */
  fun emitTripStatus(data: JSONObject) {
    mSocket!!.connect()
    if (mSocket!!.connected()) {
      mSocket!!.emit("TripStatus", data)
      StringBuilder().append("socket data2-").append(data)
    }
  }

}
