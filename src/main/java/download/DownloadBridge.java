/*
 * Saves blob: URLs from a WebView page to device storage. loadBlob checks the URL and MIME type,
 * stores the callback, and injects a script. That script fetches the blob and hands it back as a
 * base64 data URL to getBase64FromBlobData. There the MIME type in the data URL picks a saver:
 * GIFs go to the DCIM collection through openDownloadStream, while Excel and JSON files go to the
 * public Downloads directory and are then offered to a viewer app. Every saver reports through the
 * single stored callback, so a later loadBlob replaces the callback for results still in flight.
 */
package download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.ixlatix.app.utils.ResourceStrings;

import app.context.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import toast.ToastHelper;

public class DownloadBridge {
    /**
     * onStarted fires from loadBlob before the script runs. After a result arrives, a saver calls
     * onSucceeded or onFailed once. For GIFs the file path passed is always an empty string.
     */
    public interface DownloadCallback {
        /**
         * 准备开始下载
         */
        void onStarted();
        /**
         * 下载成功了
         * @param mimeType  MIME类型
         * @param filepath  下载到本地的文件路径
         */
        void onSucceeded(String mimeType, String filepath);
        /**
         * 下载失败
         */
        void onFailed();

    }
    /**
     * 下载回调
     */
    private DownloadCallback callback;

    /**
     * 注意，对于 Blob 类型的 URL，这个方法本身是异步的，你需要在下载的 DownloadCallback 中监听下载结果或者等待下载完成
     * @param webView 支持Blob的WebView
     * @param blobUrl Blob链接
     * @param mimeType 资源类型
     */
    public void loadBlob(WebView webView, String blobUrl, String mimeType, DownloadCallback callback) {
        // These early returns, and those for an unsupported type or a rejected URL, leave the call
        // without any callback, not even onStarted.
        if((webView == null) || TextUtils.isEmpty(blobUrl)) {
            return;
        }
        if(!isSupportedMime(mimeType)) {
            return;
        }
        // mimeType is already limited to the three values accepted by isSupportedMime, so only the
        // URL needs checking while the script is built.
        String script = buildBlobScript(blobUrl, mimeType);
        if(TextUtils.isEmpty(script)){
            return;
        }
        // The callback is stored before onStarted, so the savers run later from
        // getBase64FromBlobData can reach it.
        this.callback = callback;
        if(callback != null){
            callback.onStarted();
        }
        // Loading a javascript: URL runs the script inside the current page. The result arrives
        // later through getBase64FromBlobData, or not at all if the request does not return status
        // 200.
        webView.loadUrl(script);
    }
    /**
     * 创建下载js脚本，链接为空、含有特殊字符或不是blob链接时返回null
     */
    private String buildBlobScript(String blobUrl, String mimeType) {
        // The URL is placed twice inside single-quoted JavaScript strings, so quotes, parentheses
        // and semicolons are refused to keep it from ending those strings or adding statements.
        if(TextUtils.isEmpty(blobUrl)
                || blobUrl.contains(";")
                || blobUrl.contains("'")
                || blobUrl.contains("\"")
                || blobUrl.contains("(")
                || blobUrl.contains(")")) {
            return null;
        }
         // Only the blob: scheme is accepted, since the script reads the blob from the page's own
         // object URLs.
         if(!blobUrl.startsWith("blob:")) {
             return null;
        }
        // The script downloads the blob as a Blob object and reads it into a base64 data URL. It
        // then calls getBase64FromBlobData on a page object named AndroidLocalJsBridge, passing
        // the original URL, so this object must be exposed to the page under that name.
        String script = "javascript: "
                +"var xhr = new XMLHttpRequest();"
                +"xhr.open('GET', '"+ blobUrl +"', true);"
                +"xhr.setRequestHeader('Content-type','"+ mimeType +";charset=UTF-8');"
                +"xhr.responseType = 'blob';"
                +"xhr.onload = function(e) {"
                +"    if (this.status == 200) {"
                +"        var blobFile = this.response;"
                +"        var reader = new FileReader();"
                +"        reader.readAsDataURL(blobFile);"
                +"        reader.onloadend = function() {"
                +"            base64data = reader.result;"
                +"            AndroidLocalJsBridge.getBase64FromBlobData(base64data, '"+ blobUrl +"');"
                +"        }"
                +"    }"
                +"};"
                +"xhr.send();";
        return script;
    }

