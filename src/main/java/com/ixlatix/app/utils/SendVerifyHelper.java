/*
 * Decides, per verification scene, whether a verification code request should show a bottom dialog
 * offering SMS or voice, or skip it by reporting -1. A country found in the cached area-code list,
 * or a failed country-list fetch, skips the dialog. So does a scene whose last recorded send is
 * older than the cooldown. Send times are stored per scene under a SharedPreferences-style key as
 * a Gson JSON list of records matched by account and a second string, written by recordSend and
 * read by isSendCooldownExpired. clearSendTimes wipes all fourteen scene keys.
 */
package com.ixlatix.app.utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util.PreferenceStore;

/**
 * A lazily created singleton with no instance fields. All state lives in PreferenceStore, so every
 * instance shares the same records.
 */
public class SendVerifyHelper {

    public interface SelectionListener {
        /**
         * Called with the selected option index:
         *    0 → SMS
         *    1 → Voice
         *   -1 → no selection dialog was shown
         */
        void onSelected(int selectedIndex);
    }

    /**
     * volatile lets the double-checked lookup in getInstance see a fully built instance from any
     * thread.
     */
    private static volatile SendVerifyHelper instance;

    //注册时，提交获取验证码
    private static final String SEND_VERFY_TIME_REGISTER_TYPE_KEY = "send_verify_time_register_type_key";

    //提币地址 设置/修改
    private static final String SEND_VERFY_TIME_WITHDRAW_TYPE_KEY = "send_verify_time_withdraw_type_key";

    //修改登录密码
    private static final String SEND_VERFY_TIME_CHANGE_PASSWORD_TYPE_KEY = "send_verify_time_change_password_type_key";

    //资产提币（提现）
    private static final String SEND_VERFY_TIME_ASSET_CASH_TYPE_KEY = "send_verify_time_asset_cash_type_key";

    //忘记密码
    private static final String SEND_VERFY_TIME_FORGET_PASSWORD_TYPE_KEY = "send_verify_time_forget_password_type_key";

    //登录二次验证
    private static final String SEND_VERFY_TIME_LOGIN_SECOND_AUTH_TYPE_KEY = "send_verify_time_login_second_auth_type_key";

    //内部绑定第三方
    private static final String SEND_VERFY_TIME_INTERNAL_BIND_THIRDPARTY_TYPE_KEY = "send_verify_time_internal_bind_thirdparty_type_key";

    //换绑手机号
    private static final String SEND_VERFY_TIME_MODIFY_PHONE_TYPE_KEY = "send_verify_time_modify_phone_type_key";

    //绑定手机号
    private static final String SEND_VERFY_TIME_BINDINGPHONE_TYPE_KEY = "send_verify_time_bindingphone_type_key";

    //绑定谷歌
    private static final String SEND_VERFY_TIME_BIND_GOOGLE_AUTH_TYPE_KEY = "send_verify_time_bind_google_auth_type_key";

    //解绑谷歌验证器
    private static final String SEND_VERFY_TIME_UNBIND_GOOGLE_AUTH_TYPE_KEY = "send_verify_time_unbind_google_auth_type_key";

    //绑定邮箱
    private static final String SEND_VERFY_TIME_BIND_MAIL_TYPE_KEY = "send_verify_time_bind_mail_type_key";

    //换绑邮箱
    private static final String SEND_VERFY_TIME_MODIFY_MAIL_TYPE_KEY = "send_verify_time_modify_mail_type_key";

    //扫码登录PC
    private static final String SEND_VERFY_TIME_SCAN_QR_CODE_LOGIN_KEY = "send_verify_time_scan_qr_code_login_key";

    private SendVerifyHelper() {}

