/*
 * Room access to favorite symbols and per-group symbol counts. Reads are Flows that re-emit on
 * table changes, sorted by sort_order descending. Writes insert with replace, delete given
 * entities, or delete by symbol list, by user plus business types, or by user alone.
 */
package com.ixlatix.app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.database.entity.vo.FavoriteGroupWithCount
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteSymbolsDao {
    /**
     * LEFT JOIN keeps groups that have no symbols, and COUNT(fs.symbol) skips the null side, so
     * such a group gets 0, while a group with three linked symbols gets 3. Symbols match on
     * group_id alone, without checking their own user_id or business_type. GROUP BY fg.id yields
     * one row per group.
     */
    @Query("""
           SELECT
                fg.id AS group_id, 
                fg.name AS group_name, 
                fg.business_type,
                fg.user_id,
                fg.sort_order, 
                COUNT(fs.symbol) as symbol_count
            FROM 
                favorite_group as fg
            LEFT JOIN 
                favorite_symbols AS fs ON fg.id = fs.group_id
            WHERE
                fg.business_type == :businessType AND fg.user_id == :userId
            GROUP BY 
                fg.id
            ORDER BY 
                fg.sort_order Desc
        """)
    fun getFlowGroupsWithCount(businessType: String,userId: String): Flow<List<FavoriteGroupWithCount>>


    @Query("SELECT * FROM favorite_symbols WHERE user_id == :userId AND business_type == :businessType AND group_id == :groupId ORDER BY sort_order DESC")
    fun getFlowByUserBusinessTypeAndGroup( userId:String, businessType: String,groupId:String):Flow<List<FavoriteSymbols>>

    /**
     * Unlike the query above, business_type is not filtered, so all of the group's symbols are
     * returned, whatever their business type.
     */
    @Query("SELECT * FROM favorite_symbols WHERE user_id == :userId AND group_id == :groupId ORDER BY sort_order DESC")
    fun getFlowByUserAndGroup( userId:String, groupId:String):Flow<List<FavoriteSymbols>>

    @Query("DELETE FROM favorite_symbols WHERE symbol IN (:symbols) AND business_type == :businessType AND user_id == :userId")
    suspend fun deleteBySymbolsAndUserAndBusinessType(symbols:List<String>,userId:String, businessType: String)

    @Delete
    suspend fun delete(regions:List<FavoriteSymbols>)

    @Query("DELETE FROM favorite_symbols WHERE user_id == :userId AND business_type IN (:businessType)")
    suspend fun deleteByUserIdAndBusinessTypes(userId:String, businessType: List<String>)
    @Query("DELETE FROM favorite_symbols WHERE user_id == :userId")
    suspend fun deleteByUserId(userId:String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(regions:List<FavoriteSymbols>)

}
