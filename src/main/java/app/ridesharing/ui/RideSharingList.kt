/*
 * The branch depends on whether rides.d().c is empty, so an empty snapshot shows the no-offers
 * message through showEmptyState. Otherwise it passes ListContent, built from rides, offers and
 * the navigation route, to cl.g_2.l together with a full-width modifier, Arrangement.g(8f) and 12
 * given four times to m0_2. Each branch opens with c0 under its own key and closes with s(false).
 * The whole body starts with e0.
 */
package app.ridesharing.ui
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.quavatra.android.fluidhub.R

import B0.t_2
import androidx.paging.compose.LazyPagingItems
import androidx.compose.runtime.Composer
import com.quavatra.biz.api.msc.model.RideSharingOffer
import layout.m0_2
import emptystate.showEmptyState
import lists.ListContent
import app.ui.lifecycle2.NavigationRoute

/**
 * Renders the list with all offers or a message if the list is empty.
 */
fun RideSharingList(
    rides: LazyPagingItems<RideSharingOffer>,
    offers: List<RideSharingOffer>,
    navigationRoute: NavigationRoute?,
    composer: Composer,
    changed: Int
) {
    val impl = composer as t_2
    impl.e0(381646704)
    if (rides.d().c.isEmpty()) {
        impl.c0(-1413058761)
        showEmptyState(0, 1, null, impl, com.google.firebase.components.i.K(R.string.message_no_offers, impl))
        impl.s(false)
    } else {
        impl.c0(-854974688)
        val modifier = Modifier.a.fillMaxWidth(1f)
        val arrangement = Arrangement.g(8f)
        val padding = 12f
        cl.g_2.l(
            modifier, null, m0_2(padding, padding, padding, padding), false, arrangement, null, null, false,
            ListContent(5, rides, offers, navigationRoute), impl, 24966, 234
        )
        impl.s(false)
    }
    // Later runs pass changed or 1, so they always have the lowest bit set.
    val scope = impl.w()
    if (scope != null) {
        // Re-runs this list when its scope is invalidated
        scope.d = { nextComposer: Composer, _: Int ->
            RideSharingList(rides, offers, navigationRoute, nextComposer, changed or 1)
        }
    }
}
