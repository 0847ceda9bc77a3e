/*
 * Runs the first KYC page on top of the presenter that the activity injects. Tapping a photo area
 * opens the gallery with the slot as request code. The activity passes the picked image to the
 * presenter, which uploads it and calls onPhotoUploaded to show it in that slot. Continue reads
 * the typed fields and saves them only after the presenter reports both ID photos present. The
 * country chosen for the check is shown each time the page resumes.
 */
package e8;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixlatix.app.usercenter.kyc.KYCActivity;
import com.ixlatix.app.usercenter.kyc.KycPresenter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.databinding.FragmentKycFirstStepBinding;
import com.ixlatix.mvp.model.entity.CountryEntity;

/**
 * The first KYC page: name, ID number and address, and the photos of the ID's front and back,
 * each picked from the gallery and uploaded at once.
 */
public class KycInfoFragment extends Fragment implements KycPresenter.PhotoListener {
    /**
     * Filled by the activity's injector in onViewCreated, so it is null before the view exists.
     */
    public KycPresenter presenter;

    private FragmentKycFirstStepBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned root to the container
        // itself.
        binding = FragmentKycFirstStepBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((KYCActivity) requireActivity()).getInjector().inject(this);
        // The presenter calls back with the slot and the image for every upload. That includes the
        // holding photo, which this page ignores.
        presenter.addPhotoListener(this);
        binding.labelName.setText(ResourceStrings.getString("ob_kyc_real_name"));
        binding.textInfoIdentity.setText(ResourceStrings.getString("ob_kyc_id_number"));
        binding.textInfoAddress.setHint(ResourceStrings.getString("ob_kyc_address"));
        binding.labelTop.setText(ResourceStrings.getString("ob_kyc_id_front"));
        binding.labelBottom.setText(ResourceStrings.getString("ob_kyc_id_back"));
        binding.textTop.setText(ResourceStrings.getString("ob_kyc_upload_tip"));
        binding.textBottom.setText(ResourceStrings.getString("ob_kyc_upload_tip"));
        binding.tipText.setText(ResourceStrings.getString("ob_kyc_photo_tip"));
        binding.actionButton.setText(ResourceStrings.getString("ob_kyc_continue"));
        // The slot constant doubles as the request code, which is how the picked image finds its
        // way back to the right slot.
        binding.layoutTop.setOnClickListener(v -> pickPhoto(KycPresenter.PHOTO_FRONT));
        binding.layoutBottom.setOnClickListener(v -> pickPhoto(KycPresenter.PHOTO_BACK));
        binding.actionButton.setOnClickListener(v -> onContinue());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a country picked on another screen shows on return; with none
        // picked the subtitle is blank.
        CountryEntity country = presenter.getCountryEntity();
        binding.subtitleText.setText(country != null ? country.getEnglishName() : "");
    }

    @Override
    public void onPhotoUploaded(int slot, Uri uri) {
        // Any other slot is left alone here.
        if (slot == KycPresenter.PHOTO_FRONT) {
            binding.imageTop.setImageURI(uri);
        } else if (slot == KycPresenter.PHOTO_BACK) {
            binding.imageBottom.setImageURI(uri);
        }
    }

    /**
     * The result comes back to the activity, which hands it to the presenter by request code.
     */
    private void pickPhoto(int slot) {
        // Lets the user choose from any image source that answers GET_CONTENT.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Started on the activity, not the fragment, so the request code the activity sees is the
        // bare slot value.
        requireActivity().startActivityForResult(intent, slot);
    }

    /**
     * Goes on only with a name, an ID number and both photos uploaded.
     */
    private void onContinue() {
        // Trimmed, so input of only spaces counts as empty.
        String name = binding.nameInputView.getInputText().trim();
        String idNumber = binding.textIdentityNumber.getInputText().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)
                || !presenter.hasPhoto(KycPresenter.PHOTO_FRONT) || !presenter.hasPhoto(KycPresenter.PHOTO_BACK)) {
            return;
        }
        // The address is passed even when blank; it is not among the required fields.
        presenter.saveInfo(name, idNumber, binding.textInfoAddress.getInputText().trim());
    }
}
