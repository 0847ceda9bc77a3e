/*
 * Non-cancelable notice dialog that shows caller-supplied text under a fixed heading, with one
 * confirm button locked for a five-second countdown. newInstance puts the text into the builder
 * args and applies them. onViewCreated dismisses at once when the arguments are missing; otherwise
 * it fills the binding and starts CountdownTimer, whose ticks go to updateCountdownText. The
 * button's only action is to close the dialog.
 */
package com.ixlatix.mvp.ui.widget.dialog.centerdialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.CountdownTimer;
import com.ixlatix.client.databinding.DialogClearZgUserBinding;
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog;

import builder.MessageDialogBuilder;

import app.callback3.ClickDebounceListener;

public class UserOfClearZGCenterDialog extends BaseCenterDialog {

    private DialogClearZgUserBinding binding;

    @NonNull
    public static UserOfClearZGCenterDialog newInstance(String content) {
        MessageDialogBuilder builder = new MessageDialogBuilder();
        builder.setPositive(ResourceStrings.getString("ob_common_confirm"));
        builder.setActionMode(2);
        builder.getArgs().putString("key_popup_Text",content);
        UserOfClearZGCenterDialog dialog = new UserOfClearZGCenterDialog();
        dialog.applyArguments(builder.getArgs());
        return dialog;
    }

    @NonNull
    @Override
    public View getContentView() {
        binding = DialogClearZgUserBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view tree.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the early return, so back presses and outside taps never close it and only
        // the gated button does.
        setCancelable(false);
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }
        binding.secondFontText.setText(ResourceStrings.getString("ob_user_important_notification"));
        String content=getArguments().getString("key_popup_Text");
        binding.firstFontText.setText(content);
        TextView positiveButton = getPositiveButton();
        // The button starts disabled, and updateCountdownText enables it again once the countdown
        // reaches zero.
        positiveButton.setEnabled(false);
        positiveButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Capture the label before the countdown overwrites it, so it can be restored. The host
        // activity must be a IView, or the cast in the timer call throws.
        String text = positiveButton.getText().toString();
        // Keeps the button disabled for a 5 second countdown.
        CountdownTimer.start(((IView) getActivity()), 5, elapsedSeconds -> updateCountdownText(positiveButton, text, elapsedSeconds));
    }

    /**
     * Turns elapsed seconds into remaining seconds: with the label "OK", an elapsed value of 2
     * shows "OK 3". At 5 elapsed the result is 0, so the saved label returns without a number and
     * the button is enabled. The 5 here must match the duration passed to CountdownTimer.start.
     */
    private static void updateCountdownText(TextView positiveButton, String text, Long elapsedSeconds) {
        long result = 5L - elapsedSeconds;
        if (result == 0L) {
            positiveButton.setEnabled(true);
            positiveButton.setText(text);
        } else {
            positiveButton.setText(TextUtil.joinWithSpace(text, String.valueOf(result)));
        }
    }
}
