/*
 * Gives a ViewPager2 one InternalMessagingFragment per top-level menu entry, passing along its
 * second-level menus, type value and type key. setData replaces every item and redraws all pages.
 */
package com.ixlatix.app.letter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixlatix.mvvm.net.response.Menu
import com.ixlatix.mvvm.net.response.NewsMenuDTO

/**
 * 站内信按钮主页面
 */
class NewsMenuPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val items: MutableList<NewsMenuDTO> = ArrayList()

    override fun createFragment(position: Int): Fragment {
        val dto = getItem(position)
        // Missing second-level menus become an empty list, so the fragment hides its tab row.
        val secondTypes: ArrayList<Menu> = if (dto.secondTypes == null) ArrayList() else dto.secondTypes!!
        return InternalMessagingFragment.newInstance(secondTypes, dto.type.typeValue, getTypeKey(position))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getTypeKey(pos: Int): String {
        return getItem(pos).type.typeKeyDefault
    }

    fun getTypeValue(pos: Int): Int {
        return getItem(pos).type.typeValue
    }

    fun getItem(position: Int): NewsMenuDTO {
        // There is no bounds check, so an out-of-range position throws.
        return items[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<NewsMenuDTO>) {
        items.clear()
        items.addAll(data)
        // The whole item list changes at once, so the adapter notifies a full data change.
        notifyDataSetChanged()
    }
}
