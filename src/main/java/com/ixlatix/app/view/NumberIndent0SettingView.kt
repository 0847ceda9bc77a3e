/*
 * Shows a dismissible notice of the current number display format, with a link to the number
 * indent settings route. Closing it removes the view from its parent and stores false under a
 * cache flag. The texts stay empty until updateText is called.
 */
package com.ixlatix.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.LayoutNumberIndent0SettingBinding
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.utilslib.RemoteConfig
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArg

class NumberIndent0SettingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val viewBinding = LayoutNumberIndent0SettingBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        viewBinding.imageView.setOnClickListener { view ->
            val parent = parent
            if (parent is ViewGroup) parent.removeView(this@NumberIndent0SettingView)
            // Records the dismissal under this cache key after the view has been detached.
            CacheManager.getInstance().putBoolean("app_number_setting_view_show", false)
        }
        viewBinding.underlineTextView.setOnClickListener { view ->
            FlutterNativeRouter.openRoute("/settings/numIndent")
        }
    }
    fun updateText() {
        // The format name inserted depends on RemoteConfig.isEnabled(): the indented name when it
        // is true, and the standard name otherwise.
        if (RemoteConfig.isEnabled()) {this.viewBinding.textView.setTextFromKeyWithArg("ob_current_value_format", ResourceStrings.getString("ob_value_format_indented"))
        } else {this.viewBinding.textView.setTextFromKeyWithArg("ob_current_value_format", ResourceStrings.getString("ob_value_format_standard"))}
        this.viewBinding.underlineTextView.setTextFromKey("ob_user_go_to_set")
    }
}
