package app.ui.buttons

/** The filter field (origin or destination) that the ride search filter's field callbacks take, under the name they use. */
typealias NoDelayItem = FilterFieldType