    /**
     * 判断给定的MIME类型是否是内置支持的类型
     * <p>
     *     <p>
     *         image/gif
     *         application/vnd.ms-excel
     *         multipart/form-data
     *
     *         <p>
     *             1.Image
     *             2.Excel
     *             3.Json
     * @param mimeType mime类型
     * @return 是否支持
     */
    private boolean isSupportedMime(String mimeType) {
        // Only these three exact strings are accepted; null or any other type returns false.
        if("image/gif".equals(mimeType)
                || "application/vnd.ms-excel".equals(mimeType)
                || "multipart/form-data".equals(mimeType)) {
            return true;
        }
        return false;
    }

    /**
     * Runs when called from page JavaScript, on the WebView's bridge thread rather than the main
     * thread, so callbacks fire from there. The header is the blob URL that the script sends back.
     */
    @JavascriptInterface
    public void getBase64FromBlobData(String base64Data, String header) {
        //保存gif图片
        if (base64Data.contains("image/gif")) {
            // The checks run in order gif, Excel, JSON, each a substring test on the data URL's
            // "data:<type>;base64," prefix.
            saveGifImage(base64Data);
            return;
        }
        //保存excel文件
        if (base64Data.contains("application/vnd.ms-excel")) {
            String filename = extractFileName(header);
            saveExcelFile(base64Data, filename);
            return;
        }
        //保存json文件
        if (base64Data.contains("multipart/form-data")) {
            String filename = extractFileName(header);
            saveJsonFile(base64Data, filename);
            return;
        }
        // 不支持的类型，直接执行失败回调
        if (callback != null) {
            callback.onFailed();
        }
    }

