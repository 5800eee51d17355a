/*
 * Keeps the route planner's recent origin and destination searches. saveIfNotExists inserts in its
 * own transaction and drops a row that conflicts with a stored one. getLastSearches reads every
 * row, newest first, through a cancellable query. The two deletes go through shared statements
 * handed to runUpdate, and clear forwards to deleteByLocationId.
 */
package app.store

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query as queryDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import data.entity.RouteSearchEntity
import java.util.concurrent.Callable

/**
 * Room's implementation of [RouteSearchDao] for the database the app builds (FluidGoDatabase).
 */
class RouteSearchDao_Impl(@JvmField val database: RoomDatabase) : RouteSearchDao {

    /**
     * INSERT OR IGNORE skips, without raising, a row that breaks a uniqueness constraint. Saving
     * the same search twice therefore keeps the first row and its lastUsed unchanged.
     */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<RouteSearchEntity> =
        object : EntityInsertionAdapter<RouteSearchEntity>(database) {
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `RouteSearchEntity` (`id`,`originName`,`originId`,`originLat`,`originLon`,`destinationName`,`destinationId`,`destinationLat`,`destinationLon`,`lastUsed`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            // Ten placeholders are bound in column order. A null id is bound as NULL, and the
            // coordinate columns go through the Double overload of bindNullable.
            override fun bind(statement: SupportSQLiteStatement, entity: RouteSearchEntity) {
                val id = entity.id
                if (id == null) statement.bindNull(1) else statement.bindLong(1, id)
                statement.bindString(2, entity.originName)
                bindNullable(statement, 3, entity.originId)
                bindNullable(statement, 4, entity.originLat)
                bindNullable(statement, 5, entity.originLon)
                statement.bindString(6, entity.destinationName)
                bindNullable(statement, 7, entity.destinationId)
                bindNullable(statement, 8, entity.destinationLat)
                bindNullable(statement, 9, entity.destinationLon)
                statement.bindLong(10, entity.lastUsed)
            }
        }

    /** Deletes the searches of one location; the location id is bound to both arguments. */
    @JvmField
    val statement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        // Matching either end means that for location A, a search from A to B and one from C to A
        // are both removed.
        override fun createQuery(): String = "DELETE FROM RouteSearchEntity WHERE originId = ? OR destinationId = ?"
    }

    private val deleteAllStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM RouteSearchEntity"
    }

    /**
     * This follows the same transaction pattern as the other inserts: when the adapter throws,
     * nothing is kept.
     */
    override suspend fun saveIfNotExists(entity: RouteSearchEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertAdapter.insert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun getLastSearches(): List<RouteSearchEntity> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT `id`, `originName`, `originId`, `originLat`, `originLon`, `destinationName`, `destinationId`, `destinationLat`, `destinationLon`, `lastUsed` FROM RouteSearchEntity ORDER BY lastUsed DESC",
            0,
        )
        // The read runs off the main thread without a transaction, and the list is sized from the
        // cursor's row count.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = queryDatabase(database, query, false, null)
            try {
                val searches = ArrayList<RouteSearchEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    // Each nullable column is checked with isNull first, because getLong or
                    // getDouble cannot return null; the two names and lastUsed are read directly.
                    searches.add(
                        RouteSearchEntity(
                            if (cursor.isNull(0)) null else cursor.getLong(0),
                            cursor.getString(1),
                            if (cursor.isNull(2)) null else cursor.getString(2),
                            if (cursor.isNull(3)) null else cursor.getDouble(3),
                            if (cursor.isNull(4)) null else cursor.getDouble(4),
                            cursor.getString(5),
                            if (cursor.isNull(6)) null else cursor.getString(6),
                            if (cursor.isNull(7)) null else cursor.getDouble(7),
                            if (cursor.isNull(8)) null else cursor.getDouble(8),
                            cursor.getLong(9),
                        )
                    )
                }
                searches
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    override suspend fun deleteByLocationId(locationId: String) {
        // The same id fills both placeholders, the first matched against originId and the second
        // against destinationId.
        runUpdate(database, statement) {
            it.bindString(1, locationId)
            it.bindString(2, locationId)
        }
    }

    /**
     * clear only forwards to deleteByLocationId, so both remove the same searches.
     */
    override suspend fun clear(key: String) = deleteByLocationId(key)

    /**
     * Removes every search; the changed-row count from runUpdate is dropped.
     */
    override suspend fun deleteAll() {
        runUpdate(database, deleteAllStatement) {}
    }

    companion object {
        /** The type converters this DAO needs: none, its entity holds only strings and numbers. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
