/*
 * Implements the BonDao contract on a Room database. It turns rows of the bons table into
 * BonEntity objects and back, and pairs each bon with its row from clients as BonWithClient.
 * Writes go through one insertion adapter, one update adapter and four reusable single-statement
 * updates, and each write runs inside a transaction on Room's coroutine executor. Reads are either
 * one-shot suspend queries or Flows that Room reruns whenever bons is invalidated; the joined
 * variants also rerun when clients is invalidated. The joined reads share one helper that collects
 * the distinct client ids of a result, loads those clients with a single IN query and hands them
 * back keyed by id, while one RoomConverters instance translates BonStatus for every bind and
 * read.
 */
package com.elvivo.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvivo.data.local.RoomConverters;
import com.elvivo.data.local.entity.BonEntity;
import com.elvivo.data.local.entity.BonStatus;
import com.elvivo.data.local.entity.ClientEntity;
import com.elvivo.data.local.relation.BonWithClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each instance is bound to the RoomDatabase given to its constructor. The adapters and shared
 * statements below are built once against that database and reused by every call, so a single
 * instance serves all callers of that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BonDao_Impl implements BonDao {
  // Every query and transaction below runs against this database. Its beginTransaction,
  // setTransactionSuccessful and endTransaction calls bracket each write, and its invalidation
  // tracking is what makes the Flows rerun.
  private final RoomDatabase __db;

  // Holds the INSERT text and the bind routine for all 25 columns. It is built in the constructor
  // and used only by insert.
  private final EntityInsertionAdapter<BonEntity> __insertionAdapterOfBonEntity;

  // Holds the UPDATE keyed by id and its 26-position bind routine; update is its only user, and it
  // rewrites every column of the matching row.
  private final EntityDeletionOrUpdateAdapter<BonEntity> __updateAdapterOfBonEntity;

  // One converter instance serves every bind and read in this class, so stored status text always
  // passes through the same pair of conversions. bonStatusToString and bonStatusFromString have to
  // stay inverse to each other. If they drift apart, a status written here reads back as something
  // else, and the status filters stop matching the rows they should.
  private final RoomConverters __roomConverters = new RoomConverters();

  // This compiled statement is reused for each status change. acquire hands it out and release has
  // to follow, which setStatus does in a finally block so the statement is returned even when the
  // update throws.
  private final SharedSQLiteStatement __preparedStmtOfSetStatus;

  // This reusable statement sets the invoice link and the status in one UPDATE, so a reader never
  // sees one of the two values change without the other.
  private final SharedSQLiteStatement __preparedStmtOfLinkInvoice;

  // This reusable statement overwrites pdfPath alone and leaves every other column of the row as
  // it was.
  private final SharedSQLiteStatement __preparedStmtOfSetPdfPath;

  // This reusable statement removes one row by id. An id that has no row affects nothing and
  // raises no error.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Creates the two entity adapters and the four shared statements against the given database; no
  // SQL runs here. Each statement's text is compiled when it is first acquired, so the database
  // only has to be open by the time a DAO method is called.
  public BonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the INSERT text and the per-column bind. insertAndReturnId
    // uses both and returns the row id of the new row.
    this.__insertionAdapterOfBonEntity = new EntityInsertionAdapter<BonEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id placeholder is wrapped in nullif(?, 0), so an entity whose id is 0 binds NULL and
        // leaves the key to the database, while any other id, say 42, is stored as given. OR ABORT
        // makes a constraint clash, such as a duplicate key, fail the statement and throw instead
        // of replacing the existing row. This column list also fixes the bind positions used
        // below, so adding or reordering a column means changing both places together.
        return "INSERT OR ABORT INTO `bons` (`id`,`number`,`clientId`,`reservationDate`,`pickupDate`,`pickupAddress`,`dropoffAddress`,`estimatedDistanceMeters`,`estimatedPriceCents`,`passengerCount`,`driverName`,`vehiclePlate`,`vehicleModel`,`status`,`linkedInvoiceId`,`pdfPath`,`comment`,`companyNameAtIssue`,`companySirenAtIssue`,`companyAddressAtIssue`,`companyPostalAtIssue`,`companyCityAtIssue`,`companyPhoneAtIssue`,`evtcNumberAtIssue`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds positions 1 to 25 in the order of the column list above. number, clientId, both
      // dates, pickupAddress, driverName, vehiclePlate, status and createdAt are bound directly.
      // Each nullable field is tested first and bound as SQL NULL when it is absent, because
      // bindString and bindLong accept no null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BonEntity entity) {
        // The raw id goes to position 1. The nullif in the SQL, not this code, turns an id of 0
        // into NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getNumber());
        statement.bindLong(3, entity.getClientId());
        statement.bindLong(4, entity.getReservationDate());
        statement.bindLong(5, entity.getPickupDate());
        statement.bindString(6, entity.getPickupAddress());
        // A null dropoff address is written as SQL NULL. Any string, including an empty one, is
        // stored as text.
        if (entity.getDropoffAddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDropoffAddress());
        }
        // For boxed Long fields the null test decides between NULL and the unboxed value. An
        // estimated distance of 0 is therefore stored as 0, not NULL, and reads back as 0.
        if (entity.getEstimatedDistanceMeters() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getEstimatedDistanceMeters());
        }
        if (entity.getEstimatedPriceCents() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getEstimatedPriceCents());
        }
        // passengerCount is an Integer. It is widened to long by bindLong and read back with
        // getInt in every mapping below.
        if (entity.getPassengerCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getPassengerCount());
        }
        statement.bindString(11, entity.getDriverName());
        statement.bindString(12, entity.getVehiclePlate());
        if (entity.getVehicleModel() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVehicleModel());
        }
        // The enum is stored as the text produced by the shared converter. The status filters
        // later compare rows against text made the same way, so only an exact text match counts.
        final String _tmp = __roomConverters.bonStatusToString(entity.getStatus());
        statement.bindString(14, _tmp);
        // linkedInvoiceId stays NULL until something sets it. linkInvoice is the targeted way to
        // change it, but a full update overwrites it too.
        if (entity.getLinkedInvoiceId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getLinkedInvoiceId());
        }
        if (entity.getPdfPath() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPdfPath());
        }
        if (entity.getComment() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getComment());
        }
        // The seven company and evtc AtIssue fields are each nullable text, bound as NULL when
        // absent, and stored exactly as the entity carries them.
        if (entity.getCompanyNameAtIssue() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCompanyNameAtIssue());
        }
        if (entity.getCompanySirenAtIssue() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCompanySirenAtIssue());
        }
        if (entity.getCompanyAddressAtIssue() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCompanyAddressAtIssue());
        }
        if (entity.getCompanyPostalAtIssue() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCompanyPostalAtIssue());
        }
        if (entity.getCompanyCityAtIssue() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCompanyCityAtIssue());
        }
        if (entity.getCompanyPhoneAtIssue() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCompanyPhoneAtIssue());
        }
        if (entity.getEvtcNumberAtIssue() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getEvtcNumberAtIssue());
        }
        // createdAt is a primitive long and is always bound. Nothing here fills it in, so the
        // value set on the entity is stored unchanged.
        statement.bindLong(25, entity.getCreatedAt());
      }
    };
    // This adapter rewrites every column of the row whose id equals the entity's id. An entity
    // whose id matches no row changes nothing and raises no error.
    this.__updateAdapterOfBonEntity = new EntityDeletionOrUpdateAdapter<BonEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT fails the statement on a constraint violation, for example a duplicate
        // value in a unique column, instead of replacing another row.
        return "UPDATE OR ABORT `bons` SET `id` = ?,`number` = ?,`clientId` = ?,`reservationDate` = ?,`pickupDate` = ?,`pickupAddress` = ?,`dropoffAddress` = ?,`estimatedDistanceMeters` = ?,`estimatedPriceCents` = ?,`passengerCount` = ?,`driverName` = ?,`vehiclePlate` = ?,`vehicleModel` = ?,`status` = ?,`linkedInvoiceId` = ?,`pdfPath` = ?,`comment` = ?,`companyNameAtIssue` = ?,`companySirenAtIssue` = ?,`companyAddressAtIssue` = ?,`companyPostalAtIssue` = ?,`companyCityAtIssue` = ?,`companyPhoneAtIssue` = ?,`evtcNumberAtIssue` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BonEntity entity) {
        // Position 1 sets id to itself because position 26 below reads the same getId for the
        // WHERE clause, so the row's key never moves.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getNumber());
        statement.bindLong(3, entity.getClientId());
        statement.bindLong(4, entity.getReservationDate());
        statement.bindLong(5, entity.getPickupDate());
        statement.bindString(6, entity.getPickupAddress());
        if (entity.getDropoffAddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDropoffAddress());
        }
        if (entity.getEstimatedDistanceMeters() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getEstimatedDistanceMeters());
        }
        if (entity.getEstimatedPriceCents() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getEstimatedPriceCents());
        }
        if (entity.getPassengerCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getPassengerCount());
        }
        statement.bindString(11, entity.getDriverName());
        statement.bindString(12, entity.getVehiclePlate());
        if (entity.getVehicleModel() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVehicleModel());
        }
        // This is the same conversion the insertion adapter uses, so a row that is inserted and
        // later updated keeps status text in one format.
        final String _tmp = __roomConverters.bonStatusToString(entity.getStatus());
        statement.bindString(14, _tmp);
        if (entity.getLinkedInvoiceId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getLinkedInvoiceId());
        }
        if (entity.getPdfPath() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPdfPath());
        }
        if (entity.getComment() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getComment());
        }
        if (entity.getCompanyNameAtIssue() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCompanyNameAtIssue());
        }
        if (entity.getCompanySirenAtIssue() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCompanySirenAtIssue());
        }
        if (entity.getCompanyAddressAtIssue() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCompanyAddressAtIssue());
        }
        if (entity.getCompanyPostalAtIssue() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCompanyPostalAtIssue());
        }
        if (entity.getCompanyCityAtIssue() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCompanyCityAtIssue());
        }
        if (entity.getCompanyPhoneAtIssue() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCompanyPhoneAtIssue());
        }
        if (entity.getEvtcNumberAtIssue() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getEvtcNumberAtIssue());
        }
        statement.bindLong(25, entity.getCreatedAt());
        // Position 26 is the WHERE id = ? placeholder. It comes after the 25 SET values because
        // placeholders are numbered left to right in the SQL text.
        statement.bindLong(26, entity.getId());
      }
    };
    // Each createQuery string is compiled once and then reused, so the SQL must stay constant and
    // every per-call value has to go through a ? placeholder.
    this.__preparedStmtOfSetStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Status is the first placeholder and id the second, and setStatus binds them in that
        // order.
        final String _query = "UPDATE bons SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfLinkInvoice = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder order is linkedInvoiceId, then status, then id, and linkInvoice binds
        // them in exactly that order.
        final String _query = "UPDATE bons SET linkedInvoiceId = ?, status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPdfPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // pdfPath may be bound as NULL here, which clears the stored path.
        final String _query = "UPDATE bons SET pdfPath = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by id only; this statement touches no other table.
        final String _query = "DELETE FROM bons WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends while the insert runs and resumes with the row id that the database reports for the
  // new row. For an entity with id 0 that is the key the database chose. On a constraint clash the
  // exception leaves call before setTransactionSuccessful, so endTransaction rolls the insert back
  // and the coroutine resumes with that exception.
  @Override
  public Object insert(final BonEntity bon, final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable on its transaction executor. The explicit begin
    // and end calls below are what actually open and close the transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Every write here follows the same order: begin, do the work, mark success, then end in
        // finally. If the work throws, the success mark is skipped and endTransaction discards the
        // change.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the adapter's bind routine, runs the INSERT
          // once and returns the new row id, which is then boxed as a Long.
          final Long _result = __insertionAdapterOfBonEntity.insertAndReturnId(bon);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // This runs whether the insert succeeded or threw, so the transaction is never left open
          // on this connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes every column of the given entity over the row that has the same id and resumes with
  // Unit. The row count from handle is not passed back, so the result is the same whether a row
  // matched or not.
  @Override
  public Object update(final BonEntity bon, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity through the update adapter and runs the UPDATE once. A
          // constraint failure throws here, before the success mark.
          __updateAdapterOfBonEntity.handle(bon);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Changes only the status of the bon with the given id. Every other column, including
  // linkedInvoiceId and pdfPath, stays as it was. The statement is acquired and bound before the
  // transaction opens, and it is released in the outer finally.
  @Override
  public Object setStatus(final long id, final BonStatus status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetStatus.acquire();
        int _argIndex = 1;
        // The same converter the reads use turns the enum into text. This write invalidates bons,
        // so every Flow watching that table reruns its query and picks up the new status.
        final String _tmp = __roomConverters.bonStatusToString(status);
        _stmt.bindString(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The outer try makes release happen after the inner transaction try has finished, whether
        // it succeeded or failed. Every acquire needs a matching release, or later callers cannot
        // reuse the shared statement.
        try {
          __db.beginTransaction();
          try {
            // The changed-row count is ignored, so an id with no row simply updates nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement for the next caller. Its bindings from this call stay in place
          // until they are bound again.
          __preparedStmtOfSetStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets linkedInvoiceId and status in a single UPDATE for the given bon. invoiceId is a primitive
  // long, so this method cannot clear the link; an existing link is overwritten with the new id.
  @Override
  public Object linkInvoice(final long id, final long invoiceId, final BonStatus status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfLinkInvoice.acquire();
        int _argIndex = 1;
        // invoiceId is bound first because linkedInvoiceId is the first placeholder in the SQL.
        // Swapping the bind order would store the status text in the link column.
        _stmt.bindLong(_argIndex, invoiceId);
        _argIndex = 2;
        final String _tmp = __roomConverters.bonStatusToString(status);
        _stmt.bindString(_argIndex, _tmp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Both columns change in this one statement, and an id with no row changes neither.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfLinkInvoice.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores or clears the PDF path of one bon. A null path binds SQL NULL and clears the column,
  // and any other string replaces it. Only the stored string changes; this method touches no file.
  @Override
  public Object setPdfPath(final long id, final String pdfPath,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPdfPath.acquire();
        int _argIndex = 1;
        // The null test comes first because bindString rejects null.
        if (pdfPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pdfPath);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // With an unknown id nothing is written, whatever the path.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetPdfPath.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the bon with the given id inside a transaction and resumes with Unit. No statement in
  // this method touches clients or the invoice the row pointed to.
  @Override
  public Object delete(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // An id with no row deletes nothing and returns normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is released in the outer finally, so a failed delete still returns it
          // for reuse.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits the full bons list, newest pickup first, and emits it again after every write that
  // invalidates bons. Ties on pickupDate go to the larger id first. For example, two bons picked
  // up at the same moment with ids 5 and 9 are listed 9 then 5.
  @Override
  public Flow<List<BonEntity>> observeAll() {
    final String _sql = "SELECT * FROM bons ORDER BY pickupDate DESC, id DESC";
    // The query object is acquired once per call of observeAll and reused on every rerun of the
    // Flow. Because of that it cannot be released after one run, and finalize releases it instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each query without a transaction, which is enough because only bons is
    // read. The array names the only table whose changes trigger a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bons"}, new Callable<List<BonEntity>>() {
      @Override
      @NonNull
      public List<BonEntity> call() throws Exception {
        // Each rerun opens a fresh cursor. The finally closes it whether mapping succeeds or
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow fails at
          // once if an expected column is missing, rather than letting a read use a wrong
          // position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfReservationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDate");
          final int _cursorIndexOfPickupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupDate");
          final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
          final int _cursorIndexOfDropoffAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dropoffAddress");
          final int _cursorIndexOfEstimatedDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDistanceMeters");
          final int _cursorIndexOfEstimatedPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedPriceCents");
          final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerCount");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfVehiclePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "vehiclePlate");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfCompanyNameAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameAtIssue");
          final int _cursorIndexOfCompanySirenAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companySirenAtIssue");
          final int _cursorIndexOfCompanyAddressAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddressAtIssue");
          final int _cursorIndexOfCompanyPostalAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPostalAtIssue");
          final int _cursorIndexOfCompanyCityAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCityAtIssue");
          final int _cursorIndexOfCompanyPhoneAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPhoneAtIssue");
          final int _cursorIndexOfEvtcNumberAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "evtcNumberAtIssue");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // The list is sized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<BonEntity> _result = new ArrayList<BonEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BonEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final long _tmpReservationDate;
            _tmpReservationDate = _cursor.getLong(_cursorIndexOfReservationDate);
            final long _tmpPickupDate;
            _tmpPickupDate = _cursor.getLong(_cursorIndexOfPickupDate);
            final String _tmpPickupAddress;
            // pickupAddress, like driverName and vehiclePlate further down, is read with no null
            // test and passed straight into the entity.
            _tmpPickupAddress = _cursor.getString(_cursorIndexOfPickupAddress);
            final String _tmpDropoffAddress;
            // Nullable text columns are tested with isNull, so a missing value becomes a Java
            // null. getString is only called on values that are present.
            if (_cursor.isNull(_cursorIndexOfDropoffAddress)) {
              _tmpDropoffAddress = null;
            } else {
              _tmpDropoffAddress = _cursor.getString(_cursorIndexOfDropoffAddress);
            }
            final Long _tmpEstimatedDistanceMeters;
            // Nullable numbers are read into boxed types: a NULL distance becomes null while a
            // stored 0 stays 0, so the two stay distinct.
            if (_cursor.isNull(_cursorIndexOfEstimatedDistanceMeters)) {
              _tmpEstimatedDistanceMeters = null;
            } else {
              _tmpEstimatedDistanceMeters = _cursor.getLong(_cursorIndexOfEstimatedDistanceMeters);
            }
            final Long _tmpEstimatedPriceCents;
            if (_cursor.isNull(_cursorIndexOfEstimatedPriceCents)) {
              _tmpEstimatedPriceCents = null;
            } else {
              _tmpEstimatedPriceCents = _cursor.getLong(_cursorIndexOfEstimatedPriceCents);
            }
            final Integer _tmpPassengerCount;
            if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
              _tmpPassengerCount = null;
            } else {
              _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
            }
            final String _tmpDriverName;
            _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            final String _tmpVehiclePlate;
            _tmpVehiclePlate = _cursor.getString(_cursorIndexOfVehiclePlate);
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            final BonStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            // The shared converter turns the stored text back into the enum. What it does with
            // text it does not recognise is decided inside RoomConverters.
            _tmpStatus = __roomConverters.bonStatusFromString(_tmp);
            final Long _tmpLinkedInvoiceId;
            if (_cursor.isNull(_cursorIndexOfLinkedInvoiceId)) {
              _tmpLinkedInvoiceId = null;
            } else {
              _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpCompanyNameAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyNameAtIssue)) {
              _tmpCompanyNameAtIssue = null;
            } else {
              _tmpCompanyNameAtIssue = _cursor.getString(_cursorIndexOfCompanyNameAtIssue);
            }
            final String _tmpCompanySirenAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanySirenAtIssue)) {
              _tmpCompanySirenAtIssue = null;
            } else {
              _tmpCompanySirenAtIssue = _cursor.getString(_cursorIndexOfCompanySirenAtIssue);
            }
            final String _tmpCompanyAddressAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyAddressAtIssue)) {
              _tmpCompanyAddressAtIssue = null;
            } else {
              _tmpCompanyAddressAtIssue = _cursor.getString(_cursorIndexOfCompanyAddressAtIssue);
            }
            final String _tmpCompanyPostalAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyPostalAtIssue)) {
              _tmpCompanyPostalAtIssue = null;
            } else {
              _tmpCompanyPostalAtIssue = _cursor.getString(_cursorIndexOfCompanyPostalAtIssue);
            }
            final String _tmpCompanyCityAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyCityAtIssue)) {
              _tmpCompanyCityAtIssue = null;
            } else {
              _tmpCompanyCityAtIssue = _cursor.getString(_cursorIndexOfCompanyCityAtIssue);
            }
            final String _tmpCompanyPhoneAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyPhoneAtIssue)) {
              _tmpCompanyPhoneAtIssue = null;
            } else {
              _tmpCompanyPhoneAtIssue = _cursor.getString(_cursorIndexOfCompanyPhoneAtIssue);
            }
            final String _tmpEvtcNumberAtIssue;
            if (_cursor.isNull(_cursorIndexOfEvtcNumberAtIssue)) {
              _tmpEvtcNumberAtIssue = null;
            } else {
              _tmpEvtcNumberAtIssue = _cursor.getString(_cursorIndexOfEvtcNumberAtIssue);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // The arguments follow the constructor order of BonEntity, which matches the column
            // list of the INSERT. A new column needs a matching change here, in every other
            // mapping in this class and in both bind routines.
            _item = new BonEntity(_tmpId,_tmpNumber,_tmpClientId,_tmpReservationDate,_tmpPickupDate,_tmpPickupAddress,_tmpDropoffAddress,_tmpEstimatedDistanceMeters,_tmpEstimatedPriceCents,_tmpPassengerCount,_tmpDriverName,_tmpVehiclePlate,_tmpVehicleModel,_tmpStatus,_tmpLinkedInvoiceId,_tmpPdfPath,_tmpComment,_tmpCompanyNameAtIssue,_tmpCompanySirenAtIssue,_tmpCompanyAddressAtIssue,_tmpCompanyPostalAtIssue,_tmpCompanyCityAtIssue,_tmpCompanyPhoneAtIssue,_tmpEvtcNumberAtIssue,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the Callable is garbage-collected and returns the query object to Room's pool
        // only once no rerun of the Flow can use it again.
        _statement.release();
      }
    });
  }

  // Uses the same ordering as observeAll but pairs each bon with its client. The Flow watches both
  // clients and bons, so editing a client's name emits the list again even when no bon changed.
  @Override
  public Flow<List<BonWithClient>> observeAllWithClient() {
    final String _sql = "SELECT * FROM bons ORDER BY pickupDate DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag, together with the explicit transaction below, keeps the bons query and the
    // client lookup inside one transaction, so both queries read one consistent state.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"clients",
        "bons"}, new Callable<List<BonWithClient>>() {
      @Override
      @NonNull
      public List<BonWithClient> call() throws Exception {
        // This transaction only reads. setTransactionSuccessful is reached only after every row
        // has been mapped.
        __db.beginTransaction();
        try {
          // The true argument lets the helper copy the rows into an in-memory cursor. The cursor
          // is walked twice below, once to collect client ids and once to build the results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfReservationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDate");
            final int _cursorIndexOfPickupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupDate");
            final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
            final int _cursorIndexOfDropoffAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dropoffAddress");
            final int _cursorIndexOfEstimatedDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDistanceMeters");
            final int _cursorIndexOfEstimatedPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedPriceCents");
            final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerCount");
            final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
            final int _cursorIndexOfVehiclePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "vehiclePlate");
            final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
            final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfCompanyNameAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameAtIssue");
            final int _cursorIndexOfCompanySirenAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companySirenAtIssue");
            final int _cursorIndexOfCompanyAddressAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddressAtIssue");
            final int _cursorIndexOfCompanyPostalAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPostalAtIssue");
            final int _cursorIndexOfCompanyCityAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCityAtIssue");
            final int _cursorIndexOfCompanyPhoneAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPhoneAtIssue");
            final int _cursorIndexOfEvtcNumberAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "evtcNumberAtIssue");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // Keyed by clientId, with values that start as null and are filled by the fetch
            // helper. Putting the same key twice keeps one entry, so ten bons for client 7 lead to
            // a single lookup of client 7.
            final LongSparseArray<ClientEntity> _collectionClient = new LongSparseArray<ClientEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfClientId);
              _collectionClient.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second loop starts again at row 0. Without it
            // moveToNext would return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            // This has to run after the id pass and before the build pass, because it replaces
            // each null value in the map with the loaded ClientEntity.
            __fetchRelationshipclientsAscomElvivoDataLocalEntityClientEntity(_collectionClient);
            // The result holds one entry per bon row, in cursor order, so the ORDER BY of the SQL
            // decides the order of the list.
            final List<BonWithClient> _result = new ArrayList<BonWithClient>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BonWithClient _item;
              final BonEntity _tmpBon;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              final long _tmpClientId;
              _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
              final long _tmpReservationDate;
              _tmpReservationDate = _cursor.getLong(_cursorIndexOfReservationDate);
              final long _tmpPickupDate;
              _tmpPickupDate = _cursor.getLong(_cursorIndexOfPickupDate);
              final String _tmpPickupAddress;
              _tmpPickupAddress = _cursor.getString(_cursorIndexOfPickupAddress);
              final String _tmpDropoffAddress;
              if (_cursor.isNull(_cursorIndexOfDropoffAddress)) {
                _tmpDropoffAddress = null;
              } else {
                _tmpDropoffAddress = _cursor.getString(_cursorIndexOfDropoffAddress);
              }
              final Long _tmpEstimatedDistanceMeters;
              if (_cursor.isNull(_cursorIndexOfEstimatedDistanceMeters)) {
                _tmpEstimatedDistanceMeters = null;
              } else {
                _tmpEstimatedDistanceMeters = _cursor.getLong(_cursorIndexOfEstimatedDistanceMeters);
              }
              final Long _tmpEstimatedPriceCents;
              if (_cursor.isNull(_cursorIndexOfEstimatedPriceCents)) {
                _tmpEstimatedPriceCents = null;
              } else {
                _tmpEstimatedPriceCents = _cursor.getLong(_cursorIndexOfEstimatedPriceCents);
              }
              final Integer _tmpPassengerCount;
              if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
                _tmpPassengerCount = null;
              } else {
                _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
              }
              final String _tmpDriverName;
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
              final String _tmpVehiclePlate;
              _tmpVehiclePlate = _cursor.getString(_cursorIndexOfVehiclePlate);
              final String _tmpVehicleModel;
              if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
                _tmpVehicleModel = null;
              } else {
                _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
              }
              final BonStatus _tmpStatus;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __roomConverters.bonStatusFromString(_tmp);
              final Long _tmpLinkedInvoiceId;
              if (_cursor.isNull(_cursorIndexOfLinkedInvoiceId)) {
                _tmpLinkedInvoiceId = null;
              } else {
                _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
              }
              final String _tmpPdfPath;
              if (_cursor.isNull(_cursorIndexOfPdfPath)) {
                _tmpPdfPath = null;
              } else {
                _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              final String _tmpCompanyNameAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyNameAtIssue)) {
                _tmpCompanyNameAtIssue = null;
              } else {
                _tmpCompanyNameAtIssue = _cursor.getString(_cursorIndexOfCompanyNameAtIssue);
              }
              final String _tmpCompanySirenAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanySirenAtIssue)) {
                _tmpCompanySirenAtIssue = null;
              } else {
                _tmpCompanySirenAtIssue = _cursor.getString(_cursorIndexOfCompanySirenAtIssue);
              }
              final String _tmpCompanyAddressAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyAddressAtIssue)) {
                _tmpCompanyAddressAtIssue = null;
              } else {
                _tmpCompanyAddressAtIssue = _cursor.getString(_cursorIndexOfCompanyAddressAtIssue);
              }
              final String _tmpCompanyPostalAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyPostalAtIssue)) {
                _tmpCompanyPostalAtIssue = null;
              } else {
                _tmpCompanyPostalAtIssue = _cursor.getString(_cursorIndexOfCompanyPostalAtIssue);
              }
              final String _tmpCompanyCityAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyCityAtIssue)) {
                _tmpCompanyCityAtIssue = null;
              } else {
                _tmpCompanyCityAtIssue = _cursor.getString(_cursorIndexOfCompanyCityAtIssue);
              }
              final String _tmpCompanyPhoneAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyPhoneAtIssue)) {
                _tmpCompanyPhoneAtIssue = null;
              } else {
                _tmpCompanyPhoneAtIssue = _cursor.getString(_cursorIndexOfCompanyPhoneAtIssue);
              }
              final String _tmpEvtcNumberAtIssue;
              if (_cursor.isNull(_cursorIndexOfEvtcNumberAtIssue)) {
                _tmpEvtcNumberAtIssue = null;
              } else {
                _tmpEvtcNumberAtIssue = _cursor.getString(_cursorIndexOfEvtcNumberAtIssue);
              }
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpBon = new BonEntity(_tmpId,_tmpNumber,_tmpClientId,_tmpReservationDate,_tmpPickupDate,_tmpPickupAddress,_tmpDropoffAddress,_tmpEstimatedDistanceMeters,_tmpEstimatedPriceCents,_tmpPassengerCount,_tmpDriverName,_tmpVehiclePlate,_tmpVehicleModel,_tmpStatus,_tmpLinkedInvoiceId,_tmpPdfPath,_tmpComment,_tmpCompanyNameAtIssue,_tmpCompanySirenAtIssue,_tmpCompanyAddressAtIssue,_tmpCompanyPostalAtIssue,_tmpCompanyCityAtIssue,_tmpCompanyPhoneAtIssue,_tmpEvtcNumberAtIssue,_tmpCreatedAt);
              final ClientEntity _tmpClient;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfClientId);
              // A clientId with no row in clients was left null by the fetch, so the pair carries
              // a null client instead of failing.
              _tmpClient = _collectionClient.get(_tmpKey_1);
              _item = new BonWithClient(_tmpBon,_tmpClient);
              _result.add(_item);
            }
            // If mapping throws, this line is skipped and the read-only transaction ends without
            // being marked successful, which changes no data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction only after the cursor has been closed by the inner finally.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the bons in the given status together with their clients, earliest pickup first, with
  // ties on pickup time going to the larger id. The status is converted and bound once, when the
  // Flow is built, so every rerun uses the same filter; another status needs another call.
  @Override
  public Flow<List<BonWithClient>> observeByStatusWithClient(final BonStatus status) {
    final String _sql = "SELECT * FROM bons WHERE status = ? ORDER BY pickupDate ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.bonStatusToString(status);
    // The bound text is compared with the stored status by plain equality, so only rows written
    // with the same converter output match.
    _statement.bindString(_argIndex, _tmp);
    // Watching clients as well as bons means a client edit re-emits the list, even though the
    // filter itself only concerns bons.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"clients",
        "bons"}, new Callable<List<BonWithClient>>() {
      @Override
      @NonNull
      public List<BonWithClient> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfReservationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDate");
            final int _cursorIndexOfPickupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupDate");
            final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
            final int _cursorIndexOfDropoffAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dropoffAddress");
            final int _cursorIndexOfEstimatedDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDistanceMeters");
            final int _cursorIndexOfEstimatedPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedPriceCents");
            final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerCount");
            final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
            final int _cursorIndexOfVehiclePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "vehiclePlate");
            final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
            final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfCompanyNameAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameAtIssue");
            final int _cursorIndexOfCompanySirenAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companySirenAtIssue");
            final int _cursorIndexOfCompanyAddressAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddressAtIssue");
            final int _cursorIndexOfCompanyPostalAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPostalAtIssue");
            final int _cursorIndexOfCompanyCityAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCityAtIssue");
            final int _cursorIndexOfCompanyPhoneAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPhoneAtIssue");
            final int _cursorIndexOfEvtcNumberAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "evtcNumberAtIssue");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // The same two passes as observeAllWithClient follow: collect the ids, fetch the
            // clients, rewind, then build the pairs.
            final LongSparseArray<ClientEntity> _collectionClient = new LongSparseArray<ClientEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfClientId);
              _collectionClient.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipclientsAscomElvivoDataLocalEntityClientEntity(_collectionClient);
            final List<BonWithClient> _result = new ArrayList<BonWithClient>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BonWithClient _item;
              final BonEntity _tmpBon;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              final long _tmpClientId;
              _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
              final long _tmpReservationDate;
              _tmpReservationDate = _cursor.getLong(_cursorIndexOfReservationDate);
              final long _tmpPickupDate;
              _tmpPickupDate = _cursor.getLong(_cursorIndexOfPickupDate);
              final String _tmpPickupAddress;
              _tmpPickupAddress = _cursor.getString(_cursorIndexOfPickupAddress);
              final String _tmpDropoffAddress;
              if (_cursor.isNull(_cursorIndexOfDropoffAddress)) {
                _tmpDropoffAddress = null;
              } else {
                _tmpDropoffAddress = _cursor.getString(_cursorIndexOfDropoffAddress);
              }
              final Long _tmpEstimatedDistanceMeters;
              if (_cursor.isNull(_cursorIndexOfEstimatedDistanceMeters)) {
                _tmpEstimatedDistanceMeters = null;
              } else {
                _tmpEstimatedDistanceMeters = _cursor.getLong(_cursorIndexOfEstimatedDistanceMeters);
              }
              final Long _tmpEstimatedPriceCents;
              if (_cursor.isNull(_cursorIndexOfEstimatedPriceCents)) {
                _tmpEstimatedPriceCents = null;
              } else {
                _tmpEstimatedPriceCents = _cursor.getLong(_cursorIndexOfEstimatedPriceCents);
              }
              final Integer _tmpPassengerCount;
              if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
                _tmpPassengerCount = null;
              } else {
                _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
              }
              final String _tmpDriverName;
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
              final String _tmpVehiclePlate;
              _tmpVehiclePlate = _cursor.getString(_cursorIndexOfVehiclePlate);
              final String _tmpVehicleModel;
              if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
                _tmpVehicleModel = null;
              } else {
                _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
              }
              final BonStatus _tmpStatus;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
              // The name _tmp_1 is needed because _tmp in the enclosing method already holds the
              // bound status text.
              _tmpStatus = __roomConverters.bonStatusFromString(_tmp_1);
              final Long _tmpLinkedInvoiceId;
              if (_cursor.isNull(_cursorIndexOfLinkedInvoiceId)) {
                _tmpLinkedInvoiceId = null;
              } else {
                _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
              }
              final String _tmpPdfPath;
              if (_cursor.isNull(_cursorIndexOfPdfPath)) {
                _tmpPdfPath = null;
              } else {
                _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              final String _tmpCompanyNameAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyNameAtIssue)) {
                _tmpCompanyNameAtIssue = null;
              } else {
                _tmpCompanyNameAtIssue = _cursor.getString(_cursorIndexOfCompanyNameAtIssue);
              }
              final String _tmpCompanySirenAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanySirenAtIssue)) {
                _tmpCompanySirenAtIssue = null;
              } else {
                _tmpCompanySirenAtIssue = _cursor.getString(_cursorIndexOfCompanySirenAtIssue);
              }
              final String _tmpCompanyAddressAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyAddressAtIssue)) {
                _tmpCompanyAddressAtIssue = null;
              } else {
                _tmpCompanyAddressAtIssue = _cursor.getString(_cursorIndexOfCompanyAddressAtIssue);
              }
              final String _tmpCompanyPostalAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyPostalAtIssue)) {
                _tmpCompanyPostalAtIssue = null;
              } else {
                _tmpCompanyPostalAtIssue = _cursor.getString(_cursorIndexOfCompanyPostalAtIssue);
              }
              final String _tmpCompanyCityAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyCityAtIssue)) {
                _tmpCompanyCityAtIssue = null;
              } else {
                _tmpCompanyCityAtIssue = _cursor.getString(_cursorIndexOfCompanyCityAtIssue);
              }
              final String _tmpCompanyPhoneAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyPhoneAtIssue)) {
                _tmpCompanyPhoneAtIssue = null;
              } else {
                _tmpCompanyPhoneAtIssue = _cursor.getString(_cursorIndexOfCompanyPhoneAtIssue);
              }
              final String _tmpEvtcNumberAtIssue;
              if (_cursor.isNull(_cursorIndexOfEvtcNumberAtIssue)) {
                _tmpEvtcNumberAtIssue = null;
              } else {
                _tmpEvtcNumberAtIssue = _cursor.getString(_cursorIndexOfEvtcNumberAtIssue);
              }
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpBon = new BonEntity(_tmpId,_tmpNumber,_tmpClientId,_tmpReservationDate,_tmpPickupDate,_tmpPickupAddress,_tmpDropoffAddress,_tmpEstimatedDistanceMeters,_tmpEstimatedPriceCents,_tmpPassengerCount,_tmpDriverName,_tmpVehiclePlate,_tmpVehicleModel,_tmpStatus,_tmpLinkedInvoiceId,_tmpPdfPath,_tmpComment,_tmpCompanyNameAtIssue,_tmpCompanySirenAtIssue,_tmpCompanyAddressAtIssue,_tmpCompanyPostalAtIssue,_tmpCompanyCityAtIssue,_tmpCompanyPhoneAtIssue,_tmpEvtcNumberAtIssue,_tmpCreatedAt);
              final ClientEntity _tmpClient;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfClientId);
              // A lookup by clientId returns the client loaded for that id, or null if clients has
              // no such row.
              _tmpClient = _collectionClient.get(_tmpKey_1);
              _item = new BonWithClient(_tmpBon,_tmpClient);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the one bon with this id together with its client, or null while no such row exists, for
  // example after delete. The clients table is watched too, so editing that client emits the pair
  // again.
  @Override
  public Flow<BonWithClient> observeWithClient(final long id) {
    final String _sql = "SELECT * FROM bons WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, so every rerun of this Flow looks up the same row.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"clients",
        "bons"}, new Callable<BonWithClient>() {
      @Override
      @Nullable
      public BonWithClient call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfReservationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDate");
            final int _cursorIndexOfPickupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupDate");
            final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
            final int _cursorIndexOfDropoffAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dropoffAddress");
            final int _cursorIndexOfEstimatedDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDistanceMeters");
            final int _cursorIndexOfEstimatedPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedPriceCents");
            final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerCount");
            final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
            final int _cursorIndexOfVehiclePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "vehiclePlate");
            final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
            final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfCompanyNameAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameAtIssue");
            final int _cursorIndexOfCompanySirenAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companySirenAtIssue");
            final int _cursorIndexOfCompanyAddressAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddressAtIssue");
            final int _cursorIndexOfCompanyPostalAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPostalAtIssue");
            final int _cursorIndexOfCompanyCityAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCityAtIssue");
            final int _cursorIndexOfCompanyPhoneAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPhoneAtIssue");
            final int _cursorIndexOfEvtcNumberAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "evtcNumberAtIssue");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // Even for a single bon the map is used, so the one-row case goes through the same
            // client fetch as the lists.
            final LongSparseArray<ClientEntity> _collectionClient = new LongSparseArray<ClientEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfClientId);
              _collectionClient.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipclientsAscomElvivoDataLocalEntityClientEntity(_collectionClient);
            final BonWithClient _result;
            // id is the lookup key, so at most one row is expected. moveToFirst moves to the first
            // row, and any further rows are never read.
            if (_cursor.moveToFirst()) {
              final BonEntity _tmpBon;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              final long _tmpClientId;
              _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
              final long _tmpReservationDate;
              _tmpReservationDate = _cursor.getLong(_cursorIndexOfReservationDate);
              final long _tmpPickupDate;
              _tmpPickupDate = _cursor.getLong(_cursorIndexOfPickupDate);
              final String _tmpPickupAddress;
              _tmpPickupAddress = _cursor.getString(_cursorIndexOfPickupAddress);
              final String _tmpDropoffAddress;
              if (_cursor.isNull(_cursorIndexOfDropoffAddress)) {
                _tmpDropoffAddress = null;
              } else {
                _tmpDropoffAddress = _cursor.getString(_cursorIndexOfDropoffAddress);
              }
              final Long _tmpEstimatedDistanceMeters;
              if (_cursor.isNull(_cursorIndexOfEstimatedDistanceMeters)) {
                _tmpEstimatedDistanceMeters = null;
              } else {
                _tmpEstimatedDistanceMeters = _cursor.getLong(_cursorIndexOfEstimatedDistanceMeters);
              }
              final Long _tmpEstimatedPriceCents;
              if (_cursor.isNull(_cursorIndexOfEstimatedPriceCents)) {
                _tmpEstimatedPriceCents = null;
              } else {
                _tmpEstimatedPriceCents = _cursor.getLong(_cursorIndexOfEstimatedPriceCents);
              }
              final Integer _tmpPassengerCount;
              if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
                _tmpPassengerCount = null;
              } else {
                _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
              }
              final String _tmpDriverName;
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
              final String _tmpVehiclePlate;
              _tmpVehiclePlate = _cursor.getString(_cursorIndexOfVehiclePlate);
              final String _tmpVehicleModel;
              if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
                _tmpVehicleModel = null;
              } else {
                _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
              }
              final BonStatus _tmpStatus;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __roomConverters.bonStatusFromString(_tmp);
              final Long _tmpLinkedInvoiceId;
              if (_cursor.isNull(_cursorIndexOfLinkedInvoiceId)) {
                _tmpLinkedInvoiceId = null;
              } else {
                _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
              }
              final String _tmpPdfPath;
              if (_cursor.isNull(_cursorIndexOfPdfPath)) {
                _tmpPdfPath = null;
              } else {
                _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              final String _tmpCompanyNameAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyNameAtIssue)) {
                _tmpCompanyNameAtIssue = null;
              } else {
                _tmpCompanyNameAtIssue = _cursor.getString(_cursorIndexOfCompanyNameAtIssue);
              }
              final String _tmpCompanySirenAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanySirenAtIssue)) {
                _tmpCompanySirenAtIssue = null;
              } else {
                _tmpCompanySirenAtIssue = _cursor.getString(_cursorIndexOfCompanySirenAtIssue);
              }
              final String _tmpCompanyAddressAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyAddressAtIssue)) {
                _tmpCompanyAddressAtIssue = null;
              } else {
                _tmpCompanyAddressAtIssue = _cursor.getString(_cursorIndexOfCompanyAddressAtIssue);
              }
              final String _tmpCompanyPostalAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyPostalAtIssue)) {
                _tmpCompanyPostalAtIssue = null;
              } else {
                _tmpCompanyPostalAtIssue = _cursor.getString(_cursorIndexOfCompanyPostalAtIssue);
              }
              final String _tmpCompanyCityAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyCityAtIssue)) {
                _tmpCompanyCityAtIssue = null;
              } else {
                _tmpCompanyCityAtIssue = _cursor.getString(_cursorIndexOfCompanyCityAtIssue);
              }
              final String _tmpCompanyPhoneAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyPhoneAtIssue)) {
                _tmpCompanyPhoneAtIssue = null;
              } else {
                _tmpCompanyPhoneAtIssue = _cursor.getString(_cursorIndexOfCompanyPhoneAtIssue);
              }
              final String _tmpEvtcNumberAtIssue;
              if (_cursor.isNull(_cursorIndexOfEvtcNumberAtIssue)) {
                _tmpEvtcNumberAtIssue = null;
              } else {
                _tmpEvtcNumberAtIssue = _cursor.getString(_cursorIndexOfEvtcNumberAtIssue);
              }
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpBon = new BonEntity(_tmpId,_tmpNumber,_tmpClientId,_tmpReservationDate,_tmpPickupDate,_tmpPickupAddress,_tmpDropoffAddress,_tmpEstimatedDistanceMeters,_tmpEstimatedPriceCents,_tmpPassengerCount,_tmpDriverName,_tmpVehiclePlate,_tmpVehicleModel,_tmpStatus,_tmpLinkedInvoiceId,_tmpPdfPath,_tmpComment,_tmpCompanyNameAtIssue,_tmpCompanySirenAtIssue,_tmpCompanyAddressAtIssue,_tmpCompanyPostalAtIssue,_tmpCompanyCityAtIssue,_tmpCompanyPhoneAtIssue,_tmpEvtcNumberAtIssue,_tmpCreatedAt);
              final ClientEntity _tmpClient;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfClientId);
              _tmpClient = _collectionClient.get(_tmpKey_1);
              _result = new BonWithClient(_tmpBon,_tmpClient);
            } else {
              // With no row the Flow emits null rather than completing. It emits a pair again if a
              // bon with this id is inserted later.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits a status-filtered list without clients. Only bons is watched, so client edits do not
  // cause a new emission. Earliest pickup comes first: a bon picked up at 09:00 is listed before
  // one picked up at 10:00 on the same day.
  @Override
  public Flow<List<BonEntity>> observeByStatus(final BonStatus status) {
    final String _sql = "SELECT * FROM bons WHERE status = ? ORDER BY pickupDate ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.bonStatusToString(status);
    // A row matches only when its stored status text is exactly equal to this converted value.
    _statement.bindString(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bons"}, new Callable<List<BonEntity>>() {
      @Override
      @NonNull
      public List<BonEntity> call() throws Exception {
        // No transaction and no copy are needed here, because the cursor is read once, in a single
        // pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfReservationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDate");
          final int _cursorIndexOfPickupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupDate");
          final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
          final int _cursorIndexOfDropoffAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dropoffAddress");
          final int _cursorIndexOfEstimatedDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDistanceMeters");
          final int _cursorIndexOfEstimatedPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedPriceCents");
          final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerCount");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfVehiclePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "vehiclePlate");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfCompanyNameAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameAtIssue");
          final int _cursorIndexOfCompanySirenAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companySirenAtIssue");
          final int _cursorIndexOfCompanyAddressAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddressAtIssue");
          final int _cursorIndexOfCompanyPostalAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPostalAtIssue");
          final int _cursorIndexOfCompanyCityAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCityAtIssue");
          final int _cursorIndexOfCompanyPhoneAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPhoneAtIssue");
          final int _cursorIndexOfEvtcNumberAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "evtcNumberAtIssue");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<BonEntity> _result = new ArrayList<BonEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BonEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final long _tmpReservationDate;
            _tmpReservationDate = _cursor.getLong(_cursorIndexOfReservationDate);
            final long _tmpPickupDate;
            _tmpPickupDate = _cursor.getLong(_cursorIndexOfPickupDate);
            final String _tmpPickupAddress;
            _tmpPickupAddress = _cursor.getString(_cursorIndexOfPickupAddress);
            final String _tmpDropoffAddress;
            if (_cursor.isNull(_cursorIndexOfDropoffAddress)) {
              _tmpDropoffAddress = null;
            } else {
              _tmpDropoffAddress = _cursor.getString(_cursorIndexOfDropoffAddress);
            }
            final Long _tmpEstimatedDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfEstimatedDistanceMeters)) {
              _tmpEstimatedDistanceMeters = null;
            } else {
              _tmpEstimatedDistanceMeters = _cursor.getLong(_cursorIndexOfEstimatedDistanceMeters);
            }
            final Long _tmpEstimatedPriceCents;
            if (_cursor.isNull(_cursorIndexOfEstimatedPriceCents)) {
              _tmpEstimatedPriceCents = null;
            } else {
              _tmpEstimatedPriceCents = _cursor.getLong(_cursorIndexOfEstimatedPriceCents);
            }
            final Integer _tmpPassengerCount;
            if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
              _tmpPassengerCount = null;
            } else {
              _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
            }
            final String _tmpDriverName;
            _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            final String _tmpVehiclePlate;
            _tmpVehiclePlate = _cursor.getString(_cursorIndexOfVehiclePlate);
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            final BonStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __roomConverters.bonStatusFromString(_tmp_1);
            final Long _tmpLinkedInvoiceId;
            if (_cursor.isNull(_cursorIndexOfLinkedInvoiceId)) {
              _tmpLinkedInvoiceId = null;
            } else {
              _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpCompanyNameAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyNameAtIssue)) {
              _tmpCompanyNameAtIssue = null;
            } else {
              _tmpCompanyNameAtIssue = _cursor.getString(_cursorIndexOfCompanyNameAtIssue);
            }
            final String _tmpCompanySirenAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanySirenAtIssue)) {
              _tmpCompanySirenAtIssue = null;
            } else {
              _tmpCompanySirenAtIssue = _cursor.getString(_cursorIndexOfCompanySirenAtIssue);
            }
            final String _tmpCompanyAddressAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyAddressAtIssue)) {
              _tmpCompanyAddressAtIssue = null;
            } else {
              _tmpCompanyAddressAtIssue = _cursor.getString(_cursorIndexOfCompanyAddressAtIssue);
            }
            final String _tmpCompanyPostalAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyPostalAtIssue)) {
              _tmpCompanyPostalAtIssue = null;
            } else {
              _tmpCompanyPostalAtIssue = _cursor.getString(_cursorIndexOfCompanyPostalAtIssue);
            }
            final String _tmpCompanyCityAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyCityAtIssue)) {
              _tmpCompanyCityAtIssue = null;
            } else {
              _tmpCompanyCityAtIssue = _cursor.getString(_cursorIndexOfCompanyCityAtIssue);
            }
            final String _tmpCompanyPhoneAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyPhoneAtIssue)) {
              _tmpCompanyPhoneAtIssue = null;
            } else {
              _tmpCompanyPhoneAtIssue = _cursor.getString(_cursorIndexOfCompanyPhoneAtIssue);
            }
            final String _tmpEvtcNumberAtIssue;
            if (_cursor.isNull(_cursorIndexOfEvtcNumberAtIssue)) {
              _tmpEvtcNumberAtIssue = null;
            } else {
              _tmpEvtcNumberAtIssue = _cursor.getString(_cursorIndexOfEvtcNumberAtIssue);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new BonEntity(_tmpId,_tmpNumber,_tmpClientId,_tmpReservationDate,_tmpPickupDate,_tmpPickupAddress,_tmpDropoffAddress,_tmpEstimatedDistanceMeters,_tmpEstimatedPriceCents,_tmpPassengerCount,_tmpDriverName,_tmpVehiclePlate,_tmpVehicleModel,_tmpStatus,_tmpLinkedInvoiceId,_tmpPdfPath,_tmpComment,_tmpCompanyNameAtIssue,_tmpCompanySirenAtIssue,_tmpCompanyAddressAtIssue,_tmpCompanyPostalAtIssue,_tmpCompanyCityAtIssue,_tmpCompanyPhoneAtIssue,_tmpEvtcNumberAtIssue,_tmpCreatedAt);
            _result.add(_item);
          }
          // When no bon has the status, an empty list is returned and emitted.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all bons for one client id, newest pickup first. An id with no bons, or one that matches
  // no client, emits an empty list. clientId is compared as a plain number; the clients table is
  // neither read nor watched.
  @Override
  public Flow<List<BonEntity>> observeForClient(final long clientId) {
    final String _sql = "SELECT * FROM bons WHERE clientId = ? ORDER BY pickupDate DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    // Only bons invalidates this Flow. Deleting the client row therefore produces no new emission
    // unless bons changes as well.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bons"}, new Callable<List<BonEntity>>() {
      @Override
      @NonNull
      public List<BonEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfReservationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDate");
          final int _cursorIndexOfPickupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupDate");
          final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
          final int _cursorIndexOfDropoffAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dropoffAddress");
          final int _cursorIndexOfEstimatedDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDistanceMeters");
          final int _cursorIndexOfEstimatedPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedPriceCents");
          final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerCount");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfVehiclePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "vehiclePlate");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfCompanyNameAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameAtIssue");
          final int _cursorIndexOfCompanySirenAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companySirenAtIssue");
          final int _cursorIndexOfCompanyAddressAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddressAtIssue");
          final int _cursorIndexOfCompanyPostalAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPostalAtIssue");
          final int _cursorIndexOfCompanyCityAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCityAtIssue");
          final int _cursorIndexOfCompanyPhoneAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPhoneAtIssue");
          final int _cursorIndexOfEvtcNumberAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "evtcNumberAtIssue");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<BonEntity> _result = new ArrayList<BonEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BonEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final long _tmpReservationDate;
            _tmpReservationDate = _cursor.getLong(_cursorIndexOfReservationDate);
            final long _tmpPickupDate;
            _tmpPickupDate = _cursor.getLong(_cursorIndexOfPickupDate);
            final String _tmpPickupAddress;
            _tmpPickupAddress = _cursor.getString(_cursorIndexOfPickupAddress);
            final String _tmpDropoffAddress;
            if (_cursor.isNull(_cursorIndexOfDropoffAddress)) {
              _tmpDropoffAddress = null;
            } else {
              _tmpDropoffAddress = _cursor.getString(_cursorIndexOfDropoffAddress);
            }
            final Long _tmpEstimatedDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfEstimatedDistanceMeters)) {
              _tmpEstimatedDistanceMeters = null;
            } else {
              _tmpEstimatedDistanceMeters = _cursor.getLong(_cursorIndexOfEstimatedDistanceMeters);
            }
            final Long _tmpEstimatedPriceCents;
            if (_cursor.isNull(_cursorIndexOfEstimatedPriceCents)) {
              _tmpEstimatedPriceCents = null;
            } else {
              _tmpEstimatedPriceCents = _cursor.getLong(_cursorIndexOfEstimatedPriceCents);
            }
            final Integer _tmpPassengerCount;
            if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
              _tmpPassengerCount = null;
            } else {
              _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
            }
            final String _tmpDriverName;
            _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            final String _tmpVehiclePlate;
            _tmpVehiclePlate = _cursor.getString(_cursorIndexOfVehiclePlate);
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            final BonStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __roomConverters.bonStatusFromString(_tmp);
            final Long _tmpLinkedInvoiceId;
            if (_cursor.isNull(_cursorIndexOfLinkedInvoiceId)) {
              _tmpLinkedInvoiceId = null;
            } else {
              _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpCompanyNameAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyNameAtIssue)) {
              _tmpCompanyNameAtIssue = null;
            } else {
              _tmpCompanyNameAtIssue = _cursor.getString(_cursorIndexOfCompanyNameAtIssue);
            }
            final String _tmpCompanySirenAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanySirenAtIssue)) {
              _tmpCompanySirenAtIssue = null;
            } else {
              _tmpCompanySirenAtIssue = _cursor.getString(_cursorIndexOfCompanySirenAtIssue);
            }
            final String _tmpCompanyAddressAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyAddressAtIssue)) {
              _tmpCompanyAddressAtIssue = null;
            } else {
              _tmpCompanyAddressAtIssue = _cursor.getString(_cursorIndexOfCompanyAddressAtIssue);
            }
            final String _tmpCompanyPostalAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyPostalAtIssue)) {
              _tmpCompanyPostalAtIssue = null;
            } else {
              _tmpCompanyPostalAtIssue = _cursor.getString(_cursorIndexOfCompanyPostalAtIssue);
            }
            final String _tmpCompanyCityAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyCityAtIssue)) {
              _tmpCompanyCityAtIssue = null;
            } else {
              _tmpCompanyCityAtIssue = _cursor.getString(_cursorIndexOfCompanyCityAtIssue);
            }
            final String _tmpCompanyPhoneAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyPhoneAtIssue)) {
              _tmpCompanyPhoneAtIssue = null;
            } else {
              _tmpCompanyPhoneAtIssue = _cursor.getString(_cursorIndexOfCompanyPhoneAtIssue);
            }
            final String _tmpEvtcNumberAtIssue;
            if (_cursor.isNull(_cursorIndexOfEvtcNumberAtIssue)) {
              _tmpEvtcNumberAtIssue = null;
            } else {
              _tmpEvtcNumberAtIssue = _cursor.getString(_cursorIndexOfEvtcNumberAtIssue);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new BonEntity(_tmpId,_tmpNumber,_tmpClientId,_tmpReservationDate,_tmpPickupDate,_tmpPickupAddress,_tmpDropoffAddress,_tmpEstimatedDistanceMeters,_tmpEstimatedPriceCents,_tmpPassengerCount,_tmpDriverName,_tmpVehiclePlate,_tmpVehicleModel,_tmpStatus,_tmpLinkedInvoiceId,_tmpPdfPath,_tmpComment,_tmpCompanyNameAtIssue,_tmpCompanySirenAtIssue,_tmpCompanyAddressAtIssue,_tmpCompanyPostalAtIssue,_tmpCompanyCityAtIssue,_tmpCompanyPhoneAtIssue,_tmpEvtcNumberAtIssue,_tmpCreatedAt);
            _result.add(_item);
          }
          // The order within one client follows the same pickupDate DESC, id DESC rule as
          // observeAll.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot lookup that suspends and resumes with the bon for this id, or null when none
  // exists. Unlike the Flows it runs the query once, so the query object is released in the same
  // finally that closes the cursor.
  @Override
  public Object get(final long id, final Continuation<? super BonEntity> $completion) {
    final String _sql = "SELECT * FROM bons WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is used; a single SELECT needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BonEntity>() {
      @Override
      @Nullable
      public BonEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfReservationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDate");
          final int _cursorIndexOfPickupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupDate");
          final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
          final int _cursorIndexOfDropoffAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dropoffAddress");
          final int _cursorIndexOfEstimatedDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDistanceMeters");
          final int _cursorIndexOfEstimatedPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedPriceCents");
          final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerCount");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfVehiclePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "vehiclePlate");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfCompanyNameAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameAtIssue");
          final int _cursorIndexOfCompanySirenAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companySirenAtIssue");
          final int _cursorIndexOfCompanyAddressAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddressAtIssue");
          final int _cursorIndexOfCompanyPostalAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPostalAtIssue");
          final int _cursorIndexOfCompanyCityAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCityAtIssue");
          final int _cursorIndexOfCompanyPhoneAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPhoneAtIssue");
          final int _cursorIndexOfEvtcNumberAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "evtcNumberAtIssue");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final BonEntity _result;
          // moveToFirst returns false when no row has this id. _result then becomes null and the
          // caller receives null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final long _tmpReservationDate;
            _tmpReservationDate = _cursor.getLong(_cursorIndexOfReservationDate);
            final long _tmpPickupDate;
            _tmpPickupDate = _cursor.getLong(_cursorIndexOfPickupDate);
            final String _tmpPickupAddress;
            _tmpPickupAddress = _cursor.getString(_cursorIndexOfPickupAddress);
            final String _tmpDropoffAddress;
            if (_cursor.isNull(_cursorIndexOfDropoffAddress)) {
              _tmpDropoffAddress = null;
            } else {
              _tmpDropoffAddress = _cursor.getString(_cursorIndexOfDropoffAddress);
            }
            final Long _tmpEstimatedDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfEstimatedDistanceMeters)) {
              _tmpEstimatedDistanceMeters = null;
            } else {
              _tmpEstimatedDistanceMeters = _cursor.getLong(_cursorIndexOfEstimatedDistanceMeters);
            }
            final Long _tmpEstimatedPriceCents;
            if (_cursor.isNull(_cursorIndexOfEstimatedPriceCents)) {
              _tmpEstimatedPriceCents = null;
            } else {
              _tmpEstimatedPriceCents = _cursor.getLong(_cursorIndexOfEstimatedPriceCents);
            }
            final Integer _tmpPassengerCount;
            if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
              _tmpPassengerCount = null;
            } else {
              _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
            }
            final String _tmpDriverName;
            _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            final String _tmpVehiclePlate;
            _tmpVehiclePlate = _cursor.getString(_cursorIndexOfVehiclePlate);
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            final BonStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __roomConverters.bonStatusFromString(_tmp);
            final Long _tmpLinkedInvoiceId;
            if (_cursor.isNull(_cursorIndexOfLinkedInvoiceId)) {
              _tmpLinkedInvoiceId = null;
            } else {
              _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpCompanyNameAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyNameAtIssue)) {
              _tmpCompanyNameAtIssue = null;
            } else {
              _tmpCompanyNameAtIssue = _cursor.getString(_cursorIndexOfCompanyNameAtIssue);
            }
            final String _tmpCompanySirenAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanySirenAtIssue)) {
              _tmpCompanySirenAtIssue = null;
            } else {
              _tmpCompanySirenAtIssue = _cursor.getString(_cursorIndexOfCompanySirenAtIssue);
            }
            final String _tmpCompanyAddressAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyAddressAtIssue)) {
              _tmpCompanyAddressAtIssue = null;
            } else {
              _tmpCompanyAddressAtIssue = _cursor.getString(_cursorIndexOfCompanyAddressAtIssue);
            }
            final String _tmpCompanyPostalAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyPostalAtIssue)) {
              _tmpCompanyPostalAtIssue = null;
            } else {
              _tmpCompanyPostalAtIssue = _cursor.getString(_cursorIndexOfCompanyPostalAtIssue);
            }
            final String _tmpCompanyCityAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyCityAtIssue)) {
              _tmpCompanyCityAtIssue = null;
            } else {
              _tmpCompanyCityAtIssue = _cursor.getString(_cursorIndexOfCompanyCityAtIssue);
            }
            final String _tmpCompanyPhoneAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyPhoneAtIssue)) {
              _tmpCompanyPhoneAtIssue = null;
            } else {
              _tmpCompanyPhoneAtIssue = _cursor.getString(_cursorIndexOfCompanyPhoneAtIssue);
            }
            final String _tmpEvtcNumberAtIssue;
            if (_cursor.isNull(_cursorIndexOfEvtcNumberAtIssue)) {
              _tmpEvtcNumberAtIssue = null;
            } else {
              _tmpEvtcNumberAtIssue = _cursor.getString(_cursorIndexOfEvtcNumberAtIssue);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new BonEntity(_tmpId,_tmpNumber,_tmpClientId,_tmpReservationDate,_tmpPickupDate,_tmpPickupAddress,_tmpDropoffAddress,_tmpEstimatedDistanceMeters,_tmpEstimatedPriceCents,_tmpPassengerCount,_tmpDriverName,_tmpVehiclePlate,_tmpVehicleModel,_tmpStatus,_tmpLinkedInvoiceId,_tmpPdfPath,_tmpComment,_tmpCompanyNameAtIssue,_tmpCompanySirenAtIssue,_tmpCompanyAddressAtIssue,_tmpCompanyPostalAtIssue,_tmpCompanyCityAtIssue,_tmpCompanyPhoneAtIssue,_tmpEvtcNumberAtIssue,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Comes after the cursor is closed. Nothing else runs this query object, so it goes back
          // to the pool at once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // The Flow form of get: it emits the bon for this id, or null when no row exists. It reruns on
  // any change to bons, including changes to other rows, so an unchanged bon can be emitted again.
  @Override
  public Flow<BonEntity> observe(final long id) {
    final String _sql = "SELECT * FROM bons WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Only bons is watched, unlike observeWithClient, because no client is loaded here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bons"}, new Callable<BonEntity>() {
      @Override
      @Nullable
      public BonEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfReservationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationDate");
          final int _cursorIndexOfPickupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupDate");
          final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
          final int _cursorIndexOfDropoffAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dropoffAddress");
          final int _cursorIndexOfEstimatedDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDistanceMeters");
          final int _cursorIndexOfEstimatedPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedPriceCents");
          final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerCount");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfVehiclePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "vehiclePlate");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfCompanyNameAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameAtIssue");
          final int _cursorIndexOfCompanySirenAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companySirenAtIssue");
          final int _cursorIndexOfCompanyAddressAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddressAtIssue");
          final int _cursorIndexOfCompanyPostalAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPostalAtIssue");
          final int _cursorIndexOfCompanyCityAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCityAtIssue");
          final int _cursorIndexOfCompanyPhoneAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPhoneAtIssue");
          final int _cursorIndexOfEvtcNumberAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "evtcNumberAtIssue");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final BonEntity _result;
          // With a single row at most, reading the first row is all that is needed. An empty
          // result falls through to null below.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final long _tmpReservationDate;
            _tmpReservationDate = _cursor.getLong(_cursorIndexOfReservationDate);
            final long _tmpPickupDate;
            _tmpPickupDate = _cursor.getLong(_cursorIndexOfPickupDate);
            final String _tmpPickupAddress;
            _tmpPickupAddress = _cursor.getString(_cursorIndexOfPickupAddress);
            final String _tmpDropoffAddress;
            if (_cursor.isNull(_cursorIndexOfDropoffAddress)) {
              _tmpDropoffAddress = null;
            } else {
              _tmpDropoffAddress = _cursor.getString(_cursorIndexOfDropoffAddress);
            }
            final Long _tmpEstimatedDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfEstimatedDistanceMeters)) {
              _tmpEstimatedDistanceMeters = null;
            } else {
              _tmpEstimatedDistanceMeters = _cursor.getLong(_cursorIndexOfEstimatedDistanceMeters);
            }
            final Long _tmpEstimatedPriceCents;
            if (_cursor.isNull(_cursorIndexOfEstimatedPriceCents)) {
              _tmpEstimatedPriceCents = null;
            } else {
              _tmpEstimatedPriceCents = _cursor.getLong(_cursorIndexOfEstimatedPriceCents);
            }
            final Integer _tmpPassengerCount;
            if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
              _tmpPassengerCount = null;
            } else {
              _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
            }
            final String _tmpDriverName;
            _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            final String _tmpVehiclePlate;
            _tmpVehiclePlate = _cursor.getString(_cursorIndexOfVehiclePlate);
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            final BonStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __roomConverters.bonStatusFromString(_tmp);
            final Long _tmpLinkedInvoiceId;
            if (_cursor.isNull(_cursorIndexOfLinkedInvoiceId)) {
              _tmpLinkedInvoiceId = null;
            } else {
              _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpCompanyNameAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyNameAtIssue)) {
              _tmpCompanyNameAtIssue = null;
            } else {
              _tmpCompanyNameAtIssue = _cursor.getString(_cursorIndexOfCompanyNameAtIssue);
            }
            final String _tmpCompanySirenAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanySirenAtIssue)) {
              _tmpCompanySirenAtIssue = null;
            } else {
              _tmpCompanySirenAtIssue = _cursor.getString(_cursorIndexOfCompanySirenAtIssue);
            }
            final String _tmpCompanyAddressAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyAddressAtIssue)) {
              _tmpCompanyAddressAtIssue = null;
            } else {
              _tmpCompanyAddressAtIssue = _cursor.getString(_cursorIndexOfCompanyAddressAtIssue);
            }
            final String _tmpCompanyPostalAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyPostalAtIssue)) {
              _tmpCompanyPostalAtIssue = null;
            } else {
              _tmpCompanyPostalAtIssue = _cursor.getString(_cursorIndexOfCompanyPostalAtIssue);
            }
            final String _tmpCompanyCityAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyCityAtIssue)) {
              _tmpCompanyCityAtIssue = null;
            } else {
              _tmpCompanyCityAtIssue = _cursor.getString(_cursorIndexOfCompanyCityAtIssue);
            }
            final String _tmpCompanyPhoneAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyPhoneAtIssue)) {
              _tmpCompanyPhoneAtIssue = null;
            } else {
              _tmpCompanyPhoneAtIssue = _cursor.getString(_cursorIndexOfCompanyPhoneAtIssue);
            }
            final String _tmpEvtcNumberAtIssue;
            if (_cursor.isNull(_cursorIndexOfEvtcNumberAtIssue)) {
              _tmpEvtcNumberAtIssue = null;
            } else {
              _tmpEvtcNumberAtIssue = _cursor.getString(_cursorIndexOfEvtcNumberAtIssue);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new BonEntity(_tmpId,_tmpNumber,_tmpClientId,_tmpReservationDate,_tmpPickupDate,_tmpPickupAddress,_tmpDropoffAddress,_tmpEstimatedDistanceMeters,_tmpEstimatedPriceCents,_tmpPassengerCount,_tmpDriverName,_tmpVehiclePlate,_tmpVehicleModel,_tmpStatus,_tmpLinkedInvoiceId,_tmpPdfPath,_tmpComment,_tmpCompanyNameAtIssue,_tmpCompanySirenAtIssue,_tmpCompanyAddressAtIssue,_tmpCompanyPostalAtIssue,_tmpCompanyCityAtIssue,_tmpCompanyPhoneAtIssue,_tmpEvtcNumberAtIssue,_tmpCreatedAt);
          } else {
            // A null emission here means the row does not exist at this moment. A later insert
            // with this id makes the Flow emit the bon.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the bons in one status and resumes with that number.
  @Override
  public Object countByStatus(final BonStatus status, final Continuation<? super Integer> $completion) {
    // COUNT(*) returns one row even when nothing matches, so a status with no bons yields 0 from
    // the query itself.
    final String _sql = "SELECT COUNT(*) FROM bons WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.bonStatusToString(status);
    _statement.bindString(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Cancelling the calling coroutine triggers the signal and stops the count query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp_1;
            // Column 0 is the only column in the COUNT result.
            _tmp_1 = _cursor.getInt(0);
            _result = _tmp_1;
          } else {
            // This branch only runs if the cursor has no row at all. It gives 0 so the caller
            // never receives null.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // The one-shot query object is released right after the cursor closes, as in get.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list. This class creates its own RoomConverters in a field, so it needs no
  // converter instance supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the given map from clients. On entry each key is a client id with a null value. On
  // return each key found in clients holds its ClientEntity and the rest stay null. It runs on the
  // caller's connection, inside the caller's transaction.
  private void __fetchRelationshipclientsAscomElvivoDataLocalEntityClientEntity(
      @NonNull final LongSparseArray<ClientEntity> _map) {
    // No bons means no ids, so no query is run and the map stays empty.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement may bind. Above
    // RoomDatabase.MAX_BIND_PARAMETER_CNT keys, RelationUtil splits the map into chunks no larger
    // than that limit, runs this method on each chunk and copies the filled values back. With
    // 2,500 ids and the limit at 999, that gives chunks of 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipclientsAscomElvivoDataLocalEntityClientEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds SELECT ... WHERE id IN (...) with one placeholder per key; three keys give IN
    // (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`phone`,`email`,`addressLine`,`postalCode`,`city`,`siret`,`createdAt` FROM `clients` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one argument per key and no others, so the count equals the number of placeholders
    // appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks the keys in the map's ascending order, and each key is bound to the next
    // placeholder, starting at 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No copy and no cancellation signal are used, because the rows are read once, in order.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _itemKeyIndex = -1 if the id column is not found
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // The map is left untouched in that case, so every bon in the caller's result gets a null
      // client.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the SELECT list: id, name, phone, email, addressLine,
      // postalCode, city, siret, createdAt. Reordering that list requires changing these numbers.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfPhone = 2;
      final int _cursorIndexOfEmail = 3;
      final int _cursorIndexOfAddressLine = 4;
      final int _cursorIndexOfPostalCode = 5;
      final int _cursorIndexOfCity = 6;
      final int _cursorIndexOfSiret = 7;
      final int _cursorIndexOfCreatedAt = 8;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only keys that were asked for are filled. An id not in the map is skipped.
        if (_map.containsKey(_tmpKey)) {
          final ClientEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpPhone;
          // name and createdAt are read directly. The remaining text fields are nullable and
          // tested first, so a missing value becomes null.
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpAddressLine;
          if (_cursor.isNull(_cursorIndexOfAddressLine)) {
            _tmpAddressLine = null;
          } else {
            _tmpAddressLine = _cursor.getString(_cursorIndexOfAddressLine);
          }
          final String _tmpPostalCode;
          if (_cursor.isNull(_cursorIndexOfPostalCode)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
          }
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpSiret;
          if (_cursor.isNull(_cursorIndexOfSiret)) {
            _tmpSiret = null;
          } else {
            _tmpSiret = _cursor.getString(_cursorIndexOfSiret);
          }
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          _item_1 = new ClientEntity(_tmpId,_tmpName,_tmpPhone,_tmpEmail,_tmpAddressLine,_tmpPostalCode,_tmpCity,_tmpSiret,_tmpCreatedAt);
          // Replaces the null value for that id, which the caller later reads with get.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
