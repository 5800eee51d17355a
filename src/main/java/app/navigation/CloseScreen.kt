package app.navigation

import app.ui.event.Close

/** The screen's close event under the name the profile editor sends it by: the [Close] singleton. */
val CloseScreen: Close
    get() = Close.INSTANCE
