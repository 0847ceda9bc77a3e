/*
 * Stores one timestamp per feature and user pair, with the composite key allowing a single row per
 * pair and -1 as the default. `CREATE_TABLE` gives raw SQL that must match the entity's columns
 * and NOT NULL constraints.
 */
package com.ixlatix.app.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

/**
 * 首页功能按用户记录的时间戳
 */
@Keep
@Entity(
    tableName = "home_feature_mask_count",
    primaryKeys = ["feature_id", "user_id"]
)
data class HomeFeatureMaskCount(
    @ColumnInfo(name = "feature_id")
    val id: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    val name: String,
    var timestamp: Long = -1
) {
    companion object {
        @Ignore
        const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `home_feature_mask_count` (`feature_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`feature_id`, `user_id`))"
    }
}
