package app.news

import app.ui.event.UiEvent

// A profile screen entry with icon, label and navigation target.
data class ProfileEntry(
    val iconResource: Int,
    val itemName: String,
    val navTarget: UiEvent
) : CopyrightItem
