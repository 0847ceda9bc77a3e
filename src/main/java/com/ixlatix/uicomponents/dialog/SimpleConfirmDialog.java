/*
 * Shows a centered confirmation dialog whose text, buttons, checkbox row and action link are all
 * set through the nested Builder. build() hands the Builder to a private constructor. onCreate,
 * onStart and onViewCreated each read its nullable fields and apply only those that are set. An
 * instance with no Builder, or one whose state is already saved, dismisses itself at each of those
 * steps. Button taps record a result choice before calling the Builder's listeners, and onDismiss
 * uses that choice to pick between the dismiss callback and the duration report, which onResume
 * and onPause feed with visible time.
 */
package com.ixlatix.uicomponents.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import builder.MessageDialogBuilder;
import com.ixlatix.uicomponents.databinding.DialogSimpleConfirmBinding;
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import views.DimenUtils;

import java.util.concurrent.TimeUnit;

@Deprecated
public class SimpleConfirmDialog extends BaseCenterDialog {
    /**
     * Holds the very Builder passed to build(), not a copy. It is null for instances made with the
     * public no-arg constructor.
     */
    private Builder builder;
    private TextView contentText;
    private TextView actionButton;
    private LinearLayout messageContainer;
    private CheckBoxView checkBox;
    private FontTextView messageText;
    private OnConfirmListener confirmListener;
    private OnCheckedChangeListener checkedChangeListener;
    private DialogSimpleConfirmBinding binding;
    /**
     * Holds "1" after a positive tap, "2" after a negative tap, and stays null otherwise;
     * onDismiss checks whether it is empty.
     */
    protected String resultChoice;
    /**
     * Caps the content scroll area. For example, on a screen 2000 px high the limit is 1400 px.
     */
    private final float maxHeightRatio = 0.7f;
    /**
     * Wall-clock time of the latest onResume; it marks the start of the open visible interval.
     */
    private long resumeTimeMillis;
    /**
     * Total of the closed visible intervals, added to in each onPause.
     */
    private int visibleMillis;
    private OnDurationListener durationListener;

    /**
     * Makes the whole message row a tap target that flips the checkbox.
     */
    private void toggleCheckBox(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * This is wired only when the Builder has an action listener, so the lookup here finds one
     * unless setActionClickListener replaced the handler.
     */
    private void onActionButtonClick(View v) {
        Builder.getActionListener(builder).onClick(this);
    }

    private void onNegativeClick(View v) {
        // The choice is recorded before the listener runs, so a listener that dismisses the dialog
        // leaves onDismiss seeing "2".
        resultChoice = "2";
        Builder.getNegativeListener(builder).onClick(this);
    }

    private void onPositiveClick(View v) {
        resultChoice = "1";
        // The confirm listener gets the checkbox state before the positive listener runs; it is
        // skipped while the checkbox is unbound.
        if (confirmListener != null && checkBox != null) {
            confirmListener.onConfirm(checkBox.isChecked());
        }
        Builder.getPositiveListener(builder).onClick(this);
    }

    /**
     * Here z is the positiveDisabled flag. When it is true, the positive button's enabled state
     * follows the checkbox, so checking the box enables the button and unchecking disables it
     * again.
     */
    private void onCheckBoxChanged(boolean z, TextView textView, View view, boolean isChecked) {
        if (z) {
            textView.setEnabled(isChecked);
        }
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(isChecked);
        }
    }

    public void setCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    /**
     * Shows the checkbox row. It needs the views bound in onViewCreated, since messageContainer
     * and messageText are null until then.
     */
    public void setMessage(CharSequence text) {
        messageContainer.setVisibility(View.VISIBLE);
        messageText.setText(text);
    }

    public void setMessageColor(int color) {
        messageText.setTextColor(color);
    }

    public void setDurationListener(OnDurationListener listener) {
        durationListener = listener;
    }

    /**
     * Replaces the handler that onViewCreated wires to the action text; like the other view
     * setters, it needs the bound views.
     */
    public void setActionClickListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    public void setActionText(CharSequence text) {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(text);
    }

