/*
 * A function value that returns the given refreshing state unchanged.
 */
package ridesharing.searchagents

import arrow.core.identity

internal val refreshingViewStateIdentity: (RefreshingViewState) -> RefreshingViewState = ::identity
