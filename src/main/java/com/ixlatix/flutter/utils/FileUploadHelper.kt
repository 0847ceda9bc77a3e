/*
 * Uploads images from the camera or the album to the user service and answers a Flutter method
 * call with the returned file id, or with null on failure. Camera files first get a
 * content-derived name on an IO thread and then go through a multipart upload like album files,
 * with a loading indicator shown while each request runs. API errors that carry a message are also
 * shown as a toast. A separate entry point launches UCrop to crop an image into the app cache.
 */
package com.ixlatix.flutter.utils

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import io.reactivex.schedulers.Schedulers
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.FileTypeDetector
import com.ixlatix.app.utils.UserSession
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvp.model.entity.account.FileIdEntity
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.exception.ApiException
import com.yalantis.ucrop.UCrop
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers
import app.net.observer.ApiErrorSubscriber
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import photo.PhotoUtils
import app.theme.ThemeManager
import toast.ToastHelper

object FileUploadHelper {

    /**
     * The service is created on first use, not when the object is initialised, and is reused for
     * every later upload.
     */
    private val userServiceLazy = lazy { createUserService() }

    private fun createUserService(): UserService =
        MyApplication.getRepositoryManager().getService(UserService::class.java)

    private fun getUserService(): UserService = userServiceLazy.value

    //
    // ─── 相机上传 ───────────────────────────────────────
    //

    /**
     * 根据文件内容计算哈希并拼接文件名，生成上传文件名；失败时返回 null。
     */
    private fun buildUploadFileName(uploadFile: File): String? = try {
        // An extension from the detected file type is appended only when the name has no dot. For
        // example, "capture" detected as jpg becomes "capture.jpg".
        val ext = FileTypeDetector.getFileType(uploadFile.path)
        val hasExt = uploadFile.name.contains(".")
        val finalName = if (!hasExt && ext != null) uploadFile.name + "." + ext else uploadFile.name
        // The prefix is an HMAC-MD5 of the file bytes, keyed with the current member id. The same
        // file therefore gets a different name for each member. The final name has the form
        // "<hash>_<name>".
        val md5Hash = EncryptUtils.encryptHmacMD5ToString(
            FileIOUtils.readFile2BytesByStream(uploadFile),
            UserSession.getCurrentMemberId().toByteArray(StandardCharsets.UTF_8)
        ).lowercase(Locale.getDefault())
        "${md5Hash}_$finalName"
    } catch (th: Throwable) {
        // Any failure, including reading the file, yields null instead of propagating.
        th.printStackTrace()
        null
    }

    /**
     * An empty name is treated the same as a failure.
     */
    private fun buildUploadFileNameOrNull(file: File): String? =
        buildUploadFileName(file).let { if (TextUtils.isEmpty(it)) null else it }

    fun uploadFileAsync(uploadFile: File, result: MethodChannel.Result?) {
        // The file is read and hashed on the IO scheduler. The non-null assertion turns a missing
        // name into an exception, which reaches onError and answers Flutter with null.
        Observable.fromCallable { buildUploadFileNameOrNull(uploadFile)!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { FlutterNavigationHelper.showLoading() }
            .doFinally { FlutterNavigationHelper.hideLoading() }
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                // The upload starts only after a name was produced, and uploadCameraFile sends the
                // Flutter reply.
                override fun onNext(fileName: String) = uploadCameraFile(uploadFile, fileName, result)
                override fun onError(e: Throwable) {
                    result?.success(null)
                    e.printStackTrace()
                }
                override fun onComplete() {}
            })
    }

    private fun uploadCameraFile(uploadFile: File, finalFileName: String, result: MethodChannel.Result?) {
        val fileBody = uploadFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The file is sent as the "file" form part under the generated hashed name.
        val multipartFormData = MultipartBody.Part.createFormData("file", finalFileName, fileBody)

        ApiRxUtils.unwrap(
            getUserService().uploadImageCamera(multipartFormData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { FlutterNavigationHelper.showLoading() }
                .doFinally { FlutterNavigationHelper.hideLoading() }
        ).subscribe(object : ApiErrorSubscriber<FileIdEntity>() {
            // Replies null to Flutter first, then shows the server's message if it has one.
            override fun onApiError(ex: ApiException) {
                result?.success(null)
                if (TextUtils.isEmpty(ex.errorMsg).not()) {
                    ToastHelper.showInfo(ex.errorMsg)
                }
            }

            override fun onNext(t: FileIdEntity) {
                result?.success(t.fileId)
            }
        })
    }

    //
    // ─── 相册上传 ───────────────────────────────────────
    //

    fun uploadAlbumFile(uploadFile: File, result: MethodChannel.Result?) {
        // Album uploads keep the original file name and add no hash prefix. The detected extension
        // is appended only when the name has no dot.
        val fileBody = uploadFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val fileType = FileTypeDetector.getFileType(uploadFile.path)
        val hasExt = uploadFile.name.contains(".")
        val uploadFileName = if (hasExt || fileType == null) uploadFile.name else uploadFile.name + "." + fileType
        val multipartFormData = MultipartBody.Part.createFormData("file", uploadFileName, fileBody)

        ApiRxUtils.unwrap(
            getUserService().uploadImageAlbum(multipartFormData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { FlutterNavigationHelper.showLoading() }
                .doFinally { FlutterNavigationHelper.hideLoading() }
        ).subscribe(object : ApiErrorSubscriber<FileIdEntity>() {
            // Unlike the camera path, the toast is shown before Flutter receives null.
            override fun onApiError(ex: ApiException) {
                if (TextUtils.isEmpty(ex.errorMsg).not()) {
                    ToastHelper.showInfo(ex.errorMsg)
                }
                result?.success(null)
            }

            override fun onNext(t: FileIdEntity) {
                result?.success(t.fileId)
            }
        })
    }

    //
    // ─── 图片裁剪 ───────────────────────────────────────
    //

    fun startImageCrop(context: Activity, uri: Uri?, requestCode: Int) {
        // A null uri starts no crop, so no result arrives for requestCode.
        if (uri == null) return
        // The cropped output goes to a timestamped file in the activity's cache directory.
        val destination = Uri.fromFile(File(context.cacheDir, "IMG_" + PhotoUtils.timeStamp()))
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(context, com.ixlatix.app.R.color.colorTitleBar))
        // A light status bar is requested only when the context is not in dark mode.
        options.setStatusBarLight(ThemeManager.isContextDarkMode(context).not())
        options.setToolbarWidgetColor(ContextCompat.getColor(context, com.ixlatix.app.R.color.white))
        // Input bitmaps are limited to 5024 and the cropped result to 2000×2000. UCrop returns the
        // outcome to the activity under requestCode.
        options.setMaxBitmapSize(5024)
        UCrop.of(uri, destination)
            .withMaxResultSize(2000, 2000)
            .withOptions(options)
            .start(context, requestCode)
    }
}
