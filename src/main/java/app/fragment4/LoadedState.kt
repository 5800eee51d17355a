package app.fragment4

/** A screen state that StateSelector splits into [LoadedState] (Right) and any other state (Left). */
interface ViewState

/**
 * The loaded state's three flags, as StateSelector reads them and LoadedStateUpdater copies them with one
 * flag replaced.
 */
data class LoadedState(
    val userPosition: Boolean,
    val screenState: Boolean,
    val refreshedPosition: Boolean,
) : ViewState
