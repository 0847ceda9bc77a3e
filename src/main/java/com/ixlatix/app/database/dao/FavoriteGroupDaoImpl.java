/*
 * Implements FavoriteGroupDao on Room for the favorite_group table. The constructor builds an
 * insert adapter and an update adapter once, and both share bindAll to fill the five column
 * values. The list read returns a Flow that Room runs again whenever favorite_group changes. Each
 * write is a suspending call that runs on a writable connection inside a transaction. Every
 * hand-written statement is closed in a finally block, even when stepping or reading throws.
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
import androidx.sqlite.SQLiteStatement;

import com.ixlatix.app.database.entity.FavoriteGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteGroupDaoImpl implements FavoriteGroupDao {
  private final RoomDatabase __db;

  // Used by insertAll. Because the query is INSERT OR REPLACE, inserting a group can also
  // overwrite an existing row.
  private final EntityInsertAdapter<FavoriteGroup> __insertAdapterOfFavoriteGroup;

  private final EntityDeleteOrUpdateAdapter<FavoriteGroup> __updateAdapterOfFavoriteGroup;

  public FavoriteGroupDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFavoriteGroup = new EntityInsertAdapter<FavoriteGroup>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteGroup entity) {
        // bindAll fills parameters 1 to 5 in the same order as the column list in the query below.
        bindAll(statement, entity);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a key or unique constraint
        // deletes the old row before inserting the new one.
        return "INSERT OR REPLACE INTO `favorite_group` (`id`,`name`,`business_type`,`user_id`,`sort_order`) VALUES (?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfFavoriteGroup = new EntityDeleteOrUpdateAdapter<FavoriteGroup>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteGroup entity) {
        // Parameters 1 to 5 are the SET values, and 6 to 8 fill the WHERE clause. For example, a
        // group with id "g1", user "u1" and business type "SWAP" updates only the row matching all
        // three. If no row matches, nothing changes.
        bindAll(statement, entity);
        statement.bindText(6, entity.getUserId());
        statement.bindText(7, entity.getBusinessType());
        statement.bindText(8, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint failure aborts this statement and undoes its partial
        // changes.
        return "UPDATE OR ABORT `favorite_group` SET `id` = ?,`name` = ?,`business_type` = ?,`user_id` = ?,`sort_order` = ? WHERE `user_id` = ? AND `business_type` = ? AND `id` = ?";
      }
    };
  }

  // The parameter order here must match the column order in both the insert and update queries.
  // Reordering either query means changing these indices too.
  private static void bindAll(final SQLiteStatement statement, final FavoriteGroup entity) {
    statement.bindText(1, entity.getId());
    statement.bindText(2, entity.getName());
    statement.bindText(3, entity.getBusinessType());
    statement.bindText(4, entity.getUserId());
    statement.bindLong(5, entity.getSortOrder());
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<FavoriteGroup>> getFlowByUserAndBusinessType(final String userId,
      final String businessType) {
    // The descending order puts the largest sort_order first. For example, groups with 5, 9 and 1
    // come back as 9, 5, 1.
    final String _sql = "SELECT * FROM favorite_group WHERE user_id == ? and business_type == ? order by sort_order desc";
    // false means the query is not wrapped in a transaction. The table list tells Room to re-emit
    // whenever favorite_group is written.
    return FlowUtil.createFlow(__db, false, new String[] {"favorite_group"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, userId);
        _stmt.bindText(2, businessType);
        // getColumnIndexOrThrow throws if the result lacks the column, so a schema mismatch fails
        // here rather than reading wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "business_type");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_order");
        final List<FavoriteGroup> _result = new ArrayList<FavoriteGroup>();
        // Each step moves to the next row. When no row matches, the loop never runs and the flow
        // emits an empty list.
        while (_stmt.step()) {
          _result.add(new FavoriteGroup(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfBusinessType), _stmt.getText(_columnIndexOfUserId),
              _stmt.getLong(_columnIndexOfSortOrder)));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object update(final FavoriteGroup group, final Continuation<? super Unit> $completion) {
    // The arguments mean not read-only and in a transaction, so the update runs on a writable
    // connection and commits as one unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfFavoriteGroup.handle(_connection, group);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteByIdAndUserAndBusinessType(final String id, final String userId,
      final String businessType, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM favorite_group WHERE id == ? AND user_id == ? AND business_type == ?");
      try {
        _stmt.bindText(1, id);
        _stmt.bindText(2, userId);
        _stmt.bindText(3, businessType);
        // A single step runs the delete. When no row matches the id, user and business type,
        // nothing is removed and no error is raised.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteByUserIdAndBusinessTypes(final String userId, final List<String> businessType,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM favorite_group WHERE user_id == ? AND business_type IN (");
    // One placeholder is added per business type. For example, ["SWAP", "SPOT"] gives "IN (?,?)",
    // with userId at index 1 and the types at indices 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, businessType.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, userId);
        // Binding starts at 2 because index 1 already holds userId. The loop follows the list
        // order, which matches the placeholders.
        int _argIndex = 2;
        for (String _item : businessType) {
          _stmt.bindText(_argIndex, _item);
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
  public Object deleteByUserId(final String userId, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM favorite_group WHERE user_id == ?");
      try {
        _stmt.bindText(1, userId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<FavoriteGroup> groups, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Every group in the list is inserted in the same transaction, so the rows commit together
      // or not at all.
      __insertAdapterOfFavoriteGroup.insert(_connection, groups);
      return Unit.INSTANCE;
    }, $completion);
  }
}
