/*
 * Declares the HTTP endpoints the client calls for accounts, login and registration, verification
 * codes, identity checks, assets, price alerts, devices, security recovery, notification settings
 * and profile data, as annotated Retrofit method signatures. Retrofit turns each method into a
 * request and returns an RxJava Observable that the caller subscribes to. Several flows pass extra
 * tokens through named headers, such as captcha-token, action-token, passkeyAuthToken and
 * RemoveTokenTag. Some paths are declared more than once, differing only in those headers or in
 * the response wrapper (BaseJson, ApiResponse or raw ResponseBody).
 */
package com.ixlatix.mvp.model.api.service;

import com.ixlatix.mvp.model.entity.account.NickEntity;
import com.ixlatix.app.usercenter.devicemanager.DeviceApiResponse;
import com.ixlatix.mvp.model.entity.AccountEntity;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.BasePagingEntity;
import com.ixlatix.mvp.model.entity.CaptchaEntity;
import com.ixlatix.mvp.model.entity.LocationCountryEntity;
import com.ixlatix.mvp.model.entity.StationLetterEntity;
import com.ixlatix.mvp.model.entity.SubAccountSimpleEntity;
import com.ixlatix.mvp.model.entity.account.CaptchaConfigEntity;
import com.ixlatix.mvp.model.entity.account.CashRateEntity;
import com.ixlatix.mvp.model.entity.account.CheckAccountExistData;
import com.ixlatix.mvp.model.entity.account.CommisionInfoEntity;
import com.ixlatix.mvp.model.entity.account.DeleteAccountInfoEntity;
import com.ixlatix.mvp.model.entity.account.DeleteAccountRecordStatusEntity;
import com.ixlatix.mvp.model.entity.account.DeleteAccountUserRecordEntity;
import com.ixlatix.mvp.model.entity.account.FileIdEntity;
import com.ixlatix.mvp.model.entity.account.GoogleAuthInfoEntity;
import com.ixlatix.mvp.model.entity.account.GtCaptchaToken;
import com.ixlatix.mvp.model.entity.account.MixRegisterCheckData;
import com.ixlatix.mvp.model.entity.account.MyAssetInfoEntity;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;
import com.ixlatix.mvp.model.entity.account.RegisterResultEntity;
import com.ixlatix.mvp.model.entity.account.ResetPwdCAReturnEntity;
import com.ixlatix.mvp.model.entity.account.ResetVerifyCheckEntity;
import com.ixlatix.mvp.model.entity.account.RiskCheckLimitResponse;
import com.ixlatix.mvp.model.entity.account.ScanQrResultEntity;
import com.ixlatix.mvp.model.entity.account.SpotOrFuturesNotifyConfigEntity;
import com.ixlatix.mvp.model.entity.account.TradeFeeEntity;
import com.ixlatix.mvp.model.entity.account.UserBindEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.model.entity.account.UserLoginRecordEntity;
import com.ixlatix.mvp.model.entity.account.UserOriginAccountEntity;
import com.ixlatix.mvp.model.entity.account.UserThirdBindEntity;
import com.ixlatix.mvp.model.entity.account.UserVerifyItemEntity;
import com.ixlatix.mvp.model.entity.account.VipLevelConfigEntity;
import com.ixlatix.mvp.model.entity.activity.NewUserRewardActivityEntity;
import com.ixlatix.mvp.model.entity.assets.PosConfigEntity;
import com.ixlatix.mvp.model.entity.market.MarketPriceNotifyEntity;
import com.ixlatix.mvp.model.entity.market.TradingOnEntity;
import com.ixlatix.mvp.model.entity.otc.CTCAssetEntity;
import com.ixlatix.mvp.model.entity.otc.TransferDetailEntity;
import com.ixlatix.mvp.model.entity.transaction.BalanceEntity;
import com.ixlatix.mvvm.net.ApiResponse;
import com.ixlatix.mvvm.net.response.UnreadCountEntity;
import com.ixlatix.mvvm.net.response.VersionResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.ApiModule;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.NeedSign;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PrivateApi;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime, so these declarations are the only place a path,
 * verb, header or parameter name is set. Each returned Observable is cold, and a request goes out
 * for each subscription. Overloads that share a path differ only in which header strings they
 * carry, so Java chooses the overload from the argument types and their order.
 */
public interface UserService {

    /**
     * 获取登录用户token是否有效
     */
    @PrivateApi
    @ApiModule(keyApiType = "UC", logKey = "用户信息(/user_info)", value = "UCenter")
    @GET("/ucenter/api/user_info")
    Observable<BaseJson<UserInfoEntity>> checkUserToken(
            @Header("RemoveTokenTag") String removeTokenTag,
            @Header("Authorization") String authorization,
            @Header("Authentication") String kc
    );

    /**
     * 获取用户信息
     */
    @ApiModule(keyApiType = "UC", logKey = "用户信息(/user_info)", value = "UCenter")
    @PrivateApi
    @GET("/ucenter/api/user_info")
    Observable<BaseJson<UserInfoEntity>> authUserInfo();

