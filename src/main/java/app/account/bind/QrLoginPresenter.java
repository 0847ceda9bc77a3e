/*
 * Presenter for the screen shown after a login QR code is scanned: it lets the user approve or
 * reject the login and requests verification codes by email, SMS or voice. confirmScanLogin and
 * the three send methods call the QrLoginModel as Rx streams, each wrapped in a loading
 * transformer and a CallbackObserver that hands results to DataListener callbacks. cancelScanLogin
 * and authorizeScanLogin instead go through a ScanLoginService built in the constructor. On every
 * outcome they close this page and, through the router, ScanQRCodeActivity. Error codes a flow
 * does not handle itself go to the inherited onRequestError, and onDestroy clears the injected
 * references, after which backToScanner does nothing.
 */
package app.account.bind;

import android.app.Application;

import com.ixlatix.LoadingType;
import com.ixlatix.app.ScanQRCodeActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.presenter.BasePresenter;

import app.account.contract.ProgressView;
import app.account.contract.QrLoginModel;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.net.observer.CallbackObserver;
import app.scan.ScanLoginService;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QrLoginPresenter extends BasePresenter<QrLoginModel,ProgressView> {

    private RxErrorHandler errorHandler;

    private Application application;

    private ValueHolder cache;

    /**
     * Set to null in onDestroy; backToScanner checks it, so a callback that arrives after destroy
     * skips finishing the scanner.
     */
    private ActivityRouter router;

    private ScanLoginService scanLoginModel;

    public QrLoginPresenter(QrLoginModel model, ProgressView rootView
            , RxErrorHandler handler, Application application, ValueHolder cache, ActivityRouter router){
        super(model,rootView);
        this.errorHandler = handler;
        this.application = application;
        this.cache = cache;
        this.router = router;
        // Built from rootView rather than injected, so it is tied to the view this presenter
        // starts with and is not cleared in onDestroy.
        scanLoginModel = new ScanLoginService(rootView);
    }

    /**
     * Finishes the scanner activity through the router, so cancel and confirm close both this page
     * and the scanner; a null router, as after onDestroy, makes it a no-op.
     */
    private void backToScanner() {
        if (router != null) {
            router.finishActivity(ScanQRCodeActivity.class);
        }
    }


    /**
     * Sends one approve-or-reject request for the scanned code: isConfirm becomes the pass flag,
     * and the second-factor code is added only when needPassword is true. Example: needPassword
     * false and isConfirm true gives a body holding only qrCode and pass set to true.
     */
    public void confirmScanLogin(String qrCodeData, boolean needPassword, String password, boolean isConfirm, int errorCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("qrCode", qrCodeData);
            jsonObject.put("pass", isConfirm);
            if (needPassword){
                jsonObject.put("secondAuthCode", password);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as a body with the Api.JSON media type, and the loading
        // transformer gets the dialog loading type, while the send methods below use the null
        // type.
        model.scanQrLoginAuthorize(RequestBody.create(jsonObject.toString(), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {

                    @Override
                    public void onNext(String getObjData) {
                        // Only an approval shows the success toast; a rejection that succeeds
                        // closes the page with no message.
                        if (isConfirm)
                            showToast(ResourceStrings.getString("ob_ucenter_authorize_successful"));
                        view.killMyself();
                    }


                    @Override
                    public void onError(int code, String msg) {
                        // A rejection closes the page on any error. An approval closes it only for
                        // 12100, which shows the server message, and for 401, which logs out and
                        // asks for a new login. Other codes go to onRequestError, and the page is not
                        // closed here.
                        if (isConfirm) {
                            if (12100 == code) {
                                showToast(msg);
                                view.killMyself();

                            }else if(401 == code) {
                                AppSession.logoutAndRelogin();
                                view.killMyself();
                            } else {
                                QrLoginPresenter.this.onRequestError(code, msg);
                            }
                        }else {
                            view.killMyself();
                        }
                    }

                }));
    }

    /**
     * Asks for an email code of the QR-login type. On success it shows a tip and calls
     * showProgress; unlike the SMS and voice paths, it does not record the send with
     * SendVerifyHelper.
     */
    public void sendEmailVerifyCode() {
        Map<String, Object> map = new RequestMap();
        map.put("type", AppConfig.SendVerfType.QR_CODE_LOGIN.getType());
        model.getEmailVerifyCode(map)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onNext(String data) {
                        view.showTip(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        view.showProgress();
                    }


                    @Override
                    public void onError(int code, String msg) {
                        // Every error code goes, with the server message, to the shared request
                        // error handling.
                        onRequestError(code, msg);
                    }
                }));
    }

    /**
     * Uses the same request type as the email path, with areaCode passed to the model alongside
     * the map.
     */
    public void sendSmsVerifyCode(String areaCode) {
        Map<String, Object> map = new RequestMap();
        map.put("type", AppConfig.SendVerfType.QR_CODE_LOGIN.getType());
        model.getSendSmsVerificationCode(areaCode,map)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onNext(String data) {
                        showMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        view.showProgress();
                        // The send is recorded only when a user is cached, and under that user's
                        // stored mobile and country rather than the areaCode argument.
                        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
                        if (userInfo != null){
                            SendVerifyHelper.getInstance().recordSend(AppConfig.SendVerfType.QR_CODE_LOGIN.getType(), userInfo.getMobile(), userInfo.getCountry());
                        }
                    }


                    @Override
                    public void onError(int code, String msg) {
                        QrLoginPresenter.this.onRequestError(code, msg);
                    }
                }));
    }

    /**
     * Returns without a request if the view is already gone. The view is captured here so the
     * callbacks do not re-read the view field.
     */
    public void cancelScanLogin(String qrCodeData){
        ProgressView view = this.view;
        if (view ==null){
            return ;
        }
        // Both callbacks use the captured view; on success the page and the scanner close with no
        // message.
        scanLoginModel.cancelScan(qrCodeData, new ScanLoginService.ScanActionCallback() {
            @Override
            public void onError(int code, String msg) {
                // Known codes get their own message. Any other code goes to onRequestError with the
                // generic message, and msg from the server is not shown.
                switch (code) {
                    case 401:
                        QrLoginPresenter.this.showSuccessMessage(ResourceStrings.getString("ob_operation_failed_please_try_again"));
                        break;
                    case 1030:
                        QrLoginPresenter.this.showSuccessMessage(ResourceStrings.getString("ob_agent_scanlogin_identity_nonexistent"));
                        break;
                    case 1027:
                        QrLoginPresenter.this.showSuccessMessage(ResourceStrings.getString("ob_agent_scanlogin_qrcode_invalid"));
                        break;
                    case 1026:
                        QrLoginPresenter.this.showSuccessMessage(ResourceStrings.getString("ob_agent_scanlogin_token_invalid"));
                        break;
                    case 1028:
                        QrLoginPresenter.this.showSuccessMessage(ResourceStrings.getString("ob_agent_scanlogin_update_error"));
                        break;
                    default:
                        QrLoginPresenter.this.onRequestError(code, ResourceStrings.getString("ob_operation_failed_please_try_again"));
                        break;
                }
                // Every error, known code or not, then closes this page and the scanner.
                view.killMyself();
                backToScanner();
            }

            @Override
            public void onSuccess(String data) {
                view.killMyself();
                backToScanner();
            }
        });
    }

    /**
     * Uses the same null-view guard and error-code table as cancelScanLogin but sends the confirm
     * request, and on success shows the authorize-successful message before closing this page and
     * the scanner.
     */
    public void authorizeScanLogin(String qrCodeData){
        ProgressView view = this.view;
        if (view ==null){
            return ;
        }
        scanLoginModel.confirmScan(qrCodeData, new ScanLoginService.ScanActionCallback() {
            @Override
            public void onError(int code, String msg) {
                switch (code) {
                    case 401:
                        QrLoginPresenter.this.showSuccessMessage(ResourceStrings.getString("ob_operation_failed_please_try_again"));
                        break;
                    case 1030:
                        QrLoginPresenter.this.showSuccessMessage(ResourceStrings.getString("ob_agent_scanlogin_identity_nonexistent"));
                        break;
                    case 1027:
                        QrLoginPresenter.this.showSuccessMessage(ResourceStrings.getString("ob_agent_scanlogin_qrcode_invalid"));
                        break;
                    case 1026:
                        QrLoginPresenter.this.showSuccessMessage(ResourceStrings.getString("ob_agent_scanlogin_token_invalid"));
                        break;
                    case 1028:
                        QrLoginPresenter.this.showSuccessMessage(ResourceStrings.getString("ob_agent_scanlogin_update_error"));
                        break;
                    default:
                        QrLoginPresenter.this.onRequestError(code, ResourceStrings.getString("ob_operation_failed_please_try_again"));
                        break;
                }
                view.killMyself();
                backToScanner();
            }

            @Override
            public void onSuccess(String data) {
                QrLoginPresenter.this.showMessage(ResourceStrings.getString("ob_ucenter_authorize_successful"));
                view.killMyself();
                backToScanner();
            }
        });
    }

    /**
     * Works like the SMS path except that no area code is passed; a successful send is recorded
     * under the cached user's mobile and country.
     */
    public void sendVoiceVerifyCode() {
        Map<String, Object> map = new RequestMap();
        map.put("type", AppConfig.SendVerfType.QR_CODE_LOGIN.getType());
        model.sendVoiceVerificationCode(map)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onNext(String data) {
                        showMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        view.showProgress();
                        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
                        if (userInfo != null){
                            SendVerifyHelper.getInstance().recordSend(AppConfig.SendVerfType.QR_CODE_LOGIN.getType(), userInfo.getMobile(), userInfo.getCountry());
                        }
                    }


                    @Override
                    public void onError(int code, String msg) {
                        QrLoginPresenter.this.onRequestError(code, msg);
                    }
                }));
    }

    /**
     * super.onDestroy runs first, then the injected references are dropped; the view captured by
     * pending cancel or authorize callbacks is not touched here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.router = null;
        this.cache = null;
        this.application = null;
    }
}
