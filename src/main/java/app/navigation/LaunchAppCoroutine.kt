/*
 * Runs as the body of MainViewModel.launchApp and hands the state to InitAppStateCollector.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the application state and measures the launch.
 */
internal class LaunchAppCoroutine(val builder: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // This start is paired with the stop at the top of InitAppStateCollector.invoke.
        builder.measurements.start("Initialize App State")

        builder.applicationStateProvider.applyToState(InitAppStateCollector(builder))

        builder.measurements.stop("Launch Routemate")
    }
}
