package app.news

import app.ui.event.UiEvent

// The "log in" row; activating it launches `navTarget`.
data class Login(
    val navTarget: UiEvent
) : CopyrightItem
