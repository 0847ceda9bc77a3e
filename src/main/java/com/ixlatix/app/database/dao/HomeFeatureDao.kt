/*
 * Room access to cached home features: reads skip one feature type chosen from the common config,
 * and a refresh clears the table and inserts the new list in one transaction.
 */
package com.ixlatix.app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.app.utils.AppConfigs
import kotlinx.coroutines.flow.Flow

@Dao
interface HomeFeatureDao {
    @Query("SELECT * FROM home_feature WHERE type != :excludeType LIMIT :limit")
    suspend fun getList(limit: Int, excludeType: Int = limit()): List<HomeFeature>

    /**
     * The default excludeType is evaluated when this is called, so the Flow keeps that value even
     * if the config changes later.
     */
    @Query("SELECT * FROM home_feature WHERE type != :excludeType LIMIT :limit")
    fun getFlowList(limit: Int, excludeType: Int = limit()): Flow<List<HomeFeature>>

    companion object{
       // Default feature type to exclude, depending on whether invitation rebate is disabled
       fun limit():Int {
           // Gives 7 only when invitationRebate is present and not enabled; a missing or enabled
           // config gives -2.
           return AppConfigs.getCommonConfig().invitationRebate?.let {
               if(!it.isEnable){
                   7
               }else{
                   -2
               }
           }?: -2
       }
    }
    @Query("DELETE FROM home_feature")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(regions: List<HomeFeature>)

    @Transaction
    suspend fun deleteAllAndInsertAll(regions: List<HomeFeature>) {
        deleteAll()  // 先删除所有旧数据
        insertAll(regions)  // 再插入新数据
    }
}
