/*
 * Shows notifications on two ViewPager pages kept in step with a radio-group tab strip, and
 * returns to whichever screen opened it. When injection happens, the fragment reads the caller and
 * start page from its settings. For any caller other than HOME, it also reads five trip values and
 * copies each into PreferenceStore as text. Back press posts an EventBus event that switches to
 * HomeFragment, or to EnrouteFragment with those same values rebuilt into a bundle. The pager and
 * tab setup matches the jobs screen, except that a page value of "2" forces the second page.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.BackPressCallback
import app.utils.PrefKeys
import app.utils.NavigationIcon
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.TabsPagerAdapter
import com.dorrafen.driver.databinding.FragmentMyNotificationBinding
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class MyNotificationFragment : ContentFragment<Void>() {

    private lateinit var binding: FragmentMyNotificationBinding
    /**
     * Compared with "HOME" ignoring case; any other value counts as a trip caller and needs all
     * five trip fields below.
     */
    var callingFrom = "HOME"
    var pageFrom = "1"
    /**
     * These five stay null unless a non-HOME caller fills them in onInjectionHappened;
     * onBackPressed asserts each with !!.
     */
    var mReservationId: Long? = null
    var mTripId: Long? = null
    var rideReadyEnableDistance: Int? = null
    var noShowCancelReasonId: Long? = null
    var enableTripStartLocationRestriction: Boolean? = null

    override fun getLayout(): Int = LayoutIds.fragmentMyNotification


    /**
     * The callback is ignored; navigation happens only through the posted
     * SwitchContentFragmentEvent.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        if (callingFrom.equals("HOME", true)) {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
        } else {
            // The bundle reuses the keys onInjectionHappened read, so it hands back the values
            // this screen was opened with.
            val bundle = Bundle()
            bundle.putLong(PrefKeys.tripIdKey(), mTripId!!)
            bundle.putLong(PrefKeys.reservationIdKey(), mReservationId!!)
            bundle.putInt(PrefKeys.rideReadyDistanceKey(), rideReadyEnableDistance!!)
            bundle.putLong(PrefKeys.noShowCancelReasonKey(), noShowCancelReasonId!!)
            bundle.putBoolean(PrefKeys.tripStartRestrictionKey(), enableTripStartLocationRestriction!!)
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(EnrouteFragment::class.java)
                    .withFragmentSettings(bundle)
            )
        }

    }

    override fun onInjectionHappened(bundle: Bundle?) {
        // The !! makes the CALL and PAGE settings mandatory; if either is null, injection fails
        // with NullPointerException.
        callingFrom = getSetting<String>("CALL")!!
        // The caller is stored before the branch, so the preference records HOME as well.
        PreferenceStore.get(requireContext())!!.putString(PrefKeys.callingFromKey(), callingFrom)
        pageFrom = getSetting<String>("PAGE")!!
        if (!callingFrom.equals("HOME", true)) {
            mTripId = getSetting(PrefKeys.tripIdKey())
            // Each value is stored as toString text; a null Long is written as "null".
            PreferenceStore.get(requireContext())!!.putString(PrefKeys.tripIdPrefKey(), mTripId.toString())
            mReservationId = getSetting(PrefKeys.reservationIdKey())
            PreferenceStore.get(requireContext())!!.putString(PrefKeys.reservationPrefKey(), mReservationId.toString())
            // Only the distance is asserted here, so a missing distance fails at injection, while
            // the other four fail later at back press.
            rideReadyEnableDistance = getSetting<Int>(PrefKeys.rideReadyDistanceKey())!!
            PreferenceStore.get(requireContext())!!.putString(PrefKeys.rideReadyPrefKey(), rideReadyEnableDistance.toString())
            noShowCancelReasonId = getSetting(PrefKeys.noShowCancelReasonKey())
            PreferenceStore.get(requireContext())!!.putString(PrefKeys.noShowPrefKey(), noShowCancelReasonId.toString())
            enableTripStartLocationRestriction = getSetting(PrefKeys.tripStartRestrictionKey())
            PreferenceStore.get(requireContext())!!.putString(PrefKeys.restrictionPrefKey(), enableTripStartLocationRestriction.toString())
        }

        showToolBar()
        (activity as RootActivity).run {
            // The trailing true is passed along with the BACK icon.
            setToolBar(mToolBar, this@MyNotificationFragment.getString(StringIds.myNotificationTitle), NavigationIcon.BACK, true)
            // The activity's tabs are hidden because this layout has its own tab strip in
            // tabsBinding.
            hideTabs()
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMyNotificationBinding.bind(view)

        binding.tabsBinding.secondTab.isClickable = true

        setupViewPager(binding.viewpager)

        // The start tab comes from the tab index setting and is 0 when none is set; the PAGE check
        // below can override it.
        val position = getSetting<Int>(PrefKeys.tabIndexKey(), 0)!!
        binding.viewpager.setCurrentItem(position)

        // Radio buttons drive the pager; an unrecognised id selects page 0.
        binding.tabsBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.viewpager.setCurrentItem(
                when (checkedId) {
                    ResourceIds.first_tab -> 0
                    ResourceIds.second_tab -> 1
                    else -> 0
                }
            )
        }


        // This runs after the listeners are attached, so onPageSelected also checks the second
        // tab; for example, PAGE "2" with tab index 0 ends on page 1.
        if (pageFrom.equals("2", true))
            binding.viewpager.setCurrentItem(1)
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // Built on childFragmentManager, so the notification pages belong to this fragment.
        val adapter = TabsPagerAdapter(childFragmentManager, requireActivity())
        viewPager.apply {
            setAdapter(adapter)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Positions 0 and 1 check the matching radio button; any other position leaves the
                // group unchanged.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> binding.tabsBinding.firstTab.isChecked = true
                        1 -> binding.tabsBinding.secondTab.isChecked = true
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }
}
