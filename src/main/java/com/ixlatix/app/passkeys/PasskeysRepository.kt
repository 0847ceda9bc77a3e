/*
 * Wraps passkey and account network calls as suspend functions and builds WebAuthn request JSON
 * from bundled asset templates. Each suspend method builds a parameter map, subscribes to a
 * service call through CallbackObserver, and turns the DataListener callback into a coroutine
 * result: onNext resumes with a value and onError resumes with an exception. The RegChallenge
 * returned by fetchRegChallenge is the input to getRegPassKeyRequest, and the
 * PasskeyValidateChallenge returned by fetchValidateChallenge is the input to
 * getValidatePasskeyRequest. Both services are obtained from the application's repository manager
 * on first use, and the repository is a lazily created singleton.
 */
package com.ixlatix.app.passkeys

import app.api.PasskeyApi
import app.callback3.DataListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.DeviceNameHasher
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.net.response.LoginWithValidateChallenge
import com.ixlatix.mvvm.net.response.PasskeyAuthToken
import com.ixlatix.mvvm.net.response.PasskeyCreateData
import com.ixlatix.mvvm.net.response.PasskeyCreatedItem
import com.ixlatix.mvvm.net.response.PasskeyValidateChallenge
import com.ixlatix.mvvm.net.response.PasskeysItem
import com.ixlatix.mvvm.net.response.PasskeysItemResponse
import com.ixlatix.mvvm.net.response.RegChallenge
import com.ixlatix.mvvm.net.response.ValidateChallenge
import com.zhy.autolayout.R
import app.context.AppContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.observer.CallbackObserver
import localconfig.ConfigFiles

class PasskeysRepository {
    companion object {
        private fun createPasskeyService(): PasskeyApi {
            return MyApplication.getRepositoryManager().obtainService(PasskeyApi::class.java)
        }

        private fun createUserService(): UserService {
            return MyApplication.getRepositoryManager().obtainService(UserService::class.java)
        }

        /**
         * SYNCHRONIZED mode means concurrent first reads of instance still construct a single
         * PasskeysRepository, and later reads return that same object.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PasskeysRepository()
        }

        val instance: PasskeysRepository by instanceLazy

    }

    /**
     * The default lazy mode is also synchronized. The service is obtained on the first network
     * call, not when the repository is constructed, so the repository manager only has to be ready
     * by that first call.
     */
    private val passkeyServiceLazy = lazy {
        createPasskeyService()
    }

    private val userServiceLazy = lazy {
        createUserService()
    }

    private val passkeyService: PasskeyApi by passkeyServiceLazy

    private val userService: UserService by userServiceLazy

    // 账号冻结
    suspend fun freezeAccount(
        validateChallenge: ValidateChallenge,
        reason: String?,
    ): Boolean {
        // The continuation is resumed only from the listener, so this relies on exactly one of
        // onNext or onError being called once. A second resume would throw IllegalStateException.
        return suspendCoroutine { cont ->
            val params: MutableMap<String, Any> = HashMap()
            // A null reason is sent as an empty string, so the "reason" key is always present.
            params["reason"] = reason ?: ""
            // The challenge parameters are added after "reason", so a "reason" key in them would
            // replace the value set above.
            params.putAll(validateChallenge.generateParams())
            val call = userService.freezeAccount(params)
            call.subscribe(CallbackObserver(object : DataListener<Any> {
                override fun onError(code: Int, msg: String?) {
                    // Failures carry both the server code and the message as an ApiException, so
                    // callers can branch on the code.
                    val e = ApiException.builder()
                    e.errorCode(code)
                    e.errorMsg(msg)
                    cont.resumeWithException(e)
                }

                override fun onNext(result: Any) {
                    cont.resume(true)
                }
            }))
        }
    }

    // 用注册挑战填充 RegPassKey 模板
    suspend fun getRegPassKeyRequest(regChallenge: RegChallenge): String {
        // Reading the asset is file I/O, so it runs on the IO dispatcher rather than the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            val appContext = AppContext.getContext()
            // The template is filled by plain text substitution. String.replace swaps every
            // occurrence, so a placeholder that appears twice receives the value in both places.
            // The relying-party name comes from the app_name string resource.
            val requestJson = ConfigFiles.readAsset(appContext, "passkeys/RegPassKey")
                .replace("<challenge>", regChallenge.challenge)
                .replace("<rpId>", regChallenge.rpId)
                .replace("<rpName>", appContext.getString(R.string.app_name))
                .replace("<userId>", regChallenge.passkeyId)
                .replace("<userName>", regChallenge.userName)
                .replace("<userDisplayName>", regChallenge.userDisplayName)
            requestJson
        }
    }

