/*
 * Loads a futures contract's last-trade time and its trading-session list through the repository
 * and exposes the results as LiveData. The session list becomes seven per-day entries starting
 * from the server's current day: each day shows either a not-open string, "00:00-24:00", or the
 * clipped sessions as sorted HH:mm ranges. Loading the last-trade time also starts a countdown
 * coroutine that posts text once a second and, on reaching zero, posts a timestamp through
 * lastUpdateTime. Only one countdown runs at a time, because starting a new one or calling
 * cancelCountdown cancels the previous job.
 */
package com.ixlatix.app.futures

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.util.ContractDataCache
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.mvp.model.entity.contract.DayTradingTime
import com.ixlatix.mvp.model.entity.contract.FuturesLastTradeDateTimeEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTradeDateTimeListEntity
import com.ixlatix.mvvm.repo.FuturesRepository
import livedata.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class FuturesTradeDateTimeViewModel : SilentErrorViewModel() {

    private val repository = FuturesRepository.getInstance()

    val lastTradeDateTime = MutableLiveData<FuturesLastTradeDateTimeEntity>()

    val dayTradingTimes = MutableLiveData<ArrayList<DayTradingTime>>()

    val countdownText = MutableLiveData<String>()

    val listLoaded = EventLiveData<Boolean>()

    val lastUpdateTime = EventLiveData<Long>()

    /**
     * Holds the running countdown so the next start or cancelCountdown can stop it.
     */
    private var countdownJob: Job? = null

    /**
     * Orders [start, end] pairs by start time, both for the order ranges are shown in and for the
     * gap scan in coversWholeDay.
     */
    private class SegmentStartComparator : Comparator<LongArray> {
        override fun compare(a: LongArray, b: LongArray): Int = a[0].compareTo(b[0])
    }

    /**
     * A null entity posts nothing and leaves any running countdown untouched.
     */
    fun loadLastTradeDateTime(symbol: String) {
        scope {
            val entity = repository.getLastTradeDateTime(symbol)
            if (entity != null) {
                lastTradeDateTime.postValue(entity)
                startMarketCountdown(entity)
            }
        }
    }

    /**
     * On failure, the error message is shown as a toast when it has one, and listLoaded is not
     * posted.
     */
    fun loadTradeDateTimeList(symbol: String) {
        scope(
            onError = {
                it.message?.let { showToast(it) }
                true
            }
        ) {
            val apiDataList = repository.getTradeDateTime(symbol)
            val dayTradingTimes = buildDayTradingTimes(apiDataList)
            // Qualified because the local val of the same name shadows the property.
            this@FuturesTradeDateTimeViewModel.dayTradingTimes.postValue(dayTradingTimes)
            listLoaded.postValue(true)
        }
    }

    /**
     * An empty API list returns an empty result, not seven not-open days.
     */
    private fun buildDayTradingTimes(apiDataList: List<FuturesTradeDateTimeListEntity>): ArrayList<DayTradingTime> {
        val result = ArrayList<DayTradingTime>()
        if (apiDataList.isEmpty()) {
            return result
        }
        val serverNow = ContractDataCache.getServerTime()
        // One entry for today and each of the following six days
        for (dayOffset in 0 until 7) {
            // The day's start comes from adding dayOffset whole days to server time, e.g. offset 2
            // means now plus 172800000 ms.
            val dayStart = DateUtils.getStartOfDayMillis(dayOffset * 86400000L + serverNow, null)
            val dayEnd = dayStart + 86400000L
            val segments = ArrayList<LongArray>()
            for (item in apiDataList) {
                // Clips each session to this day, e.g. a session from 22:00 the day before to
                // 02:00 becomes 00:00-02:00 here.
                val segStart = max(dayStart, item.openDate)
                val segEnd = min(dayEnd, item.closeDate)
                // Sessions that miss the day, or only touch one of its edges, are dropped.
                if (segEnd > segStart) {
                    segments.add(longArrayOf(segStart, segEnd))
                }
            }
            val dateStr = DateUtils.formatDateWithPattern(dayStart, "yyyy-MM-dd")
            val tradingHoursStr = if (segments.isEmpty()) {
                ResourceStrings.getString("ob_futures_market_not_open")
            } else {
                // The outer span has to reach both day edges before the gap scan is worth running.
                val dayOpenForMerge = segments.minOf { it[0] }
                val dayCloseForMerge = segments.maxOf { it[1] }
                // The day counts as round the clock only when its segments cover it without a gap.
                if (dayOpenForMerge <= dayStart && dayCloseForMerge >= dayEnd &&
                    coversWholeDay(segments, dayStart, dayEnd)
                ) {
                    "00:00-24:00"
                } else {
                    // Shown in start order, with each end rounded up to a whole minute.
                    segments.sortedWith(SegmentStartComparator()).joinToString("\u3001") {
                        formatSegmentRange(60000L, dayEnd, it)
                    }
                }
            }
            result.add(DayTradingTime(dateStr, tradingHoursStr))
        }
        return result
    }

    /**
     * Sweeps segments in start order and fails at the first one that starts after the covered
     * prefix, e.g. [0h,10h] then [9h,24h] covers the day, but [0h,10h] then [11h,24h] stops at
     * 11h.
     */
    private fun coversWholeDay(segments: List<LongArray>, dayStart: Long, dayEnd: Long): Boolean {
        var coveredUntil = dayStart
        for (seg in segments.sortedWith(SegmentStartComparator())) {
            if (seg[0] > coveredUntil) return false
            coveredUntil = max(coveredUntil, seg[1])
        }
        return coveredUntil >= dayEnd
    }

    /**
     * minuteMs is passed as 60000, so an end of 23:59:30 has a remainder of 30000 and rounds up to
     * dayEnd.
     */
    private fun formatSegmentRange(minuteMs: Long, dayEnd: Long, seg: LongArray): CharSequence {
        val segStart = DateUtils.formatDateWithPattern(seg[0], "HH:mm")
        // Round the end up to the next whole minute
        var segEndAligned = seg[1]
        val rem = segEndAligned % minuteMs
        if (rem != 0L) {
            segEndAligned += minuteMs - rem
        }
        // The day's end would format as the next day's "00:00", so it is labelled "24:00" instead.
        val segEndLabel = if (segEndAligned == dayEnd) {
            "24:00"
        } else {
            DateUtils.formatDateWithPattern(segEndAligned, "HH:mm")
        }
        return "$segStart-$segEndLabel"
    }

    /**
     * Remaining time is read from server time once, then reduced by 1000 ms each tick without
     * re-reading the clock.
     */
    private fun startMarketCountdown(entity: FuturesLastTradeDateTimeEntity) {
        cancelCountdown()
        countdownJob = viewModelScope.launch(Dispatchers.IO) {
            var remainMillis = (entity.lastDateTime - ContractDataCache.getServerTime())
                .coerceAtLeast(0L)
            // For example, 2500 ms left shows 2500, 1500 and 500, and then the counter clamps to
            // 0.
            while (remainMillis > 0L) {
                updateCountdownText(remainMillis, entity.isMarketOpen())
                delay(1000L)
                remainMillis = (remainMillis - 1000L).coerceAtLeast(0L)
            }
            // Also reached right away when the target time had already passed at start.
            if (remainMillis == 0L) {
                lastUpdateTime.postValue(System.currentTimeMillis())
            }
        }
    }

    /**
     * isMarketOpen is checked on each tick: when it is true the text counts down to close,
     * otherwise to open.
     */
    private fun updateCountdownText(remainMillis: Long, isMarketOpen: Boolean) {
        val countdown = TextUtil.wrapLtr(DateUtils.formatHmsLabel(remainMillis))
        countdownText.postValue(
            if (isMarketOpen) {
                ResourceStrings.format(
                    "ob_futures_market_close_distance",
                    countdown
                )
            } else {
                ResourceStrings.format(
                    "ob_futures_market_open_distance",
                    countdown
                )
            }
        )
    }

    /**
     * Does nothing when no countdown is running.
     */
    fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }
}
