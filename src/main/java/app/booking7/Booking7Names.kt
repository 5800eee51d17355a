package app.booking7

/** The car-key dialog's base under the name the dialog extends: its generated Hilt base. */
typealias BookingScreenBase<B> = BookingFragmentBase<B>
