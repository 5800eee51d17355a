package app.bookingcancel

/** The Compose bottom-sheet base ([app.ui.compose9.ComposeBottomSheetFragment]) under the name BookingCancelFragment extends. */
typealias BaseComposeFragment = app.ui.compose9.ComposeBottomSheetFragment
