/*
 * Shows an order book in a bottom sheet filled from Snapshot values that the caller pushes through
 * bindSnapshot. A snapshot that arrives before the view exists is held and applied in
 * onViewCreated; only the latest one is kept. Tapping the gear text reports to the parent through
 * a fragment result, and tapping the fair price opens an info dialog for the last bound symbol.
 * show returns the existing instance when there is one, so callers can keep feeding snapshots to
 * one sheet.
 */
package com.ixlatix.mvp.ui.widget.dialog.futures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DepthDisplayBuilder
import app.kline.view.OrderBookItemView
import app.theme.ThemeColors
import app.ui.helpers.ImageBinder
import builder.BottomDialogBuilder
import com.ixlatix.app.futures.dialog.FuturesFairPriceInfoDialog
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesTradeOrderBookBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

class FuturesTradeOrderBookDialog : BaseBottomDialogV2() {

    private var viewBinding: DialogFuturesTradeOrderBookBinding? = null
    /**
     * Latest snapshot received while no view existed; a newer call overwrites it, and binding
     * clears it.
     */
    private var pendingToken: Snapshot? = null
    /**
     * Symbol of the last bound snapshot; it may be null and is passed as-is to the fair price
     * dialog.
     */
    private var currentSymbol: String? = null
    private val adapter = OrderBookAdapter()

    /**
     * Display-ready values for one refresh: texts and a colour for the header, depth rows for the
     * list, and nullable bid and ask totals for the ratio bar.
     */
    data class Snapshot(
        val lastPrice: String,
        val lastPriceColor: Int,
        val fairPrice: String,
        val lines: List<DepthDisplayBuilder.DepthRow>,
        val bidsTotal: String?,
        val asksTotal: String?,
        val gearText: String,
        val buyTitle: String,
        val sellTitle: String,
        val symbol: String?
    )
    override fun getContentView(): View {
        val binding = DialogFuturesTradeOrderBookBinding.inflate(LayoutInflater.from(requireContext()))
        viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter first stops the adapter, which outlives the view, from staying
        // attached to the destroyed RecyclerView.
        viewBinding!!.recyclerView.adapter = null
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding!!.recyclerView.itemAnimator = null
        viewBinding!!.recyclerView.adapter = adapter
        // Nested scrolling is off and touches are shielded from the parent, so gestures on the
        // rows are not taken over by the sheet.
        viewBinding!!.recyclerView.setNestedScrollingEnabled(false)
        viewBinding!!.recyclerView.addOnItemTouchListener(InterceptTouchListener())
        // 通知父页面打开档位选择
        ImageBinder.bindClick(viewBinding!!.secondText) {
            // The bundle is empty; the parent listens on this key and opens the gear picker
            // itself.
            parentFragmentManager.setFragmentResult("futures_trade_order_book_open_gear", Bundle())
        }
        ImageBinder.bindClick(viewBinding!!.underlineText) {
            // Skipped when the activity is gone or finishing; the info dialog uses the activity's
            // fragment manager.
            activity
                ?.takeIf { !it.isFinishing }
                ?.let {
                    FuturesFairPriceInfoDialog.showWithSymbol(it.supportFragmentManager, currentSymbol)
                }
        }
        // Applies a snapshot that was delivered before the view existed.
        pendingToken?.let { bindSnapshot(it) }
    }
    fun bindSnapshot(snapshot: Snapshot) {
        // With no view, the snapshot is stored and applied later from onViewCreated.
        val binding = viewBinding ?: run {
            pendingToken = snapshot
            return
        }
        pendingToken = null

        currentSymbol = snapshot.symbol
        binding.thirdText.text = snapshot.lastPrice
        binding.thirdText.setTextColor(snapshot.lastPriceColor)
        binding.underlineText.text = snapshot.fairPrice
        binding.progress.updateRatio(snapshot.bidsTotal, snapshot.asksTotal)
        binding.firstText.text = snapshot.buyTitle
        binding.fourthText.text = snapshot.sellTitle
        binding.secondText.text = snapshot.gearText
        // Rows are diffed by index, so only rows whose displayed values changed are rebound.
        adapter.submitList(snapshot.lines)
    }

    private class OrderBookAdapter : ListAdapter<DepthDisplayBuilder.DepthRow, OrderBookAdapter.OrderBookViewHolder>(OrderBookDiffCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderBookViewHolder {
            // Rows are built in code with no inflation, using trade colours for the two sides and
            // a fixed height from the size_36 dimension.
            val itemView = OrderBookItemView(parent.context)
            itemView.setPriceCenterMargin(0)
            itemView.setBuySellColors(
                ThemeColors.getTradeColor(parent.context, true),
                ThemeColors.getTradeColor(parent.context, false)
            )
            val dp36 = parent.resources.getDimensionPixelSize(com.ixlatix.client.R.dimen.size_36)
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                dp36
            )
            return OrderBookViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: OrderBookViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        class OrderBookViewHolder(private val bookItem: OrderBookItemView) : RecyclerView.ViewHolder(bookItem) {
            fun bind(line: DepthDisplayBuilder.DepthRow) {
                // Each depth row fills both sides of a single item view.
                bookItem.updateBuyRow(line.quantityDisplay, line.priceDisplay, line.quantityPercentage)
                bookItem.updateSellRow(line.bidQuantityDisplay, line.bidPriceDisplay, line.bidQuantityPercentage)
            }
        }

        companion object {
            private val OrderBookDiffCallback = object : DiffUtil.ItemCallback<DepthDisplayBuilder.DepthRow>() {
                override fun areItemsTheSame(oldItem: DepthDisplayBuilder.DepthRow, newItem: DepthDisplayBuilder.DepthRow): Boolean {
                    // The index identifies a row, so the same position across snapshots counts as
                    // the same item, and it is rebound when any of the six display fields changes.
                    return oldItem.index == newItem.index
                }

                override fun areContentsTheSame(oldItem: DepthDisplayBuilder.DepthRow, newItem: DepthDisplayBuilder.DepthRow): Boolean {
                    return oldItem.quantityDisplay == newItem.quantityDisplay
                            && oldItem.priceDisplay == newItem.priceDisplay
                            && oldItem.quantityPercentage == newItem.quantityPercentage
                            && oldItem.bidQuantityDisplay == newItem.bidQuantityDisplay
                            && oldItem.bidPriceDisplay == newItem.bidPriceDisplay
                            && oldItem.bidQuantityPercentage == newItem.bidQuantityPercentage
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager): FuturesTradeOrderBookDialog? {
            // Reuses the dialog already under this tag. Otherwise a new one is created, shown and
            // returned; its view is built later, so early bindSnapshot calls are buffered.
            val fragment = fragmentManager.findFragmentByTag("FuturesTradeOrderBookDialog")
            if (fragment is FuturesTradeOrderBookDialog) {
                return fragment
            }
            return FuturesTradeOrderBookDialog().apply {
                setArguments(
                    BottomDialogBuilder()
                        .setTitleMode(1)
                        .setTitle(ResourceStrings.getString("ob_futures_order_book"))
                        .setBottomActionMode(0)
                        .setCancelable(true)
                        .getArgs()
                )
                show(fragmentManager, "FuturesTradeOrderBookDialog")
            }
        }
    }
}
