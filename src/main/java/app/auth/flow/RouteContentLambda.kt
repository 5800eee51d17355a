/*
 * A navigation destination body that ignores its back stack entry and only draws
 * EmptyIconPlaceholder.
 */
package app.auth.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.screens.EmptyIconPlaceholder

internal val emptyRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    EmptyIconPlaceholder()
}
