/*
 * Stores, updates, deletes and reads recharge rows in a Room database for suspend callers. The
 * constructor builds three reusable statements (an insert adapter, an update adapter and a shared
 * delete), and later calls bind them from a RechargeEntity or a terminal NSU. Every public method
 * hands its work to CoroutinesRoom.execute, which runs it on Room's executors and resumes the
 * given Continuation with the result. Status goes through RechargeStatusConverter when written but
 * is rebuilt with RechargeStatus.valueOf when read, so stored status text must be a constant name
 * for reads to succeed.
 */
package com.m4u.ayla.recharge.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.m4u.ayla.recharge.data.local.RechargeStatusConverter;
import com.m4u.ayla.recharge.data.local.model.RechargeEntity;
import com.m4u.ayla.recharge.domain.model.RechargeStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Recharge rows keyed by terminal NSU. Each write runs its statement between beginTransaction() and
 * endTransaction(), and setTransactionSuccessful() is reached only when the statement returns normally.
 */
public final class RechargeRoomDao implements RechargeDao {
    /**
     * Turns a RechargeStatus into the text bound for the status column; both adapters and the
     * status query use it.
     */
    private final RechargeStatusConverter converter = new RechargeStatusConverter();
    private final RoomDatabase database;
    private final SharedSQLiteStatement deleteStatement;
    private final EntityInsertionAdapter<RechargeEntity> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<RechargeEntity> updateAdapter;

    public RechargeRoomDao(RoomDatabase database) {
        this.database = database;
        // Parameters 1 to 3 must follow the column order in createQuery: terminal_nsu,
        // recharge_nsu, status. A null recharge NSU, or a null converted status, binds SQL NULL
        // instead.
        this.insertionAdapter = new EntityInsertionAdapter<RechargeEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RechargeEntity entity) {
                statement.bindLong(1, entity.getTerminalNsu());
                if (entity.getRechargeNsu() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getRechargeNsu().longValue());
                }
                String statusValue = RechargeRoomDao.this.converter.fromStatus(entity.getStatus());
                if (statusValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, statusValue);
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL in place of a terminal NSU of 0, while any other value,
                // e.g. 1234, is stored as given. Under OR ABORT a constraint clash undoes the
                // statement and throws.
                return "INSERT OR ABORT INTO `recharge` (`terminal_nsu`,`recharge_nsu`,`status`) VALUES (nullif(?, 0),?,?)";
            }
        };
        // Binds the same three values as the insert, then the terminal NSU again as parameter 4
        // for the WHERE clause. The row changed is therefore the one whose terminal NSU equals the
        // entity's, and its key column is rewritten with the same value.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RechargeEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RechargeEntity entity) {
                statement.bindLong(1, entity.getTerminalNsu());
                if (entity.getRechargeNsu() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getRechargeNsu().longValue());
                }
                String statusValue = RechargeRoomDao.this.converter.fromStatus(entity.getStatus());
                if (statusValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, statusValue);
                }
                statement.bindLong(4, entity.getTerminalNsu());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `recharge` SET `terminal_nsu` = ?,`recharge_nsu` = ?,`status` = ? WHERE `terminal_nsu` = ?";
            }
        };
        // One DELETE statement is shared across calls. acquire() hands it out and release() must
        // give it back, which deleteByTerminalNsu does in its finally block.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM recharge WHERE terminal_nsu = ?";
            }
        };
    }

    @Override
    public Object deleteByTerminalNsu(final long terminalNsu, Continuation<? super Unit> continuation) {
        // true makes Room treat the call as a write and run it on its transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = RechargeRoomDao.this.deleteStatement.acquire();
                // The NSU is bound before the transaction opens. An NSU with no matching row
                // deletes nothing and still counts as success.
                statement.bindLong(1, terminalNsu);
                RechargeRoomDao.this.database.beginTransaction();
                try {
                    // If this throws, setTransactionSuccessful() is skipped but both finally calls still run.
                    statement.executeUpdateDelete();
                    RechargeRoomDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RechargeRoomDao.this.database.endTransaction();
                    // release() runs even when the delete throws, so the shared statement is free
                    // for the next acquire().
                    RechargeRoomDao.this.deleteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getRechargesByStatus(RechargeStatus status, Continuation<? super List<RechargeEntity>> continuation) {
        // The query comes from Room's pool and is bound on the calling thread, before execute. The
        // pooled object must go back, which the finally block does after the cursor closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recharge WHERE status = ?", 1);
        String statusValue = this.converter.fromStatus(status);
        // A null converted status binds NULL. Because status = NULL is never true in SQL, that
        // call returns an empty list.
        if (statusValue == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, statusValue);
        }
        // false runs the read outside a transaction.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<RechargeEntity>>() {
            @Override
            public List<RechargeEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(RechargeRoomDao.this.database, query, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    // A missing column throws IllegalArgumentException.
                    int terminalNsuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "terminal_nsu");
                    int rechargeNsuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recharge_nsu");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Sized to the row count. A status with no rows yields an empty list, never
                    // null.
                    List<RechargeEntity> entities = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long terminalNsu = cursor.getLong(terminalNsuIndex);
                        // recharge_nsu may be NULL and stays a null Long, while terminal_nsu is
                        // read as a primitive long.
                        Long rechargeNsu = cursor.isNull(rechargeNsuIndex) ? null : Long.valueOf(cursor.getLong(rechargeNsuIndex));
                        String statusName;
                        if (cursor.isNull(statusIndex)) {
                            statusName = null;
                        } else {
                            statusName = cursor.getString(statusIndex);
                        }
                        // valueOf needs the exact constant name. Any other stored text throws
                        // IllegalArgumentException and no list is returned.
                        RechargeStatus rechargeStatus = statusName == null ? null : RechargeStatus.valueOf(statusName);
                        entities.add(new RechargeEntity(terminalNsu, rechargeNsu, rechargeStatus));
                    }
                    return entities;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final RechargeEntity rechargeEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                RechargeRoomDao.this.database.beginTransaction();
                try {
                    // A constraint violation under OR ABORT throws here, so setTransactionSuccessful() is skipped.
                    long id = RechargeRoomDao.this.insertionAdapter.insertAndReturnId(rechargeEntity);
                    RechargeRoomDao.this.database.setTransactionSuccessful();
                    // id is the rowid that SQLite gave the inserted row.
                    return Long.valueOf(id);
                } finally {
                    RechargeRoomDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final RechargeEntity rechargeEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RechargeRoomDao.this.database.beginTransaction();
                try {
                    // handle() runs the update for this entity and its count of changed rows is
                    // dropped, so updating an NSU that has no row changes nothing and raises no
                    // error.
                    RechargeRoomDao.this.updateAdapter.handle(rechargeEntity);
                    RechargeRoomDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RechargeRoomDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
