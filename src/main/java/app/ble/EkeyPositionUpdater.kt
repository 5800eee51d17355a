/*
 * Adds one to the position of every Ekey row whose lockName equals the device name, then notifies
 * the holder's listeners with a DatabaseProvider of kind 2.
 */
package app.ble

import binders.DeviceNameBinder

class EkeyPositionUpdater(
    val cache: EkeyRepository,
) {
    fun incrementPosition(deviceName: String) {
        cache.let { repo ->
            repo.queries.let { db ->
                val sql = "UPDATE Ekey SET position = position + 1 WHERE lockName = ?"
                db.driver.execute(-1887196946, sql, DeviceNameBinder(deviceName, 5))

                db.notifyListeners(DatabaseProvider(db, 2))
            }
        }
    }
}
