/*
 * Guide bubble page B shows localized tip text, and tapping image1 asks the parent fragment to
 * show bubble B. The request reaches the parent only if it implements HomeEditListener. Unlike
 * page A, there is no root-view tap that enters edit mode.
 */
package com.ixlatix.app.home.editable.bubble

import android.os.Bundle
import android.view.View
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.home.editable.HomeEditListener
import com.ixlatix.app.home.editable.model.HomeBubble
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentHomeBubbleBBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel

class HomeModuleTipFragmentB : BaseBindingFragment<BaseViewModel, FragmentHomeBubbleBBinding>() {

    /**
     * Looked up on every access; null when the parent does not implement HomeEditListener.
     */
    private val hostCallback: HomeEditListener? get() = parentFragment as? HomeEditListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.label.setTextFromKey("ob_home_module_edit_guide_tip_b")
        viewBinding.image1.setOnClickListener {
            hostCallback?.showBubble(HomeBubble.B)
        }
    }

    companion object {
        fun newInstance() = HomeModuleTipFragmentB()
    }
}
