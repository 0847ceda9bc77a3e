/*
 * Reports QR login state changes to the server. A scanned content string is parsed for its qrCode,
 * paired with an action word, and posted through ScanApi while the view shows a loading dialog.
 * The three public actions differ only in that word. Outcomes go to the caller's callback.
 */
package app.scan;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.callback3.ResponseListener;
import app.context.AppContext;
import app.net.observer.CallbackObserver;

import com.jess.arms.mvp.IView;
import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.BaseJson;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码登录状态上报
 */
public class ScanLoginService {

  private final ScanApi api;

  private final IView view;

  public ScanLoginService(IView view) {
    this.view = view;
    this.api = AppContext.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(ScanApi.class);
  }

  public interface ScanActionCallback {
    void onSuccess(String data);
    void onError(int errCode, String errMsg);
  }

  @Nullable
  public static JSONObject parseJson(String content) {
    try {
      return new JSONObject(content);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public void sendScanAction(String action, String content, ScanActionCallback callback) {
    // A null callback means no request is sent at all.
    if (callback == null) {
      return;
    }
    JSONObject jsonObject = ScanLoginService.parseJson(content);
    // Local failures (bad JSON, no qrCode, no token) all report code -1 with a null message, the
    // same result as a server reply without success.
    if (jsonObject == null) {
      // 解析失败
      callback.onError(-1, null);
      return;
    }
    String qrCode = jsonObject.optString("qrCode");
    if (TextUtils.isEmpty(qrCode)) {
      // 缺少二维码
      callback.onError(-1, null);
      return;
    }
    String token = UserSession.getUserToken();
    if (TextUtils.isEmpty(token)) {
      callback.onError(-1, null);
      return;
    }
    // Example: content {"qrCode":"abc"} sent through reportScan gives the body
    // {"uuid":"abc","action":"SCAN"}.
    JSONObject params = new JSONObject();
    try {
      params.put("uuid", qrCode);
      params.put("action", action);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    String url = AppConfigs.getModuleUrlV2("affiliates") + "/v1/qrcode/login/state#url_ignore";
    RequestBody requestBody = RequestBody.create(params.toString(), Api.JSON);
    api.postScanState(url, requestBody)
      .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
      .subscribe(new CallbackObserver(view, new ResponseListener<String>() {
        @Override
        public void onError(int errCode, String errMsg) {
          callback.onError(errCode, errMsg);
        }

        @Override
        public void onResponse(String data, BaseJson<String> json) {
          // A reply whose success flag is false is mapped to -1 with no message. Errors raised
          // through the observer keep their own code and message.
          if (json.success) {
            callback.onSuccess(data);
          } else  {
            callback.onError(-1, null);
          }
        }
      }));
  }

  public void reportScan(String content, ScanActionCallback callback) {
    sendScanAction("SCAN", content, callback);
  }

  public void confirmScan(String content, ScanActionCallback callback) {
    sendScanAction("CONFIRM", content, callback);
  }

  public void cancelScan(String content, ScanActionCallback callback) {
    sendScanAction("CANCEL", content, callback);
  }

}
