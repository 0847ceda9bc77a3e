/*
 * Maps Flutter's engine attach and detach callbacks onto PluginLifecycle's attach and detach,
 * passing along the engine's binary messenger and application context. Activity results are
 * forwarded only through activityListener.
 */
package plugin.flutter

import android.content.Intent
import app.plugin.ActivityResultListener
import app.plugin.PluginLifecycle
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

abstract class FlutterPluginBase : FlutterPlugin, PluginLifecycle {

    var activityListener: MethodChannel.MethodCallHandler? = null

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback = activityListener
        // Results are dropped when no handler is set or the handler is not an
        // ActivityResultListener.
        if (callback is ActivityResultListener) {
            callback.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        attach(binding.binaryMessenger, binding.applicationContext)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        detach()
    }
}
