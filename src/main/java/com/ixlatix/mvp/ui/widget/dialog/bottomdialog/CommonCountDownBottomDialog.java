/*
 * Deprecated bottom dialog that shows scrollable content and an agreement checkbox, both the
 * checkbox and the confirm button locked until a ten-second countdown ends. newInstance stores the
 * content and final button text in arguments, and onViewCreated copies them into fields.
 * createContentView inflates the layout, wires the listeners and starts the countdown. Each tick
 * relabels the button with the seconds left. At zero the checkbox unlocks, and checking it enables
 * confirm. Confirm with the box checked posts an empty fragment result under
 * "request_key_btn_click" on the activity's fragment manager and dismisses.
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
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;
import com.ixlatix.R;
import com.ixlatix.app.utils.CountdownTimer;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.uicomponents.widget.CheckBoxView;

@Deprecated
public class CommonCountDownBottomDialog extends com.ixlatix.uicomponents.dialog.BaseBottomDialog {

    private static final String PARAM_CONTENT = "param_content";
    private static final String PARAM_BTN_TEXT = "param_btn_text";
    private TextView contentView;
    private CheckBoxView agreementCheckBox;
    private Button confirmButton;
    /**
     * Read from arguments in onViewCreated; setupTexts shows it, so it stays null until those
     * arguments are copied.
     */
    private String contentText;
    /**
     * Read from arguments in onViewCreated and shown on the button only once the countdown reaches
     * zero.
     */
    private String buttonText;

    private void bindViews(View rootView) {
        contentView = rootView.findViewById(R.id.tv_content);
        agreementCheckBox = rootView.findViewById(R.id.v_agreement_checkbox);
        confirmButton = rootView.findViewById(R.id.b_confirm);
        // Both controls start disabled. The countdown is the only thing that enables the checkbox,
        // and only the checkbox listener enables the button.
        agreementCheckBox.setEnabled(false);
        confirmButton.setEnabled(false);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void onConfirmClick(View v) {
        // The checked state is tested again here rather than relying only on the button's enabled
        // state.
        if (agreementCheckBox.isChecked()) {
            FragmentActivity activity = getActivity();
            // If the fragment is detached there is nowhere to post the result, so the click does
            // nothing and the dialog stays open.
            if (activity != null) {
                activity.getSupportFragmentManager()
                        .setFragmentResult("request_key_btn_click", new Bundle());
                dismiss();
            }
        }
    }

    private void onCountdownTick(Long time) {
        // Remaining seconds from the elapsed tick count: tick 3 gives 10 - 3 = 7, shown as "7"
        // followed by the seconds string; tick 10 gives 0 and restores the caller's label.
        long remainSeconds = 10 - time;
        if (remainSeconds == 0) {
            agreementCheckBox.setEnabled(true);
            confirmButton.setText(buttonText);
        } else {
            confirmButton.setText(TextUtil.concat(String.valueOf(remainSeconds), ResourceStrings.getString("ob_user_seconds")));
        }
    }

    public static CommonCountDownBottomDialog newInstance(String content, String buttonText) {
        CommonCountDownBottomDialog fragment = new CommonCountDownBottomDialog();
        Bundle args = new Bundle();
        args.putString(PARAM_CONTENT, content);
        args.putString(PARAM_BTN_TEXT, buttonText);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupTexts() {
        contentView.setText(contentText);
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
        // Runs after super.onCreate, so this style and the default theme for STYLE_NORMAL (theme
        // 0) replace any style the base class set.
        setStyle(DialogFragment.STYLE_NORMAL, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Fields are filled before super.onViewCreated runs; setupTexts and the zero tick read
        // contentText and buttonText, so they must be copied before those run.
        Bundle args = getArguments();
        if (args != null) {
            contentText = args.getString(PARAM_CONTENT);
            buttonText = args.getString(PARAM_BTN_TEXT);
        }
        super.onViewCreated(view, savedInstanceState);
        setTitle(ResourceStrings.getString("ob_common_tips"));
    }

    @Override
    protected View createContentView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_account, null, false);
        bindViews(rootView);
        setupTexts();
        confirmButton.setOnClickListener(this::onConfirmClick);
        // Unchecking disables confirm again, so the button's enabled state always follows the
        // checkbox once the countdown has unlocked it.
        agreementCheckBox.setOnCheckedChangeListener(new CheckBoxView.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(View itemView, boolean checked) {
                confirmButton.setEnabled(checked);
            }
        });

        // Started while the content is built, so the count runs from when the view is created
        // rather than when it is first shown.
        startCountdown();
        return rootView;
    }

}
