/*
 * Ties a DatabaseStore to the single key DefaultStoreKey(), so callers read, stream and write one
 * value. The no-argument fetcher is wrapped to ignore the key it is given.
 */
package app.store3

import kotlinx.coroutines.flow.Flow
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase

class DefaultDatabaseStore(name: String, type: Class<*>?, database: FluidGoDatabase, defaultFetcher: suspend () -> Any?, errorHandler: (Exception) -> Unit):
        DatabaseStore(name, type, database, { defaultFetcher() }, errorHandler) {
    suspend fun fetchWith(source: DataSource): Any? = read(key = DefaultStoreKey(), freshness = source)
    fun asFlow(): Flow<StoreResponse<Any?>> = stream(key = DefaultStoreKey())
    suspend fun writeValue(value: Any?) { write(DefaultStoreKey(), value) }
}
