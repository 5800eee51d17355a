package app.parking2

/** The Compose bottom-sheet base ([app.ui.compose9.ComposeBottomSheetFragment]) under the name StopParkingSheet extends. */
typealias ProductListFilter = app.ui.compose9.ComposeBottomSheetFragment
