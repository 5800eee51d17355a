package app.ui.event

/** Navigation back to the communities list. */
object CommunitiesNavigationTarget : UiEvent()