    private String extractFileName(String filename) {
        // Takes everything after "#filename=" to the end: a header ending in
        // "#filename=report.xls" yields "report.xls". Null, empty or no match returns null, so the
        // saver falls back to a timestamp name.
        if(TextUtils.isEmpty(filename)) {
            return null;
        }
        Pattern pattern = Pattern.compile("#filename=(.+)$");
        Matcher matcher = pattern.matcher(filename);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return null;
        }
    }

    private File resolveInDirectory(File directory, String name) throws IOException {
        // The canonical path of the result must start with the directory's canonical path plus a
        // separator. A name like "../x.xlsx" resolves outside the directory and is refused. The
        // separator also keeps a sibling directory sharing the same prefix from passing the check.
        File file = new File(directory, name);
        String directoryPath = directory.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(directoryPath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    private Object[] openDownloadStream(String targetName) {
        OutputStream outStream = null;
        Uri contentUri = null;
        try {
            // From Android Q, the GIF is added to the shared image collection under DCIM through
            // MediaStore, and its content Uri is then opened for writing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final ContentResolver resolver = AppContext.getContext().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, targetName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif");
                //设置文件存储相对路径
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                contentUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (contentUri != null) {
                    outStream = resolver.openOutputStream(contentUri);
                }
            } else {
                // Before Q, the file is written straight into the public DCIM directory and
                // described by a file Uri.
                File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File file = new File(sdCard, targetName);
                outStream = new FileOutputStream(file);
                contentUri = Uri.fromFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns a two-element array of stream and Uri; either can be null if the insert fails or
        // an exception is logged.
        return new Object[]{outStream, contentUri};
    }
    /**
     * 保存 gif 图片
     * @param bytes base64编码的data URL
     */
    private void saveGifImage(final String bytes){
        boolean succeeded = false;
        OutputStream outstream = null;
        try {
            // 移除前缀
            final String gifData = bytes.replaceFirst("data:image/gif;base64,", "");
            // Base64.decode throws on malformed input, and that is caught below as a failed save.
            byte[] fileBytes = Base64.decode(gifData, Base64.DEFAULT);
            // The name is the current time in milliseconds followed by ".gif".
            Object[] res = openDownloadStream(System.currentTimeMillis() + ".gif");
            outstream = (OutputStream) res[0];
            final Uri contentUri = (Uri) res[1];
            // Both the stream and the Uri must exist. Otherwise onFailed fires right away, and the
            // return skips the final callback block, so it is not reported twice.
            if ((outstream != null) && (contentUri != null)) {
                outstream.write(fileBytes);
                outstream.flush();
                ToastHelper.showWarning(ResourceStrings.getString("ob_user_save_img_success"));
                // The scan broadcast lets the gallery pick up the new file.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                AppContext.getContext().sendBroadcast(intent);
                succeeded = true;
            } else {
                if(callback != null){
                    callback.onFailed();
                }
                ToastHelper.showInfo(ResourceStrings.getString("ob_user_save_img_failed"));
                return;
            }
        } catch (Exception e){
            e.printStackTrace();
            ToastHelper.showInfo(ResourceStrings.getString("ob_user_save_img_failed"));
        } finally {
            if(outstream != null) {
                try {
                    outstream.close();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // This runs after a successful write or after an exception; succeeded tells which callback
        // applies.
        if(callback != null) {
            if(succeeded) {
                // 成功了
                callback.onSucceeded("image/gif", "");
            } else {
                // 失败了
                callback.onFailed();
            }
        }
    }

    private void saveExcelFile(final String bytes, final String filename) {
        boolean succeeded = false;
        FileOutputStream outstream = null;
        File file = null;
        try {
            // Removes the data URL prefix, leaving only the base64 payload to decode.
            final String fileData = bytes.replaceFirst("data:application/vnd.ms-excel;base64,", "");
            byte[] fileBytes = Base64.decode(fileData, Base64.DEFAULT);
            String targetName = filename;
            // With no usable name from the header, a timestamp name ending in ".xlsx" is used.
            if (TextUtils.isEmpty(targetName)) {
                targetName = System.currentTimeMillis() + ".xlsx";
            }
            File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // A name refused by resolveInDirectory throws here and goes to the failure path.
            file = resolveInDirectory(sdCard, targetName);
            outstream = new FileOutputStream(file);
            outstream.write(fileBytes);
            outstream.flush();
            succeeded = true;

        } catch (Exception e){
            e.printStackTrace();
            ToastHelper.showInfo(ResourceStrings.getString("ob_common_download_failed"));
        } finally {
            if(outstream != null){
                try {
                    outstream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // file is always set once succeeded is true, and the short-circuit keeps a failed run from
        // touching it.
        if(succeeded && file.exists()) {
            //使用Intent调出其它应用，并启动其他应用来打开该文件
            try {
                // Opening the viewer is best effort: a failure here is only logged, and
                // onSucceeded still follows. NEW_TASK is required because the activity starts from
                // a non-activity context, and the read grant lets the viewer open the FileProvider
                // Uri.
                Uri uri = FileProvider.getUriForFile(AppContext.getContext(), "com.ixlatix.client.fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.ms-excel");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                AppContext.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //获取文件的绝对路径
            String absolutePath = file.getAbsolutePath();
            // 成功了
            if(callback != null){
                callback.onSucceeded("application/vnd.ms-excel", absolutePath);
            }
        } else {
            // 失败了
            if(callback != null) {
                callback.onFailed();
            }
        }
    }

    private void saveJsonFile(final String bytes, final String filename) {
        boolean succeeded = false;
        FileOutputStream outstream = null;
        File file = null;
        try {
            // Same flow as saveExcelFile: decode, name fallback ending in ".json", and a write
            // confined to Downloads.
            final String fileData = bytes.replaceFirst("data:multipart/form-data;base64,", "");
            byte[] fileBytes = Base64.decode(fileData, Base64.DEFAULT);
            String targetName = filename;
            if (TextUtils.isEmpty(targetName)) {
                targetName = System.currentTimeMillis() + ".json";
            }
            File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            file = resolveInDirectory(sdCard, targetName);
            outstream = new FileOutputStream(file);
            outstream.write(fileBytes);
            outstream.flush();
            succeeded = true;
        } catch (Exception e){
            e.printStackTrace();
            ToastHelper.showInfo(ResourceStrings.getString("ob_common_download_failed"));
        } finally {
            if(outstream != null){
                try {
                    outstream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // As with Excel, success needs the write to have finished and the file to exist before the
        // viewer and onSucceeded run.
        if(succeeded && file.exists()) {
            //使用Intent调出其它应用，并启动其他应用来打开该文件
            try {
                Uri uri = FileProvider.getUriForFile(AppContext.getContext(), "com.ixlatix.client.fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The file is handed to the viewer as plain text, while the callback reports the
                // multipart/form-data type it arrived with.
                intent.setDataAndType(uri, "text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                AppContext.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //获取文件的绝对路径
            String absolutePath = file.getAbsolutePath();
            // 成功了
            if(callback != null){
                callback.onSucceeded("multipart/form-data", absolutePath);
            }
        } else {
            // 失败了
            if(callback != null) {
                callback.onFailed();
            }
        }
    }
}
