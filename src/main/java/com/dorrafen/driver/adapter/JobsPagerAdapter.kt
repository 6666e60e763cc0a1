/*
 * Provides a two-page fragment pager with upcoming jobs at position 0 and completed jobs at
 * position 1, each titled from a string resource.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.resources.StringIds
import com.dorrafen.driver.fragments.MyJobsCompletedFragment
import com.dorrafen.driver.fragments.MyJobsUpComingFragment

class JobsPagerAdapter(private val fragmentManager: FragmentManager, private val context: Context) : FragmentPagerAdapter(fragmentManager) {

    /**
     * getCount returns 2, so the pager asks only for positions 0 and 1. Each of these returns a
     * new fragment from newInstance.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MyJobsUpComingFragment.newInstance()
            1 -> MyJobsCompletedFragment.newInstance()
            else -> null!!
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(StringIds.N2)
            1 -> context.getString(StringIds.I2)
            else -> ""
        }
    }
}