    /**
     * 校验合约账户是否存在
     */
    @ApiModule("UCenter")
    @PrivateApi
    @GET("/ucenter/api/swap/account/exist")
    Observable<ResponseBody> contractAccountExist();

    /**
     * 创建合约账号
     */
    @ApiModule("UCenter")
    @PrivateApi
    @POST("/ucenter/api/swap/account/create")
    Observable<BaseJson<Object>> createContractAccount();

    /**
     * 根据IP获取国家位置信息
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/country/by_ip")
    Observable<BaseJson<LocationCountryEntity>> getLocationCountry();

    /**
     * 上报用户在限制地区不受限
     */
    @ApiModule("UCenter")
    @PrivateApi
    @FormUrlEncoded
    @POST("/ucenter/api/country/declare_not_limited")
    Observable<BaseJson<LocationCountryEntity>> declareNotLimited(@Field("userDeclareNotLimited") boolean userDeclareNotLimited);

    /**
     * 通过账号判断账号是否已经存在
     */
    @ApiModule(keyApiType = "UC", logKey = "账号判断(/mix_reg_login_judge)", value = "UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/mix_reg_login_judge")
    Observable<BaseJson<CheckAccountExistData>> checkAccountExist(@FieldMap Map<String, Object> params,
                                                           @Header("captcha-token") String captchaToken,
                                                           @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * 重置密码 验证账号
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/password/reset_check_account")
    @FormUrlEncoded
    Observable<BaseJson<ResetPwdCAReturnEntity>> checkAccount(@FieldMap Map<String, Object> params, @Header("captcha-token") String captchaToken, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * 认证成功登录 接口
     */
    @POST("/ucenter/api/login/second_auth")
    @FormUrlEncoded
    @ApiModule(keyApiType = "UC", logKey = "二次验证(/login/second_auth)", value = "UCenter")
    Observable<BaseJson<UserInfoEntity>> secondAuthLogin(@FieldMap Map<String, Object> params, @Header("RemoveTokenTag") String removeTokenTag);

    @FormUrlEncoded
    @POST("/ucenter/api/code/send_mail_code")
    @ApiModule("UCenter")
    Observable<BaseJson<String>> getSendEmailVerificationCode(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("/ucenter/api/code/send_mail_code")
    @ApiModule("UCenter")
    Observable<BaseJson<String>> getSendEmailVerificationCode(@FieldMap Map<String, Object> params, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * 忘记密码 校验验证码
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/password/reset_check_code")
    @FormUrlEncoded
    Observable<BaseJson<String>> resetCheckCode(@FieldMap Map<String, Object> params, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * Takes a prebuilt RequestBody rather than form fields, so the body's own media type decides
     * the encoding. The earlier reset steps, checkAccount and resetCheckCode, are form-encoded
     * instead.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/password/reset_v2")
    Observable<BaseJson<String>> authResetPwd(@Body RequestBody requestBody, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * Returns AuthLoginEntity, the same type returned by telegramAuth and registerWithBind, so
     * callers can share one handler for the third-party login results.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/thirdparty/google/auth_v3")
    @FormUrlEncoded
    Observable<BaseJson<AuthLoginEntity>> googleAuth(
            @FieldMap Map<String, Object> params,
            @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * Mirrors googleAuth, with the same form map and RemoveTokenTag header, but posts to the
     * telegram path.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/thirdparty/telegram/auth")
    @FormUrlEncoded
    Observable<BaseJson<AuthLoginEntity>> telegramAuth(
            @FieldMap Map<String, Object> params,
            @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * 获取图片验证码
     */
    @ApiModule("main")
    @GET("/user/captcha/base64")
    Observable<BaseJson<CaptchaEntity>> getImgVerificationCode();

    /**
     * The type value goes into the query string; when it is null, Retrofit leaves the parameter
     * out and does not send it empty.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/code/geetest_v4_token")
    Observable<BaseJson<GtCaptchaToken>> getGtCaptchaToken(@Query("type") String type);

    @ApiModule("UCenter")
    @GET("/ucenter/api/captcha/config")
    Observable<BaseJson<CaptchaConfigEntity>> queryCaptchaConfig(@Query("type") String type,
                                                          @Query("country") String country,
                                                          @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * 获取短信验证码
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @NeedSign
    @POST("/ucenter/api/code/send_sms_code")
    Observable<BaseJson<String>> getSendSmsVerificationCode(@FieldMap Map<String, Object> params);

    @ApiModule("UCenter")
    @FormUrlEncoded
    @NeedSign
    @POST("/ucenter/api/code/send_sms_code")
    Observable<BaseJson<String>> getSendSmsVerificationCode(@FieldMap Map<String, Object> params, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * 获取短信验证码
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @NeedSign
    @POST("/ucenter/api/code/send_sms_code")
    Observable<BaseJson<String>> getSendSmsVerificationCode(@Header("captcha-token") String captchaToken, @FieldMap Map<String, Object> params);

    /**
     * Both header values are plain Strings, so argument position alone decides the header: the
     * first goes to captcha-token and the second to RemoveTokenTag. Swapping them compiles without
     * error but sends each value under the wrong header.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @NeedSign
    @POST("/ucenter/api/code/send_sms_code")
    Observable<BaseJson<String>> getSendSmsVerificationCode(
            @Header("captcha-token") String captchaToken,
            @Header("RemoveTokenTag") String removeTokenTag,
            @FieldMap Map<String, Object> params
    );

    /**
     * Differs from the overload at 238 in using action-token instead of captcha-token, and in
     * placing the map first. That order is what lets both (String, String) overloads exist next to
     * each other.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @NeedSign
    @POST("/ucenter/api/code/send_sms_code")
    Observable<BaseJson<String>> getSendSmsVerificationCode(@FieldMap Map<String, Object> params, @Header("action-token") String actionToken, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * Voice-code counterpart of the SMS endpoint, with three overloads matching the first three
     * SMS forms: map only, map plus RemoveTokenTag, and captcha-token plus map.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @NeedSign
    @POST("/ucenter/api/code/send_voice_code")
    Observable<BaseJson<String>> sendVoiceVerificationCode(@FieldMap Map<String, Object> params);

    /**
     * Adds RemoveTokenTag. A null value omits the header and gives the same request as the
     * overload at 254.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @NeedSign
    @POST("/ucenter/api/code/send_voice_code")
    Observable<BaseJson<String>> sendVoiceVerificationCode(@FieldMap Map<String, Object> params, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * The captcha-token value comes before the map, as in the matching SMS overload.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @NeedSign
    @POST("/ucenter/api/code/send_voice_code")
    Observable<BaseJson<String>> sendVoiceVerificationCode(@Header("captcha-token") String captchaToken, @FieldMap Map<String, Object> params);

    /**
     * 退出登录
     */
    @POST("/ucenter/api/logout")
    @ApiModule(keyApiType = "UC", logKey = "退出登录(/logout)", value = "UCenter")
    Observable<BaseJson<String>> logOut();

    @ApiModule("UCenter")
    @POST("/ucenter/api/logout")
    Observable<BaseJson<String>> logOut(
            @Header("Authorization") String authorization,
            @Header("Authentication") String kc,
            @Header("RemoveTokenTag") String removeTokenTag
    );

    /**
     * The token travels as a form field named token, not in the Authorization header, alongside
     * the RemoveTokenTag header.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/logout_all_by_offline")
    Observable<BaseJson<String>> loginOutAllDevice(@Header("RemoveTokenTag") String removeTokenTag, @Field("token") String token);

    /**
     * 登录
     */
    @POST("/ucenter/api/login_v2")
    @FormUrlEncoded
    @ApiModule(keyApiType = "UC", logKey = "登录(/login_v2)", value = "UCenter")
    Observable<ResponseBody> signIn(@FieldMap Map<String, Object> params, @Header("RemoveTokenTag") String removeTokenTag, @Header("captcha-token") String captchaToken, @Header("loginSignToken") String loginSignToken);

    /**
     * Returns a raw ResponseBody, so the caller must parse the JSON itself. OkHttp expects that
     * body to be read or closed so the connection is released.
     */
    @ApiModule(keyApiType = "UC", logKey = "融合登录检查(/mix_login_check)", value = "UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/mix_login_check")
    Observable<ResponseBody> mixLoginCheck(@FieldMap Map<String, Object> params, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * Carries the captcha-token header like checkAccountExist, and its result type
     * RegisterCheckEntity is separate from the registerSubmit result.
     */
    @ApiModule(keyApiType = "UC", logKey = "注册检查(/register_check)", value = "UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/register_check")
    Observable<BaseJson<RegisterCheckEntity>> registerCheck(@FieldMap Map<String, Object> params,
                                                     @Header("captcha-token") String captchaToken,
                                                     @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * Final step of the checked registration flow. It returns RegisterResultEntity, the same type
     * as registerV2 and registerBindSubmit.
     */
    @ApiModule(keyApiType = "UC", logKey = "注册(/register_submit)", value = "UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/register_submit")
    Observable<BaseJson<RegisterResultEntity>> registerSubmit(@FieldMap Map<String, Object> params, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * Posts to register_v2 with no keyApiType or logKey, even though its result type matches
     * registerSubmit.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/register_v2")
    Observable<BaseJson<RegisterResultEntity>> registerV2(@FieldMap Map<String, Object> params, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * 实名认证
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/kyc_junior/commit")
    @FormUrlEncoded
    @PrivateApi
    Observable<BaseJson<String>> saveIdentityAuth(@FieldMap Map<String, Object> params);

    /**
     * Posts to commit/b. The endpoint at 337 takes the same form map but posts to commit/a, so the
     * caller chooses the variant by calling one method or the other.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/kyc_junior/commit/b")
    @FormUrlEncoded
    @PrivateApi
    Observable<BaseJson<String>> submitKycJunior(@FieldMap Map<String, Object> params);

    /**
     * Same shape as submitKycJunior; only the path suffix differs.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/kyc_junior/commit/a")
    @FormUrlEncoded
    @PrivateApi
    Observable<BaseJson<String>> submitKycJuniorChina(@FieldMap Map<String, Object> params);

    /**
     * Sends a single multipart part whose name and content come from the MultipartBody.Part
     * itself. The three static headers carry the value 240000, and the same three appear on each
     * of the four identity-upload methods.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/kyc_junior/upload_identity_file")
    @PrivateApi
    @Multipart
    @Headers({
            "CONNECT_TIMEOUT:240000",
            "READ_TIMEOUT:240000",
            "WRITE_TIMEOUT:240000"
    })
    Observable<BaseJson<FileIdEntity>> uploadIdentity(@Part MultipartBody.Part part);

    /**
     * Same multipart shape and header values as uploadIdentity, but posts to the photo-file path.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/kyc_junior/upload_photo_file")
    @PrivateApi
    @Multipart
    @Headers({
            "CONNECT_TIMEOUT:240000",
            "READ_TIMEOUT:240000",
            "WRITE_TIMEOUT:240000"
    })
    Observable<BaseJson<FileIdEntity>> uploadIdentityCamera(@Part MultipartBody.Part part);

    /**
     * Hits the same path as uploadIdentity but decodes the reply into ApiResponse instead of
     * BaseJson. The wrapper chosen decides which response handling the caller gets.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/kyc_junior/upload_identity_file")
    @PrivateApi
    @Multipart
    @Headers({
            "CONNECT_TIMEOUT:240000",
            "READ_TIMEOUT:240000",
            "WRITE_TIMEOUT:240000"
    })
    Observable<ApiResponse<FileIdEntity>> uploadImageAlbum(@Part MultipartBody.Part part);

    /**
     * Same path as uploadIdentityCamera, with the reply wrapped in ApiResponse.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/kyc_junior/upload_photo_file")
    @PrivateApi
    @Multipart
    @Headers({
            "CONNECT_TIMEOUT:240000",
            "READ_TIMEOUT:240000",
            "WRITE_TIMEOUT:240000"
    })
    Observable<ApiResponse<FileIdEntity>> uploadImageCamera(@Part MultipartBody.Part part);

    /**
     * A GET that passes ticketId as a query value and returns the raw body for the caller to
     * parse. A null ticketId would be omitted from the URL.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/kyc_senior/commit/aliyun")
    Observable<ResponseBody> seniorAuthCallback(@Query("ticketId") String ticketId);

    /**
     * Uses the main module, not UCenter, and returns an unparsed body.
     */
    @ApiModule("main")
    @GET("/common/game/digits")
    Observable<ResponseBody> getYXDKey();

    /**
     * The request body is built by the caller, and the reply is read as a list of AccountEntity.
     */
    @ApiModule("UCenter")
    @POST("/app/platform/site_info/users_info")
    @PrivateApi
    Observable<BaseJson<List<AccountEntity>>> getUsersInfo(
            @Body RequestBody requestBody
    );

    /**
     * No parameters, so the server identifies the user from whatever credentials the request
     * carries.
     */
    @ApiModule("UCenter")
    @PrivateApi
    @GET("/ucenter/api/secure/check")
    Observable<BaseJson<UserBindEntity>> getUserBindInfo();

    /**
     * Parameterless read in the same form as getUserBindInfo.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/origin_info")
    @PrivateApi
    Observable<BaseJson<UserOriginAccountEntity>> getOriginUserAccount();

    /**
     * The type query selects which set of verification methods is returned; a null type drops the
     * parameter.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/secure/methods")
    @PrivateApi
    Observable<BaseJson<UserVerifyItemEntity>> queryVerifyItems(@Query("type") String type);

    /**
     * Returns every third-party binding as a list inside BaseJson.
     */
    @ApiModule("UCenter")
    @PrivateApi
    @GET("/ucenter/api/thirdparty/all_bind_list")
    Observable<BaseJson<List<UserThirdBindEntity>>> bindThirdAccountList();

    /**
     * The bind payload goes in a caller-built RequestBody, not form fields.
     */
    @ApiModule("UCenter")
    @PrivateApi
    @POST("/ucenter/api/thirdparty/second_auth")
    Observable<BaseJson<String>> bindThirdAccountWithLogin(
            @Body RequestBody requestBody
    );

    /**
     * Same body-based shape as bindThirdAccountWithLogin.
     */
    @ApiModule("UCenter")
    @PrivateApi
    @POST("/ucenter/api/thirdparty/unbind")
    Observable<BaseJson<String>> unbindThirdAccount(
            @Body RequestBody requestBody
    );

    /**
     * Tagged with the Assets keyApiType and a logKey. The transfer details come entirely from the
     * caller's RequestBody.
     */
    @PrivateApi
    @ApiModule(keyApiType = "Assets", logKey = "资产划转接口(/platform/asset/transfer)", value = "main")
    @POST("/platform/asset/transfer")
    Observable<BaseJson<String>> submitTransfer(
            @Body RequestBody requestBody
    );

    @ApiModule("main")
    @PrivateApi
    @GET("/platform/asset/transfer_history")
    Observable<BaseJson<BasePagingEntity<List<TransferDetailEntity>>>> getTransferHistory(@QueryMap Map<String, Object> params);

    @ApiModule("main")
    @GET("/user/asset/query")
    Observable<BaseJson<MyAssetInfoEntity>> getMyAssetInfo();

    /**
     * The sys query picks the balance set. A null value omits it from the URL.
     */
    @ApiModule("main")
    @GET("/platform/asset/sys_balances")
    @PrivateApi
    Observable<BaseJson<List<CTCAssetEntity>>> getSysBalances(@Query("sys") String sys);

    /**
     * 查询现货余额
     */
    @ApiModule("main")
    @GET("/platform/spot/asset/currency/balances")
    @PrivateApi
    Observable<BaseJson<List<BalanceEntity>>> getSpotBalances(@Query("currency") String currency);

    /**
     * Reads the switch settings; setNotifySwitchConfig below posts to the same path.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/notify_switch/config")
    @PrivateApi
    Observable<BaseJson<SpotOrFuturesNotifyConfigEntity>> getNotifySwitchConfig();

    /**
     * Same path as the GET above, with POST. The caller supplies the whole config as the body.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/notify_switch/config")
    @PrivateApi
    Observable<BaseJson<String>> setNotifySwitchConfig(@Body RequestBody body);

    /**
     * Sends both currency and version as query values; either one is dropped when null.
     */
    @ApiModule("main")
    @GET("/operateactivity/miner_pool/list_by_currency")
    Observable<BaseJson<List<PosConfigEntity>>> getSupportPosCurrencyList(@Query("currency") String currency, @Query("version") String version);

    @ApiModule("main")
    @GET("/commission/info")
    Observable<BaseJson<CommisionInfoEntity>> getCommisionInfo();

    /**
     * page and pageSize are ints, so they are always sent, and the caller must supply real values
     * instead of relying on omission.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/common_device/query")
    @PrivateApi
    Observable<ApiResponse<DeviceApiResponse>> getUserLoginDeviceRecords(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * DELETE with the record id as a long query value, so it can never be omitted.
     */
    @ApiModule("UCenter")
    @DELETE("/ucenter/api/common_device/remove")
    @PrivateApi
    Observable<ApiResponse<String>> removeUserLoginDeviceRecord(@Query("id") long id);

    /**
     * POST with no declared body and no parameters. It acts on the current user's deletion record.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/account_deletion_record/reject")
    @PrivateApi
    Observable<BaseJson<Object>> cancelAccountDeletionRecord();

    @ApiModule("UCenter")
    @GET("/ucenter/api/account_deletion_record/query")
    @PrivateApi
    Observable<BaseJson<DeleteAccountRecordStatusEntity>> queryDeleteAccountRecordStatus();

    /**
     * Same path as queryDeleteAccountRecord2; only the response wrapper differs (BaseJson here).
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/account_deletion_record")
    @PrivateApi
    Observable<BaseJson<DeleteAccountUserRecordEntity>> queryDeleteAccountRecord();

    /**
     * ApiResponse variant of the read above.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/account_deletion_record")
    @PrivateApi
    Observable<ApiResponse<DeleteAccountUserRecordEntity>> queryDeleteAccountRecord2();

    @ApiModule("UCenter")
    @NeedSign
    @FormUrlEncoded
    @POST("/ucenter/api/account_deletion_record")
    Observable<BaseJson<DeleteAccountInfoEntity>> deleteAccount(@FieldMap Map<String, Object> params);

    /**
     * Returns the raw BaseJson type, so the payload is untyped and the caller reads only the
     * envelope.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @NeedSign
    @POST("/app/platform/member/freeze/self_freeze")
    @PrivateApi
    Observable<BaseJson> freezeAccount(@FieldMap Map<String, Object> params);

    /**
     * Returns all price alerts at once, with no paging parameters.
     */
    @ApiModule("main")
    @GET("/platform/price_notify/list/v2")
    @PrivateApi
    Observable<BaseJson<List<MarketPriceNotifyEntity>>> getAllPriceNotifier();

    /**
     * The alert definition is sent as a caller-built RequestBody.
     */
    @POST("/platform/price_notify/save/v2")
    @PrivateApi
    @ApiModule("main")
    Observable<BaseJson<String>> addPriceNotifier(
            @Body RequestBody requestBody
    );

    /**
     * Shares its path with deleteAllPriceNotifier. If both id and symbol are null, Retrofit drops
     * the two queries and the request becomes identical to the delete-all call.
     */
    @ApiModule("main")
    @DELETE("/platform/price_notify")
    @PrivateApi
    Observable<BaseJson<String>> deletePriceNotifier(
            @Query("id") String id,
            @Query("symbol") String symbol
    );

    /**
     * DELETE on the bare path with no query values.
     */
    @ApiModule("main")
    @DELETE("/platform/price_notify")
    @PrivateApi
    Observable<BaseJson<String>> deleteAllPriceNotifier();

    /**
     * Reads a list of the nested TradingOnEntity.ListBean type, filtered by the name query.
     */
    @ApiModule("main")
    @GET("/platform/spot/market/quotation")
    Observable<BaseJson<List<TradingOnEntity.ListBean>>> getTradingPair(@Query("name") String name);

    /**
     * Parameterless read from the main module.
     */
    @ApiModule("main")
    @GET("/platform/member/trade_fee/get")
    Observable<BaseJson<TradeFeeEntity>> getTradeFeeSwitch();

    /**
     * Returns login history with no paging, unlike getUserLoginDeviceRecords.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/login/history")
    Observable<BaseJson<List<UserLoginRecordEntity>>> getUserLoginRecords();

    /**
     * Uses the ApiResponse wrapper, not BaseJson.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/sub_account/simple_mormal_all")
    Observable<ApiResponse<List<SubAccountSimpleEntity>>> getSubAccountSimpleList();

    /**
     * Also ApiResponse-wrapped, with no parameters.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/risk_check/limit")
    Observable<ApiResponse<RiskCheckLimitResponse>> getRiskCheckLimit();

    /**
     * Returns the whole VIP level table as one list.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/config/vip_level_config")
    Observable<BaseJson<List<VipLevelConfigEntity>>> getVipConfig();

    @ApiModule("UCenter")
    @POST("/ucenter/api/device_info")
    @FormUrlEncoded
    @PrivateApi
    Observable<BaseJson<String>> updateDeviceInfo(
            @FieldMap Map<String, Object> params
    );

    /**
     * Sets Authorization from an argument instead of taking no token header. Retrofit omits the
     * header if the token is null.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/unbind_device")
    @FormUrlEncoded
    @PrivateApi
    Observable<BaseJson<String>> unBindJPUSHDeviceId(
            @Field("pushId") String pushId,
            @Field("playerId") String playerId,
            @Header("Authorization") String token
    );

    /**
     * Binds with three form fields. Unlike unBindJPUSHDeviceId it takes an appTag field and no
     * explicit Authorization header.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/bind_device")
    @FormUrlEncoded
    @PrivateApi
    Observable<BaseJson<String>> bindJPUSHDeviceId(
            @Field("pushId") String pushId,
            @Field("appTag") String appTag,
            @Field("playerId") String playerId
    );

    /**
     * Posts to the main module's /user/device path with pushId, fcmToken and tag as form fields.
     */
    @ApiModule("main")
    @POST("/user/device")
    @FormUrlEncoded
    Observable<BaseJson<String>> updateJPUSHDeviceId(
            @Field("pushId") String pushId,
            @Field("fcmToken") String fcmToken,
            @Field("tag") String tag
    );

    @GET
    @ApiModule("ignore")
    Observable<VersionResponse> getLastVersion(@Url String url);

    /**
     * Returns the latest public letters as a list.
     */
    @ApiModule("UCenter")
    @PrivateApi
    @GET("/ucenter/api/station_letter_public/home")
    Observable<BaseJson<List<StationLetterEntity>>> getStationLetterLatest();

    /**
     * Returns only an UnreadCountEntity, not the letters themselves.
     */
    @ApiModule("UCenter")
    @PrivateApi
    @GET("/ucenter/api/station_letter/unread_count")
    Observable<BaseJson<UnreadCountEntity>> getStationLetterUnreadCount();

    /**
     * @param removeTokenTag 是否去除Token
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/security_lost/check")
    @FormUrlEncoded
    Observable<BaseJson<ResetVerifyCheckEntity>> securityLostCheck(
            @FieldMap Map<String, Object> params,
            @Header("RemoveTokenTag") String removeTokenTag
    );

    /**
     * @param removeTokenTag 是否去除Token
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/security_lost/submit")
    Observable<BaseJson<String>> securityLostSubmit(
            @Body RequestBody requestBody,
            @Header("RemoveTokenTag") String removeTokenTag
    );

    /**
     * Sends two multipart parts: the file, and a part carrying the type string. It sets no timeout
     * headers, unlike uploadVerificationVideo.
     */
    @ApiModule("UCenter")
    @Multipart
    @POST("/ucenter/api/security_lost/upload_verification_photo")
    Observable<BaseJson<FileIdEntity>> uploadVerificationPhoto(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part typeStringBody,
            @Header("RemoveTokenTag") String removeTokenTag
    );

    /**
     * Same two-part shape as uploadVerificationPhoto, but adds timeout headers with the value
     * 60000, lower than the 240000 used by the identity uploads.
     */
    @ApiModule("UCenter")
    @Multipart
    @Headers({
            "CONNECT_TIMEOUT:60000",
            "READ_TIMEOUT:60000",
            "WRITE_TIMEOUT:60000"
    })
    @POST("/ucenter/api/security_lost/upload_verification_video")
    Observable<BaseJson<FileIdEntity>> uploadVerificationVideo(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part typeStringBody,
            @Header("RemoveTokenTag") String removeTokenTag
    );

    /**
     * secondAuthToken is a form field, not a header. The reply reuses
     * DeleteAccountUserRecordEntity.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/security_lost/query_processing")
    @FormUrlEncoded
    Observable<BaseJson<DeleteAccountUserRecordEntity>> querySecurityLost(
            @Field("secondAuthToken") String secondAuthToken,
            @Header("RemoveTokenTag") String removeTokenTag
    );

    /**
     * GET from the main module. The only argument is the RemoveTokenTag header.
     */
    @ApiModule("main")
    @GET("/platform/asset/common/currencies")
    Observable<BaseJson<List<String>>> queryResetSecurityAssetsSymbols(@Header("RemoveTokenTag") String removeTokenTag);

    /**
     * Form map plus RemoveTokenTag. It returns AuthLoginEntity like the third-party auth calls.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/thirdparty/bind/register")
    Observable<BaseJson<AuthLoginEntity>> registerWithBind(@FieldMap Map<String, Object> params, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * Posts to the bind register_submit path and returns RegisterResultEntity, the same type as
     * registerSubmit.
     */
    @ApiModule(keyApiType = "UC", logKey = "登录三方绑定(/thirdparty/bind/login)", value = "UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/thirdparty/bind/register_submit")
    Observable<BaseJson<RegisterResultEntity>> registerBindSubmit(@FieldMap Map<String, Object> params, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * Carries captcha-token and RemoveTokenTag and returns a raw body for the caller to parse,
     * like signIn.
     */
    @ApiModule(keyApiType = "UC", logKey = "登录三方绑定(/thirdparty/bind/login)", value = "UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/thirdparty/bind/login")
    Observable<ResponseBody> loginWithBind(@FieldMap Map<String, Object> params, @Header("captcha-token") String captchaToken, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * The currency query picks the rate; a null value drops the parameter.
     */
    @ApiModule("main")
    @GET("/user/asset/cashrate")
    Observable<BaseJson<CashRateEntity>> getCashRate(@Query("currency") String currency);

    /**
     * Same path as queryRemoteNotificationLanguageNew; only the wrapper differs (BaseJson here).
     */
    @ApiModule("UCenter")
    @PrivateApi
    @GET("/ucenter/api/notify_language")
    Observable<BaseJson<String>> queryRemoteNotificationLanguage();

    /**
     * ApiResponse variant of the read above.
     */
    @ApiModule("UCenter")
    @PrivateApi
    @GET("/ucenter/api/notify_language")
    Observable<ApiResponse<String>> queryRemoteNotificationLanguageNew();

    @ApiModule("UCenter")
    @GET("/ucenter/api/config/notify_language")
    Observable<BaseJson<Map<String, String>>> queryRemoteNotificationLanguageConfig();

    /**
     * POST on the same path the two GETs above read, with the chosen language as one form field.
     */
    @ApiModule("UCenter")
    @PrivateApi
    @FormUrlEncoded
    @POST("/ucenter/api/notify_language")
    Observable<BaseJson<String>> setNotificationLanguage(@Field("language") String language);

    @ApiModule(keyApiType = "UC", logKey = "融合注册检查(/mix_register_check)", value = "UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/mix_register_check")
    Observable<BaseJson<MixRegisterCheckData>> mixRegisterCheck(@FieldMap Map<String, Object> map, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * Each change or bind call from here to 750 carries a passkeyAuthToken header, which Retrofit
     * omits when null.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/password/change_v3")
    Observable<BaseJson<String>> authModifyPwd(@FieldMap Map<String, Object> params,
                                        @Header("passkeyAuthToken") String passkeyAuthToken);

    /**
     * Returns a raw body, as do the other email and mobile calls below.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/email/bind")
    Observable<ResponseBody> bindEmail(@FieldMap Map<String, Object> params,
                                @Header("passkeyAuthToken") String passkeyAuthToken);

    /**
     * Same shape as bindEmail, but posts to the modify path.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/email/modify")
    Observable<ResponseBody> modifyEmail(@FieldMap Map<String, Object> params,
                                  @Header("passkeyAuthToken") String passkeyAuthToken);

    /**
     * Mobile counterpart of bindEmail.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/mobile/bind")
    Observable<ResponseBody> bindMobile(@FieldMap Map<String, Object> params,
                                 @Header("passkeyAuthToken") String passkeyAuthToken);

    /**
     * Mobile counterpart of modifyEmail.
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/mobile/modify")
    Observable<ResponseBody> mobileModify(@FieldMap Map<String, Object> params,
                                   @Header("passkeyAuthToken") String passkeyAuthToken);

    /**
     * 绑定APP验证码
     */
    @ApiModule("UCenter")
    @PrivateApi
    @FormUrlEncoded
    @POST("/ucenter/api/google_auth/bind_v2")
    Observable<BaseJson<Object>> bindGoogleVerificationCode(@FieldMap Map<String, Object> params, @Header("passkeyAuthToken") String passkeyAuthToken);

    /***
     * 解绑APP绑定验证码
     */
    @ApiModule("UCenter")
    @FormUrlEncoded
    @POST("/ucenter/api/google_auth/unbind_v2")
    Observable<BaseJson<String>> unBindGoogleVerificationCode(@FieldMap Map<String, Object> params, @Header("passkeyAuthToken") String passkeyAuthToken);

    /**
     * 获取APP绑定验证码信息
     */
    @ApiModule("UCenter")
    @PrivateApi
    @GET("/ucenter/api/google_auth/info")
    Observable<BaseJson<GoogleAuthInfoEntity>> getGoogleAuthInfo();

    /**
     * 提交扫码二维码
     */
    @ApiModule("UCenter")
    @PrivateApi
    @POST("/ucenter/api/qrcode/scan")
    Observable<BaseJson<ScanQrResultEntity>> getScanQrLoginResult(@Body RequestBody requestBody);

    /**
     * 扫码二维码确认授权
     */
    @ApiModule("UCenter")
    @PrivateApi
    @POST("/ucenter/api/qrcode/confirm")
    Observable<BaseJson<String>> scanQrLoginAuthorize(@Body RequestBody requestBody);

    /**
     * The only method declared with the api module, and its path itself begins with /api.
     */
    @ApiModule("api")
    @GET("/api/operateactivity/newuser_reward_center/mini_activity")
    Observable<BaseJson<List<NewUserRewardActivityEntity>>> getNewUserRewardCenterActivities();

    /**
     * Reads the anti-phishing code as a plain string.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/phishing_code/get")
    @PrivateApi
    Observable<BaseJson<String>> getAntiPhishingCode();

    /**
     * The new code is sent as a caller-built body.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/phishing_code/set")
    @PrivateApi
    Observable<BaseJson<String>> setAntiPhishingCode(@Body RequestBody body);

    /**
     * Uses PUT and carries RemoveTokenTag. The error details are in the body.
     */
    @ApiModule("UCenter")
    @PUT("/ucenter/api/captcha/report")
    Observable<BaseJson<String>> reportCaptchaError(@Body RequestBody body, @Header("RemoveTokenTag") String removeTokenTag);

    /**
     * Form map from the caller, posted to the main module's withdraw path.
     */
    @ApiModule("main")
    @POST("/platform/withdraw/white_list/enable")
    @FormUrlEncoded
    Observable<BaseJson<Object>> requestEnableWhiteList(@FieldMap Map<String, Object> objectMap);

    /**
     * Disable counterpart of requestEnableWhiteList, with the same form map shape.
     */
    @ApiModule("main")
    @POST("/platform/withdraw/white_list/disable")
    @FormUrlEncoded
    Observable<BaseJson<Object>> requestDisableWhiteList(@FieldMap Map<String, Object> objectMap);

    /**
     * POST with no parameters that returns a raw body.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/login/validation")
    @PrivateApi
    Observable<ResponseBody> validation();

    /**
     * Same path as the overload above, but passes RemoveTokenTag, Authorization and Authentication
     * explicitly, in the same order as checkUserToken.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/login/validation")
    @PrivateApi
    Observable<ResponseBody> validation(
            @Header("RemoveTokenTag") String removeTokenTag,
            @Header("Authorization") String authorization,
            @Header("Authentication") String kc
    );

    /**
     * PUT with no body. The overload below sends the same path with a body.
     */
    @ApiModule("UCenter")
    @PUT("/ucenter/api/quick_link/custom/update")
    @PrivateApi
    Observable<BaseJson<String>> updateCustomFeature();

    /**
     * Body-carrying variant of updateCustomFeature.
     */
    @ApiModule("UCenter")
    @PUT("/ucenter/api/quick_link/custom/update")
    @PrivateApi
    Observable<BaseJson<String>> updateCustomFeature(@Body RequestBody body);

    /**
     * POST with no parameters.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/nickname/query_effective")
    @PrivateApi
    Observable<BaseJson<String>> queryNickEffective();

    /**
     * The new nickname goes in the caller's RequestBody.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/nickname/modify")
    @PrivateApi
    Observable<BaseJson<String>> modifyNickname(@Body RequestBody body);

    /**
     * GET returning a NickEntity, with no parameters.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/nickname/query_check")
    @PrivateApi
    Observable<BaseJson<NickEntity>> queryNickCheck();

    @ApiModule("UCenter")
    @GET("/ucenter/api/captcha/remove_spot_swap_punish")
    Observable<BaseJson<String>> removeSubmitOrderVerify(@Header("captcha-token") String header, @QueryMap Map<String, Object> params);

    /**
     * The chosen avatar goes in the caller's RequestBody.
     */
    @ApiModule("UCenter")
    @POST("/ucenter/api/avatar/modify")
    @PrivateApi
    Observable<BaseJson<String>> modifyAvatar(@Body RequestBody body);

    /**
     * Returns the available avatars as a list of strings.
     */
    @ApiModule("UCenter")
    @GET("/ucenter/api/avatar/list")
    @PrivateApi
    Observable<BaseJson<List<String>>> queryAvatarList();
}
