/*
 * Draws one fixed-content grid card chosen by an integer selector, always without a points summary
 * and with the balance hidden, and reports the stored route through the click callback.
 */
package app.rewards.points
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

internal class GridItemContent(
    private val spacing: Dp,
    private val onClick: (String) -> Unit,
    private val route: String,
    private val balanceFormatter: MutableState<Int>,
    private val value: Int
) : @Composable (LazyGridItemScope) -> Unit {

    /**
     * @param parent Item scope
     */
    @Composable
    override fun invoke(parent: LazyGridItemScope) {
        // Value 0 selects shared resources and 1 selects my access; every other value, such as the
        // 2 passed for energy monitors, selects the energy monitor card, and the badge and title
        // resources are the only differences between branches.
        when (value) {
            // The remembered setter writes each reported size into the shared state, so one lambda
            // instance is kept across recompositions of this cell.
            0 -> PointsSummaryCard(
                spacing = spacing,
                balanceFormatter = remember { { size: Int -> balanceFormatter.value = size } },
                pointsSummary = null,
                badge = R.drawable.grid_rewards,
                title = R.string.shared_resources,
                showBalance = false,
                onDetailsClick = { onClick(route) }
            )

            1 -> PointsSummaryCard(
                spacing = spacing,
                balanceFormatter = remember { { size: Int -> balanceFormatter.value = size } },
                pointsSummary = null,
                badge = R.drawable.my_access,
                title = R.string.my_access,
                showBalance = false,
                onDetailsClick = { onClick(route) }
            )

            else -> PointsSummaryCard(
                spacing = spacing,
                balanceFormatter = remember { { size: Int -> balanceFormatter.value = size } },
                pointsSummary = null,
                badge = R.drawable.galsalia,
                title = R.string.label_energy_monitor,
                showBalance = false,
                onDetailsClick = { onClick(route) }
            )
        }
    }
}
