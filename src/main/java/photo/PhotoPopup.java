package photo;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.databinding.LayoutPhotoPopupBinding;

import java.io.File;

/**
 * The photo source popup: take a picture with the camera (result under
 * PhotoUtils.REQUEST_TAKE_PHOTO), pick one from the album (result under REQUEST_PICK_PHOTO), or
 * cancel. The activity hands the result on to its presenter.
 */
public class PhotoPopup {

    public static final int REQUEST_PICK_PHOTO = 10088;

    /**
     * Shows the popup at the bottom of the activity; with cameraOnly the album row is hidden.
     */
    public void showWithAlbum(Activity activity, boolean cameraOnly) {
        LayoutPhotoPopupBinding binding = LayoutPhotoPopupBinding.inflate(activity.getLayoutInflater());
        PopupWindow popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        binding.firstText.setText(ResourceStrings.getString("ob_common_take_photo"));
        binding.secondText.setText(ResourceStrings.getString("ob_common_cancel"));
        binding.thirdText.setText(ResourceStrings.getString("ob_common_select_from_album"));
        binding.thirdText.setVisibility(cameraOnly ? View.GONE : View.VISIBLE);
        binding.firstText.setOnClickListener(v -> {
            popup.dismiss();
            File dir = activity.getExternalFilesDir(null);
            PhotoUtils.takePhoto(activity, new File(dir != null ? dir : activity.getFilesDir(),
                    "IMG_" + PhotoUtils.timeStamp() + ".jpg"));
        });
        binding.thirdText.setOnClickListener(v -> {
            popup.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
        });
        binding.secondText.setOnClickListener(v -> popup.dismiss());
        binding.getRoot().setOnClickListener(v -> popup.dismiss());
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
