package app.ui.event

import com.quavatra.biz.api.msc.model.Tsp

// TODO Move to the "Transition" supertype
data class CalroRen(
    val tsp: Tsp,
) : UiEvent()
