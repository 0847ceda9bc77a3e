/*
 * Presenter for the authenticator setup screen: it fetches the account's authenticator secret,
 * shows it as text and as a QR code, and lets the user save the screen or go on to verification.
 * fetchAuthInfo must run first: its success stores authInfo and then triggers showQrCode, while
 * startVerifyActivity reads the stored secret. showQrCode reloads the user info to get the account
 * name for the QR label.
 */
package app.account.bind;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixlatix.LoadingType;
import com.ixlatix.app.usercenter.security.GoogleCerVerifyActivity;
import com.ixlatix.app.utils.BitmapSaver;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.QrCodeUtils;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.mvp.model.entity.account.GoogleAuthInfoEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.presenter.BasePresenter;

import com.bravirel.utolibs.utils.ImageSaver;

import app.account.contract.GoogleAuthInfoModel;
import app.account.contract.ImageTextView;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.net.observer.CallbackObserver;
import app.util.PermissionRequester;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GoogleAuthPresenter extends BasePresenter<GoogleAuthInfoModel, ImageTextView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder cacheStore;
    private ActivityRouter resultStore;
    /**
     * Set only by fetchAuthInfo's success callback, and can be set to null there. showQrCode and
     * startVerifyActivity read it.
     */
    private GoogleAuthInfoEntity authInfo;

    public GoogleAuthPresenter(GoogleAuthInfoModel model, ImageTextView imageView,
                               RxErrorHandler rxErrorHandler, Application application,
                               ValueHolder cacheStore, ActivityRouter resultStore) {
        super(model, imageView);
        this.errorHandler = rxErrorHandler;
        this.application = application;
        this.cacheStore = cacheStore;
        this.resultStore = resultStore;
    }

    /**
     * Builds an otpauth TOTP key URI labelled with the account and carrying the stored secret,
     * then renders it into the view's image. If the reloaded user info is null, nothing is drawn.
     */
    public void showQrCode() {
        UserSession.getInstance().reloadUserInfo(view, new UserSession.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfoEntity userInfo) {
                if (userInfo != null) {
                    String data = "otpauth://totp/OB(" + userInfo.getAccount() + ")?secret=" + authInfo.getSecret();
                    Bitmap bitmap = QrCodeUtils.createQrBitmap(data);
                    view.getImageView().setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * Returns the last fetched entity, which is null before the first successful fetch.
     */
    public GoogleAuthInfoEntity getAuthInfo() {
        return authInfo;
    }

    /**
     * Does nothing until a non-empty secret has been fetched, so verification cannot start before
     * the key is shown.
     */
    public void startVerifyActivity() {
        if (authInfo == null || TextUtils.isEmpty(authInfo.getSecret())) {
            return;
        }
        // Open GoogleCerVerifyActivity for verification
        Intent intent = GoogleCerVerifyActivity.createIntent(view.getActivity(), "1");
        view.launchActivity(intent);
    }

    public void fetchAuthInfo() {
        model.getGoogleAuthInfo()
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_LAYOUT.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<GoogleAuthInfoEntity>() {
                    @Override
                    public void onError(int error, String message) {
                        showError(error, message);
                    }

                    @Override
                    public void onNext(GoogleAuthInfoEntity data) {
                        // Stored before the null check, so a null response clears any earlier
                        // secret.
                        authInfo = data;
                        if (data != null) {
                            view.getTextView().setText(data.getSecret());
                            // Runs only after authInfo is set, which is what showQrCode relies on.
                            showQrCode();
                        }
                    }
                }));
    }

    /**
     * Captures the whole current activity rather than the QR bitmap alone, and saves it to the
     * gallery only once the view's permissions are granted.
     */
    public void saveQrCode() {
        PermissionRequester.request(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                Bitmap bitmap = BitmapSaver.captureActivity(view.getActivity());
                ImageSaver.saveToGallery(view.getActivity(), bitmap);
                view.showMessage(ResourceStrings.getString("ob_common_save_succeed"));
            }

            @Override
            public void onDenied() {
                view.showMessage(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"));
            }
        }, view.getPermissions(), errorHandler);
    }

    /**
     * Clears the injected references; authInfo is left as it is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.resultStore = null;
        this.cacheStore = null;
        this.application = null;
    }
}
