/*
 * Room access to per-user home feature mask counts: reads by user as a Flow or a list,
 * replace-on-conflict inserts, and pruning by age or by feature id.
 */
package com.ixlatix.app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixlatix.app.database.entity.HomeFeatureMaskCount
import kotlinx.coroutines.flow.Flow

@Dao
interface HomeFeatureMaskCountDao {
   /**
    * Both deletes run in one transaction, so either both commit or neither does; the age prune
    * covers every user, not only userId.
    */
   @Transaction
   suspend fun deleteExpiredWithMaskCount(
      expired:Long,
      userId: String,
      list:List<String>
   ){
      deleteExpired(expired)
      deleteByUserIdAndFeatureIds(userId,list)
   }

   @Query("SELECT * FROM home_feature_mask_count WHERE user_id == :userId")
   fun getFlowByUserId(userId: String): Flow<List<HomeFeatureMaskCount>>

   @Query("SELECT * FROM home_feature_mask_count WHERE user_id == :userId")
   suspend fun getListByUserId(userId: String?): List<HomeFeatureMaskCount>


   @Query("DELETE FROM home_feature_mask_count WHERE user_id == :userId AND feature_id IN (:ids)")
   suspend fun deleteByUserIdAndFeatureIds(
      userId: String,
      ids:List<String>
   )
   @Insert(onConflict = OnConflictStrategy.REPLACE)
   suspend fun insert(item: HomeFeatureMaskCount)


   @Query("DELETE FROM home_feature_mask_count WHERE timestamp < :expired")
   suspend fun deleteExpired(expired: Long)

}
