/*
 * Holds a rank category plus a string map, both serialized by Gson under their SerializedName
 * keys.
 */
package com.ixlatix.app.home.rank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class HomeRankIndex(
    @SerializedName("category") var category: String
) {
    companion object {
        const val DEFAULT_INDEX = 1
        const val DEFAULT_SUB_INDEX = 0
    }

    @SerializedName("subTypeMap")
    private var _subTypeMap: HashMap<String, String>? = hashMapOf()
    /**
     * Deserialization can leave the field null, so the getter replaces null with an empty map.
     */
    val subTypeMap: HashMap<String, String>
        get() {
            if (_subTypeMap == null) {
                _subTypeMap = hashMapOf()
            }
            return _subTypeMap!!
        }
}
