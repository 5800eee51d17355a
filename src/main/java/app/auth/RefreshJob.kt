/*
 * Unbinds the device through the account session manager.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope

class RefreshJob(private val viewModel: AuthViewModel) {

    suspend fun run(scope: CoroutineScope) {
        viewModel.authenticationService.unbindDevice()
    }
}
