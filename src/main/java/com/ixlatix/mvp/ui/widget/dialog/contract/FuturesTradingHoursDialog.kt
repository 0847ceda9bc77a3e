/*
 * Shows a bottom sheet of futures liquidity periods. It has a weekly schedule built from the
 * slots, an optional tick timeline, a legend limited to the categories that occur in the slots,
 * and a header for the current low-liquidity state. Slots and tick timestamps travel in the
 * fragment arguments written by show, are read back in onCreate, and go to the calculator when the
 * view is bound. After the static parts are bound, a coroutine tied to the view lifecycle reads
 * the clock every second to update the state header and the time indicator. onDestroyView stops
 * that loop before it clears the binding.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import builder.BottomDialogBuilder
import com.ixlatix.app.futures.FuturesLowLiquidityState
import com.ixlatix.app.futures.FuturesLowLiquidityTime
import com.ixlatix.app.futures.FuturesTradingHoursCalculator
import com.ixlatix.app.futures.FuturesTradingHoursDaySchedule
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesTradingHoursBinding
import com.ixlatix.client.databinding.ItemFuturesTradingHoursScheduleRowBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.setTextFromKey
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.theme.ThemeColors
import app.common.util.ContractTradeUtils

class FuturesTradingHoursDialog : BaseBottomDialogV2() {

    private var binding: DialogFuturesTradingHoursBinding? = null
    /**
     * Each list stays null when show received null, because its key is then never put into the
     * bundle; the calculator is handed these nullable values as they are.
     */
    private var slots: ArrayList<FuturesLowLiquidityTime>? = null
    private var tickTimestamps: ArrayList<Long>? = null
    private var refreshJob: Job? = null

    private val calculator = FuturesTradingHoursCalculator()

    /**
     * Valid only between getContentView and onDestroyView. It throws if read after the binding is
     * cleared.
     */
    private val b get() = binding!!

    companion object {

        @JvmStatic
        fun show(
            fm: FragmentManager,
            slots: ArrayList<FuturesLowLiquidityTime>?,
            tickTimestamps: ArrayList<Long>?,
        ) {
            // A fragment already registered under this tag makes the call return without showing
            // anything, so repeated calls produce at most one dialog.
            if (fm.findFragmentByTag("FuturesTradingHoursDialog") != null) return
            val builder = BottomDialogBuilder()
                .setTitleMode(1)
                .setBottomActionMode(1)
                .setPositive(ResourceStrings.getString("ob_common_confirm"))
            // The builder's bundle already holds the title mode, action mode and confirm text for
            // the base dialog; the slots and ticks are added to that same bundle, so one arguments
            // object serves both classes.
            val args = builder.getArgs()
            slots?.let { args.putParcelableArrayList("arg_slots", it) }
            // The timestamps go in as a Serializable list, and onCreate reads them back with a
            // cast.
            tickTimestamps?.let { args.putSerializable("arg_tick_timestamps", it) }
            FuturesTradingHoursDialog().apply { arguments = args }.show(fm, "FuturesTradingHoursDialog")
        }
    }

    override fun getContentView(): View {
        binding = DialogFuturesTradingHoursBinding.inflate(LayoutInflater.from(context))
        return b.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without arguments makes this throw, so the dialog must be created
        // through show.
        val bundle = requireArguments()
        slots = BundleCompat.getParcelableArrayList(bundle, "arg_slots", FuturesLowLiquidityTime::class.java)
        // The safe cast yields null when the key is absent, leaving tickTimestamps unset instead
        // of failing.
        tickTimestamps = bundle.getSerializable("arg_tick_timestamps") as? ArrayList<Long>
    }

    override fun onDestroyView() {
        // Cancelling first keeps the refresh loop from reaching b after the binding becomes null.
        refreshJob?.cancel()
        refreshJob = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLabels()
        bindSchedule()
        bindLegend()
        startPeriodicRefresh()
    }

    private fun bindLabels() {
        b.run {
            titleText.setTextFromKey("ob_contract_liquidity_hours_title")
            highHeader.setTextFromKey("ob_contract_liquidity_type_high")
            mediumHeader.setTextFromKey("ob_contract_liquidity_type_medium")
            lowHeader.setTextFromKey("ob_contract_liquidity_type_low")
            footerText.setTextFromKey("ob_contract_liquidity_schedule_footer")
        }
    }

    private fun bindSchedule() {
        // The adapter is built once from the slots; the per-second refresh never rebuilds the
        // schedule.
        b.scheduleList.adapter = ScheduleAdapter(calculator.buildWeekSchedule(slots))
        val rawTicks = calculator.toTicks(tickTimestamps)
        val hasTicks = rawTicks.isNotEmpty()
        // The timeline is hidden whenever the calculator produces no ticks, which includes the
        // case of null timestamps.
        b.timeline.visibility = if (hasTicks) View.VISIBLE else View.GONE
        if (hasTicks) {
            b.timeline.setTicks(rawTicks)
        }
    }

    private fun bindLegend() {
        // Collects the distinct category types, dropping zero and negatives as "no category"; for
        // example, slots with types 2, 2, 5 and 0 give {2, 5}.
        val presentCategoryTypes = slots.orEmpty()
            .asSequence()
            .map(FuturesLowLiquidityTime::categoryType)
            .filter { it > 0 }
            .toSet()
        if (presentCategoryTypes.isEmpty()) {
            b.legendContainer.visibility = View.GONE
            return
        }
        b.legendContainer.visibility = View.VISIBLE
        // The rows group the types as high = 3, medium = 2 and 4, low = 1 and 5. With {2, 5}, the
        // high row is hidden, medium shows only type 2 and low shows only type 5.
        bindLegendRow(presentCategoryTypes, b.highHeader, LegendItem(b.highIcon, b.highLabel, 3))
        bindLegendRow(
            presentCategoryTypes,
            b.mediumHeader,
            LegendItem(b.mediumIcon2, b.mediumLabel2, 2),
            LegendItem(b.mediumIcon4, b.mediumLabel4, 4),
        )
        bindLegendRow(
            presentCategoryTypes,
            b.lowHeader,
            LegendItem(b.lowIcon1, b.lowLabel1, 1),
            LegendItem(b.lowIcon5, b.lowLabel5, 5),
        )
    }

    private fun bindLegendRow(
        presentCategoryTypes: Set<Int>,
        headerView: View,
        vararg items: LegendItem,
    ) {
        // Visibility is set on the parent of each icon and of the header, so each item and each
        // header needs its own container in the layout. The header's container is hidden unless at
        // least one item in the row is shown.
        var hasVisibleItem = false
        items.forEach { item ->
            val visible = item.categoryType in presentCategoryTypes
            if (visible) {
                hasVisibleItem = true
                tintCategoryIcon(item.icon, item.categoryType)
                item.label.text = ContractTradeUtils.getLiquidityPeriodName(item.categoryType)
            }
            (item.icon.parent as View).visibility = if (visible) View.VISIBLE else View.GONE
        }
        (headerView.parent as View).visibility = if (hasVisibleItem) View.VISIBLE else View.GONE
    }

    private fun tintCategoryIcon(imageView: ImageView, categoryType: Int) {
        // The tint comes from a theme attribute chosen by category, so the legend and the state
        // header use the same colour for a category.
        ImageViewCompat.setImageTintList(
            imageView,
            ColorStateList.valueOf(ThemeColors.resolveColor(requireContext(), ContractTradeUtils.getTypeIconAttr(categoryType))),
        )
    }

    private fun refreshState() {
        // A loop tick can arrive after the view is gone; it then does nothing.
        if (binding == null) return
        val now = System.currentTimeMillis()
        bindState(calculator.findLowLiquidityState(now, slots))
        updateTimeIndicator(now)
    }

    private fun updateTimeIndicator(nowMillis: Long) {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone)
        // The day's bounds come from the start of today and of tomorrow in the system zone, so
        // days of 23 or 25 hours are measured at their real length.
        val dayStart = today.atStartOfDay(zone).toInstant().toEpochMilli()
        val dayEnd = today.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
        val dayLength = (dayEnd - dayStart).toFloat()
        if (dayLength <= 0f) return

        // Horizontal position of the indicator is the elapsed fraction of the current day
        val rawBias = ((nowMillis - dayStart) / dayLength).coerceIn(0f, 1f)
        val indicator = b.timeIndicator
        indicator.visibility = View.VISIBLE
        indicator.text = Instant.ofEpochMilli(nowMillis)
            .atZone(zone)
            .toLocalTime()
            .format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))
        val params = indicator.layoutParams as ConstraintLayout.LayoutParams
        // A bias of 0 puts the indicator at the left constraint and 1 at the right; assigning
        // layoutParams again makes the change take effect.
        params.horizontalBias = rawBias
        indicator.layoutParams = params
        b.currentTimeLine.visibility = View.VISIBLE
    }

    private fun bindState(state: FuturesLowLiquidityState?) {
        // A null state counts as category 0, which hides the header views and skips the rest.
        val categoryType = state?.categoryType ?: 0
        // Without a category the icon, label and text are hidden.
        val headerVisibility = if (categoryType > 0) View.VISIBLE else View.GONE
        b.icon.visibility = headerVisibility
        b.categoryLabel.visibility = headerVisibility
        b.stateText.visibility = headerVisibility
        if (categoryType <= 0) return
        val iconRes = ContractTradeUtils.getTypeIconRes(categoryType)
        b.icon.setImageResource(iconRes)
        tintCategoryIcon(b.icon, categoryType)
        b.categoryLabel.text = ContractTradeUtils.getLiquidityPeriodName(categoryType)
        // A null result from formatRange leaves the text empty instead of showing "null".
        b.stateText.text = calculator.formatRange(state).orEmpty()
    }

    private fun startPeriodicRefresh() {
        // Any earlier loop is cancelled, so only one refresh loop runs at a time.
        refreshJob?.cancel()
        refreshJob = viewLifecycleOwner.lifecycleScope.launch {
            // The first refresh runs at once and later ones about every second; the loop stops
            // when the view lifecycle scope is cancelled.
            while (isActive) {
                refreshState()
                delay(1_000L)
            }
        }
    }

    /**
     * Pairs an icon and its label with the category type that decides whether they are shown.
     */
    private data class LegendItem(val icon: ImageView, val label: TextView, val categoryType: Int)

    /**
     * Holds a fixed list of day schedules with one row per day; it never changes after
     * construction.
     */
    private class ScheduleAdapter(
        private val days: List<FuturesTradingHoursDaySchedule>,
    ) : RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
            val binding = ItemFuturesTradingHoursScheduleRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return ScheduleViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
            holder.bind(days[position])
        }

        override fun getItemCount(): Int = days.size

        class ScheduleViewHolder(
            private val binding: ItemFuturesTradingHoursScheduleRowBinding,
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(day: FuturesTradingHoursDaySchedule) {
                binding.sessionTimeLabelText.text = day.dayLabel
                binding.liquiditySegmentBar.setSegments(day.segments)
            }
        }
    }
}
