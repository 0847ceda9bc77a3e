/*
 * Sets up Flutter Boost with a route handler and a fixed list of plugins that is registered on
 * every engine it creates, and lets native code send events to Flutter or subscribe to them. A
 * toggle model is read once from the key-value cache. sendEvent and subscribeChannel do nothing
 * unless that toggle is on and Boost already holds an engine, so init has to run first.
 * RouteHandler picks a host activity and opens a cached-engine container page. ForegroundTracker,
 * once registered as activity lifecycle callbacks, reports app visibility to Boost.
 */
package app.flutter.boost

import app.analytics.logging.AnalyticsLogger
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.context.AppContext
import app.flutter.bridge.BasicMessageChannelPlugin
import com.idlefish.flutterboost.containers.FlutterBoostActivityNew
import com.ixlatix.app.MainActivity
import com.ixlatix.app.analytics.alilog.SourceType
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.flutter.bridge.biz.setting.UCenterChannelBridge
import com.ixlatix.flutter.bridge.common.CommonBridgePlugin
import com.ixlatix.flutter.model.FlutterABModel
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.mvp.model.api.Api
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostSetupOptions
import flutterboost.RouteHandlerContract
import flutterboost.RouteOptions
import com.idlefish.flutterboost.ListenerRemover
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine
import logger.Logs
import app.flutter.MarketChannelBridge
import app.flutter.network.FlutterNetworkPlugin
import app.keyboard.KeyboardStatusPlugin
import plugin.flutter.FlutterPluginBase
import flutter.tradebridge.TradeRecordPlugin

object FlutterBoostInit {

    /**
     * Each class is built reflectively through its no-argument constructor for every engine Boost
     * sets up. A class that cannot be built is skipped.
     */
    val routeClasses: List<Class<out FlutterPluginBase>> = listOf(
        FlutterNetworkPlugin::class.java,
        CommonBridgePlugin::class.java,
        UCenterChannelBridge::class.java,
        TradeRecordPlugin::class.java,
        BasicMessageChannelPlugin::class.java,
        MarketChannelBridge::class.java
    )

    /**
     * This has to stay declared above abModel. Object properties initialize in order, so if it
     * came later, its null initializer would wipe out the value that loadCachedAbModel stored.
     */
    private var cachedAbModel: FlutterABModel? = null

    // Read once when the object is first used; falls back to all defaults
    private val abModel: FlutterABModel = loadCachedAbModel() ?: FlutterABModel()

    fun getAbModel(): FlutterABModel {
        return abModel
    }

    /**
     * Reads the toggle model from the cache under a fixed key and memoizes it. A null result is
     * not memoized, so the next call, such as the one in init's error log, reads the cache again.
     */
    private fun loadCachedAbModel(): FlutterABModel? {
        if (cachedAbModel == null) {
            cachedAbModel = CacheManager.getKeyValueCache().getObject("android_flutter_toggle_v4", FlutterABModel::class.java)
        }
        return cachedAbModel
    }

    private fun initBoost(application: Application) {
        // Boost calls the lambda with each engine it creates so plugins get registered. Overriding
        // back and foreground events goes with ForegroundTracker, which reports visibility itself
        // through changeAppLifecycle.
        FlutterBoost.instance().setup(application, RouteHandler(), { engine ->
            registerPlugins(
                engine
            )
        }, FlutterBoostSetupOptions.Builder().debugLogEnabled(Api.DEBUG_MODE).overrideBackForegroundEvent(true).build())
    }

