package e8;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixlatix.app.usercenter.kyc.KYCActivity;
import com.ixlatix.app.usercenter.kyc.KycPresenter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.databinding.FragmentKycSecondStepBinding;

/**
 * The second KYC page: the photo of the user holding the ID, picked from the gallery and uploaded
 * at once, and the submit of the whole check.
 */
public class KycUploadFragment extends Fragment implements KycPresenter.PhotoListener {
    public KycPresenter presenter;

    private FragmentKycSecondStepBinding binding;

    private ImageView photoView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentKycSecondStepBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((KYCActivity) requireActivity()).getInjector().inject(this);
        presenter.addPhotoListener(this);
        binding.textTip1.setText(ResourceStrings.getString("ob_kyc_holding_photo"));
        binding.textTip2.setText(ResourceStrings.getString("ob_kyc_upload_tip"));
        binding.actionButton.setText(ResourceStrings.getString("ob_common_submit"));
        photoView = new ImageView(requireContext());
        photoView.setAdjustViewBounds(true);
        binding.layoutTop.addView(photoView);
        binding.layoutTop.setOnClickListener(v -> pickPhoto());
        binding.actionButton.setOnClickListener(v -> onSubmit());
    }

    @Override
    public void onPhotoUploaded(int slot, Uri uri) {
        if (slot == KycPresenter.PHOTO_HOLDING) {
            photoView.setImageURI(uri);
        }
    }

    /**
     * The result comes back to the activity, which hands it to the presenter by request code.
     */
    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        requireActivity().startActivityForResult(intent, KycPresenter.PHOTO_HOLDING);
    }

    /**
     * Submits only once the photo holding the ID has been uploaded.
     */
    private void onSubmit() {
        if (presenter.hasPhoto(KycPresenter.PHOTO_HOLDING)) {
            presenter.submit();
        }
    }
}
