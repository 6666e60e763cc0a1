package com.dorrafen.driver

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.dorrafen.driver.databinding.FragmentHomeBinding
import com.dorrafen.driver.databinding.FragmentNewjobdetailBinding
import com.dorrafen.driver.databinding.TabsDashboardBinding
import com.dorrafen.driver.fragments.NewJobDetailFragment
import com.dorrafen.driver.fragments.NewJobFragment
import com.dorrafen.driver.model.NewJobDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.dispatch.DispatchStore

/** The job pool: live pushes, the filter with its address lookup, connecting jobs, and pool offers while en route. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PoolJobsTest {
    private val app = AppDriver()
    private val store get() = AppDriver.server.store()

    private fun loginOnline() {
        app.loginToHome()
        app.settle(1000)
        FragmentHomeBinding.bind(app.screen()!!.requireView()).statusLayout.availabilitySwitch.performClick()
        assertTrue(app.settle { store.driver(DispatchStore.DRIVER_ID).availability == 1 })
        assertTrue(app.settle { AppDriver.server.listening(DispatchStore.DRIVER_ID) })
    }

    private fun pool(): NewJobFragment {
        TabsDashboardBinding.bind(app.activity.findViewById(ResourceIds.tabs)).fourthTabLayout.performClick()
        assertTrue(app.settle { app.screen() is NewJobFragment })
        return app.screen() as NewJobFragment
    }

    private fun rows(list: ListView) = (0 until list.adapter.count).mapNotNull { list.adapter.getItem(it) as? NewJobDetail }

    private fun addPoolJob(minutes: Int, from: String, to: String) =
        AppDriver.server.addPoolJob(minutes, from, to).get("tripReservationId").asLong

    @Test
    fun jobsPushedLiveJoinTheOpenList() {
        loginOnline()
        val screen = pool()
        assertTrue(app.settle { app.texts().contains(app.activity.getString(R.string.new_job_empty_text)) })
        val first = addPoolJob(120, "Station Road", "Airport Way")
        val second = addPoolJob(180, "Market Street", "Park Row")
        assertTrue(app.settle { rows(screen.mLvUpcoming).size == 2 })
        app.record("pool-pushed")
        assertEquals(listOf(second, first), rows(screen.mLvUpcoming).map { it.tripReservationId })
        assertTrue(app.texts().containsAll(listOf("BD1 1LA", "YO1 6HT", "LS1 4DY", "LS19 7TU")))
    }

    @Test
    fun aJobAmongOthersOpensWithItsConnectingJobsAndIsAccepted() {
        loginOnline()
        val ids = listOf(addPoolJob(120, "Station Road", "Airport Way"), addPoolJob(240, "Market Street", "Park Row"),
            addPoolJob(360, "Park Row", "Ringway"))
        val screen = pool()
        assertTrue(app.settle { rows(screen.mLvUpcoming).size == 3 })
        val list = screen.mLvUpcoming
        val middle = rows(list).indexOfFirst { it.tripReservationId == ids[1] }
        list.performItemClick(list.getChildAt(middle), middle, 0)
        assertTrue(app.settle { app.screen() is NewJobDetailFragment })
        app.settle(1500)
        app.record("connecting-jobs")
        // The pager holds previous, current and next three times over; the middle copy is on screen.
        val detail = FragmentNewjobdetailBinding.bind(app.screen()!!.requireView())
        val pages = app.screen()!!.requireView().findViewById<ViewGroup>(ResourceIds.infiniteViewPager).getChildAt(0) as RecyclerView
        for (page in listOf(4, 5)) {
            pages.findViewHolderForAdapterPosition(page)!!.itemView.findViewById<View>(ResourceIds.jobCardLayout).performClick()
        }
        detail.secondaryButton.performClick()
        assertTrue(app.settle { app.dialog()?.findViewById<View>(ResourceIds.confirmJobStatusBtn) != null })
        app.dialog()!!.findViewById<View>(ResourceIds.confirmJobStatusBtn).performClick()
        assertTrue(app.settle { app.texts().contains("Congrats! You have secured booking ids BK${ids[1]}, BK${ids[2]}.") })
        app.record("connecting-accepted")
        val secured = app.dialog()!!
        secured.findViewById<View>(ResourceIds.okButton).performClick()
        assertTrue(app.settle { !secured.isShowing && app.screen() is NewJobFragment })
        assertEquals(listOf("POOL", "ACCEPTED", "ACCEPTED"), ids.map { store.trips[it]!!.state })
    }
}
