/*
 * Defines reusable navigation option blocks and Loading flag selectors. navigateAddress pops up to
 * the address route and removes it as well. navigateRoot pops to root and keeps root on the stack.
 */
package app.favorites.map

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.ui.common.Left
import app.ui.common.Right

val popUpToInclusive: PopUpToBuilder.() -> Unit = {
    inclusive = true
}

val navigateAddress: NavOptionsBuilder.() -> Unit = {
    popUpTo("address?lat={lat}&lon={lon}", popUpToInclusive)
}

val navigateRoot: NavOptionsBuilder.() -> Unit = {
    popUpTo("root")
}

/**
 * Each selector reads the same flag that the matching toggle reducer replaces.
 */
val isMyLocationEnabledSelector = { loading: Loading -> loading.isMyLocationEnabled }

val isTrafficEnabledSelector = { loading: Loading -> loading.isTrafficEnabled }

// Loading states go left, every other state goes right.
val viewStateMapper = { composeSearchTabViewState: RouteUiState ->
    if (composeSearchTabViewState is Loading) Left(composeSearchTabViewState) else Right(composeSearchTabViewState)
}
