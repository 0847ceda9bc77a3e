/*
 * Models one app version offer parsed from JSON, with localized notes, per-channel overrides and
 * Parcel support. The download link, the URL-type check, the banned check and serviceCode each
 * look up the channel named "official" in verChannels. When that channel is absent, they fall back
 * to the entity's own path or version, or to false. writeToParcel and Creator.createFromParcel
 * share one field order. Nullable maps, lists and the SDK number are prefixed with a 0/1 presence
 * flag that both sides must agree on.
 */
package com.ixlatix.mvvm.net.response

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.ixlatix.app.utils.CollectionCheckUtils
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.app.utils.LanguageType

class VersionEntity(
    val path: String,
    val version: String,
    val versionName: String,
    val proactiveVersion: String?,
    @SerializedName("forcedUpdate") var isForcedUpdate: Boolean = false,
    @SerializedName("needPop") val isNeedPop: Boolean = true,
    var grayLevel: String? = null,
    var grayConfig: List<String>? = null,
    @SerializedName("static_versions")
    val staticVersions: List<String>? = null,
    @SerializedName("localize_path")
    val localizePath: Map<String, String>? = null,
    var localMap: Map<String, String>,
    var upgradeStrategy: Int = 4,
    val verChannels: List<VerChannel>? = null,
    var countryCode: String? = null,
    var minAndroidSdk: Int? = -1
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VersionEntity> = Creator()
    }


    /**
     * Picks notes for the current language. An exact key match with a non-empty value wins. An
     * empty value or no match falls back to the English entry. The result is null if English is
     * missing too. For example, if the current language's value is empty, the English text is
     * returned.
     */
    fun getContent(context: Context): String? {
        val language = CacheUtils.getCurrentLanguage(context)
        if (!CollectionCheckUtils.isMapEmpty(localMap)) {
            val iterator = localMap.keys.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                if (language == key) {
                    val value = localMap[key]
                    return if (TextUtils.isEmpty(value)) localMap[LanguageType.ENGLISH.language] else value
                }
            }
        }
        return localMap[LanguageType.ENGLISH.language]
    }


    /**
     * Returns the first channel whose name is exactly "official", or null when the list is null,
     * empty or has no such channel.
     */
    private fun getCurrentChannelEntity(): VerChannel? {
        verChannels?.forEach { verChannel ->
            if (TextUtils.equals("official", verChannel.channelName)) {
                return verChannel
            }
        }
        return null
    }


    /**
    * Whether downloading is banned for the current channel and the user's country.
    */
    val isBannedFromGoogleStore: Boolean
    get() {
        // Only an official channel with the URL link type can be banned; a store-type channel or a
        // missing channel gives false.
        getCurrentChannelEntity()?.let {
            if (it.downloadLinkType != VerChannel.LINK_TYPE_URL) {
                return false
            }
            if (it.bannedAllCountries) {
                return true
            }
            // With a non-empty code, the ban holds only if the code is in the channel's list: code
            // "BR" with list ["BR","IN"] gives true. A null list gives false, and a null or empty
            // code falls through to false.
            countryCode?.let { countryCode ->
                if (countryCode.isNotEmpty()) {
                    it.useDownloadLinkCountries?.let { countries ->
                        return countries.contains(countryCode)
                    }
                    return false
                }
            }
        }
        return false
    }


    fun isUrlLinkType(): Boolean {
        val verChannel = getCurrentChannelEntity() ?: return false
        return verChannel.downloadLinkType == VerChannel.LINK_TYPE_URL
    }

    fun getDownloadLink(): String {
        getCurrentChannelEntity()?.let {
            // An official channel without its own link still uses path.
            return it.downloadLink ?: path
        }
        return path
    }

    /**
     * Returns the official channel's version as an Int, else version. toInt throws
     * NumberFormatException on non-numeric text, but a blank channel version reaches it as "0".
     */
    val serviceCode: Int
        get() {
            verChannels?.let { verChannels ->
                verChannels.forEach { ch ->
                    if ("official" == ch.channelName) {
                        return ch.getChannelVersion().toInt()
                    }
                }
            }
            return version.toInt()
        }


    class Creator : Parcelable.Creator<VersionEntity> {

        override fun createFromParcel(parcel: Parcel): VersionEntity {
            // Null strings for path, version and versionName become "" because those properties
            // are non-null.
            val path = parcel.readString()
                ?: ""
            val version = parcel.readString()
                ?: ""
            val versionName = parcel.readString()
                ?: ""
            val proactiveVersion = parcel.readString()
            val isForcedUpdate = parcel.readInt() != 0
            val isNeedPop = parcel.readInt() != 0
            val grayLevel = parcel.readString()

            val grayConfig = parcel.createStringArrayList()
            val statics = parcel.createStringArrayList()
            // A 0 flag means localizePath was null. Otherwise a size follows, then that many
            // key/value pairs, kept in insertion order by LinkedHashMap.
            val localizeMap = if (parcel.readInt() == 0) null else {
                val localizeMapSize = parcel.readInt()
                val localizeMap = LinkedHashMap<String, String>(localizeMapSize)

                repeat(localizeMapSize) {
                    val key = parcel.readString()
                        ?: ""
                    val value = parcel.readString()
                        ?: ""
                    localizeMap[key] = value
                }

                localizeMap

            }
            // localMap has no presence flag because it is non-null; writeToParcel always writes
            // its size followed by the pairs.
            val localMapSize = parcel.readInt()
            val localMap = LinkedHashMap<String, String>(localMapSize)
            repeat(localMapSize) {
                val key = parcel.readString()
                    ?: ""
                val value = parcel.readString()
                    ?: ""
                localMap[key] = value
            }
            val upgradeStrategy = parcel.readInt()

            val verChannels: ArrayList<VerChannel>? = if (parcel.readInt() == 0) null else {
                val verChannelListSize = parcel.readInt()
                val verChannels = ArrayList<VerChannel>(verChannelListSize)
                repeat(verChannelListSize) {
                    // Each channel is read straight through VerChannel.CREATOR, matching the
                    // inline writeToParcel call on the write side, which writes no class header.
                    verChannels.add(VerChannel.CREATOR.createFromParcel(parcel))
                }
                verChannels
            }
            val countryCode = parcel.readString()
            // A 0 flag restores a null minAndroidSdk; otherwise the next int is the value, so -1
            // comes back as -1.
            val minAndroidSdk = if (parcel.readInt() == 0) null else parcel.readInt()
            return VersionEntity(
                path,
                version,
                versionName,
                proactiveVersion,
                isForcedUpdate,
                isNeedPop,
                grayLevel,
                grayConfig,
                statics,
                localizeMap,
                localMap,
                upgradeStrategy,
                verChannels,
                countryCode,
                minAndroidSdk
            )
        }


        override fun newArray(i: Int): Array<VersionEntity?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(version)
        dest.writeString(versionName)
        dest.writeString(proactiveVersion)
        dest.writeInt(if (isForcedUpdate) 1 else 0)
        dest.writeInt(if (isNeedPop) 1 else 0)
        dest.writeString(grayLevel)
        dest.writeStringList(grayConfig)
        dest.writeStringList(staticVersions)

        if (localizePath == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(localizePath.size)
            localizePath.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
        }


        dest.writeInt(localMap.size)
        localMap.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }

        dest.writeInt(upgradeStrategy)
        if (verChannels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(verChannels.size)
            // Channels are written inline in list order, so the reader rebuilds them in that
            // order.
            verChannels.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(countryCode)
        // Copied to a local so the null check can smart-cast the var property.
        val minAndroidSdk = this.minAndroidSdk
        if (minAndroidSdk == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minAndroidSdk)
        }
    }
}
