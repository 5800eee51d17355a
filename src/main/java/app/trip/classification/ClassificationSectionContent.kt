/*
 * Wraps the classification bars in a full-width container. Unless it skips, invoke calls
 * RouteEndpoints.render with a modifier that fills the width and is padded by 8 and 4 dp, an
 * arrangement spaced by 8, and a remembered ClassificationFlowContent as its content. The kind
 * field decides which ClassificationFlowContent kind is built, 0 for kind 0 and 1 for any other
 * value, and which lambda key is used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.trip.classification

import androidx.compose.runtime.Composer
import app.booking.ui2.ActionDispatcher
import app.compose.lambdas.ComposableLambdas
import app.compose.runtime.ComposerCore
import com.quavatra.biz.api.msc.model.TripClassification
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import layout.RouteEndpoints
import app.compose.ui.ModifierCompanion
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

/**
 * Arity 2 matches invoke's composer and change flags; selected and onSelect are handed on to the
 * inner content.
 */
class ClassificationSectionContent(
    val selected: TripClassification,
    val onSelect: Function1<Any?, Unit>,
    val kind: Int
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Worked mask check: changed 2 or 6 ANDed with 0xb gives 2, so rendering is skipped if
            // the composer is skipping. Changed 3 gives 3 and renders.
            0 -> if ((changed and 0xb) == 2 && (composer as ComposerCore).skipping) {
                composer.skipToGroupEnd()
            } else {
                RouteEndpoints.render(
                    ModifierCompanion.instance.fillMaxWidth(1.0f).padding(Dp(8f), Dp(4f)),
                    Arrangement.spaced(8f),
                    null,
                    0,
                    0,
                    null,
                    ComposableLambdas.rememberLambda(
                        -1358721146,
                        composer,
                        ClassificationFlowContent(selected, onSelect, 0)
                    ),
                    composer,
                    1572918,
                    60
                )
            }
            else -> if ((changed and 0xb) == 2 && (composer as ComposerCore).skipping) {
                composer.skipToGroupEnd()
            } else {
                // Builds the same container as kind 0 with a different lambda key; onSelect is
                // cast to ActionDispatcher before the kind 1 content is built.
                RouteEndpoints.render(
                    ModifierCompanion.instance.fillMaxWidth(1.0f).padding(Dp(8f), Dp(4f)),
                    Arrangement.spaced(8f),
                    null,
                    0,
                    0,
                    null,
                    ComposableLambdas.rememberLambda(
                        -350584073,
                        composer,
                        ClassificationFlowContent(
                            selected,
                            onSelect as ActionDispatcher,
                            1
                        )
                    ),
                    composer,
                    1572918,
                    60
                )
            }
        }
    }
}