    suspend fun logOut(): Boolean {
        // bindPush runs before the logout request is sent, whatever the outcome of that request.
        return suspendCoroutine { cont ->
            AppSession.bindPush()
            val call = userService.logOut()
            call.subscribe(CallbackObserver(object : DataListener<String> {
                override fun onError(code: Int, msg: String?) {
                    val e = ApiException.builder()
                    e.errorCode(code)
                    e.errorMsg(msg)
                    cont.resumeWithException(e)
                }

                // The String payload is ignored, and success is reported only as true.
                override fun onNext(result: String) {
                    cont.resume(true)
                }
            }))
        }
    }

    // 请求会话
    suspend fun requestAuthToken(type: String, validateChallenge: ValidateChallenge): PasskeyAuthToken {
        return suspendCoroutine { cont ->
            val body = validateChallenge.generateParams().toMutableMap()
            body["bizType"] = type
            val call = passkeyService.checkPasskey(body)
            call.subscribe(CallbackObserver(object : DataListener<PasskeyAuthToken> {
                override fun onError(code: Int, msg: String?) {
                    val e = ApiException.builder()
                    e.errorCode(code)
                    e.errorMsg(msg)
                    cont.resumeWithException(e)
                }

                override fun onNext(result: PasskeyAuthToken) {
                    cont.resume(result)
                }
            }))
        }
    }

    // 创建PASSKEY
    suspend fun registerPasskey(
        response: String,
    ): Boolean {
        return suspendCoroutine { cont ->
            val passkeyResult = Gson().fromJson(response, PasskeyCreatedItem::class.java)
            // The generated parameters are copied into a HashMap before being passed to the
            // service call.
            val params = HashMap(PasskeyCreateData.from(passkeyResult).generateParams())
            val call = passkeyService.submitPasskeyRegistration(params)
            call.subscribe(CallbackObserver(object : DataListener<String> {
                override fun onNext(result: String) {
                    cont.resume(true)
                }

                // Unlike freezeAccount and fetchRegChallenge, this failure carries only the
                // message. The error code is dropped, and fetchPasskeys and deletePasskey behave
                // the same way.
                override fun onError(i: Int, errorMessage: String?) {
                    cont.resumeWithException(Exception(errorMessage))
                }
            }))
        }
    }

    // 列出Passkeys
    suspend fun fetchPasskeys(): PasskeysItemResponse {
        // This takes no parameters. Success returns the whole response object, and failure keeps
        // only the message.
        return suspendCoroutine { cont ->
            val call = passkeyService.listPasskeys()
            call.subscribe(
                CallbackObserver(object : DataListener<PasskeysItemResponse> {
                    override fun onNext(result: PasskeysItemResponse) {
                        cont.resume(result)
                    }

                    override fun onError(code: Int, errorMessage: String?) {
                        cont.resumeWithException(Exception(errorMessage))
                    }
                })
            )
        }
    }

    // 获取PasskeyId
    suspend fun fetchRegChallenge(validateChallenge: ValidateChallenge): RegChallenge {
        return suspendCoroutine { cont ->
            val params: MutableMap<String, Any> = HashMap()
            // "svr_ctrl" is set before the challenge parameters, so a challenge that supplies the
            // same key overrides it.
            params["svr_ctrl"] = true
            params.putAll(validateChallenge.generateParams())
            val call = passkeyService.getRegChallenge(params)
            call.subscribe(CallbackObserver(object : DataListener<RegChallenge> {
                override fun onNext(result: RegChallenge) {
                    cont.resume(result)
                }

                override fun onError(code: Int, errorMessage: String?) {
                    val e = ApiException.builder()
                    e.errorCode(code)
                    e.errorMsg(errorMessage)
                    cont.resumeWithException(e)
                }
            }))
        }
    }

