package app.ui.event

import app.geo.SituationSource
import app.geo.SituationType2

// TODO Move to the "Transition" supertype
class SituationSourceType(
    val source: SituationSource,
    val type: SituationType2,
) : UiEvent()
