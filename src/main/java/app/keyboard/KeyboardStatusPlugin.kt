/*
 * Exposes the host activity's visible window frame to Dart over the get_keyboard_status channel.
 * Dart's addKeyboardListener and removeKeyboardListener calls register or drop this object as a
 * global layout listener on the decor view. While the listener is registered, each layout pass
 * sends onKeyboardStatus with the density, root view size and visible frame edges.
 * onAttachedToEngine must run before the activity callbacks and onGlobalLayout, since they
 * dereference the channel and context it sets.
 */
package app.keyboard

import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class KeyboardStatusPlugin : FlutterPlugin, ActivityAware, MethodCallHandler,
    ViewTreeObserver.OnGlobalLayoutListener {

    private val channelName = "get_keyboard_status"

    private var channel: MethodChannel? = null
    /**
     * Follows Dart's requests rather than whether registration succeeded; it survives activity
     * detach and is cleared only by removeKeyboardListener or engine detach.
     */
    private var keyboardListening = false

    /** 宿主 Activity 的绑定，用于取到 decorView 注册全局布局监听 */
    private var activityBinding: ActivityPluginBinding? = null
    private var context: Context? = null

    private fun findViewTreeObserver(): ViewTreeObserver? {
        return activityBinding?.activity?.window?.decorView?.viewTreeObserver
    }

    /**
     * Returns false when no activity is bound or the observer is no longer alive; the Boolean goes
     * straight back to Dart as the call result.
     */
    private fun addKeyboardListener(): Boolean {
        val vto = findViewTreeObserver() ?: return false
        if (!vto.isAlive) return false
        // 先移后增，避免监听器重复叠加
        vto.removeOnGlobalLayoutListener(this)
        vto.addOnGlobalLayoutListener(this)
        return true
    }

    private fun removeKeyboardListener(): Boolean {
        val vto = findViewTreeObserver() ?: return false
        if (!vto.isAlive) return false
        vto.removeOnGlobalLayoutListener(this)
        return true
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when {
            call.method == "addKeyboardListener" -> {
                // Setting the flag before the attempt means a request made with no activity bound
                // still takes effect at the next onAttachedToActivity.
                keyboardListening = true
                result.success(addKeyboardListener())
            }

            call.method == "removeKeyboardListener" -> {
                keyboardListening = false
                result.success(removeKeyboardListener())
            }

            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    /**
     * The listener is removed while the binding is still set, because findViewTreeObserver reaches
     * the decor view through it; config changes take this path and reattach restores the listener.
     */
    override fun onDetachedFromActivity() {
        removeKeyboardListener()
        activityBinding = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activityBinding = binding
        channel!!.setMethodCallHandler(this)
        // 若之前已通过 Dart 开启监听，重新绑定 Activity 后补挂
        if (keyboardListening) {
            addKeyboardListener()
        }
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        onAttachedToActivity(binding)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, channelName)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        keyboardListening = false
        removeKeyboardListener()
        channel!!.setMethodCallHandler(null)
    }

    /**
     * Sizes are raw pixels, with density sent for conversion; for example rootHeight 2400 and
     * bottom 1500 leave 900 px of the root view below the visible frame, about 327 dp at density
     * 2.75.
     */
    override fun onGlobalLayout() {
        val decor = activityBinding?.activity?.window?.decorView ?: return
        val r = Rect()
        decor.getWindowVisibleDisplayFrame(r)
        val density = context!!.resources.displayMetrics.density
        val map: Map<String, Any> = mapOf(
            "density" to density,
            "rootHeight" to decor.rootView.height,
            "rootWidth" to decor.rootView.width,
            "bottom" to r.bottom,
            "top" to r.top,
            "left" to r.left,
            "right" to r.right,
        )
        channel!!.invokeMethod("onKeyboardStatus", map)
    }
}
