/*
 * Connects a Room database to five tables: it lists them for clearing and change tracking, holds
 * the statements that build and drop them, checks an existing file against the expected shape on
 * open, and hands out one data-access object per table. Room calls createOpenDelegate and
 * createInvalidationTracker itself. On open it either builds a new file with createAllTables or
 * checks an old one with onValidateSchema, and then starts change tracking in onOpen. The five
 * table names are repeated in clearAllTables, createInvalidationTracker, createAllTables,
 * dropAllTables and onValidateSchema, so adding or renaming a table means editing every one of
 * these places.
 */
package com.ixlatix.app.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.ixlatix.app.database.dao.FavoriteGroupDao;
import com.ixlatix.app.database.dao.FavoriteGroupDaoImpl;
import com.ixlatix.app.database.dao.FavoriteSymbolsDao;
import com.ixlatix.app.database.dao.FavoriteSymbolsDaoImpl;
import com.ixlatix.app.database.dao.HomeFeatureDao;
import com.ixlatix.app.database.dao.HomeFeatureDaoImpl;
import com.ixlatix.app.database.dao.HomeFeatureMaskCountDao;
import com.ixlatix.app.database.dao.HomeFeatureMaskCountDaoImpl;
import com.ixlatix.app.database.dao.ShareDefaultPosterDao;
import com.ixlatix.app.database.dao.ShareDefaultPosterDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDBHelper_Impl extends RoomDBHelper {
  // Each of the five DAO fields starts null and is set at most once, inside its synchronized
  // getter. Because the fields are volatile, a thread that reads one outside the lock sees a fully
  // constructed DAO.
  private volatile HomeFeatureDao _homeFeatureDao;

  private volatile HomeFeatureMaskCountDao _homeFeatureMaskCountDao;

  private volatile ShareDefaultPosterDao _shareDefaultPosterDao;

  private volatile FavoriteGroupDao _favoriteGroupDao;

  private volatile FavoriteSymbolsDao _favoriteSymbolsDao;

  @Override
  public void clearAllTables() {
    // Deletes the rows of all five tables but keeps the tables. The false flag agrees with the
    // schema having no foreign keys: every foreign-key set in onValidateSchema is empty.
    super.performClear(false, "home_feature", "home_feature_mask_count", "share_default_poster", "favorite_group", "favorite_symbols");
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so each tracked
    // name stands only for itself.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only about the tables named here. A new table left out of this list
    // would change without invalidating any query that watches it.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "home_feature","home_feature_mask_count","share_default_poster","favorite_group","favorite_symbols");
  }

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version. The first string is the identity hash that
    // createAllTables writes into room_master_table, and Room compares the stored hash with these
    // values before it validates. If the schema changes without the version and hashes changing
    // with it, an existing file is reported as a mismatch.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(5, "396f87844c46ea06d9a0f23b2c006820", "c14592dcc6ce08de062c980d3709a315") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Rows are keyed by feature_id alone, so inserting a second row with the same feature_id
        // clashes with the first. The columns declared without NOT NULL (icon_dark, icon_light,
        // url, url2, tag, activity_id) are exactly the ones validated with notNull false.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `home_feature` (`feature_id` TEXT NOT NULL, `t` TEXT NOT NULL, `type` INTEGER NOT NULL, `high_priority_enabled` INTEGER NOT NULL, `icon_dark` TEXT, `icon_light` TEXT, `login` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT, `url2` TEXT, `count` INTEGER NOT NULL, `function_type` INTEGER NOT NULL, `tag` TEXT, `show_dot` INTEGER NOT NULL, `activity_id` TEXT, PRIMARY KEY(`feature_id`))");
        // The two-column key allows one row per feature per user. For example, ("f1","u1") and
        // ("f1","u2") can both exist, but a second ("f1","u1") clashes.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `home_feature_mask_count` (`feature_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`feature_id`, `user_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `share_default_poster` (`img_id` TEXT NOT NULL, `type` TEXT NOT NULL, `bound_type` TEXT NOT NULL, PRIMARY KEY(`img_id`))");
        // The key order user_id, business_type, id must match primary-key positions 1, 2 and 3 in
        // onValidateSchema, or validation fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorite_group` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `business_type` TEXT NOT NULL, `user_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `business_type`, `id`))");
        // This unique index covers the same columns, in the same order, as the primary key. It
        // must still be created, because onValidateSchema expects it by name in the index set.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_group_user_id_business_type_id` ON `favorite_group` (`user_id`, `business_type`, `id`)");
        // Because group_id is part of the key, one symbol can sit in several groups for the same
        // user and business type. For example, ("u1","stock","AAA","g1") and
        // ("u1","stock","AAA","g2") are separate rows.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorite_symbols` (`symbol` TEXT NOT NULL, `business_type` TEXT NOT NULL, `user_id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `business_type`, `symbol`, `group_id`))");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_symbols_user_id_business_type_symbol_group_id` ON `favorite_symbols` (`user_id`, `business_type`, `symbol`, `group_id`)");
        // room_master_table has a fixed id and is written with INSERT OR REPLACE, so it always
        // holds exactly one row. The stored hash must equal the first string passed to the
        // delegate above.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '396f87844c46ea06d9a0f23b2c006820')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the five entity tables are dropped; room_master_table stays. The order does not
        // matter because no table references another.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `home_feature`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `home_feature_mask_count`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `share_default_poster`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorite_group`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorite_symbols`");
      }

      // No seed rows are written, so a newly created file starts with all five tables empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Change tracking has to be attached to the connection on every open. Without it, the
        // observers registered through the tracker built above would never be told about writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears any FTS sync triggers before migrations run. The shadow-table map above is empty,
        // so none of these tables relies on such triggers.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Builds the expected TableInfo for each table, reads the actual one from the file, and
        // returns on the first table that differs. Each Column takes a name, a type, a notNull
        // flag, a primary-key position (0 for columns outside the key, 1-based otherwise), a
        // default value (none here) and its origin. For example, feature_id is position 1 because
        // it is the only key column.
        final Map<String, TableInfo.Column> _columnsHomeFeature = new HashMap<String, TableInfo.Column>(15);
        _columnsHomeFeature.put("feature_id", new TableInfo.Column("feature_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("t", new TableInfo.Column("t", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("high_priority_enabled", new TableInfo.Column("high_priority_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("icon_dark", new TableInfo.Column("icon_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("icon_light", new TableInfo.Column("icon_light", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("login", new TableInfo.Column("login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("url2", new TableInfo.Column("url2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("function_type", new TableInfo.Column("function_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("show_dot", new TableInfo.Column("show_dot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeature.put("activity_id", new TableInfo.Column("activity_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHomeFeature = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHomeFeature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeFeature = new TableInfo("home_feature", _columnsHomeFeature, _foreignKeysHomeFeature, _indicesHomeFeature);
        final TableInfo _existingHomeFeature = TableInfo.read(connection, "home_feature");
        // Equality covers columns, foreign keys and indices. A table that a migration altered in
        // any one of these fails here, and Room rejects the open with the Expected/Found text
        // built below.
        if (!_infoHomeFeature.equals(_existingHomeFeature)) {
          return new RoomOpenDelegate.ValidationResult(false, "home_feature(com.ixlatix.app.database.entity.HomeFeature).\n"
                  + " Expected:\n" + _infoHomeFeature + "\n"
                  + " Found:\n" + _existingHomeFeature);
        }
        // Positions 1 and 2 follow the PRIMARY KEY(feature_id, user_id) order in createAllTables.
        final Map<String, TableInfo.Column> _columnsHomeFeatureMaskCount = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeFeatureMaskCount.put("feature_id", new TableInfo.Column("feature_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeatureMaskCount.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeatureMaskCount.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeatureMaskCount.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHomeFeatureMaskCount = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHomeFeatureMaskCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeFeatureMaskCount = new TableInfo("home_feature_mask_count", _columnsHomeFeatureMaskCount, _foreignKeysHomeFeatureMaskCount, _indicesHomeFeatureMaskCount);
        final TableInfo _existingHomeFeatureMaskCount = TableInfo.read(connection, "home_feature_mask_count");
        if (!_infoHomeFeatureMaskCount.equals(_existingHomeFeatureMaskCount)) {
          return new RoomOpenDelegate.ValidationResult(false, "home_feature_mask_count(com.ixlatix.app.database.entity.HomeFeatureMaskCount).\n"
                  + " Expected:\n" + _infoHomeFeatureMaskCount + "\n"
                  + " Found:\n" + _existingHomeFeatureMaskCount);
        }
        final Map<String, TableInfo.Column> _columnsShareDefaultPoster = new HashMap<String, TableInfo.Column>(3);
        _columnsShareDefaultPoster.put("img_id", new TableInfo.Column("img_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareDefaultPoster.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareDefaultPoster.put("bound_type", new TableInfo.Column("bound_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShareDefaultPoster = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesShareDefaultPoster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShareDefaultPoster = new TableInfo("share_default_poster", _columnsShareDefaultPoster, _foreignKeysShareDefaultPoster, _indicesShareDefaultPoster);
        final TableInfo _existingShareDefaultPoster = TableInfo.read(connection, "share_default_poster");
        if (!_infoShareDefaultPoster.equals(_existingShareDefaultPoster)) {
          return new RoomOpenDelegate.ValidationResult(false, "share_default_poster(com.ixlatix.app.database.entity.ShareDefaultPoster).\n"
                  + " Expected:\n" + _infoShareDefaultPoster + "\n"
                  + " Found:\n" + _existingShareDefaultPoster);
        }
        final Map<String, TableInfo.Column> _columnsFavoriteGroup = new HashMap<String, TableInfo.Column>(5);
        // id is put into the map first, yet it has position 3. Positions follow the PRIMARY
        // KEY(user_id, business_type, id) clause, not the order in which columns are added here.
        _columnsFavoriteGroup.put("id", new TableInfo.Column("id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGroup.put("business_type", new TableInfo.Column("business_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGroup.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGroup.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFavoriteGroup = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFavoriteGroup = new HashSet<TableInfo.Index>(1);
        // The index must match on name, uniqueness, column order and the ASC sort orders. Changing
        // only the CREATE INDEX statement in createAllTables would make every newly built file
        // fail this check.
        _indicesFavoriteGroup.add(new TableInfo.Index("index_favorite_group_user_id_business_type_id", true, Arrays.asList("user_id", "business_type", "id"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoFavoriteGroup = new TableInfo("favorite_group", _columnsFavoriteGroup, _foreignKeysFavoriteGroup, _indicesFavoriteGroup);
        final TableInfo _existingFavoriteGroup = TableInfo.read(connection, "favorite_group");
        if (!_infoFavoriteGroup.equals(_existingFavoriteGroup)) {
          return new RoomOpenDelegate.ValidationResult(false, "favorite_group(com.ixlatix.app.database.entity.FavoriteGroup).\n"
                  + " Expected:\n" + _infoFavoriteGroup + "\n"
                  + " Found:\n" + _existingFavoriteGroup);
        }
        final Map<String, TableInfo.Column> _columnsFavoriteSymbols = new HashMap<String, TableInfo.Column>(5);
        _columnsFavoriteSymbols.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteSymbols.put("business_type", new TableInfo.Column("business_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteSymbols.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // group_id is position 4, the last column of PRIMARY KEY(user_id, business_type, symbol,
        // group_id).
        _columnsFavoriteSymbols.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteSymbols.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFavoriteSymbols = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFavoriteSymbols = new HashSet<TableInfo.Index>(1);
        _indicesFavoriteSymbols.add(new TableInfo.Index("index_favorite_symbols_user_id_business_type_symbol_group_id", true, Arrays.asList("user_id", "business_type", "symbol", "group_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoFavoriteSymbols = new TableInfo("favorite_symbols", _columnsFavoriteSymbols, _foreignKeysFavoriteSymbols, _indicesFavoriteSymbols);
        final TableInfo _existingFavoriteSymbols = TableInfo.read(connection, "favorite_symbols");
        if (!_infoFavoriteSymbols.equals(_existingFavoriteSymbols)) {
          return new RoomOpenDelegate.ValidationResult(false, "favorite_symbols(com.ixlatix.app.database.entity.FavoriteSymbols).\n"
                  + " Expected:\n" + _infoFavoriteSymbols + "\n"
                  + " Found:\n" + _existingFavoriteSymbols);
        }
        // This is reached only after all five tables have matched, and a valid result carries no
        // message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so the list is empty whatever specs are passed in.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No AutoMigrationSpec classes are needed, which agrees with the empty migration list above.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation asks for. Room uses this
    // map to check that every required converter was supplied when the database was built.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HomeFeatureDao.class, HomeFeatureDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HomeFeatureMaskCountDao.class, HomeFeatureMaskCountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ShareDefaultPosterDao.class, ShareDefaultPosterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteGroupDao.class, FavoriteGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteSymbolsDao.class, FavoriteSymbolsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FavoriteGroupDao getFavoriteGroupDao() {
    // Double-checked locking. The fast path returns the cached DAO without locking. The second
    // null check inside the lock stops two threads that both saw null from building two instances,
    // so every caller gets the same object.
    if (_favoriteGroupDao != null) {
      return _favoriteGroupDao;
    } else {
      synchronized(this) {
        if(_favoriteGroupDao == null) {
          _favoriteGroupDao = new FavoriteGroupDaoImpl(this);
        }
        return _favoriteGroupDao;
      }
    }
  }

  @Override
  public FavoriteSymbolsDao getFavoriteSymbolsDao() {
    // Follows the same lazy single-instance scheme; the lock is this database object, which the
    // other four getters share.
    if (_favoriteSymbolsDao != null) {
      return _favoriteSymbolsDao;
    } else {
      synchronized(this) {
        if(_favoriteSymbolsDao == null) {
          _favoriteSymbolsDao = new FavoriteSymbolsDaoImpl(this);
        }
        return _favoriteSymbolsDao;
      }
    }
  }

  @Override
  public HomeFeatureDao getHomeFeatureDao() {
    // Because the lock is shared, a first call here can briefly wait on a first call to any other
    // getter. Once all five fields are set, no call takes the lock.
    if (_homeFeatureDao != null) {
      return _homeFeatureDao;
    } else {
      synchronized(this) {
        if(_homeFeatureDao == null) {
          _homeFeatureDao = new HomeFeatureDaoImpl(this);
        }
        return _homeFeatureDao;
      }
    }
  }

  @Override
  public HomeFeatureMaskCountDao getHomeFeatureMaskCountDao() {
    // The implementation is given this database, so the DAO works through the same instance whose
    // tables were created and validated above.
    if (_homeFeatureMaskCountDao != null) {
      return _homeFeatureMaskCountDao;
    } else {
      synchronized(this) {
        if(_homeFeatureMaskCountDao == null) {
          _homeFeatureMaskCountDao = new HomeFeatureMaskCountDaoImpl(this);
        }
        return _homeFeatureMaskCountDao;
      }
    }
  }

  @Override
  public ShareDefaultPosterDao getShareDefaultPosterDao() {
    // The last of the five getters. Every path returns the field's value after it has been set,
    // never null.
    if (_shareDefaultPosterDao != null) {
      return _shareDefaultPosterDao;
    } else {
      synchronized(this) {
        if(_shareDefaultPosterDao == null) {
          _shareDefaultPosterDao = new ShareDefaultPosterDaoImpl(this);
        }
        return _shareDefaultPosterDao;
      }
    }
  }
}
