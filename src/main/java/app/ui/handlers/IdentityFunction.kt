package app.ui.handlers

import app.ui.common.identity

/**
 * Identity mapping of an [Active] state.
 */
object IdentityFunction {
    /**
     * Returns the same instance, with no copy and no change of state.
     */
    val IDENTITY: (Active) -> Active = ::identity
}
