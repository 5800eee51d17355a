/*
 * Bundles one situation record with a callback that takes a situation, for use as a list row.
 */
package app.situations

import app.geo.SituationDto

data class SituationListItem(
    val situationDto: SituationDto,
    val onSituationClick: (SituationDto) -> Unit
)
