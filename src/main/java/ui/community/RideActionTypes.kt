package ui.community

/** What a cancel action on a ride cancels: one offered ride or a recurring ride. */
enum class CancelType {
    RIDE_OFFER,
    RECURRING_RIDE,
}

/** What an edit action on a ride edits: one offered ride or a recurring ride. */
enum class EditType {
    RIDE_OFFER,
    RECURRING_RIDE,
}
