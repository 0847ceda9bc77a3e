/*
 * Handles QR codes whose JSON carries scheme "agent_qr_code_login". It validates the code and
 * reports the scan to the server through ScanLoginService. When that report succeeds, it opens the
 * authorization screen with the device details read from the code. The view given to the
 * constructor is shared by the service, for its loading dialog, and by this handler, for toasts,
 * navigation and closing.
 */
package app.scan;

import android.content.Intent;
import android.text.TextUtils;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.account.ScanQrLoginAuthorizeActivity;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.mvp.model.entity.account.ScanQrResultEntity;

import org.json.JSONObject;

/**
 * 代理pc 扫码登陆
 */
public class AgentQrLoginHandler extends ScanActionHandler {

  /**
   * Receives errors whose code has no dedicated toast, together with a generic try-again message.
   */
  public interface ErrorCallback {
    void onError(int errCode, String file);
  }

  /**
   * Passed to LoginHelper as the login callback; it does nothing.
   */
  private static void doNothing() {

  }

  private final ScanLoginService service;

  private final IView view;

  private final ErrorCallback errorCallback;

  public AgentQrLoginHandler(IView view, ErrorCallback errorCallback) {
    this.view = view;
    this.service = new ScanLoginService(view);
    this.errorCallback = errorCallback;
  }

  private void openAuthorizeScreen(ScanQrResultEntity resultEntity) {
    Intent intent = ScanQrLoginAuthorizeActivity.createIntent(
      view.getActivity(),
      resultEntity,
      "BUSINESS_TYPE_PROXY_SITE_LOGIN"
    );
    view.launchActivity(intent);
  }

  @Override
  public boolean handleScan(String content, String scanType) {
    // Any input this handler does not recognise returns false, so another handler can try it.
    if (TextUtils.isEmpty(content)) {
      return false;
    }
    JSONObject jsonObject = ScanLoginService.parseJson(content);
    if (jsonObject == null) {
      return false;
    }
    String scheme = jsonObject.optString("scheme");
    if (!"agent_qr_code_login".equals(scheme)) {
      return false;
    }
    String qrCode = jsonObject.optString("qrCode");
    if (TextUtils.isEmpty(qrCode)) {
      return false;
    }

    String token = UserSession.getUserToken();
    // Without a token, the user is sent to login and the view is closed, yet true still marks the
    // scan as consumed.
    if (TextUtils.isEmpty(token)) {
      // 跳到登录页面
      LoginHelper.newInstance().loginIfNeeded(view.getActivity(), AgentQrLoginHandler::doNothing);

      // 关闭预览页
      view.killMyself();

      // 返回true 意思事件已处理
      return true;
    }
    String ip = jsonObject.optString("ip");
    String deviceName = jsonObject.optString("deviceName");
    String location = jsonObject.optString("location");
    ScanQrResultEntity entity = new ScanQrResultEntity();
    entity.setDeviceName(deviceName);
    entity.setIp(ip);
    entity.setLocation(location);
    entity.setQrCode(content);
    entity.setSecondAuth(false);
    // The method returns true before this request completes, so true means the scan was claimed,
    // not that it succeeded.
    service.reportScan(content, new ScanLoginService.ScanActionCallback() {
      @Override
      public void onSuccess(String data) {
        openAuthorizeScreen(entity);
      }

      @Override
      public void onError(int errCode, String errMsg) {
        // 这里需要处理错误信息类型
        switch (errCode) {
          case 1030:
            view.showInfoToast(ResourceStrings.getString("ob_agent_scanlogin_identity_nonexistent"));
            break;
          case 1027:
            view.showInfoToast(ResourceStrings.getString("ob_agent_scanlogin_qrcode_invalid"));
            break;
          case 1026:
            view.showInfoToast(ResourceStrings.getString("ob_agent_scanlogin_token_invalid"));
            break;
          case 1028:
            view.showInfoToast(ResourceStrings.getString("ob_agent_scanlogin_update_error"));
            break;
          case 401:
            view.showInfoToast(ResourceStrings.getString("ob_operation_failed_please_try_again"));
            break;
          default:
            errorCallback.onError(errCode, ResourceStrings.getString("ob_operation_failed_please_try_again"));
            break;
        }
        // Every error path ends by closing the view, whether a toast was shown or errorCallback
        // was called.
        view.killMyself();
      }
    });
    return true;
  }

  public void onCancel() {

  }
}
