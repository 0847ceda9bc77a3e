/*
 * Publishes three launcher shortcuts for the app icon and records analytics when a shortcut is
 * used. publishShortcuts checks the platform level and the shortcut service, then replaces the
 * dynamic shortcut set with what buildShortcuts assembles. Each shortcut gets a label from
 * resolveLabel, an icon chosen by platform level, and a view intent from createShortcutIntent that
 * carries a deep-link URI plus source and name extras. trackShortcutClick is separate and sends
 * one analytics event per call that has a non-empty shortcut name.
 */
package app.shortcut

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.annotation.AnyRes
import androidx.annotation.RequiresApi
import app.analytics.AnalyticsFacade
import app.context.AppContext
import com.ixlatix.app.R
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings

/**
 * 桌面长按图标点击菜单上报
 * 发布桌面应用图标的快捷入口
 */
object ShortcutHelper {
    /**
     * 配置图标入口
     * @return 快捷入口列表
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private fun buildShortcuts(context: Context): List<ShortcutInfo> {
        // The three entries have fixed ids and ranks 0, 1 and 2, which set their order in the
        // launcher menu; short and long labels use the same text.
        val shortcuts = mutableListOf<ShortcutInfo>()
        shortcuts.add(
            ShortcutInfo.Builder(context, "launcher_futures_trade")
                .setShortLabel(resolveLabel("ob_futures_trade"))
                .setLongLabel(resolveLabel("ob_futures_trade"))
                .setIcon(Icon.createWithResource(context, pickIconRes(R.mipmap.ic_dynamic_futures, R.drawable.ic_static_futures)))
                .setIntents(
                    arrayOf(
                        createShortcutIntent(
                            "obappscheme://futures?trade_pair=BTC_USDT", "合约交易"
                        )
                    )
                )
                .setRank(0)
                .build()
        )
        shortcuts.add(
            ShortcutInfo.Builder(context, "launcher_futures_orders")
                .setShortLabel(resolveLabel("ob_kline_orders"))
                .setLongLabel(resolveLabel("ob_kline_orders"))
                .setIcon(
                    Icon.createWithResource(
                        context,
                        pickIconRes(
                            R.mipmap.ic_dynamic_futures_order,
                            R.drawable.ic_static_futures_order
                        )
                    )
                )
                .setIntents(arrayOf(createShortcutIntent("obappscheme://futuresOrder", "合约订单")))
                .setRank(1)
                .build()
        )
        shortcuts.add(
            ShortcutInfo.Builder(context, "launcher_scan")
                .setShortLabel(resolveLabel("ob_functions_scan"))
                .setLongLabel(resolveLabel("ob_functions_scan"))
                .setIcon(
                    Icon.createWithResource(
                        context,
                        pickIconRes(
                            R.mipmap.ic_dynamic_scanner,
                            R.drawable.ic_static_scanner
                        )
                    )
                )
                .setIntents(arrayOf(createShortcutIntent("obappscheme://open-scanner", "扫一扫")))
                .setRank(2)
                .build()
        )
        return shortcuts
    }

    /**
     * 发布快捷入口
     */
    @JvmStatic
    fun publishShortcuts() {
        // Shortcut APIs start at API level 25, which buildShortcuts also requires.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return
        }
        val context = AppContext.getInstance().applicationContext
        val shortcutManager = context.getSystemService(
            ShortcutManager::class.java
        )
        // A missing shortcut service ends publishing without error.
        if (shortcutManager == null) {
            return
        }
        // setDynamicShortcuts replaces any dynamic shortcuts published earlier, so repeated calls
        // keep the same three.
        shortcutManager.setDynamicShortcuts(buildShortcuts(context))
    }

    /**
     * 获取文案
     * @param name 文案资源名
     */
    private fun resolveLabel(name: String): String {
        // Lookup order: ResourceStrings first, then a string resource of the same name in the app
        // package, then the literal "Label".
        var label = ResourceStrings.getString(name)
        if (label.isNullOrEmpty()) {
            try {
                val identifier = AppSession.getAppContext()
                    .getResources()
                    .getIdentifier(name, "string", AppSession.getAppContext().getPackageName())
                // getIdentifier returns 0 when no such resource exists, so only a positive id is
                // read; lookup exceptions are printed and fall through to the default.
                if (identifier > 0) {
                    label = AppSession.getAppContext().getString(identifier)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return if (label.isNullOrEmpty()) "Label" else label
    }

    /**
     * 上报桌面应用图标快捷入口的点击菜单
     * @param shortcutUri 快捷短链
     * @param shortcutName 快捷名称
     */
    @JvmStatic
    fun trackShortcutClick(shortcutUri: Uri?, shortcutName: String?) {
        // Calls without a shortcut name send nothing.
        if (TextUtils.isEmpty(shortcutName)) {
            return
        }

        val event = AnalyticsBusinessEventParams()
        event.eventName = "App桌面快捷菜单点击"
        event.buttonName = shortcutName
        // A null URI is recorded as the text "null", since Kotlin's toString on a null reference
        // returns that.
        event.url = shortcutUri.toString()

        AnalyticsFacade.track("App_Shortcut_Click", event)
    }

    /**
     * 事件动作
     * @param shortcutRoute 跳转路由
     * @param shortcutName 跳转页面
     */
    private fun createShortcutIntent(shortcutRoute: String, shortcutName: String): Intent {
        val intent = Intent()
        intent.setAction(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(shortcutRoute))
        intent.putExtra("bundle_key_from", "shortcut")
        intent.putExtra("bundle_key_shortcut_name", shortcutName)
        // CLEAR_TOP finishes activities above an existing instance of the target, and NEW_TASK
        // lets the intent start an activity from outside the app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    /**
     * 获取静态快捷icon或动态快捷icon的资源id
     */
    @AnyRes
    private fun pickIconRes(@AnyRes dynamicIcon: Int, @AnyRes staticIcon: Int): Int {
        // Below API 26 the static drawable is used; from 26 on, the mipmap variant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return staticIcon
        } else {
            return dynamicIcon
        }
    }
}
