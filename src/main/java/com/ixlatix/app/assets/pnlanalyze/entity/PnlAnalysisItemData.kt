/*
 * Holds everything one item of a profit-and-loss analysis screen shows: chart points, bar colours,
 * calendar entries, chosen time ranges and display flags. It can be sent through an Android
 * Parcel. writeToParcel writes the constructor values in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Nullable values carry a leading
 * 0/1 presence flag, and collections carry a leading size. equals, hashCode and toString cover the
 * same constructor values. The four properties declared in the class body take no part in
 * parcelling, equality, hashing or toString.
 */
package com.ixlatix.app.assets.pnlanalyze.entity

import android.os.Parcel
import android.os.Parcelable
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry

/**
 * 收益分析页面所需数据
 */
class PnlAnalysisItemData(

    val viewType: Int,

    var title: String? = null,
    var currencyScale: Int = 0,
    var currency: String? = null,
    var todayPnlRate: Float? = null,
    var todayPnlValue: Float? = null,
    private val totalEquity: String? = null,
    var cumulativeData: List<Entry> = ArrayList(),
    var cumulativePnlValue: Float? = null,
    var cumulativePnlRateData: List<Entry> = ArrayList(),
    private val btcCumulativePnlRateData: List<Entry> = ArrayList(),
    var cumulativePnlRateValue: Float? = null,
    var dailyPnlData: List<BarEntry> = ArrayList(),
    var dailyPnlColors: List<Int> = ArrayList(),

    var analysisMonthList: List<AnalysisCalendarEntity>? = null,//今日收益月历数据
    var analysisDailyList: LinkedHashMap<String, AnalysisCalendarEntity>? = null,//整个月的日历数据
    var dailySelectStartTime: Long = 0L,//每日收益选中的时间周期起始
    var dailySelectEndTime: Long = 0L,//每日收益选中的时间周期结束
    var dailyMinTime: Long = 0L,//每日收益可选择的最小时间
    var dailyMaxTime: Long = 0L,//每日收益可选择的最大时间

    var recentPnl: String? = null,
    var recentPnlRate: String? = null,
    var totalVolume: String? = null,

    var dailyTimeType: Int? = 1,//每日收益选默认件是当前的月

    var isSelectDailyMinDate: Boolean = true,//日历是否是选择起始时间

    var equityTrendData: List<Entry> = ArrayList(),//权益趋势列表

    var startTimestamp: Long = -1L,//时间筛选的起始时间
    var endTimestamp: Long = -1L,//时间筛选的结束时间
    var lastUpdateDate: Long = -1L,

    var accurate: Boolean? = true,
    var assetHidden: Boolean = false

) : Parcelable {

    /**
     * Declared outside the constructor, so it is never written to the parcel: a copy rebuilt by
     * createFromParcel starts with an empty list, and two items that differ only here still
     * compare equal.
     */
    var pieEntries: MutableList<PieEntry> = ArrayList()
    /**
     * Like pieEntries, this list is not parcelled and is ignored by equals and hashCode.
     */
    var spotPieLegendEntries: MutableList<SpotPieChartLegendEntity> = ArrayList()

    /** Set while a full load runs, until the daily calendar answers. */
    var isLoading: Boolean = false

    /** Set when a new time range was chosen for the daily chart. */
    var needRefresh: Boolean = false

    /**
     * Android finds the creator through a static field named CREATOR, which a companion object
     * with this name provides. Every read below must match writeToParcel in order and encoding.
     * Adding or moving a field means changing both methods together, or every later value is read
     * from the wrong bytes.
     */
    companion object CREATOR : Parcelable.Creator<PnlAnalysisItemData> {
        override fun createFromParcel(parcel: Parcel): PnlAnalysisItemData {
            // Arguments are positional and follow the constructor order. For example, the fifth
            // argument reads a flag and then, only if the flag is not 0, a float, which becomes
            // todayPnlRate.
            return PnlAnalysisItemData(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                ArrayList<Entry>().apply {
                    // The size written first tells how many parcelables follow. Each element is
                    // loaded with this class's class loader, and the non-null assertion throws if
                    // a null element was read.
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        add(parcel.readParcelable<Entry>(PnlAnalysisItemData::class.java.classLoader)!!)
                },
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                ArrayList<Entry>().apply {
                    // Reads cumulativePnlRateData, which uses the same size-then-elements layout
                    // as cumulativeData.
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        add(parcel.readParcelable<Entry>(PnlAnalysisItemData::class.java.classLoader)!!)
                },
                ArrayList<Entry>().apply {
                    // Restores the private btcCumulativePnlRateData, which is parcelled even
                    // though it has no public accessor.
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        add(parcel.readParcelable<Entry>(PnlAnalysisItemData::class.java.classLoader)!!)
                },
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                ArrayList<BarEntry>().apply {
                    // Bar entries use the same size-prefixed layout, typed as BarEntry.
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        add(parcel.readParcelable<BarEntry>(PnlAnalysisItemData::class.java.classLoader)!!)
                },
                ArrayList<Int>().apply {
                    // Colours are stored as plain ints with no per-element marker, so there is one
                    // readInt per colour.
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        add(parcel.readInt())
                },

                //analysisMonthList
                if (parcel.readInt() == 0) null else {
                    // Reached only after a non-zero presence flag. Entities are read through their
                    // own createFromParcel, not readParcelable, because the writer calls
                    // writeToParcel on each entity directly and stores no class name.
                    ArrayList<AnalysisCalendarEntity>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size)
                            add(AnalysisCalendarEntity.createFromParcel(parcel))
                    }
                },
                //analysisDailyList
                if (parcel.readInt() == 0) null else {
                    // A LinkedHashMap re-inserts keys in the order they were written, which is the
                    // writer's iteration order. Each entry is a key string followed by the entity,
                    // and a null key makes the assertion throw.
                    LinkedHashMap<String, AnalysisCalendarEntity>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            put(parcel.readString()!!, AnalysisCalendarEntity.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                //equityTrendData
                ArrayList<Entry>().apply {
                    // equityTrendData comes after the flag for isSelectDailyMinDate and before the
                    // three timestamp longs, matching the writer.
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        add(parcel.readParcelable<Entry>(PnlAnalysisItemData::class.java.classLoader)!!)
                },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                //accurate
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Required by Parcelable.Creator. It only allocates a null-filled array of the requested
         * size.
         */
        override fun newArray(size: Int): Array<PnlAnalysisItemData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Nullable numbers use a presence flag. For example, todayPnlRate = 2.5f writes int 1 and then
     * float 2.5, while null writes only int 0, which the reader turns back into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewType)
        parcel.writeString(title)
        parcel.writeInt(currencyScale)
        parcel.writeString(currency)

        if (todayPnlRate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The non-null assertion is needed because the compiler does not smart-cast a mutable
            // property, even right after the null check.
            parcel.writeFloat(todayPnlRate!!)
        }

        if (todayPnlValue == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(todayPnlValue!!)
        }

        // writeString accepts null, so totalEquity needs no separate presence flag.
        parcel.writeString(totalEquity)


        // cumulativeData
        parcel.writeInt(cumulativeData.size)
        // writeParcelable stores each entry's class name before its content, which lets
        // readParcelable on the reading side build the right type.
        cumulativeData.forEach { parcel.writeParcelable(it, flags) }

        if (cumulativePnlValue == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(cumulativePnlValue!!)
        }

        //cumulativePnlRateData
        parcel.writeInt(cumulativePnlRateData.size)
        cumulativePnlRateData.forEach { parcel.writeParcelable(it, flags) }

        //btcCumulativePnlRateData
        parcel.writeInt(btcCumulativePnlRateData.size)
        // The private BTC rate series is written here, so it survives a round trip even though
        // nothing outside the class can read it.
        btcCumulativePnlRateData.forEach { parcel.writeParcelable(it, flags) }

        if (cumulativePnlRateValue == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(cumulativePnlRateValue!!)
        }

        //dailyPnlData
        parcel.writeInt(dailyPnlData.size)
        dailyPnlData.forEach { parcel.writeParcelable(it, flags) }

        //dailyPnlColors
        parcel.writeInt(dailyPnlColors.size)
        // Colours are written as raw ints after their count, mirroring the plain readInt loop in
        // the reader.
        dailyPnlColors.forEach { parcel.writeInt(it) }

        //analysisMonthList
        if (analysisMonthList == null) parcel.writeInt(0)
        else {
            // The non-null branch writes flag 1, then the count, then each entity's own fields. An
            // empty list therefore writes 1 and 0 and reads back as an empty list, not as null.
            parcel.writeInt(1)
            parcel.writeInt(analysisMonthList!!.size)
            analysisMonthList!!.forEach { it.writeToParcel(parcel, flags) }
        }

        //analysisDailyList
        if (analysisDailyList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(analysisDailyList!!.size)
            // Iterating the LinkedHashMap walks its insertion order, so the rebuilt map keeps the
            // same key order.
            analysisDailyList!!.forEach {

                parcel.writeString(it.key)
                it.value.writeToParcel(parcel, flags)

            }
        }


        // All four values are longs, so swapping any two here or in the reader would not fail. It
        // would silently swap the start, end, minimum and maximum times.
        parcel.writeLong(dailySelectStartTime)
        parcel.writeLong(dailySelectEndTime)
        parcel.writeLong(dailyMinTime)
        parcel.writeLong(dailyMaxTime)


        // Three nullable strings, which writeString handles without an extra flag.
        parcel.writeString(recentPnl)
        parcel.writeString(recentPnlRate)
        parcel.writeString(totalVolume)

        // A null dailyTimeType is written as flag 0 and read back as null, not as the constructor
        // default of 1.
        if (dailyTimeType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(dailyTimeType!!)
        }

        // Booleans are encoded as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isSelectDailyMinDate) 1 else 0)

        parcel.writeInt(equityTrendData.size)
        equityTrendData.forEach { parcel.writeParcelable(it, flags) }

        // The -1 defaults for unset timestamps pass through unchanged as ordinary longs.
        parcel.writeLong(startTimestamp)
        parcel.writeLong(endTimestamp)
        parcel.writeLong(lastUpdateDate)

        // accurate has three states: flag 0 means null; otherwise flag 1 is followed by 1 for true
        // or 0 for false.
        if (accurate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (accurate!!) 1 else 0)
        }
        // This is the last value written, and it matches the final readInt in createFromParcel.
        parcel.writeInt(if (assetHidden) 1 else 0)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Compares every constructor value. Lists and maps compare element by element through their
     * own equals, and the four body properties are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PnlAnalysisItemData) return false

        if (viewType != other.viewType) return false
        if (title != other.title) return false
        if (currencyScale != other.currencyScale) return false
        if (currency != other.currency) return false
        if (todayPnlRate != other.todayPnlRate) return false
        if (todayPnlValue != other.todayPnlValue) return false
        if (totalEquity != other.totalEquity) return false
        if (cumulativeData != other.cumulativeData) return false
        if (cumulativePnlValue != other.cumulativePnlValue) return false
        if (cumulativePnlRateData != other.cumulativePnlRateData) return false
        if (btcCumulativePnlRateData != other.btcCumulativePnlRateData) return false
        if (cumulativePnlRateValue != other.cumulativePnlRateValue) return false
        if (dailyPnlData != other.dailyPnlData) return false
        if (dailyPnlColors != other.dailyPnlColors) return false
        if (analysisMonthList != other.analysisMonthList) return false
        if (analysisDailyList != other.analysisDailyList) return false
        if (dailySelectStartTime != other.dailySelectStartTime) return false
        if (dailySelectEndTime != other.dailySelectEndTime) return false
        if (dailyMinTime != other.dailyMinTime) return false
        if (dailyMaxTime != other.dailyMaxTime) return false
        if (recentPnl != other.recentPnl) return false
        if (recentPnlRate != other.recentPnlRate) return false
        if (totalVolume != other.totalVolume) return false
        if (dailyTimeType != other.dailyTimeType) return false
        if (isSelectDailyMinDate != other.isSelectDailyMinDate) return false
        if (equityTrendData != other.equityTrendData) return false
        if (startTimestamp != other.startTimestamp) return false
        if (endTimestamp != other.endTimestamp) return false
        if (lastUpdateDate != other.lastUpdateDate) return false
        if (accurate != other.accurate) return false
        if (assetHidden != other.assetHidden) return false

        return true
    }

    /**
     * Combines the same fields in the same order as equals with the usual multiply-by-31 step, and
     * each null contributes 0. Any field added to equals must also be added here, so that equal
     * items keep equal hash codes.
     */
    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + currencyScale
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (todayPnlRate?.hashCode() ?: 0)
        result = 31 * result + (todayPnlValue?.hashCode() ?: 0)
        result = 31 * result + (totalEquity?.hashCode() ?: 0)
        result = 31 * result + cumulativeData.hashCode()
        result = 31 * result + (cumulativePnlValue?.hashCode() ?: 0)
        result = 31 * result + cumulativePnlRateData.hashCode()
        result = 31 * result + btcCumulativePnlRateData.hashCode()
        result = 31 * result + (cumulativePnlRateValue?.hashCode() ?: 0)
        result = 31 * result + dailyPnlData.hashCode()
        result = 31 * result + dailyPnlColors.hashCode()
        result = 31 * result + (analysisMonthList?.hashCode() ?: 0)
        result = 31 * result + (analysisDailyList?.hashCode() ?: 0)
        result = 31 * result + dailySelectStartTime.hashCode()
        result = 31 * result + dailySelectEndTime.hashCode()
        result = 31 * result + dailyMinTime.hashCode()
        result = 31 * result + dailyMaxTime.hashCode()
        result = 31 * result + (recentPnl?.hashCode() ?: 0)
        result = 31 * result + (recentPnlRate?.hashCode() ?: 0)
        result = 31 * result + (totalVolume?.hashCode() ?: 0)
        result = 31 * result + (dailyTimeType?.hashCode() ?: 0)
        result = 31 * result + isSelectDailyMinDate.hashCode()
        result = 31 * result + equityTrendData.hashCode()
        result = 31 * result + startTimestamp.hashCode()
        result = 31 * result + endTimestamp.hashCode()
        result = 31 * result + lastUpdateDate.hashCode()
        result = 31 * result + (accurate?.hashCode() ?: 0)
        result = 31 * result + assetHidden.hashCode()
        return result
    }

    /**
     * Prints every constructor value, including whole lists and maps, but none of the four body
     * properties.
     */
    override fun toString(): String {
        return "PnlAnalysisItemData(viewType=$viewType, title=$title, currencyScale=$currencyScale, currency=$currency" +
                ", todayPnlRate=$todayPnlRate, todayPnlValue=$todayPnlValue, totalEquity=$totalEquity" +
                ", cumulativeData=$cumulativeData, cumulativePnlValue=$cumulativePnlValue" +
                ", cumulativePnlRateData=$cumulativePnlRateData, btcCumulativePnlRateData=$btcCumulativePnlRateData" +
                ", cumulativePnlRateValue=$cumulativePnlRateValue, dailyPnlData=$dailyPnlData" +
                ", dailyPnlColors=$dailyPnlColors, analysisMonthList=$analysisMonthList" +
                ", analysisDailyList=$analysisDailyList, dailySelectStartTime=$dailySelectStartTime" +
                ", dailySelectEndTime=$dailySelectEndTime, dailyMinTime=$dailyMinTime, dailyMaxTime=$dailyMaxTime" +
                ", recentPnl=$recentPnl, recentPnlRate=$recentPnlRate, totalVolume=$totalVolume" +
                ", dailyTimeType=$dailyTimeType, isSelectDailyMinDate=$isSelectDailyMinDate" +
                ", equityTrendData=$equityTrendData, startTimestamp=$startTimestamp, endTimestamp=$endTimestamp" +
                ", lastUpdateDate=$lastUpdateDate, accurate=$accurate, assetHidden=$assetHidden)"
    }


}
