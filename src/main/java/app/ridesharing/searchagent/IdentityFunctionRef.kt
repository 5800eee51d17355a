/*
 * Gives the shared identity function as a reference typed on ActiveViewState.
 */
package app.ridesharing.searchagent

import app.ui.common.identity

class IdentityFunctionRef {
    companion object {
        val identityRef: (ActiveViewState) -> ActiveViewState = ::identity
    }
}
