/*
 * UI event wrapping one situation; its enabled flag is always true.
 */
package app.ui.event

import app.geo.SituationDto

class SituationDetail(
    val situationDto: SituationDto,
) : UiEvent() {
    val enabled: Boolean = true
}
