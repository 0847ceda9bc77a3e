/*
 * Holds one hot-search entry, gives its text to a marquee, and lets it pass between Android
 * components as a Parcelable. writeToParcel and ParcelCreator must keep the same field order, and
 * the CREATOR field exposes the creator where the platform looks for it.
 */
package com.ixlatix.app.market

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixlatix.mvp.model.entity.market.MarketItemEntity
import app.marquee.MarqueeTextProvider

@Keep
data class HotSearchItem(
    var text: String?,
    var marketItemEntity: MarketItemEntity?,
    var index: Int,
    var symbol: String?,
    var hotSearchLevel: Int
) : MarqueeTextProvider,
    Parcelable {

    /**
     * The shorter constructors fill the missing index and hotSearchLevel with 0.
     */
    constructor(
        text: String?,
        marketItemEntity: MarketItemEntity?,
        index: Int,
        symbol: String?
    ) : this(text, marketItemEntity, index, symbol, 0)

    constructor(text: String?, marketItemEntity: MarketItemEntity?, symbol: String?) : this(
        text,
        marketItemEntity,
        0,
        symbol,
        0
    )

    override fun getMarqueeDisplayText(): String? {
        return text
    }

    /**
     * Does nothing when no market entity is attached.
     */
    fun setCollected(collected: Boolean) {
        if (marketItemEntity != null) {
            marketItemEntity!!.setCollected(collected)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the contract for createFromParcel: text, entity, index, symbol, level. A
     * new field must be written and read at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.text)
        dest.writeSerializable(this.marketItemEntity)
        dest.writeInt(this.index)
        dest.writeString(this.symbol)
        dest.writeInt(this.hotSearchLevel)
    }

    class ParcelCreator : Parcelable.Creator<HotSearchItem> {
        override fun createFromParcel(source: Parcel): HotSearchItem {
            return HotSearchItem(
                source.readString(),
                source.readSerializable() as MarketItemEntity?,
                source.readInt(),
                source.readString(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<HotSearchItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is how the platform finds a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HotSearchItem> = ParcelCreator()
    }
}
