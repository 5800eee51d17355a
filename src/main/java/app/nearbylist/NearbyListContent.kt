/*
 * Serves as a restartable composable body that replays NearbyListActivity.DetailRouteEffects with
 * the event, back-stack entry and back callback captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.nearbylist

import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity
import kotlin.Unit
import androidx.compose.runtime.updateChangedFlags

class NearbyListContent(
    val activity: NearbyListActivity,
    val event: Lifecycle.Event?,
    val navArgs: NavBackStackEntry?,
    val onBack: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The int passed in by the runtime is ignored; the saved changed flags, with the lowest
        // bit set, are normalized through updateChangedFlags before the call.
        val flags = updateChangedFlags(changed or 1)
        NearbyListActivity.DetailRouteEffects(activity, event, navArgs, onBack, composer, flags)
    }
}