    /**
     * One stored entry. Gson serialises it into the per-scene JSON list. Through recordSend, the
     * scene field holds the country argument rather than a scene name.
     */
    private class SendRecord {
        private String scene;
        private long sendTime;
        private String account;
        public String getScene() {
            return scene;
        }
        public long getSendTime() {
            return sendTime;
        }
        public String getAccount() {
            return account;
        }
        public void setScene(String scene) {
            this.scene = scene;
        }
        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }
        public void setAccount(String account) {
            this.account = account;
        }
    }


    public static SendVerifyHelper getInstance() {
        if (instance == null) {
            synchronized (SendVerifyHelper.class) {
                if (instance == null) {
                    instance = new SendVerifyHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 请求验证码：不需要选择时直接回调 -1，否则弹出dialog，用户点击后回调onSelected
     * @param fm  fm
     * @param scene 操作type
     * @param listener  回调方法
     */
    public void requestVerifyCode(FragmentManager fm, String scene, SelectionListener listener ) {
        // Skips the dialog first when the user's country is in the cached list, or when the list
        // is unusable. Only otherwise does the cooldown get checked.
        if (isUserCountrySupported()) {
            if (listener != null) {
                listener.onSelected(-1);
            }
            return;
        }

        // Returns -1 when the cooldown has expired, so the SMS or voice choice only appears for a
        // repeat request within the cooldown window. A missing record counts as last sent at 0,
        // which always reads as expired.
        if (isSendCooldownExpired(scene, getUserMobile(), getUserCountry())) {
            if (listener != null) {
                listener.onSelected(-1);
            }
            return;
        }

        //弹框选择使用
        showVerifyTypeDialog(fm, listener);
    }


    public void requestVerifyCodeForCountry(FragmentManager fm, String scene, String country, String mobile, SelectionListener listener ) {
        // Same flow as requestVerifyCode, but the country and account come from the caller rather
        // than the logged-in user's session.
        if (isCountrySupported(country)) {
            if (listener != null) {
                listener.onSelected(-1);
            }
            return;
        }

        if (isSendCooldownExpired(scene, mobile, country)) {
            if (listener != null) {
                listener.onSelected(-1);
            }
            return;
        }

        //弹框选择使用
        showVerifyTypeDialog(fm, listener);
    }


    private String getUserCountry() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return "";
        }
        return userInfoEntity.getCountry();
    }

    /**
     * A set API-error flag or a missing user both count as supported, which means no dialog.
     * Otherwise the result is true only when some cached CountryEntity area code equals the user's
     * country. An empty cache gives false.
     */
    private boolean isUserCountrySupported() {
        boolean countryCodeApiError = PreferenceStore.getBoolean(AppSession.getAppContext(),
                "country_code_api_error_key",false);
        if (countryCodeApiError) {
            return true;
        }

        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return true;
        }

        boolean hasCountry = false;
        String countryJson = PreferenceStore.getString(AppSession.getAppContext(),
                "sp_coutry_list_key");
        if (!TextUtils.isEmpty(countryJson)) {
            Gson gson = new Gson();
            Type itemsListType = new TypeToken<List<CountryEntity>>() {
            }.getType();
            // Parses the whole cached list on every call. Null entries are skipped, and the first
            // match ends the scan.
            List<CountryEntity> countryList = gson.fromJson(countryJson, itemsListType);
            for (CountryEntity countryEntity :countryList) {
                if ((countryEntity != null)) {
                    if (countryEntity.getAreaCode().equals(userInfoEntity.getCountry())) {
                        hasCountry = true;
                        break;
                    }
                }
            }
        }

        return hasCountry;
    }


    /**
     * Same rule as isUserCountrySupported, but against the given country string, and without the
     * missing-user shortcut.
     */
    private boolean isCountrySupported(String country) {
        boolean countryCodeApiError = PreferenceStore.getBoolean(AppSession.getAppContext(),
                "country_code_api_error_key",false);
        if (countryCodeApiError) {
            return true;
        }

        boolean hasCountry = false;
        String countryJson = PreferenceStore.getString(AppSession.getAppContext(),
                "sp_coutry_list_key");
        if (!TextUtils.isEmpty(countryJson)) {
            Gson gson = new Gson();
            Type itemsListType = new TypeToken<List<CountryEntity>>() {
            }.getType();
            List<CountryEntity> countryList = gson.fromJson(countryJson, itemsListType);
            for (CountryEntity countryEntity :countryList) {
                if ((countryEntity != null)) {
                    if (countryEntity.getAreaCode().equals(country)) {
                        hasCountry = true;
                        break;
                    }
                }
            }
        }

        return hasCountry;
    }


    /**
     * 清除所有场景的验证码发送时间记录
     */
    public synchronized void clearSendTimes() {

        //注册时，提交获取验证码
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_REGISTER_TYPE_KEY);

        //提币地址 设置/修改
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_WITHDRAW_TYPE_KEY);

        //修改登录密码
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_CHANGE_PASSWORD_TYPE_KEY);

        //资产提币（提现）
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_ASSET_CASH_TYPE_KEY);

        //忘记密码
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_FORGET_PASSWORD_TYPE_KEY);

        //登录二次验证
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_LOGIN_SECOND_AUTH_TYPE_KEY);

        //内部绑定第三方
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_INTERNAL_BIND_THIRDPARTY_TYPE_KEY);

        //换绑手机号
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_MODIFY_PHONE_TYPE_KEY);

        //绑定手机号
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_BINDINGPHONE_TYPE_KEY);

        //绑定google
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_BIND_GOOGLE_AUTH_TYPE_KEY);

        //解绑google
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_UNBIND_GOOGLE_AUTH_TYPE_KEY);

        //绑定邮箱
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_BIND_MAIL_TYPE_KEY);

        //换绑邮箱
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_MODIFY_MAIL_TYPE_KEY);

        //扫码登录PC
        PreferenceStore.remove(AppSession.getAppContext(), SEND_VERFY_TIME_SCAN_QR_CODE_LOGIN_KEY);
    }


    /**
     * 记录当前时间作为该场景“上次发送验证码”的时间。
     */
    public void recordSend(String scene, String account, String country) {
        // Maps each known scene type to its own preference key, so send times for different flows
        // never share a list. A scene matching none of the types saves nothing.
        long now = System.currentTimeMillis();
        String key = SEND_VERFY_TIME_REGISTER_TYPE_KEY;
        if (AppConfig.SendVerfType.REGISTER_SUBMIT.getType().equals(scene)) {
            //点击注册页 提交注册时
            key = SEND_VERFY_TIME_REGISTER_TYPE_KEY;
            saveSendTime(key, account, country,now);

        } else if (AppConfig.SendVerfType.WITHDRAW_ADDRESS_CHANGE.getType().equals(scene)) {
            //添加提币地址
            key = SEND_VERFY_TIME_WITHDRAW_TYPE_KEY;
            saveSendTime(key, account, country,now);

        } else if (AppConfig.SendVerfType.CHANGE_PASSWORD.getType().equals(scene)) {
            //设置修改登录密码
            key = SEND_VERFY_TIME_CHANGE_PASSWORD_TYPE_KEY;
            saveSendTime(key, account, country,now);

        } else if (AppConfig.SendVerfType.ASSET_CASH.getType().equals(scene)) {
            //资产提币（提现）
            key = SEND_VERFY_TIME_ASSET_CASH_TYPE_KEY;
            saveSendTime(key, account, country,now);

        } else if (AppConfig.SendVerfType.FORGET_PASSWORD.getType().equals(scene)) {
            //忘记密码
            key = SEND_VERFY_TIME_FORGET_PASSWORD_TYPE_KEY;
            saveSendTime(key, account, country,now);

        } else if (AppConfig.SendVerfType.LOGIN_SECOND_AUTH.getType().equals(scene)) {
            //登录二次验证
            key = SEND_VERFY_TIME_LOGIN_SECOND_AUTH_TYPE_KEY;
            saveSendTime(key, account, country,now);

        }  else if (AppConfig.SendVerfType.INTERNAL_BIND_THIRDPARTY.getType().equals(scene)) {
            //内部绑定第三方
            key = SEND_VERFY_TIME_INTERNAL_BIND_THIRDPARTY_TYPE_KEY;
            saveSendTime(key, account, country,now);

        } else if (AppConfig.SendVerfType.MODIFY_PHONE.getType().equals(scene)) {
            //换绑手机号
            key = SEND_VERFY_TIME_MODIFY_PHONE_TYPE_KEY;
            saveSendTime(key, account, country,now);

        } else if (AppConfig.SendVerfType.BINDINGPHONE.getType().equals(scene)) {
            //绑定手机号
            key = SEND_VERFY_TIME_BINDINGPHONE_TYPE_KEY;
            saveSendTime(key, account, country,now);

        } else if (AppConfig.SendVerfType.BIND_GOOGLE_AUTH.getType().equals(scene)) {
            //绑定google验证器
            key = SEND_VERFY_TIME_BIND_GOOGLE_AUTH_TYPE_KEY;
            saveSendTime(key, account, country,now);

        } else if (AppConfig.SendVerfType.UNBIND_GOOGLE_AUTH.getType().equals(scene)) {
            //解绑google验证器
            key = SEND_VERFY_TIME_UNBIND_GOOGLE_AUTH_TYPE_KEY;
            saveSendTime(key, account, country,now);

        }

        else if (AppConfig.SendVerfType.BIND_EMAIL.getType().equals(scene)) {
            //绑定邮箱
            key = SEND_VERFY_TIME_BIND_MAIL_TYPE_KEY;
            saveSendTime(key, account, country,now);
        }

        else if (AppConfig.SendVerfType.MODIFY_EMAIL.getType().equals(scene)) {
            //换绑邮箱
            key = SEND_VERFY_TIME_MODIFY_MAIL_TYPE_KEY;
            saveSendTime(key, account, country,now);
        }
        else if (AppConfig.SendVerfType.QR_CODE_LOGIN.getType().equals(scene)) {
            //扫码登录PC
            key = SEND_VERFY_TIME_SCAN_QR_CODE_LOGIN_KEY;
            saveSendTime(key, account, country,now);
        }

    }

    /**
     * 检查自上次发送验证码以来是否已经超过设定的时间间隔。
     */
    private boolean isSendCooldownExpired(String scene, String account, String country) {
        // lastSendTime stays 0 for an unknown scene, and the key keeps the register default. With
        // now minus 0 far above any limit, an unknown scene is always treated as expired.
        long now = System.currentTimeMillis();
        long lastSendTime = 0;
        String key = SEND_VERFY_TIME_REGISTER_TYPE_KEY;
        if (AppConfig.SendVerfType.REGISTER_SUBMIT.getType().equals(scene)) {
            //点击注册页 提交注册时
             key = SEND_VERFY_TIME_REGISTER_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);

        } else if (AppConfig.SendVerfType.WITHDRAW_ADDRESS_CHANGE.getType().equals(scene)) {
            //添加提币地址
             key = SEND_VERFY_TIME_WITHDRAW_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);

        } else if (AppConfig.SendVerfType.CHANGE_PASSWORD.getType().equals(scene)) {
            //设置修改登录密码
             key = SEND_VERFY_TIME_CHANGE_PASSWORD_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);

        } else if (AppConfig.SendVerfType.ASSET_CASH.getType().equals(scene)) {
            //资产提币（提现）
             key = SEND_VERFY_TIME_ASSET_CASH_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);

        } else if (AppConfig.SendVerfType.FORGET_PASSWORD.getType().equals(scene)) {
            //忘记密码
            key = SEND_VERFY_TIME_FORGET_PASSWORD_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);

        } else if (AppConfig.SendVerfType.LOGIN_SECOND_AUTH.getType().equals(scene)) {
            //登录二次验证
            key = SEND_VERFY_TIME_LOGIN_SECOND_AUTH_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);

        } else if (AppConfig.SendVerfType.INTERNAL_BIND_THIRDPARTY.getType().equals(scene)) {
            //内部绑定第三方
            key = SEND_VERFY_TIME_INTERNAL_BIND_THIRDPARTY_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);

        } else if (AppConfig.SendVerfType.MODIFY_PHONE.getType().equals(scene)) {
            //换绑手机号
            key = SEND_VERFY_TIME_MODIFY_PHONE_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);

        } else if (AppConfig.SendVerfType.BINDINGPHONE.getType().equals(scene)) {
            //绑定手机号
            key = SEND_VERFY_TIME_BINDINGPHONE_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);

        } else if (AppConfig.SendVerfType.BIND_GOOGLE_AUTH.getType().equals(scene)) {
            //绑定google
            key = SEND_VERFY_TIME_BIND_GOOGLE_AUTH_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);

        } else if (AppConfig.SendVerfType.UNBIND_GOOGLE_AUTH.getType().equals(scene)) {
            //解绑google
            key = SEND_VERFY_TIME_UNBIND_GOOGLE_AUTH_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);

        } else if (AppConfig.SendVerfType.BIND_EMAIL.getType().equals(scene)) {
            //绑定邮箱
            key = SEND_VERFY_TIME_BIND_MAIL_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);
        }
        else if (AppConfig.SendVerfType.MODIFY_EMAIL.getType().equals(scene)) {
            //换绑邮箱
            key = SEND_VERFY_TIME_MODIFY_MAIL_TYPE_KEY;
            lastSendTime = getLastSendTime(key, account, country);
        }
        else if (AppConfig.SendVerfType.QR_CODE_LOGIN.getType().equals(scene)) {
            //扫码登录PC
            key = SEND_VERFY_TIME_SCAN_QR_CODE_LOGIN_KEY;
            lastSendTime = getLastSendTime(key, account, country);
        }
        // The remote value is in minutes. For example, 3 gives 180000 ms, while 0 or a negative
        // value keeps the 300000 ms default.
        int popWindowBeyondTime = AppConfigs.getCommonConfig().getPopWindowBeyondTime();
        long  limit = 5 * 60 * 1000; // 默认 5 分钟冷却
        if (popWindowBeyondTime > 0) {
            limit = popWindowBeyondTime * 60L * 1000L;
        }

        // An elapsed time equal to the limit already counts as expired.
        return (now - lastSendTime) >= limit;
    }


    private String getUserMobile() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return "";
        }
        return userInfoEntity.getMobile();
    }


    /**
     * 弹出短信/语音验证码选择框，用户选择后回调所选项的索引。
     * @param listener         选择验证码发送方式的监听器。
     */
    private void showVerifyTypeDialog(FragmentManager fm,
                                      SelectionListener listener
    ) {
        // The insertion order defines the reported indices: SMS is added first as 0, then voice as
        // 1.
        List<DisplayItem> items = new ArrayList<>();

        items.add(new SimpleDisplayItem(
                ResourceStrings.getString("ob_verify_code_sms")));
        items.add(new SimpleDisplayItem(
                ResourceStrings.getString("ob_verify_code_voice")));

        SimpleBottomListDialog dialog = new SimpleBottomListDialog.Builder()
                .setItems(items)

                .setItemSelectListener(selectedItem -> onDialogItemSelected(items,  listener, selectedItem))

                .setCancelText(ResourceStrings.getString("ob_common_cancel"))
                .build();

        // The fragment tag is fixed, so two dialogs shown on the same manager share one tag.
        dialog.show(fm, "VerifyCodeDialogFragment");
    }

    private static void onDialogItemSelected(List<DisplayItem> items,
                                             SelectionListener listener,
                                             DisplayItem selectedItem) {
        // Determine index of selected item: 0 = SMS, 1 = Voice
        int index = items.indexOf(selectedItem);
        if (listener != null) {
            listener.onSelected(index);
        }
    }

    /**
     * Records are matched on both account and the third argument, which recordSend fills with the
     * country. An empty account or country stores nothing.
     */
    private void saveSendTime(String key, String account, String scene, long timestamp) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(scene)) {
            return;
        }

        String result = "";
        try {
            result = PreferenceStore.getString(AppSession.getAppContext(),
                    key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list is rebuilt and rewritten in full, so the stored JSON is always the complete set
        // for this key.
        List<SendRecord> orginRecords =  new ArrayList<SendRecord>();
        //判断是否存在
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            Type itemsListType = new TypeToken<List<SendRecord>>() {
            }.getType();
            List<SendRecord> sendRecords = gson.fromJson(result, itemsListType);

            // exist starts true and only becomes false while scanning a non-empty list. A match
            // updates that stored record in place, and the loop stops, leaving exist true.
            boolean exist = true;
            if (CollectionCheckUtils.isEmpty(sendRecords)) {
                SendRecord sndRecord = new SendRecord();
                sndRecord.setAccount(account);
                sndRecord.setSendTime(timestamp);
                sndRecord.setScene(scene);
                orginRecords.add(sndRecord);
            } else {
                for (SendRecord record : sendRecords) {
                    if (record.getAccount().equals(account) && record.getScene().equals(scene)){
                        record.setSendTime(timestamp);
                        exist = true;
                        break;
                    } else {
                        exist = false;
                    }
                }
                // An unmatched account is put first, then all older records are appended after it.
                // A matched record keeps its position in the list.
                if (!exist) {
                    SendRecord sndRecord = new SendRecord();
                    sndRecord.setAccount(account);
                    sndRecord.setSendTime(timestamp);
                    sndRecord.setScene(scene);
                    orginRecords.add(sndRecord);
                }
                // Runs in both branches, so the updated or preserved records always follow any new
                // entry.
                orginRecords.addAll(sendRecords);
            }
        } else {
            SendRecord sndRecord = new SendRecord();
            sndRecord.setAccount(account);
            sndRecord.setSendTime(timestamp);
            sndRecord.setScene(scene);
            orginRecords.add(sndRecord);
        }
        Gson gson = new Gson();
        // A parsed list that comes back empty is replaced by the single new record.
        String json = gson.toJson(orginRecords);
        PreferenceStore.putString(AppSession.getAppContext(),
                key, json);
    }



    private long getLastSendTime(String key,
                                 String account, String scene) {
        // An empty account or country reads as never sent, which makes the cooldown check treat it
        // as expired.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(scene)) {
            return 0L;
        }

        String result = "";
        try {
            result = PreferenceStore.getString(AppSession.getAppContext(),
                    key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //判断是否存在
        if (TextUtils.isEmpty(result)) {
            return 0L;
        } else {
            Gson gson = new Gson();
            Type itemsListType = new TypeToken<List<SendRecord>>() {
            }.getType();
            List<SendRecord> sendRecords = gson.fromJson(result, itemsListType);

            if (CollectionCheckUtils.isEmpty(sendRecords)) {
                return 0L;
            } else {
                // Returns the first record whose account and country both match, and 0 when none
                // does.
                for (SendRecord record : sendRecords) {
                    if (record.getAccount().equals(account) && record.getScene().equals(scene)){
                        return record.getSendTime();
                    }
                }
            }
        }
        return 0L;
    }

}
