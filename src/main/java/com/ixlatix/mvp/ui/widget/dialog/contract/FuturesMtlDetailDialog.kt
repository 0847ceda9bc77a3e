/*
 * Shows a bottom dialog whose body is two text views filled from fixed string keys. getContentView
 * inflates the binding, onViewCreated reads it and onDestroyView drops it, so the text can only be
 * set while the view exists. show() builds the arguments (title mode, bottom action mode, confirm
 * text) and adds the dialog under a fixed tag.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesMtlDetailBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.setTextFromKey

/**
 * MTL 委托类型说明弹窗
 */
class FuturesMtlDetailDialog : BaseBottomDialogV2() {
    /** 视图绑定对象 */
    private var binding: DialogFuturesMtlDetailBinding? = null

    override fun getContentView(): View {
        binding = DialogFuturesMtlDetailBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.text2.setTextFromKey("ob_contract_entrust_type_mtl")
        binding!!.text1.setTextFromKey("ob_contract_entrust_type_mtl_detail")
    }

    companion object {
        /**
         * 显示 MTL 委托类型说明弹窗（避免重复创建）
         *
         * @param fragmentManager Fragment 管理器，用于展示弹窗
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val tag = "FuturesMtlDetailDialog"
            // A fragment already registered under this tag means the dialog is up, so the call
            // returns without adding a second one.
            if (fragmentManager.findFragmentByTag(tag) != null) return

            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .setBottomActionMode(1)
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .args

            FuturesMtlDetailDialog().apply {
                arguments = args
            }.show(fragmentManager, tag)
        }
    }
}
