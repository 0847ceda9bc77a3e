package com.ixlatix.app.letter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsFacade
import app.navigation.FlutterNavigator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityInternalMessagingBinding
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import com.ixlatix.mvvm.net.response.NewsMenuDTO
import com.ixlatix.mvvm.net.response.UnreadCountEntity
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog
import tabs.TabSelectedListener
import toast.ToastHelper

class InternalMessagingActivity : StatusBarBindingActivity<InternalMessagingViewModel, ActivityInternalMessagingBinding>() {
    private var adapter: NewsMenuPagerAdapter? = null

    private var unreadEntity: UnreadCountEntity? = null

    private var currentType: Int = NewsType.SYSTEM_CENTER.typeValue
    private var selectedTab: Int = 0

    private var clearMenuItem: MenuItem? = null

    private var notificationMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupTabs()
        observeData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val currentId = item.itemId
        if (clearMenuItem != null && currentId == clearMenuItem!!.itemId) {
            if (unreadEntity != null && unreadEntity!!.totalCount > 0) {
                viewModel.checkLetterDialog()
            }
        } else if (notificationMenuItem != null && currentId == notificationMenuItem!!.itemId) {
            val enabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()
            if (enabled) {
                FlutterNavigator.openNoticeSettings()
            } else {
                AppSession.checkNotificationPermission(getActivity(), supportFragmentManager)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_internal_messaging, menu)
        clearMenuItem = menu.findItem(R.id.internal_letter_in_tb_clear)
        notificationMenuItem = menu.findItem(R.id.internal_letter_in_tb_notification)
        return super.onCreateOptionsMenu(menu)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitle(ResourceStrings.getString("ob_common_internal_news"))
        setClearMenuEnabled(true)

        adapter = NewsMenuPagerAdapter(this)
        binding.viewPager.setAdapter(adapter)

        TabLayoutMediator(binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int -> this.configureTab(tab, position) }.attach()
    }

    private fun setupTabs() {
        binding.toolbar.setNavigationOnClickListener { v: View? -> this.onNavigationClick(v) }

        binding.tabLayout.addOnTabSelectedListener(
            object : TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    selectedTab = tab.getPosition()
                    val params = AnalyticsBusinessEventParams()
                    params.eventName = "站内信页面展示"
                    params.tabName = adapter!!.getTypeKey(selectedTab)
                    params.index = (selectedTab.toString())
                    AnalyticsFacade.track("App_Message_Show", params)
                }
            })
    }

    private fun onNavigationClick(v: View?) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun setClearMenuEnabled(enabled: Boolean) {
        if (clearMenuItem != null) {
            clearMenuItem!!.setEnabled(enabled)
        } else {
            invalidateOptionsMenu()
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(ResourceStrings.getString(adapter!!.getItem(position).type.typeKey))
    }

    private fun observeData() {
        viewModel.newsMenus.observe(
            this
        ) { newsMenuEntities: MutableList<NewsMenuDTO>? ->
            if (newsMenuEntities != null) {
                adapter!!.setData(newsMenuEntities)
            }
        }

        viewModel.unreadTotal.observe(
            this
        ) { total: Int? ->
            if (total == 0) {
                viewModel.loadUnreadCount()
            } else if (total == 1) {
                decrementTypeCount()
            }
        }

        viewModel.unreadCount.observe(
            this
        ) { unreadCountEntity: UnreadCountEntity? ->
            if (unreadCountEntity != null) updateUnreadCount(unreadCountEntity)
        }

        viewModel.notificationDialog.observe(
            this
        ) { clear: Boolean? ->
            if (clear != null && clear) {
                ToastHelper.showWarning(ResourceStrings.getString("ob_news_success"))
                setClearMenuEnabled(false)
            }
        }

        launchWhenStarted {
            viewModel.dialogFlow.collect { dialog: Boolean ->
                if (dialog) showNotificationDialog()
            }
        }

        viewModel.loadNewsMenus()
        viewModel.checkShowSettingNotificationDialog(this)
    }

    private fun updateUnreadCount(unreadCount: UnreadCountEntity) {
        this.unreadEntity = unreadCount
        setClearMenuEnabled(unreadCount.totalCount > 0)
        updateTabBadges(unreadCount)
    }


    private fun updateTabBadges(unreadCount: UnreadCountEntity) {
        for (i in 0..<adapter!!.itemCount) {
            val type = adapter!!.getItem(i).type
            val count = getTypeCount(type.typeValue, unreadCount)
            binding.tabLayout.setBadgeCount(i, count)
        }
    }

    private fun decrementTypeCount() {
        val typeValue = adapter!!.getTypeValue(currentType)
        if (unreadEntity != null && unreadEntity!!.typeCountMap != null) {
            for (unreadCounts in unreadEntity!!.typeCountMap.entries) {
                if (typeValue == unreadCounts.key) {
                    val count = unreadCounts.value
                    unreadEntity!!.typeCountMap[typeValue] = count - 1
                    updateUnreadCount(unreadEntity!!)
                }
            }
        }
    }

    private fun getTypeCount(typeValue: Int, unreadCount: UnreadCountEntity): Long {
        if (unreadCount.typeCountMap != null && unreadCount.typeCountMap[typeValue] != null) {
            return unreadCount.typeCountMap[typeValue]!!.toLong()
        }
        return 0
    }


    private fun showNotificationDialog() {
        val kv = CacheManager.getKeyValueCache()
        val key = "sf_news_internal_setting_notification_not_tips"
        if (kv.getBoolean(key, false)) return

        // shown at most once per day
        val dateKey = "sf_news_internal_setting_notification_show_date"
        if (CacheManager.getKeyValueCache().getString(dateKey) == DateUtils.formatDashDateInZone(System.currentTimeMillis(), "Asia/Shanghai")) {
            return
        }


        val dialog: DialogFragment = SimpleConfirmDialog.Builder()
            .setTitle(ResourceStrings.getString("ob_common_tips"))
            .setContentText(ResourceStrings.getString("ob_notification_language_mismatch_desc"))
            .setMessage(ResourceStrings.getString("ob_common_none_reminder"))
            .setCheckedChangeListener { v: Boolean -> this.saveNotTipsSetting(v) }
            .setPositiveDisabled(false)
            .setNegativeText(ResourceStrings.getString("ob_common_cancel"))
            .setPositiveText(ResourceStrings.getString("ob_settings"))
            .setPositiveListener { v: SimpleConfirmDialog -> this.onSettingsConfirmed(v) }
            .setNegativeListener { v: SimpleConfirmDialog -> this.dismissDialog(v) }
            .build()
        val d = dialog.getDialog()
        if (d != null) {
            d.setCanceledOnTouchOutside(false)
        }
        dialog.show(supportFragmentManager, "SettingNotificationDialog")
        val value = DateUtils.formatDashDateInZone(System.currentTimeMillis(), "Asia/Shanghai")
        CacheManager.getKeyValueCache().putString(dateKey, value)
    }

    private fun saveNotTipsSetting(checked: Boolean) {
        val key = "sf_news_internal_setting_notification_not_tips"
        CacheManager.getKeyValueCache().putBoolean(key, checked)
    }

    private fun onSettingsConfirmed(dialog: SimpleConfirmDialog) {
        FlutterNavigator.openNoticeSettings()
        dialog.dismissAllowingStateLoss()
    }

    private fun dismissDialog(dialog: SimpleConfirmDialog) {
        dialog.dismissAllowingStateLoss()
    }

    companion object {
        fun createIntent(context: Context?): Intent {
            return Intent(context, InternalMessagingActivity::class.java)
        }
    }
}
