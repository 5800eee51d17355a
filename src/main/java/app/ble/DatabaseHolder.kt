/*
 * Pairs the SdkModule database with its SqlDriver as a SQLDelight transacter, keeping registered
 * queries in a thread-safe list.
 */
package app.ble

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

internal class DatabaseHolder(val database: SdkModule, val driver: SqlDriver) : TransacterImpl(driver) {
    val listeners = CopyOnWriteArrayList<Query<*>>()
}
