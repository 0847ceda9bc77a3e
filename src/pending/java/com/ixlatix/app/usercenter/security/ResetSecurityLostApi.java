package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.b_2;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.FileIdEntity;
import com.ixlatix.mvp.model.entity.account.ResetVerifyCheckEntity;

import io.reactivex.l_2;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Part;

/**
 * Calls for the lost-security-item reset flow. All except the photo upload take an auth string
 * that is passed straight to the service.
 */
public interface ResetSecurityLostApi extends b_2 {
    l_2<BaseJson<String>> sendSmsCode(Map<String, Object> requestParams, String v, String captchaId);
    l_2<BaseJson<String>> sendEmailCode(Map<String, Object> requestParams, String auth);
    l_2<BaseJson<ResetVerifyCheckEntity>> securityLostCheck(Map<String, Object> requestParams, String auth);
    l_2<BaseJson<String>> securityLostSubmit(@Body RequestBody wrapJson, String auth);
    /**
     * Sends the front and back images as two multipart parts together with dragseqno.
     */
    l_2<BaseJson<FileIdEntity>> uploadVerificationPhoto(MultipartBody.Part frontstorageid, @Part MultipartBody.Part backstorageid,
                                                                 String dragseqno);
}
