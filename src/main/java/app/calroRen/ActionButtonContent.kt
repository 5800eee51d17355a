/*
 * Supplies the box-scoped composable content that passes captured screen state to b_2.a, unless
 * the composer is allowed to skip the group. On each pass that is not skipped, it builds two
 * composable lambdas. The first comes from ScreenLambda over onSelect, uiState and navigator. The
 * second comes from MapSheetContent over the view models, dispatchers, title and the two mutable
 * states. The sheet state in colors, a fill-max-size modifier and equal 24-unit padding are passed
 * alongside them. Every field is a val set at construction, so each recomposition rebuilds both
 * lambdas from the same references.
 */
package app.calroRen

import androidx.compose.runtime.Composer
import app.booking10.BookingActionDispatcher
import app.booking11.BookingDetailViewState
import app.booking11.BookingMapViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState
import app.favorites.map.MapSheetContent
import app.favorites2.CallbackDispatcher
import app.ui.ScreenLambda
import app.ui.event.EventTag
import app.ui2.ScaffoldState
import compose.lambda.ComposableLambdas
import ui.units.LocationSettings
import androidx.compose.foundation.layout.BoxScope
import ui.geometry.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * Instances are used as the content lambda for a BoxScope. The Int is the composer's
 * changed-parameter mask, which feeds the skip check below.
 */
internal class ActionButtonContent(
    private val navHost: MutableState,
    private val layoutContext: MutableIntState,
    private val contentState: ScaffoldState,
    private val navigator: EventTag,
    private val formatter: LocationSettings,
    private val title: String,
    private val colors: ModalBottomSheetState,
    private val onDismiss: BookingActionDispatcher,
    private val onSelect: CallbackDispatcher,
    private val onSubmit: CallbackDispatcher,
    private val onChange: CallbackDispatcher,
    private val pageState: BookingMapViewModel,
    private val uiState: BookingDetailViewState
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, i: Int) {
        // Nothing relevant changed: let the composer skip this group
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The same value is converted to float and used for both arguments of
            // PaddingValues.of.
            val dp = 24
            // MapSheetContent receives the navHost and layoutContext objects themselves, not
            // copies of their values. Anything it writes into them is therefore seen by every
            // other holder of those states.
            androidx.compose.material.b_2.a(
                ComposableLambdas.create(
                    -880676769,
                    composer,
                    ScreenLambda(20, onSelect, uiState, navigator)
                ),
                Modifier.fillMaxSize(),
                colors,
                false,
                PaddingValues.of(dp.toFloat(), dp.toFloat()),
                0.0f,
                0L,
                0L,
                0L,
                ComposableLambdas.create(
                    1253604312,
                    composer,
                    MapSheetContent(
                        contentState,
                        formatter,
                        uiState,
                        pageState,
                        onSubmit,
                        title,
                        onDismiss,
                        onChange,
                        navHost,
                        layoutContext
                    )
                ),
                composer,
                805306934,
                488
            )
        }
    }
}
