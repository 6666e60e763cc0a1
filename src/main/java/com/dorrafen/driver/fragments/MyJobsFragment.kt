/*
 * Shows the driver's jobs as two pages in a ViewPager, kept in step with a two-button radio group
 * in both directions. When injection happens, the fragment asks the hosting RootActivity to show
 * the toolbar and tabs, passing 1 to showTabs, and sets a drawer-style toolbar. When the view is
 * created, it binds the layout, sets up the pager, opens the stored start page and links the radio
 * group to the pager.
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
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.JobsPagerAdapter
import com.dorrafen.driver.databinding.FragmentMyJobsBinding
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = true, transition = FragmentConfiguration.Transition.None)
class MyJobsFragment : ContentFragment<Void>() {

    private lateinit var binding: FragmentMyJobsBinding

    override fun getLayout(): Int = LayoutIds.fragmentMyJobs

    /**
     * The callback is ignored and the whole host activity finishes, so back never returns to an
     * earlier fragment from here.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        requireActivity().finish()
    }

    /**
     * The cast makes a RootActivity host a precondition; any other host throws ClassCastException.
     */
    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)
        (activity as RootActivity).run {
            // Inside run the receiver is the activity, so the fragment's own members and resources
            // need the this@MyJobsFragment qualifier.
            this@MyJobsFragment.showToolBar()
            visibleTabs()
            showTabs(1)
            setToolBar(mToolBar, this@MyJobsFragment.resources.getString(StringIds.myJobsTitle), NavigationIcon.DRAWER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMyJobsBinding.bind(view)
        binding.tabsBinding.secondTab.isClickable = true

        // The adapter must be in place before setCurrentItem, because a ViewPager with no adapter
        // ignores page selection.
        setupViewPager(binding.viewpager)

        // The start page comes from the job type Home's cards pass and is 0 (first tab) when none is set.
        val position = getSetting<Int>(PrefKeys.jobTypeBundleKey, 0)!!
        binding.viewpager.setCurrentItem(position)

        // Radio-to-pager direction; an unknown id falls back to page 0.
        binding.tabsBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.viewpager.setCurrentItem(
                when (checkedId) {
                    ResourceIds.first_tab -> 0
                    ResourceIds.second_tab -> 1
                    else -> 0
                }
            )
        }
    }

    /**
     * Pages are built through childFragmentManager, so they are owned by this fragment rather than
     * by the activity.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = JobsPagerAdapter(childFragmentManager, requireActivity())
        viewPager.apply {
            setAdapter(adapter)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Checking a radio button triggers the listener above, which asks for the page
                // already shown, so the round trip stops there; positions other than 0 and 1 leave
                // the buttons unchanged.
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
