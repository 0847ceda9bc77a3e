/*
 * Holds cumulative and today's profit-and-loss data, a trend and an optional portfolio for a share
 * dialog, and moves them through a Parcel by hand. writeToParcel writes the fields in a fixed
 * order and CREATOR reads them back in that same order, so the two must change together. The
 * optional portfolio is preceded by an int presence flag. shareType is never written, so it comes
 * back as its default after unparcelling.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AssetsPnlInfo(
    val cumulativePnlInfo: PnlInfo,
    val todayPnlInfo: PnlInfo,
    val trendInfo: TrendInfo,
    val portfolioInfo: PortfolioInfo?,
    val shareTitle: String? = null,
    override var pageName: String? = null
) : ParcelableShareInfo(), Parcelable {

    /** The share request's type, e.g. "CONTRACT"; not parcelled. */
    var shareType: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        cumulativePnlInfo.writeToParcel(this, flags)
        todayPnlInfo.writeToParcel(this, flags)
        trendInfo.writeToParcel(this, flags)
        // A 0 or 1 flag goes first so the reader knows whether PortfolioInfo data follows; CREATOR
        // checks the same flag before reading.
        portfolioInfo.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        writeString(shareTitle)
        writeString(pageName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetsPnlInfo> {
            // Reads strictly in write order: cumulative PnlInfo, today's PnlInfo, trend,
            // flag-guarded portfolio, title, then page name.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                AssetsPnlInfo(
                    parcelableCreator<PnlInfo>().createFromParcel(this),
                    parcelableCreator<PnlInfo>().createFromParcel(this),
                    TrendInfo.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else parcelableCreator<PortfolioInfo>().createFromParcel(this),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<AssetsPnlInfo?> =
                arrayOfNulls(size)
        }
    }
}
