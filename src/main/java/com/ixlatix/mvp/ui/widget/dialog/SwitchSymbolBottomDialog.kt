/*
 * Opens a full-height bottom sheet that hosts SymbolSwitchFragment for choosing a trading pair.
 * Every public entry point funnels into buildArgs, which packs the market type, the key and an
 * optional pair, title, entry source and tab id into one bundle. They then call showDialog, which
 * shows nothing if a sheet with the same tag is already present. onViewCreated copies those values
 * into the child fragment's arguments and puts the child inside the sheet's root view. onDismiss
 * posts an empty result to the parent fragment manager so the opener learns that the sheet closed.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogSwitchTradePairsBinding
import com.ixlatix.mvp.ui.fragment.SymbolSwitchFragment
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

class SwitchSymbolBottomDialog : BaseBottomDialogV2() {
    private var _binding: DialogSwitchTradePairsBinding? = null

    companion object {
        @JvmStatic
        fun showWithEntry(
            fragmentManager: FragmentManager,
            marketType: String?,
            tradePair: String?,
            entryFrom: Int,
            key: String?,
            navigationTabId: String?
        ) {
            showWithTradePairAndEntry(fragmentManager, marketType, tradePair, entryFrom, key, navigationTabId)
        }

        /**
         * With no trade pair, title, entry source or tab id, the child fragment receives null for
         * those values and -1 for the entry source.
         */
        fun showWithKey(fragmentManager: FragmentManager, marketType: String?, key: String?) {
            showDialog(fragmentManager, buildArgs(marketType, null, null, key, null, null))
        }

        @JvmStatic
        fun showWithTitle(
            fragmentManager: FragmentManager,
            marketType: String?,
            tradePair: String?,
            title: String?,
            key: String?
        ) {
            showWithTradePairAndTitle(fragmentManager, marketType, tradePair, title, key)
        }

        fun showWithTradePairAndEntry(
            fragmentManager: FragmentManager,
            marketType: String?,
            tradePair: String?,
            entryFrom: Int,
            key: String?,
            navigationTabId: String?
        ) {
            showDialog(fragmentManager, buildArgs(marketType, tradePair, null, key, entryFrom, navigationTabId))
        }

        fun showWithTradePairAndTitle(
            fragmentManager: FragmentManager,
            marketType: String?,
            tradePair: String?,
            title: String?,
            key: String?
        ) {
            showDialog(fragmentManager, buildArgs(marketType, tradePair, title, key, null, null))
        }

        /**
         * The optional values are stored only when they are non-null. onViewCreated then reads a
         * missing entry_from as -1 and missing strings as null.
         */
        private fun buildArgs(
            marketType: String?,
            tradePair: String?,
            title: String?,
            key: String?,
            entryFrom: Int?,
            navigationTabId: String?
        ): Bundle {
            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(resolveTitle(marketType, title))
                .setBottomActionMode(0)
                .getArgs()
            args.putString("market_type", marketType)
            args.putString("origin_key", key)
            if (tradePair != null) {
                args.putString("trade_pair", tradePair)
            }
            if (entryFrom != null) {
                args.putInt("entry_from", entryFrom)
            }
            if (navigationTabId != null) {
                args.putString("extra_futures_navigation_tab_id", navigationTabId)
            }
            return args
        }

        /**
         * A non-empty caller title always wins. Otherwise the market type picks the heading: both
         * contract types share one string, the ETF zone shares the spot string, and an unknown or
         * null type gets the generic switch text.
         */
        private fun resolveTitle(marketType: String?, title: String?): String {
            if (!TextUtils.isEmpty(title)) {
                return title!!
            }
            var resolved = ResourceStrings.getString("ob_spot_currency_switch")
            if (AppConfig.CurrencyTradeType.NORMAL.type == marketType) {
                resolved = ResourceStrings.getString("ob_spot_currency_trading")
            } else if (AppConfig.CurrencyTradeType.CONTRACT.type == marketType) {
                resolved = ResourceStrings.getString("ob_contract_trade")
            } else if (AppConfig.CurrencyTradeType.REVERSE_CONTRACT.type == marketType) {
                resolved = ResourceStrings.getString("ob_contract_trade")
            } else if ("ob_etf_zone" == marketType) {
                resolved = ResourceStrings.getString("ob_spot_currency_trading")
            }
            return resolved
        }

        private fun showDialog(fragmentManager: FragmentManager, args: Bundle) {
            val tag = "SwitchSymbolBottomDialog"
            // Running pending transactions first makes a show committed moments earlier visible to
            // findFragmentByTag, so rapid repeated calls do not open two sheets.
            fragmentManager.executePendingTransactions()
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return
            }
            SwitchSymbolBottomDialog().apply {
                arguments = args
                show(fragmentManager, tag)
            }
        }
    }

    private val binding: DialogSwitchTradePairsBinding
        get() = _binding!!

    override fun getContentView(): View {
        _binding = DialogSwitchTradePairsBinding.inflate(
            LayoutInflater.from(requireContext()),
            getContentContainer(),
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Fires for every dismissal, with an empty bundle under a fixed key, so a listener on the
     * parent manager knows only that the sheet closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentFragmentManager.setFragmentResult("switch_symbol_dialog_dismiss", Bundle())
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, so the sheet opens at full height
        // with the child content reaching the edges.
        expandFullHeight()
        setContentLayoutMargin(0, 0, 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet created without arguments has nothing to show, so it closes at once.
        if (arguments == null) {
            dismissAllowingStateLoss()
            return
        }
        val fragment: Fragment = SymbolSwitchFragment.newInstance()
        val fragmentArgs = Bundle()
        fragmentArgs.putString("market_type", arguments!!.getString("market_type"))
        fragmentArgs.putString("trade_pair", arguments!!.getString("trade_pair"))
        fragmentArgs.putString("origin_key", arguments!!.getString("origin_key"))
        // -1 stands in for an entry source that the caller did not supply.
        fragmentArgs.putInt("entry_from", arguments!!.getInt("entry_from", -1))
        fragmentArgs.putString(
            "extra_futures_navigation_tab_id",
            arguments!!.getString("extra_futures_navigation_tab_id")
        )
        fragment.arguments = fragmentArgs
        // The child is placed into the sheet's own root view by its id, so that root layout must
        // carry an id. The state-loss-tolerant commit avoids a crash if this runs after state has
        // been saved.
        childFragmentManager.beginTransaction()
            .replace(binding.root.id, fragment)
            .commitAllowingStateLoss()
    }
}
