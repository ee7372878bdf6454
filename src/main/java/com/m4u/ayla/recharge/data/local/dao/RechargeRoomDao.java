package com.m4u.ayla.recharge.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.preference.g_2;
import androidx.room.k_2;
import androidx.room.o;
import androidx.room.p;
import androidx.room.u;
import androidx.room.w;
import androidx.room.y;

import com.m4u.ayla.recharge.data.local.ActivationStatusConverter;
import com.m4u.ayla.recharge.data.local.model.RechargeEntity;
import com.m4u.ayla.recharge.domain.model.RechargeStatus;

import e.o.a.f_2;

import i.l_2;
import i.o.d;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Recharge rows keyed by terminal NSU. Each write runs its statement between database.c() and
 * database.g(), and database.w() is reached only when the statement returns normally.
 */
public final class RechargeRoomDao implements RechargeDao {
    private final ActivationStatusConverter converter = new ActivationStatusConverter();
    private final u database;
    private final y deleteStatement;
    private final p<RechargeEntity> insertionAdapter;
    private final o<RechargeEntity> updateAdapter;

    public RechargeRoomDao(u database) {
        this.database = database;
        this.insertionAdapter = new p<RechargeEntity>(database) {
            @Override
            public void d(f_2 statement, RechargeEntity entity) {
                // nullif in the insert SQL turns a terminal NSU of 0 into NULL, so 0 is never
                // written as 0 by insert. Any other value is written as given.
                statement.bindLong(1, entity.getTerminalNsu());
                if (entity.getRechargeNsu() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getRechargeNsu().longValue());
                }
                // A null from the converter is written as SQL NULL, not as a string.
                String statusValue = RechargeRoomDao.this.converter.fromStatus(entity.getStatus());
                if (statusValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, statusValue);
                }
            }

            @Override
            public String b() {
                // With OR ABORT, a constraint violation backs out only this statement and the call
                // throws.
                return "INSERT OR ABORT INTO `recharge` (`terminal_nsu`,`recharge_nsu`,`status`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.updateAdapter = new o<RechargeEntity>(database) {
            @Override
            public void d(f_2 statement, RechargeEntity entity) {
                // Parameter 1 sets terminal_nsu and parameter 4 finds the row by the same value,
                // so an update never moves a row to another key. There is no nullif here, so 0 is
                // matched as 0.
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
                // If no row has this terminal NSU, the UPDATE changes zero rows and raises no
                // error.
                statement.bindLong(4, entity.getTerminalNsu());
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `recharge` SET `terminal_nsu` = ?,`recharge_nsu` = ?,`status` = ? WHERE `terminal_nsu` = ?";
            }
        };
        this.deleteStatement = new y(database) {
            @Override
            public String b() {
                return "DELETE FROM recharge WHERE terminal_nsu = ?";
            }
        };
    }

    @Override
    public Object deleteByTerminalNsu(final long terminalNsu, d<? super l_2> continuation) {
        // Deleting a terminal NSU that has no row affects zero rows and is not an error.
        return k_2.b(this.database, true, new Callable<l_2>() {
            @Override
            public l_2 call() throws Exception {
                f_2 statement = RechargeRoomDao.this.deleteStatement.a();
                statement.bindLong(1, terminalNsu);
                RechargeRoomDao.this.database.c();
                try {
                    // If this throws, w() is skipped but both finally calls still run.
                    statement.executeUpdateDelete();
                    RechargeRoomDao.this.database.w();
                    return l_2.a;
                } finally {
                    RechargeRoomDao.this.database.g();
                    RechargeRoomDao.this.deleteStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getRechargesByStatus(RechargeStatus status, d<? super List<RechargeEntity>> continuation) {
        // status = ? never matches when bound to NULL, because NULL = NULL is not true in SQL. A
        // status the converter maps to null therefore yields an empty list.
        final w query = w.h("SELECT * FROM recharge WHERE status = ?", 1);
        String statusValue = this.converter.fromStatus(status);
        if (statusValue == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, statusValue);
        }
        return k_2.a(this.database, false, new CancellationSignal(), new Callable<List<RechargeEntity>>() {
            @Override
            public List<RechargeEntity> call() throws Exception {
                Cursor cursor = g_2.b(RechargeRoomDao.this.database, query, false, null);
                try {
                    int terminalNsuIndex = androidx.room.C.b.a(cursor, "terminal_nsu");
                    int rechargeNsuIndex = androidx.room.C.b.a(cursor, "recharge_nsu");
                    int statusIndex = androidx.room.C.b.a(cursor, "status");
                    // Sized from the row count so the list does not grow while it is filled.
                    List<RechargeEntity> entities = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long terminalNsu = cursor.getLong(terminalNsuIndex);
                        Long rechargeNsu = cursor.isNull(rechargeNsuIndex) ? null : Long.valueOf(cursor.getLong(rechargeNsuIndex));
                        String statusName;
                        if (cursor.isNull(statusIndex)) {
                            statusName = null;
                        } else {
                            statusName = cursor.getString(statusIndex);
                        }
                        // Reading uses RechargeStatus.valueOf, not the converter, so stored text
                        // must equal an enum constant name exactly. Any other text throws
                        // IllegalArgumentException, and the finally block still closes the cursor.
                        RechargeStatus rechargeStatus = statusName == null ? null : RechargeStatus.valueOf(statusName);
                        entities.add(new RechargeEntity(terminalNsu, rechargeNsu, rechargeStatus));
                    }
                    return entities;
                } finally {
                    cursor.close();
                    query.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final RechargeEntity rechargeEntity, d<? super Long> continuation) {
        return k_2.b(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                RechargeRoomDao.this.database.c();
                try {
                    // A constraint violation under OR ABORT throws here, so w() is skipped.
                    long id = RechargeRoomDao.this.insertionAdapter.f(rechargeEntity);
                    RechargeRoomDao.this.database.w();
                    return Long.valueOf(id);
                } finally {
                    RechargeRoomDao.this.database.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final RechargeEntity rechargeEntity, d<? super l_2> continuation) {
        return k_2.b(this.database, true, new Callable<l_2>() {
            @Override
            public l_2 call() throws Exception {
                RechargeRoomDao.this.database.c();
                try {
                    RechargeRoomDao.this.updateAdapter.e(rechargeEntity);
                    RechargeRoomDao.this.database.w();
                    return l_2.a;
                } finally {
                    RechargeRoomDao.this.database.g();
                }
            }
        }, continuation);
    }
}
