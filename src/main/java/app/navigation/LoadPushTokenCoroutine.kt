/*
 * Registers the push device inside the push provider's scope context. runPostAuthenticationTasks
 * launches it alongside the remote data and services loads.
 */
package app.navigation

import app.push.RegisterPushDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class LoadPushTokenCoroutine(val builder: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        withContext(builder.pushProvider.scope) { RegisterPushDevice(builder.pushProvider).register() }
    }
}
