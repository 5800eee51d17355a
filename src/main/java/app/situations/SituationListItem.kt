package app.situations

import app.callback.TaggedLambda
import app.geo.SituationDto

/**
 * Pairs a situation with the callback run when its row is tapped.
 */
data class SituationListItem(
    val situationDto: SituationDto,
    val onSituationClick: TaggedLambda
)
