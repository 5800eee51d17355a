/*
 * Reads and writes the favourite stops kept on the device. upsert stores one row through a
 * replacing insert in its own transaction. delete, and clear through it, remove one location's row
 * by way of the shared runUpdate helper. getFavoriteLocations returns every row through a
 * cancellable read.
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
import data.entity.FavoriteLocationEntity
import java.util.concurrent.Callable

/**
 * Room's implementation of [FavoriteLocationDao] for the database the app builds (FluidGoDatabase).
 */
class FavoriteLocationDao_Impl(@JvmField val database: RoomDatabase) : FavoriteLocationDao {

    /**
     * INSERT OR REPLACE is what makes upsert overwrite the clashing row instead of failing; a null
     * selectedTransitServices is bound as NULL.
     */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<FavoriteLocationEntity> =
        object : EntityInsertionAdapter<FavoriteLocationEntity>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `FavoriteLocationEntity` (`locationId`,`selectedTransitServices`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: FavoriteLocationEntity) {
                statement.bindString(1, entity.locationId)
                bindNullable(statement, 2, entity.selectedTransitServices)
            }
        }

    /** Deletes the favourite of one location. */
    @JvmField
    val statement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM FavoriteLocationEntity WHERE locationId = ?"
    }

    /**
     * If the adapter throws, endTransaction runs without setTransactionSuccessful and the write is
     * rolled back.
     */
    override suspend fun upsert(entity: FavoriteLocationEntity) {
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

    override suspend fun delete(locationId: String) {
        runUpdate(database, statement) { it.bindString(1, locationId) }
    }

    override suspend fun getFavoriteLocations(): List<FavoriteLocationEntity> {
        // There is no ORDER BY, so callers get the rows in whatever order SQLite returns them; the
        // query takes no arguments.
        val query = RoomSQLiteQuery.acquire("SELECT `locationId`, `selectedTransitServices` FROM FavoriteLocationEntity", 0)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = queryDatabase(database, query, false, null)
            try {
                val favorites = ArrayList<FavoriteLocationEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    // Only selectedTransitServices is nullable, so only column 1 is checked with
                    // isNull before reading.
                    favorites.add(FavoriteLocationEntity(cursor.getString(0), if (cursor.isNull(1)) null else cursor.getString(1)))
                }
                favorites
            } finally {
                // The cursor is closed and the pooled query released even when reading a row
                // throws.
                cursor.close()
                query.release()
            }
        })
    }

    /**
     * clear only forwards to delete, so both remove the same row and either name may be called.
     */
    override suspend fun clear(key: String) = delete(key)

    companion object {
        /** The type converters this DAO needs: none, its entity holds only strings. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
