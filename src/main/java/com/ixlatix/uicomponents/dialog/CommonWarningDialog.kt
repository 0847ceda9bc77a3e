/*
 * Shows a centered warning dialog filled from a CommonWarningData and reports a positive click to
 * the parent fragment manager. show builds the arguments with MessageDialogBuilder, adds the data
 * under "arg_data", and shows the dialog only when no fragment with the same tag exists.
 * onViewCreated reads the data back, sets the texts, and parks the payload on the positive
 * button's tag for onPositiveClicked.
 */
package com.ixlatix.uicomponents.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.MessageDialogBuilder
import com.ixlatix.uicomponents.databinding.DialogCommonWarningLayoutBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import java.io.Serializable

class CommonWarningDialog : BaseCenterDialog() {

    private var binding:DialogCommonWarningLayoutBinding?=null

    /**
     * onViewCreated reads this field with !!, so the binding must be inflated here before the view
     * is created.
     */
    override fun getContentView(): View {
        binding=DialogCommonWarningLayoutBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding=binding!!
        val data: CommonWarningData?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data = requireArguments().getParcelable("arg_data", CommonWarningData::class.java)
        } else {
            @Suppress("DEPRECATION")
            data = requireArguments().getParcelable<Parcelable>("arg_data") as? CommonWarningData
        }
        data?.let {
            binding.tvTitle.text=it.title
            binding.tvContent.text=it.content
            // The payload stays on the button's tag until the click, and is cast back to
            // Serializable there.
            getPositiveButton().tag=it.data
        }
        getPositiveButton().setOnClickListener(this::onPositiveClicked)
    }

    private fun onPositiveClicked(view:View) {
        dismiss()
        // The result holds a fixed clicked marker and the payload, or null when the tag held
        // nothing serializable.
        parentFragmentManager.setFragmentResult("CommonWarningDialogresult_key", Bundle().apply {
            putString("CommonWarningDialogresult_clicked", "CommonWarningDialogresult_clicked_positive")
            putSerializable("CommonWarningDialogresult_data", view.tag as? Serializable)
        })
    }

    companion object {
        fun show(fragmentManager: FragmentManager, data: CommonWarningData) {
            val tag = "CommonWarningDialog"
            if (fragmentManager.findFragmentByTag(tag) == null) {
                CommonWarningDialog()
                        .apply {
                            applyArguments(MessageDialogBuilder()
                                    .setNegative(data.negativeText)
                                    .setPositiveWithCode(data.positiveText)
                                    .setActionMode(2)
                                    .apply {
                                        bundle.putParcelable("arg_data", data)
                                    }
                                    .args)
                        }
                        .show(fragmentManager, tag)
            }
        }
    }
}
