/*
 * Saves and loads `HomeFeature` records in the `home_feature` table of a Room database, mapping 15
 * columns. Writes go through one insert adapter that binds each entity's fields to the positional
 * parameters of an INSERT OR REPLACE statement. Reads run a query that leaves out one `type` value
 * and caps the row count, then rebuild each `HomeFeature` column by column. The suspending methods
 * hand their work to `DBUtil` against the shared `__db`, while `getFlowList` returns a `Flow` that
 * reruns the same query whenever the table changes.
 */
package com.ixlatix.app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ixlatix.app.database.entity.HomeFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements `HomeFeatureDao` on top of one `RoomDatabase`; suspending methods return `Object` so
 * the coroutine machinery can either suspend or hand back a finished value through the
 * `Continuation`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeFeatureDaoImpl implements HomeFeatureDao {
  // Every method and the insert adapter get their connections and transactions from this database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it prepares the statement from
  // `createQuery` and calls `bind` once per entity.
  private final EntityInsertAdapter<HomeFeature> __insertAdapterOfHomeFeature;

  public HomeFeatureDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHomeFeature = new EntityInsertAdapter<HomeFeature>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HomeFeature entity) {
        // Parameter indexes are 1-based and follow the column order in `createQuery`, so moving a
        // column in one place means moving it in the other; a null text field is bound as SQL NULL
        // rather than as text.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getT() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getT());
        }
        // `type`, `count` and `function_type` are primitive ints, so they are bound directly as
        // longs and never as NULL.
        statement.bindLong(3, entity.getType());
        // SQLite has no boolean type, so flags are stored as 1 or 0; the read side treats any
        // nonzero value as true.
        final int _tmp = entity.getHighPriorityEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getIconD() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getIconD());
        }
        if (entity.getIconL() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getIconL());
        }
        final int _tmp_1 = entity.getLogin() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUrl());
        }
        if (entity.getUrl2() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUrl2());
        }
        // `count` is written as is, so a negative or zero count round-trips unchanged.
        statement.bindLong(11, entity.getCount());
        statement.bindLong(12, entity.getFunctionType());
        if (entity.getTag() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTag());
        }
        final int _tmp_2 = entity.getShowDot() ? 1 : 0;
        statement.bindLong(14, _tmp_2);
        if (entity.getActivityId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getActivityId());
        }
      }

      // Because of OR REPLACE, inserting a feature that clashes with a stored row on a unique or
      // primary key deletes that row and writes the new one instead of failing.
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `home_feature` (`feature_id`,`t`,`type`,`high_priority_enabled`,`icon_dark`,`icon_light`,`login`,`name`,`url`,`url2`,`count`,`function_type`,`tag`,`show_dot`,`activity_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  // The empty list means no type converters are involved: every field maps straight to a text or
  // integer column.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The flags are read-only false and in-transaction true, so the whole list is written in one
  // transaction and a failure partway rolls back every row of the call; an empty list writes
  // nothing.
  @Override
  public Object insertAll(final List<HomeFeature> features,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfHomeFeature.insert(_connection, features);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAllAndInsertAll(final List<HomeFeature> features,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside a transaction
    return DBUtil.performInTransactionSuspending(__db, (_continuation) -> {
      // The default body gets this DAO and the transaction's own `_continuation`, not the outer
      // `$completion`, so it runs inside the coroutine that owns the transaction.
      return HomeFeatureDao.DefaultImpls.deleteAllAndInsertAll(HomeFeatureDaoImpl.this, features, _continuation);
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // This is a write done in a transaction; a single `step` runs the unbound DELETE, and an
    // already empty table is not an error.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM home_feature";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in `finally` releases the statement even when `step` throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Rows are filtered by exclusion: with `size` 4 and `type` 2, the call returns up to four rows
  // whose `type` is anything but 2. There is no ORDER BY, so which rows come back is not fixed. A
  // `size` of 0 yields an empty list, and in SQLite a negative LIMIT means no limit.
  @Override
  public Object getList(final int size, final int type,
      final Continuation<? super List<HomeFeature>> $completion) {
    final String _sql = "SELECT * FROM home_feature WHERE type != ? LIMIT ?";
    // The flags are read-only true and no transaction, because a single SELECT needs no atomic
    // grouping.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The bind order follows the placeholders: the excluded `type` comes first and the limit
        // `size` second.
        _stmt.bindLong(1, type);
        _stmt.bindLong(2, size);
        // Each column index is looked up by name once, before the loop, so the per-row reads are
        // plain index accesses; the lookup throws if the table lacks any expected column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feature_id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "t");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfHighPriorityEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "high_priority_enabled");
        final int _columnIndexOfIconD = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon_dark");
        final int _columnIndexOfIconL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon_light");
        final int _columnIndexOfLogin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfUrl2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url2");
        final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        final int _columnIndexOfFunctionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "function_type");
        final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
        final int _columnIndexOfShowDot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "show_dot");
        final int _columnIndexOfActivityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_id");
        final List<HomeFeature> _result = new ArrayList<HomeFeature>();
        // `step` returns true once per row and false at the end, so an empty result gives an empty
        // list, never null.
        while (_stmt.step()) {
          final HomeFeature _item;
          final String _tmpId;
          // Every nullable text column is checked with `isNull` first, so NULL stays null instead
          // of being read as text.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final int _tmpType;
          // The long is narrowed to int, so a stored value outside int range keeps only its low 32
          // bits.
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final boolean _tmpHighPriorityEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfHighPriorityEnabled));
          // Any nonzero stored value reads back as true, not only the 1 written by `bind`.
          _tmpHighPriorityEnabled = _tmp != 0;
          final String _tmpIconD;
          if (_stmt.isNull(_columnIndexOfIconD)) {
            _tmpIconD = null;
          } else {
            _tmpIconD = _stmt.getText(_columnIndexOfIconD);
          }
          final String _tmpIconL;
          if (_stmt.isNull(_columnIndexOfIconL)) {
            _tmpIconL = null;
          } else {
            _tmpIconL = _stmt.getText(_columnIndexOfIconL);
          }
          final boolean _tmpLogin;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfLogin));
          _tmpLogin = _tmp_1 != 0;
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpUrl2;
          if (_stmt.isNull(_columnIndexOfUrl2)) {
            _tmpUrl2 = null;
          } else {
            _tmpUrl2 = _stmt.getText(_columnIndexOfUrl2);
          }
          final int _tmpCount;
          _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          final int _tmpFunctionType;
          _tmpFunctionType = (int) (_stmt.getLong(_columnIndexOfFunctionType));
          final String _tmpTag;
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag);
          }
          final boolean _tmpShowDot;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfShowDot));
          _tmpShowDot = _tmp_2 != 0;
          final String _tmpActivityId;
          if (_stmt.isNull(_columnIndexOfActivityId)) {
            _tmpActivityId = null;
          } else {
            _tmpActivityId = _stmt.getText(_columnIndexOfActivityId);
          }
          // The arguments must keep the `HomeFeature` constructor's order; the two String and
          // boolean runs are easy to swap without a compile error.
          _item = new HomeFeature(_tmpId,_tmpTitle,_tmpType,_tmpHighPriorityEnabled,_tmpIconD,_tmpIconL,_tmpLogin,_tmpName,_tmpUrl,_tmpUrl2,_tmpCount,_tmpFunctionType,_tmpTag,_tmpShowDot,_tmpActivityId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<HomeFeature>> getFlowList(final int size, final int type) {
    final String _sql = "SELECT * FROM home_feature WHERE type != ? LIMIT ?";
    // The table array tells Room which table to observe; only writes to `home_feature` trigger a
    // rerun, and the false flag means the query is not wrapped in a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"home_feature"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, type);
        _stmt.bindLong(2, size);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feature_id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "t");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfHighPriorityEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "high_priority_enabled");
        final int _columnIndexOfIconD = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon_dark");
        final int _columnIndexOfIconL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon_light");
        final int _columnIndexOfLogin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfUrl2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url2");
        final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        final int _columnIndexOfFunctionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "function_type");
        final int _columnIndexOfTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag");
        final int _columnIndexOfShowDot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "show_dot");
        final int _columnIndexOfActivityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_id");
        final List<HomeFeature> _result = new ArrayList<HomeFeature>();
        // The mapping below repeats `getList` exactly, so a column change must be made in both
        // loops and in the insert adapter.
        while (_stmt.step()) {
          final HomeFeature _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final boolean _tmpHighPriorityEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfHighPriorityEnabled));
          _tmpHighPriorityEnabled = _tmp != 0;
          final String _tmpIconD;
          if (_stmt.isNull(_columnIndexOfIconD)) {
            _tmpIconD = null;
          } else {
            _tmpIconD = _stmt.getText(_columnIndexOfIconD);
          }
          final String _tmpIconL;
          if (_stmt.isNull(_columnIndexOfIconL)) {
            _tmpIconL = null;
          } else {
            _tmpIconL = _stmt.getText(_columnIndexOfIconL);
          }
          final boolean _tmpLogin;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfLogin));
          _tmpLogin = _tmp_1 != 0;
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpUrl2;
          if (_stmt.isNull(_columnIndexOfUrl2)) {
            _tmpUrl2 = null;
          } else {
            _tmpUrl2 = _stmt.getText(_columnIndexOfUrl2);
          }
          final int _tmpCount;
          _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          final int _tmpFunctionType;
          _tmpFunctionType = (int) (_stmt.getLong(_columnIndexOfFunctionType));
          final String _tmpTag;
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag);
          }
          final boolean _tmpShowDot;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfShowDot));
          _tmpShowDot = _tmp_2 != 0;
          final String _tmpActivityId;
          if (_stmt.isNull(_columnIndexOfActivityId)) {
            _tmpActivityId = null;
          } else {
            _tmpActivityId = _stmt.getText(_columnIndexOfActivityId);
          }
          _item = new HomeFeature(_tmpId,_tmpTitle,_tmpType,_tmpHighPriorityEnabled,_tmpIconD,_tmpIconL,_tmpLogin,_tmpName,_tmpUrl,_tmpUrl2,_tmpCount,_tmpFunctionType,_tmpTag,_tmpShowDot,_tmpActivityId);
          _result.add(_item);
        }
        return _result;
      } finally {
        // A new statement is prepared and closed for each emission, so no statement is held open
        // while the flow waits for changes.
        _stmt.close();
      }
    });
  }
}
