/*
 * Room access to favorite groups scoped by user id and business type: a Flow read sorted highest
 * sort_order first that re-emits on table changes, plus update, replace-on-conflict insert and
 * three delete scopes.
 */
package com.ixlatix.app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixlatix.app.database.entity.FavoriteGroup
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteGroupDao {
    @Query("SELECT * FROM favorite_group WHERE user_id == :userId and business_type == :businessType order by sort_order desc")
    fun getFlowByUserAndBusinessType(userId:String,businessType: String):Flow<List<FavoriteGroup>>
    @Update
    suspend fun update(group: FavoriteGroup)

    /**
     * All three keys must match, so an id that belongs to another user or business type is left in
     * place.
     */
    @Query("DELETE FROM favorite_group WHERE id == :id AND user_id == :userId AND business_type == :businessType")
    suspend fun deleteByIdAndUserAndBusinessType(id:String,userId:String, businessType: String)

    @Query("DELETE FROM favorite_group WHERE user_id == :userId AND business_type IN (:businessType)")
    suspend fun deleteByUserIdAndBusinessTypes(userId:String, businessType: List<String>)

    @Query("DELETE FROM favorite_group WHERE user_id == :userId")
    suspend fun deleteByUserId(userId:String)

    /**
     * With REPLACE, a group whose primary key already exists is overwritten instead of failing the
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(groups:List<FavoriteGroup>)

}
