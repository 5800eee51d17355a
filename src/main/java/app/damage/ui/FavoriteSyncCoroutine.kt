package app.damage.ui

import app.gestures.detectTaps
import app.pointer.PointerScope
import androidx.compose.runtime.MutableState

/**
 * Listens for taps on the vehicle image while [favorites] is present and hands them
 * to a [FavoriteActionLambda] of kind 0.
 */
class FavoriteSyncCoroutine(
    val favorites: List<*>?,
    val onSelect: Function1<*, *>?,
    val onDismiss: Function1<*, *>?,
    val addressList: List<*>,
    val addressState: MutableState,
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(scope: PointerScope) {
        val favorites = this.favorites
        // When favorites is null, no tap detection is installed and taps are ignored.
        if (favorites != null) {
            // favorites feeds the marker test and addressList feeds the polygon test. addressState
            // receives the tap position.
            val action = FavoriteActionLambda(
                scope,
                onSelect,
                onDismiss,
                favorites,
                addressList,
                addressState,
                0
            )
            scope.detectTaps(null, action)
        }
    }
}
