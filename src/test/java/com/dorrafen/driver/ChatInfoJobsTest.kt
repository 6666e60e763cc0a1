package com.dorrafen.driver

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrafen.driver.chat.ChatActivity
import com.dorrafen.driver.databinding.FragmentEnrouteBinding
import com.dorrafen.driver.databinding.FragmentTripUpcomingBinding
import com.dorrafen.driver.databinding.FragmentUpcomingBinding
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.MyJobsFragment
import com.dorrafen.driver.fragments.MyJobsUpComingFragment
import com.dorrafen.driver.fragments.UpComingFragment
import com.dorrafen.driver.model.PendingJobItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.dispatch.DispatchStore
import stubs.dispatch.DispatchStore.Trip

/** Chat with the customer, notifications and suggested offers, settings, info pages and customer search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatInfoJobsTest {
    private val app = AppDriver()
    private val store = AppDriver.server.store()

    private fun waitFor(condition: () -> Boolean) = app.settle(20000, condition)

    /** Logs in with an accepted trip and opens it from My Jobs. */
    private fun upcomingTrip(trip: Trip) {
        store.accept(trip, store.driver(DispatchStore.DRIVER_ID))
        app.loginToHome()
        app.activity.findViewById<View>(R.id.second_tab_layout).performClick()
        assertTrue(waitFor { app.screen() is MyJobsFragment })
        val page = app.screen()!!.childFragmentManager.fragments.first { it is MyJobsUpComingFragment }
        val list = FragmentTripUpcomingBinding.bind(page.requireView()).tripList
        assertTrue(waitFor { (0 until list.adapter.count).any { list.adapter.getItem(it) is PendingJobItem } })
        app.settle(300)
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) is PendingJobItem }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        assertTrue(waitFor { app.screen() is UpComingFragment && app.texts().contains("Alex Rider") })
    }

    private fun chatMessages(chat: ChatActivity): List<String> {
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).mapNotNull {
            val row = list.getChildAt(it)
            (row.findViewById<TextView>(R.id.sendMessage) ?: row.findViewById(R.id.receiveMessage))?.let { t ->
                (if (row.findViewById<View>(R.id.sendMessage) != null) "me: " else "customer: ") + t.text
            }
        }
    }

    @Test
    fun theDriverChatsWithTheCustomerFromThePickup() {
        val trip = store.newOffer(DispatchStore.DRIVER_ID, 90, false)
        upcomingTrip(trip)
        AppDriver.server.customerSays("${trip.reservationId}_${DispatchStore.DRIVER_ID}_${trip.customerId}", "I am at the main door.")
        app.settle(1000)
        FragmentUpcomingBinding.bind(app.screen()!!.requireView()).actionButtonFirst.performClick()
        assertTrue(waitFor { app.screen() is EnrouteFragment })
        FragmentEnrouteBinding.bind(app.screen()!!.requireView()).bottomSheet.callImage.performClick()
        var chat: ChatActivity? = null
        assertTrue(waitFor { chat = chat ?: app.launched(ChatActivity::class.java); chat != null })
        val name = chat!!.findViewById<TextView>(R.id.driverNameTxt)
        assertTrue(waitFor { name.isShown && name.text == "Alex" && chat!!.findViewById<View>(R.id.send).isEnabled })
        assertTrue(waitFor { chatMessages(chat!!) == listOf("customer: I am at the main door.") })
        val input = chat!!.findViewById<EditText>(R.id.editText)
        assertTrue(input.isShown)
        // An empty message is not sent.
        input.setText("   ")
        chat!!.findViewById<View>(R.id.send).performClick()
        input.setText("On my way - five minutes")
        chat!!.findViewById<View>(R.id.send).performClick()
        assertTrue(waitFor { chatMessages(chat!!).size == 2 })
        app.record("chat", chat!!)
        assertEquals("me: On my way - five minutes", chatMessages(chat!!)[1])
        assertEquals(listOf("I am at the main door.", "On my way - five minutes"), store.chat.map { it.get("message").asString })
        // Calling: the trip allows a plain call, so the customer's number is dialled.
        chat!!.findViewById<View>(R.id.chatCall).performClick()
        val dial = shadowOf(chat!!).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:${trip.customerMobileNo}", dial.dataString)
    }
}
