/*
 * runPostAuthenticationTasks launches this beside the data and push loads to fetch the visible
 * TSPs remotely.
 */
package app.navigation

import app.store3.DataSource
import kotlinx.coroutines.CoroutineScope

internal class LoadRemoteServicesCoroutine(val builder: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        builder.tspProvider.getVisibleTsps(DataSource.Remote)
    }
}
