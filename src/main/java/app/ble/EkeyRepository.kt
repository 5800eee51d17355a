/*
 * Looks up the stored key for a device name through the ekey query holder. It builds a row mapper
 * for the name, runs the query through the driver and reads the cursor it gets back. At most one
 * row is allowed: none gives null and a second row throws.
 */
package app.ble

import app.favorites2.DispatchingCallback
import rows.EkeyRowMapper
import sql.EmptyBinder
import app.callbacks2.QueryCursor
import statements.StatementFactory

class EkeyRepository(
    database: SdkModule,
) : RouteUiState {

    val queries: DatabaseHolder = database.ekeyQueries

    fun findKey(deviceName: String): DeviceCommand? {
        val rowMapper = EkeyRowMapper(deviceName, 4)
        val db = queries
        val mapper = DispatchingCallback(rowMapper, 11)
        // The query object is passed to the driver inside a DispatchingCallback, and its toString
        // is what the error message for more than one row prints.
        val query = CopyOnWriteQuery(db, deviceName, mapper)
        val driver = db.driver
        val result = driver.executeQuery(
            1955009786,
            StatementFactory(driver, 1),
            DispatchingCallback(query, 10),
            EmptyBinder.INSTANCE
        ) as QueryCursor
        // Yields the single matching row, or null when there is none.
        return result.use { cursor ->
            if (!cursor.androidCursor.moveToNext()) {
                null
            } else {
                val row = mapper.invoke(cursor)
                if (cursor.androidCursor.moveToNext()) {
                    throw IllegalStateException("ResultSet returned more than 1 row for $query")
                }
                row
            }
        } as DeviceCommand?
    }
}
