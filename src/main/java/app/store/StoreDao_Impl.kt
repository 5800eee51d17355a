/*
 * Persists the rows of the app's stores. insert and write replace a row in their own transaction.
 * The lookups build a pooled query from their string arguments and hand it to run. The deletes and
 * the stale marking go through shared statements, by way of runUpdate or a StoreWriteTask. run
 * returns Any?, so each caller's variant constant must match the cast it applies: list readers
 * pass the result through list, single-row readers cast to StoreEntity?, and count casts to Int.
 */
package app.store

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import data.entity.StoreEntity
import java.util.concurrent.Callable

/**
 * Room's implementation of [StoreDao] for the database the app builds (FluidGoDatabase). The queries run through
 * [StoreQueryTask] (its variant gives the shape of the result), the two-argument deletes through [StoreWriteTask].
 */
class StoreDao_Impl(@JvmField val database: RoomDatabase) : StoreDao {

    @JvmField
    val insertAdapter: EntityInsertionAdapter<StoreEntity> =
        object : EntityInsertionAdapter<StoreEntity>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `StoreEntity` (`store_id`,`entity_group`,`entity_id`,`order`,`data`,`update_timestamp`) VALUES (?,?,?,?,?,?)"

            // Binds six placeholders in column order. The nullable order Int is widened to Long,
            // and a null order is stored as NULL, which SQLite sorts ahead of numbered rows under
            // ORDER BY `order`.
            override fun bind(statement: SupportSQLiteStatement, entity: StoreEntity) {
                statement.bindString(1, entity.storeIdentifier)
                statement.bindString(2, entity.entityGroup)
                statement.bindString(3, entity.entityId)
                val order = entity.order
                if (order == null) statement.bindNull(4) else statement.bindLong(4, order.toLong())
                statement.bindString(5, entity.data)
                statement.bindLong(6, entity.updateTimestamp)
            }
        }

    /** Deletes every row of one store. */
    @JvmField
    val statement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        // Used by deleteByName with the store id as its only argument.
        override fun createQuery(): String = "DELETE FROM StoreEntity WHERE store_id = ?"
    }

    /** Deletes the rows of one store with one entity id ([StoreWriteTask] variant 0). */
    @JvmField
    val writeDao: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM StoreEntity WHERE store_id = ? AND entity_id = ?"
    }

    /** Deletes the rows of one store in one entity group ([StoreWriteTask] other variants). */
    @JvmField
    val altDao: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM StoreEntity WHERE store_id = ? AND entity_group = ?"
    }

    /**
     * Setting update_timestamp to 0 keeps the data but makes these rows the oldest, so
     * getFirstItem then returns one of them.
     */
    private val staleStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "UPDATE StoreEntity SET update_timestamp = 0 WHERE store_id = ?"
    }

    override suspend fun insert(entity: StoreEntity) {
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

    /**
     * write only forwards to insert, so both replace the same row.
     */
    override suspend fun write(entity: StoreEntity) = insert(entity)

    /**
     * LIMIT 1 returns at most one row, and variant SINGLE_BY_KEY turns the result into a
     * StoreEntity or null.
     */
    override suspend fun query(storeId: String, entityGroup: String, entityId: String): StoreEntity? =
        run(SINGLE_BY_KEY, "SELECT * FROM StoreEntity WHERE store_id = ? AND entity_group = ? AND entity_id = ? LIMIT 1", storeId, entityGroup, entityId)
            as StoreEntity?

    override suspend fun getByKey(storeId: String, entityId: String): StoreEntity? =
        run(SINGLE_BY_ID, "SELECT * FROM StoreEntity WHERE store_id = ? AND entity_id = ? LIMIT 1", storeId, entityId)
            as StoreEntity?

    override suspend fun getAllByKey(storeId: String, entityGroup: String, entityId: String): List<StoreEntity> =
        list(run(LIST_BY_KEY, "SELECT * FROM StoreEntity WHERE store_id = ? AND entity_group = ? AND entity_id = ? ORDER BY `order`", storeId, entityGroup, entityId))

    override suspend fun getAllByName(storeId: String, entityGroup: String): List<StoreEntity> =
        list(run(LIST_BY_GROUP, "SELECT * FROM StoreEntity WHERE store_id = ? AND entity_group = ? ORDER BY `order`", storeId, entityGroup))

    override suspend fun getAllById(storeId: String, entityId: String): List<StoreEntity> =
        list(run(LIST_BY_ID, "SELECT * FROM StoreEntity WHERE store_id = ? AND entity_id = ? ORDER BY `order`", storeId, entityId))

    override suspend fun getAll(storeId: String): List<StoreEntity> =
        list(run(LIST_ALL, "SELECT * FROM StoreEntity WHERE store_id = ? ORDER BY `order`", storeId))

    /**
     * The ascending sort with LIMIT 1 returns the row written longest ago. For rows stamped 0
     * (after setAllStale), 500 and 900, it returns the one stamped 0; an empty store gives an
     * empty list.
     */
    override suspend fun getFirstItem(storeId: String): List<StoreEntity> =
        list(run(LIST_OLDEST, "SELECT * FROM StoreEntity WHERE store_id = ? ORDER BY update_timestamp ASC LIMIT 1", storeId))

    /**
     * COUNT(*) yields exactly one row even for an empty store, so the COUNT variant's result is
     * cast straight to Int, giving 0 there.
     */
    override suspend fun count(storeId: String): Int =
        run(COUNT, "SELECT COUNT(*) FROM StoreEntity WHERE store_id = ?", storeId) as Int

    override suspend fun setAllStale(storeId: String) {
        runUpdate(database, staleStatement) { it.bindString(1, storeId) }
    }

    override suspend fun delete(storeId: String, entityId: String) {
        // Variant 0 picks the store_id and entity_id delete, with the entity id as the second
        // argument.
        CoroutinesRoom.execute(database, true, StoreWriteTask(this, storeId, entityId, 0))
    }

    override suspend fun deleteAllByOwner(storeId: String, entityGroup: String) {
        // Variant 1 picks the store_id and entity_group delete, with the group as the second
        // argument.
        CoroutinesRoom.execute(database, true, StoreWriteTask(this, storeId, entityGroup, 1))
    }

    override suspend fun deleteByName(storeId: String) {
        runUpdate(database, statement) { it.bindString(1, storeId) }
    }

    /** Runs [sql] with [args] bound in order through a [StoreQueryTask] of [variant]. */
    private suspend fun run(variant: Int, sql: String, vararg args: String): Any? {
        // Arguments are bound in the order given, starting at 1, so they must follow the
        // placeholders of sql. For example, getAllByName("s", "g") binds "s" to store_id and "g"
        // to entity_group.
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg -> query.bindString(index + 1, arg) }
        return CoroutinesRoom.execute(database, false, CancellationSignal(), StoreQueryTask(this, query, variant) as Callable<Any?>)
    }

    /**
     * This unchecked cast holds only when the variant passed to run yields a list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun list(rows: Any?): List<StoreEntity> = rows as List<StoreEntity>

    companion object {
        // StoreQueryTask variants: 3 and 4 give one row or null, 5 a count, the others a list.
        private const val LIST_BY_KEY = 0
        private const val LIST_BY_GROUP = 1
        private const val LIST_BY_ID = 2
        private const val SINGLE_BY_KEY = 3
        private const val SINGLE_BY_ID = 4
        private const val COUNT = 5
        private const val LIST_ALL = 6
        private const val LIST_OLDEST = 7

        /** The type converters this DAO needs: none, its entity holds only strings and numbers. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
