/*
 * Exposes the shared identity function as a typed function reference from Loading to Loading.
 */
package app.favorites.map

import app.ui.common.identity

val identityLoading: (Loading) -> Loading = ::identity
