/*
 * Passes a policy only when its id field exists and is a non-empty string.
 */
package app.popup.policy

import android.text.TextUtils
import org.json.JSONObject

/**
 * 策略ID验证器
 * 负责验证策略配置中的ID是否有效
 */
object PolicyIdValidator {

    /**
     * 检查策略配置中的ID是否有效
     */
    fun hasValidId(policy: JSONObject): Boolean {
        return !TextUtils.isEmpty(policy.optString("id"))
    }
}
