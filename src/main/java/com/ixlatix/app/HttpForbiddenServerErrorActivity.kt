/*
 * Shows a region-limit message built from a resource template with a customer service string
 * filled in, and highlights that string within the text. Back presses are consumed and passed to
 * UiUtils.postAppManagerMessage instead of closing the screen. Destroying the screen resets the
 * shared isShowing flag.
 */
package com.ixlatix.app

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityHttpForbiddenServerErrBinding
import app.facade.SdkFacade
import app.util.UiUtils

class HttpForbiddenServerErrorActivity : AppCompatActivity() {
    private var binding: ActivityHttpForbiddenServerErrBinding? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHttpForbiddenServerErrBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        bindRegionLimitText()
    }

    private fun bindRegionLimitText() {
        val customerService = ResourceStrings.getString("ob_common_email_servive")
        val fullText = ResourceStrings.formatString("ob_user_region_limit_description",customerService)
        val spannable =SpannableStringBuilder(fullText)
        // Highlight the customer service address inside the description
        val start =fullText.indexOf(customerService)
        if (start>=0){
            spannable.setSpan(TextAppearanceSpan(this, R.style.Text12_Highlight),start,start+customerService.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding!!.messageText.apply {
            text = spannable
            // A transparent highlight hides the press highlight that LinkMovementMethod would
            // otherwise draw.
            setHighlightColor(ContextCompat.getColor(this@HttpForbiddenServerErrorActivity, android.R.color.transparent))
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object{
        /**
         * The flag is static, so every instance shares it, and Java reads it as a plain field. In
         * the code here it is only ever reset, in onDestroy.
         */
        @JvmField
        var isShowing = false

    }


    override fun onDestroy() {
        super.onDestroy()
        isShowing = false
        SdkFacade.getInstance().setDebugMode(true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the key, so the default back handling never finishes the
        // activity.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            UiUtils.postAppManagerMessage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
