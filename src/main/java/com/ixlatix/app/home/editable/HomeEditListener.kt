/*
 * Callback contract for entering and leaving home edit mode and showing bubbles.
 */
package com.ixlatix.app.home.editable

import com.ixlatix.app.home.editable.model.HomeBubble

interface HomeEditListener {
    fun onEnterEditMode()
    fun onExitEditMode()
    fun showBubble(variant: HomeBubble)
}
