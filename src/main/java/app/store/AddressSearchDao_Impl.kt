/*
 * Moves the recent address searches between the database and the location search screen. insert
 * and the two deletes each run as a write transaction on Room's executor, and loadAll reads every
 * row, newest first, through a cancellable query. Inserts go through an insertion adapter. Deletes
 * go through shared compiled statements handed to runUpdate, which the other DAOs of this package
 * also use, as they use the bindNullable overloads.
 */
package app.store

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import data.entity.AddressSearchEntity
import java.util.concurrent.Callable

/**
 * Room's implementation of [AddressSearchDao] for the database the app builds (FluidGoDatabase).
 */
class AddressSearchDao_Impl(@JvmField val database: RoomDatabase) : AddressSearchDao {

    /**
     * INSERT OR REPLACE means a row whose key clashes with a stored one takes its place instead of
     * failing.
     */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<AddressSearchEntity> =
        object : EntityInsertionAdapter<AddressSearchEntity>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `AddressSearchEntity` (`locationId`,`name`,`tspId`,`locationGroupId`,`lastUsed`) VALUES (?,?,?,?,?)"

            // Binds the five placeholders in column order, starting at 1; the optional tspId and
            // locationGroupId go through bindNullable, so a null is stored as NULL.
            override fun bind(statement: SupportSQLiteStatement, entity: AddressSearchEntity) {
                statement.bindString(1, entity.locationId)
                statement.bindString(2, entity.name)
                bindNullable(statement, 3, entity.tspId)
                bindNullable(statement, 4, entity.locationGroupId)
                statement.bindLong(5, entity.lastUsed)
            }
        }

    /** Deletes the row of one location (bound once). */
    @JvmField
    val statement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM AddressSearchEntity WHERE locationId = ?"
    }

    private val deleteAllStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM AddressSearchEntity"
    }

    /** The database, under the name the location search screen reads it. */
    val db: RoomDatabase
        get() = database

    /**
     * endTransaction in finally rolls the insert back when the adapter threw, since
     * setTransactionSuccessful was then never reached.
     */
    override suspend fun insert(entity: AddressSearchEntity) {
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

    override suspend fun clear(key: String) {
        // The changed-row count from runUpdate is dropped, so clearing a location that has no row
        // does nothing and raises nothing.
        runUpdate(database, statement) { it.bindString(1, key) }
    }

    override suspend fun deleteAll() {
        runUpdate(database, deleteAllStatement) {}
    }

    override suspend fun loadAll(): List<AddressSearchEntity> {
        // There are no arguments, hence size 0. Sorting by lastUsed descending puts first the
        // location just stored by the clear extension, because it stamps the current time.
        val query = RoomSQLiteQuery.acquire(
            "SELECT `addresssearchentity`.`locationId` AS `locationId`, `addresssearchentity`.`name` AS `name`, `addresssearchentity`.`tspId` AS `tspId`, `addresssearchentity`.`locationGroupId` AS `locationGroupId`, `addresssearchentity`.`lastUsed` AS `lastUsed` FROM addresssearchentity ORDER BY lastUsed desc",
            0
        )
        // The CancellationSignal lets the read stop when the calling coroutine is cancelled; false
        // means no transaction is opened for it.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try {
                // The cursor's row count sizes the list up front. Columns are read by index in the
                // SELECT's order, and the nullable ids are checked with isNull first.
                val rows = ArrayList<AddressSearchEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    rows.add(
                        AddressSearchEntity(
                            cursor.getString(0),
                            cursor.getString(1),
                            if (cursor.isNull(2)) null else cursor.getString(2),
                            if (cursor.isNull(3)) null else cursor.getString(3),
                            cursor.getLong(4)
                        )
                    )
                }
                rows
            } finally {
                // The cursor is closed and the pooled query released even when a row fails to
                // read; the query must not be used after release.
                cursor.close()
                query.release()
            }
        })
    }

    companion object {
        /** The type converters this DAO needs: none, its entity holds only strings and numbers. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

/** Binds [value] at [index], or NULL when it is null. */
internal fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindString(index, value)
}

/** Binds [value] at [index], or NULL when it is null. */
internal fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: Double?) {
    if (value == null) statement.bindNull(index) else statement.bindDouble(index, value)
}

/**
 * Runs the UPDATE/DELETE of the shared [statement] in a transaction off the main thread, after [bind] has bound
 * its arguments; returns the number of rows changed.
 */
internal suspend fun runUpdate(
    database: RoomDatabase,
    statement: SharedSQLiteStatement,
    bind: (SupportSQLiteStatement) -> Unit,
): Int = CoroutinesRoom.execute(database, true, Callable {
    // The statement is acquired and bound before the transaction opens. The outer finally hands
    // the shared statement back whether or not the update throws, so later calls can reuse it.
    val acquired = statement.acquire()
    bind(acquired)
    try {
        database.beginTransaction()
        try {
            // The row count is returned only after the commit is marked; if executeUpdateDelete
            // throws, endTransaction runs without success and nothing is kept.
            val changed = acquired.executeUpdateDelete()
            database.setTransactionSuccessful()
            changed
        } finally {
            database.endTransaction()
        }
    } finally {
        statement.release(acquired)
    }
})
