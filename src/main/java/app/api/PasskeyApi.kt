/*
 * Declares the user-center passkey calls: registration challenge and submit, challenge validation,
 * listing, deletion, a check, a login challenge, and passkey login, which returns the user's
 * account entity. The form-encoded methods send each map entry as a form field, and every method
 * returns an Observable of BaseJson. Listing, registration, validation and deletion carry
 * @PrivateApi, while checkPasskey, getLoginChallenge and loginWithPasskey do not.
 */
package app.api

import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvvm.net.response.PasskeyAuthToken
import com.ixlatix.mvvm.net.response.PasskeyLoginChallenge
import com.ixlatix.mvvm.net.response.PasskeyValidateChallenge
import com.ixlatix.mvvm.net.response.PasskeysItemResponse
import com.ixlatix.mvvm.net.response.RegChallenge

import io.reactivex.Observable

import retrofit2.http.ApiModule
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PrivateApi

interface PasskeyApi {

    @ApiModule(value = "UCenter", keyApiType = "UC")
    @PrivateApi
    @FormUrlEncoded
    @POST("/ucenter/api/passkey/reg_challenge")
    fun getRegChallenge(@FieldMap map: Map<String, Any>): Observable<BaseJson<RegChallenge>>

    @ApiModule(value = "UCenter", keyApiType = "UC")
    @PrivateApi
    @FormUrlEncoded
    @POST("/ucenter/api/passkey/validate_challenge")
    fun validatePasskeyChallenge(@FieldMap map: Map<String, Any>): Observable<BaseJson<PasskeyValidateChallenge>>

    @ApiModule(value = "UCenter", keyApiType = "UC")
    @PrivateApi
    @FormUrlEncoded
    @POST("/ucenter/api/passkey/reg_submit")
    fun submitPasskeyRegistration(@FieldMap map: Map<String, Any>): Observable<BaseJson<String>>

    @ApiModule(value = "UCenter", keyApiType = "UC")
    @PrivateApi
    @FormUrlEncoded
    @POST("/ucenter/api/passkey/delete_submit")
    fun deletePasskey(@FieldMap map: Map<String, Any>): Observable<BaseJson<Any>>

    @ApiModule(value = "UCenter", keyApiType = "UC")
    @FormUrlEncoded
    @POST("/ucenter/api/passkey/passkey_check")
    fun checkPasskey(@FieldMap map: Map<String, Any>): Observable<BaseJson<PasskeyAuthToken>>

    @ApiModule(value = "UCenter", keyApiType = "UC")
    @PrivateApi
    @GET("/ucenter/api/passkey/list")
    fun listPasskeys(): Observable<BaseJson<PasskeysItemResponse>>

    /**
     * The captcha token goes in a "captcha-token" header rather than in the form fields.
     */
    @ApiModule(value = "UCenter", keyApiType = "UC")
    @FormUrlEncoded
    @POST("/ucenter/api/passkey/login_challenge")
    fun getLoginChallenge(
        @FieldMap map: Map<String, Any>,
        @Header("captcha-token") captchaToken: String
    ): Observable<BaseJson<PasskeyLoginChallenge>>

    /**
     * Retrofit omits a header whose argument is null, so passing null for removeTokenTag or
     * loginSignToken sends no such header. A null value inside the field map, by contrast, makes
     * Retrofit throw when the request is built.
     */
    @ApiModule(value = "UCenter", keyApiType = "UC")
    @FormUrlEncoded
    @POST("/ucenter/api/login/passkey_auth")
    fun loginWithPasskey(
        @FieldMap map: Map<String, Any?>,
        @Header("RemoveTokenTag") removeTokenTag: String?,
        @Header("loginSignToken") loginSignToken: String?
    ): Observable<BaseJson<UserInfoEntity>>
}
