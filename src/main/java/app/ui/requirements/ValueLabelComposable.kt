/*
 * Captures label inputs and renders them through ScreenComposables.DistanceChangeLabel when
 * invoked. primaryValue is passed as diff, secondaryValue as total and count as dist, and both
 * count and label may be null.
 */
package app.ui.requirements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support.ScreenComposables

internal class ValueLabelComposable(
    private val modifier: Modifier,
    private val primaryValue: Double,
    private val secondaryValue: Double,
    private val count: Int?,
    private val label: String?
) {
    @Composable
    operator fun invoke() = ScreenComposables.DistanceChangeLabel(
        modifier = modifier,
        diff = primaryValue,
        total = secondaryValue,
        dist = count,
        label = label
    )
}
