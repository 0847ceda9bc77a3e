/*
 * Presenter for image actions on its view: opening a URL in an outside viewer, sharing a bitmap
 * once storage permission is granted, and decoding a base64 data string into a bitmap and saving
 * it to the gallery. The permission helper is bound to the view's activity at construction, so the
 * view must already supply a FragmentActivity then. Base64 decoding runs on an IO thread and the
 * save and success message run on the main thread. onDestroy clears the injected collaborators
 * after the base cleanup.
 */
package com.ixlatix.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.common.util.ContractUiUtils;

import com.ixlatix.app.utils.BitmapSaver;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.contract.StubTradeModel;
import app.contract.StubView;
import app.schedulers.AndroidSchedulers;
import app.util.PermissionRequester;

import com.bravirel.utolibs.utils.ImageSaver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ImagePresenter extends BasePresenter<StubTradeModel, StubView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ValueHolder mCacheManager;
    private ActivityRouter mAppManager;
    private final RxPermissions permissions;

    public ImagePresenter(StubTradeModel model, StubView rootView, RxErrorHandler handler
        , Application application, ValueHolder cacheManager, ActivityRouter appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mCacheManager = cacheManager;
        this.mAppManager = appManager;
        // view is the base-class field set by super(...), so this line must follow that call; the
        // cast throws ClassCastException if the view's activity is not a FragmentActivity.
        this.permissions = new RxPermissions(((FragmentActivity) view.getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mCacheManager = null;
        this.mApplication = null;
    }

    public void openUrl(String url) {
        // Any failure in parsing or launching, such as no activity able to handle the intent, is
        // caught and only logged with a localized message; the caller gets no signal.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.launchActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.printError(ResourceStrings.getString("ob_common_device_not_support_tel"));
        }
    }

    public void shareBitmap(Context context, Bitmap bitmap) {
        // The bitmap is written to the screenshot path before permission is asked, and both
        // callbacks capture that same savePath.
        String savePath = BitmapSaver.buildScreenshotPath(context);
        BitmapSaver.saveBitmap(bitmap, savePath);
        PermissionRequester.request(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                try {
                    ContractUiUtils.shareImage(context, savePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied() {
                // Denial only shows a toast.
                showToast(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"));
            }
        }, permissions, mErrorHandler);
    }

    @SuppressLint("CheckResult")
    public void saveBase64Image(String imageBase64) {
        try {
            // Input without the "base64," marker returns silently; a null argument throws
            // NullPointerException here, which the outer catch swallows.
            if (!imageBase64.contains("base64,")) {
                return;
            }
            // The string is split on every "base64" occurrence and only element 1, the text after
            // the first one, is decoded later.
            String[] split = imageBase64.split("base64");
            if (split.length > 1) {
                // Decoding is moved to an IO thread and saving to the main thread; errors anywhere
                // in the chain are only printed.
                Observable.just(split)
                    .subscribeOn(Schedulers.io())
                    .map(strings -> decodeBase64Image(split, strings))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> saveImageToAlbum(bitmap), Throwable::printStackTrace);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only split[1] is decoded and strings is not read; a decoding exception is printed and turned
     * into a null result.
     */
    private static Bitmap decodeBase64Image(String[] split, String[] strings) throws Exception {
        try {
            return ImageSaver.base64ToBitmap(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void saveImageToAlbum(Bitmap bitmap) throws Exception{
        // Saving and the success message need both a decoded bitmap and a view reference.
        if (bitmap != null && (view != null)) {
            ImageSaver.saveToGallery(view.getActivity(), bitmap);
            view.showMessage(ResourceStrings.getString("ob_user_save_img_success"));
        }
    }
}
