/*
 * Bundles a futures profit-and-loss snapshot for sharing: two PnlInfo values, a TrendInfo, an
 * optional PortfolioInfo and an optional title. It implements value equality and Parcel
 * serialization by hand. writeToParcel and CREATOR must handle the fields in the same order, with
 * a presence flag before the portfolio, so any added or reordered field has to change both sides
 * together.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class FuturesPnlInfo(
    val cumulativePnlInfo: PnlInfo,
    val todayPnlInfo: PnlInfo,
    val trendInfo: TrendInfo,
    val portfolioInfo: PortfolioInfo?,
    val shareTitle: String?
) : ParcelableShareInfo(), Parcelable {

    override fun describeContents() = 0

    /**
     * Two instances are equal when all five fields are equal, and two null portfolios or null
     * titles count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuturesPnlInfo) return false

        if (cumulativePnlInfo != other.cumulativePnlInfo) return false
        if (todayPnlInfo != other.todayPnlInfo) return false
        if (trendInfo != other.trendInfo) return false
        if (portfolioInfo != other.portfolioInfo) return false
        return shareTitle == other.shareTitle
    }

    /**
     * Combines the fields with multiplier 31, and null fields add 0, so equal objects get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = cumulativePnlInfo.hashCode()
        result = 31 * result + todayPnlInfo.hashCode()
        result = 31 * result + trendInfo.hashCode()
        result = 31 * result + (portfolioInfo?.hashCode() ?: 0)
        result = 31 * result + (shareTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FuturesPnlInfo(cumulativePnlInfo=" + cumulativePnlInfo + ", todayPnlInfo=" + todayPnlInfo +
                ", trendInfo=" + trendInfo + ", portfolioInfo=" + portfolioInfo + ", shareTitle=" + shareTitle + ")"
    }

    /**
     * The write order is cumulative, today, trend, portfolio flag and data, then title, and
     * createFromParcel reads the fields in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        cumulativePnlInfo.writeToParcel(dest,flags)
        todayPnlInfo.writeToParcel(dest,flags)
        trendInfo.writeToParcel(dest,flags)
        // The reader needs this 0 or 1 marker to know whether PortfolioInfo data follows.
        if (portfolioInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            portfolioInfo.writeToParcel(dest,flags)
        }
        writeString(shareTitle)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<FuturesPnlInfo> = object : Parcelable.Creator<FuturesPnlInfo> {
            // The first PnlInfo read becomes cumulativePnlInfo and the second becomes
            // todayPnlInfo, matching the write order.
            override fun createFromParcel(parcel: Parcel): FuturesPnlInfo = parcel.run {
               return FuturesPnlInfo(
                    parcelableCreator<PnlInfo>().createFromParcel(this),
                    parcelableCreator<PnlInfo>().createFromParcel(this),
                    TrendInfo.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else {
                        // This runs for any nonzero flag, not only 1.
                        parcelableCreator<PortfolioInfo>().createFromParcel(this)
                    },
                    readString()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<FuturesPnlInfo?> = arrayOfNulls(size)

        }
    }
}
