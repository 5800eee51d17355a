package app.ui.event

import com.quavatra.biz.api.msc.model.RideSharingSearchAgent

// TODO Move to the "Transition" supertype
data class RideSharingProductList(
    val id: String?,
    val agent: RideSharingSearchAgent? = null,
    val showLatestMatches: Boolean = false
) : UiEvent()
