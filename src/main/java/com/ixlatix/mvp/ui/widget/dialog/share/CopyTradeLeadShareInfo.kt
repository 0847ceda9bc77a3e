/*
 * Carries a copy-trading lead trader's position (trader identity, symbol, leverage, prices, PnL
 * and ROI) into the share dialog and flattens it into a Parcel. The init block fills the inherited
 * symbol and apiType from constructor values. The overrides expose the logo template, title text
 * and ROI as the share's type, title and content. writeToParcel and CREATOR use one field order,
 * with each nullable Int or Long preceded by a 0 or 1 presence int, so adding or moving a field
 * means editing both.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcel
import android.os.Parcelable

data class CopyTradeLeadShareInfo(
    val history: Boolean, //是否是历史仓位
    val avatar: String?,
    val nickname: String?,
    val uid: String?,
    val topTrader: Boolean, //是否是头部交易员
    val followers: Int?, //带单人数
    val followersLimit: Int?, //带单人数上限
    val contractSymbol: String?,
    val positionType: Int?,
    val leverage: Int?,
    val fairPrice: String?, //当前价格
    val closeAvgPrice: String?, //平仓均价
    val openAvgPrice: String?, //开仓均价
    val closeTime: Long?,
    val pnl: String?,
    val roi: String?, //收益率
    val currency: String,
    override var pageName: String?,
    val logoTemplate: Int = 2,
    val logoTypeText: String? = "COPY TRADE"
) : BaseShareData(), Parcelable {
    /**
     * Runs on every construction, unparcelling included, so symbol and apiType are rebuilt rather
     * than parcelled; a null contractSymbol becomes an empty string.
     */
    init {
        symbol = contractSymbol ?: ""
        apiType = "CONTRACT_COPY_TRADING"
    }


    override fun getShareType(): Int = logoTemplate

    override fun getShareTitle(): String? = logoTypeText

    /**
     * Falls back to "0" when roi is null, empty or whitespace only; for example, roi " " yields
     * "0", while "12.5" is returned unchanged.
     */
    override fun getShareContent(): String = roi?.takeIf { it.isNotBlank() } ?: "0"

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (history) 1 else 0)
        writeString(avatar)
        writeString(nickname)
        writeString(uid)
        writeInt(if (topTrader) 1 else 0)
        // Each nullable number is written as a flag then its value: followers 12 gives 1, 12,
        // while null gives a single 0, so the reader reads a value only after a nonzero flag.
        followers.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        followersLimit.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        writeString(contractSymbol)
        positionType.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        leverage.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        writeString(fairPrice)
        writeString(closeAvgPrice)
        writeString(openAvgPrice)
        // closeTime is written with writeLong after its flag, matching readLong in CREATOR.
        closeTime.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(it)
            }
        }
        writeString(pnl)
        writeString(roi)

        // currency is non-null, and CREATOR reads it back with !!, so a null string at this
        // position makes createFromParcel throw NullPointerException.
        writeString(currency)
        writeString(pageName)
        // logoTemplate and logoTypeText are parcelled explicitly, so a non-default template or
        // title survives the round trip instead of reverting to the constructor defaults.
        writeInt(logoTemplate)
        writeString(logoTypeText)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CopyTradeLeadShareInfo> {
            // Arguments are read positionally in constructor order, which matches the write order
            // above.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                CopyTradeLeadShareInfo(
                    readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readLong(),
                    readString(),
                    readString(),
                    readString()!!,
                    readString(),
                    readInt(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<CopyTradeLeadShareInfo?> =
                arrayOfNulls(size)
        }
    }
}
