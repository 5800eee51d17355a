/*
 * This is the concrete Room database behind FluidGoDatabase: it builds the SQLite open helper,
 * hands out DAOs created on first use, and reports its tables, type converters and empty
 * auto-migration set to Room. Opening runs through RoomOpenHelper, which uses the version-5
 * delegate to create tables on a fresh file, compare the stored identity hash, run migrations and
 * then validate every table against its expected TableInfo. onOpen keeps the connection and starts
 * the invalidation tracker for the four table names, so observers of DAO queries are refreshed
 * after writes. Registered RoomDatabase callbacks are relayed on create, open and destructive
 * migration.
 */
package com.quavatra.android.fluidhub.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.store.AddressSearchDao
import app.store.AddressSearchDao_Impl
import app.store.FavoriteLocationDao
import app.store.FavoriteLocationDao_Impl
import app.store.RouteSearchDao
import app.store.RouteSearchDao_Impl
import app.store.StoreDao
import app.store.StoreDao_Impl
import java.util.HashMap
import java.util.HashSet

@Suppress("CAST_NEVER_SUCCEEDS")
class FluidGoDatabase_Impl : FluidGoDatabase() {
    /**
     * Each DAO is built on first request and then reused for the life of this database object;
     * Kotlin's lazy is synchronized by default, so concurrent first calls still yield one
     * instance.
     */
    private val _addressSearchDao: Lazy<AddressSearchDao> = kotlin.lazy { AddressSearchDao_Impl(this) }
    private val _routeSearchDao: Lazy<RouteSearchDao> = kotlin.lazy { RouteSearchDao_Impl(this) }
    private val _storeDao: Lazy<StoreDao> = kotlin.lazy { StoreDao_Impl(this) }
    private val _favoriteLocationDao: Lazy<FavoriteLocationDao> = kotlin.lazy { FavoriteLocationDao_Impl(this) }
    /**
     * Room calls this while initialising; the returned helper opens the file only when a readable
     * or writable database is first requested.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two hashes after the delegate let RoomOpenHelper tell whether an existing file
        // matches this schema; the first is also the one createAllTables stores in
        // room_master_table.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(5) {
            // Runs only for a brand-new file; the unique index allows at most one
            // RouteSearchEntity row per pair of originName and destinationName.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `AddressSearchEntity` (`locationId` TEXT NOT NULL, `name` TEXT NOT NULL, `tspId` TEXT, `locationGroupId` TEXT, `lastUsed` INTEGER NOT NULL, PRIMARY KEY(`locationId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `RouteSearchEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `originName` TEXT NOT NULL, `originId` TEXT, `originLat` REAL, `originLon` REAL, `destinationName` TEXT NOT NULL, `destinationId` TEXT, `destinationLat` REAL, `destinationLon` REAL, `lastUsed` INTEGER NOT NULL)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RouteSearchEntity_originName_destinationName` ON `RouteSearchEntity` (`originName`, `destinationName`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `StoreEntity` (`store_id` TEXT NOT NULL, `entity_group` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `order` INTEGER, `data` TEXT NOT NULL, `update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`store_id`, `entity_group`, `entity_id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteLocationEntity` (`locationId` TEXT NOT NULL, `selectedTransitServices` TEXT, PRIMARY KEY(`locationId`))")
                // Row 42 of room_master_table holds the identity hash that later opens compare
                // against.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '311e953478db95bc9e6805dc63bd5bc3')")
            }

            // Used when Room drops the schema instead of migrating; once the four tables are gone,
            // each registered callback gets onDestructiveMigration with the same connection.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `AddressSearchEntity`")
                db.execSQL("DROP TABLE IF EXISTS `RouteSearchEntity`")
                db.execSQL("DROP TABLE IF EXISTS `StoreEntity`")
                db.execSQL("DROP TABLE IF EXISTS `FavoriteLocationEntity`")
                if (mCallbacks != null) {
                    // The size is read once, so a callback added while the loop runs is not
                    // visited in this pass.
                    val _size: Int = mCallbacks?.size ?: 0
                    for (_i in 0 until _size) {
                        mCallbacks?.get(_i)?.onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks?.size ?: 0
                    for (_i in 0 until _size) {
                        mCallbacks?.get(_i)?.onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The connection is stored and the invalidation tracker set up on it before any
                // user callback's onOpen runs, so table-change tracking is already live when those
                // callbacks see the database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks?.size ?: 0
                    for (_i in 0 until _size) {
                        mCallbacks?.get(_i)?.onOpen(db)
                    }
                }
            }

            // Full-text-search sync triggers are cleared before any migration step runs; none of
            // the four tables here declares such triggers.
            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Checks the four tables in turn and returns on the first mismatch, with a message
            // that shows the expected and the found definition. The schema is accepted only when
            // all four match. Column arguments are name, SQL type, not-null flag, primary-key
            // position (0 means not part of the key), default value and origin.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsAddressSearchEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                // locationId has primary-key position 1 and is the only key column.
                _columnsAddressSearchEntity.put("locationId", TableInfo.Column("locationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressSearchEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressSearchEntity.put("tspId", TableInfo.Column("tspId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressSearchEntity.put("locationGroupId", TableInfo.Column("locationGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressSearchEntity.put("lastUsed", TableInfo.Column("lastUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAddressSearchEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAddressSearchEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoAddressSearchEntity: TableInfo = TableInfo("AddressSearchEntity", _columnsAddressSearchEntity, _foreignKeysAddressSearchEntity, _indicesAddressSearchEntity)
                val _existingAddressSearchEntity: TableInfo = TableInfo.read(db, "AddressSearchEntity")
                if (!(_infoAddressSearchEntity == _existingAddressSearchEntity)) {
                    return RoomOpenHelper.ValidationResult(false, ("AddressSearchEntity(com.quavatra.android.fluidhub.data.db.entity.AddressSearchEntity).\n"
                            + " Expected:\n" + _infoAddressSearchEntity + "\n" + " Found:\n" + _existingAddressSearchEntity))
                }
                val _columnsRouteSearchEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
                // id is nullable and at position 1 because it is an INTEGER PRIMARY KEY
                // AUTOINCREMENT; SQLite assigns it when a row arrives with a null id.
                _columnsRouteSearchEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("originName", TableInfo.Column("originName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("originId", TableInfo.Column("originId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("originLat", TableInfo.Column("originLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("originLon", TableInfo.Column("originLon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("destinationName", TableInfo.Column("destinationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("destinationId", TableInfo.Column("destinationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("destinationLat", TableInfo.Column("destinationLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("destinationLon", TableInfo.Column("destinationLon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("lastUsed", TableInfo.Column("lastUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRouteSearchEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesRouteSearchEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // The index must match by name, uniqueness, column order and sort directions; a
                // missing or non-unique index fails validation even when every column matches.
                _indicesRouteSearchEntity.add(TableInfo.Index("index_RouteSearchEntity_originName_destinationName", true, listOf("originName", "destinationName"), listOf("ASC", "ASC")))
                val _infoRouteSearchEntity: TableInfo = TableInfo("RouteSearchEntity", _columnsRouteSearchEntity, _foreignKeysRouteSearchEntity, _indicesRouteSearchEntity)
                val _existingRouteSearchEntity: TableInfo = TableInfo.read(db, "RouteSearchEntity")
                if (!(_infoRouteSearchEntity == _existingRouteSearchEntity)) {
                    return RoomOpenHelper.ValidationResult(false, ("RouteSearchEntity(com.quavatra.android.fluidhub.data.db.entity.RouteSearchEntity).\n"
                            + " Expected:\n" + _infoRouteSearchEntity + "\n" + " Found:\n" + _existingRouteSearchEntity))
                }
                val _columnsStoreEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                // Positions 1, 2 and 3 give the composite key order store_id, entity_group,
                // entity_id, which has to agree with the PRIMARY KEY clause in createAllTables.
                _columnsStoreEntity.put("store_id", TableInfo.Column("store_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStoreEntity.put("entity_group", TableInfo.Column("entity_group", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStoreEntity.put("entity_id", TableInfo.Column("entity_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                // order is an SQL keyword, which is why the CREATE statement quotes each column
                // name in backticks.
                _columnsStoreEntity.put("order", TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStoreEntity.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStoreEntity.put("update_timestamp", TableInfo.Column("update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStoreEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesStoreEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoStoreEntity: TableInfo = TableInfo("StoreEntity", _columnsStoreEntity, _foreignKeysStoreEntity, _indicesStoreEntity)
                val _existingStoreEntity: TableInfo = TableInfo.read(db, "StoreEntity")
                if (!(_infoStoreEntity == _existingStoreEntity)) {
                    return RoomOpenHelper.ValidationResult(false, ("StoreEntity(com.quavatra.android.fluidhub.data.db.entity.StoreEntity).\n"
                            + " Expected:\n" + _infoStoreEntity + "\n" + " Found:\n" + _existingStoreEntity))
                }
                val _columnsFavoriteLocationEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                _columnsFavoriteLocationEntity.put("locationId", TableInfo.Column("locationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFavoriteLocationEntity.put("selectedTransitServices", TableInfo.Column("selectedTransitServices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFavoriteLocationEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesFavoriteLocationEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoFavoriteLocationEntity: TableInfo = TableInfo("FavoriteLocationEntity", _columnsFavoriteLocationEntity, _foreignKeysFavoriteLocationEntity, _indicesFavoriteLocationEntity)
                val _existingFavoriteLocationEntity: TableInfo = TableInfo.read(db, "FavoriteLocationEntity")
                if (!(_infoFavoriteLocationEntity == _existingFavoriteLocationEntity)) {
                    return RoomOpenHelper.ValidationResult(false, ("FavoriteLocationEntity(com.quavatra.android.fluidhub.data.db.entity.FavoriteLocationEntity).\n"
                            + " Expected:\n" + _infoFavoriteLocationEntity + "\n" + " Found:\n" + _existingFavoriteLocationEntity))
                }
                // Reached only when all four tables matched; a null message signals success.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "311e953478db95bc9e6805dc63bd5bc3", "97789157a9a8ba11d72414a266934026")
        // The file name comes from the configuration; SupportSQLiteOpenHelper treats a null name
        // as an in-memory database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * No views or shadow tables are registered, so both maps are empty; writes to the four named
     * tables are what trigger query refreshes.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
            HashMap<String, String>(0), HashMap<String, Set<String>>(0), "AddressSearchEntity",
            "RouteSearchEntity", "StoreEntity", "FavoriteLocationEntity")

    /**
     * Deletes every row of the four tables in one transaction (no table has foreign keys), then
     * checkpoints and compacts the file.
     */
    override fun clearAllTables() {
        // The base check rejects the main thread unless main-thread queries were allowed, since
        // the deletes, checkpoint and VACUUM below block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            for (table in listOf("AddressSearchEntity", "RouteSearchEntity", "StoreEntity", "FavoriteLocationEntity")) {
                _db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            // endTransaction runs even after a failed DELETE and then rolls back every delete,
            // because setTransactionSuccessful was never reached.
            super.endTransaction()
            // A full WAL checkpoint writes the log back into the main file before VACUUM rebuilds
            // it to reclaim the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) _db.execSQL("VACUUM")
        }
    }

    /**
     * No automatic migrations are declared, so this list is always empty and any schema change
     * must come through a hand-written Migration.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Maps each DAO interface to the converter classes it needs, so Room can check, when the
     * database is built, that each one was provided.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(AddressSearchDao::class.java, AddressSearchDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RouteSearchDao::class.java, RouteSearchDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(StoreDao::class.java, StoreDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FavoriteLocationDao::class.java,
                FavoriteLocationDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Each getter returns the same lazily created instance on every call.
     */
    override fun getAddressSearchDao(): AddressSearchDao = _addressSearchDao.value

    override fun getRouteSearchDao(): RouteSearchDao = _routeSearchDao.value

    override fun getStoreDao(): StoreDao = _storeDao.value

    override fun getFavoriteLocationDao(): FavoriteLocationDao = _favoriteLocationDao.value
}
