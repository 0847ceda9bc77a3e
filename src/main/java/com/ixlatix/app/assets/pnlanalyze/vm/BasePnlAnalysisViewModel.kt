/*
 * Base view model for realized PnL analysis screens, holding the selected time range and the
 * calendar month of the daily data. init() asks the subclass to fill groupTabItems, builds one
 * PnlAnalysisItemData per tab into chartItems, then collects dailyDataMonthFlow. After a 500 ms
 * debounce that collector updates curDailyDataMonth and, when the pair's flag is true, calls the
 * subclass's requestDailyData(false). createTimePair turns a preset or custom range into
 * Asia/Shanghai day-aligned start and end millis, and timeRecentFlow seeds curStartTime and
 * curEndTime from it on first access.
 */
package com.ixlatix.app.assets.pnlanalyze.vm

import androidx.lifecycle.viewModelScope
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisItemData
import com.ixlatix.app.assets.pnlanalyze.repo.PnlAnalysisRepository
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import livedata.EventLiveData
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BasePnlAnalysisViewModel : PageStateViewModel() {
    val repo: PnlAnalysisRepository by lazy {
        PnlAnalysisRepository.getInstance()
    }

    /**
     * 用于pnl图表每个类型的类型值与tab的映射关系
     */
    val groupTabItems: MutableMap<String/*TAB*/, Int/*Tab Type*/> = mutableMapOf()

    val refreshStateLiveData = EventLiveData<Boolean>()

    /**
     * Labels map to the recentTime codes createTimePair understands: 1 is seven days, 0 is thirty,
     * 5 is ninety and 3 is a custom range.
     */
    val periodSelectTabMap: Map<String, Int>  by lazy {
        mapOf(
            ResourceStrings.getString("ob_common_recent_seven_days") to 1,
            ResourceStrings.getString("ob_common_recent_thirty_days") to 0,
            ResourceStrings.getString("ob_common_recent_ninety_days") to 5,
            ResourceStrings.getString("ob_order_define_time") to 3
        )
    }

    var curStartTime: Long = 0
    var curEndTime: Long = 0
    var recentTimeType: Int? = null

    /**
     * 记录时间范围变化，类型为 1～7天， 0～30天， 5～90天， 3～自定义
     */
    val timeRecentFlow by lazy {
        // The apply block copies the first pair into curStartTime and curEndTime, so those fields
        // stay 0 until this flow is first read.
        MutableStateFlow(createTimePair().apply {
            curStartTime = first
            curEndTime = second
        })
    }

    open fun init() {
        createChartTypeTabData(groupTabItems)
        // Chart items follow the map's iteration order, which for mutableMapOf is insertion order.
        for (entry in groupTabItems) {
            val pnlAnalysisItemData = PnlAnalysisItemData(viewType = entry.value)
            pnlAnalysisItemData.title = entry.key
            chartItems.add(pnlAnalysisItemData)
        }
        //处理日数据的月份变化
        dailyDataMonthFlow.debounce(500).onEach {
            if (it.first != 0L) {
                setNoSameCurDailyDataMonth(it.first)
            }
            if (!it.second) {
                return@onEach
            }

            requestDailyData(false)
        }.launchIn(viewModelScope)

        // Sets the current month right away, without waiting for the flow's first value.
        setNoSameCurDailyDataMonth(System.currentTimeMillis())
    }

    open val serviceTime: Long get() = System.currentTimeMillis()
    open val timeForwardDay: Int get() = 0

    abstract fun createChartTypeTabData(dataMap: MutableMap<String, Int>)
    abstract fun requestDailyData(isUpdateSelectMonth: Boolean = false)

    @JvmOverloads
    fun createTimePair(
        endTime: Long = serviceTime, startTime: Long? = null, recentTime: Int = 1
    ): Pair<Long, Long> {
        // A non-null startTime means a custom range, so both ends are returned as given.
        return if (startTime != null) {
            recentTimeType = 3
            startTime to endTime
        } else {
            recentTimeType = recentTime
            // Each count excludes the end day, so 29 back plus the end day covers 30 days. Any
            // code other than 0, 1 or 5 also falls back to 89, giving ninety days.
            val calcDay = when (recentTime) {
                0 -> 29L
                1 -> 6L
                5 -> 89L
                else -> 89L
            }
            // Moves the end back by timeForwardDay whole days, which is 0 by default.
            val minusTime = endTime - timeForwardDay * 86400000L
            // needSubOffsetTime 时首尾各向内收 10 秒
            val eventTime = if (needSubOffsetTime()) minusTime - 10000 else minusTime
            val endOfDayMillis = DateUtils.getEndOfDayMillis(eventTime, "Asia/Shanghai")
            val startOfDayMillis =
                DateUtils.getStartOfDayMillis(if (needSubOffsetTime()) minusTime - calcDay * 86400000L + 10000 else minusTime - calcDay * 86400000L, "Asia/Shanghai")
            startOfDayMillis to endOfDayMillis
        }
    }

    open fun needSubOffsetTime() = false

    /**
     * 用于日收益数据
     */
    val chartItems = mutableListOf<PnlAnalysisItemData>()
    val dailyChartItem get() = getPnlDataByType(1)

    var curDailyDataMonth = ""

    fun setNoSameCurDailyDataMonth(timestamp: Long) {
        // The millis are passed as a decimal string, and the stored month is formatted by
        // DateUtils in Asia/Shanghai.
        val month = timestamp.toString()
        curDailyDataMonth = DateUtils.formatYearMonthInZone(month, "Asia/Shanghai")
    }

    /**
     * 记录当前日数据的日历月份，主要用于当日历月份切换时通知刷新数据
     */
    val dailyDataMonthFlow = MutableStateFlow(0L to false)

    /**
     * 获取指定年月的起止时间戳
     */
    fun getCurrentMonthTimestamps(yearMonth: String): Pair<Long, Long> {
        // The yyyy.MM string is parsed to an instant inside that month, from which both month
        // bounds are taken.
        val parseDate = DateUtils.parseDateMillisInZone(yearMonth, "yyyy.MM", "Asia/Shanghai")
        return getMonthStartTimeStamp(parseDate) to getMonthEndTimeStamp(parseDate)
    }

    /**
     * 获取当前时间戳所在月的结束时间戳
     */
    fun getMonthEndTimeStamp(timestamp: Long): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        calendar.timeInMillis = timestamp
        // getActualMaximum gives 28 to 31 depending on month and year, for example 29 for February
        // in a leap year.
        calendar.set(
            Calendar.DAY_OF_MONTH,
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        ) //设置当前时间 月的最后一天
        calendar.set(Calendar.HOUR_OF_DAY, 23) //设置时为23
        calendar.set(Calendar.MINUTE, 59) // 设置分为59
        // Milliseconds keep the input's value here, while getMonthStartTimeStamp zeroes them.
        calendar.set(Calendar.SECOND, 59) // 设置秒为59
        return calendar.timeInMillis
    }

    /**
     * 获取当前时间戳所在月的开始时间戳
     */
    fun getMonthStartTimeStamp(timestamp: Long): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.DAY_OF_MONTH, 1) //设置当前时间 月的第一天
        calendar.set(Calendar.HOUR_OF_DAY, 0) //设置时为0
        calendar.set(Calendar.MINUTE, 0) // 设置分为0
        calendar.set(Calendar.SECOND, 0) // 设置秒为0
        calendar.set(Calendar.MILLISECOND, 0) // 设置毫秒为0
        return calendar.timeInMillis
    }

    /**
     * This returns the first item with a matching viewType, or null if there is none.
     */
    fun getPnlDataByType(type: Int): PnlAnalysisItemData? {
        // A linear scan over chartItems; dailyChartItem calls this with type 1.
        for (item in chartItems) {
            if (item.viewType == type) {
                return item
            }
        }
        return null
    }

}
