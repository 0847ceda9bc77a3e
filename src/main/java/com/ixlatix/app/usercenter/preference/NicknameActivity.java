/*
 * Shows the user's current nickname and any pending or rejected nickname review, and sends a new
 * nickname to the presenter. initData fills the static texts and wires the views, shows the
 * nickname passed in the intent, then asks the presenter for the stored nickname and the review
 * status. The presenter answers through updateNickname, showNicknameStatus and showError. The
 * nicknameChecking flag is set only by a status reply, and while it is set onSubmitClick shows an
 * alert instead of submitting.
 */
package com.ixlatix.app.usercenter.preference;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.ixlatix.app.utils.TextFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.databinding.ActivitySettingNicknameBinding;
import com.ixlatix.mvp.model.entity.account.NickEntity;

import java.util.concurrent.TimeUnit;

import app.di5.AppComponent;
import module.ActivityModule;
import app.callback3.SimpleTextWatcher;
import app.rx.RxView;
import settings.NicknameComponentFactory;
import settings.NicknamePresenter;
import settings.NicknameView;
import com.ixlatix.base.activity.ActivityHelper;

public class NicknameActivity extends BasePasskeyActivity<NicknamePresenter,ActivitySettingNicknameBinding> implements NicknameView {

    /**
     * Set to true once a status reply reports a review in progress; nothing in this class sets it
     * back to false.
     */
    private boolean nicknameChecking = false;

    ActivityHelper dialog;

    /**
     * Used by showError so a rejected nickname is cleared from the field.
     */
    private void clearInput() {
        if (binding.nicknameInput != null) {
            binding.nicknameInput.setText("");
        }
    }

    @SuppressLint("CheckResult")
    private void setupViews() {
        //적용하고자 하는 툴바를 액션바로 사용
        setSupportActionBar(binding.toolbar);

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayShowTitleEnabled(false);
        }

        //툴바 타이틀
        binding.toolbar.setTitle(ResourceStrings.getString("ob_nickname_setting"));
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);


        // Caps the field at 15 characters, the same limit shown in the counter and the hint.
        binding.nicknameInput.getEditText().setFilters(new InputFilter[] {
                // limit input to 15 letters
                new InputFilter.LengthFilter(15)
        });

        binding.nicknameInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is fed the trimmed length, so "  ab " is reported as 2 of 15.
                binding.nicknameInput.getEndTextView().setText(TextFormatter.formatCount(String.valueOf(s.toString().trim().length()), String.valueOf(15)));
                // The button is enabled on any non-empty text, whitespace included; onSubmitClick
                // rejects whitespace-only input.
                binding.confirmButton.setEnabled(!TextUtils.isEmpty(s));
            }
        });

        //button
        RxView.clicks(binding.confirmButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onSubmitClick);

    }

    private void bindTexts() {
        binding.nicknameInput.setHint(ResourceStrings.getFormattedString("ob_nickname_limit_define",String.valueOf(15)));
        binding.confirmButton.setText(ResourceStrings.getString("ob_common_submit"));
        binding.errorText.setText(ResourceStrings.getString("ob_common_note_1"));
        binding.counterText.setText(ResourceStrings.getString("ob_nickName_note"));
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Receives clicks from the confirm button, which are throttled to the first click in each
     * 2-second window.
     */
    private void onSubmitClick(Object view) throws Exception {
        // A nickname already under review blocks a new submission until the screen is reopened.
        if (nicknameChecking) {
            showMessage(ResourceStrings.getString("ob_nickname_ischecking_alert"));
            return;
        }
        // Input such as "   " passes the button check but is trimmed to empty here, so nothing is
        // sent.
        if (TextUtils.isEmpty(binding.nicknameInput.getInputText()) || binding.nicknameInput.getInputText().trim().isEmpty()) {
            return;
        }
        presenter.modifyNickname(binding.nicknameInput.getInputText().trim());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindTexts();
        setupViews();
        // The intent value is shown first so the screen has text before the presenter replies.
        String nickName = getIntent().getExtras().getString("EXTRA_NICK");
        if (!TextUtils.isEmpty(nickName)) {
            binding.hintText.setText(TextFormatter.concat(ResourceStrings.getString("ob_my_nickname"), nickName));
        }
        else {
            binding.hintText.setText(TextFormatter.concat(ResourceStrings.getString("ob_my_nickname"),"--"));
        }
        // Both requests are started together; their replies may arrive in either order.
        presenter.loadNickname();
        presenter.loadNicknameStatus();
    }

    @Override
    public void updateNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            binding.hintText.setText(TextFormatter.concat(ResourceStrings.getString("ob_my_nickname"),"--"));
        } else {
            binding.hintText.setText(TextFormatter.concat(ResourceStrings.getString("ob_my_nickname"), nickname));

            // Only a non-empty nickname is written to the session's user info; an empty reply
            // changes just the label.
            UserSession.getInstance().getUserInfo().setNickName(nickname);
        }
    }

    @Override
    public void showNicknameStatus(NickEntity nickEntity) {
        if (nickEntity == null) {
            return;
        }
        String statusText = TextFormatter.concat(ResourceStrings.getString("ob_need_check_nickname"), ":", "--");
        // Status 0 marks a review in progress and blocks submits; status 2 shows the rejected
        // nickname; any other status leaves the "--" placeholder.
        switch (nickEntity.getStatus()) {

            case 0:
                //checking
                nicknameChecking = true;
                statusText = TextFormatter.concat(ResourceStrings.getString("ob_need_check_nickname"), ":", nickEntity.getNickname());
                break;
            case 2:
                //fail
                statusText = TextFormatter.concat(ResourceStrings.getString("ob_check_fail_nickname"), ":", nickEntity.getNickname());
                break;
        }
        binding.titleText.setText(statusText);

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    /**
     * Clears the input before showing the error so the same text is not resubmitted as is.
     */
    @Override
    public void showError(String error) {
        clearInput();
        showMessage(error);
    }

    @Override
    public void setupActivityComponent(AppComponent componentSpec) {
        NicknameComponent.builder()
                .activityComponentSpec(componentSpec)
                .activityModule(new ActivityModule(this))
                .nicknameComponentFactory(new NicknameComponentFactory(this))
                .build()
                .inject(this);
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }
}
