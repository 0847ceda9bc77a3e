/*
 * After every edit, checks the whole text and tells the listener whether to show an error together
 * with the tip text. isError is simply whether that text is non-empty, so the two arguments always
 * agree.
 */
package app.password

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.utilslib.PasswordUtils

/**
 * 密码强度监听器
 * PasswordUtils.getPasswordStrength(password) >= 4 且 PasswordUtils.isPasswordAllowed(password) 时视为强密码
 */
open class PasswordStrengthWatcher(private val listener: StrengthListener) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        val password = editable?.toString() ?: ""
        val error = strengthTip(password)
        listener.onStrengthResult(error.isNotEmpty(), error)
    }

    /**
     * Empty input yields "", so clearing the field also clears any error shown; a null Editable is
     * treated the same way.
     */
    private fun strengthTip(pwd: String): String = when {
        TextUtils.isEmpty(pwd) -> ""
        PasswordUtils.getPasswordStrength(pwd) < 4 || !PasswordUtils.isPasswordAllowed(pwd) -> ResourceStrings.getString("ob_common_password_strength_tip")
        else -> ""
    }

    interface StrengthListener {
        fun onStrengthResult(isError: Boolean, error: String)
    }
}
