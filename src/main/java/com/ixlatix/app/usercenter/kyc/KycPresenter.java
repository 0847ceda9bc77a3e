/*
 * Gathers one KYC submission from three pieces of state held here: the chosen country, the text
 * details kept by saveInfo, and a file id for each photo slot. handleActivityResult reads a picked
 * image into memory, uploads it, stores the returned file id under its slot together with any
 * submit token, and then tells each listener. submit joins the details, the country code, the
 * three file ids and the latest token into one request. If saveInfo has not run, the request has
 * no detail keys. A slot that was never uploaded is sent with a null file id, and the presenter
 * itself does not check for this.
 */
package com.ixlatix.app.usercenter.kyc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.account.FileIdEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.jess.arms.mvp.IModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.result.RepositoryManager;
import app.callback3.DataListener;
import app.net.observer.CallbackObserver;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The app's own KYC pages: the chosen country, the details, the ID photos (front and back) and
 * the photo holding the ID, each uploaded as soon as it is picked, and the final submit.
 */
public class KycPresenter extends BasePresenter<IModel, KycView> {
    /**
     * These values serve as the activity request codes and as the keys of fileIds, and
     * handleActivityResult takes only 1 to 3; for example, request code 4 is ignored.
     */
    public static final int PHOTO_FRONT = 1;
    public static final int PHOTO_BACK = 2;
    public static final int PHOTO_HOLDING = 3;

    /** Told when a picked photo has been uploaded, with its slot and where it was picked from. */
    public interface PhotoListener {
        void onPhotoUploaded(int slot, Uri uri);
    }

    private final RepositoryManager repositoryManager;
    /**
     * Holds one file id per slot, so uploading again for the same slot replaces the earlier id.
     */
    private final Map<Integer, String> fileIds = new HashMap<>();
    private final List<PhotoListener> photoListeners = new ArrayList<>();
    private final Map<String, Object> details = new HashMap<>();
    private CountryEntity countryEntity;
    /**
     * Keeps the last non-null token from any upload, so a later upload that returns none leaves
     * the earlier token in place.
     */
    private String submitAuthToken;

    public KycPresenter(KycView view, RepositoryManager repositoryManager) {
        super(null, view);
        this.repositoryManager = repositoryManager;
    }

    public void setCountryEntity(CountryEntity countryEntity) {
        this.countryEntity = countryEntity;
    }

    public CountryEntity getCountryEntity() {
        return countryEntity;
    }

    public void addPhotoListener(PhotoListener listener) {
        photoListeners.add(listener);
    }

    /**
     * This turns true only once the upload for the slot has succeeded; a picked photo whose upload
     * is still running or has failed does not count.
     */
    public boolean hasPhoto(int slot) {
        return fileIds.containsKey(slot);
    }

    /**
     * A photo picked for a slot (the request code) is uploaded; a cancelled pick changes nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, a result with no Uri, or a request code outside the three slots
        // returns before any upload starts.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null
                || requestCode < PHOTO_FRONT || requestCode > PHOTO_HOLDING) {
            return;
        }
        Uri uri = data.getData();
        // Because the read runs inside fromCallable, a failure to read the image ends the stream
        // with an error instead of throwing from this method. Only the holding photo is sent to
        // uploadIdentityCamera; the front and back photos go to uploadIdentity.
        Observable.fromCallable(() -> readPart(uri))
                .flatMap(part -> requestCode == PHOTO_HOLDING ? service().uploadIdentityCamera(part) : service().uploadIdentity(part))
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<FileIdEntity>(view, new DataListener<FileIdEntity>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        showError(code, errorMsg);
                    }

                    @Override
                    public void onNext(FileIdEntity entity) {
                        fileIds.put(requestCode, entity.getFileId());
                        if (entity.getSubmitAuthToken() != null) {
                            submitAuthToken = entity.getSubmitAuthToken();
                        }
                        // Listeners receive the local Uri that was picked, not the server file id,
                        // and they run only after the id is stored, so hasPhoto already returns
                        // true during the callback.
                        for (PhotoListener listener : photoListeners) {
                            listener.onPhotoUploaded(requestCode, uri);
                        }
                    }
                }));
    }

    /**
     * Keeps the details of the first page and moves on to the upload page.
     */
    public void saveInfo(String realName, String identityNumber, String address) {
        details.put("realName", realName);
        details.put("identityNumber", identityNumber);
        details.put("address", address);
        view.onUploadSelected();
    }

    public void submit() {
        // The details are copied so the keys added below never end up in the stored map, and each
        // submit starts from the saved details alone.
        Map<String, Object> params = new HashMap<>(details);
        // When no country was set, an empty code is sent.
        params.put("countryCode", countryEntity != null ? countryEntity.getCode() : "");
        params.put("frontFileId", fileIds.get(PHOTO_FRONT));
        params.put("backFileId", fileIds.get(PHOTO_BACK));
        params.put("holdingFileId", fileIds.get(PHOTO_HOLDING));
        params.put("submitAuthToken", submitAuthToken != null ? submitAuthToken : "");
        service().submitKycJunior(params)
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<String>(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        showError(code, errorMsg);
                    }

                    @Override
                    public void onNext(String data) {
                        // Success is reported only when the server answers; a failed submit goes
                        // to showError instead.
                        view.showSuccessful();
                    }
                }));
    }

    /**
     * Reads the whole stream into memory in 8192-byte chunks. It always labels the part
     * image/jpeg, with file name kyc.jpg, in the form field "file", whatever the real format is.
     */
    private MultipartBody.Part readPart(Uri uri) throws Exception {
        try (InputStream in = view.getActivity().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            RequestBody body = RequestBody.create(out.toByteArray(), MediaType.parse("image/jpeg"));
            return MultipartBody.Part.createFormData("file", "kyc.jpg", body);
        }
    }

    /**
     * The service is fetched from the repository manager on every call and not kept here.
     */
    private UserService service() {
        return repositoryManager.obtainRetrofitService(UserService.class);
    }
}
