/*
 * Builds a disposable-effect body that tells the EffectHandler, for the given id, whether the
 * current back-stack entry is the detail destination, and returns an empty effect result.
 */
package app.nearbylist

import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import app.effect.EffectHandler
import app.ui.lifecycle2.EffectResultEmpty
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity

class NearbyListDisposeEffect(
    val effectHandler: EffectHandler,
    val id: Long,
    val activity: NearbyListActivity,
    val navBackStackEntry: NavBackStackEntry?,
) : (DisposableEffectScope) -> EffectResultEmpty {
    override fun invoke(scope: DisposableEffectScope): EffectResultEmpty {
        val defaultState = NearbyListActivity.defaultState
        val entry = navBackStackEntry
        val destination = entry?.destination
        // Route is null when there is no entry or no destination, so isDetail is false; the
        // comparison is against the route template, so filled-in id, lat or lon values do not
        // change the result.
        val route = if (entry != null && destination != null) destination.route else null
        val isDetail = route == "detail?id={id}&lat={lat}&lon={lon}"
        EffectHandler.update(effectHandler, id, isDetail)
        return EffectResultEmpty(5)
    }
}
