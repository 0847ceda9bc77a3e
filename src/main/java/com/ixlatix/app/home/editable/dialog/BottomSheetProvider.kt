/*
 * Gives callers the view of the implementer's bottom sheet, which may be null.
 */
package com.ixlatix.app.home.editable.dialog

import android.view.View

interface BottomSheetProvider {
    fun getBottomSheetView(): View?
}
