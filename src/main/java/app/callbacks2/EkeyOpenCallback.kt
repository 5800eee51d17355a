/*
 * Runs database open-helper callbacks in one of two behaviours picked by the constructor. The
 * no-argument form (mode 0) creates the Ekey table in h and, in k, only builds an executor when
 * the callback array is empty. The configuration-and-holder form (mode 1) creates tables in h,
 * checks or stamps the identity hash in room_master_table in j, and in k applies a chain of
 * migrations or falls back to dropping and recreating tables. Mode 1 shares the holder's
 * FluidGoDatabase_Impl: j stores the open database on it and sets up its invalidation tracker
 * once, then clears config, so a later k finds no configuration.
 */
package app.callbacks2

import K4.a_2
import androidx.room.DatabaseConfiguration
import a3.r_2
import androidx.sqlite.db.SimpleSQLiteQuery
import app.ble.DbHolder
import app.ble.DefaultConfig
import app.cache.bluetooth.SortComparator
import app.callbacks.DbCallback
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase_Impl
import androidx.sqlite.db.SupportSQLiteDatabase
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Arrays
import java.util.TreeMap

class EkeyOpenCallback : bf.d_2 {

    // 0: creates and upgrades the Ekey schema, 1: opens and migrates the Room database
    val mode: Int
    /**
     * Holds a DefaultConfig in mode 0 and a DatabaseConfiguration in mode 1; j sets it to null,
     * after which k in mode 1 takes the missing-migration path and throws.
     */
    var config: Any?
    val delegate: Any

    /**
     * Mode 1: the configuration supplies the migration paths read in k, and the holder supplies
     * the FluidGoDatabase_Impl that h, j and k work on.
     */
    constructor(
        container: DatabaseConfiguration,
        holder: DbHolder,
    ) : super(5) {
        mode = 1
        config = container
        delegate = holder
    }

    constructor() : super(1) {
        val initConfig = DefaultConfig
        mode = 0


        // The array is built empty and delegate is a val, so hasCallbacks in k is false in mode 0.
        delegate = arrayOf<DbCallback>()
        config = initConfig
    }


    private fun skipCallback(db: SupportSQLiteDatabase) {
        return
    }

    /**
     * g does nothing in either mode.
     */
    override fun g(db: SupportSQLiteDatabase) {
        when (mode) {
            else -> {}
        }
    }


    override fun h(db: SupportSQLiteDatabase) {
        when (mode) {
            0 -> {
                val executor = SqlExecutor(null, db, 1)

                // The cast throws ClassCastException unless config holds a DefaultConfig.
                val config = config as DefaultConfig

                // lockName is the primary key, so the lookup in EkeyLockQuery matches at most one
                // row, and position falls back to 0 when an insert omits it.
                val sql = """
            CREATE TABLE Ekey (
            lockName TEXT PRIMARY KEY,
            key TEXT NOT NULL,
            passKey TEXT NOT NULL,
            position INTEGER NOT NULL DEFAULT 0
            )
            """.trimIndent()
                executor.execute(null, sql, null)

                return
            }

            else -> {
                // Counts schema objects other than android_metadata; only a count of 0 marks the
                // database as empty, and a cursor with no row counts as not empty.
                val isEmptyDatabase = db.d("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'").use { cursor ->
                    cursor.moveToFirst() && cursor.getInt(0) == 0
                }
                val holder = delegate as DbHolder
                DbHolder.createTables(db)
                // Validation is skipped for an empty database; one that already held objects must
                // pass validateTables, and a false result.a aborts with result.b in the message.
                if (!isEmptyDatabase) {
                    val result = DbHolder.validateTables(db)
                    if (!result.a) {
                        throw IllegalStateException(
                            "Pre-packaged database has an invalid schema: ${result.b}"
                        )
                    }
                }
                db.t(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // INSERT OR REPLACE on the fixed id 42 keeps a single row, so repeating the stamp
                // overwrites the stored hash instead of adding rows.
                db.t(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '311e953478db95bc9e6805dc63bd5bc3')"
                )
                val callbacks = (holder.adapter as FluidGoDatabase_Impl).g
                // A null or empty collection lets h return normally.
                if (callbacks != null) {
                    val iterator = callbacks.iterator()
                    if (iterator.hasNext()) {
                        // a registered callback ends in a NullPointerException
                        androidx.recyclerview.widget.i.x(iterator.next())
                        throw NullPointerException()
                    }
                }
                return
            }
        }
    }

