/*
 * Shows a tile labelled from the "ob_home_module_edit_add_widget" text key whose click asks the
 * parent fragment to leave edit mode.
 */
package com.ixlatix.app.home.editable

import android.os.Bundle
import android.view.View
import app.ui.helpers.setTextFromKey
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentHomeAddWidgetItemBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel

class HomeAddWidgetItemFragment : BaseBindingFragment<BaseViewModel, FragmentHomeAddWidgetItemBinding>() {

    companion object {
        fun newInstance() = HomeAddWidgetItemFragment()

        private fun handleAddClick(fragment: HomeAddWidgetItemFragment, view: View) {
            // When the parent is not a HomeEditListener the click has no effect.
            val host = fragment.getHostListener()
            host?.onExitEditMode()
        }
    }

    private fun getHostListener(): HomeEditListener? {
        // Only the direct parent fragment is checked, not the activity.
        return parentFragment as? HomeEditListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.label.setTextFromKey("ob_home_module_edit_add_widget")
        viewBinding.root.setOnClickListener { handleAddClick(this, it) }
    }
}
