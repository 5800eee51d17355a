/*
 * Declares the Room database of four entity tables at schema version 5. It has one DAO accessor
 * per table, and the concrete subclass provides the DAO instances. It also holds hand-written
 * migration steps from version 1 up to 5 and a helper that clears one key across three DAOs.
 */
package com.quavatra.android.fluidhub.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.store.AddressSearchDao
import app.store.FavoriteLocationDao
import app.store.RouteSearchDao
import app.store.StoreDao
import com.quavatra.android.fluidhub.data.db.entity.AddressSearchEntity
import com.quavatra.android.fluidhub.data.db.entity.FavoriteLocationEntity
import com.quavatra.android.fluidhub.data.db.entity.RouteSearchEntity
import com.quavatra.android.fluidhub.data.db.entity.StoreEntity

/**
 * Raising this version calls for a Migration starting at 5 if existing rows are to be kept;
 * exportSchema is off, so no schema file is written.
 */
@Database(
    entities = [
        AddressSearchEntity::class,
        RouteSearchEntity::class,
        StoreEntity::class,
        FavoriteLocationEntity::class,
    ],
    version = 5,
    autoMigrations = [],
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class FluidGoDatabase : RoomDatabase() {
    abstract fun getAddressSearchDao(): AddressSearchDao
    abstract fun getRouteSearchDao(): RouteSearchDao
    abstract fun getStoreDao(): StoreDao
    abstract fun getFavoriteLocationDao(): FavoriteLocationDao

    companion object {
        /**
         * IF NOT EXISTS lets this step run again without error when the store table is already
         * present.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS store (active INTEGER, approvable INTEGER, city TEXT NOT NULL, contactEmail TEXT, contactPhoneNumber TEXT, email TEXT NOT NULL, id TEXT NOT NULL, name TEXT NOT NULL, openCallbacks TEXT, openState INTEGER, ownerId TEXT, street TEXT NOT NULL, streetNumber TEXT NOT NULL, streetNumberAddition TEXT, zip TEXT NOT NULL, PRIMARY KEY(id))")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS favorite (key TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, name TEXT NOT NULL, PRIMARY KEY(`key`))")
            }
        }

        /**
         * Drops and recreates both tables, so store and favorite rows present at version 3 are
         * lost; store keeps only id and name.
         */
        val MIGRATION_3_4 = object : Migration(3, 4){
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS store")
                db.execSQL("DROP TABLE IF EXISTS favorite")
                db.execSQL("CREATE TABLE IF NOT EXISTS store (id TEXT NOT NULL, name TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS favorite (key TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, name TEXT NOT NULL, PRIMARY KEY(`key`))")
            }
        }

        /**
         * The composite (id, key) primary key lets the same key appear once per id; old favorite
         * rows are discarded.
         */
        val MIGRATION_4_5 = object : Migration(4, 5){
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS favorite")
                db.execSQL("CREATE TABLE IF NOT EXISTS favorite (id TEXT NOT NULL, key TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, name TEXT NOT NULL, PRIMARY KEY(`id`, `key`))")
            }
        }
    }

    /**
     * Deletes rows for key from address searches, route searches and favorites in that order, with
     * no shared transaction, so a failure in a later call leaves the earlier deletions in place;
     * the store DAO is not touched.
     */
    suspend fun clearEntriesFor(key: String){
        getAddressSearchDao().clear(key)
        getRouteSearchDao().clear(key)
        getFavoriteLocationDao().clear(key)
    }
}
