/*
 * Writes and reads audit log rows through Room. append inserts one AuditLogEntity inside a
 * transaction and returns its new row id. lastHash returns the payloadHash of the row with the
 * highest id, or null when the table is empty. Both run through CoroutinesRoom.execute as
 * suspending calls that report their result through the continuation.
 */
package com.elvivo.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvivo.data.local.entity.AuditLogEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class AuditDao_Impl implements AuditDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AuditLogEntity> __insertionAdapterOfAuditLogEntity;

  public AuditDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuditLogEntity = new EntityInsertionAdapter<AuditLogEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the row id. Any other id is
        // inserted as given, and under OR ABORT a clash with an existing id fails the insert.
        return "INSERT OR ABORT INTO `audit_log` (`id`,`invoiceId`,`event`,`payloadHash`,`previousHash`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AuditLogEntity entity) {
        // Bind indexes 1 to 6 follow the column order in the INSERT text. Only invoiceId and
        // previousHash may be null and bind NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getInvoiceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getInvoiceId());
        }
        statement.bindString(3, entity.getEvent());
        statement.bindString(4, entity.getPayloadHash());
        if (entity.getPreviousHash() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPreviousHash());
        }
        statement.bindLong(6, entity.getTimestamp());
      }
    };
  }

  @Override
  public Object append(final AuditLogEntity entry, final Continuation<? super Long> $completion) {
    // Passing true marks this as transactional work for Room's dispatch. The Callable still opens
    // its own transaction, and endTransaction in finally rolls back when insertAndReturnId throws
    // before setTransactionSuccessful runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAuditLogEntity.insertAndReturnId(entry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object lastHash(final Continuation<? super String> $completion) {
    // The newest entry is the one with the largest id, not the latest timestamp.
    final String _sql = "SELECT payloadHash FROM audit_log ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // An empty table and a NULL payloadHash both give null.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement happen even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
