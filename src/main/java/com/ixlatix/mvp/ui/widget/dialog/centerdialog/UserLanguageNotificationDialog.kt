/*
 * Center dialog telling the user about language settings, with one button that opens those
 * settings and one that only closes the dialog. show creates an instance only when none is
 * attached under its tag, putting the labels and the language into the arguments. onViewCreated
 * fills two text lines and binds both buttons. Each button dismisses and then marks the notice as
 * shown for the given language through LanguageChangeNotifier, so either choice records it.
 */
package com.ixlatix.mvp.ui.widget.dialog.centerdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogLanguageNotificationBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import app.ui.helpers.ImageBinder
import app.ui.helpers.setTextFromKey
import app.navigation.FlutterNavigator
import app.settings.prefs.LanguageChangeNotifier

class UserLanguageNotificationDialog : BaseCenterDialog() {

    private var binding: DialogLanguageNotificationBinding? = null
    private fun getBinding(): DialogLanguageNotificationBinding? {
        return binding
    }

    companion object {
        fun show(fragmentManager: FragmentManager, language: String?) {
            // Checking the tag first keeps a second call from stacking another instance while one
            // is attached.
            val dialog = fragmentManager.findFragmentByTag("UserLanguageNotificationDialog")
            if (dialog == null) {
                UserLanguageNotificationDialog().apply {
                    val bundle = MessageDialogBuilder()
                        .setPositive(ResourceStrings.getString("ob_common_set_language"))
                        .setNegative(ResourceStrings.getString("ob_contract_tyro_dialog_negative"))
                        .setActionMode(0)
                        .args
                    // The language rides in the same bundle as the builder's arguments; null is
                    // stored as is.
                    bundle.putString("args_language", language)
                    // Applied before show, so onViewCreated can read the language back with
                    // requireArguments.
                    applyArguments(bundle)
                }.show(fragmentManager, "UserLanguageNotificationDialog")
            }
        }
    }

    override fun getContentView(): View {
        return DialogLanguageNotificationBinding.inflate(LayoutInflater.from(context)).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getBinding()!!) {
            descriptionText.setTextFromKey("ob_common_multi_language_title")
            titleText.setTextFromKey("ob_language_notification_content")
        }
        // Read once and captured by both click handlers; it is null when the caller passed null.
        val currencyLanguage = requireArguments().getString("args_language")
        ImageBinder.bindClick(getPositiveButton()) {
            // Opens the language settings first, then dismisses; dismissAllowingStateLoss lets the
            // dismissal run even after state is saved.
            FlutterNavigator.openLanguageSettings(activity)
            dismissAllowingStateLoss()
            // Recorded in both handlers, so the notice counts as shown whichever button is tapped.
            LanguageChangeNotifier.markNoticeShown(currencyLanguage)
        }
        ImageBinder.bindClick(getNegativeButton()) {
            dismissAllowingStateLoss()
            LanguageChangeNotifier.markNoticeShown(currencyLanguage)
        }

    }


}
