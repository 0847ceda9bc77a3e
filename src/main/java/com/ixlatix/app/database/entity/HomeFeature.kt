/*
 * Defines the `home_feature` Room table row for a home-screen entry, which also travels between
 * Android components as a hand-written Parcelable. `writeToParcel` and `HomeFeatureCreator` must
 * handle fields in the same positional order. The display helpers choose the dark or light icon,
 * map `tag` to a badge drawable, and show the red dot only when no count or tag badge is present.
 * Gson fills `showDot` from the JSON key `redDotFlag`.
 */
package com.ixlatix.app.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.ixlatix.app.R
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.utilslib.PercentUtils

/**
 * `createFromParcel` passes values to this constructor by position, so adding or reordering
 * parameters also requires changing both `writeToParcel` and the creator.
 */
@Keep
@Entity(tableName = "home_feature")
data class HomeFeature(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "feature_id")
    val id: String,
    var t: String,
    val type: Int = -1,
    @ColumnInfo(name = "high_priority_enabled")
    val highPriorityEnabled: Boolean = false,
    @ColumnInfo(name = "icon_dark")
    val iconD: String? = null,
    @ColumnInfo(name = "icon_light")
    val iconL: String? = null,
    val login: Boolean = false,
    val name: String = "",
    val url: String? = null,
    val url2: String? = null,
    var count: Int = 0,

    @ColumnInfo(name = "function_type")
    var functionType: Int = 0,
    val tag: String? = null,
    @SerializedName("redDotFlag")
    @ColumnInfo(name = "show_dot")
    private var showDot: Boolean = false,
    @ColumnInfo(name = "activity_id")
    val activityId: String? = null,
) : Parcelable {

    /**
     * 本地资源图片
     */
    @Ignore
    var iconResId = 0

    /**
     * 刷新标志
     */
    @Ignore
    var refreshFlag = false
        private set

    /**
     * Room ignores this constructor and builds rows with the primary one. This one sets
     * `highPriorityEnabled` to false and leaves every later field at its default.
     */
    @Ignore
    constructor(id: String, t: String, type: Int) : this(id, t, type, false)

    /**
     * There is no fallback to the other theme's icon, so a null for the requested theme stays
     * null.
     */
    fun getIconUrl(isDark: Boolean) = if (isDark) iconD else iconL

    /**
     * The dot yields to the other badges. With count 3 and showDot true the result is false. With
     * count 0, no known tag and showDot true the result is true.
     */
    fun getShowDot() = !(count > 0 || tagDrawableId != null) && showDot

    /**
     * The drawable is recomputed on every read. Tag matching is exact and case-sensitive, and a
     * null or unknown tag gives null.
     */
    val tagDrawableId
        get() = when (tag) {
            TAG_TYPE_HOT -> R.drawable.ic_type_hot
            TAG_TYPE_NEW -> R.drawable.ic_type_new
            // The drawable for this tag depends on the result of `PercentUtils.isPercentAtEnd()`.
            TAG_TYPE_30_PERCENT -> {
                if (PercentUtils.isPercentAtEnd()) {
                    R.drawable.ic_type_rebate
                } else {
                    R.drawable.ic_type_rebate_start
                }
            }
            else -> null
        }

    fun isInviteRebate() = type == INVITE_REBATE

    /**
     * 判断是否需要隐藏邀请返佣
     */
    fun shouldHideInviteRebate() : Boolean {
        // The entry is hidden only for invite-rebate entries whose config exists and is disabled.
        // A missing `invitationRebate` config keeps the entry visible.
        if (isInviteRebate()) {
            val config = AppConfigs.getCommonConfig().invitationRebate
            if (config != null && !config.isEnable) {
                return true
            }
        }
        return false
    }

    override fun describeContents() = 0

    /**
     * Booleans are written as the ints 1 or 0, and nullable strings are written as they are. The
     * order must match the reads in `createFromParcel`.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(t)
        dest.writeInt(type)
        dest.writeInt(if (highPriorityEnabled) 1 else 0)
        dest.writeString(iconD)
        dest.writeString(iconL)
        dest.writeInt(if (login) 1 else 0)
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(url2)
        dest.writeInt(count)
        dest.writeInt(functionType)
        dest.writeString(tag)
        dest.writeInt(if (showDot) 1 else 0)
        dest.writeString(activityId)
    }

    class HomeFeatureCreator : Parcelable.Creator<HomeFeature> {
        /**
         * The `!!` on `id`, `t` and `name` holds for parcels from `writeToParcel`, because those
         * properties are non-null.
         */
        override fun createFromParcel(source: Parcel): HomeFeature {
            return HomeFeature(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readInt() != 0,
                source.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HomeFeature>(size)
    }

    companion object {
        // 首页tips分类: hot
        const val TAG_TYPE_HOT = "HOT"

        // 首页tips分类: new
        const val TAG_TYPE_NEW = "NEW"

        // 首页tips分类: 30%活动
        const val TAG_TYPE_30_PERCENT = "30%"

        @Ignore
        const val ID_EMPTY = "-2"

        const val ID_MORE = "-3"

        const val INVITE_REBATE = 7

        @JvmField
        val CREATOR: Parcelable.Creator<HomeFeature> = HomeFeatureCreator()
    }
}
