/*
 * Shows a maintenance screen whose description is a default resource string or, when set, the
 * static maintenanceMessage. It has a contact action and a link that opens serverUrl in
 * WebActivity. The companion fields are read in onCreate and on click, so callers must set them
 * before those run. A receiver for close-system-dialogs broadcasts is registered in onCreate and
 * unregistered in onDestroy. While the screen is resumed, Home and recent-apps presses go to
 * UiUtils.postAppManagerMessage, as back presses do.
 */
package com.ixlatix.app

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.base.activity.BaseActivity
import com.ixlatix.client.R
import app.di5.AppComponent
import app.facade.SdkFacade
import app.ui.helpers.setTextFromKey
import app.log.AppLog
import app.util.UiUtils

class ServerErrorActivity : BaseActivity<Any?>() {

    companion object {
        @JvmField
        var isVisible: Boolean = false
        @JvmField
        var serverUrl = ""

        /**
         * The server's maintenance message; when set, it replaces the default description.
         */
        @JvmField
        var maintenanceMessage = ""
    }


    private var closeReceiver: SystemDialogReceiver? = null
    private var closeFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    /**
     * onResume sets this and onPause clears it, so the receiver acts only while this screen is in
     * the foreground.
     */
    private var isResumed = false


    /**
     * From Android 13 the three-argument form is used, marking the receiver not exported. Older
     * releases take the two-argument call.
     */
    @SuppressLint("WrongConstant")
    private fun registerCloseReceiver() {
        closeReceiver = SystemDialogReceiver()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(closeReceiver, closeFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(closeReceiver, closeFilter)
        }
    }

    inner class SystemDialogReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
                val reason = intent.getStringExtra("reason")
                // A broadcast with no reason, or one that arrives while paused, is ignored.
                if (reason != null && isResumed) {
                    // 只有点击 Home 或 最近应用 按钮时才需要处理
                    if (reason == "homekey" || reason == "recentapps") {
                        UiUtils.postAppManagerMessage()
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun killMyself() {

    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun initView(savedInstanceState: Bundle?)= R.layout.activity_server_error_three

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerCloseReceiver()
        requireViewById<TextView>(R.id.tvContact).apply {
            setText(ResourceStrings.getString("ob_order_contact_service"))
            setOnClickListener(this@ServerErrorActivity::onContactClick)
        }
        requireViewById<TextView>(R.id.tvErrDesc).setTextFromKey("ob_user_maintence_description")
        // The default text is set first and then replaced, so an empty maintenanceMessage leaves
        // the resource description in place.
        if (maintenanceMessage.isNotEmpty()) requireViewById<TextView>(R.id.tvErrDesc).text = maintenanceMessage
        requireViewById<TextView>(R.id.tvSysMaintenance).setTextFromKey("ob_common_system_under_maintenance")
        requireViewById<TextView>(R.id.tvSysMaintenanceCheck).apply {
            this.setTextFromKey("ob_user_check_system_maintence")
            setOnClickListener(::onMaintenanceCheckClick)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isVisible = false
        SdkFacade.getInstance().setDebugMode(true)
        // This pairs with the registration in onCreate, so the receiver does not outlive the
        // activity.
        closeReceiver?.let { unregisterReceiver(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            UiUtils.postAppManagerMessage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    private fun onContactClick(v: View) {
        AppSession.openCustomerService(this)
    }

    private fun onMaintenanceCheckClick(v: View) {
        // serverUrl is read at click time and passed on as is. An empty value still opens
        // WebActivity.
        AppLog.tag("server_url").log(serverUrl)
        WebActivity.start(
            this,
            ResourceStrings.getString("ob_common_sys_placard"),
            serverUrl
        )
    }
}