    private fun registerPlugins(engine: FlutterEngine) {
        for (clazz in routeClasses) {
            // A failing plugin is only printed, so the rest of the list still registers.
            try {
                val basePlugin = clazz.newInstance()
                val manager = engine.getPlugins()
                manager.add(basePlugin)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Added outside the reflective loop, so it is registered even if every plugin in
        // routeClasses fails.
        engine.getPlugins().add(KeyboardStatusPlugin())
    }

    private val isFlutterEnabled: Boolean
        get() = abModel.flutterEnable

    /**
     * True only when the cached toggle is on and Boost currently holds an engine.
     */
    private val isBoostReady: Boolean
        get() = isFlutterEnabled && FlutterBoost.instance().getEngine() != null

    @JvmStatic
    fun sendEvent(key: String, args: Map<String, Any?>) {
        // Events are dropped silently when Boost is not ready, and the caller gets no signal.
        if (!isBoostReady) {
            return
        }
        FlutterBoost.instance().sendEventToFlutter(key, args)
    }

    fun subscribeChannel(key: String, listener: EventListener): ListenerRemover? {
        // Null means no listener was added, so there is nothing to remove later.
        if (!isBoostReady) {
            return null
        }
        return FlutterBoost.instance().addEventListener(key, listener)
    }

    fun init(application: Application) {
        // Setup failures are logged together with the cached toggle model and are not rethrown, so
        // app start continues.
        try {
            initBoost(application)
        } catch (e: Exception) {
            AnalyticsLogger.infoAlways(
                SourceType.DIAGNOSTIC_FLUTTER_ERROR,
                "Flutter initBoost error : $e, nativeCacheABModel : ${loadCachedAbModel()}"
            )
        }
    }

    /**
     * pushRoute opens a Flutter page in a native container activity, and handleNativeRoute passes
     * native page requests to FlutterNativeRouter.
     */
    class RouteHandler : RouteHandlerContract {
        override fun pushRoute(options: RouteOptions) {
            Logs.tag("FLUTTER").info("pushFlutterRoute：" + options.arguments())
            // When Boost has no current activity, the host falls back to the MainActivity
            // instance. If both are null, the push does nothing.
            var context: Activity? = FlutterBoost.instance().currentActivity()
            if (context == null) {
                context = AppContext.getInstance().getActivity(MainActivity::class.java)
            }
            val needForResult = options.arguments()["needForResult"] as? Boolean ?: false
            // A push that needs a result can name the activity that should receive it. For
            // example, contextClassName "SettingsActivity" while the current activity is
            // MainActivity looks up SettingsActivity by name and uses it if found.
            if (needForResult && options.arguments()["contextClassName"] != null) {
                val contextClassName = options.arguments()["contextClassName"] as String
                if (contextClassName != context?.javaClass?.simpleName) {
                    val tmpContext = AppContext.getInstance().getActivityByName(contextClassName)
                    if (tmpContext != null) {
                        context = tmpContext
                    }
                }
                // Removed so the key is not passed on to the Flutter page as a URL parameter.
                options.arguments().remove("contextClassName")
            }
            if (context != null) {
                val builder = FlutterBoostActivityNew.CachedEngineIntentBuilder(FlutterBoostActivityNew::class.java).backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                // Keeps the shared cached engine alive when this container activity finishes.
                builder.destroyEngineWithActivity(false)
                    .uniqueId(options.uniqueId())
                    .url(options.pageName())
                    .urlParams(options.arguments())
                val intent = builder.build(context)
                // Optional Intent flags, applied only when given as an Int.
                val flagActivity = options.arguments()["flagActivity"] as? Int
                flagActivity?.let { intent.addFlags(it) }
                // Both extras default to false when the argument is absent.
                val isSecurePage = options.arguments()["isSecurePage"] ?: false
                val isFromHorizontalKLine = options.arguments()["isFromHorizontalKLine"] ?: false
                intent.putExtra("isSecurePage", isSecurePage as Boolean);
                intent.putExtra("isFromHorizontalKLine", isFromHorizontalKLine as Boolean);
                if (needForResult) {
                    // The requestCode argument must be an Int whenever needForResult is true.
                    context.startActivityForResult(intent, options.arguments()["requestCode"] as Int)
                } else {
                    context.startActivity(intent)
                }
            }
        }

        override fun handleNativeRoute(options: RouteOptions) {
            Logs.tag("FLUTTER").info("flutter to native requestCode：" + options.requestCode())
            Logs.tag("FLUTTER").info("flutter to native pageName：" + options.pageName())
            FlutterNativeRouter.openNativePage(options)
        }
    }

    // Counts started activities and reports app visibility changes to Flutter Boost
    class ForegroundTracker : Application.ActivityLifecycleCallbacks {
        private var startedCount = 0
        /**
         * Holds whether the last stopped activity was being recreated for a configuration change,
         * so the start that follows does not count as a return to the foreground.
         */
        private var changingConfig = false

        private fun enterForeground() {
            try {
                // Exceptions are swallowed so a lifecycle callback cannot crash the app.
                FlutterBoost.instance().changeAppLifecycle(true)
            } catch (e: Exception) {
            }
        }

        private fun enterBackground() {
            try {
                FlutterBoost.instance().changeAppLifecycle(false)
            } catch (e: Exception) {
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            startedCount++
            if (startedCount == 1 && !changingConfig) {
                enterForeground()
            }
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            // Rotation example: the stop has isChangingConfigurations true and takes the count
            // from 1 to 0 without a background event, then the recreated activity's start takes it
            // back to 1 without a foreground event.
            changingConfig = activity.isChangingConfigurations
            val wasChangingConfig = changingConfig
            startedCount--
            if (startedCount == 0 && !wasChangingConfig) {
                enterBackground()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
