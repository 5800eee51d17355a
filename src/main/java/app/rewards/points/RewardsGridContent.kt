/*
 * Populates a lazy grid with up to four cards in a fixed order: shared resources, coupons or
 * points, access, then energy monitors. Each card is added only when its feature flag is exactly
 * true, so a null flag hides it. All cards share the same spacing, route and balance state, while
 * each gets its own click callback.
 */
package app.rewards.points

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.quavatra.biz.api.msc.model.CommunityConnectionParentFeatures
import com.quavatra.biz.api.msc.model.PointsSummary

internal class RewardsGridContent(
    private val features: CommunityConnectionParentFeatures,
    private val spacing: Dp,
    private val onSharedClick: (String) -> Unit,
    private val route: String,
    private val balanceFormatter: MutableState<Int>,
    private val engagementSummary: PointsSummary?,
    private val onItemClick: (String) -> Unit,
    private val onAccessClick: (String) -> Unit,
    private val onEnergyClick: (String) -> Unit
) : (LazyGridScope) -> Unit {

    /**
     * @param parent Grid scope
     */
    override fun invoke(parent: LazyGridScope) {
        if (features.sharedResources == true) {
            // Inside the item block, this is the item scope, handed straight to the card content.
            parent.item {
                GridItemContent(
                    spacing = spacing,
                    onClick = onSharedClick,
                    route = route,
                    balanceFormatter = balanceFormatter,
                    value = 0
                ).invoke(this)
            }
        }

        // One card covers both flags; it appears if either is true and receives the route as its
        // title.
        if (features.coupons == true || features.points == true) {
            parent.item {
                FeaturesItemContent(
                    spacing = spacing,
                    engagementSummary = engagementSummary,
                    features = features,
                    balanceFormatter = balanceFormatter,
                    title = route,
                    onClick = onItemClick
                ).invoke(this)
            }
        }

        // Value 1 selects the access card.
        if (features.access == true) {
            parent.item {
                GridItemContent(
                    spacing = spacing,
                    onClick = onAccessClick,
                    route = route,
                    balanceFormatter = balanceFormatter,
                    value = 1
                ).invoke(this)
            }
        }

        // Value 2 falls to the energy monitor branch of the grid item.
        if (features.energyMonitors == true) {
            parent.item {
                GridItemContent(
                    spacing = spacing,
                    onClick = onEnergyClick,
                    route = route,
                    balanceFormatter = balanceFormatter,
                    value = 2
                ).invoke(this)
            }
        }
    }
}
