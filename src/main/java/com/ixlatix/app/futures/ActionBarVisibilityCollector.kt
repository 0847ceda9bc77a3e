/*
 * Shows or hides the action bar's action group and first text for a visibility flag, applying both
 * changes inside the block passed to VisibilityTransitioner.animateVisibilityChange with the
 * action bar root and those two views.
 */
package com.ixlatix.app.futures

import app.ui.transition.VisibilityTransitioner
import views.ViewVisibility

/**
 * Extracted lambda body for actionBarVisibleState collection.
 */
class ActionBarVisibilityCollector(
    private val fragment: FuturesKLineContentFragment
) {
    fun emit(isVisible: Boolean) {
        VisibilityTransitioner.animateVisibilityChange(
            fragment.kBinding.actionBar.root,
            fragment.kBinding.actionBar.actionGroup,
            fragment.kBinding.actionBar.firstText
        ) {
            ViewVisibility.setVisible(fragment.kBinding.actionBar.actionGroup, isVisible)
            // First text shows only when the flag is true and its tag equals Boolean.TRUE; a null
            // or other tag keeps it hidden.
            ViewVisibility.setVisible(
                fragment.kBinding.actionBar.firstText,
                isVisible && java.lang.Boolean.TRUE == fragment.kBinding.actionBar.firstText.getTag()
            )
        }
    }
}
