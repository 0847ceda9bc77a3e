/*
 * Text-action toast style built from a label and a click listener; showIcon always returns false.
 */
package com.ixlatix.app.market

import toast3.TextActionToastStyle

 class FavoriteUndoAction(operateStr: String, clickListener: CallbackClickListener) : TextActionToastStyle(operateStr, clickListener, null) {
     fun showIcon(): Boolean = false
 }
