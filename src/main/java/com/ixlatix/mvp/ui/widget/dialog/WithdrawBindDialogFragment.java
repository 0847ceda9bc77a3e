/*
 * Center dialog that lets the user pick one security method (Google authenticator, mobile or
 * email) from the withdrawal response entity and then opens the matching binding screen. The
 * choice is kept in selectType (1 Google, 2 email, 3 mobile); the item click handlers set it, and
 * a performed click in onViewCreated defaults it to Google. When AppSession's feature flag is on
 * and a non-Google option is confirmed, passkey verification runs first through the launcher
 * registered in onCreate. onVerifyResult then either opens the plain binding page on cancel or
 * forwards the returned token. Unless the token path ran, dismissal posts an empty fragment result
 * under RESULT_KEY.
 */
package com.ixlatix.mvp.ui.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.passkeys.VerifyPasskeyActivity;
import com.ixlatix.app.usercenter.security.GoogleCerVerifyActivity;
import com.ixlatix.app.usercenter.security.GoogleCertificationActivity;
import com.ixlatix.app.usercenter.security.ModifyBindingMailActivity;
import com.ixlatix.app.usercenter.security.ModifyBindingMobileActivity;
import com.ixlatix.app.usercenter.security.TipSetupPwdDialog;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.client.databinding.DialogWithdrawBindBinding;
import com.ixlatix.mvp.model.entity.transaction.WithDrawReponseEntity;
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog;

import builder.MessageDialogBuilder;

/**
 * 提币绑定选择弹窗
 */
public class WithdrawBindDialogFragment extends BaseCenterDialog {



    /**
     * Key under which onDismiss posts an empty result to the parent fragment manager whenever the
     * token path did not run.
     */
    public static String RESULT_KEY = "WithdrawBindDialogFragment";

    private WithDrawReponseEntity withdrawEntity;

    /**
     * Stays -1 until an item is clicked; the default performClick in onViewCreated sets it to 1.
     */
    private int selectType = -1;

    private DialogWithdrawBindBinding binding;

    private ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Cleared only by finishWithToken, so starting the verify screen with a token suppresses the
     * dismissal result.
     */
    private boolean sendResult = true;

    /**
     * Set in onConfirmClick before passkey verification is launched; onVerifyResult ignores any
     * result whose extra_verity_type differs from it.
     */
    private String verifyType = "";

    private void openBindingPage() {
        if (getActivity() == null) return;
        Intent intent = new Intent();
        // Any selectType other than 1, 2 or 3, such as the initial -1, opens nothing.
        if (selectType == 2) {
            intent.setClass(getActivity(), ModifyBindingMailActivity.class);
        } else if (selectType == 1) {
            intent.setClass(getActivity(), GoogleCertificationActivity.class);
        } else if(selectType == 3) {
            intent.setClass(getActivity(), ModifyBindingMobileActivity.class);
        }else{
            return;
        }
        startActivity(intent);
    }

    private void finishWithToken(@NonNull Parcelable token, String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }

