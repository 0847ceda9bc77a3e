/*
 * Shows a bottom sheet listing the chart intervals available for a symbol, marks the current one,
 * and reports a tap back through the Fragment Result API. Callers go through show, which fills a
 * MyDialogArgs holder, copies it into the arguments bundle and adds the dialog under a fixed tag.
 * getContentView inflates the view binding, and onViewCreated reads the arguments and builds an
 * IntervalAdapter whose click callback posts the result and dismisses. onDestroyView drops the
 * binding. A footer button instead dismisses and opens the interval settings screen.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.grid.GridSpacingItemDecoration
import app.ui.helpers.setTextFromKey
import builder.BottomDialogBuilder
import com.ixlatix.app.IntentLauncher
import com.ixlatix.app.kline.KLineIntervalSettingActivity
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.KLineIntervals
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogKchartIntervalBinding
import com.ixlatix.mvp.model.entity.market.KLineInterval
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

class KChartIntervalBottomDialog : BaseBottomDialogV2() {

    /**
     * Set in getContentView and cleared in onDestroyView, so the dialog does not keep views after
     * they are destroyed.
     */
    private var binding: DialogKchartIntervalBinding? = null
    /**
     * Valid only from getContentView until onDestroyView. Outside that window it throws.
     */
    private fun requireBinding(): DialogKchartIntervalBinding = binding!!

    private class IntervalViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item layout must contain nameText; otherwise the !! throws when the holder is
         * created.
         */
        private val nameText: TextView = itemView.findViewById<TextView>(R.id.nameText)!!

        fun bind(item: KLineInterval, onItemClick: (KLineInterval) -> Unit) {
            nameText.text = item.name
            // Selection comes from the flag set in onViewCreated, not from any state kept by the
            // adapter.
            nameText.isSelected = item.isSelected
            nameText.setOnClickListener { onItemClick(item) }
        }
    }

    private class IntervalAdapter(
        private val items: List<KLineInterval>,
        private val onItemClick: (KLineInterval) -> Unit
    ) : RecyclerView.Adapter<IntervalViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntervalViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.dialog_kchart_interval_item, parent, false)
            return IntervalViewHolder(view)
        }

        override fun onBindViewHolder(holder: IntervalViewHolder, position: Int) {
            holder.bind(items[position], onItemClick)
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * A mutable holder that the show lambda fills; showInternal copies its fields into the
     * arguments bundle, so the holder never reaches the dialog itself.
     */
    class MyDialogArgs {
        var interval: String? = null
        var symbol: String? = null
        var isContract: Boolean = false
    }

    override fun getContentView(): android.view.View {
        binding = DialogKchartIntervalBinding.inflate(LayoutInflater.from(requireContext()))
        return requireBinding().root
    }

    override fun getResultKey(): String {
        return "KChartIntervalBottomDialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing interval falls back to an empty string, which is then compared against each
        // item's value.
        val currentInterval = requireArguments().getString("arg_interval") ?: ""
        val symbol = requireArguments().getString("arg_symbol").orEmpty()
        val isContract = requireArguments().getBoolean("arg_is_contract", false)
        val binding = requireBinding()
        binding.titleText.setTextFromKey("ob_k_line_intervals_setting")

        val items = KLineIntervals.getAvailableIntervals(isContract, symbol)
        // Every item whose value equals the current interval is marked; if none match, nothing is
        // highlighted.
        items.forEach { item ->
            item.isSelected = (item.value == currentInterval)
        }

        // Adds the spacing decoration only when none is attached, so running this setup twice on
        // the same list does not double the gaps.
        if (binding.intervalList.itemDecorationCount == 0) {
            binding.intervalList.addItemDecoration(
                GridSpacingItemDecoration.builder()
                    .setHorizontalSpacing(resources.getDimensionPixelSize(R.dimen.common_dp_16))
                    .setIncludeEdge(false)
                    .build()
            )
        }
        binding.intervalList.adapter = IntervalAdapter(items) { interval ->
            parentFragmentManager.setFragmentResult(
                getResultKey(),
                requireArguments().apply {
                    putString("result_tab_text", interval.name)
                    putString("result_interval", interval.value)
                }
            )
            dismissAllowingStateLoss()
        }
        // Dismisses first, then starts the settings activity from the application context, using
        // an intent built from this symbol and contract flag.
        binding.buttonContainer.setOnClickListener {
            dismissAllowingStateLoss()
            IntentLauncher.launch(
                AppSession.getAppContext(),
                KLineIntervalSettingActivity.createIntent(
                    requireContext(),
                    symbol,
                    isContract
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, interval: String?, symbol: String?, isContract: Boolean) {
            showInternal(fragmentManager) {
                it.interval = interval
                it.symbol = symbol
                it.isContract = isContract
            }
        }

        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag("KChartIntervalBottomDialog") as? DialogFragment)
                ?.dismissAllowingStateLoss()
        }

        /**
         * Checks only for a fragment under the tag, the same test showInternal uses to skip a
         * second show.
         */
        @JvmStatic
        fun isShowing(fragmentManager: FragmentManager): Boolean =
            fragmentManager.findFragmentByTag("KChartIntervalBottomDialog") != null

        fun showInternal(fragmentManager: FragmentManager, block: (MyDialogArgs) -> Unit) {
            if (fragmentManager.findFragmentByTag("KChartIntervalBottomDialog") != null) return
            val myArgs = MyDialogArgs()
            block.invoke(myArgs)
            val dialog = KChartIntervalBottomDialog()
            val args = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_k_line_intervals"))
                .setTitleMode(1)
                .getArgs()
            args.putString("arg_interval", myArgs.interval)
            args.putString("arg_symbol", myArgs.symbol)
            args.putBoolean("arg_is_contract", myArgs.isContract)
            dialog.arguments = args
            dialog.show(fragmentManager, "KChartIntervalBottomDialog")
        }
    }
}
