/*
 * Builds bitmaps for sharing and saving. Each compositing method scales a source image to the
 * display width, renders an inflated or given view to a bitmap at that same width, and then either
 * stacks the two or paints the view over the image. createInvitePoster and createSharePoster also
 * fill the view with text and a QR code that encodes a register link when the user has an invite
 * code, or the app link when not. Other helpers capture a view or the activity window, build a
 * screenshot path, write a bitmap as PNG and round a bitmap's corners.
 */
package com.ixlatix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.ixlatix.app.R;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.bravirel.utolibs.utils.ImageSaver;

import app.log.AppLog;
import app.util.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BitmapSaver {
    public static Bitmap createShareImage(Context context, Bitmap bitmap, View view, boolean isShareContent) {
        // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the view's natural size;
        // only its aspect ratio is used below.
        view.measure(0, 0);
        int shareImageWidth = UiUtils.getDisplayWidthFromResources(context);
        // Scale factor that makes the source exactly as wide as the display, e.g. a 540 px source
        // on a 1080 px display gives 2.0, applied to both axes to keep proportions.
        float widthScale = (float)shareImageWidth / (float)bitmap.getWidth();
        Matrix kLineMatrix = new Matrix();
        kLineMatrix.postScale(widthScale, widthScale);
        Bitmap kLineBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), kLineMatrix, true);
        int viewWidth = view.getMeasuredWidth();
        // Height that keeps the view's aspect ratio at display width, e.g. a natural size of
        // 360x120 on a 1080 px display gives 360; integer division truncates, and a measured width
        // of zero throws ArithmeticException.
        int viewHeight = shareImageWidth * view.getMeasuredHeight() / viewWidth;
        Bitmap infoBitmap = ImageSaver.createBitmapFromView(view, shareImageWidth, viewHeight, View.MeasureSpec.EXACTLY, 0);
        // The view bitmap is requested at display width, so this factor is normally 1 and the
        // rescale below mainly yields a separate copy.
        float infoScale = (float)shareImageWidth / (float)infoBitmap.getWidth();
        Matrix infoMatrix = new Matrix();
        infoMatrix.postScale(infoScale, infoScale);
        Bitmap smallInfoBitmap = Bitmap.createBitmap(infoBitmap, 0, 0, infoBitmap.getWidth(), infoBitmap.getHeight(), infoMatrix, true);
        Bitmap bigBitmap;
        // true stacks the view strip above the scaled image in a taller canvas; false keeps the
        // image's height and paints the unscaled view bitmap over its top edge.
        if (isShareContent) {
            // RGB_565 has no alpha channel, so any transparent areas in the parts come out opaque
            // in the result.
            bigBitmap = Bitmap.createBitmap(shareImageWidth, kLineBitmap.getHeight() + smallInfoBitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bigBitmap);
            canvas.drawBitmap(smallInfoBitmap, 0.0f, 0.0f, null);
            // The image starts right below the strip, so nothing overlaps.
            canvas.drawBitmap(kLineBitmap, 0.0f, smallInfoBitmap.getHeight(), null);
        } else {
            bigBitmap = Bitmap.createBitmap(shareImageWidth, kLineBitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bigBitmap);
            canvas.drawBitmap(kLineBitmap, 0.0f, 0.0f, null);
            // Drawn second so the view lies on top of the image at the origin.
            canvas.drawBitmap(infoBitmap, 0.0f, 0.0f, null);
        }

        return bigBitmap;
    }

    @WorkerThread
    public static Bitmap createInvitePoster(Context context, Bitmap bitmap, boolean isShowTop) {
        // A null source yields null instead of throwing, so callers must check the result.
        if (bitmap == null) {
            return null;
        } else {
            LayoutInflater mLayoutInflater = LayoutInflater.from(context);
            View cardView = mLayoutInflater.inflate(R.layout.view_invite_poster, null);
            String inviteUrl = AppConfigs.getShareHost();
            TextView titleInfo = cardView.findViewById(R.id.titleInfo);
            TextView subTitleInfo = cardView.findViewById(R.id.subTitleInfo);
            ImageView qrCode = cardView.findViewById(R.id.qrCode);
            TextView footerInfo = cardView.findViewById(R.id.footerInfo);
            footerInfo.setText(ResourceStrings.getString("ob_common_the_world_digital_asset_service"));
            String content = ResourceStrings.getString("ob_share_kline_footer_slogan_title");
            // The text span passed to highlightMatches depends on whether the current language is
            // Chinese.
            if (DialogUtils.isNotChinese(context)) {
                titleInfo.setText(TextUtil.highlightMatches(context, content, "10%", R.style.Text_Body2_White));
            } else {
                titleInfo.setText(TextUtil.highlightMatches(context, content, "9", R.style.Text_Body2_White));
            }

            subTitleInfo.setText(inviteUrl);
            UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
            // Starts as empty so that a missing user or missing code both fall through to the app
            // link below.
            String inviteCode = "";
            if (userInfoEntity != null) {
                inviteCode = userInfoEntity.getInviteCode();
            }

            // A blank or null invite code selects the general app link; otherwise the link carries
            // the invite code.
            String qrCodeUrl = TextUtil.isBlankOrNull(inviteCode) ? AppSession.getMobileAppUrl() : AppSession.getRegisterUrl(inviteCode);
            Map<String, String> params = new HashMap<>();
            // Tags the QR link so visits can be told apart by the utm_channel query parameter.
            params.put("utm_channel", "screenshot_qr_code");
            qrCodeUrl = UrlUtils.appendParams(qrCodeUrl, params);
            int bgColor = ContextCompat.getColor(context, R.color.ob_bg_modal_tips);
            // The QR code is built at 40 dp, with the modal background color passed so it matches
            // the card.
            Bitmap qrBitmap = ImageSaver.createQrCode(qrCodeUrl, UiUtils.dpToPx(context, 40.0F), false, bgColor);
            qrCode.setImageBitmap(qrBitmap);
            // Measured only after text and QR image are set, since they affect the natural size
            // used for the height ratio.
            cardView.measure(0, 0);
            int cardWidth = UiUtils.getDisplayWidthFromResources(context);
            float widthScale = (float)cardWidth / (float)bitmap.getWidth();
            Matrix kLineMatrix = new Matrix();
            kLineMatrix.postScale(widthScale, widthScale);
            Bitmap kLineBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), kLineMatrix, true);
            int cardViewWidth = cardView.getMeasuredWidth();
            // Same aspect-preserving height as in createShareImage, e.g. a card measuring 300x100
            // on a 1080 px display gives 360.
            int cardViewHeight = cardWidth * cardView.getMeasuredHeight() / cardViewWidth;
            Bitmap cardBitmap = ImageSaver.createBitmapFromView(cardView, cardWidth, cardViewHeight, View.MeasureSpec.EXACTLY, 0);
            float cardScale = (float)cardWidth / (float)cardBitmap.getWidth();
            Matrix cardMatrix = new Matrix();
            cardMatrix.postScale(cardScale, cardScale);
            Bitmap smallInfoBitmap = Bitmap.createBitmap(cardBitmap, 0, 0, cardBitmap.getWidth(), cardBitmap.getHeight(), cardMatrix, true);
            Bitmap bigBitmap;
            // true appends the card below the image; false keeps the image's height and paints the
            // card over its bottom part.
            if (isShowTop) {
                bigBitmap = Bitmap.createBitmap(cardWidth, kLineBitmap.getHeight() + smallInfoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bigBitmap);
                canvas.drawBitmap(kLineBitmap, 0.0f, 0.0f, null);
                canvas.drawBitmap(smallInfoBitmap, 0.0f, kLineBitmap.getHeight(), null);
            } else {
                bigBitmap = Bitmap.createBitmap(cardWidth, kLineBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bigBitmap);
                canvas.drawBitmap(kLineBitmap, 0.0f, 0.0f, null);
                // Top offset is image height minus card height, e.g. 1600 - 360 = 1240, so the
                // card's bottom edge meets the image's bottom edge.
                canvas.drawBitmap(cardBitmap, 0.0f, kLineBitmap.getHeight() - smallInfoBitmap.getHeight(), null);
            }

            return bigBitmap;
        }
    }

    @WorkerThread
    public static Bitmap createSharePoster(Context context, Bitmap bitmap, boolean isShareContent) {
        if (bitmap == null) {
            return null;
        } else {
            LayoutInflater mLayoutInflater = LayoutInflater.from(context);
            View cardView = mLayoutInflater.inflate(R.layout.act_screen_share, null);
            // Applies the locale's layout direction so right-to-left languages mirror the card
            // before it is measured and drawn.
            Locale locale = CacheUtils.toLocale(CacheUtils.getCurrentLanguage(context));
            cardView.setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(locale));
            TextView titleInfoTV = cardView.findViewById(R.id.titleInfo);
            ImageView qrCodeIV = cardView.findViewById(R.id.qrCode);
            TextView footerInfoTV = cardView.findViewById(R.id.footerInfo);
            titleInfoTV.setText(ResourceStrings.getString("ob_screenshot_share_title"));
            footerInfoTV.setText(ResourceStrings.getString("ob_screenshot_share_logan"));
            UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
            String inviteCode = "";
            if (userInfoEntity != null) {
                inviteCode = userInfoEntity.getInviteCode();
            }

            String qrCodeUrl = TextUtil.isBlankOrNull(inviteCode) ? AppSession.getMobileAppUrl() : AppSession.getRegisterUrl(inviteCode);
            Map<String, String> params = new HashMap<>();
            params.put("utm_channel", "screenshot_qr_code");
            qrCodeUrl = UrlUtils.appendParams(qrCodeUrl, params);
            int bgColor = ContextCompat.getColor(context, R.color.ob_bg_modal_tips);
            // The QR code here is 52 dp, larger than the 40 dp one on the invite poster.
            Bitmap qrBitmap = ImageSaver.createQrCode(qrCodeUrl, UiUtils.dpToPx(context, 52.0F), false, bgColor);
            qrCodeIV.setImageBitmap(qrBitmap);
            cardView.measure(0, 0);
            int cardWidth = UiUtils.getDisplayWidthFromResources(context);
            float widthScale = (float)cardWidth / (float)bitmap.getWidth();
            Matrix kLineMatrix = new Matrix();
            kLineMatrix.postScale(widthScale, widthScale);
            Bitmap kLineBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), kLineMatrix, true);
            int cardViewWidth = cardView.getMeasuredWidth();
            int cardViewHeight = cardWidth * cardView.getMeasuredHeight() / cardViewWidth;
            Bitmap cardBitmap = ImageSaver.createBitmapFromView(cardView, cardWidth, cardViewHeight, View.MeasureSpec.EXACTLY, 0);
            float cardScale = (float)cardWidth / (float)cardBitmap.getWidth();
            Matrix cardMatrix = new Matrix();
            cardMatrix.postScale(cardScale, cardScale);
            Bitmap smallInfoBitmap = Bitmap.createBitmap(cardBitmap, 0, 0, cardBitmap.getWidth(), cardBitmap.getHeight(), cardMatrix, true);
            Bitmap bigBitmap;
            // Same layout choice as createInvitePoster: append below when true, overlay at the
            // bottom when false.
            if (isShareContent) {
                bigBitmap = Bitmap.createBitmap(cardWidth, kLineBitmap.getHeight() + smallInfoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bigBitmap);
                canvas.drawBitmap(kLineBitmap, 0.0f, 0.0f, null);
                canvas.drawBitmap(smallInfoBitmap, 0.0f, kLineBitmap.getHeight(), null);
            } else {
                bigBitmap = Bitmap.createBitmap(cardWidth, kLineBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bigBitmap);
                canvas.drawBitmap(kLineBitmap, 0.0f, 0.0f, null);
                canvas.drawBitmap(cardBitmap, 0.0f, kLineBitmap.getHeight() - smallInfoBitmap.getHeight(), null);
            }

            return bigBitmap;
        }
    }

    public static Bitmap captureView(View v, int width, int height) {
        // Measures with EXACTLY specs so the view takes precisely the requested size regardless of
        // its layout params.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Layout must run before getWidth/getHeight, which return zero until the view has been
        // laid out.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap localBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap);
        // -1 is opaque white as an ARGB int, giving a white background under any transparent parts
        // of the view.
        localCanvas.drawColor(-1);
        v.draw(localCanvas);
        return localBitmap;
    }

    public static String buildScreenshotPath(Context context) {
        Date date = new Date();
        // The timestamp down to seconds keeps names distinct for captures taken at least a second
        // apart.
        String dateString = DateUtils.createSimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(date);
        String fileName = "Screenshoots" + dateString + ".png";
        // The app-specific pictures directory under external storage holds the file.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        return file.getAbsolutePath();
    }

    /**
     * The bitmap is recycled in the finally block whether or not the write succeeds, so callers
     * must not use it afterwards.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        FileOutputStream out = null;

        try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            // Creates any missing parent directories before opening the stream.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }

            file.createNewFile();
            out = new FileOutputStream(path);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            // I/O errors are only printed, so the caller gets no signal that the file was not
            // written.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            bitmap.recycle();
        }

    }

    @WorkerThread
    public static Bitmap captureActivity(Activity activity) {
        // Full-screen capture that drops the status bar.
        return captureActivityContent(activity, false, true);
    }

    @WorkerThread
    public static Bitmap captureActivityContent(Activity activity, boolean includeStatusBar, boolean isFullScreen) {
        View view = activity.getWindow().getDecorView();
        // The decor view's drawing cache gives a bitmap of the whole window; it is torn down again
        // after the crop below.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        // The cache can be null, for example before the window is laid out, and then null is
        // returned.
        if (bmp == null) {
            return null;
        } else {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The top of the visible display frame is used as the status bar height to crop away.
            int statusBarHeight = frame.top;
            if (includeStatusBar) {
                // Cropping from row 0 keeps the status bar in the result.
                statusBarHeight = 0;
            }

            String TAG = "TAG";
            AppLog.d(TAG, "" + statusBarHeight);
            int width = UiUtils.getDisplayWidth(activity);
            int height = UiUtils.getDisplayHeight(activity);
            // Separate axis factors stretch the capture to the display size, e.g. a 1080x2400
            // decor on a 1080x2340 display gives 1.0 and 0.975.
            float widthScale = (float)width / (float)bmp.getWidth();
            float heightScale = (float)height / (float)bmp.getHeight();
            Matrix matrix = new Matrix();
            // Without full-screen mode the matrix stays identity and the crop is returned at its
            // native size.
            if (isFullScreen) {
                matrix.postScale(widthScale, heightScale);
            }

            // Crops off the top statusBarHeight rows and applies the matrix to the rest in one
            // pass, filtering when scaled.
            Bitmap bitmap = Bitmap.createBitmap(bmp, 0, statusBarHeight, bmp.getWidth(), bmp.getHeight() - statusBarHeight, matrix, true);
            view.destroyDrawingCache();
            return bitmap;
        }
    }

    public static Bitmap toRoundedBitmap(Bitmap bitmap, float roundPx, float roundPy) {
        // ARGB_8888 keeps alpha so the cut-off corners can be transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        // Clears to fully transparent so only the rounded shape will hold opaque pixels.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPy, paint);
        // SRC_IN keeps the source bitmap only where the rounded rectangle was drawn, clipping its
        // corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
