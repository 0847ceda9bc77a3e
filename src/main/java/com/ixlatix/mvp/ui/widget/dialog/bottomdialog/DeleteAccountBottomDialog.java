/*
 * Deprecated account-deletion bottom dialog: fixed content text and an agreement checkbox, with
 * the checkbox and confirm button locked during a ten-second countdown. Each tick rewrites the
 * button label with the seconds left. At zero the checkbox unlocks and the label becomes the
 * delete-account string. Checking the box enables confirm. A confirm click with the box checked
 * calls the listener set through setConfirmListener. The dialog does not dismiss itself, so
 * closing it is left to the listener.
 */
package com.ixlatix.mvp.ui.widget.dialog.bottomdialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jess.arms.mvp.IView;
import com.ixlatix.R;
import com.ixlatix.app.utils.CountdownTimer;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.uicomponents.widget.CheckBoxView;

@Deprecated
public class DeleteAccountBottomDialog extends com.ixlatix.uicomponents.dialog.BaseBottomDialog {

    private TextView contentView;
    private CheckBoxView agreementCheckBox;
    private Button confirmButton;
    /**
     * Set only through setConfirmListener and not kept in arguments, so it is null unless the
     * caller sets it on this very instance; while null, confirm clicks do nothing.
     */
    private ConfirmListener confirmListener;

    private void bindViews(View rootView) {
        contentView = rootView.findViewById(R.id.tv_content);
        agreementCheckBox = rootView.findViewById(R.id.v_agreement_checkbox);
        confirmButton = rootView.findViewById(R.id.b_confirm);
        // Both controls start disabled. The countdown's zero tick is the only thing that enables
        // the checkbox, and only the checkbox listener enables the button.
        agreementCheckBox.setEnabled(false);
        confirmButton.setEnabled(false);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void onConfirmClick(View v) {
        if (confirmListener != null && agreementCheckBox.isChecked()) {
            // No dismiss here, unlike the other countdown dialog; the listener decides whether the
            // dialog closes.
            confirmListener.onConfirm();
        }
    }

    private void onCountdownTick(Long time) {
        // Tick 4 leaves 10 - 4 = 6 seconds, shown as "6" followed by the seconds string; at tick
        // 10 the label switches to the fixed delete-account text.
        long remainSeconds = 10 - time;
        if (remainSeconds == 0) {
            agreementCheckBox.setEnabled(true);
            confirmButton.setText(ResourceStrings.getString("ob_user_delete_account"));
        } else {
            confirmButton.setText(TextUtil.concat(String.valueOf(remainSeconds), ResourceStrings.getString("ob_user_seconds")));
        }
    }

    public static DeleteAccountBottomDialog newInstance() {
        DeleteAccountBottomDialog fragment = new DeleteAccountBottomDialog();
        Bundle args = new Bundle();
        // The arguments bundle is empty; every text this dialog shows comes from fixed resource
        // keys.
        fragment.setArguments(args);
        return fragment;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private void setupTexts() {
        contentView.setText(ResourceStrings.getString("ob_user_delete_account_dialog_content"));
        agreementCheckBox.setText(ResourceStrings.getString("ob_user_delete_account_agreement"));
    }

    @SuppressLint("CheckResult")
    private void startCountdown() {
        // The host activity must be a IView or this cast throws. The 10 must match the 10 in
        // onCountdownTick.
        CountdownTimer.start((IView) getActivity(), 10, this::onCountdownTick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, so this style and the default theme for STYLE_NORMAL
        // (theme 0) replace whatever the base class set.
        setStyle(DialogFragment.STYLE_NORMAL, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(ResourceStrings.getString("ob_common_tips"));
    }

    @Override
    protected View createContentView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_account, null, false);
        bindViews(rootView);
        setupTexts();
        confirmButton.setOnClickListener(this::onConfirmClick);
        // Unchecking disables confirm again, so after unlocking, the button is enabled exactly
        // while the box is checked.
        agreementCheckBox.setOnCheckedChangeListener(new CheckBoxView.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(View itemView, boolean checked) {
                confirmButton.setEnabled(checked);
            }
        });

        startCountdown();
        return rootView;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
