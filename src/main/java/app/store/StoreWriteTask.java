/*
 * Runs one shared Room write statement, binding a store id and an entity id. Variant 0 uses the
 * DAO's writeDao statement and any other value uses altDao. The statement is acquired from its
 * SharedSQLiteStatement, bound, and executed with executeUpdateDelete inside a database
 * transaction, under a Sentry child span when a parent span is active. Nested finally blocks end
 * the transaction and the span before the statement is released for reuse, and call returns
 * Unit.INSTANCE on success.
 */
package app.store;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Runs one of the two Store DAO write statements, selected by variant, in a transaction inside a Sentry child span.
public final class StoreWriteTask implements Callable {
    /**
     * 0 selects dao.writeDao; every other value, including negatives, selects dao.altDao.
     */
    public final int variant;
    public final StoreDao_Impl dao;
    /**
     * Bound to statement parameter 1; entityId is bound to parameter 2.
     */
    public final String storeId;
    public final String entityId;

    public StoreWriteTask(StoreDao_Impl dao, String storeId, String entityId, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.storeId = storeId;
        this.entityId = entityId;
    }

    @Override
    public final Object call() {
        Unit unit;
        switch (variant) {
            case 0: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.StoreDAO") : null;
                StoreDao_Impl dao = this.dao;
                SharedSQLiteStatement counterTask = dao.writeDao;
                RoomDatabase fluidGoDatabase = dao.database;
                // acquire hands out the shared compiled statement, so the release in the outer
                // finally is what lets later callers reuse it.
                SupportSQLiteStatement statement = counterTask.acquire();
                statement.bindString(1, storeId);
                statement.bindString(2, entityId);
                try {
                    fluidGoDatabase.beginTransaction();
                    try {
                        // The count of affected rows is discarded, so matching zero rows still
                        // counts as success.
                        statement.executeUpdateDelete();
                        // Marks the transaction for commit. If executeUpdateDelete throws, this
                        // call and the OK status are skipped, endTransaction rolls back, and the
                        // span finishes with no status.
                        fluidGoDatabase.setTransactionSuccessful();
                        if (span != null) {
                            span.setStatus(SpanStatus.OK);
                        }
                        unit = Unit.INSTANCE;
                    } finally {
                        fluidGoDatabase.endTransaction();
                        if (span != null) {
                            span.finish();
                        }
                    }
                    return unit;
                } finally {
                    counterTask.release(statement);
                }
            }
            default: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.StoreDAO") : null;
                StoreDao_Impl dao = this.dao;
                // Same flow as variant 0, but with the other shared statement.
                SharedSQLiteStatement counterTask = dao.altDao;
                RoomDatabase fluidGoDatabase = dao.database;
                SupportSQLiteStatement statement = counterTask.acquire();
                statement.bindString(1, storeId);
                statement.bindString(2, entityId);
                try {
                    fluidGoDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        fluidGoDatabase.setTransactionSuccessful();
                        if (span != null) {
                            span.setStatus(SpanStatus.OK);
                        }
                        unit = Unit.INSTANCE;
                    } finally {
                        fluidGoDatabase.endTransaction();
                        if (span != null) {
                            span.finish();
                        }
                    }
                    return unit;
                } finally {
                    counterTask.release(statement);
                }
            }
        }
    }
}
