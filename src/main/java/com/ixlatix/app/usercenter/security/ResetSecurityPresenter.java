/*
 * Runs the lost-security-item reset flow. It chooses which verification items and steps to show
 * from the user's bound email, mobile and second-auth type together with the lost flags. It checks
 * the lost status with the server to obtain a submit token, sends email or SMS codes, lets the
 * user pick, crop and upload a photo, and submits the final JSON. The photo path runs
 * setVerificationPhoto, then onActivityResult, startCrop, onCropResult and uploadPhoto, which
 * writes the server file id back into the item stored by setVerificationPhoto. The country held in
 * a field is shared by selection, event-bus updates, SMS sending and getAreaCode.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixlatix.LoadingType;
import com.ixlatix.R;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.FileTypeDetector;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.mvp.model.account.ResetSecurityItemEntity;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.account.FileIdEntity;
import com.ixlatix.mvp.model.entity.account.ResetVerifyCheckEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.bravirel.utolibs.utils.ImageUtils;
import com.yalantis.ucrop.UCrop;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.net.observer.CallbackObserver;
import app.theme.ThemeManager;
import app.util.UiUtils;
import photo.PhotoPopup;
import photo.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class ResetSecurityPresenter extends BasePresenter<ResetSecurityLostApi, ResetSecurityListView> {

    private ValueHolder cacheHelper;
    private ActivityRouter dataHelper;
    private Application application;
    private PhotoPopup pictureSelector;
    /**
     * Currently chosen country; null until a selection or event arrives, and read without a null
     * check by sendMobileCode.
     */
    private CountryEntity country;
    private RxErrorHandler errorHandler;
    /**
     * Item waiting for a photo; must be set through setVerificationPhoto before a crop result
     * arrives, because uploadPhoto writes filePath and fileId into it.
     */
    private ThirdLoginParams verificationPhoto;
    /**
     * The most recent cropped and processed image file, kept after the upload starts.
     */
    private File photoFile;

    public ResetSecurityPresenter(ResetSecurityLostApi resetSecurityApi, ResetSecurityListView resetSecurityListView, RxErrorHandler errorHandler, Application application, ValueHolder cacheHelper, ActivityRouter dataHelper) {
        super(resetSecurityApi, resetSecurityListView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.cacheHelper = cacheHelper;
        this.dataHelper = dataHelper;
        pictureSelector = new PhotoPopup();
    }

    /**
     * Stores the item first and then opens the picker, so the later upload knows which item
     * receives the file id.
     */
    public void setVerificationPhoto(ThirdLoginParams phoneItem) {
        this.verificationPhoto = phoneItem;
        pictureSelector.showWithAlbum(view.getActivity(), false);
    }

    /**
     * start crop the photo
     */
    private void startCrop(Uri uri) {
        // A null source, for example from an unresolved album result, ends the flow without
        // opening the cropper.
        if (uri == null) return;
        // A time-stamped name gives each crop its own file in the cache directory; it has no
        // extension, which uploadPhoto adds later from the detected file type.
        String destinationFileName = "IMG_" + PhotoUtils.timeStamp();
        Uri destinationUri = Uri.fromFile(new File(view.getActivity().getCacheDir(), destinationFileName));

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(UiUtils.getThemeAttrData(view.getActivity(), R.attr.__oc_background));
        options.setStatusBarLight(!ThemeManager.isContextDarkMode(view.getActivity()));
        options.setToolbarWidgetColor(UiUtils.getThemeAttrData(view.getActivity(), R.attr.__oc_text_normal));
        // Limits the decoded bitmap size inside the cropper, while withMaxResultSize below scales
        // the saved result to fit within 2000 by 2000 pixels.
        options.setMaxBitmapSize(5024);

        UCrop.of(uri, destinationUri)
                .withMaxResultSize(2000, 2000)
                .withOptions(options)
                .start(view.getActivity());
    }

    /**
     * Handle the cropping results
     */
    private void onCropResult(int requestCode, Intent data) {
        // The requestCode parameter receives the activity result code from onActivityResult, so it
        // is compared with RESULT_OK and UCrop.RESULT_ERROR. Nothing happens when the view or its
        // security params are gone.
        if (view == null || view.getSecurityParams() == null) {
            return;
        }

        if (requestCode == Activity.RESULT_OK) {
            final Uri resultUrl = UCrop.getOutput(data);
            String photoPath = PhotoUtils.getFilePath(view.getActivity(), resultUrl);
            // An unresolvable output path drops the result silently, with no upload and no
            // message.
            if (TextUtils.isEmpty(photoPath)) {
                return;
            }
            photoFile = new File(photoPath);
            // The image is processed in place before upload, so the bytes sent are those left
            // after processing.
            ImageUtils.processImage(photoFile);

            // The token must be present in the view's params under the same key that
            // verifySecurityLost adds; a missing key sends a null token to uploadPhoto.
            String submitAuthToken = (String) view.getSecurityParams().get("submitAuthToken");
            uploadPhoto(photoFile, verificationPhoto, submitAuthToken);
        } else if (requestCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            // A crop error is only printed; the user gets no feedback and no upload is attempted.
            if (cropError != null) cropError.printStackTrace();
        }
    }

    private void onCountrySelected(CountryEntity v) {
        country = v;
        refreshCountry();
    }

    private void onCountrySelectedByEvent(CountryEntity v) {
        country = v;
        refreshCountry();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go through when they succeeded or carry data, so a cancelled result with a null
        // Intent is ignored, while a cancelled one with data still reaches the switch.
        if (resultCode == Activity.RESULT_OK || data != null) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    onCropResult(resultCode, data);
                    break;
                // photo taken with the camera
                case 10086:
                    // The camera writes to the path held in PhotoUtils.photoPath; an empty path
                    // skips cropping.
                    String photoPath = PhotoUtils.photoPath;
                    if (!TextUtils.isEmpty(photoPath)) startCrop(PhotoUtils.getFileUri(view.getActivity(), new File(photoPath)));
                    break;
                // photo picked from the album
                case 10088:
                    try {
                        // Prefers the Uri returned by the picker and otherwise builds a content
                        // Uri from PhotoUtils.photoPath; any failure while resolving logs a
                        // warning instead of crashing.
                        Uri imageContentUri = data != null && data.getData() != null ? data.getData() : AppSession.getImageContentUri(view.getActivity(), PhotoUtils.photoPath);
                        startCrop(imageContentUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.logWarning(ResourceStrings.getString("ob_common_not_fond_picture_path"));
                    }
                    break;
            }
        }
    }


    /**
     * select a area code
     */
    public void selectCountry() {
        // The callback stores the chosen country and refreshes; the refreshCountry call that
        // follows shows whatever country is held at that moment, or blanks.
        AppSession.fetchCountryEntity(view, AppConfig.SelectCountryModuleType.RESET_SECURITY.getValue(), v -> onCountrySelected(v));
        refreshCountry();
    }

    public void refreshCountry() {
        // With no country, empty strings are shown, so the view never receives nulls from here.
        if (country != null) {
            String code = country.getCode();
            String areaCode = country.getAreaCode();
            view.showSubmitResult(code, areaCode);
        } else {
            view.showSubmitResult("", "");
        }
    }


    /**
     * User account lock Check the status of anti-theft setting
     */
    public void verifySecurityLost(Map<String, Object> params) {
        // Checks the lost-security state on the server behind a loading dialog; the result
        // supplies the token used by later steps.
        model.securityLostCheck(params, AppSession.getTokenTag())
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<ResetVerifyCheckEntity>() {
                    @Override
                    public void onError(int code, String message) {
                        onRequestError(code, message);
                    }

                    @Override
                    public void onNext(ResetVerifyCheckEntity entity) {
                        // Copies the caller's params into a new map before adding submitAuthToken,
                        // so the caller's map is left unchanged.
                        Map<String, Object> securityParams = new HashMap<>();
                        securityParams.putAll(params);
                        securityParams.put("submitAuthToken", entity.getSubmitAuthToken());
                        view.launchActivity(ResetSecurityQuestionListActivity.newIntent(view.getActivity(), securityParams));
                    }
                }));
    }

    /**
     * Anti theft submission
     */
    public void submitSecurityLost(JSONObject json) {
        // Returns quietly when no model is available, without sending anything or touching the
        // view.
        if (model == null) {
            return;
        }
        RequestBody requestBody = RequestBody.create(json.toString(), Api.JSON);
        model.securityLostSubmit(requestBody, AppSession.getTokenTag())
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String message) {
                        onRequestError(code, message);
                    }

                    @Override
                    public void onNext(String success) {
                        // After success the view may already be gone; otherwise the success screen
                        // opens and the current one finishes.
                        if (view == null) return;
                        view.launchActivity(ResetSecurityVerificationSuccessActivity.createIntent(view.getActivity()));
                        view.killMyself();
                    }
                }));
    }


    /**
     * Send email verification code
     */
    public void sendEmailCode(String email, CountdownInputView cdv, String submitAuthToken) {
        Map<String, Object> params = new RequestMap();
        params.put("email", email);
        params.put("securityLostSubmitToken", submitAuthToken);
        // Email and SMS requests share the same verify type and submit token key, and only the
        // contact field differs.
        params.put("type", AppConfig.VerifyLogicType.SECURITY_LOST_RECORD_SUBMIT.getValue());

        model.sendEmailCode(params, AppSession.getTokenTag())
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String message) {
                        onRequestError(code, message);
                    }

                    @Override
                    public void onNext(String json) {
                        // The countdown starts only after the server accepts the send, and only
                        // when a countdown view was supplied.
                        if (cdv != null) cdv.startCountdown();
                        view.showStep(0);
                        view.logMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                    }
                }));
    }

    /**
     * send the phone verification code
     */
    public void sendMobileCode(String mobile, String submitAuthToken, String areaCode) {
        Map<String, Object> params = new RequestMap();
        params.put("mobile", mobile);
        params.put("securityLostSubmitToken", submitAuthToken);
        params.put("type", AppConfig.VerifyLogicType.SECURITY_LOST_RECORD_SUBMIT.getValue());
        // Requires country to be set, which hasCountry reports, because its area code is read here
        // and again when the send is recorded.
        params.put("country", country.getAreaCode());

        model.sendSmsCode(params, AppSession.getTokenTag(), areaCode)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                       onRequestError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(String json) {
                        view.logMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        view.showStep(1);
                        String type = AppConfig.VerifyLogicType.SECURITY_LOST_RECORD_SUBMIT.getValue();
                        // Records the successful send by type, mobile and area code through the
                        // shared SendVerifyHelper instance.
                        SendVerifyHelper.getInstance().recordSend(type, mobile, country.getAreaCode());
                    }
                }));
    }

    /**
     * Declared to throw Exception so it can serve as the doAfterTerminate action in uploadPhoto.
     */
    private void showLoadingLayout() throws Exception {
        view.onLoadingStateChanged(LoadingType.LOADING_LAYOUT.getTypeName());
    }

    public void loadSecurityItems(Map<String, Object> bundle) {
        List<ResetSecurityItemEntity> characterEntities = new ArrayList<>();
        UserInfoEntity userEntity = AppSession.getCurrentUserEntity();
        if (bundle != null && userEntity != null) {
            // The three lost flags must all be present as Booleans; a missing key fails when
            // unboxed.
            boolean lostEmail = (boolean) bundle.get("lostEmail");
            boolean lostMobile = (boolean) bundle.get("lostMobile");
            boolean lostGoogleAuth = (boolean) bundle.get("lostGoogleAuth");
            // bindEmail and bindMobile are true when the account has no email or no mobile;
            // googleAuth2 is true when the second auth type equals 2.
            boolean bindEmail = TextUtils.isEmpty(userEntity.getEmail());
            boolean bindMobile = TextUtils.isEmpty(userEntity.getMobile());
            boolean googleAuth2 = userEntity.getSecondAuthType() == 2;
            // Each branch below adds items from the lost flags and hides steps; any combination no
            // branch matches, such as an account with neither email nor mobile, still reaches the
            // view with an empty list and all four flags true.
            boolean isShowStep1 = true, isShowStep2 = true, isShowStep3 = true, isShowStep4 = true;
            // For example, an account with a mobile but no email and no type-2 auth always takes
            // this branch, whatever the lost flags say.
            if (!bindMobile && !googleAuth2 && bindEmail) {
                // PHONE
                characterEntities.add(new ResetSecurityItemEntity(1, 0));
                isShowStep4 = false;
            } else if (bindMobile && !googleAuth2 && !bindEmail) {
                // MAIL
                characterEntities.add(new ResetSecurityItemEntity(0, 0));
                isShowStep3 = false;
            } else if (!bindMobile && googleAuth2 && bindEmail) {
                // PHONE + GOOGLE
                if (!lostGoogleAuth && lostMobile) {
                    characterEntities.add(new ResetSecurityItemEntity(1, 0));
                } else if (lostGoogleAuth && lostMobile) {
                    characterEntities.add(new ResetSecurityItemEntity(1, 0));
                    characterEntities.add(new ResetSecurityItemEntity(2, 1));
                } else if (lostGoogleAuth) {
                    characterEntities.add(new ResetSecurityItemEntity(2, 1));
                    isShowStep2 = false;
                }
                isShowStep4 = false;
            } else if (bindMobile && googleAuth2 && !bindEmail) {
                // MAIL + GOOGLE
                if (lostEmail && !lostGoogleAuth) {
                    characterEntities.add(new ResetSecurityItemEntity(0, 0));
                } else if (lostEmail && lostGoogleAuth) {
                    characterEntities.add(new ResetSecurityItemEntity(2, 1));
                    characterEntities.add(new ResetSecurityItemEntity(0, 0));
                } else if (lostGoogleAuth) {
                    characterEntities.add(new ResetSecurityItemEntity(2, 1));
                    isShowStep1 = false;
                }
                isShowStep3 = false;
            } else if (!bindMobile && !googleAuth2 && !bindEmail) {
                // MAIL + PHONE
                if (lostEmail && !lostMobile) {
                    characterEntities.add(new ResetSecurityItemEntity(0, 1));
                    isShowStep2 = false;
                    isShowStep4 = false;
                } else if (!lostEmail && lostMobile) {
                    characterEntities.add(new ResetSecurityItemEntity(1, 1));
                    isShowStep1 = false;
                    isShowStep3 = false;
                } else if (lostEmail && lostMobile) {
                    characterEntities.add(new ResetSecurityItemEntity(1, 1));
                    characterEntities.add(new ResetSecurityItemEntity(0, 0));
                    isShowStep3 = false;
                }
            } else if (!bindMobile && googleAuth2 && !bindEmail) {
                // MAIL + PHONE + GOOGLE
                if (lostEmail && !lostGoogleAuth && !lostMobile) {
                    characterEntities.add(new ResetSecurityItemEntity(0, 1));
                    isShowStep2 = false;
                    isShowStep4 = false;
                } else if (lostEmail && !lostGoogleAuth && lostMobile) {
                    characterEntities.add(new ResetSecurityItemEntity(1, 1));
                    characterEntities.add(new ResetSecurityItemEntity(0, 0));
                    isShowStep3 = false;
                } else if (lostEmail && lostGoogleAuth && !lostMobile) {
                    characterEntities.add(new ResetSecurityItemEntity(2, 1));
                    characterEntities.add(new ResetSecurityItemEntity(0, 1));
                    isShowStep2 = false;
                    isShowStep4 = false;
                } else if (lostEmail && lostGoogleAuth && lostMobile) {
                    characterEntities.add(new ResetSecurityItemEntity(1, 1));
                    characterEntities.add(new ResetSecurityItemEntity(0, 0));
                    characterEntities.add(new ResetSecurityItemEntity(2, 1));
                    isShowStep3 = false;
                } else if (!lostGoogleAuth && lostMobile) {
                    characterEntities.add(new ResetSecurityItemEntity(1, 1));
                    isShowStep1 = false;
                    isShowStep3 = false;
                } else if (lostGoogleAuth && lostMobile) {
                    characterEntities.add(new ResetSecurityItemEntity(1, 1));
                    characterEntities.add(new ResetSecurityItemEntity(2, 1));
                    isShowStep1 = false;
                    isShowStep3 = false;
                } else if (lostGoogleAuth) {
                    characterEntities.add(new ResetSecurityItemEntity(2, 1));
                    isShowStep1 = false;
                    isShowStep2 = false;
                }
            }
            // Nothing is shown when the bundle or current user is missing. Note that isShowStep4
            // is passed before isShowStep3.
            view.showSecurityItems(characterEntities, isShowStep1, isShowStep2, isShowStep4, isShowStep3);
        }
    }

    public void uploadPhoto(File imageFile, ThirdLoginParams item, String submitAuthToken) {
        // The whole file becomes the body of a form part, sent with a multipart/form-data media
        // type.
        RequestBody requestBody = RequestBody.create(imageFile, MediaType.parse("multipart/form-data"));

        String filePath = imageFile.getPath();
        String fileExtension = FileTypeDetector.getFileType(filePath);

        String fileName = imageFile.getName();
        // File name does not have a suffix, add the suffix.
        if (!fileName.contains(".") && fileExtension != null) {
            // Example: a crop file named IMG_123 that is detected as jpg is sent as IMG_123.jpg; a
            // name that already contains a dot, or a type that cannot be detected, leaves the name
            // as it is.
            fileName += "." + fileExtension;
        }

        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("file", fileName, requestBody);
        MultipartBody.Part tokenPart = MultipartBody.Part.createFormData("submitAuthToken", submitAuthToken);
        model.uploadVerificationPhoto(tokenPart, photoPart, AppSession.getTokenTag())
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .doAfterTerminate(() -> showLoadingLayout())
                .subscribe(new CallbackObserver(view, new DataListener<FileIdEntity>() {
                    @Override
                    public void onError(int code, String message) {
                        onRequestError(code, message);
                    }

                    @Override
                    public void onNext(FileIdEntity entity) {
                        showToast(ResourceStrings.getString("ob_upload_success"));
                        // The item must be non-null; it receives the local absolute path and the
                        // server file id before being handed to the view.
                        item.filePath = imageFile.getAbsolutePath();
                        item.fileId = entity.getFileId();
                        if (view != null) {
                            view.setSymbolAdapter(item);
                        }
                    }
                }));
    }

    public boolean hasAvailableVerification(Map<String, Object> bundle) {
        UserInfoEntity userEntity = AppSession.getCurrentUserEntity();
        // Missing data closes the screen and reports no available verification.
        if (bundle == null || userEntity == null) {
            view.killMyself();
            return false;
        }
        boolean lostEmail = (boolean) bundle.get("lostEmail");
        boolean lostMobile = (boolean) bundle.get("lostMobile");
        boolean lostGoogleAuth = (boolean) bundle.get("lostGoogleAuth");
        boolean bindEmail = TextUtils.isEmpty(userEntity.getEmail());
        boolean bindMobile = TextUtils.isEmpty(userEntity.getMobile());
        boolean googleAuth2 = userEntity.getSecondAuthType() == 2;

        // Returns true as soon as one bound factor is not lost. For example, an email that is
        // bound and not lost returns true before the mobile is checked; type-2 auth counts only
        // when it is not lost.
        if (!lostEmail && !bindEmail) return true;
        if (!lostMobile && !bindMobile) return true;
        return !lostGoogleAuth && googleAuth2;
    }

    public boolean hasCountry() {
        return country != null;
    }

    public String getAreaCode() {
        return country == null ? "" : country.getAreaCode();
    }

    public String getFileId() {
        // Empty when no item has been selected; otherwise whatever file id the upload stored, if
        // any.
        return verificationPhoto == null ? "" : verificationPhoto.fileId;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are cleared after the base cleanup so the presenter no longer holds the
        // application or helpers.
        this.errorHandler = null;
        this.dataHelper = null;
        this.cacheHelper = null;
        this.application = null;
    }


    /**
     * Receives country picks posted with this event-bus tag. An event for the reset-security
     * module is adopted directly, one with another non-empty module type triggers a fresh fetch
     * for this module, and one with no module type is adopted as it is. The entity must be
     * non-null.
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.register.MobileRegisterPresenter_update_country_code")
    public void updateCountryCode(CountryEntity countryEntity) {
        if (!TextUtils.isEmpty(countryEntity.getModuleType())) {
            if (countryEntity.getModuleType().equals(AppConfig.SelectCountryModuleType.RESET_SECURITY.getValue())) {
                country = countryEntity;
                refreshCountry();
            } else {
                AppSession.fetchCountryEntity(view, AppConfig.SelectCountryModuleType.RESET_SECURITY.getValue(), v -> onCountrySelectedByEvent(v));
            }
        } else {
            country = countryEntity;
            refreshCountry();
        }
    }
}
