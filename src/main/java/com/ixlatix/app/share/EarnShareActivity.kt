/*
 * Builds a single check box for an earn share screen, bound to the showLogo flag in
 * shareViewModel. Unlike the copy-trade screens it does not reset the flag first, so the box
 * starts with whatever value showLogo already holds.
 */
package com.ixlatix.app.share

import android.view.View
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.uicomponents.widget.CheckBoxView

class EarnShareActivity : ShareActivity(), CheckBoxView.CheckedChangeListener {

    private var lastCheckBox: View? = null

    private fun buildCheckBoxList(): ArrayList<CheckBoxView> {
        val list = ArrayList<CheckBoxView>()

        val checkBoxLogo =
            newCheckBoxView(
                R.id.check_box_show_logo,
                shareViewModel.showLogo.value,
                ResourceStrings.getString("ob_user_info"),
                this
            )
        // userInfoView returns this box, and null until createCheckBoxes has run.
        lastCheckBox = checkBoxLogo
        list.add(checkBoxLogo)
        return list
    }

    override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
        // Only the logo box id changes the flag; any other id is ignored.
        when (buttonView.id) {
            R.id.check_box_show_logo -> shareViewModel.showLogo.value = isChecked
        }
    }

    override val userInfoView: View? get() {
        return lastCheckBox
    }

    override fun createCheckBoxes(): List<CheckBoxView> {
        return buildCheckBoxList()
    }
}
