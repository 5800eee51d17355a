/*
 * A function value that returns the given loaded state unchanged.
 */
package ridesharing.searchagents

import arrow.core.identity

internal val loadedViewStateIdentity: (LoadedViewState) -> LoadedViewState = ::identity
