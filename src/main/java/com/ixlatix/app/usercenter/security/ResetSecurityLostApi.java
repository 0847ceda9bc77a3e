/*
 * Model contract for the lost-security reset flow: send SMS or email codes, check the request,
 * upload two verification photos and submit a JSON body. Most calls also take an auth string.
 */
package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.FileIdEntity;
import com.ixlatix.mvp.model.entity.account.ResetVerifyCheckEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Part;

public interface ResetSecurityLostApi extends IModel {
    /**
     * The second parameter is named v here but auth in ResetSecurityLostModel; whatever callers
     * pass in this position is sent as auth.
     */
    Observable<BaseJson<String>> sendSmsCode(Map<String, Object> requestParams, String v, String captchaId);
    Observable<BaseJson<String>> sendEmailCode(Map<String, Object> requestParams, String auth);
    Observable<BaseJson<ResetVerifyCheckEntity>> securityLostCheck(Map<String, Object> requestParams, String auth);
    Observable<BaseJson<String>> securityLostSubmit(@Body RequestBody wrapJson, String auth);
    Observable<BaseJson<FileIdEntity>> uploadVerificationPhoto(MultipartBody.Part frontstorageid, @Part MultipartBody.Part backstorageid,
                                                                 String dragseqno);
}
