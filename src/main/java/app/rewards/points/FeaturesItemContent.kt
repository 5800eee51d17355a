/*
 * Renders the combined coupons and points card for one lazy grid cell, deriving its badge, title,
 * balance visibility and click target from the feature flags and the optional points summary.
 */
package app.rewards.points
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import com.quavatra.biz.api.msc.model.CommunityConnectionParentFeatures
import com.quavatra.biz.api.msc.model.PointsSummary

internal class FeaturesItemContent(
    private val spacing: Dp,
    private val engagementSummary: PointsSummary?,
    private val features: CommunityConnectionParentFeatures,
    private val balanceFormatter: MutableState<Int>,
    private val title: String,
    private val onClick: (String) -> Unit
) : @Composable (LazyGridItemScope) -> Unit {

    /**
     * @param parent Item scope
     */
    @Composable
    override fun invoke(parent: LazyGridItemScope) {
        // Balance shows when coupons are on with a positive balance, or whenever points are on,
        // because && binds before ||; with coupons on and a null summary, the balance counts as 0
        // and stays hidden unless points is true.
        PointsSummaryCard(
            spacing = spacing,
            balanceFormatter = remember { { size: Int -> balanceFormatter.value = size } },
            pointsSummary = engagementSummary,
            badge = if (features.coupons == true) R.drawable.coupons else null,
            title = when {
                // A null coupons flag yields no title, and only coupons true adds the badge.
                features.coupons == false -> R.string.rewards
                features.coupons == true -> R.string.coupons
                else -> null
            },
            showBalance = features.coupons == true &&
                    (engagementSummary?.balance ?: 0) > 0 ||
                    features.points == true,
            onDetailsClick = {
                val action: String = when {
                    // Points wins when both flags are true.
                    features.points == true -> NextAction.RETAIL_POINTS
                    else -> NextAction.COUPONS
                }
                onClick.invoke(action)
            }
        )
    }
}
