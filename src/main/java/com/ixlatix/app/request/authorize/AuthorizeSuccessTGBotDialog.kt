/*
 * Shows a bottom sheet reporting a successful Telegram bot authorization and offering to open
 * Telegram or stay. showIn builds the arguments with BottomDialogBuilder, adds the message text
 * and shows one instance under a fixed tag. onViewCreated then wires taps on the title view to
 * opening Telegram and taps on the message view to dismissing. Opening tries the installed app,
 * then a market link, then the web store page, and dismisses afterwards.
 */
package com.ixlatix.app.request.authorize

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.getString
import com.ixlatix.uicomponents.dialog.SimpleBottomDialog
import app.ui.helpers.bindClick

class AuthorizeSuccessTGBotDialog : SimpleBottomDialog() {
    companion object {
        private const val TAG = "AuthorizeSuccessTGBotDialog"

        fun showIn(fragmentManager: FragmentManager) {
            // Returns early when a fragment with this tag is already attached, so repeated calls
            // show at most one copy.
            val existing = fragmentManager.findFragmentByTag(TAG)
            if (existing != null) {
                return
            }

            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .setBottomActionMode(2)
                .setPositiveWithCode(getString("ob_authorize_tgbot_open_tg"))
                .setNegativeWithCode(getString("ob_common_stay_here"))
                .args

            // The message is added to the bundle after the builder has produced it, under the
            // arg_message key.
            args.putString(
                "arg_message",
                getString("ob_authorize_tgbot_success")
            )

            AuthorizeSuccessTGBotDialog().apply {
                arguments = args
            }.show(fragmentManager, TAG)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView?.bindClick { openTelegram() }
        messageView?.bindClick { closeDialog() }
    }

    private fun openTelegram() {
        try {
            val launchIntent = requireActivity().packageManager.getLaunchIntentForPackage(
                "org.telegram.messenger"
            )

            // getLaunchIntentForPackage returns null when the package is absent or has no launcher
            // entry; throwing here sends that case into the same store fallback as a failed start.
            if (launchIntent == null) {
                throw ActivityNotFoundException()
            }

            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(launchIntent)
        } catch (e: ActivityNotFoundException) {
            // Telegram is not installed: open its store listing instead
            try {
                val telegramIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=org.telegram.messenger")
                )
                requireActivity().startActivity(telegramIntent)
            } catch (marketError: ActivityNotFoundException) {
                // Reached when no app handles market links; the web URL opens in a browser, and a
                // failure at this step is not caught.
                val telegramIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger")
                )
                requireActivity().startActivity(telegramIntent)
            }
        }

        // Runs after whichever launch succeeded, so the sheet closes once Telegram or a store page
        // has opened.
        dismiss()
    }

    private fun closeDialog() {
        dismiss()
    }
}
