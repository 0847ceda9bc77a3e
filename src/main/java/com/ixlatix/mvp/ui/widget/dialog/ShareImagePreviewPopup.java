/*
 * Shows a bitmap in a centered dialog with a transparent background and buttons to save or share
 * it. The bitmap may be set before or after the view exists: setBitmap updates the ImageView if it
 * is already bound, and onViewCreated binds whatever bitmap is held. Saving goes through a
 * permission request whose result PermissionCallback handles, reading the bitmap through
 * getBitmap, while sharing hands a copy to the BitmapCallback. The held bitmap is recycled on
 * dismiss, so both buttons check isRecycled first.
 */
package com.ixlatix.mvp.ui.widget.dialog;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.dialog.base.LogInfoDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.util.PermissionRequester;
import app.util.UiUtils;

public class ShareImagePreviewPopup extends LogInfoDialog {

    private View rootView;

    private ImageView previewImage;

    // 底部操作按钮
    private Button saveButton;
    private Button shareButton;

    private Bitmap bitmap;

    private BitmapCallback callback;

    private RxPermissions permissions;

    private String shareType;
    private String pagePath;

    /**
     * Package-level static accessor that lets PermissionCallback read the private bitmap field.
     */
    static Bitmap getBitmap(ShareImagePreviewPopup popup) {
        return popup.bitmap;
    }

    /**
     * Builds the argument bundle that onViewCreated reads back under the same share_type and
     * page_path keys.
     */
    public static Bundle newArguments(String shareType,String pagePath) {
        Bundle args = new Bundle();
        args.putString("share_type", shareType);
        args.putString("page_path", pagePath);
        return args;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The ImageView is null until onViewCreated runs; until then the bitmap is only stored,
        // and onViewCreated shows it later.
        if (previewImage != null) {
            previewImage.setImageBitmap(bitmap);
        }
    }

    public void setCallback(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = this.requireDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        this.permissions = new RxPermissions(requireActivity());
        this.rootView = inflater.inflate(R.layout.dialog_share_image_preview, null);

        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Frees the bitmap's pixel memory on dismiss; the save and share paths work on copies,
        // which are separate bitmaps.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        if (window == null) return;

        WindowManager.LayoutParams params = window.getAttributes();
        params.height = getDialogHeight();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            UiUtils.setImmersiveFlags(window.getDecorView());
        }
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments() ;
        if(bundle!=null){
            shareType = bundle.getString("share_type") ;
            pagePath = bundle.getString("page_path") ;
        }
        previewImage = rootView.findViewById(R.id.iv_preview);
        previewImage.setImageBitmap(bitmap);

        rootView.findViewById(R.id.iv_close_dialog).setOnClickListener(this::onCancelClick);


        saveButton = rootView.findViewById(R.id.save_Button);
        shareButton = rootView.findViewById(R.id.share_Button);
        saveButton.setOnClickListener(this::onSaveClick);
        shareButton.setOnClickListener(this::onShareClick);

        saveButton.setText(ResourceStrings.getString("ob_save_local"));
        shareButton.setText(ResourceStrings.getString("ob_confirm_share"));

    }

    protected int getDialogHeight() {
        if (bitmap != null) {
            // The height is the image height plus 68dp, scaled by 0.95 and capped at 95% of the
            // display height. Example: a 1000px bitmap at 3x density adds 204px, giving 1204 *
            // 0.95 = 1143; on a 2000px display the cap is 1900, so 1143 is returned. Without a
            // bitmap the cap itself is returned.
            int maxHeight = (int) ((bitmap.getHeight() + UiUtils.dpToPx(getContext(), 68.0F)) * 0.95);
            return Math.min(maxHeight, (int) (UiUtils.getDisplayHeight(getActivity()) * 0.95));
        }
        return (int) (UiUtils.getDisplayHeight(getActivity()) * 0.95);
    }

    private void onCancelClick(View view) {
        this.dismissAllowingStateLoss();
    }

    private void onSaveClick(View view) {
        // Skips the request when no bitmap is set or it was already recycled; PermissionCallback
        // saves only after a grant, and errors from the request go to the app component's
        // rxErrorHandler.
        if (bitmap != null && !bitmap.isRecycled()) {
            PermissionRequester.request(new PermissionCallback(this), this.permissions,
                    UiUtils.getAppComponent(this.getContext()).rxErrorHandler());
        }

    }

    private void onShareClick(View view) {
        if (callback != null && bitmap != null && !bitmap.isRecycled()) {
            // The receiver gets its own immutable copy, so it stays usable after this dialog
            // recycles its bitmap on dismiss.
            Bitmap copy = bitmap.copy(bitmap.getConfig(), false);
            callback.onBitmapReady(copy);
        }
    }

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }
}