    override fun i(db: SupportSQLiteDatabase, startVersion: Int, endVersion: Int) {
        when (mode) {
            // In mode 1 both i and k share the same migration logic.
            1 -> k(db, startVersion, endVersion)
            else -> super.i(db, startVersion, endVersion)
        }
    }

    override fun j(db: SupportSQLiteDatabase) {

        when (mode) {
            1 -> {
                // True only when the first row holds a non-zero value; no row means the table is
                // absent.
                val hasRoomMasterTable = db.d("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'").use { cursor ->
                    cursor.moveToFirst() && cursor.getInt(0) != 0
                }
                if (hasRoomMasterTable) {
                    val queryResult = app.availability3.C0(
                        SimpleSQLiteQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")
                    ).use {
                        // With no row for id 42 the value is null, which matches neither accepted
                        // hash below and so throws.
                        if (it.moveToFirst()) it.getString(0) else null
                    }
                    val useExpectedHash = "311e953478db95bc9e6805dc63bd5bc3" == queryResult
                    val isLegacy = queryResult?.equals("748617f6cb00da46300ba83db30c9bc0") == true
                    // Either of the two hash strings is accepted; any other value, or null, stops
                    // the open.
                    if (!useExpectedHash && !isLegacy) {
                        throw IllegalStateException(
                            "Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. " +
                                    "You can simply fix this by increasing the version number. Expected identity hash: 311e953478db95bc9e6805dc63bd5bc3, found: $queryResult"
                        )
                    }
                } else {
                    // Without room_master_table the existing schema has to pass validateTables
                    // before the table is created and stamped with the expected hash.
                    val holder = delegate as DbHolder
                    val result = DbHolder.validateTables(db)
                    if (!result.a) {
                        throw IllegalStateException(
                            "Pre-packaged database has an invalid schema: ${result.b}"
                        )
                    }
                    db.t(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                    )
                    db.t(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '311e953478db95bc9e6805dc63bd5bc3')"
                    )
                }
                val holder = delegate as DbHolder
                val database = holder.adapter as FluidGoDatabase_Impl
                // The open database is stored on the shared instance before the tracker setup and
                // the callback check.
                database.a = db
                val fluidGoDatabase: FluidGoDatabase = holder.adapter as FluidGoDatabase_Impl
                val invalidationTracker = fluidGoDatabase.e

                // f is read and set under the lock on k, so only the first caller runs the setup;
                // any later call just logs through SentryLogcatAdapter.e.
                synchronized(invalidationTracker.k) {
                    if (invalidationTracker.f) {
                        SentryLogcatAdapter.e("ROOM", "Invalidation tracker is initialized twice :/.")
                    } else {
                        db.t("PRAGMA temp_store = MEMORY;")
                        db.t("PRAGMA recursive_triggers='ON';")
                        db.t(
                            "CREATE TEMP TABLE room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)"
                        )
                        invalidationTracker.c(db)


                        invalidationTracker.g = db.x(
                            "UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1"
                        )

                        // Set only after every setup step has finished, so an exception earlier
                        // leaves f false.
                        invalidationTracker.f = true
                    }
                }

                val callbacks = (holder.adapter as FluidGoDatabase_Impl).g
                if (callbacks != null) {
                    val iterator = callbacks.iterator()
                    if (iterator.hasNext()) {
                        // a registered callback ends in a NullPointerException
                        androidx.recyclerview.widget.i.x(iterator.next())
                        throw NullPointerException()
                    }
                }


                // Clearing config means a later k in mode 1 reaches the container == null check
                // and throws.
                config = null
                return
            }

            else -> return
        }

    }


    override fun k(db: SupportSQLiteDatabase, startVersion: Int, endVersion: Int) {
        when (mode) {
            0 -> {
                val callbacks = delegate as Array<DbCallback>
                val hasCallbacks = callbacks.isEmpty().not()
                val config = config as DefaultConfig

                if (hasCallbacks) {
                    // Only reached with a non-empty array, which the no-argument constructor never
                    // produces.
                    val executor = SqlExecutor(null, db, 1)
                    val copy = Arrays.copyOf(callbacks, callbacks.size)
                    val list = ArrayList<Any?>()
                    if (copy.isNotEmpty()) {
                        copy[0]
                        // a registered callback ends in a NullPointerException
                        throw NullPointerException()
                    }
                    val iterator = list.sortedWith(SortComparator(7)).iterator()
                    if (iterator.hasNext()) {
                        androidx.recyclerview.widget.i.x(iterator.next())
                        throw NullPointerException()
                    }
                } else {
                    // With no callbacks k just builds an executor on db and returns.
                    SqlExecutor(null, db, 1)
                }
                return
            }

            else -> {
                val migrationContainer = config as DatabaseConfiguration?
                val holder = delegate as DbHolder
                if (migrationContainer != null) {
                    // paths.a maps a start version to a TreeMap from target version to the
                    // migration between them.
                    val paths = migrationContainer.e as r_2
                    // walks the registered migrations from startVersion towards endVersion; null when a step is missing
                    val migrations: List<a_2>? = if (startVersion != endVersion) {
                        val upgrade = endVersion > startVersion
                        val list = ArrayList<a_2>()
                        var current = startVersion
                        var complete = true
                        while (if (upgrade) current < endVersion else current > endVersion) {
                            val map = paths.a[current] as TreeMap<Int, a_2>?
                            var found = false
                            if (map != null) {
                                // Upgrades scan targets from highest to lowest and downgrades from
                                // lowest to highest, so each step jumps as far as allowed. Upgrade
                                // from 1 to 4 with map[1]={2,3} and map[3]={4}: from 1 it picks 3
                                // (3 is in 2..4), then 4, giving two migrations. Downgrade from 4
                                // to 1 with map[4]={1,3}: it picks 1 at once.
                                for (targetVersion in if (upgrade) map.descendingKeySet() else map.keys) {
                                    val inRange = if (upgrade) {
                                        targetVersion in current + 1..endVersion
                                    } else {
                                        targetVersion in endVersion until current
                                    }
                                    if (inRange) {
                                        list.add(map[targetVersion]!!)
                                        current = targetVersion
                                        found = true
                                        break
                                    }
                                }
                            }
                            // A version with no eligible target makes the whole path null, so none
                            // of the migrations run and control drops to the fallback below.
                            if (!found) {
                                complete = false
                                break
                            }
                        }
                        if (complete) list else null
                    } else {
                        // Equal versions give an empty list, so only the trigger cleanup,
                        // validation and hash stamp run.
                        emptyList()
                    }
                    if (migrations != null) {
                        val triggers = buildList<String> {
                            // Names are collected first, so the DROP statements run only after use
                            // has closed the cursor over sqlite_master.
                            db.d("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                                while (cursor.moveToNext()) {
                                    add(cursor.getString(0))
                                }
                            }
                        }
                        for (triggerName in triggers) {
                            // Only triggers with this prefix are dropped; all other triggers stay.
                            if (triggerName.startsWith("room_fts_content_sync_")) {
                                db.t("DROP TRIGGER IF EXISTS $triggerName")
                            }
                        }
                        // Migrations run in path order, each receiving the same database through
                        // a.
                        for (migration in migrations) {
                            migration.a(db)
                        }

                        // Checked once after the last migration; a mismatch throws with result.b
                        // in the message.
                        val result = DbHolder.validateTables(db)
                        if (!result.a) {
                            throw IllegalStateException(
                                "Migration didn't properly handle: ${result.b}"
                            )
                        }
                        db.t(
                            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                        )
                        db.t(
                            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '311e953478db95bc9e6805dc63bd5bc3')"
                        )
                        return
                    }
                }

                // Reached when there is no configuration or no complete migration path; if
                // container.b returns false, execution continues with the table drops below
                // instead of throwing.
                val container = config as DatabaseConfiguration?
                if (container == null || container.b(startVersion, endVersion)) {
                    throw IllegalStateException(
                        "A migration from $startVersion to $endVersion was required but not found. " +
                                "Please provide the necessary Migration path via " +
                                "RoomDatabase.Builder.addMigration(Migration ...) or allow for " +
                                "destructive migrations via one of the RoomDatabase.Builder." +
                                "fallbackToDestructiveMigration* methods."
                    )
                }


                // The four entity tables are dropped, then the callback check runs, then
                // DbHolder.createTables recreates the schema.
                db.t("DROP TABLE IF EXISTS `AddressSearchEntity`")
                db.t("DROP TABLE IF EXISTS `RouteSearchEntity`")
                db.t("DROP TABLE IF EXISTS `StoreEntity`")
                db.t("DROP TABLE IF EXISTS `FavoriteLocationEntity`")
                val callbacks = (holder.adapter as FluidGoDatabase_Impl).g
                if (callbacks != null) {
                    val iterator = callbacks.iterator()
                    if (iterator.hasNext()) {
                        // a registered callback ends in a NullPointerException
                        androidx.recyclerview.widget.i.x(iterator.next())
                        throw NullPointerException()
                    }
                }
                DbHolder.createTables(db)
            }
        }
    }
}
