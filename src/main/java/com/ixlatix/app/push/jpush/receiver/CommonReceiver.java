/*
 * Receives push-channel callbacks and turns them into app state and actions. Connection and
 * notification-switch changes update static flags in PushStatus and then notify
 * PushStateDispatcher. Arriving notifications go to PushManager unconverted. Clicked notifications
 * are first reported back through the push API, then converted and passed to PushManager. Tag
 * operation results are logged by sequence number and forwarded to TagMessageDispatcher, while
 * platform tokens, deletions, custom messages and alias results are only logged.
 */
package com.ixlatix.app.push.jpush.receiver;

import android.content.Context;

import com.brinomex.privates.common.component.MTCommonReceiver;
import com.brinomex.privates.core.api.MTCorePrivatesApi;
import com.brinomex.privates.push.api.AliasMessage;
import com.brinomex.privates.push.api.CustomMessage;
import com.brinomex.privates.push.api.MTPushPrivatesApi;
import com.brinomex.privates.push.api.NotificationMessage;
import com.brinomex.privates.push.api.PlatformTokenMessage;
import com.brinomex.privates.push.api.TagMessage;

import java.util.Arrays;

import app.notification.PushManager;

import n4.NotificationMessageConverter;
import n4.PushStateDispatcher;
import n4.PushStatus;
import n4.TagMessageDispatcher;

import app.log.AppLog;

public class CommonReceiver extends MTCommonReceiver {

    private static final String TAG = "PUSH";

    public CommonReceiver() {
    }

    @Override
    public void onConnectStatus(Context context, boolean isConnect) {
        AppLog.getLogger(TAG).info("onConnectState:" + isConnect);
        // The flag is written before the dispatch, so anything that reads PushStatus.connected
        // during the dispatch sees the new value.
        PushStatus.connected = isConnect;
        PushStateDispatcher.getInstance().dispatch();
        // The registration ID is read and logged only on a connect, never on a disconnect.
        if (isConnect) {
            String registrationId = MTCorePrivatesApi.getRegistrationId(context);
            AppLog.getLogger(TAG).info("registrationId:" + registrationId);
        }
    }

    @Override
    public void onNotificationStatus(Context context, boolean isSwitch) { //通知栏开关状态（App接收Android通知栏开关状态变化）
        AppLog.getLogger(TAG).info("onNotificationStatus:" + isSwitch);
        // Same order as the connection flag: store the new switch state, then dispatch.
        PushStatus.notificationEnabled = isSwitch;
        PushStateDispatcher.getInstance().dispatch();
    }

    @Override
    public void onPlatformToken(Context context, PlatformTokenMessage messagePlat) {
        AppLog.getLogger(TAG).info("onPlatformToken:" + messagePlat.toString());
    }

    @Override
    public void onNotificationArrived(Context context, NotificationMessage message) { //接收通知消息
        AppLog.getLogger(TAG).info("onNotificationArrived:" + message.getContent());
        PushManager.getInstance().handleMessage(context, message);
    }

    @Override
    public void onNotificationClicked(Context context, NotificationMessage message) { //点击通知消息
        AppLog.logInfo(TAG,"onNotificationClicked:" + message.toString());
        // The click is reported with the message ID, platform and platform message ID before the
        // app acts on it, so the report is sent even if the handling below throws.
        MTPushPrivatesApi.reportNotificationClicked(context,message.getMessageId(),message.getPlatform(),message.getPlatformMessageId());
        // Arrived messages go to handleMessage unconverted, whereas clicked ones are converted
        // with the receiver's context first and go to handlePushData.
        PushManager.getInstance().handlePushData(context, NotificationMessageConverter.convert(message,context));
    }

    @Override
    public void onNotificationDeleted(Context context, NotificationMessage message) { //清除通知
        AppLog.getLogger(TAG).info("onNotificationDeleted:" + message.toString());
    }

    @Override
    public void onCustomMessage(Context context, CustomMessage message) { //接收自定义消息
        AppLog.getLogger(TAG).info("onCustomMessage:" + message.toString());
    }

    @Override
    public void onTagMessage(Context context, TagMessage tagMessage) {
        AppLog.getLogger(TAG).info("onTagMessage:" + tagMessage.toString());
        String log;
        // Only the log text depends on the sequence. Sequences 1, 2, 3 and 1006 log the tag array,
        // 4 logs just the code, 5 logs the single queried tag and its validity, and any other
        // value falls back to toString.
        switch (tagMessage.getSequence()) {
            case 1:
                log = "addTag code:" + tagMessage.getCode() + "\n" +
                        "tag:" + Arrays.toString(tagMessage.getTags());
                break;
            case 2:
                log = "updateTag code:" + tagMessage.getCode() + "\n" +
                        "tag:" + Arrays.toString(tagMessage.getTags());
                break;
            case 3:
                log = "deleteTag code:" + tagMessage.getCode() + "\n" +
                        "tag:" + Arrays.toString(tagMessage.getTags());
                break;
            case 4:
                log = "deleteAllTag code:" + tagMessage.getCode();
                break;
            case 5:
                log = "queryTag code:" + tagMessage.getCode() + "\n" +
                        "tag:" + tagMessage.getQueryTag() + ",valid:" + tagMessage.isQueryTagValid();
                break;
            case 1006:
                log = "queryAllTag code:" + tagMessage.getCode() + "\n" +
                        "tag:" + Arrays.toString(tagMessage.getTags());
                break;
            default:
                log = "tagMessage:" + tagMessage.toString();
        }
        AppLog.logMessage(TAG, log);
        // Every tag result is dispatched after logging, whatever its sequence.
        TagMessageDispatcher.getInstance().dispatch(context,tagMessage);
    }

    @Override
    public void onAliasMessage(Context context, AliasMessage aliasMessage) {
        AppLog.getLogger(TAG).info("onAliasMessage:" + aliasMessage.toString());
        String log;
        // Sequences 1007, 1008 and 1009 each log code and alias under their own label. Unlike tag
        // results, alias results are logged but not dispatched anywhere.
        switch (aliasMessage.getSequence()) {
            case 1008:
                log = "getAlias code:" + aliasMessage.getCode() + "," +
                        "alias:" + aliasMessage.getAlias();
                break;
            case 1007:
                log = "setAlias code:" + aliasMessage.getCode() + "," +
                        "alias:" + aliasMessage.getAlias();
                break;
            case 1009:
                log = "clearAlias code:" + aliasMessage.getCode() + "," +
                        "alias:" + aliasMessage.getAlias();
                break;
            default:
                log = "aliasMessage:" + aliasMessage.toString();
        }
        AppLog.logMessage(TAG, log);
    }

}