    @Override
    public int getContentTopMargin() {
        return DimenUtils.dpToPx(16);
    }

    @NonNull
    @Override
    public View getContentView() {
        // The binding is kept for onViewCreated to read the child views from, and onDestroyView
        // clears it.
        binding = DialogSimpleConfirmBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no Builder to read, or with state already saved, the dialog is dropped at once
        // through the state-loss-tolerant dismiss.
        if (builder == null || isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            // Only non-empty title, negative and positive texts go into the arguments for the base
            // dialog. An empty string is treated like null here.
            MessageDialogBuilder args = new MessageDialogBuilder()
                    .setActionMode(0);
            if (!TextUtils.isEmpty(Builder.getTitleText(builder))) {
                args.setTitle(Builder.getTitleText(builder).toString());
            }
            if (!TextUtils.isEmpty(Builder.getNegativeText(builder))) {
                args.setNegative(Builder.getNegativeText(builder).toString());
            }
            if (!TextUtils.isEmpty(Builder.getPositiveText(builder))) {
                args.setPositive(Builder.getPositiveText(builder).toString());
            }
            applyArguments(args.getArgs());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so it does not keep references to views that have been destroyed.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The dismiss callback fires only when no button recorded a choice, for example after a
        // back press or an outside tap.
        if (builder != null && Builder.getDismissCallback(builder) != null) {
            if (TextUtils.isEmpty(getResultChoice())) {
                Builder.getDismissCallback(builder).onDismiss(this);
            }
        }
        // The dismiss listener runs whether or not a choice was made, and receives the framework
        // DialogInterface.
        if (builder != null && Builder.getDismissListener(builder) != null) {
            Builder.getDismissListener(builder).onDismiss(dialog);
        }
        // Reports visible time only after a choice, with the interval still open when a button
        // dismisses the resumed dialog (onPause comes later). Milliseconds are truncated to
        // seconds, e.g. 2999 ms gives 2.
        if (durationListener != null && !TextUtils.isEmpty(getResultChoice())) {
            long shownMillis = visibleMillis + (isResumed() ? System.currentTimeMillis() - resumeTimeMillis : 0);
            durationListener.onDurationFinished(
                    (int) TimeUnit.MILLISECONDS.toSeconds(shownMillis), getResultChoice());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the current visible interval. For example, resuming at 1000 and pausing at 4500
        // adds 3500 ms.
        visibleMillis += System.currentTimeMillis() - resumeTimeMillis;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same guard as in onCreate, repeated because onStart runs for any instance that was not
        // already torn down.
        if (builder == null || isStateSaved()) {
            dismissAllowingStateLoss();
            return;
        }
        Dialog dialog = getDialog();
        // Outside-tap cancel is changed only when the Builder set it; otherwise the dialog keeps
        // its default.
        if (Builder.getCanceledOnTouchOutside(builder) != null && dialog != null) {
            dialog.setCanceledOnTouchOutside(Builder.getCanceledOnTouchOutside(builder));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // For an instance that is dismissed here, super.onViewCreated is never called and no views
        // are bound.
        if (builder == null || isStateSaved()) {
            dismissAllowingStateLoss();
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        contentText = binding.layoutContent.tvContent;
        actionButton = binding.tvOuterUrl;
        messageContainer = binding.layoutCheck;
        checkBox = binding.cbCheck;
        messageText = binding.tvCheckText;
        messageContainer.setOnClickListener(this::toggleCheckBox);
        // A transparent highlight stops tapped links from getting a colored background, and
        // LinkMovementMethod makes link spans in the content clickable.
        contentText.setHighlightColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        if (Builder.getContentText(builder) != null) {
            setContentText(Builder.getContentText(builder));
        }
        if (Builder.getContentTextSize(builder) != null) {
            contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Builder.getContentTextSize(builder));
        }
        if (Builder.getContentTextColor(builder) != null) {
            contentText.setTextColor(Builder.getContentTextColor(builder));
        }
        // START and END also set a matching view-relative text alignment. Other values, such as
        // Gravity.CENTER, change only the gravity. With no gravity set, the alignment is view
        // start.
        if (Builder.getContentGravity(builder) != null) {
            contentText.setGravity(Builder.getContentGravity(builder));
            if (Builder.getContentGravity(builder) == Gravity.START) {
                contentText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            } else if (Builder.getContentGravity(builder) == Gravity.END) {
                contentText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            }
        } else {
            contentText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
        if (Builder.getActionText(builder) != null) {
            setActionText(Builder.getActionText(builder));
        }
        if (Builder.getActionListener(builder) != null) {
            setActionClickListener(this::onActionButtonClick);
        }
        if (Builder.getMessage(builder) != null) {
            setMessage(Builder.getMessage(builder));
        }
        if (Builder.getConfirmListener(builder) != null) {
            setConfirmListener(Builder.getConfirmListener(builder));
        }
        if (Builder.getMessageColor(builder) != null) {
            setMessageColor(Builder.getMessageColor(builder));
        }
        if (Builder.getCheckedChangeListener(builder) != null) {
            setCheckedChangeListener(Builder.getCheckedChangeListener(builder));
        }
        if (Builder.getCancelable(builder) != null) {
            setCancelable(Builder.getCancelable(builder));
        }
        TextView negativeButton = getNegativeButton();
        // The negative button appears for any non-null text, even an empty one. The positive
        // button below appears only for non-empty text.
        if (Builder.getNegativeText(builder) != null) {
            negativeButton.setText(Builder.getNegativeText(builder));
            negativeButton.setVisibility(View.VISIBLE);
        }
        if (Builder.getNegativeTextColor(builder) != null) {
            negativeButton.setTextColor(Builder.getNegativeTextColor(builder));
        }
        // Without a negative listener no click handler is set here, so the button keeps whatever
        // handling the base class gives it.
        if (Builder.getNegativeListener(builder) != null) {
            negativeButton.setOnClickListener(this::onNegativeClick);
        }
        TextView positiveButton = getPositiveButton();
        if (!TextUtils.isEmpty(Builder.getPositiveText(builder))) {
            positiveButton.setText(Builder.getPositiveText(builder));
            positiveButton.setVisibility(View.VISIBLE);
        }
        if (Builder.getPositiveTextColor(builder) != null) {
            positiveButton.setTextColor(Builder.getPositiveTextColor(builder));
        }
        if (Builder.getPositiveListener(builder) != null) {
            positiveButton.setOnClickListener(this::onPositiveClick);
        }
        // Only Boolean.TRUE disables the positive button here; null or FALSE leave it enabled.
        boolean positiveDisabled = Boolean.TRUE.equals(Builder.isPositiveDisabled(builder));
        if (positiveDisabled) {
            positiveButton.setEnabled(false);
        }
        final boolean positiveDisabledFinal = positiveDisabled;
        // Registered after the positive button is set up, so toggling the box can re-enable a
        // button that started disabled.
        checkBox.setOnCheckedChangeListener((checkBoxView, isChecked) ->
                onCheckBoxChanged(positiveDisabledFinal, positiveButton, checkBoxView, isChecked));
        // When neither the action text nor the checkbox row is configured, the content text takes
        // the free space.
        if (Builder.getActionText(builder) == null && Builder.getMessage(builder) == null) {
            stretchContentText();
        }
        if (Builder.getKeyListener(builder) != null) {
            // This assumes getDialog() is non-null at this point in the view lifecycle.
            getDialog().setOnKeyListener(Builder.getKeyListener(builder));
        }
        // After layout, cap the content scroll height at 70% of the screen height.
        NestedScrollView contentScrollView = binding.layoutContent.container;
        contentScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the measurement runs once; setLayoutParams
                // below starts another layout pass.
                contentScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * maxHeightRatio);
                // Only a taller area is shrunk. For example, with a 1400 px limit, a height of
                // 1600 becomes 1400, and 900 stays as it is.
                if (contentScrollView.getHeight() > maxHeight) {
                    ViewGroup.LayoutParams lp = contentScrollView.getLayoutParams();
                    lp.height = maxHeight;
                    contentScrollView.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * Returns null until a positive or negative tap records "1" or "2".
     */
    public String getResultChoice() {
        return resultChoice;
    }

    public boolean isChecked() {
        // Reports false before the checkbox is bound.
        return checkBox == null ? false : checkBox.isChecked();
    }

    /**
     * Stretch body text to fill remaining space when neither action text nor message is shown.
     */
    protected void stretchContentText() {
        // The cast requires the content text's parent to be a LinearLayout; a weight of 1 makes it
        // take the leftover space.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentText.getLayoutParams();
        params.weight = 1;
        contentText.setLayoutParams(params);
    }

    public void setContentText(CharSequence text) {
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(text);
    }

    /**
     * Used only by Builder.build(), so it is the sole path that gives an instance a configuration.
     */
    private SimpleConfirmDialog(Builder args) {
        builder = args;
    }

    /**
     * Leaves builder null, so onCreate, onStart and onViewCreated each dismiss this instance.
     */
    public SimpleConfirmDialog() {
    }

    /**
     * Every field is a nullable wrapper or reference, and null means "leave the dialog's default".
     * The dialog reads the fields through the static getters during its lifecycle, so changing the
     * Builder after build() still takes effect if the change comes before those reads.
     */
    public static final class Builder {
        private Integer contentGravity;
        private Float contentTextSize;
        private Integer contentTextColor;
        private OnNegativeClickListener negativeListener;
        private OnActionClickListener actionListener;
        private CharSequence actionText;
        private CharSequence negativeText;
        private Integer negativeTextColor;
        private OnPositiveClickListener positiveListener;
        private CharSequence positiveText;
        private Integer positiveTextColor;
        private Boolean canceledOnTouchOutside;
        private CharSequence message;
        private Integer messageColor;
        private OnConfirmListener confirmListener;
        private OnCheckedChangeListener checkedChangeListener;
        private Boolean cancelable;
        private OnDismissCallback dismissCallback;
        private DialogInterface.OnKeyListener keyListener;
        private DialogInterface.OnDismissListener dismissListener;
        private CharSequence titleText;
        private Boolean positiveDisabled;
        private CharSequence contentText;

        /**
         * The int is boxed, so once this is called the color is always applied.
         */
        public Builder setContentTextColor(int color) {
            contentTextColor = color;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            contentGravity = gravity;
            return this;
        }

        public Builder setMessage(CharSequence text) {
            message = text;
            return this;
        }

        public Builder setMessageColor(Integer color) {
            this.messageColor = color;
            return this;
        }

        public Builder setNegativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder setNegativeTextColor(Integer color) {
            this.negativeTextColor = color;
            return this;
        }

        public Builder setActionListener(OnActionClickListener listener) {
            this.actionListener = listener;
            return this;
        }

        public Builder setActionText(CharSequence text) {
            actionText = text;
            return this;
        }

        /**
         * Only Boolean.TRUE disables the positive button, and checking the checkbox then enables
         * it.
         */
        public Builder setPositiveDisabled(Boolean disabled) {
            positiveDisabled = disabled;
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder setPositiveTextColor(Integer color) {
            this.positiveTextColor = color;
            return this;
        }

        public Builder setCanceledOnTouchOutside(Boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder setCheckedChangeListener(OnCheckedChangeListener listener) {
            checkedChangeListener = listener;
            return this;
        }

        public Builder setConfirmListener(OnConfirmListener listener) {
            confirmListener = listener;
            return this;
        }

        public Builder setNegativeListener(OnNegativeClickListener listener) {
            negativeListener = listener;
            return this;
        }

        /**
         * Unlike setDismissCallback, this listener fires on every dismiss, whether or not a choice
         * was made.
         */
        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder setKeyListener(DialogInterface.OnKeyListener listener) {
            keyListener = listener;
            return this;
        }

        /**
         * This callback fires on dismiss only when neither the positive nor the negative button
         * was tapped.
         */
        public Builder setDismissCallback(OnDismissCallback callback) {
            dismissCallback = callback;
            return this;
        }

        public Builder setPositiveListener(OnPositiveClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setTitle(CharSequence text) {
            titleText = text;
            return this;
        }

        /**
         * Passes this same Builder, not a copy, to the dialog.
         */
        public SimpleConfirmDialog build() {
            return new SimpleConfirmDialog(this);
        }

        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = text;
            return this;
        }

        /**
         * These static accessors let the outer dialog read the private fields; each may return
         * null.
         */
        static Boolean getCancelable(Builder b) {
            return b.cancelable;
        }

        static Boolean getCanceledOnTouchOutside(Builder b) {
            return b.canceledOnTouchOutside;
        }

        static CharSequence getContentText(Builder b) {
            return b.contentText;
        }

        static Integer getContentTextColor(Builder b) {
            return b.contentTextColor;
        }

        static Integer getContentGravity(Builder b) {
            return b.contentGravity;
        }

        static Float getContentTextSize(Builder b) {
            return b.contentTextSize;
        }

        static OnCheckedChangeListener getCheckedChangeListener(Builder b) {
            return b.checkedChangeListener;
        }

        static OnConfirmListener getConfirmListener(Builder b) {
            return b.confirmListener;
        }

        static CharSequence getMessage(Builder b) {
            return b.message;
        }

        static Integer getMessageColor(Builder b) {
            return b.messageColor;
        }

        static DialogInterface.OnDismissListener getDismissListener(Builder b) {
            return b.dismissListener;
        }

        static DialogInterface.OnKeyListener getKeyListener(Builder b) {
            return b.keyListener;
        }

        static OnDismissCallback getDismissCallback(Builder b) {
            return b.dismissCallback;
        }

        static OnNegativeClickListener getNegativeListener(Builder b) {
            return b.negativeListener;
        }

        static CharSequence getNegativeText(Builder b) {
            return b.negativeText;
        }

        static Integer getNegativeTextColor(Builder b) {
            return b.negativeTextColor;
        }

        static OnActionClickListener getActionListener(Builder b) {
            return b.actionListener;
        }

        static CharSequence getActionText(Builder b) {
            return b.actionText;
        }

        static OnPositiveClickListener getPositiveListener(Builder b) {
            return b.positiveListener;
        }

        static Boolean isPositiveDisabled(Builder b) {
            return b.positiveDisabled;
        }

        static CharSequence getPositiveText(Builder b) {
            return b.positiveText;
        }

        static Integer getPositiveTextColor(Builder b) {
            return b.positiveTextColor;
        }

        static CharSequence getTitleText(Builder b) {
            return b.titleText;
        }
    }

    /** Fires on positive tap with the checkbox state. */
    public interface OnConfirmListener {
        /**
         * Called before the positive listener, and only once the checkbox is bound.
         */
        void onConfirm(boolean isChecked);
    }

    /** Fires when the optional checkbox toggles. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }

    /** Fires when the action text is tapped. */
    public interface OnActionClickListener {
        void onClick(SimpleConfirmDialog dialog);
    }

    /** Fires when the negative button is tapped. */
    public interface OnNegativeClickListener {
        void onClick(SimpleConfirmDialog dialog);
    }

    /** Fires when the positive button is tapped. */
    public interface OnPositiveClickListener {
        void onClick(SimpleConfirmDialog dialog);
    }

    /** Fires on dismiss when no result choice was made. */
    public interface OnDismissCallback {
        void onDismiss(SimpleConfirmDialog dialog);
    }

    /** Fires when dismissed after a positive/negative choice, reporting visible seconds. */
    public interface OnDurationListener {
        /**
         * resultChoice is "1" for positive and "2" for negative.
         */
        void onDurationFinished(int durationSeconds, String resultChoice);
    }
}
