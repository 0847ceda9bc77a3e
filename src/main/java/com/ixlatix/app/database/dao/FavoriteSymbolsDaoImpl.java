/*
 * Stores and reads a user's favorite symbols through Room. Writes are suspending calls passed to
 * DBUtil.performSuspending with the read-only flag false and the transaction flag true; they cover
 * whole-row insert and delete, delete by user, delete by user plus business types, and delete by
 * symbol list. Reads return Flows that re-run their query whenever the watched tables change.
 * Three entity adapters built once in the constructor hold the SQL and bindings for whole rows.
 * The other methods prepare their own statements and close them in finally blocks. Rows are
 * matched on the four text columns user_id, business_type, symbol and group_id.
 */
package com.ixlatix.app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ixlatix.app.database.entity.FavoriteSymbols;
import com.ixlatix.app.database.entity.vo.FavoriteGroupWithCount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteSymbolsDaoImpl implements FavoriteSymbolsDao {
  // Database that every operation runs against; the adapters only build and bind statements, so
  // all connections and transactions come from here.
  private final RoomDatabase __db;

  // Binds all five columns of an entity for an insert-or-replace; used by insertAll.
  private final EntityInsertAdapter<FavoriteSymbols> __insertAdapterOfFavoriteSymbols;

  // Deletes one row per entity, matched on the four text key columns; used by delete.
  private final EntityDeleteOrUpdateAdapter<FavoriteSymbols> __deleteAdapterOfFavoriteSymbols;

  // Rewrites a row matched on its own four key columns with the entity's current values.
  private final EntityDeleteOrUpdateAdapter<FavoriteSymbols> __updateAdapterOfFavoriteSymbols;

  // Builds all three adapters once, so each call reuses the same SQL text and binding logic.
  public FavoriteSymbolsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFavoriteSymbols = new EntityInsertAdapter<FavoriteSymbols>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteSymbols entity) {
        // Each text getter may return null, and null values need bindNull instead of bindText, so
        // every text column is checked first.
        if (entity.getSymbol() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSymbol());
        }
        if (entity.getBusinessType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBusinessType());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getGroupId());
        }
        // Sort order is bound as a long with no null check, so the getter yields a primitive
        // value.
        statement.bindLong(5, entity.getSortOrder());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that collides with an existing one on a uniqueness constraint
        // replaces it instead of failing. Re-inserting a favorite can therefore change its
        // sort_order or other non-conflicting columns.
        return "INSERT OR REPLACE INTO `favorite_symbols` (`symbol`,`business_type`,`user_id`,`group_id`,`sort_order`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfFavoriteSymbols = new EntityDeleteOrUpdateAdapter<FavoriteSymbols>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteSymbols entity) {
        // Parameter order follows the WHERE clause (user_id, business_type, symbol, group_id), not
        // the insert's column order. Reordering either one breaks the match.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        if (entity.getBusinessType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBusinessType());
        }
        if (entity.getSymbol() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSymbol());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getGroupId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // In SQL, "= NULL" is never true, so an entity with any null key field deletes nothing.
        return "DELETE FROM `favorite_symbols` WHERE `user_id` = ? AND `business_type` = ? AND `symbol` = ? AND `group_id` = ?";
      }
    };
    this.__updateAdapterOfFavoriteSymbols = new EntityDeleteOrUpdateAdapter<FavoriteSymbols>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteSymbols entity) {
        // Parameters 1 to 5 fill the SET list in the same column order as the insert.
        if (entity.getSymbol() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSymbol());
        }
        if (entity.getBusinessType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBusinessType());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getGroupId());
        }
        statement.bindLong(5, entity.getSortOrder());
        // Parameters 6 to 9 repeat the key from the same entity for the WHERE clause. A matched
        // row therefore keeps its key, and in effect only sort_order changes.
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUserId());
        }
        if (entity.getBusinessType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getBusinessType());
        }
        if (entity.getSymbol() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSymbol());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getGroupId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT stops the statement on a constraint violation and leaves the row unchanged.
        return "UPDATE OR ABORT `favorite_symbols` SET `symbol` = ?,`business_type` = ?,`user_id` = ?,`group_id` = ?,`sort_order` = ? WHERE `user_id` = ? AND `business_type` = ? AND `symbol` = ? AND `group_id` = ?";
      }
    };
  }

  @Override
  public Object insertAll(final List<FavoriteSymbols> items,
      final Continuation<? super Unit> $completion) {
    // A null list is rejected before any database work starts.
    if (items == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter runs the bound insert once per element, inside the transaction opened by
      // performSuspending. An empty list writes nothing.
      __insertAdapterOfFavoriteSymbols.insert(_connection, items);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteByUserId(final String userId, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // In SQLite "==" is the same as "=". A null userId binds NULL and deletes no rows.
      final String _sql = "DELETE FROM favorite_symbols WHERE user_id == ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // A single step runs the DELETE. The finally block closes the statement even if step
        // throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteByUserIdAndBusinessTypes(final String userId,
      final List<String> businessTypes, final Continuation<? super Unit> $completion) {
    // The SQL is built before the database call because the number of IN placeholders depends on
    // the list size. For example, two types give "user_id == ? AND business_type IN (?,?)".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM favorite_symbols WHERE user_id == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND business_type IN (");
    // A null businessTypes list throws here, before the database is touched. An empty list gives
    // "IN ()", which SQLite treats as matching nothing.
    final int _inputSize = businessTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // User id takes slot 1, so business types start at 2. For example, the types [a, b] are
        // bound to slots 2 and 3.
        _argIndex = 2;
        for (String _item : businessTypes) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<FavoriteSymbols> favoriteSymbols,
      final Continuation<? super Unit> $completion) {
    if (favoriteSymbols == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple binds and runs the key-matched DELETE once for each entity in the list.
      __deleteAdapterOfFavoriteSymbols.handleMultiple(_connection, favoriteSymbols);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<FavoriteSymbols>> getFlowByUserBusinessTypeAndGroup(final String userId,
      final String businessType, final String groupId) {
    // DESC puts the highest sort_order first. Rows with equal sort_order come back in no set
    // order.
    final String _sql = "SELECT * FROM favorite_symbols WHERE user_id == ? AND business_type == ? AND group_id == ? ORDER BY sort_order DESC";
    // The flow watches favorite_symbols, so any committed write to that table re-runs this query
    // and emits a fresh list.
    return FlowUtil.createFlow(__db, false, new String[] {"favorite_symbols"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (businessType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, businessType);
        }
        _argIndex = 3;
        if (groupId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, groupId);
        }
        // Column positions of SELECT * come from the table layout, so they are looked up by name
        // once before the loop. A missing column throws instead of reading the wrong field.
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "business_type");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_order");
        // No matching rows yields an empty list, never null.
        final List<FavoriteSymbols> _result = new ArrayList<FavoriteSymbols>();
        while (_stmt.step()) {
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final String _tmpBusinessType;
          if (_stmt.isNull(_columnIndexOfBusinessType)) {
            _tmpBusinessType = null;
          } else {
            _tmpBusinessType = _stmt.getText(_columnIndexOfBusinessType);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
          }
          final long _tmpSortOrder;
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder);
          // Each row is copied into a new FavoriteSymbols, so the list does not depend on the
          // statement after it is closed.
          _result.add(new FavoriteSymbols(_tmpSymbol,_tmpBusinessType,_tmpUserId,_tmpGroupId,_tmpSortOrder));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<FavoriteSymbols>> getFlowByUserAndGroup(final String userId,
      final String groupId) {
    // Same as the query above but without the business_type filter, so favorites of every business
    // type in the group are returned.
    final String _sql = "SELECT * FROM favorite_symbols WHERE user_id == ? AND group_id == ? ORDER BY sort_order DESC";
    return FlowUtil.createFlow(__db, false, new String[] {"favorite_symbols"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (groupId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, groupId);
        }
        // Indices are resolved by name for the same reason as in the query above.
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "business_type");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_order");
        final List<FavoriteSymbols> _result = new ArrayList<FavoriteSymbols>();
        while (_stmt.step()) {
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final String _tmpBusinessType;
          if (_stmt.isNull(_columnIndexOfBusinessType)) {
            _tmpBusinessType = null;
          } else {
            _tmpBusinessType = _stmt.getText(_columnIndexOfBusinessType);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
          }
          final long _tmpSortOrder;
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder);
          _result.add(new FavoriteSymbols(_tmpSymbol,_tmpBusinessType,_tmpUserId,_tmpGroupId,_tmpSortOrder));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteBySymbolsAndUserAndBusinessType(final List<String> symbols,
      final String userId, final String businessType, final Continuation<? super Unit> $completion) {
    // Symbol placeholders come first, followed by business_type and user_id. The positions of
    // those last two slots therefore shift with the list size.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM favorite_symbols WHERE symbol IN (");
    // A null symbols list throws here. An empty list leaves "IN ()" and deletes nothing.
    final int _inputSize = symbols.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND business_type == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND user_id == ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : symbols) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Slots after the list are computed from its size. For example, the symbols [x, y, z] use
        // slots 1 to 3, so businessType goes to slot 4 and userId to slot 5.
        _argIndex = 1 + _inputSize;
        if (businessType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, businessType);
        }
        _argIndex = 2 + _inputSize;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<FavoriteGroupWithCount>> getFlowGroupsWithCount(final String businessType,
      final String userId) {
    // The LEFT JOIN keeps groups that hold no symbols. COUNT(fs.symbol) counts only non-null
    // joined symbols, so such a group reports 0. The join matches on group id alone, so every
    // symbol row with that group_id is counted. Grouping by fg.id yields one row per group,
    // ordered by group sort_order, highest first.
    final String _sql = "\n"
            + "           SELECT\n"
            + "                fg.id AS group_id, \n"
            + "                fg.name AS group_name, \n"
            + "                fg.business_type,\n"
            + "                fg.user_id,\n"
            + "                fg.sort_order, \n"
            + "                COUNT(fs.symbol) as symbol_count\n"
            + "            FROM \n"
            + "                favorite_group as fg\n"
            + "            LEFT JOIN \n"
            + "                favorite_symbols AS fs ON fg.id = fs.group_id\n"
            + "            WHERE\n"
            + "                fg.business_type == ? AND fg.user_id == ?\n"
            + "            GROUP BY \n"
            + "                fg.id\n"
            + "            ORDER BY \n"
            + "                fg.sort_order Desc\n"
            + "        ";
    // The result depends on both tables, so the flow watches both. Adding a favorite or renaming a
    // group each trigger a re-query.
    return FlowUtil.createFlow(__db, false, new String[] {"favorite_group",
        "favorite_symbols"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The bind order (business type, then user) follows the WHERE clause of this query, which
        // is the reverse of the parameter order in the other queries.
        int _argIndex = 1;
        if (businessType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, businessType);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final List<FavoriteGroupWithCount> _result = new ArrayList<FavoriteGroupWithCount>();
        while (_stmt.step()) {
          final String _tmpGroupId;
          // Columns are read by fixed position 0 to 5, matching the order of the SELECT list.
          // Reordering or inserting columns in the SQL requires moving these indices.
          if (_stmt.isNull(0)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(0);
          }
          final String _tmpGroupName;
          if (_stmt.isNull(1)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(1);
          }
          final String _tmpBusinessType;
          if (_stmt.isNull(2)) {
            _tmpBusinessType = null;
          } else {
            _tmpBusinessType = _stmt.getText(2);
          }
          final String _tmpUserId;
          if (_stmt.isNull(3)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(3);
          }
          final long _tmpSortOrder;
          _tmpSortOrder = _stmt.getLong(4);
          final int _tmpSymbolCount;
          // SQLite returns the count as a 64-bit value, and it is narrowed to int for the value
          // object.
          _tmpSymbolCount = (int) (_stmt.getLong(5));
          _result.add(new FavoriteGroupWithCount(_tmpGroupId,_tmpGroupName,_tmpBusinessType,_tmpUserId,_tmpSortOrder,_tmpSymbolCount));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
