/*
 * Turns a prepared Room query into results on the calling thread, with the variant number choosing
 * the shape of the result. Variants 0, 1, 2 and 6, and any other value, map every row into a list
 * of StoreEntity. Variants 3 and 4 map only the first row, or return null. Variant 5 reads one
 * integer from the first column. Each branch opens a Sentry child span only when a parent span is
 * active, runs the query through Room's DBUtil and reads the columns by name. A finally block then
 * closes the cursor, finishes the span and releases the query back to Room's pool, so after call
 * the query is no longer meant to be executed.
 */
package app.store;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import data.entity.StoreEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;


import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs one of the Store DAO read queries, selected by variant, inside a Sentry child span.
public final class StoreQueryTask implements Callable {
    /**
     * Picks the branch in call: 0 to 6 have explicit cases, and every other value falls through to
     * the list-building default.
     */
    public final int variant;
    public final StoreDao_Impl dao;
    /**
     * Owned by this task once constructed: every branch of call releases it in its finally block,
     * whether the read succeeds or throws.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores its arguments; nothing touches the database until call runs.
     */
    public StoreQueryTask(StoreDao_Impl dao, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns an ArrayList of StoreEntity, a single StoreEntity or null, or an Integer, depending
     * on variant, so callers must cast to the shape of the variant they built. Room errors and
     * missing columns propagate after cleanup has run.
     */
    @Override
    public final Object call() {
        switch (variant) {
            case 0: {
                // Sentry.getSpan returns the active span or null; without one, no span is recorded
                // and the null checks in the finally block skip finishing it.
                ISpan parentSpan = Sentry.getSpan();
                // The child span is tagged with the Room SQL operation and a DAO label, so this
                // read shows up under the caller's active transaction.
                ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.StoreDAO") : null;
                // false turns off copying the result into memory and null passes no cancellation
                // signal, so the cursor reads from the live database and must be closed below.
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    // Columns are looked up by name, so their order in the SELECT does not matter.
                    // A result lacking any of these six columns throws IllegalArgumentException
                    // before any row is read.
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_id");
                    int entityGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_group");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int updateTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_timestamp");
                    // getCount sizes the list up front; with zero rows the loop never runs and an
                    // empty list, not null, is returned.
                    ArrayList stores = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String storeId = cursor.getString(storeIdIndex);
                        String entityGroup = cursor.getString(entityGroupIndex);
                        String entityId = cursor.getString(entityIdIndex);
                        // order is nullable: SQL NULL becomes a null Integer instead of the 0
                        // getInt would give, so a stored 0 and a missing order stay
                        // distinguishable.
                        Integer order = cursor.isNull(orderIndex) ? null : Integer.valueOf(cursor.getInt(orderIndex));
                        String data = cursor.getString(dataIndex);
                        long updateTimestamp = cursor.getLong(updateTimestampIndex);
                        stores.add(new StoreEntity(storeId, entityGroup, entityId, order, data, updateTimestamp));
                    }
                    return stores;
                } finally {
                    // Cleanup runs on both the return path and the exception path. The cursor
                    // closes first, then the span ends so its duration covers the query and the
                    // mapping, and last the query goes back to Room's pool.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                }
            }
            // Same row-to-list mapping as variant 0; what it returns depends only on the SQL held
            // in query.
            case 1: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.StoreDAO") : null;
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_id");
                    int entityGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_group");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int updateTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_timestamp");
                    ArrayList stores = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String storeId = cursor.getString(storeIdIndex);
                        String entityGroup = cursor.getString(entityGroupIndex);
                        String entityId = cursor.getString(entityIdIndex);
                        Integer order = cursor.isNull(orderIndex) ? null : Integer.valueOf(cursor.getInt(orderIndex));
                        String data = cursor.getString(dataIndex);
                        long updateTimestamp = cursor.getLong(updateTimestampIndex);
                        stores.add(new StoreEntity(storeId, entityGroup, entityId, order, data, updateTimestamp));
                    }
                    return stores;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                }
            }
            // Same row-to-list mapping as variant 0.
            case 2: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.StoreDAO") : null;
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_id");
                    int entityGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_group");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int updateTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_timestamp");
                    ArrayList stores = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String storeId = cursor.getString(storeIdIndex);
                        String entityGroup = cursor.getString(entityGroupIndex);
                        String entityId = cursor.getString(entityIdIndex);
                        Integer order = cursor.isNull(orderIndex) ? null : Integer.valueOf(cursor.getInt(orderIndex));
                        String data = cursor.getString(dataIndex);
                        long updateTimestamp = cursor.getLong(updateTimestampIndex);
                        stores.add(new StoreEntity(storeId, entityGroup, entityId, order, data, updateTimestamp));
                    }
                    return stores;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                }
            }
            case 3: {
                // order is declared before the read and starts null, so a NULL order column simply
                // leaves it unset.
                Integer order = null;
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.StoreDAO") : null;
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_id");
                    int entityGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_group");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int updateTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_timestamp");
                    StoreEntity storeEntity = null;
                    // Only the first row is mapped and any further rows are ignored; an empty
                    // result returns null instead of throwing.
                    if (cursor.moveToFirst()) {
                        String storeId = cursor.getString(storeIdIndex);
                        String entityGroup = cursor.getString(entityGroupIndex);
                        String entityId = cursor.getString(entityIdIndex);
                        if (!cursor.isNull(orderIndex)) {
                            order = Integer.valueOf(cursor.getInt(orderIndex));
                        }
                        String data = cursor.getString(dataIndex);
                        long updateTimestamp = cursor.getLong(updateTimestampIndex);
                        storeEntity = new StoreEntity(storeId, entityGroup, entityId, order, data, updateTimestamp);
                    }
                    return storeEntity;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                }
            }
            // Same single-row mapping as variant 3, with order again defaulting to null.
            case 4: {
                Integer order = null;
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.StoreDAO") : null;
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_id");
                    int entityGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_group");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int updateTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_timestamp");
                    StoreEntity storeEntity = null;
                    if (cursor.moveToFirst()) {
                        String storeId = cursor.getString(storeIdIndex);
                        String entityGroup = cursor.getString(entityGroupIndex);
                        String entityId = cursor.getString(entityIdIndex);
                        if (!cursor.isNull(orderIndex)) {
                            order = Integer.valueOf(cursor.getInt(orderIndex));
                        }
                        String data = cursor.getString(dataIndex);
                        long updateTimestamp = cursor.getLong(updateTimestampIndex);
                        storeEntity = new StoreEntity(storeId, entityGroup, entityId, order, data, updateTimestamp);
                    }
                    return storeEntity;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                }
            }
            case 5: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.StoreDAO") : null;
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    // Reads column 0 as an int with no name lookup. A first row holding 7 returns
                    // 7, while an empty result returns 0, so no row and a real zero look the same
                    // to the caller.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                }
            }
            // Builds the full list exactly as variant 0 does.
            case 6: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.StoreDAO") : null;
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_id");
                    int entityGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_group");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int updateTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_timestamp");
                    ArrayList stores = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String storeId = cursor.getString(storeIdIndex);
                        String entityGroup = cursor.getString(entityGroupIndex);
                        String entityId = cursor.getString(entityIdIndex);
                        Integer order = cursor.isNull(orderIndex) ? null : Integer.valueOf(cursor.getInt(orderIndex));
                        String data = cursor.getString(dataIndex);
                        long updateTimestamp = cursor.getLong(updateTimestampIndex);
                        stores.add(new StoreEntity(storeId, entityGroup, entityId, order, data, updateTimestamp));
                    }
                    return stores;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                }
            }
            // Takes every variant outside 0 to 6, including negatives, and maps all rows into a
            // list, so an unexpected variant yields a list rather than an error.
            default: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.StoreDAO") : null;
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_id");
                    int entityGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_group");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity_id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int updateTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_timestamp");
                    ArrayList stores = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String storeId = cursor.getString(storeIdIndex);
                        String entityGroup = cursor.getString(entityGroupIndex);
                        String entityId = cursor.getString(entityIdIndex);
                        Integer order = cursor.isNull(orderIndex) ? null : Integer.valueOf(cursor.getInt(orderIndex));
                        String data = cursor.getString(dataIndex);
                        long updateTimestamp = cursor.getLong(updateTimestampIndex);
                        stores.add(new StoreEntity(storeId, entityGroup, entityId, order, data, updateTimestamp));
                    }
                    return stores;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                }
            }
        }
    }
}
