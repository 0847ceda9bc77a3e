/*
 * Shows the snackbar that follows adding a favorite, and routes its edit-group action.
 * showAddFavoriteSuccess puts up a snackbar through ToastHelper whose action runs
 * addSymbolToGroup. That method checks the session only when the action is tapped. With a user
 * token it opens MoveGroupBottomDialog with a one-item list for the target group; without one it
 * shows a login prompt.
 */
package com.ixlatix.app.market

import android.view.View
import androidx.fragment.app.FragmentManager
import builder.MessageDialogBuilder
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.dialog.NeedLoginDialog
import com.ixlatix.app.market.edit.MoveGroupBottomDialog
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import toast.ToastHelper

object MarketFavoriteActions {

    /**
     * The callback is wrapped in CallbackClickListener inside FavoriteUndoAction, so a null
     * callback makes the action do nothing.
     */
    private fun showSnackbar(container: View, msg: String, operateStr: String, callback: (() -> Unit)?) {
        ToastHelper.showWith(
            msg,
            container,
            2000,
            FavoriteUndoAction(operateStr, CallbackClickListener(callback))
        )
    }

    @JvmStatic
    fun showAddFavoriteSuccess(
        fragmentManager: FragmentManager,
        symbol: String,
        favoriteType: String,
        group: FavoriteGroup,
        addEditContainer: View
    ) {
        val successMsg = ResourceStrings.getString("ob_common_add_optional_success")
        val editGroupStr = ResourceStrings.getString("ob_collect_edit_group")
        // The trailing lambda runs only when the action is tapped, and it captures fragmentManager
        // and group from this call.
        showSnackbar(addEditContainer, successMsg, editGroupStr) {
            addSymbolToGroup(symbol, favoriteType, group, fragmentManager)
        }
    }

    private fun addSymbolToGroup(symbol: String, favoriteType: String, group: FavoriteGroup, fragmentManager: FragmentManager) {
        if (AppSession.hasUserToken()) {
            val favoriteSymbol = FavoriteSymbols(symbol, favoriteType, group.id)
            // A fresh record is built here rather than loaded; its sortOrder is the time of the
            // tap in milliseconds.
            favoriteSymbol.sortOrder = System.currentTimeMillis()
            showMoveGroupDialog(fragmentManager, group, listOf(favoriteSymbol))
        } else {
            showLoginRequired(fragmentManager)
        }
    }

    private fun showLoginRequired(fragmentManager: FragmentManager) {
        // Only the Bundle from the builder is passed on, and NeedLoginDialog, not the builder,
        // shows the dialog.
        val args = MessageDialogBuilder()
				.setTitle(ResourceStrings.getString("ob_common_tips"))
				.setMessage(ResourceStrings.getString("ob_need_login_to_edit_group"))
				.setNegativeWithCode(ResourceStrings.getString("ob_common_cancel"))
				.setPositiveWithCode(ResourceStrings.getString("ob_user_login"))
				.args
        NeedLoginDialog.show(fragmentManager, args)
    }

    private fun showMoveGroupDialog(fragmentManager: FragmentManager, group: FavoriteGroup, list: List<FavoriteSymbols>) {
        MoveGroupBottomDialog.show(fragmentManager, group, list)
    }
}
