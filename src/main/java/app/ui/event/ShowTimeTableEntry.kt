package app.ui.event

import app.geo.JourneyInfo

// TODO Move to the "Transition" supertype
class ShowTimeTableEntry(
    val timeTableEntryWrapper: JourneyInfo,
) : UiEvent()
