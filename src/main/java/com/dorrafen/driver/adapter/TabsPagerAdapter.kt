/*
 * Supplies a pager with two fixed pages: position 0 is DecideLaterFragment and position 1 is
 * NotificationPanelFragment, each with a title from string resources.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.resources.StringIds
import com.dorrafen.driver.fragments.DecideLaterFragment
import com.dorrafen.driver.fragments.NotificationPanelFragment
import com.dorrafen.driver.fragments.utils.ContentFragment

class TabsPagerAdapter(fragmentManger: FragmentManager, private val mContext : Context) : FragmentPagerAdapter(fragmentManger) {

    private val fragmentManager: FragmentManager = fragmentManger

    /**
     * Creates a new fragment on each call. Any position other than 0 or 1 leaves fragment null and
     * the !! throws, so getCount must stay in step with this when.
     */
    override fun getItem(position: Int): Fragment {
        var fragment: ContentFragment<*>? = null
        when (position) {
            0 ->  fragment = DecideLaterFragment.newInstance()
            1 ->  fragment = NotificationPanelFragment.newInstance()
        }
        return fragment!!
    }

    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        when (position) {
            0 ->  return mContext.getString(StringIds.f0)
            1 ->  return mContext.getString(StringIds.x1)
        }
        // Positions outside the two tabs get an empty title.
        return ""

    }
}
