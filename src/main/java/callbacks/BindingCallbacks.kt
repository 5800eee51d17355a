package callbacks

/** A data binding that its click listeners call back (onAction) with the source id of the clicked view. */
interface ActionCallback {
    fun onAction(sourceId: Int)
}

/** The bindings' click-callback interface, under the name these bindings import. */
typealias BindingInterface = callback.BindingInterface

/** The bindings' click listener ([listener.BookingActionListener]) under the name some Java bindings use. */
class BookingActionListener(sourceId: Int, kind: Int, owner: Any) : listener.BookingActionListener(sourceId, kind, owner)

/** [callback.BindingInterface] under the name the account screens' bindings implement. */
interface DataBoundView : callback.BindingInterface
