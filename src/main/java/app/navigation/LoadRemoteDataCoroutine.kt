/*
 * runPostAuthenticationTasks launches this to refresh the MSP database cache from the remote data
 * source rather than the cache.
 */
package app.navigation

import app.store3.DataSource
import kotlinx.coroutines.CoroutineScope

internal class LoadRemoteDataCoroutine(val builder: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        builder.mspProvider.mspDatabaseCache.fetchWith(DataSource.Remote)
    }
}
