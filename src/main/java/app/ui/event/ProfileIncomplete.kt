package app.ui.event

/**
 * The profile misses data the server requires: opens the screen that asks for it.
 *
 * @property hints the server's error hints naming the missing fields (ServerError.ErrorHint).
 * @property finishWhenCompleted close the screen once the data is complete, instead of going on from it.
 * @property preventBackNavigation the user can't leave the screen with back before completing it.
 */
data class ProfileIncomplete(
    val hints: List<*>,
    val finishWhenCompleted: Boolean,
    val preventBackNavigation: Boolean,
) : UiEvent()
