/*
 * Shows a bottom sheet that explains the fair price for a futures symbol. A click on its title
 * view closes the sheet and opens a contract info web page for that symbol. showWithSymbol stores
 * the symbol in the arguments under "arg_symbol", and openContractInfo reads it back from the same
 * key.
 */
package com.ixlatix.app.futures.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.UrlUtils
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.uicomponents.dialog.SimpleBottomDialog
import app.common.util.ContractDataCache
import app.urls.SupportUrls.ContractInfoUrls

class FuturesFairPriceInfoDialog : SimpleBottomDialog() {

    companion object {
        @JvmStatic
        fun showWithSymbol(fragmentManager: FragmentManager, symbol: String?, tag: String = "FuturesFairPriceInfoDialog") {
            // A fragment already registered under the tag means the sheet is showing or pending,
            // so a second call does nothing.
            if (fragmentManager.findFragmentByTag(tag) != null) return

            val dialog = FuturesFairPriceInfoDialog()
            val builder = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_fair_price"))
                .setTitleMode(1)
                .setBottomActionMode(1)
                .setPositiveWithCode(ResourceStrings.getString("ob_search_view_more"))
                .setNegativeWithCode(ResourceStrings.getString("ob_i_ready_know"))
            val args = builder.args
            args.putString("arg_message", ResourceStrings.getString("ob_contract_exchange_fair_price_desc"))
            args.putString("arg_symbol", symbol)
            dialog.arguments = args
            dialog.show(fragmentManager, tag)
        }

        // Closes the dialog, then opens the contract info page
        private fun onDismissClick(view: FuturesFairPriceInfoDialog, v: View) {
            view.dismiss()
            view.openContractInfo()
        }
    }

    private fun openContractInfo() {
        // A missing symbol becomes empty here. An empty symbol, or one that ContractDataCache does
        // not know, ends the method without opening anything.
        val symbol = requireArguments().getString("arg_symbol").orEmpty()
        if (symbol.isEmpty()) return
        val entity = ContractDataCache.getSymbol(symbol) ?: return
        // Reverse contracts are sent with type "swap" and all others with "linear_swap". The type
        // goes to the page as a parameter alongside the symbol.
        val type = if (entity.isReverseContract) "swap" else "linear_swap"
        val params = hashMapOf("symbol" to symbol, "type" to type)
        WebActivity.startWithParams(
            activity,
            ResourceStrings.getString("ob_contract_info"),
            UrlUtils.resolveUrl(ContractInfoUrls.contractInfoFairPriceUrl()),
            params,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView?.setOnClickListener { v -> onDismissClick(this, v) }
    }
}
