/*
 * One class covers four small composable callbacks chosen by a kind code, each exposed as a shared
 * companion instance. All kinds ignore both arguments except kind 1, which reads the current value
 * from the BookingState2 passed in second.
 */
package app.ui2

import androidx.compose.runtime.Composable
import app.colorspace.AlphaColors
import androidx.compose.material.Icon
import app.location2.AppUiHelpers

internal class SliderLambda(private val kind: Int) {
    @Composable
    operator fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> Icon(AppUiHelpers.iconVector(), null, tint = AlphaColors.iconTint)
            1 -> (second as BookingState2).currentValue.value
            2 -> 0f
            else -> TrackHandle(56)
        }
    }

    companion object {

        val ParamsLambda = SliderLambda(3)

        val ZeroFloatLambda = SliderLambda(2)

        val SaverLambda = SliderLambda(1)

        val IconLambda = SliderLambda(0)
    }
}