        // The token from passkey verification travels as extra_passkey_auth_token; sendResult is
        // cleared before dismiss so onDismiss skips posting RESULT_KEY.
        Intent intent = this.createVerifyIntent(type);
        intent.putExtra("extra_passkey_auth_token", token);
        this.startActivity(intent);
        this.sendResult = false;
        this.dismiss();
    }

    /**
     * Chooses the bind or modify variant: for email (2) an empty email on the entity gives
     * BIND_EMAIL, otherwise MODIFY_EMAIL, and mobile (3) works the same way with the phone types.
     * Any other value throws, so onConfirmClick calls this only when selectType is not 1.
     */
    private String getVerifyType(int selectType) {
        switch (selectType) {
            case 2:
                if (TextUtils.isEmpty(withdrawEntity.getEmail())) {
                    return AppConfig.SendVerfType.BIND_EMAIL.getType();
                } else {
                    return AppConfig.SendVerfType.MODIFY_EMAIL.getType();
                }
            case 3:
                if (TextUtils.isEmpty(withdrawEntity.getMobile())) {
                    return AppConfig.SendVerfType.BINDINGPHONE.getType();
                } else {
                    return AppConfig.SendVerfType.MODIFY_PHONE.getType();
                }
            default:
                throw new IllegalArgumentException("the undefine selectType");
        }
    }

    private void onVerifyResult(ActivityResult result) {
        // Only an OK result carrying data is handled; a token failure or a result for another
        // verify type is dropped, and the dialog stays open.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            String extraVerifyFailure = data.getStringExtra("result_verify_failure");
            if ("result_verify_token_failure".equals(extraVerifyFailure)) {
                return;
            }

            String extraVerifyType = data.getStringExtra("extra_verity_type");
            if (!verifyType.equals(extraVerifyType)) {
                return;
            }

            String click = data.getStringExtra("result_click");
            // Cancelling verification still opens the plain binding page for the current selection
            // before the dialog closes.
            if ("result_click_cancel".equals(click)) {
                openBindingPage();
                dismiss();
                return;
            }

            // 检查验证结果
            Parcelable success = data.getParcelableExtra("result_verify_success");
            if (success != null) {
                finishWithToken(success, verifyType);
            }
        }
    }

    private void onGoogleClick(View view) {
        resetSelection();
        view.setSelected(true);
        selectType = 1;
    }

    private void onPhoneClick(View view) {
        resetSelection();
        view.setSelected(true);
        selectType = 3;
    }

    private void onEmailClick(View view) {
        resetSelection();
        view.setSelected(true);
        selectType = 2;
    }

    private void onConfirmClick(View view) {
        if (getActivity()!=null){
            // With the feature flag on, non-Google choices go through passkey verification, and
            // the dialog stays open until onVerifyResult decides what happens next.
            if (selectType!=1 && AppSession.isFeatureEnabled()){
                verifyType = getVerifyType(selectType);
                Intent intent = VerifyPasskeyActivity.createIntent(requireContext(), verifyType);
                resultLauncher.launch(intent);
                return;
            }

            // 先进行是否设置资金密码
            if (selectType == 1 && !UserSession.getInstance().isPasswordSet()){
                TipSetupPwdDialog.showIn(getParentFragmentManager());
                dismiss();
                return;
            }

            openBindingPage();
        }

        dismiss();
    }



    public static WithdrawBindDialogFragment newInstance(WithDrawReponseEntity bean) {
        WithdrawBindDialogFragment dialog = new WithdrawBindDialogFragment();
        // Title, buttons, non-cancelable mode and action mode are set on the builder;
        // onViewCreated reads the entity back from the arguments under the key bean.
        MessageDialogBuilder builder = new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_user_account_risk_earning_title"))
                .setPositive(ResourceStrings.getString("ob_common_next"))
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setCancelable(false)
                .setActionMode(2);
        builder.getBundle().putParcelable("bean",bean);
        dialog.setArguments(builder.getArgs());
        return dialog;
    }

    private void resetSelection() {
        binding.securityItemOne.setSelected(false);
        binding.securityItemTwo.setSelected(false);
        binding.securityItemThree.setSelected(false);
    }

    @NonNull
    @Override
    public View getContentView() {
        binding = DialogWithdrawBindBinding.inflate(LayoutInflater.from(requireContext()));
        return binding.getRoot();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity result launchers must be registered before the fragment is started, which is
        // why this happens in onCreate; results arrive in onVerifyResult.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onVerifyResult);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding once the view is destroyed; resetSelection and onViewCreated
        // depend on it being set.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (sendResult) {
            getParentFragmentManager().setFragmentResult(RESULT_KEY, new Bundle());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置文案
        binding.finishContentText.setText(ResourceStrings.getString("ob_user_account_risk_earning_desc"));
        binding.securityItemOne.setShowText(ResourceStrings.getString("ob_google_certify"));
        binding.securityItemOne.setOnClickListener(this::onGoogleClick);

        binding.securityItemThree.setShowText(ResourceStrings.getString("ob_user_bind_mobile"));
        binding.securityItemThree.setOnClickListener(this::onPhoneClick);

        binding.securityItemTwo.setShowText(ResourceStrings.getString("ob_user_bind_email"));
        binding.securityItemTwo.setOnClickListener(this::onEmailClick);

        this.getPositiveButton().setOnClickListener(this::onConfirmClick);

        // 设置数据
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            withdrawEntity = arguments.getParcelable("bean");
            if (withdrawEntity == null) return;

            // 谷歌验证 检查是否绑定过谷歌验证器
            if (!withdrawEntity.isNeedGoogleAuth()) {
                binding.securityItemOne.setVisibility(View.VISIBLE);
            }

            // 绑定手机 检查是否绑定过手机更改手机
            if (TextUtils.isEmpty(withdrawEntity.getMobile())) {
                binding.securityItemThree.setVisibility(View.VISIBLE);
            }

            // 绑定邮箱 检查是否绑定过邮箱
            if (TextUtils.isEmpty(withdrawEntity.getEmail())) {
                binding.securityItemTwo.setVisibility(View.VISIBLE);
            }
        }

        // 默认选择
        binding.securityItemOne.performClick();
    }

    public Intent createVerifyIntent(String extraVerifyType) {
        // Maps a verify type back to its screen: BIND_GOOGLE_AUTH goes to the Google verify page
        // with "1", the phone types to the mobile page and the email types to the mail page; any
        // other type returns null.
        if (AppConfig.SendVerfType.BIND_GOOGLE_AUTH.getType().equals(extraVerifyType)) {
            return GoogleCerVerifyActivity.createIntent(requireContext(), "1");
        } else if (AppConfig.SendVerfType.MODIFY_PHONE.getType().equals(extraVerifyType) ||
                AppConfig.SendVerfType.BINDINGPHONE.getType().equals(extraVerifyType)) {
            return new Intent(requireContext(), ModifyBindingMobileActivity.class);
        } else if (AppConfig.SendVerfType.MODIFY_EMAIL.getType().equals(extraVerifyType) ||
                AppConfig.SendVerfType.BIND_EMAIL.getType().equals(extraVerifyType)) {
            return new Intent(requireContext(), ModifyBindingMailActivity.class);
        }
        return null;
    }
}
