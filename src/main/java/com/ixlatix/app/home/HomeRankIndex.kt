/*
 * Holds a ranking category and, per parent key, the chosen sub-category, both mapped to JSON
 * fields through Gson annotations.
 */
package com.ixlatix.app.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class HomeRankIndex(@SerializedName("category") var category: String) {

    @SerializedName("subTypeMap")
    private var subTypeMap: HashMap<String, String>? = hashMapOf()

    /**
     * Replaces a null map with an empty one, so callers always get a map whose writes stay in this
     * object.
     */
    fun getSubTypeMap(): HashMap<String, String> {
        if (subTypeMap == null) {
            subTypeMap = hashMapOf()
        }
        return subTypeMap!!
    }

    companion object {
        const val DEFAULT_INDEX = 1
        const val DEFAULT_SUB_INDEX = 0
    }
}
