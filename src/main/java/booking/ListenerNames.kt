package booking

/** The bindings' click listener, under the name these bindings import. */
typealias BookingActionListener = listener.BookingActionListener
