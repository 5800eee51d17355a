/*
 * Wraps a points summary card's arguments in a parameterless composable function object, so the
 * card can be passed where a composable slot is expected and drawn later.
 */
package app.rewards.points

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.quavatra.biz.api.msc.model.PointsSummary

internal class SectionContentLambda(
    private val spacing: Dp,
    private val balanceFormatter: (Int) -> Unit,
    private val pointsSummary: PointsSummary?,
    private val badge: Int?,
    private val title: Int?,
    private val showBalance: Boolean,
    private val onDetailsClick: () -> Unit
) : @Composable () -> Unit {

    /**
     * Draw the section content
     */
    @Composable
    override fun invoke() {
        // Every stored argument is forwarded unchanged; nothing is computed here.
        PointsSummaryCard(
            spacing = spacing,
            balanceFormatter = balanceFormatter,
            pointsSummary = pointsSummary,
            badge = badge,
            title = title,
            showBalance = showBalance,
            onDetailsClick = onDetailsClick
        )
    }
}
