package app.booking10

/**
 * A one-off event of the booking creation flow, sent through BookingViewModel.eventFlow: `true` when the purchase
 * flow asks the screen to act (the only event the flow sends).
 */
typealias BookingCreationEvent = Boolean
