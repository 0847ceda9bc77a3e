/*
 * Converts the login result that Flutter returns into native forms: an AccountBean with account,
 * country and mobile codes, or an Intent carrying them as extras. isNewUser combines the top-level
 * type with the flag in the nested data.
 */
package com.ixlatix.flutter.bridge.model

import android.content.Intent
import androidx.annotation.Keep
import com.entity.AccountBean

/**
 * @Description 登录页面返回的DTO
 */
@Keep
data class LoginSuccessDTO(
    //flutter返回的登录方式 register-注册
    val type:       String,
    val fromArgs:       String = "",
    val accountType:        String,
    val account:    String = "",
    val countryCode:    String = "",
    val mobileCode:     String = "",
    val data:       LoginSuccessData
) {
    fun coverToAccountBean(): AccountBean {
        val accountBean = AccountBean()
        accountBean.account = this.account
        accountBean.countryCode = this.countryCode
        accountBean.mobileCode = this.mobileCode
        return accountBean
    }

    fun getAccountIntent(): Intent {
        val intent = Intent()
        intent.putExtra("loginType", this.accountType)
        intent.putExtra("loginName", this.account)
        // The "areaCode" extra is filled from mobileCode, and "loginType" from accountType rather
        // than type.
        intent.putExtra("areaCode", this.mobileCode)
        intent.putExtra("countryCode", this.countryCode)
        return intent
    }

    /**
     * True when type is "register" or newUserFlag is true; a null flag counts as false.
     */
    fun isNewUser(): Boolean{
        //根据flutter提供的值,判断是否是新注册的用户
        return type == "register" || data.newUserFlag == true
    }
}
