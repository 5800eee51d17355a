/*
 * Captures SituationCard's arguments so the card can be composed again later by invoking this
 * object with a Composer.
 */
package app.ui.situation

import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.support.SituationCard
import com.quavatra.biz.api.msc.model.Situation

/** Recomposes [SituationCard] with the captured arguments. */
class SituationLambda(
    val situation: Situation,
    val dateParams: Float,
    val modifier: Shape,
    val locationCode: Float,
    val onClick: () -> Unit,
    val changed: Int,
    val optional: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags p are ignored. The captured changed value, with its low bit set, is
     * passed instead, and optional is passed through unchanged.
     */
    override fun invoke(forLoader: Composer, p: Int) {
        SituationCard(
            situation,
            dateParams,
            modifier,
            locationCode,
            onClick,
            forLoader,
            updateChangedFlags(changed or 1),
            optional
        )
    }

}
