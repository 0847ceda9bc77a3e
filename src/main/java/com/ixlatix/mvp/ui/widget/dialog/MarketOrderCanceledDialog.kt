/*
 * Shows a non-cancelable bottom sheet saying a market order was cancelled, with a warning, a
 * reason and a checkbox for not being reminded. The two texts travel in the fragment arguments. On
 * close, the dismiss type and the checkbox state are posted to the parent fragment manager under a
 * fixed request key before the sheet is dismissed.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogMarketOrderCanceledBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.setTextFromKey

class MarketOrderCanceledDialog : BaseBottomDialogV2() {

	private var _binding: DialogMarketOrderCanceledBinding? = null
	/**
	 * Throws once onDestroyView has cleared the binding, so it may only be read while the view
	 * exists.
	 */
	private val binding get() = _binding!!

	companion object {
		@JvmStatic
		fun show(fragmentManager: FragmentManager, warning: String?, reason: String?) {
			// If a dialog with this tag is already attached, no new one is created.
			if (fragmentManager.findFragmentByTag("marketOrderCanceled") != null) {
				(fragmentManager.findFragmentByTag("marketOrderCanceled") as MarketOrderCanceledDialog).dialog
				return
			}
			val dialog = MarketOrderCanceledDialog()
			dialog.apply {
				this.arguments = BottomDialogBuilder()
					.setTitle(ResourceStrings.getString("ob_contract_order_cancled"))
					.setTitleMode(1)
					.setBottomActionMode(2)
					.setPositiveWithCode(ResourceStrings.getString("ob_common_iknow"))
					.getArgs()
					.apply {
						putString("KEY_WARNING", warning)
						putString("KEY_REASON", reason)
					}
				show(fragmentManager, "marketOrderCanceled")
			}
		}
	}

	override fun getContentView(): View {
		_binding = DialogMarketOrderCanceledBinding.inflate(layoutInflater, null, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupViews()
	}

	private fun setupViews() {
		// Back presses and outside taps do not close it, which leaves closing to the handlers
		// below that report a result.
		setCancelable(false)
		with(binding) {
			icon.setTexts(arguments?.getString("KEY_WARNING"))
			tvTitle.setTextFromKey("ob_contract_order_cancel_reason")
			tvContent.text = arguments?.getString("KEY_REASON")
			checkboxChecked.setText(ResourceStrings.getString("ob_no_remainder"))
		}

		titleView?.setOnClickListener {
			dismissWithType(2)
		}
	}

	override fun notifyDismissResult() {
		dismissWithType(1)
	}

	/**
	 * Type 2 comes from a tap on the title view and type 1 from notifyDismissResult; reading the
	 * checkbox needs the view, so this must run before onDestroyView.
	 */
	private fun dismissWithType(type: Int) {
		val result = Bundle().apply {
			putInt("KEY_DISMISS_TYPE", type)
			putBoolean("KEY_NOT_REMIND", binding.checkboxChecked.isChecked)
		}
		parentFragmentManager.setFragmentResult("CANCEL_REQUEST_KEY", result)
		dismissAllowingStateLoss()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}
}
