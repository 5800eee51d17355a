/*
 * Applies one of four Room schema changes to the database when Room calls migrate() for the
 * version step given to super. The kind passed to the constructor picks the change. Kinds 0, 1 and
 * 2 each have their own branch, and any other value rebuilds StoreEntity.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseMigration extends Migration {
   // Selects which schema change migrate() applies
   public final int kind;
   public final int startVersion;
   public final int endVersion;

   public DatabaseMigration(int startVersion, int endVersion, int kind) {
      super(startVersion, endVersion);
      this.kind = kind;
      // These copies hold the same two values passed to super, so they match the superclass's
      // version numbers.
      this.startVersion = startVersion;
      this.endVersion = endVersion;
   }

   @Override
   public final void migrate(SupportSQLiteDatabase db) {
      switch (this.kind) {
         case 0:
            String sql = "CREATE TABLE IF NOT EXISTS `tmp` (`locationId` TEXT NOT NULL, `name` TEXT NOT NULL, `tspId` TEXT, `locationGroupId` TEXT, `lastUsed` INTEGER NOT NULL, PRIMARY KEY(`locationId`))";
            db.execSQL(sql);
            // Copies address into name and createdAt into lastUsed, skipping rows whose locationId
            // or address is null or empty. Because locationId is the new primary key, OR IGNORE
            // drops any later row that repeats an already copied locationId.
            sql = "INSERT OR IGNORE INTO tmp (locationId, name, tspId, locationGroupId, lastUsed) SELECT locationId, address, tspId, locationGroupId, createdAt FROM AddressSearchEntity WHERE locationId IS NOT NULL AND locationId != \"\" AND address IS NOT NULL AND address != \"\"";
            db.execSQL(sql);
            // DROP TABLE has no IF EXISTS here, so AddressSearchEntity must already exist or this
            // statement throws.
            sql = "DROP TABLE AddressSearchEntity";
            db.execSQL(sql);
            sql = "ALTER TABLE tmp RENAME TO AddressSearchEntity";
            db.execSQL(sql);
            sql = "CREATE TABLE IF NOT EXISTS `RouteSearchEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `originName` TEXT NOT NULL, `originId` TEXT, `originLat` REAL, `originLon` REAL, `destinationName` TEXT NOT NULL, `destinationId` TEXT, `destinationLat` REAL, `destinationLon` REAL, `lastUsed` INTEGER NOT NULL)";
            db.execSQL(sql);
            sql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_RouteSearchEntity_originName_destinationName` ON `RouteSearchEntity` (`originName`, `destinationName`)";
            db.execSQL(sql);
            break;
         case 1:
            sql = "CREATE TABLE IF NOT EXISTS `StoreEntity` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))";
            db.execSQL(sql);
            break;
         case 2:
            sql = "CREATE TABLE IF NOT EXISTS `FavoriteLocationEntity` (`locationId` TEXT NOT NULL, `selectedTransitServices` TEXT, PRIMARY KEY(`locationId`))";
            db.execSQL(sql);
            break;
         // Any kind other than 0, 1 or 2 lands here. The new table keys on store_id, entity_group
         // and entity_id. No rows are copied before the drop, so StoreEntity is empty after the
         // rename, and the old StoreEntity must exist for the DROP to succeed.
         default:
            sql = "CREATE TABLE IF NOT EXISTS `StoreEntity_tmp` (`store_id` TEXT NOT NULL, `entity_group` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `order` INTEGER, `data` TEXT NOT NULL, `update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`store_id`, `entity_group`, `entity_id`))";
            db.execSQL(sql);
            sql = "DROP TABLE `StoreEntity`";
            db.execSQL(sql);
            sql = "ALTER TABLE `StoreEntity_tmp` RENAME TO `StoreEntity`";
            db.execSQL(sql);
      }
   }
}
