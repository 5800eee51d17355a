/*
 * Ends the initialization timing for the state applied by LaunchAppCoroutine. A SingletonAlpha
 * state then runs the post-authentication tasks, and any other state is published again.
 */
package app.navigation

import ui.singleton.SingletonAlpha
import ui.singleton.SingletonBase

internal class InitAppStateCollector(val builder: MainViewModel) : suspend (SingletonBase?) -> Unit {
    override suspend fun invoke(state: SingletonBase?) {
        builder.measurements.stop("Initialize App State")

        if (state is SingletonAlpha) {
            val loggedIn = MainViewModel.runPostAuthenticationTasks(builder)
            // False means incomplete profile data was published as state instead, so the logged-in
            // flag is left unchanged.
            if (loggedIn) {
                builder._loggedInState.value = true
            }
        } else {
            builder.applicationStateProvider.publishState()
        }
    }
}
