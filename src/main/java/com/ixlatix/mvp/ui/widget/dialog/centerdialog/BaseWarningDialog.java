/*
 * Abstract center dialog that inflates a shared warning layout and fills it from subclass hooks: a
 * second text that is hidden when empty, a first text, and a checkbox shown only when
 * getCheckBoxText returns non-empty text. getContentView creates the binding, onViewCreated reads
 * it and onDestroyView clears it, so isCheckBoxChecked may only be called while the view exists.
 * The positive button's text color comes from a red selector.
 */
package com.ixlatix.mvp.ui.widget.dialog.centerdialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.client.R;
import com.ixlatix.client.databinding.DialogCancelOrderWarningBinding;
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog;

public abstract class BaseWarningDialog extends BaseCenterDialog {

    /**
     * Non-null only between getContentView and onDestroyView.
     */
    private DialogCancelOrderWarningBinding binding;

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public View getContentView() {
        binding = DialogCancelOrderWarningBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding the destroyed view tree; a later
        // isCheckBoxChecked call would then throw NullPointerException.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.secondFontText.setText(getSecondText());
        // A null or empty second text hides the view instead of leaving it blank and visible.
        binding.secondFontText.setVisibility(TextUtils.isEmpty(getSecondText()) ? View.GONE : View.VISIBLE);
        binding.firstFontText.setText(getFirstText());

        String checkBoxText = getCheckBoxText();
        if (TextUtils.isEmpty(checkBoxText)) {
            binding.checkBox.setVisibility(View.GONE);
        } else {
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.checkBox.setText(checkBoxText);
        }
        // requireContext throws if the fragment is not attached.
        getPositiveButton().setTextColor(requireContext().getColorStateList(R.color.selector_red_type_btn_text));
    }

    protected abstract String getSecondText();

    protected abstract String getFirstText();

    /**
     * The default null keeps the checkbox hidden; subclasses override this to show it.
     */
    protected String getCheckBoxText() {
        return null;
    }

    protected boolean isCheckBoxChecked() {
        return binding.checkBox.isChecked();
    }

}
