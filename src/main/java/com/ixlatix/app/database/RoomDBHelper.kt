/*
 * Holds a single Room database file named "ob_db" with five entity tables at schema version 5,
 * reached through DAO getters. getInstance builds it lazily once per process under a lock and
 * registers four migrations. Room chains these migrations on open, so a version 2 file runs 2→3,
 * then 3→4, then 4→5 in that order. After migrating, Room checks each table against its entity, so
 * the SQL in every migration has to match the entity classes.
 */
package com.ixlatix.app.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixlatix.app.database.dao.FavoriteGroupDao
import com.ixlatix.app.database.dao.FavoriteSymbolsDao
import com.ixlatix.app.database.dao.HomeFeatureDao
import com.ixlatix.app.database.dao.HomeFeatureMaskCountDao
import com.ixlatix.app.database.dao.ShareDefaultPosterDao
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.app.database.entity.HomeFeatureMaskCount
import com.ixlatix.app.database.entity.ShareDefaultPoster

/**
 * Raising version requires adding a Migration from the old number and registering it in
 * addMigrations; otherwise Room throws IllegalStateException when an existing database is opened.
 */
@Database(
    entities = [
        HomeFeature::class,
        HomeFeatureMaskCount::class,
        ShareDefaultPoster::class,
        FavoriteGroup::class,
        FavoriteSymbols::class
    ],
    version = 5,
    exportSchema = false
)
abstract class RoomDBHelper : RoomDatabase() {
    abstract fun getHomeFeatureDao(): HomeFeatureDao
    abstract fun getHomeFeatureMaskCountDao(): HomeFeatureMaskCountDao
    abstract fun getShareDefaultPosterDao(): ShareDefaultPosterDao

    //自选编组
    abstract fun getFavoriteGroupDao(): FavoriteGroupDao
    abstract fun getFavoriteSymbolsDao(): FavoriteSymbolsDao

    companion object {
        /**
         * Volatile makes the unlocked first read in getInstance see an instance that another
         * thread has fully published.
         */
        @Volatile
        private var INSTANCE: RoomDBHelper? = null

        /**
         * Adds the share_default_poster table keyed by img_id, with all three columns NOT NULL.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `share_default_poster` (`img_id` TEXT NOT NULL, `type` TEXT NOT NULL, `bound_type` TEXT NOT NULL, PRIMARY KEY(`img_id`))"
                )
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite needs a default to add a NOT NULL column, so existing home_feature rows
                // receive show_dot = 0.
                db.execSQL(
                    "ALTER TABLE home_feature ADD COLUMN show_dot INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        /**
         * Both new tables use composite keys: a group id is unique only within one user and
         * business type, and a symbol may appear once per group for that user and business type.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // 创建 FavoriteGroup 表
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `favorite_group` (
                        `id` TEXT NOT NULL, 
                        `name` TEXT NOT NULL, 
                        `business_type` TEXT NOT NULL, 
                        `user_id` TEXT NOT NULL, 
                        `sort_order` INTEGER NOT NULL, 
                    PRIMARY KEY(`user_id`, `business_type`, `id`))
                    """
                )

                // 为 FavoriteGroup 表创建索引
                db.execSQL(
                    """
                    CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_group_user_id_business_type_id` 
                    ON `favorite_group` (`user_id`, `business_type`, `id`)
                """
                )

                // 创建 FavoriteSymbols 表
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `favorite_symbols` (
                        `symbol` TEXT NOT NULL, 
                        `business_type` TEXT NOT NULL, 
                        `user_id` TEXT NOT NULL, 
                        `group_id` TEXT NOT NULL, 
                        `sort_order` INTEGER NOT NULL, 
                        PRIMARY KEY(`user_id`, `business_type`, `symbol`, `group_id`)
                    )
                """
                )

                // 为 FavoriteSymbols 表创建索引
                db.execSQL(
                    """
                   CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_symbols_user_id_business_type_symbol_group_id` 
                   ON `favorite_symbols` (`user_id`, `business_type`, `symbol`, `group_id`)
                """
                )
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // activity_id is nullable and has no default, so rows that already exist get NULL.
                db.execSQL("ALTER TABLE home_feature ADD COLUMN activity_id TEXT")
            }
        }

        fun getInstance(context: Context): RoomDBHelper {
            // The first check runs without the lock for speed; contention only happens while the
            // instance is still null.
            return INSTANCE ?: synchronized(this) {
                // Rechecks under the lock: if two threads both saw null, the second to enter
                // returns the first one's instance instead of building a second database.
                INSTANCE?.let { return it }
                // The context is passed as received, so the instance keeps whichever Context the
                // first caller supplied.
                val instance = Room.databaseBuilder(
                    context,
                    RoomDBHelper::class.java,
                    "ob_db"
                ).addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
