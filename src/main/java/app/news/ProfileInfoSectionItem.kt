package app.news

import app.ui.event.UiEvent

// One info-section row with an optional badge text.
data class ProfileInfoSectionItem(
    val itemName: String,
    val badgeText: String? = null,
    // Row type; defaults to OTHER.
    val type: NewsCategory2 = NewsCategory2.OTHER,
    val navTarget: UiEvent
) : CopyrightItem
