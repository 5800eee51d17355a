package listeners

/** The bindings' click listener, under the name these bindings import. */
typealias BookingActionListener = listener.BookingActionListener

/** [callback.ClickListener] under the name some Java bindings use. */
class ClickListener(owner: callback.BindingInterface, sourceId: Int) : callback.ClickListener(owner, sourceId)
