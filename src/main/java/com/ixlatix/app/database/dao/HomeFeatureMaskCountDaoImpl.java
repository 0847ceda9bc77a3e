/*
 * Implements HomeFeatureMaskCountDao on Room for the home_feature_mask_count table. Rows are
 * inserted with replace semantics. Reads go through readAll, either as a Flow that re-emits when
 * the table changes or as a one-shot read-only suspending call. Deletes work by user and feature
 * ids or by timestamp. deleteExpiredWithMaskCount runs the interface's own default body inside one
 * transaction, so all of its steps commit or roll back together.
 */
package com.ixlatix.app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixlatix.app.database.entity.HomeFeatureMaskCount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeFeatureMaskCountDaoImpl implements HomeFeatureMaskCountDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<HomeFeatureMaskCount> __insertAdapterOfHomeFeatureMaskCount;

  public HomeFeatureMaskCountDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHomeFeatureMaskCount = new EntityInsertAdapter<HomeFeatureMaskCount>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HomeFeatureMaskCount entity) {
        // The entity's id is bound to the feature_id column, as the query below shows. The
        // positions follow that column list.
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getUserId());
        statement.bindText(3, entity.getName());
        statement.bindLong(4, entity.getTimestamp());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, inserting a row that clashes on a key or unique constraint replaces the
        // stored row, including its timestamp.
        return "INSERT OR REPLACE INTO `home_feature_mask_count` (`feature_id`,`user_id`,`name`,`timestamp`) VALUES (?,?,?,?)";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // This reads every remaining row of an already-bound statement into a list, which is empty when
  // nothing matches. Both queries use it. It does not close the statement; each caller closes it
  // in its own finally block.
  private static List<HomeFeatureMaskCount> readAll(final SQLiteStatement _stmt) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feature_id");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
    final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
    final List<HomeFeatureMaskCount> _result = new ArrayList<HomeFeatureMaskCount>();
    while (_stmt.step()) {
      _result.add(new HomeFeatureMaskCount(_stmt.getText(_columnIndexOfId),
          _stmt.getText(_columnIndexOfUserId), _stmt.getText(_columnIndexOfName),
          _stmt.getLong(_columnIndexOfTimestamp)));
    }
    return _result;
  }

  @Override
  public Object deleteExpiredWithMaskCount(final long expired, final String userId,
      final List<String> list, final Continuation<? super Unit> $completion) {
    // Wrapping the call in one transaction makes every database call in the default body atomic,
    // and a failure rolls all of them back.
    return DBUtil.performInTransactionSuspending(__db, (_continuation) -> {
      return HomeFeatureMaskCountDao.DefaultImpls.deleteExpiredWithMaskCount(HomeFeatureMaskCountDaoImpl.this, expired, userId, list, _continuation);
    }, $completion);
  }

  @Override
  public Flow<List<HomeFeatureMaskCount>> getFlowByUserId(final String userId) {
    final String _sql = "SELECT * FROM home_feature_mask_count WHERE user_id == ?";
    // The flow runs outside a transaction. Room runs the query again whenever
    // home_feature_mask_count changes.
    return FlowUtil.createFlow(__db, false, new String[] {"home_feature_mask_count"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, userId);
        return readAll(_stmt);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getListByUserId(final String userId,
      final Continuation<? super List<HomeFeatureMaskCount>> $completion) {
    final String _sql = "SELECT * FROM home_feature_mask_count WHERE user_id == ?";
    // The arguments mean read-only and no transaction, so this is a plain one-shot read.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null userId is bound as SQL NULL. Because user_id == NULL is never true in SQL, that
        // call returns an empty list.
        if (userId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, userId);
        }
        return readAll(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteByUserIdAndFeatureIds(final String userId, final List<String> ids,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM home_feature_mask_count WHERE user_id == ? AND feature_id IN (");
    // One placeholder is added per id. For example, three ids give "IN (?,?,?)", bound at indices
    // 2 to 4 after userId at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, userId);
        int _argIndex = 2;
        for (String _item : ids) {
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
  public Object insert(final HomeFeatureMaskCount item, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The insert and its replacement of any clashing row happen in one transaction.
      __insertAdapterOfHomeFeatureMaskCount.insert(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteExpired(final long expired, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The comparison is strict. With expired set to 1000, a row stamped 999 is deleted and a row
      // stamped 1000 is kept.
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM home_feature_mask_count WHERE timestamp < ?");
      try {
        _stmt.bindLong(1, expired);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
