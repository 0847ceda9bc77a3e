/*
 * Implements ShareDefaultPosterDao on Room for the share_default_poster table. Rows are written
 * through a replacing insert adapter. One poster can be looked up by type and bound type, and the
 * whole table can be cleared. deleteAllAndInsertAll runs the interface's default body in one
 * transaction, so the clear and the refill commit together or not at all.
 */
package com.ixlatix.app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixlatix.app.database.entity.ShareDefaultPoster;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShareDefaultPosterDaoImpl implements ShareDefaultPosterDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ShareDefaultPoster> __insertAdapterOfShareDefaultPoster;

  public ShareDefaultPosterDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfShareDefaultPoster = new EntityInsertAdapter<ShareDefaultPoster>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ShareDefaultPoster entity) {
        // These positions follow the column order in the insert query: img_id, then type, then
        // bound_type.
        statement.bindText(1, entity.getImgId());
        statement.bindText(2, entity.getType());
        statement.bindText(3, entity.getBoundType());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes on a key or unique constraint is replaced rather
        // than causing a failure.
        return "INSERT OR REPLACE INTO `share_default_poster` (`img_id`,`type`,`bound_type`) VALUES (?,?,?)";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getByTypeAndBoundType(final String type, final String boundType,
      final Continuation<? super ShareDefaultPoster> $completion) {
    final String _sql = "SELECT * FROM share_default_poster WHERE type = ? and bound_type = ?";
    // This is a read-only, one-shot query that runs without a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, type);
        _stmt.bindText(2, boundType);
        final int _columnIndexOfImgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "img_id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfBoundType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bound_type");
        // Only the first row is read. The query has no ORDER BY, so when several rows match, which
        // one comes back is not fixed.
        if (_stmt.step()) {
          return new ShareDefaultPoster(_stmt.getText(_columnIndexOfImgId),
              _stmt.getText(_columnIndexOfType), _stmt.getText(_columnIndexOfBoundType));
        }
        // When no row matches, the suspending call resumes with null.
        return null;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // There is no WHERE clause, so every poster row is removed.
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM share_default_poster");
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ShareDefaultPoster> regions,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The whole list is inserted in one transaction, and each clashing row is replaced.
      __insertAdapterOfShareDefaultPoster.insert(_connection, regions);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAllAndInsertAll(final List<ShareDefaultPoster> regions,
      final Continuation<? super Unit> $completion) {
    // The interface's default body runs in a single transaction. If any step fails, the table
    // keeps its earlier rows.
    return DBUtil.performInTransactionSuspending(__db, (_continuation) -> {
      return ShareDefaultPosterDao.DefaultImpls.deleteAllAndInsertAll(ShareDefaultPosterDaoImpl.this, regions, _continuation);
    }, $completion);
  }
}
