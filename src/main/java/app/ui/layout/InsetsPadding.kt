package app.ui.layout

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/**
 * The main screen's tab content padding for the status bar: MainActivity draws edge to edge
 * (decorFitsSystemWindows false) and the Scaffold's padding covers only the bottom bar. The map
 * tab leaves it out and draws under the status bar (MapScreenContent insets its own controls by
 * WindowInsets.statusBars).
 */
fun Modifier.insetsPadding(): Modifier = statusBarsPadding()
