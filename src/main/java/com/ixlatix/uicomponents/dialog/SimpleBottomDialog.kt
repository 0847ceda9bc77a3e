/*
 * Shows a bottom dialog whose body text is the "arg_message" argument, using the builder's Bundle
 * as its arguments. showWithTag shows the dialog only when no fragment with that tag exists. It
 * also stores the tag under "arg_request_key", so the tag becomes the result key returned by
 * getResultKey.
 */
package com.ixlatix.uicomponents.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.uicomponents.databinding.DialogSimpleBottomBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

open class SimpleBottomDialog : BaseBottomDialogV2() {

    private var binding:DialogSimpleBottomBinding?=null

    override fun getContentView(): View {
        binding=DialogSimpleBottomBinding.inflate(LayoutInflater.from(requireContext()))
        return binding!!.root
    }

    override fun getResultKey() : String {
        // Falls back to "SimpleBottomDialog", the default tag, when no key was stored.
        return requireArguments().getString("arg_request_key", "SimpleBottomDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view hierarchy
        // while the fragment itself stays alive.
        binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no message was stored, the TextView shows empty text.
        binding!!.tvContent.text=requireArguments().getString("arg_message")
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, arguments: BottomDialogBuilder) {
            showWithTag(fragmentManager, arguments)
        }

        @JvmStatic
        fun showWithTag(
            fragmentManager: FragmentManager,
            arguments: BottomDialogBuilder,
            tag: String = "SimpleBottomDialog",
        ) {
            if (fragmentManager.findFragmentByTag(tag) == null) {
                SimpleBottomDialog()
                    .apply {
                        this.arguments = arguments.args.apply {
                            putString("arg_request_key", tag)
                        }
                    }
                    .show(fragmentManager, tag)
            }
        }
    }
}
