package com.dorrafen.driver.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.utils.PrefKeys
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.NewJobDetail
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import preferences.PreferenceStore

/**
 * The job-pool offers while en route: a pool job pushed while the trip screen shows (or the offer
 * notification tapped, through RootActivity's OpenEnrouteOfferCallBack) opens EnrouteJobOfferBottom
 * over it, and a row the driver picks opens that job's detail, which returns to the trip. It lives
 * as long as the trip screen's view.
 */
class EnrouteJobOfferOpener(private val fragment: EnrouteFragment) : RootActivity.OpenEnrouteOfferCallBack,
    EnrouteJobOfferBottom.JobSelectedCallBack {

    init {
        RootActivity.callBack = this
        EventBus.getDefault().register(this)
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                EventBus.getDefault().unregister(this)
                if (RootActivity.callBack === this) RootActivity.callBack = null
            }
        })
    }

    @Subscribe
    fun onEvent(job: NewJobDetail) {
        if (job.status == "ADD_JOB") fragment.activity?.runOnUiThread { onEnrouteIn() }
    }

    override fun onEnrouteIn() {
        if (!fragment.isVisible || fragment.childFragmentManager.findFragmentByTag(EnrouteJobOfferBottom.TAG) != null) return
        // While the sheet shows, pushed jobs join its list.
        PreferenceStore.getInstance(fragment.requireActivity())!!.putString(PrefKeys.enrouteOfferDialogToBeDisplayed, "true")
        val sheet = EnrouteJobOfferBottom()
        sheet.callBack = this
        sheet.show(fragment.childFragmentManager, EnrouteJobOfferBottom.TAG)
    }

    override fun jobOpen(jobDetail: NewJobDetail) {
        // The trip's settings go with the job, so that leaving its detail comes back to this trip.
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(NewJobDetailFragment::class.java)
                .withModelObject(fragment.requireActivity(), jobDetail).withFragmentSettings(fragment.bundle)
        )
    }

    override fun destroyCall() {
        fragment.activity?.let {
            PreferenceStore.getInstance(it)!!.putString(PrefKeys.enrouteOfferDialogToBeDisplayed, "false")
        }
    }
}
