/*
 * Adds text-change validation to InputTextView. Every edit reruns a validator on the current text
 * and shows or clears the error message, and an email check is built on top of it.
 */
@file:JvmName("EmailInputBindingKt")

package app.ui.helpers

import android.text.Editable
import app.callback3.SimpleTextWatcher
import config.ConfigProvider
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.uicomponents.input.InputTextView
import java.util.regex.Pattern

fun InputTextView.bindValidator(validator: (String?) -> Boolean, message: String) {
    addTextWatcher(object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            showError(!validator(s?.toString()), message)
        }
    })
}

fun InputTextView.bindEmailValidator() {
    bindValidator({ s ->
        if (s == null) return@bindValidator true
        // Text without "@" fails before the regex is read. The regex is fetched from config on
        // every edit and must match the whole string, while null text counts as valid.
        if (!s.contains("@")) return@bindValidator false
        val regex = ConfigProvider.getInstance(context).commonConfig.getEmailRegularExpression()
        Pattern.matches(regex, s)
    }, ResourceStrings.getString("ob_email_invalid_tip"))
}
