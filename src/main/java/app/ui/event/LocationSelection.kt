package app.ui.event

import app.callback3.PairCallback
import com.quavatra.biz.api.msc.model.TransitService

// TODO Move to the "Transition" supertype
class LocationSelection(
    val locationId: String,
    val items: List<TransitService>?,
    val title: String?,
    val listener: PairCallback,
) : UiEvent()