    // 删除PASSKEY
    suspend fun deletePasskey(item: PasskeysItem, validateChallenge: ValidateChallenge): Boolean {
        return suspendCoroutine { cont ->
            val params: MutableMap<String, Any> = HashMap()
            // The item's id is sent as the credential to delete, next to the challenge parameters
            // that authorize the deletion.
            params["deleteCredentialId"] = item.id
            params.putAll(validateChallenge.generateParams())
            val call = passkeyService.deletePasskey(params)
            call.subscribe(CallbackObserver(object : DataListener<Any> {
                override fun onNext(result: Any) {
                    cont.resume(true)
                }

                override fun onError(code: Int, errorMessage: String?) {
                    cont.resumeWithException(Exception(errorMessage))
                }
            }))
        }
    }

    suspend fun loginWithPasskey(loginWithPasskey: LoginWithValidateChallenge): UserInfoEntity {
        return suspendCoroutine { cont ->
            val login = loginWithPasskey.login
            // The values are nullable because the fields of the authenticator response are copied
            // as they are.
            val params = HashMap<String, Any?>()
            val response = loginWithPasskey.validateChallenge.response
            params["authenticatorData"] = response.authenticatorData
            params["clientData"] = response.clientDataJSON
            params["credentialId"] = loginWithPasskey.validateChallenge.id
            params["signature"] = response.signature
            params["account"] = login.account
            // The country is added only when present, so the key is omitted rather than sent as
            // null.
            if (login.country != null) {
                params["country"] = login.country
            }
            params["deviceName"] = DeviceNameHasher.getDeviceName()
            // The parameters are passed as a read-only copy. The login challenge's sign token and
            // the fixed "RemoveTokenTag" string go as separate arguments, not in the map.
            val call = passkeyService.loginWithPasskey(
                params.toMap(),
                "RemoveTokenTag",
                login.loginChallenge.loginSignToken
            )
            call.subscribe(CallbackObserver(object : DataListener<UserInfoEntity> {
                override fun onError(code: Int, msg: String?) {
                    val e = ApiException.builder()
                    e.errorCode(code)
                    e.errorMsg(msg)
                    cont.resumeWithException(e)
                }

                // On success the UserInfoEntity returned by the login call is handed straight to
                // the caller.
                override fun onNext(result: UserInfoEntity) {
                    cont.resume(result)
                }
            }))
        }
    }

    /**
     * Unlike getRegPassKeyRequest, this is not a suspend function and reads the asset on the
     * calling thread.
     */
    fun getValidatePasskeyRequest(data: PasskeyValidateChallenge): String {
        val template = ConfigFiles.readAsset(AppContext.getContext(), "passkeys/ValidatePasskey")
        val allowCredentials = JsonArray()
        // A null credentialIdList leaves allowCredentials empty, so "<allowCredentials>" becomes
        // "[]". Each id yields one entry. For ids "a" and "b" the result is
        // [{"type":"public-key","id":"a","transports":["internal","hybrid"]}, and the same for
        // "b"].
        data.credentialIdList?.forEach { id ->
            val item = JsonObject().also {
                it.addProperty("type", "public-key")
                it.addProperty("id", id)
                it.add("transports", JsonArray().also { arr ->
                    arr.add("internal")
                    arr.add("hybrid")
                })
            }
            allowCredentials.add(item)
        }
        // The timeout is inserted as the decimal string of getTimeout(). The array is inserted as
        // serialized JSON text, so the template's placeholder must sit where a JSON array is
        // expected.
        return template
            .replace("<challenge>", data.challenge)
            .replace("<rpId>", data.rpId)
            .replace("<timeout>", data.getTimeout().toString())
            .replace("<allowCredentials>", allowCredentials.toString())
    }

    suspend fun fetchValidateChallenge(type: String): PasskeyValidateChallenge {
        return suspendCoroutine { cont ->
            val body = HashMap<String, Any>()
            // The body holds only "bizType". Unlike the other calls, no validation parameters are
            // sent, because this request fetches the challenge that later validation uses.
            body["bizType"] = type
            val call = passkeyService.validatePasskeyChallenge(body)
            call.subscribe(CallbackObserver(object : DataListener<PasskeyValidateChallenge>{
                override fun onError(code: Int, msg: String?) {
                    val e = ApiException.builder()
                    e.errorCode(code)
                    e.errorMsg(msg)
                    cont.resumeWithException(e)
                }

                override fun onNext(result: PasskeyValidateChallenge) {
                    cont.resume(result)
                }
            }))
        }
    }
}
