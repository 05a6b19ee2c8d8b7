/*
 * Persists and reads invoices and their lines through a Room database, mapping each entity field
 * to a numbered SQL parameter on write and to a named cursor column on read. Writes go through
 * prebuilt adapters or one shared statement, and each write runs inside its own transaction. Reads
 * come in two shapes: flat lookups that return a single InvoiceEntity, and detail reads that run
 * the invoice query first and then batch-load the matching clients and invoice lines by key before
 * assembling InvoiceWithDetails objects. The observe methods return Flows that re-run their query
 * whenever a listed table changes. One RoomConverters instance turns the payment method, status
 * and type values into strings and back for every read and write.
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
import com.elvivo.data.local.entity.ClientEntity;
import com.elvivo.data.local.entity.InvoiceEntity;
import com.elvivo.data.local.entity.InvoiceLineEntity;
import com.elvivo.data.local.entity.InvoiceStatus;
import com.elvivo.data.local.entity.InvoiceType;
import com.elvivo.data.local.entity.PaymentMethod;
import com.elvivo.data.local.relation.InvoiceWithDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements InvoiceDao on top of one RoomDatabase. The constructor builds every write adapter
 * once, and each query method builds its SQL statement when it is called. The unchecked and
 * deprecation warnings that the Room helper calls would raise are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl implements InvoiceDao {
  // Database that every adapter, statement and query in this class runs against. Each transaction
  // here is begun and ended on this object, so the write methods and detail reads rely on its
  // transaction support.
  private final RoomDatabase __db;

  // Writes new rows into invoices. Only insertInvoice uses it, and the SQL and parameter binding
  // are defined in the constructor.
  private final EntityInsertionAdapter<InvoiceEntity> __insertionAdapterOfInvoiceEntity;

  // Writes new rows into invoice_lines. Only insertLines uses it, and it binds eleven parameters
  // per line.
  private final EntityInsertionAdapter<InvoiceLineEntity> __insertionAdapterOfInvoiceLineEntity;

  // Rewrites every column of an existing invoices row, matched by id. Only update uses it.
  private final EntityDeletionOrUpdateAdapter<InvoiceEntity> __updateAdapterOfInvoiceEntity;

  // Reusable UPDATE that sets only pdfPath. setPdfPath must acquire it and then release it after
  // each use, so that later calls can take the same statement again.
  private final SharedSQLiteStatement __preparedStmtOfSetPdfPath;

  // Converts PaymentMethod, InvoiceStatus and InvoiceType values to and from their stored strings.
  // Every bind and read in this class goes through this one instance, so a value written by a
  // *ToString method must be readable by the matching *FromString method, or the rows written here
  // cannot be loaded again.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Builds the three adapters and the shared statement. Each one only holds its SQL and binding
  // logic, and no SQL runs until a DAO method uses it.
  public InvoiceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter for invoices. bind fills parameters 1 to 35 in the same order as the column
    // list in createQuery, so adding or moving a column means changing both places in step.
    this.__insertionAdapterOfInvoiceEntity = new EntityInsertionAdapter<InvoiceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes any constraint conflict fail the statement with an exception instead of
        // replacing the row. The first placeholder is wrapped in nullif(?, 0), so an id of 0
        // reaches the table as NULL, while any other id, say 42, is stored as given.
        return "INSERT OR ABORT INTO `invoices` (`id`,`number`,`clientId`,`issueDate`,`dueDate`,`deliveryDate`,`totalHtCents`,`totalVatCents`,`totalTtcCents`,`discountCents`,`currency`,`paymentMethod`,`paymentDate`,`paymentReference`,`paymentNote`,`status`,`issuerName`,`pdfPath`,`type`,`linkedInvoiceId`,`linkedBonId`,`comment`,`companyNameAtIssue`,`companySirenAtIssue`,`companyAddressAtIssue`,`companyPostalAtIssue`,`companyCityAtIssue`,`companyVatNumberAtIssue`,`companyManagerAtIssue`,`companyRcsAtIssue`,`companyCapitalCentsAtIssue`,`companyLegalFormAtIssue`,`taxOptedOutAtIssue`,`clientSiretAtIssue`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // The id goes into the nullif slot. A new entity built with id 0 therefore inserts with a
        // NULL id, and insertAndReturnId reports the row id the database assigned.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getNumber());
        statement.bindLong(3, entity.getClientId());
        statement.bindLong(4, entity.getIssueDate());
        statement.bindLong(5, entity.getDueDate());
        // Each nullable value follows the same pattern. A null field binds SQL NULL, and anything
        // else binds the value itself. For example, a deliveryDate of null stores NULL in column 6
        // rather than 0, and the read side turns it back into null through isNull.
        if (entity.getDeliveryDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDeliveryDate());
        }
        statement.bindLong(7, entity.getTotalHtCents());
        statement.bindLong(8, entity.getTotalVatCents());
        statement.bindLong(9, entity.getTotalTtcCents());
        statement.bindLong(10, entity.getDiscountCents());
        // currency is bound directly, with no null branch, so this column expects a non-null
        // string from the entity. The same holds for issuerName at index 17.
        statement.bindString(11, entity.getCurrency());
        // The payment method is stored as the converter's string form, not as an ordinal. Renaming
        // an enum constant would therefore change what gets written here, and rows already stored
        // would still carry the old string.
        final String _tmp = __roomConverters.paymentToString(entity.getPaymentMethod());
        statement.bindString(12, _tmp);
        if (entity.getPaymentDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPaymentDate());
        }
        if (entity.getPaymentReference() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPaymentReference());
        }
        if (entity.getPaymentNote() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPaymentNote());
        }
        // The status string at index 16 is what observeRevenueSince and observeCountSince compare
        // against the literal 'CANCELLED', so the converter's output has to match that text for
        // those filters to exclude anything.
        final String _tmp_1 = __roomConverters.statusToString(entity.getStatus());
        statement.bindString(16, _tmp_1);
        statement.bindString(17, entity.getIssuerName());
        if (entity.getPdfPath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPdfPath());
        }
        // The type string at index 19 is what findCreditFor compares against the literal
        // 'CREDIT_NOTE'. A credit note is found there only if typeToString produces exactly that
        // text.
        final String _tmp_2 = __roomConverters.typeToString(entity.getType());
        statement.bindString(19, _tmp_2);
        if (entity.getLinkedInvoiceId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getLinkedInvoiceId());
        }
        if (entity.getLinkedBonId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getLinkedBonId());
        }
        if (entity.getComment() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getComment());
        }
        if (entity.getCompanyNameAtIssue() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCompanyNameAtIssue());
        }
        if (entity.getCompanySirenAtIssue() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCompanySirenAtIssue());
        }
        if (entity.getCompanyAddressAtIssue() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getCompanyAddressAtIssue());
        }
        if (entity.getCompanyPostalAtIssue() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getCompanyPostalAtIssue());
        }
        if (entity.getCompanyCityAtIssue() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getCompanyCityAtIssue());
        }
        if (entity.getCompanyVatNumberAtIssue() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getCompanyVatNumberAtIssue());
        }
        if (entity.getCompanyManagerAtIssue() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getCompanyManagerAtIssue());
        }
        if (entity.getCompanyRcsAtIssue() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getCompanyRcsAtIssue());
        }
        // companyCapitalCentsAtIssue is a nullable number, so it binds with bindLong when present,
        // unlike the string snapshot fields around it.
        if (entity.getCompanyCapitalCentsAtIssue() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getCompanyCapitalCentsAtIssue());
        }
        if (entity.getCompanyLegalFormAtIssue() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getCompanyLegalFormAtIssue());
        }
        // The nullable Boolean is stored as an integer in three states: true binds 1, false binds
        // 0, and null binds SQL NULL. The read paths turn any non-zero value back into true, so an
        // unset flag stays distinct from false.
        final Integer _tmp_3;
        if (entity.getTaxOptedOutAtIssue() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getTaxOptedOutAtIssue() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_3);
        }
        if (entity.getClientSiretAtIssue() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getClientSiretAtIssue());
        }
        // createdAt fills the last placeholder, index 35, which matches the last column named in
        // the insert SQL.
        statement.bindLong(35, entity.getCreatedAt());
      }
    };
    // Insert adapter for invoice_lines. The invoiceId at index 2 is what the detail reads later
    // match against to group lines under their invoice.
    this.__insertionAdapterOfInvoiceLineEntity = new EntityInsertionAdapter<InvoiceLineEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eleven placeholders, one per listed column. nullif on the id gives lines the same rule
        // as invoices: an id of 0 is sent as NULL.
        return "INSERT OR ABORT INTO `invoice_lines` (`id`,`invoiceId`,`description`,`extraNote`,`quantity`,`unitPriceHtCents`,`vatRatePermille`,`lineHtCents`,`lineVatCents`,`lineTtcCents`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvoiceLineEntity entity) {
        // A line id of 0 becomes NULL through nullif, so lines built with id 0 get their id from
        // the database, and insertLines returns those ids.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getInvoiceId());
        // description is bound without a null check, so a line is expected to always carry one.
        // extraNote, just below, is the only optional text on a line.
        statement.bindString(3, entity.getDescription());
        if (entity.getExtraNote() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExtraNote());
        }
        // quantity, unit price, VAT rate, the three line totals and position are stored exactly as
        // the entity holds them. Nothing here recomputes or checks the totals against quantity
        // times price.
        statement.bindLong(5, entity.getQuantity());
        statement.bindLong(6, entity.getUnitPriceHtCents());
        statement.bindLong(7, entity.getVatRatePermille());
        statement.bindLong(8, entity.getLineHtCents());
        statement.bindLong(9, entity.getLineVatCents());
        statement.bindLong(10, entity.getLineTtcCents());
        statement.bindLong(11, entity.getPosition());
      }
    };
    // Update adapter for invoices. Its bind repeats the insert binding for parameters 1 to 35 and
    // then adds the WHERE key as parameter 36.
    this.__updateAdapterOfInvoiceEntity = new EntityDeletionOrUpdateAdapter<InvoiceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The statement sets every column, including id, and matches the row by the 36th
        // placeholder. OR ABORT turns a constraint conflict, such as a unique index violation,
        // into an exception.
        return "UPDATE OR ABORT `invoices` SET `id` = ?,`number` = ?,`clientId` = ?,`issueDate` = ?,`dueDate` = ?,`deliveryDate` = ?,`totalHtCents` = ?,`totalVatCents` = ?,`totalTtcCents` = ?,`discountCents` = ?,`currency` = ?,`paymentMethod` = ?,`paymentDate` = ?,`paymentReference` = ?,`paymentNote` = ?,`status` = ?,`issuerName` = ?,`pdfPath` = ?,`type` = ?,`linkedInvoiceId` = ?,`linkedBonId` = ?,`comment` = ?,`companyNameAtIssue` = ?,`companySirenAtIssue` = ?,`companyAddressAtIssue` = ?,`companyPostalAtIssue` = ?,`companyCityAtIssue` = ?,`companyVatNumberAtIssue` = ?,`companyManagerAtIssue` = ?,`companyRcsAtIssue` = ?,`companyCapitalCentsAtIssue` = ?,`companyLegalFormAtIssue` = ?,`taxOptedOutAtIssue` = ?,`clientSiretAtIssue` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // Unlike the insert, id here is a plain placeholder with no nullif, so the value in the
        // entity is written back unchanged.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getNumber());
        statement.bindLong(3, entity.getClientId());
        statement.bindLong(4, entity.getIssueDate());
        statement.bindLong(5, entity.getDueDate());
        if (entity.getDeliveryDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDeliveryDate());
        }
        statement.bindLong(7, entity.getTotalHtCents());
        statement.bindLong(8, entity.getTotalVatCents());
        statement.bindLong(9, entity.getTotalTtcCents());
        statement.bindLong(10, entity.getDiscountCents());
        statement.bindString(11, entity.getCurrency());
        final String _tmp = __roomConverters.paymentToString(entity.getPaymentMethod());
        statement.bindString(12, _tmp);
        if (entity.getPaymentDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPaymentDate());
        }
        if (entity.getPaymentReference() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPaymentReference());
        }
        if (entity.getPaymentNote() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPaymentNote());
        }
        final String _tmp_1 = __roomConverters.statusToString(entity.getStatus());
        statement.bindString(16, _tmp_1);
        statement.bindString(17, entity.getIssuerName());
        if (entity.getPdfPath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPdfPath());
        }
        final String _tmp_2 = __roomConverters.typeToString(entity.getType());
        statement.bindString(19, _tmp_2);
        if (entity.getLinkedInvoiceId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getLinkedInvoiceId());
        }
        if (entity.getLinkedBonId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getLinkedBonId());
        }
        if (entity.getComment() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getComment());
        }
        if (entity.getCompanyNameAtIssue() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCompanyNameAtIssue());
        }
        if (entity.getCompanySirenAtIssue() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCompanySirenAtIssue());
        }
        if (entity.getCompanyAddressAtIssue() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getCompanyAddressAtIssue());
        }
        if (entity.getCompanyPostalAtIssue() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getCompanyPostalAtIssue());
        }
        if (entity.getCompanyCityAtIssue() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getCompanyCityAtIssue());
        }
        if (entity.getCompanyVatNumberAtIssue() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getCompanyVatNumberAtIssue());
        }
        if (entity.getCompanyManagerAtIssue() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getCompanyManagerAtIssue());
        }
        if (entity.getCompanyRcsAtIssue() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getCompanyRcsAtIssue());
        }
        if (entity.getCompanyCapitalCentsAtIssue() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getCompanyCapitalCentsAtIssue());
        }
        if (entity.getCompanyLegalFormAtIssue() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getCompanyLegalFormAtIssue());
        }
        final Integer _tmp_3;
        if (entity.getTaxOptedOutAtIssue() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getTaxOptedOutAtIssue() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_3);
        }
        if (entity.getClientSiretAtIssue() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getClientSiretAtIssue());
        }
        statement.bindLong(35, entity.getCreatedAt());
        // Parameter 36 is the WHERE id, bound from the same getter as parameter 1. The row's id is
        // therefore set to itself. If no row has that id, the update changes nothing and raises no
        // error.
        statement.bindLong(36, entity.getId());
      }
    };
    // Shared statement for setPdfPath. Room hands out one compiled instance at a time through
    // acquire and release, so repeated calls can reuse it.
    this.__preparedStmtOfSetPdfPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Path is the first placeholder and id the second. setPdfPath binds them in exactly that
        // order, so swapping the placeholders would write the id into pdfPath.
        final String _query = "UPDATE invoices SET pdfPath = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one invoice and returns its row id through the coroutine continuation. The value is
  // the id the database assigned when the entity's id was 0.
  @Override
  public Object insertInvoice(final InvoiceEntity invoice,
      final Continuation<? super Long> $completion) {
    // The second argument, true, marks the block as transactional, so Room runs it on its
    // transaction executor instead of the plain query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The insert runs inside an explicit transaction. An exception thrown before
        // setTransactionSuccessful leaves the transaction unmarked, and endTransaction in the
        // finally block then rolls it back.
        __db.beginTransaction();
        try {
          // insertAndReturnId runs the INSERT OR ABORT built above and returns the new row's id.
          final Long _result = __insertionAdapterOfInvoiceEntity.insertAndReturnId(invoice);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every line of the list inside one transaction and returns their row ids in list order.
  // For example, three lines give three ids, with the first id belonging to the first line.
  @Override
  public Object insertLines(final List<InvoiceLineEntity> lines,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Because all lines share one transaction, a conflict on any line aborts the batch, and
          // endTransaction rolls back the lines already written in this call.
          final List<Long> _result = __insertionAdapterOfInvoiceLineEntity.insertAndReturnIdsList(lines);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the stored invoice whose id equals the entity's id with every field of the entity.
  // It returns Unit whether or not a row matched.
  @Override
  public Object update(final InvoiceEntity invoice, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and executes the UPDATE. The number of affected rows is not
          // passed back, so a caller cannot tell from here whether the id existed.
          __updateAdapterOfInvoiceEntity.handle(invoice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets only the pdfPath column of one invoice, leaving every other column untouched. This avoids
  // loading and rewriting the whole entity just to record a file path.
  @Override
  public Object setPdfPath(final long id, final String path,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared compiled statement. It must be returned through release in the outer
        // finally block, or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPdfPath.acquire();
        int _argIndex = 1;
        // Parameter 1 is the new path and parameter 2 the invoice id, matching the order of the
        // placeholders in the SQL.
        _stmt.bindString(_argIndex, path);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          // The transaction is opened only after the statement is acquired and bound, so release
          // still runs in the outer finally block even if beginTransaction throws.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows, which is ignored. An id with
            // no row leaves the table unchanged without an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared slot after success or failure, so the next
          // setPdfPath call can take it again.
          __preparedStmtOfSetPdfPath.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits the full list of invoices, each with its client and lines. The list is emitted again
  // whenever clients, invoice_lines or invoices change.
  @Override
  public Flow<List<InvoiceWithDetails>> observeAllWithDetails() {
    // Newest issue date first. Invoices with the same issueDate are ordered by number, highest
    // first, so numbers 4 and 5 issued on the same date come out as 5, then 4.
    final String _sql = "SELECT * FROM invoices ORDER BY issueDate DESC, number DESC";
    // The query object is acquired once for the life of the Flow and reused on every re-run. It is
    // released only in the callable's finalize, not after each emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All three tables are watched because the result joins data from each of them. A change to a
    // client's name, for example, re-emits the invoice list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"clients",
        "invoice_lines", "invoices"}, new Callable<List<InvoiceWithDetails>>() {
      @Override
      @Nullable
      public List<InvoiceWithDetails> call() throws Exception {
        // The invoice query and the two relation fetches share one transaction, so the invoices,
        // clients and lines in one emission are read together.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are resolved by name once, before the loops. getColumnIndexOrThrow
            // fails immediately if the table lacks a column that the entity constructor needs.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDate");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
            final int _cursorIndexOfTotalHtCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHtCents");
            final int _cursorIndexOfTotalVatCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVatCents");
            final int _cursorIndexOfTotalTtcCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTtcCents");
            final int _cursorIndexOfDiscountCents = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCents");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
            final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
            final int _cursorIndexOfPaymentReference = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentReference");
            final int _cursorIndexOfPaymentNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNote");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIssuerName = CursorUtil.getColumnIndexOrThrow(_cursor, "issuerName");
            final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
            final int _cursorIndexOfLinkedBonId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedBonId");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfCompanyNameAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameAtIssue");
            final int _cursorIndexOfCompanySirenAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companySirenAtIssue");
            final int _cursorIndexOfCompanyAddressAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddressAtIssue");
            final int _cursorIndexOfCompanyPostalAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPostalAtIssue");
            final int _cursorIndexOfCompanyCityAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCityAtIssue");
            final int _cursorIndexOfCompanyVatNumberAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyVatNumberAtIssue");
            final int _cursorIndexOfCompanyManagerAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyManagerAtIssue");
            final int _cursorIndexOfCompanyRcsAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyRcsAtIssue");
            final int _cursorIndexOfCompanyCapitalCentsAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCapitalCentsAtIssue");
            final int _cursorIndexOfCompanyLegalFormAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLegalFormAtIssue");
            final int _cursorIndexOfTaxOptedOutAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxOptedOutAtIssue");
            final int _cursorIndexOfClientSiretAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSiretAtIssue");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // Keys for the batch loads. Clients are keyed by clientId and start as null
            // placeholders. Line lists are keyed by invoice id and start as empty lists.
            final LongSparseArray<ClientEntity> _collectionClient = new LongSparseArray<ClientEntity>();
            final LongSparseArray<ArrayList<InvoiceLineEntity>> _collectionLines = new LongSparseArray<ArrayList<InvoiceLineEntity>>();
            // First pass over the rows only collects keys, so that each related table is queried
            // once with an IN list instead of once per invoice.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfClientId);
              // put with an existing key just overwrites the same null placeholder, so several
              // invoices for client 9 yield a single key 9 and a single client lookup.
              _collectionClient.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // The containsKey guard keeps an existing list in place, so each invoice id keeps
              // exactly one list.
              if (!_collectionLines.containsKey(_tmpKey_1)) {
                _collectionLines.put(_tmpKey_1, new ArrayList<InvoiceLineEntity>());
              }
            }
            // Moves the cursor back before the first row, so the second moveToNext loop starts
            // again at row one.
            _cursor.moveToPosition(-1);
            // Replaces the null placeholders with ClientEntity objects. A clientId with no
            // matching client row stays null in the map.
            __fetchRelationshipclientsAscomElvivoDataLocalEntityClientEntity(_collectionClient);
            // Appends each matching line to its invoice's list. An invoice with no lines keeps the
            // empty list created in the first pass.
            __fetchRelationshipinvoiceLinesAscomElvivoDataLocalEntityInvoiceLineEntity(_collectionLines);
            // The result list is pre-sized to the row count, since each cursor row produces
            // exactly one InvoiceWithDetails.
            final List<InvoiceWithDetails> _result = new ArrayList<InvoiceWithDetails>(_cursor.getCount());
            // Second pass: rebuilds each invoice from its row and attaches the client and line
            // list already loaded for its keys.
            while (_cursor.moveToNext()) {
              final InvoiceWithDetails _item;
              final InvoiceEntity _tmpInvoice;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              final long _tmpClientId;
              _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
              final long _tmpIssueDate;
              _tmpIssueDate = _cursor.getLong(_cursorIndexOfIssueDate);
              final long _tmpDueDate;
              _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
              final Long _tmpDeliveryDate;
              // The isNull check keeps an absent delivery date as null. getLong on a NULL column
              // would yield 0 instead.
              if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
                _tmpDeliveryDate = null;
              } else {
                _tmpDeliveryDate = _cursor.getLong(_cursorIndexOfDeliveryDate);
              }
              final long _tmpTotalHtCents;
              _tmpTotalHtCents = _cursor.getLong(_cursorIndexOfTotalHtCents);
              final long _tmpTotalVatCents;
              _tmpTotalVatCents = _cursor.getLong(_cursorIndexOfTotalVatCents);
              final long _tmpTotalTtcCents;
              _tmpTotalTtcCents = _cursor.getLong(_cursorIndexOfTotalTtcCents);
              final long _tmpDiscountCents;
              _tmpDiscountCents = _cursor.getLong(_cursorIndexOfDiscountCents);
              final String _tmpCurrency;
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
              final PaymentMethod _tmpPaymentMethod;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPaymentMethod);
              // The stored payment string goes back through the same converter that wrote it, so
              // the converter decides what happens to a string it does not recognise.
              _tmpPaymentMethod = __roomConverters.paymentFromString(_tmp);
              final Long _tmpPaymentDate;
              if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
                _tmpPaymentDate = null;
              } else {
                _tmpPaymentDate = _cursor.getLong(_cursorIndexOfPaymentDate);
              }
              final String _tmpPaymentReference;
              if (_cursor.isNull(_cursorIndexOfPaymentReference)) {
                _tmpPaymentReference = null;
              } else {
                _tmpPaymentReference = _cursor.getString(_cursorIndexOfPaymentReference);
              }
              final String _tmpPaymentNote;
              if (_cursor.isNull(_cursorIndexOfPaymentNote)) {
                _tmpPaymentNote = null;
              } else {
                _tmpPaymentNote = _cursor.getString(_cursorIndexOfPaymentNote);
              }
              final InvoiceStatus _tmpStatus;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
              // The status string is turned back into an InvoiceStatus through the converter,
              // mirroring statusToString on the write side.
              _tmpStatus = __roomConverters.statusFromString(_tmp_1);
              final String _tmpIssuerName;
              _tmpIssuerName = _cursor.getString(_cursorIndexOfIssuerName);
              final String _tmpPdfPath;
              if (_cursor.isNull(_cursorIndexOfPdfPath)) {
                _tmpPdfPath = null;
              } else {
                _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
              }
              final InvoiceType _tmpType;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
              _tmpType = __roomConverters.typeFromString(_tmp_2);
              final Long _tmpLinkedInvoiceId;
              if (_cursor.isNull(_cursorIndexOfLinkedInvoiceId)) {
                _tmpLinkedInvoiceId = null;
              } else {
                _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
              }
              final Long _tmpLinkedBonId;
              if (_cursor.isNull(_cursorIndexOfLinkedBonId)) {
                _tmpLinkedBonId = null;
              } else {
                _tmpLinkedBonId = _cursor.getLong(_cursorIndexOfLinkedBonId);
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
              final String _tmpCompanyVatNumberAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyVatNumberAtIssue)) {
                _tmpCompanyVatNumberAtIssue = null;
              } else {
                _tmpCompanyVatNumberAtIssue = _cursor.getString(_cursorIndexOfCompanyVatNumberAtIssue);
              }
              final String _tmpCompanyManagerAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyManagerAtIssue)) {
                _tmpCompanyManagerAtIssue = null;
              } else {
                _tmpCompanyManagerAtIssue = _cursor.getString(_cursorIndexOfCompanyManagerAtIssue);
              }
              final String _tmpCompanyRcsAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyRcsAtIssue)) {
                _tmpCompanyRcsAtIssue = null;
              } else {
                _tmpCompanyRcsAtIssue = _cursor.getString(_cursorIndexOfCompanyRcsAtIssue);
              }
              final Long _tmpCompanyCapitalCentsAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyCapitalCentsAtIssue)) {
                _tmpCompanyCapitalCentsAtIssue = null;
              } else {
                _tmpCompanyCapitalCentsAtIssue = _cursor.getLong(_cursorIndexOfCompanyCapitalCentsAtIssue);
              }
              final String _tmpCompanyLegalFormAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyLegalFormAtIssue)) {
                _tmpCompanyLegalFormAtIssue = null;
              } else {
                _tmpCompanyLegalFormAtIssue = _cursor.getString(_cursorIndexOfCompanyLegalFormAtIssue);
              }
              // The flag is read as a nullable integer first, so NULL stays null. Any non-zero
              // value becomes true: for example, 1 gives true and 0 gives false.
              final Boolean _tmpTaxOptedOutAtIssue;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTaxOptedOutAtIssue)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfTaxOptedOutAtIssue);
              }
              if (_tmp_3 == null) {
                _tmpTaxOptedOutAtIssue = null;
              } else {
                _tmpTaxOptedOutAtIssue = _tmp_3 != 0;
              }
              final String _tmpClientSiretAtIssue;
              if (_cursor.isNull(_cursorIndexOfClientSiretAtIssue)) {
                _tmpClientSiretAtIssue = null;
              } else {
                _tmpClientSiretAtIssue = _cursor.getString(_cursorIndexOfClientSiretAtIssue);
              }
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              // Arguments follow the InvoiceEntity constructor order, which here matches the
              // column list of the insert SQL. A reordered constructor would silently mix up
              // values of the same type.
              _tmpInvoice = new InvoiceEntity(_tmpId,_tmpNumber,_tmpClientId,_tmpIssueDate,_tmpDueDate,_tmpDeliveryDate,_tmpTotalHtCents,_tmpTotalVatCents,_tmpTotalTtcCents,_tmpDiscountCents,_tmpCurrency,_tmpPaymentMethod,_tmpPaymentDate,_tmpPaymentReference,_tmpPaymentNote,_tmpStatus,_tmpIssuerName,_tmpPdfPath,_tmpType,_tmpLinkedInvoiceId,_tmpLinkedBonId,_tmpComment,_tmpCompanyNameAtIssue,_tmpCompanySirenAtIssue,_tmpCompanyAddressAtIssue,_tmpCompanyPostalAtIssue,_tmpCompanyCityAtIssue,_tmpCompanyVatNumberAtIssue,_tmpCompanyManagerAtIssue,_tmpCompanyRcsAtIssue,_tmpCompanyCapitalCentsAtIssue,_tmpCompanyLegalFormAtIssue,_tmpTaxOptedOutAtIssue,_tmpClientSiretAtIssue,_tmpCreatedAt);
              final ClientEntity _tmpClient;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfClientId);
              // Looks up the client loaded for this row's clientId. It is null when no clients row
              // has that id.
              _tmpClient = _collectionClient.get(_tmpKey_2);
              final ArrayList<InvoiceLineEntity> _tmpLinesCollection;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              // Takes the list built for this invoice id in the first pass. It holds the lines
              // added by the relation fetch, or nothing if the invoice has none.
              _tmpLinesCollection = _collectionLines.get(_tmpKey_3);
              _item = new InvoiceWithDetails(_tmpInvoice,_tmpClient,_tmpLinesCollection);
              _result.add(_item);
            }
            // Marks the read transaction as successful so endTransaction commits rather than rolls
            // back. Nothing is written here, so this only ends the transaction cleanly.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, whether or not building the list
            // threw.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query only once the callable itself is garbage collected, because
      // every re-run of the Flow reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one invoice with its client and lines, or returns null when no invoice has the given id.
  @Override
  public Object getWithDetails(final long id,
      final Continuation<? super InvoiceWithDetails> $completion) {
    final String _sql = "SELECT * FROM invoices WHERE id = ?";
    // The query is acquired per call with one bound argument, the id, and is released in the
    // finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal is passed to execute, so cancelling the calling coroutine can also
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<InvoiceWithDetails>() {
      @Override
      @Nullable
      public InvoiceWithDetails call() throws Exception {
        // As in observeAllWithDetails, the invoice row and its related rows are read inside one
        // transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDate");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
            final int _cursorIndexOfTotalHtCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHtCents");
            final int _cursorIndexOfTotalVatCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVatCents");
            final int _cursorIndexOfTotalTtcCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTtcCents");
            final int _cursorIndexOfDiscountCents = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCents");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
            final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
            final int _cursorIndexOfPaymentReference = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentReference");
            final int _cursorIndexOfPaymentNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNote");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIssuerName = CursorUtil.getColumnIndexOrThrow(_cursor, "issuerName");
            final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
            final int _cursorIndexOfLinkedBonId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedBonId");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfCompanyNameAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameAtIssue");
            final int _cursorIndexOfCompanySirenAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companySirenAtIssue");
            final int _cursorIndexOfCompanyAddressAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddressAtIssue");
            final int _cursorIndexOfCompanyPostalAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPostalAtIssue");
            final int _cursorIndexOfCompanyCityAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCityAtIssue");
            final int _cursorIndexOfCompanyVatNumberAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyVatNumberAtIssue");
            final int _cursorIndexOfCompanyManagerAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyManagerAtIssue");
            final int _cursorIndexOfCompanyRcsAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyRcsAtIssue");
            final int _cursorIndexOfCompanyCapitalCentsAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCapitalCentsAtIssue");
            final int _cursorIndexOfCompanyLegalFormAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLegalFormAtIssue");
            final int _cursorIndexOfTaxOptedOutAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxOptedOutAtIssue");
            final int _cursorIndexOfClientSiretAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSiretAtIssue");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final LongSparseArray<ClientEntity> _collectionClient = new LongSparseArray<ClientEntity>();
            final LongSparseArray<ArrayList<InvoiceLineEntity>> _collectionLines = new LongSparseArray<ArrayList<InvoiceLineEntity>>();
            // The key-collecting pass uses the same code as the list query, but id = ? matches at
            // most one row here, so each map ends up with at most one key.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfClientId);
              _collectionClient.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionLines.containsKey(_tmpKey_1)) {
                _collectionLines.put(_tmpKey_1, new ArrayList<InvoiceLineEntity>());
              }
            }
            // Rewinds before the relation fetches. moveToFirst below repositions the cursor
            // anyway, but the cursor position stays consistent either way.
            _cursor.moveToPosition(-1);
            __fetchRelationshipclientsAscomElvivoDataLocalEntityClientEntity(_collectionClient);
            __fetchRelationshipinvoiceLinesAscomElvivoDataLocalEntityInvoiceLineEntity(_collectionLines);
            final InvoiceWithDetails _result;
            // If the id matched no row, the cursor is empty, moveToFirst fails, and the method
            // returns null without building any entity.
            if (_cursor.moveToFirst()) {
              final InvoiceEntity _tmpInvoice;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              final long _tmpClientId;
              _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
              final long _tmpIssueDate;
              _tmpIssueDate = _cursor.getLong(_cursorIndexOfIssueDate);
              final long _tmpDueDate;
              _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
              final Long _tmpDeliveryDate;
              if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
                _tmpDeliveryDate = null;
              } else {
                _tmpDeliveryDate = _cursor.getLong(_cursorIndexOfDeliveryDate);
              }
              final long _tmpTotalHtCents;
              _tmpTotalHtCents = _cursor.getLong(_cursorIndexOfTotalHtCents);
              final long _tmpTotalVatCents;
              _tmpTotalVatCents = _cursor.getLong(_cursorIndexOfTotalVatCents);
              final long _tmpTotalTtcCents;
              _tmpTotalTtcCents = _cursor.getLong(_cursorIndexOfTotalTtcCents);
              final long _tmpDiscountCents;
              _tmpDiscountCents = _cursor.getLong(_cursorIndexOfDiscountCents);
              final String _tmpCurrency;
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
              final PaymentMethod _tmpPaymentMethod;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPaymentMethod);
              _tmpPaymentMethod = __roomConverters.paymentFromString(_tmp);
              final Long _tmpPaymentDate;
              if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
                _tmpPaymentDate = null;
              } else {
                _tmpPaymentDate = _cursor.getLong(_cursorIndexOfPaymentDate);
              }
              final String _tmpPaymentReference;
              if (_cursor.isNull(_cursorIndexOfPaymentReference)) {
                _tmpPaymentReference = null;
              } else {
                _tmpPaymentReference = _cursor.getString(_cursorIndexOfPaymentReference);
              }
              final String _tmpPaymentNote;
              if (_cursor.isNull(_cursorIndexOfPaymentNote)) {
                _tmpPaymentNote = null;
              } else {
                _tmpPaymentNote = _cursor.getString(_cursorIndexOfPaymentNote);
              }
              final InvoiceStatus _tmpStatus;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __roomConverters.statusFromString(_tmp_1);
              final String _tmpIssuerName;
              _tmpIssuerName = _cursor.getString(_cursorIndexOfIssuerName);
              final String _tmpPdfPath;
              if (_cursor.isNull(_cursorIndexOfPdfPath)) {
                _tmpPdfPath = null;
              } else {
                _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
              }
              final InvoiceType _tmpType;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
              _tmpType = __roomConverters.typeFromString(_tmp_2);
              final Long _tmpLinkedInvoiceId;
              if (_cursor.isNull(_cursorIndexOfLinkedInvoiceId)) {
                _tmpLinkedInvoiceId = null;
              } else {
                _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
              }
              final Long _tmpLinkedBonId;
              if (_cursor.isNull(_cursorIndexOfLinkedBonId)) {
                _tmpLinkedBonId = null;
              } else {
                _tmpLinkedBonId = _cursor.getLong(_cursorIndexOfLinkedBonId);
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
              final String _tmpCompanyVatNumberAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyVatNumberAtIssue)) {
                _tmpCompanyVatNumberAtIssue = null;
              } else {
                _tmpCompanyVatNumberAtIssue = _cursor.getString(_cursorIndexOfCompanyVatNumberAtIssue);
              }
              final String _tmpCompanyManagerAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyManagerAtIssue)) {
                _tmpCompanyManagerAtIssue = null;
              } else {
                _tmpCompanyManagerAtIssue = _cursor.getString(_cursorIndexOfCompanyManagerAtIssue);
              }
              final String _tmpCompanyRcsAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyRcsAtIssue)) {
                _tmpCompanyRcsAtIssue = null;
              } else {
                _tmpCompanyRcsAtIssue = _cursor.getString(_cursorIndexOfCompanyRcsAtIssue);
              }
              final Long _tmpCompanyCapitalCentsAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyCapitalCentsAtIssue)) {
                _tmpCompanyCapitalCentsAtIssue = null;
              } else {
                _tmpCompanyCapitalCentsAtIssue = _cursor.getLong(_cursorIndexOfCompanyCapitalCentsAtIssue);
              }
              final String _tmpCompanyLegalFormAtIssue;
              if (_cursor.isNull(_cursorIndexOfCompanyLegalFormAtIssue)) {
                _tmpCompanyLegalFormAtIssue = null;
              } else {
                _tmpCompanyLegalFormAtIssue = _cursor.getString(_cursorIndexOfCompanyLegalFormAtIssue);
              }
              final Boolean _tmpTaxOptedOutAtIssue;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTaxOptedOutAtIssue)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfTaxOptedOutAtIssue);
              }
              if (_tmp_3 == null) {
                _tmpTaxOptedOutAtIssue = null;
              } else {
                _tmpTaxOptedOutAtIssue = _tmp_3 != 0;
              }
              final String _tmpClientSiretAtIssue;
              if (_cursor.isNull(_cursorIndexOfClientSiretAtIssue)) {
                _tmpClientSiretAtIssue = null;
              } else {
                _tmpClientSiretAtIssue = _cursor.getString(_cursorIndexOfClientSiretAtIssue);
              }
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpInvoice = new InvoiceEntity(_tmpId,_tmpNumber,_tmpClientId,_tmpIssueDate,_tmpDueDate,_tmpDeliveryDate,_tmpTotalHtCents,_tmpTotalVatCents,_tmpTotalTtcCents,_tmpDiscountCents,_tmpCurrency,_tmpPaymentMethod,_tmpPaymentDate,_tmpPaymentReference,_tmpPaymentNote,_tmpStatus,_tmpIssuerName,_tmpPdfPath,_tmpType,_tmpLinkedInvoiceId,_tmpLinkedBonId,_tmpComment,_tmpCompanyNameAtIssue,_tmpCompanySirenAtIssue,_tmpCompanyAddressAtIssue,_tmpCompanyPostalAtIssue,_tmpCompanyCityAtIssue,_tmpCompanyVatNumberAtIssue,_tmpCompanyManagerAtIssue,_tmpCompanyRcsAtIssue,_tmpCompanyCapitalCentsAtIssue,_tmpCompanyLegalFormAtIssue,_tmpTaxOptedOutAtIssue,_tmpClientSiretAtIssue,_tmpCreatedAt);
              final ClientEntity _tmpClient;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfClientId);
              // The client is taken from the map the relation fetch filled, and is null if that
              // client row no longer exists.
              _tmpClient = _collectionClient.get(_tmpKey_2);
              final ArrayList<InvoiceLineEntity> _tmpLinesCollection;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpLinesCollection = _collectionLines.get(_tmpKey_3);
              // Wraps the invoice with its client and lines. The line list has no guaranteed
              // order, because the relation query has no ORDER BY.
              _result = new InvoiceWithDetails(_tmpInvoice,_tmpClient,_tmpLinesCollection);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released here, not in a finalize method, because this one-shot
            // query is never run again.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads a bare invoice by id, with no client or lines, and returns null when no row matches.
  @Override
  public Object get(final long id, final Continuation<? super InvoiceEntity> $completion) {
    final String _sql = "SELECT * FROM invoices WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the block runs outside a transaction, since it reads a single table with a single
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InvoiceEntity>() {
      @Override
      @Nullable
      public InvoiceEntity call() throws Exception {
        // DBUtil.query runs the bound statement. The third argument is false here, matching the
        // absence of a surrounding transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDate");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
          final int _cursorIndexOfTotalHtCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHtCents");
          final int _cursorIndexOfTotalVatCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVatCents");
          final int _cursorIndexOfTotalTtcCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTtcCents");
          final int _cursorIndexOfDiscountCents = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCents");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
          final int _cursorIndexOfPaymentReference = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentReference");
          final int _cursorIndexOfPaymentNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNote");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIssuerName = CursorUtil.getColumnIndexOrThrow(_cursor, "issuerName");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
          final int _cursorIndexOfLinkedBonId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedBonId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfCompanyNameAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameAtIssue");
          final int _cursorIndexOfCompanySirenAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companySirenAtIssue");
          final int _cursorIndexOfCompanyAddressAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddressAtIssue");
          final int _cursorIndexOfCompanyPostalAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPostalAtIssue");
          final int _cursorIndexOfCompanyCityAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCityAtIssue");
          final int _cursorIndexOfCompanyVatNumberAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyVatNumberAtIssue");
          final int _cursorIndexOfCompanyManagerAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyManagerAtIssue");
          final int _cursorIndexOfCompanyRcsAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyRcsAtIssue");
          final int _cursorIndexOfCompanyCapitalCentsAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCapitalCentsAtIssue");
          final int _cursorIndexOfCompanyLegalFormAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLegalFormAtIssue");
          final int _cursorIndexOfTaxOptedOutAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxOptedOutAtIssue");
          final int _cursorIndexOfClientSiretAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSiretAtIssue");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final InvoiceEntity _result;
          // Only the first row is used. Because the query filters on id, at most one row is
          // expected.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final long _tmpIssueDate;
            _tmpIssueDate = _cursor.getLong(_cursorIndexOfIssueDate);
            final long _tmpDueDate;
            _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
            final Long _tmpDeliveryDate;
            if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
              _tmpDeliveryDate = null;
            } else {
              _tmpDeliveryDate = _cursor.getLong(_cursorIndexOfDeliveryDate);
            }
            final long _tmpTotalHtCents;
            _tmpTotalHtCents = _cursor.getLong(_cursorIndexOfTotalHtCents);
            final long _tmpTotalVatCents;
            _tmpTotalVatCents = _cursor.getLong(_cursorIndexOfTotalVatCents);
            final long _tmpTotalTtcCents;
            _tmpTotalTtcCents = _cursor.getLong(_cursorIndexOfTotalTtcCents);
            final long _tmpDiscountCents;
            _tmpDiscountCents = _cursor.getLong(_cursorIndexOfDiscountCents);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final PaymentMethod _tmpPaymentMethod;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPaymentMethod);
            _tmpPaymentMethod = __roomConverters.paymentFromString(_tmp);
            final Long _tmpPaymentDate;
            if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
              _tmpPaymentDate = null;
            } else {
              _tmpPaymentDate = _cursor.getLong(_cursorIndexOfPaymentDate);
            }
            final String _tmpPaymentReference;
            if (_cursor.isNull(_cursorIndexOfPaymentReference)) {
              _tmpPaymentReference = null;
            } else {
              _tmpPaymentReference = _cursor.getString(_cursorIndexOfPaymentReference);
            }
            final String _tmpPaymentNote;
            if (_cursor.isNull(_cursorIndexOfPaymentNote)) {
              _tmpPaymentNote = null;
            } else {
              _tmpPaymentNote = _cursor.getString(_cursorIndexOfPaymentNote);
            }
            final InvoiceStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __roomConverters.statusFromString(_tmp_1);
            final String _tmpIssuerName;
            _tmpIssuerName = _cursor.getString(_cursorIndexOfIssuerName);
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final InvoiceType _tmpType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __roomConverters.typeFromString(_tmp_2);
            final Long _tmpLinkedInvoiceId;
            if (_cursor.isNull(_cursorIndexOfLinkedInvoiceId)) {
              _tmpLinkedInvoiceId = null;
            } else {
              _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
            }
            final Long _tmpLinkedBonId;
            if (_cursor.isNull(_cursorIndexOfLinkedBonId)) {
              _tmpLinkedBonId = null;
            } else {
              _tmpLinkedBonId = _cursor.getLong(_cursorIndexOfLinkedBonId);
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
            final String _tmpCompanyVatNumberAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyVatNumberAtIssue)) {
              _tmpCompanyVatNumberAtIssue = null;
            } else {
              _tmpCompanyVatNumberAtIssue = _cursor.getString(_cursorIndexOfCompanyVatNumberAtIssue);
            }
            final String _tmpCompanyManagerAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyManagerAtIssue)) {
              _tmpCompanyManagerAtIssue = null;
            } else {
              _tmpCompanyManagerAtIssue = _cursor.getString(_cursorIndexOfCompanyManagerAtIssue);
            }
            final String _tmpCompanyRcsAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyRcsAtIssue)) {
              _tmpCompanyRcsAtIssue = null;
            } else {
              _tmpCompanyRcsAtIssue = _cursor.getString(_cursorIndexOfCompanyRcsAtIssue);
            }
            final Long _tmpCompanyCapitalCentsAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyCapitalCentsAtIssue)) {
              _tmpCompanyCapitalCentsAtIssue = null;
            } else {
              _tmpCompanyCapitalCentsAtIssue = _cursor.getLong(_cursorIndexOfCompanyCapitalCentsAtIssue);
            }
            final String _tmpCompanyLegalFormAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyLegalFormAtIssue)) {
              _tmpCompanyLegalFormAtIssue = null;
            } else {
              _tmpCompanyLegalFormAtIssue = _cursor.getString(_cursorIndexOfCompanyLegalFormAtIssue);
            }
            final Boolean _tmpTaxOptedOutAtIssue;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTaxOptedOutAtIssue)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfTaxOptedOutAtIssue);
            }
            if (_tmp_3 == null) {
              _tmpTaxOptedOutAtIssue = null;
            } else {
              _tmpTaxOptedOutAtIssue = _tmp_3 != 0;
            }
            final String _tmpClientSiretAtIssue;
            if (_cursor.isNull(_cursorIndexOfClientSiretAtIssue)) {
              _tmpClientSiretAtIssue = null;
            } else {
              _tmpClientSiretAtIssue = _cursor.getString(_cursorIndexOfClientSiretAtIssue);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new InvoiceEntity(_tmpId,_tmpNumber,_tmpClientId,_tmpIssueDate,_tmpDueDate,_tmpDeliveryDate,_tmpTotalHtCents,_tmpTotalVatCents,_tmpTotalTtcCents,_tmpDiscountCents,_tmpCurrency,_tmpPaymentMethod,_tmpPaymentDate,_tmpPaymentReference,_tmpPaymentNote,_tmpStatus,_tmpIssuerName,_tmpPdfPath,_tmpType,_tmpLinkedInvoiceId,_tmpLinkedBonId,_tmpComment,_tmpCompanyNameAtIssue,_tmpCompanySirenAtIssue,_tmpCompanyAddressAtIssue,_tmpCompanyPostalAtIssue,_tmpCompanyCityAtIssue,_tmpCompanyVatNumberAtIssue,_tmpCompanyManagerAtIssue,_tmpCompanyRcsAtIssue,_tmpCompanyCapitalCentsAtIssue,_tmpCompanyLegalFormAtIssue,_tmpTaxOptedOutAtIssue,_tmpClientSiretAtIssue,_tmpCreatedAt);
          } else {
            // An empty cursor gives null rather than an exception, so callers must check for a
            // missing invoice.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed and the pooled statement released after success or failure.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds a credit note whose linkedInvoiceId points at the given invoice. It returns null if
  // there is none.
  @Override
  public Object findCreditFor(final long originalId,
      final Continuation<? super InvoiceEntity> $completion) {
    // The type filter is the literal string 'CREDIT_NOTE', which must match the converter's string
    // for that type. LIMIT 1 with no ORDER BY means that, if several credit notes link to the same
    // invoice, which one is returned is unspecified.
    final String _sql = "SELECT * FROM invoices WHERE type = 'CREDIT_NOTE' AND linkedInvoiceId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // originalId is the id of the invoice being credited. It is compared against linkedInvoiceId
    // on the credit rows, not against their own id.
    _statement.bindLong(_argIndex, originalId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This runs as a non-transactional single-table read, like get.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InvoiceEntity>() {
      @Override
      @Nullable
      public InvoiceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDate");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
          final int _cursorIndexOfTotalHtCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHtCents");
          final int _cursorIndexOfTotalVatCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVatCents");
          final int _cursorIndexOfTotalTtcCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTtcCents");
          final int _cursorIndexOfDiscountCents = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCents");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
          final int _cursorIndexOfPaymentReference = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentReference");
          final int _cursorIndexOfPaymentNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNote");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIssuerName = CursorUtil.getColumnIndexOrThrow(_cursor, "issuerName");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
          final int _cursorIndexOfLinkedBonId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedBonId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfCompanyNameAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameAtIssue");
          final int _cursorIndexOfCompanySirenAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companySirenAtIssue");
          final int _cursorIndexOfCompanyAddressAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddressAtIssue");
          final int _cursorIndexOfCompanyPostalAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPostalAtIssue");
          final int _cursorIndexOfCompanyCityAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCityAtIssue");
          final int _cursorIndexOfCompanyVatNumberAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyVatNumberAtIssue");
          final int _cursorIndexOfCompanyManagerAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyManagerAtIssue");
          final int _cursorIndexOfCompanyRcsAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyRcsAtIssue");
          final int _cursorIndexOfCompanyCapitalCentsAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCapitalCentsAtIssue");
          final int _cursorIndexOfCompanyLegalFormAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLegalFormAtIssue");
          final int _cursorIndexOfTaxOptedOutAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxOptedOutAtIssue");
          final int _cursorIndexOfClientSiretAtIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSiretAtIssue");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final InvoiceEntity _result;
          // The first matching credit row, if any, is mapped with the same column handling as get.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final long _tmpIssueDate;
            _tmpIssueDate = _cursor.getLong(_cursorIndexOfIssueDate);
            final long _tmpDueDate;
            _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
            final Long _tmpDeliveryDate;
            if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
              _tmpDeliveryDate = null;
            } else {
              _tmpDeliveryDate = _cursor.getLong(_cursorIndexOfDeliveryDate);
            }
            final long _tmpTotalHtCents;
            _tmpTotalHtCents = _cursor.getLong(_cursorIndexOfTotalHtCents);
            final long _tmpTotalVatCents;
            _tmpTotalVatCents = _cursor.getLong(_cursorIndexOfTotalVatCents);
            final long _tmpTotalTtcCents;
            _tmpTotalTtcCents = _cursor.getLong(_cursorIndexOfTotalTtcCents);
            final long _tmpDiscountCents;
            _tmpDiscountCents = _cursor.getLong(_cursorIndexOfDiscountCents);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final PaymentMethod _tmpPaymentMethod;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPaymentMethod);
            _tmpPaymentMethod = __roomConverters.paymentFromString(_tmp);
            final Long _tmpPaymentDate;
            if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
              _tmpPaymentDate = null;
            } else {
              _tmpPaymentDate = _cursor.getLong(_cursorIndexOfPaymentDate);
            }
            final String _tmpPaymentReference;
            if (_cursor.isNull(_cursorIndexOfPaymentReference)) {
              _tmpPaymentReference = null;
            } else {
              _tmpPaymentReference = _cursor.getString(_cursorIndexOfPaymentReference);
            }
            final String _tmpPaymentNote;
            if (_cursor.isNull(_cursorIndexOfPaymentNote)) {
              _tmpPaymentNote = null;
            } else {
              _tmpPaymentNote = _cursor.getString(_cursorIndexOfPaymentNote);
            }
            final InvoiceStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __roomConverters.statusFromString(_tmp_1);
            final String _tmpIssuerName;
            _tmpIssuerName = _cursor.getString(_cursorIndexOfIssuerName);
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final InvoiceType _tmpType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __roomConverters.typeFromString(_tmp_2);
            final Long _tmpLinkedInvoiceId;
            if (_cursor.isNull(_cursorIndexOfLinkedInvoiceId)) {
              _tmpLinkedInvoiceId = null;
            } else {
              _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
            }
            final Long _tmpLinkedBonId;
            if (_cursor.isNull(_cursorIndexOfLinkedBonId)) {
              _tmpLinkedBonId = null;
            } else {
              _tmpLinkedBonId = _cursor.getLong(_cursorIndexOfLinkedBonId);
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
            final String _tmpCompanyVatNumberAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyVatNumberAtIssue)) {
              _tmpCompanyVatNumberAtIssue = null;
            } else {
              _tmpCompanyVatNumberAtIssue = _cursor.getString(_cursorIndexOfCompanyVatNumberAtIssue);
            }
            final String _tmpCompanyManagerAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyManagerAtIssue)) {
              _tmpCompanyManagerAtIssue = null;
            } else {
              _tmpCompanyManagerAtIssue = _cursor.getString(_cursorIndexOfCompanyManagerAtIssue);
            }
            final String _tmpCompanyRcsAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyRcsAtIssue)) {
              _tmpCompanyRcsAtIssue = null;
            } else {
              _tmpCompanyRcsAtIssue = _cursor.getString(_cursorIndexOfCompanyRcsAtIssue);
            }
            final Long _tmpCompanyCapitalCentsAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyCapitalCentsAtIssue)) {
              _tmpCompanyCapitalCentsAtIssue = null;
            } else {
              _tmpCompanyCapitalCentsAtIssue = _cursor.getLong(_cursorIndexOfCompanyCapitalCentsAtIssue);
            }
            final String _tmpCompanyLegalFormAtIssue;
            if (_cursor.isNull(_cursorIndexOfCompanyLegalFormAtIssue)) {
              _tmpCompanyLegalFormAtIssue = null;
            } else {
              _tmpCompanyLegalFormAtIssue = _cursor.getString(_cursorIndexOfCompanyLegalFormAtIssue);
            }
            final Boolean _tmpTaxOptedOutAtIssue;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTaxOptedOutAtIssue)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfTaxOptedOutAtIssue);
            }
            if (_tmp_3 == null) {
              _tmpTaxOptedOutAtIssue = null;
            } else {
              _tmpTaxOptedOutAtIssue = _tmp_3 != 0;
            }
            final String _tmpClientSiretAtIssue;
            if (_cursor.isNull(_cursorIndexOfClientSiretAtIssue)) {
              _tmpClientSiretAtIssue = null;
            } else {
              _tmpClientSiretAtIssue = _cursor.getString(_cursorIndexOfClientSiretAtIssue);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new InvoiceEntity(_tmpId,_tmpNumber,_tmpClientId,_tmpIssueDate,_tmpDueDate,_tmpDeliveryDate,_tmpTotalHtCents,_tmpTotalVatCents,_tmpTotalTtcCents,_tmpDiscountCents,_tmpCurrency,_tmpPaymentMethod,_tmpPaymentDate,_tmpPaymentReference,_tmpPaymentNote,_tmpStatus,_tmpIssuerName,_tmpPdfPath,_tmpType,_tmpLinkedInvoiceId,_tmpLinkedBonId,_tmpComment,_tmpCompanyNameAtIssue,_tmpCompanySirenAtIssue,_tmpCompanyAddressAtIssue,_tmpCompanyPostalAtIssue,_tmpCompanyCityAtIssue,_tmpCompanyVatNumberAtIssue,_tmpCompanyManagerAtIssue,_tmpCompanyRcsAtIssue,_tmpCompanyCapitalCentsAtIssue,_tmpCompanyLegalFormAtIssue,_tmpTaxOptedOutAtIssue,_tmpClientSiretAtIssue,_tmpCreatedAt);
          } else {
            // No credit note links to this invoice, so the method returns null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the sum of totalTtcCents for invoices that are not cancelled, issued at or after since.
  // The sum is recomputed whenever invoices changes.
  @Override
  public Flow<Long> observeRevenueSince(final long since) {
    // The comparison >= includes invoices issued exactly at since. status != 'CANCELLED' relies on
    // the stored status string matching that literal.
    final String _sql = "SELECT SUM(totalTtcCents) FROM invoices WHERE status != 'CANCELLED' AND issueDate >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    // Only invoices is watched, because the sum reads no other table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"invoices"}, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            // In SQL, SUM over zero matching rows yields NULL rather than 0, so the Flow emits
            // null when no invoice qualifies. For example, a since later than every issueDate
            // gives null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Otherwise this is the total in cents. For example, two qualifying invoices with
              // totals 1200 and 800 yield 2000.
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The flow's statement is released only when the callable is finalized, because every
        // re-query reuses it.
        _statement.release();
      }
    });
  }

  // Emits how many non-cancelled invoices were issued at or after since, using the same filter as
  // observeRevenueSince.
  @Override
  public Flow<Integer> observeCountSince(final long since) {
    final String _sql = "SELECT COUNT(*) FROM invoices WHERE status != 'CANCELLED' AND issueDate >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"invoices"}, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one row, so this branch is the normal path, and a
          // period with no invoices emits 0, not null.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback for a cursor with no row. It keeps the Flow emitting 0 instead of null.
            _result = 0;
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

  // Lists no converter classes that must be supplied from outside, because this class creates its
  // own RoomConverters in a field initializer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the given map, whose keys are client ids and whose values start as null, with
  // ClientEntity objects read from clients. It must run on the caller's thread and inside the
  // caller's transaction, since it opens none of its own.
  private void __fetchRelationshipclientsAscomElvivoDataLocalEntityClientEntity(
      @NonNull final LongSparseArray<ClientEntity> _map) {
    // With no keys there is nothing to look up, and an empty IN () list would not be valid SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement's bind limit: RelationUtil splits the map into chunks and
    // calls this method again for each one. With a limit of 999, for example, 2000 clients become
    // three queries.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipclientsAscomElvivoDataLocalEntityClientEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the client columns in a fixed order, which must match the hard-coded cursor indexes
    // 0 to 8 below.
    _stringBuilder.append("SELECT `id`,`name`,`phone`,`email`,`addressLine`,`postalCode`,`city`,`siret`,`createdAt` FROM `clients` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Adds one ? per key, so 3 client ids produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Total argument count equals the number of keys, since the statement has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's own order. Parameters start at 1, so the i-th key goes into
    // placeholder i + 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here. The calling read already holds one, which keeps the clients
    // consistent with the invoices being built.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the id column used to match each row back to its map entry. If it is missing, the
      // method returns early and leaves every entry null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are fixed rather than looked up by name, which only holds because the SELECT
      // above lists the columns in exactly this order.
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
        // Only rows whose id was requested are kept, although the IN filter should already
        // guarantee that.
        if (_map.containsKey(_tmpKey)) {
          final ClientEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpPhone;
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
          // Replaces the null placeholder for this id. Ids with no clients row keep null, which
          // the callers pass on as the invoice's client.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends invoice_lines rows to the lists in the given map, keyed by invoiceId. The lists must
  // already exist, because rows for a key with no list are skipped.
  private void __fetchRelationshipinvoiceLinesAscomElvivoDataLocalEntityInvoiceLineEntity(
      @NonNull final LongSparseArray<ArrayList<InvoiceLineEntity>> _map) {
    // No invoice ids means no lines to load and no query to run.
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The true flag tells RelationUtil that the values are collections, so each chunk's lists
      // are carried over into the caller's map in place of single entities.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipinvoiceLinesAscomElvivoDataLocalEntityInvoiceLineEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column order here must match the indexes 0 to 10 below. There is no ORDER BY, so lines
    // arrive in whatever order SQLite returns, not sorted by position.
    _stringBuilder.append("SELECT `id`,`invoiceId`,`description`,`extraNote`,`quantity`,`unitPriceHtCents`,`vatRatePermille`,`lineHtCents`,`lineVatCents`,`lineTtcCents`,`position` FROM `invoice_lines` WHERE `invoiceId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per invoice id. For example, ids 4, 5 and 6 give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each invoice id is bound in map order, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Lines are grouped by invoiceId rather than by their own id, so this is the key looked up
      // in the map.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "invoiceId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfInvoiceId = 1;
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfExtraNote = 3;
      final int _cursorIndexOfQuantity = 4;
      final int _cursorIndexOfUnitPriceHtCents = 5;
      final int _cursorIndexOfVatRatePermille = 6;
      final int _cursorIndexOfLineHtCents = 7;
      final int _cursorIndexOfLineVatCents = 8;
      final int _cursorIndexOfLineTtcCents = 9;
      final int _cursorIndexOfPosition = 10;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Takes the list for this line's invoice. A null result means the invoice was not
        // requested, and the row is skipped.
        final ArrayList<InvoiceLineEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final InvoiceLineEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpInvoiceId;
          _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpExtraNote;
          if (_cursor.isNull(_cursorIndexOfExtraNote)) {
            _tmpExtraNote = null;
          } else {
            _tmpExtraNote = _cursor.getString(_cursorIndexOfExtraNote);
          }
          final int _tmpQuantity;
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          final long _tmpUnitPriceHtCents;
          _tmpUnitPriceHtCents = _cursor.getLong(_cursorIndexOfUnitPriceHtCents);
          final int _tmpVatRatePermille;
          _tmpVatRatePermille = _cursor.getInt(_cursorIndexOfVatRatePermille);
          final long _tmpLineHtCents;
          _tmpLineHtCents = _cursor.getLong(_cursorIndexOfLineHtCents);
          final long _tmpLineVatCents;
          _tmpLineVatCents = _cursor.getLong(_cursorIndexOfLineVatCents);
          final long _tmpLineTtcCents;
          _tmpLineTtcCents = _cursor.getLong(_cursorIndexOfLineTtcCents);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          _item_1 = new InvoiceLineEntity(_tmpId,_tmpInvoiceId,_tmpDescription,_tmpExtraNote,_tmpQuantity,_tmpUnitPriceHtCents,_tmpVatRatePermille,_tmpLineHtCents,_tmpLineVatCents,_tmpLineTtcCents,_tmpPosition);
          // Appends the line to its invoice's list, so an invoice with three lines gets all three,
          // in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even if building an entity throws. The caller's transaction then
      // decides whether the whole read completes.
      _cursor.close();
    }
  }
}
