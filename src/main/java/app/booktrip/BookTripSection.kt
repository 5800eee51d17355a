package app.booktrip

/**
 * The trip detail's booking bar (TripViewModel.summary, bound by TripDetailBottomSheetBinding): shown when
 * [display] is set, with the go button's text, the price on the right, the selected product's description on the
 * left, and the action of the go button. A null text hides its view.
 */
class BookTripSection(
    display: Boolean,
    @JvmField val bookButtonText: String? = null,
    @JvmField val bookTextRight: String? = null,
    @JvmField val bookTextLeft: String? = null,
    @JvmField val onBookClick: (() -> Unit)? = null,
) {
    @JvmField val showBookSection: Boolean = display
}
