/*
 * Room access to share default posters: a lookup by type and bound type, plus a full table replace
 * in one transaction.
 */
package com.ixlatix.app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixlatix.app.database.entity.ShareDefaultPoster

@Dao
interface ShareDefaultPosterDao {
    /**
     * Returns null when no row matches; if several rows match, Room returns the first one read.
     */
    @Query("SELECT * FROM share_default_poster WHERE type = :type and bound_type = :boundType")
    suspend fun getByTypeAndBoundType(type: String,boundType:String): ShareDefaultPoster?

    @Query("DELETE FROM share_default_poster")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(regions: List<ShareDefaultPoster>)

    @Transaction
    suspend fun deleteAllAndInsertAll(regions: List<ShareDefaultPoster>) {
        deleteAll()  // 先删除所有旧数据
        insertAll(regions)  // 再插入新数据
    }
}
