package app.ui2

import androidx.compose.ui.unit.dp

/** A sheet's corner radius, by which a chip stands in from the sheet's right edge. */
val SheetRadius = 16.dp

/** The gap between a chip and the progress line that it sits on. */
val SheetPadding = 8.dp
