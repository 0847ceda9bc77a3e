/*
 * Quick menu actions; the resizable list leaves out EDIT_LIST.
 */
package com.ixlatix.app.home.editable.model

enum class HomeQuickMenuAction {
    RESIZE,
    EDIT_HOME,
    EDIT_LIST,
    REMOVE,
    ;

    companion object {
        val resizable = listOf(RESIZE, EDIT_HOME, REMOVE)
    }
}
