package com.quavatra.android.fluidhub.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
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

/**
 * Room's concrete database. The DDL, the column metadata used for validation and the identity hash
 * must all describe the same schema, or opening the database fails.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
class FluidGoDatabase_Impl : FluidGoDatabase() {
    /**
     * Each DAO is built on first request and then reused for this database instance. The default
     * kotlin.lazy is synchronized, so concurrent first calls get the same instance.
     */
    private val _addressSearchDao: Lazy<AddressSearchDao> = kotlin.lazy { AddressSearchDao_Impl(this) }
    private val _routeSearchDao: Lazy<RouteSearchDao> = kotlin.lazy { RouteSearchDao_Impl(this) }
    private val _storeDao: Lazy<StoreDao> = kotlin.lazy { StoreDao_Impl(this) }
    private val _favoriteLocationDao: Lazy<FavoriteLocationDao> = kotlin.lazy { FavoriteLocationDao_Impl(this) }
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(5) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `AddressSearchEntity` (`id` INTEGER NOT NULL, `term` TEXT NOT NULL, `previousTerm` TEXT NOT NULL, `result` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `replacedById` INTEGER, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `RouteSearchEntity` (`id` INTEGER NOT NULL, `startLat` REAL NOT NULL, `startLng` REAL NOT NULL, `endLat` REAL NOT NULL, `endLng` REAL NOT NULL, `departureTime` TEXT NOT NULL, `arrivalTime` TEXT NOT NULL, `result` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `StoreEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteLocationEntity` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`, `key`))")
                // Room keeps the schema identity hash in a single row with id 42. On open, that
                // row is compared with the identity hash passed to RoomOpenHelper below, so the
                // two strings must stay identical.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c39d6e37e11de747fecbd884a5b34833')")
            }

            // Used for destructive recreation. Tables are dropped first, and only then are
            // registered callbacks told about the destructive migration.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `AddressSearchEntity`")
                db.execSQL("DROP TABLE IF EXISTS `RouteSearchEntity`")
                db.execSQL("DROP TABLE IF EXISTS `StoreEntity`")
                db.execSQL("DROP TABLE IF EXISTS `FavoriteLocationEntity`")
                // mCallbacks is null when no callbacks were registered on the builder.
                if (mCallbacks != null) {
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
                // The database reference and the invalidation tracker are set up before any user
                // callback runs, so callbacks see a fully usable database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks?.size ?: 0
                    for (_i in 0 until _size) {
                        mCallbacks?.get(_i)?.onOpen(db)
                    }
                }
            }

            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Runs before any migration step.
                DBUtil.dropFtsSyncTriggers(db)
            }

            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // After migrations, each table is read back from SQLite and compared with the expected
            // columns, foreign keys and indices. The first mismatch returns a failed result that
            // carries the expected and found schemas. Column arguments are: name, type, notNull,
            // primary key position (0 means not part of the key) and default value.
            public override fun validateMigration(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The map capacity equals the column count, but it is only a sizing hint.
                val _columnsAddressSearchEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                _columnsAddressSearchEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressSearchEntity.put("term", TableInfo.Column("term", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressSearchEntity.put("previousTerm", TableInfo.Column("previousTerm", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressSearchEntity.put("result", TableInfo.Column("result", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressSearchEntity.put("timestamp", TableInfo.Column("timestamp", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // replacedById is the one nullable column here (notNull false), matching the DDL,
                // which has no NOT NULL on it.
                _columnsAddressSearchEntity.put("replacedById", TableInfo.Column("replacedById", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys or indices are expected. A table that has any would fail
                // validation.
                val _foreignKeysAddressSearchEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAddressSearchEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoAddressSearchEntity: TableInfo = TableInfo("AddressSearchEntity",
                        _columnsAddressSearchEntity, _foreignKeysAddressSearchEntity, _indicesAddressSearchEntity)
                val _existingAddressSearchEntity: TableInfo = TableInfo.read(db, "AddressSearchEntity")
                // TableInfo equality compares name, columns, foreign keys and indices as a whole.
                if (!(_infoAddressSearchEntity == _existingAddressSearchEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("AddressSearchEntity(com.quavatra.android.fluidhub.data.db.entity.AddressSearchEntity).\n"
                                    + " Expected:\n" + _infoAddressSearchEntity + "\n" + " Found:\n" +
                                    _existingAddressSearchEntity))
                }
                val _columnsRouteSearchEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
                _columnsRouteSearchEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("startLat", TableInfo.Column("startLat", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("startLng", TableInfo.Column("startLng", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("endLat", TableInfo.Column("endLat", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("endLng", TableInfo.Column("endLng", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("departureTime", TableInfo.Column("departureTime", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("arrivalTime", TableInfo.Column("arrivalTime", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSearchEntity.put("result", TableInfo.Column("result", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRouteSearchEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesRouteSearchEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoRouteSearchEntity: TableInfo = TableInfo("RouteSearchEntity",
                        _columnsRouteSearchEntity, _foreignKeysRouteSearchEntity, _indicesRouteSearchEntity)
                val _existingRouteSearchEntity: TableInfo = TableInfo.read(db, "RouteSearchEntity")
                if (!(_infoRouteSearchEntity == _existingRouteSearchEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("RouteSearchEntity(com.quavatra.android.fluidhub.data.db.entity.RouteSearchEntity).\n"
                                    + " Expected:\n" + _infoRouteSearchEntity + "\n" + " Found:\n" +
                                    _existingRouteSearchEntity))
                }
                val _columnsStoreEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                _columnsStoreEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStoreEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStoreEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesStoreEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoStoreEntity: TableInfo = TableInfo("StoreEntity", _columnsStoreEntity,
                        _foreignKeysStoreEntity, _indicesStoreEntity)
                val _existingStoreEntity: TableInfo = TableInfo.read(db, "StoreEntity")
                if (!(_infoStoreEntity == _existingStoreEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("StoreEntity(com.quavatra.android.fluidhub.data.db.entity.StoreEntity).\n" +
                                    " Expected:\n" + _infoStoreEntity + "\n" + " Found:\n" +
                                    _existingStoreEntity))
                }
                val _columnsFavoriteLocationEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                // The key positions 1 and 2 encode the composite key order (id, then key).
                // Swapping them would no longer match PRIMARY KEY(`id`, `key`).
                _columnsFavoriteLocationEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFavoriteLocationEntity.put("key", TableInfo.Column("key", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFavoriteLocationEntity.put("latitude", TableInfo.Column("latitude", "REAL", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFavoriteLocationEntity.put("longitude", TableInfo.Column("longitude", "REAL", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFavoriteLocationEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFavoriteLocationEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesFavoriteLocationEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoFavoriteLocationEntity: TableInfo = TableInfo("FavoriteLocationEntity",
                        _columnsFavoriteLocationEntity, _foreignKeysFavoriteLocationEntity,
                        _indicesFavoriteLocationEntity)
                val _existingFavoriteLocationEntity: TableInfo = TableInfo.read(db, "FavoriteLocationEntity")
                if (!(_infoFavoriteLocationEntity == _existingFavoriteLocationEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("FavoriteLocationEntity(com.quavatra.android.fluidhub.data.db.entity.FavoriteLocationEntity).\n"
                                    + " Expected:\n" + _infoFavoriteLocationEntity + "\n" + " Found:\n" +
                                    _existingFavoriteLocationEntity))
                }
                // Reached only when all four tables match.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "c39d6e37e11de747fecbd884a5b34833", "97789157a9a8ba11d72414a266934026")
        // The file name comes from the configuration. A null name gives an in-memory database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Tracks the four entity tables. There are no views or shadow tables, so both maps are empty.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
            HashMap<String, String>(0), HashMap<String, Set<String>>(0), "AddressSearchEntity",
            "RouteSearchEntity", "StoreEntity", "FavoriteLocationEntity")

    /**
     * The false flag tells Room that no table has foreign keys, which matches the empty foreign
     * key sets above.
     */
    override fun clearAllTables() {
        super.performClear(false, "AddressSearchEntity", "RouteSearchEntity", "StoreEntity",
                "FavoriteLocationEntity")
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Maps each DAO interface to the type converters its implementation needs, so Room can check
     * that they were supplied.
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
     * Always returns the same lazily created instance.
     */
    override fun getAddressSearchDao(): AddressSearchDao = _addressSearchDao.value

    override fun getRouteSearchDao(): RouteSearchDao = _routeSearchDao.value

    override fun getStoreDao(): StoreDao = _storeDao.value

    override fun getFavoriteLocationDao(): FavoriteLocationDao = _favoriteLocationDao.value
}
