/*
 * Shows the localized "added" section title in its text view once the view is created.
 */
package com.ixlatix.app.home.editable.dialog

import android.os.Bundle
import android.view.View
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentHomeWidgetAddedTextBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel
import app.ui.helpers.setTextFromKey

/**
 * 新增模块页的“已添加”分组标题栏。
 */
class WidgetAddedFragment : BaseBindingFragment<BaseViewModel, FragmentHomeWidgetAddedTextBinding>() {
    /**
     * The text is set from a resource key after super, when `viewBinding` is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //设置已添加文字
        viewBinding.textView.setTextFromKey("ob_home_module_edit_added_section")
    }
}
