/*
 * Feeds a ViewPager2 with fragments held in a list, one page per addPage call. Pages should be
 * added before the pager first asks for the count, because addPage sends no change notice.
 */
package ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The intro pages, in the order addPage was called (titles are not shown). */
class IntroPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val pages = ArrayList<Fragment>()

    fun addPage(fragment: Fragment, title: String) {
        pages.add(fragment)
    }

    override fun getItemCount() = pages.size

    /**
     * Returns the stored instance itself, not a new fragment.
     */
    override fun createFragment(position: Int) = pages[position]
}
