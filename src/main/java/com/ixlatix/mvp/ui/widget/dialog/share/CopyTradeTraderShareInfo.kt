/*
 * Holds one trader's copy-trading figures for a share card and lets them pass between Android
 * components as a Parcelable. The init block sets the inherited symbol, and the share type, title
 * and content come from logoTemplate, logoTypeText and roi. writeToParcel and ParcelCreator must
 * write and read the fields in the same order, and each nullable Int is preceded by a presence
 * flag. equals, hashCode and toString cover all fifteen constructor properties.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcel
import android.os.Parcelable

class CopyTradeTraderShareInfo(
    val avatar: String?,
    val nickname: String?,
    private val uid: String?,
    val topTrader: Boolean,
    val followers: Int?,
    val followersLimit: Int?,
    val winRate: String?,
    val roi: String?,
    val pnl: String?,
    val currency: String,
    val sevenDaysRoi: String?,
    val sevenDaysPnl: String?,
    override var pageName: String?,
    private val logoTemplate: Int = 2,
    private val logoTypeText: String? = "COPY TRADE",
    ) : BaseShareData(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CopyTradeTraderShareInfo> = ParcelCreator()
    }

    init {
        // This value is fixed for every instance, whatever the constructor arguments are.
        symbol = "CONTRACT_COPY_TRADING"
    }


    override fun getShareType(): Int {
        // The default is 2 unless the caller passes another template.
        return logoTemplate
    }

    override fun getShareTitle(): String? {
        return logoTypeText
    }

    override fun getShareContent(): String {
        // A null or blank roi becomes "0". For example, "  " gives "0" and "12.5" passes through.
        // isNullOrBlank smart-casts roi to non-null in the else branch.
        return if (roi.isNullOrBlank()) "0" else roi
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CopyTradeTraderShareInfo) return false

        if (avatar != other.avatar) return false
        if (nickname != other.nickname) return false
        if (uid != other.uid) return false
        if (topTrader != other.topTrader) return false
        if (followers != other.followers) return false
        if (followersLimit != other.followersLimit) return false
        if (winRate != other.winRate) return false
        if (roi != other.roi) return false
        if (pnl != other.pnl) return false
        if (currency != other.currency) return false
        if (sevenDaysRoi != other.sevenDaysRoi) return false
        if (sevenDaysPnl != other.sevenDaysPnl) return false
        if (pageName != other.pageName) return false
        if (logoTemplate != other.logoTemplate) return false
        if (logoTypeText != other.logoTypeText) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's Any?.hashCode() returns 0 for null, so a null nullable field adds 0 here
        // instead of throwing.
        var result = avatar.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + topTrader.hashCode()
        result = 31 * result + followers.hashCode()
        result = 31 * result + followersLimit.hashCode()
        result = 31 * result + winRate.hashCode()
        result = 31 * result + roi.hashCode()
        result = 31 * result + pnl.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + sevenDaysRoi.hashCode()
        result = 31 * result + sevenDaysPnl.hashCode()
        result = 31 * result + pageName.hashCode()
        // logoTemplate is already an Int, so it is folded in directly without hashCode().
        result = 31 * result + logoTemplate
        result = 31 * result + logoTypeText.hashCode()

        return result
    }

    override fun toString(): String {
        return "CopyTradeTraderShareInfo(" +
                "avatar=$avatar, " +
                "nickname=$nickname, " +
                "uid=$uid, " +
                "topTrader=$topTrader, " +
                "followers=$followers, " +
                "followersLimit=$followersLimit, " +
                "winRate=$winRate, " +
                "roi=$roi, " +
                "pnl=$pnl, " +
                "currency=$currency, " +
                "sevenDaysRoi=$sevenDaysRoi, " +
                "sevenDaysPnl=$sevenDaysPnl, " +
                "pageName=$pageName, " +
                "logoTemplate=$logoTemplate, " +
                "logoTypeText=$logoTypeText" +
                ")"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(avatar)
        writeString(nickname)
        writeString(uid)
        // The Boolean is stored as 1 or 0, and createFromParcel turns it back with readInt() != 0.
        writeInt(if (topTrader) 1 else 0)
        // Each nullable Int is written as a flag followed by the value. null is written as a
        // single 0, while 5 is written as 1 then 5. The reader reads the value only when the flag
        // is nonzero, so both sides must keep this shape.
        if (followers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(followers)
        }
        if (followersLimit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(followersLimit)
        }
        writeString(winRate)
        writeString(roi)
        writeString(pnl)
        // currency has a non-null type, so it is never written as null. This matters because the
        // reader unwraps it with !!.
        writeString(currency)
        writeString(sevenDaysRoi)
        writeString(sevenDaysPnl)
        writeString(pageName)
        writeInt(logoTemplate)
        // The sequence here must stay aligned with the argument order in createFromParcel, or
        // fields would be read into the wrong slots.
        writeString(logoTypeText)
    }

    class ParcelCreator : Parcelable.Creator<CopyTradeTraderShareInfo> {
        override fun createFromParcel(parcel: Parcel): CopyTradeTraderShareInfo = with(parcel) {
            // Kotlin evaluates arguments left to right, so these reads run in constructor
            // parameter order, which is the same order writeToParcel uses.
            return CopyTradeTraderShareInfo(
                readString(),
                readString(),
                readString(),
                readInt() != 0,
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readInt(),
                readString(),
                readString(),
                readString(),
                readString()!!,
                readString(),
                readString(),
                readString(),
                readInt(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<CopyTradeTraderShareInfo?> = arrayOfNulls(size)
    }
}
