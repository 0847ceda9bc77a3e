/*
 * Guide bubble page A shows localized tip text. Tapping image2 asks the parent fragment to show
 * bubble A, and tapping anywhere on the root view asks it to enter edit mode. Both requests reach
 * the parent only when it implements HomeEditListener; otherwise the taps do nothing.
 */
package com.ixlatix.app.home.editable.bubble

import android.os.Bundle
import android.view.View
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.home.editable.HomeEditListener
import com.ixlatix.app.home.editable.model.HomeBubble
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentHomeBubbleABinding
import com.ixlatix.component.base.viewmodel.BaseViewModel

class HomeModuleTipFragmentA : BaseBindingFragment<BaseViewModel, FragmentHomeBubbleABinding>() {

    /**
     * Looked up on every access, so it follows the current parent fragment.
     */
    private val hostCallback: HomeEditListener? get() = parentFragment as? HomeEditListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.label.setTextFromKey("ob_home_module_edit_guide_tip_a")
        viewBinding.image2.setOnClickListener {
            hostCallback?.showBubble(HomeBubble.A)
        }
        // 点击根视图 → 回调宿主
        view.setOnClickListener {
            hostCallback?.onEnterEditMode()
        }
    }

    companion object {
        fun newInstance() = HomeModuleTipFragmentA()
    }
}
