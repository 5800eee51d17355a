/*
 * Builds a disposable-effect body that reports to the EffectHandler whether the current route is
 * the detail destination, but only once a lifecycle event has been recorded, and wraps onDispose
 * in a CallbackDisposable.
 */
package app.nearbylist

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import app.effect.EffectHandler
import app.ui.lifecycle2.CallbackDisposable
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity

class NearbyListLifecycleEffect(
    val event: Lifecycle.Event?,
    val effectHandler: EffectHandler,
    val id: Long,
    val activity: NearbyListActivity,
    val navBackStackEntry: NavBackStackEntry?,
    val onDispose: () -> Unit,
) : (DisposableEffectScope) -> CallbackDisposable {
    override fun invoke(scope: DisposableEffectScope): CallbackDisposable {
        // A null event skips the update entirely, but the CallbackDisposable is still returned, so
        // onDispose is handed back whether or not an event is present.
        if (event != null) {
            val defaultState = NearbyListActivity.defaultState
            val entry = navBackStackEntry
            val destination = entry?.destination
            val route = if (entry != null && destination != null) destination.route else null
            val isDetail = route == "detail?id={id}&lat={lat}&lon={lon}"
            EffectHandler.update(effectHandler, id, isDetail)
        }
        return CallbackDisposable(onDispose, 2)
    }
}
