package app.listener

/** The bindings' click listener ([listener.BookingActionListener]) under the name some Java bindings use. */
class BookingActionListener(sourceId: Int, kind: Int, owner: Any) : listener.BookingActionListener(sourceId, kind, owner)
