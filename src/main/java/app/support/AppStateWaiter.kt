/*
 * Refreshes authentication first, then passes the session state manager and AppReady to A_2.K.
 */
package app.support

import app.state.AppState
import com.google.android.gms.common.api.internal.A_2

class AppStateWaiter(private val viewModel: SupportViewModel) {
    suspend fun run() {
        val appStateProvider = viewModel.appStateProvider
        viewModel.authenticationProvider.refresh()
        A_2.K(appStateProvider, AppState.AppReady)
    }
}
