/*
 * Shows an image as a preview in a transparent, bottom-anchored dialog with cancel,
 * save-to-gallery and share buttons. The caller supplies the image with setBitmap and a
 * BitmapCallback for sharing. Saving goes through PermissionRequester with a SaveCallback that
 * reads the image through getBitmap. Save and share both work on copies, because onDismiss
 * recycles the dialog's own bitmap. The preview is sized once, after the first layout pass, to
 * keep the image's aspect ratio at the measured width, and initViews must run before bindListeners
 * because the click handlers need the views it finds.
 */
package com.ixlatix.mvp.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.PermissionRequester;
import app.util.UiUtils;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.dialog.base.LogInfoDialog;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class FuturesShareDialog extends LogInfoDialog {
    private View rootView;
    private Bitmap bitmap;
    private ImageView previewView;
    private TextView cancelButton;
    private TextView saveButton;
    private TextView shareButton;
    private CheckBoxView noTipsCheckBox;
    private RxPermissions permissionHelper;
    private BitmapCallback bitmapCallback;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Applied to the no-tips check box in initViews; the box starts hidden.
     */
    private int checkBoxVisibility = View.GONE;

    private void initViews() {
        // 预览View
        previewView = rootView.findViewById(R.id.id_futures_share_dialog_preview);
        // fitPreview needs the measured width, which is only known after layout, so the sizing
        // waits for the first global layout.
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // 取消按钮
        cancelButton = rootView.findViewById(R.id.id_futures_share_dialog_cancel_text);
        // 保存按钮
        saveButton = rootView.findViewById(R.id.id_futures_share_dialog_save_text);
        // 分享按钮
        shareButton = rootView.findViewById(R.id.id_futures_share_dialog_share_text);

        // 不再提醒按钮
        noTipsCheckBox = rootView.findViewById(R.id.check_box_24h_no_tips);
        noTipsCheckBox.setVisibility(checkBoxVisibility);
        noTipsCheckBox.setText(ResourceStrings.getString("ob_share_24h_notips"));

        saveButton.setText(ResourceStrings.getString("ob_save_local"));
        shareButton.setText(ResourceStrings.getString("ob_confirm_share"));
    }

    private void onCancelClick(View view) {
        this.dismissAllowingStateLoss();
    }

    private void onSaveClick(View view) {
        // Clicks are ignored once the bitmap has been recycled, which happens on dismiss.
        if (bitmap == null || bitmap.isRecycled())
            return;
        // permissionHelper is only created in onCreateView when an activity is attached; without
        // it the save click does nothing.
        if (permissionHelper != null) {
            PermissionRequester.request(new SaveCallback(this), permissionHelper, UiUtils.getAppComponent(getContext()).rxErrorHandler());
        }
    }

    private void onShareClick(View view) {
        if (bitmapCallback != null && bitmap != null && !bitmap.isRecycled()) {
            // The callback gets its own immutable copy because onDismiss recycles the original.
            Bitmap cloneBitmap = bitmap.copy(bitmap.getConfig(), false);
            bitmapCallback.accept(cloneBitmap);
        }
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this::onCancelClick);
        saveButton.setOnClickListener(this::onSaveClick);
        shareButton.setOnClickListener(this::onShareClick);
    }

    /**
     * 按图片宽高比例设置预览的高度，以预览的实际宽度为准。
     */
    private void fitPreview() {
        if (null == bitmap) return;
        previewView.setImageBitmap(bitmap);
        // 获取实际宽度
        int previewWidth = previewView.getMeasuredWidth();
        // 按比例计算高度
        int height = previewWidth * bitmap.getHeight() / bitmap.getWidth();
        // LinearLayout.LayoutParams requires the preview's parent in the layout to be a
        // LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(previewWidth, height);
        previewView.setLayoutParams(params);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The listener removes itself first so that the layout change made by fitPreview does
            // not run it again.
            previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            fitPreview();
        }
    };

    public void setBitmapCallback(BitmapCallback bitmapCallback) {
        this.bitmapCallback = bitmapCallback;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Before onViewCreated the preview has not been found yet, so the bitmap is only stored
        // and is shown later by fitPreview.
        if (previewView != null)
            previewView.setImageBitmap(bitmap);
    }

    /**
     * Package-private so that SaveCallback can read the image.
     */
    Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the transparent window background set in onCreateView, only the layout's
        // own drawing is visible.
        setStyle(STYLE_NO_TITLE, R.style.Transparent);
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            permissionHelper = new RxPermissions(getActivity());
        }
        Dialog dialog = requireDialog();
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rootView = inflater.inflate(R.layout.fragment_dialog_futures_share_display, null);
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The dismiss listener runs before the bitmap is recycled, so it can still use the image;
        // after this point only copies handed out earlier stay usable.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = requireDialog();
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        Configuration configuration = getResources().getConfiguration();
        // In landscape the decor view gets immersive flags, and this is repeated each time the
        // dialog starts.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View decorView = window.getDecorView();
            UiUtils.setImmersiveFlags(decorView);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // bindListeners uses the buttons found by initViews, so this order must be kept.
        bindListeners();
    }

    /**
     * 生成图片回调
     */
    public interface BitmapCallback {

        void accept(Bitmap bitmap);
    }
}
