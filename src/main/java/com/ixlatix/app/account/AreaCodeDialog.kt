/*
 * Asks for an area code in a centered dialog and hands it back as a fragment result. The request
 * key is "AreaCodeDialog", and the trimmed text is stored under "key_area_code". Confirm stays
 * disabled until the field has text, and the keyboard is shown when the view is created.
 * showDialog uses the same string as the fragment tag, so calling it while a dialog is attached
 * does nothing.
 */
package com.ixlatix.app.account

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import builder.MessageDialogBuilder
import app.callback3.SimpleTextWatcher
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogAreaCodeBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog

class AreaCodeDialog : BaseCenterDialog() {
    private var binding: DialogAreaCodeBinding? = null

    /**
     * Building the arguments in init sets the title and button labels before show is called.
     */
    init {
        applyArguments(
            MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_area_code"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .setNegativeWithCode(ResourceStrings.getString("ob_common_cancel"))
                .args
        )
    }

    override fun getContentView(): View {
        binding = DialogAreaCodeBinding.inflate(layoutInflater)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is valid only from getContentView until here. Clearing it drops the reference to
        // the destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bind = binding!!
        bind.inputText.setHint(ResourceStrings.getString("ob_common_area_code_hint"))
        bind.inputText.getEditText().addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables confirm, even spaces. Trimming happens only on
                // confirm, so "  " returns an empty string.
                getPositiveButton().setEnabled(s != null && s.length > 0)
            }
        })
        getPositiveButton().setEnabled(false)
        getPositiveButton().setOnClickListener { onConfirmClicked(bind) }
        bind.inputText.getEditText().requestFocus()
        WindowCompat.getInsetsController(requireDialog().window!!, bind.inputText.getEditText())
            .show(WindowInsetsCompat.Type.ime())
    }

    private fun onConfirmClicked(bind: DialogAreaCodeBinding) {
        val result = bundleOf(
            "key_area_code" to bind.inputText.getInputText().trim()
        )
        setFragmentResult("AreaCodeDialog", result)
        dismiss()
    }

    companion object {
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag("AreaCodeDialog") != null) return
            AreaCodeDialog().show(fragmentManager, "AreaCodeDialog")
        }
    }
}
