/*
 * Shows an authenticator secret key and starts binding it to the account. initData sets up the
 * toolbar, texts and click handlers, then asks the presenter to fetch the auth info, which it
 * displays through the title text and image view returned by getTextView and getImageView. The
 * copy icon copies the shown key, the image tap asks the presenter to save the QR code, and the
 * bind button starts verification. When the feature flag is on, verification goes through the
 * passkey flow and resumes in startPasskeyAuth; otherwise the presenter starts verification
 * directly.
 */
package com.ixlatix.app.usercenter.security;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ClipboardUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityBackupSecretKeyBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.di.BackupSecretKeyComponent;
import app.account.contract.ImageTextView;
import app.di5.AppComponent;
import app.di.account.BackupSecretKeyModule;
import app.account.bind.GoogleAuthPresenter;

/**
 * @Description： 绑定谷歌验证
 */
public class BindingGoogleAuthActivity extends BasePasskeyActivity<GoogleAuthPresenter, ActivityBackupSecretKeyBinding> implements ImageTextView, View.OnClickListener {



    private RxPermissions permissions;

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_google_certify"));

        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        bindTexts();
        bindClicks();



        // Fetched last, after the click handlers are wired, so the views the presenter fills are
        // already set up.
        presenter.fetchAuthInfo();

    }

    private void bindTexts() {
        binding.fontText.setText(ResourceStrings.getString("ob_user_copykey_remind"));
        binding.textView.setText(ResourceStrings.getString("ob_user_2fa_primary_key_copy_remind"));
        binding.button.setText(ResourceStrings.getString("ob_common_bind"));
    }

    private void bindClicks() {
        binding.button.setOnClickListener(this);
        // onClick dispatches on the ids these views carry in the layout.
        binding.imageView1.setOnClickListener(this);
        // Tapping the same image view that getImageView hands the presenter asks it to save the QR
        // code.
        binding.imageView2.setOnClickListener(this::onHelpClicked);

    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onHelpClicked(View view) {
        presenter.saveQrCode();
    }


    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Created here, so getPermissions returns an instance once the component is built.
        permissions = new RxPermissions(this);
        BackupSecretKeyComponent.builder()
                .activityModule(appComponent)
                .backupModule(new BackupSecretKeyModule(this)).build().inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public RxPermissions getPermissions() {
        return permissions;
    }

    @Override
    public ImageView getImageView() {
        return binding.imageView2;
    }

    @Override
    public TextView getTextView() {
        return binding.titleText;
    }

    @Override
    public void startPasskeyAuth(@Nullable Parcelable authToken, @Nullable String uid, @Nullable Parcelable extra) {
         // Only the passkey token is forwarded under "extra_passkey_auth_token"; uid and extra are
         // not used.
         Intent intent = GoogleCerVerifyActivity.createIntent(this, "1");
        intent.putExtra("extra_passkey_auth_token", authToken);
        launchActivity(intent);
    }

    @Override
    public void startVerifyIntent(String failureMessage, @Nullable Parcelable authToken) {
        // Ignores the failure message and token and falls back to the presenter's verification
        // path, the same one onClick takes when the feature flag is off.
        presenter.startVerifyActivity();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.imageView1){
            // Copies the trimmed text of titleText, the view getTextView hands the presenter for
            // showing the key.
            String charSequence = binding.titleText.getText().toString().trim();
            ClipboardUtils.copyTextInternal(this, charSequence,charSequence, null, ResourceStrings.getString("ob_common_copy_tips"), false);
        } else if(id == R.id.button){
            // The bind button does nothing until fetchAuthInfo has produced auth info.
            if( presenter.getAuthInfo() == null) {
                return;
            }
            // With the feature on, binding waits for passkey verification and continues in
            // startPasskeyAuth. Otherwise it binds directly.
            if(AppSession.isFeatureEnabled()){
                launchVerifyPasskey(AppConfig.SendVerfType.BIND_GOOGLE_AUTH.getType());
            }else{
                presenter.startVerifyActivity();
            }

        }
    }
}
