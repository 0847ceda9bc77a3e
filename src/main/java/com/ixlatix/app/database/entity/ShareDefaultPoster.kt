/*
 * Stores default share-poster rows keyed by `img_id`, each with non-null `type` and `bound_type`.
 * The raw `CREATE_TABLE` SQL must stay identical to these columns, the key and the NOT NULL
 * constraints.
 */
package com.ixlatix.app.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 分享默认海报
 */
@Keep
@Entity(tableName = "share_default_poster")
data class ShareDefaultPoster(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "img_id") val imgId: String,
    val type: String,
    @ColumnInfo(name = "bound_type") val boundType: String,
) {
    companion object {
        @Ignore
        const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `share_default_poster` (`img_id` TEXT NOT NULL, `type` TEXT NOT NULL, `bound_type` TEXT NOT NULL, PRIMARY KEY(`img_id`))"
    }
}
