/*
 * Pairs a GalsaLiaMeteringPointBase with its galsaLiaId, a display name and optional comparison
 * bars for one list entry.
 */
package galsalia

import app.ui.requirements.GalsaLiaComparisonBarsUi
import com.quavatra.biz.api.msc.model.GalsaLiaMeteringPointBase

data class NamedMeteringPoint(
    val galsaLiaId: String,
    val displayName: String,
    val meteringPoint: GalsaLiaMeteringPointBase,
    val galsaLiaComparisonBars: GalsaLiaComparisonBarsUi?
)
