package callback

/** A data binding that its click listeners call back with the source id of the clicked view. */
interface BindingInterface {
    fun onClick(sourceId: Int)
}

/** [BindingInterface] under the name some (Java) bindings implement. */
interface OnClickListener : BindingInterface

/** A data binding that its click listeners call back (handleClick) with the source id of the clicked view. */
interface ClickCallbackListener {
    fun handleClick(sourceId: Int)
}

/** A data binding that its click listeners call back (onBindingClick) with the source id of the clicked view. */
interface BindingClickHandler {
    fun onBindingClick(sourceId: Int)
}

/** The bindings' click listener ([listener.BookingActionListener]) under the name some Java bindings use. */
class BookingActionListener(sourceId: Int, kind: Int, owner: Any) : listener.BookingActionListener(sourceId, kind, owner)

/** [BindingInterface] under the name the item bindings implement. */
interface BindingCallback : BindingInterface

/**
 * The click listener an item binding hands to its views: a click calls [owner] back with [sourceId] (the
 * binding's switch on that id decides what runs).
 */
open class ClickListener(val owner: BindingInterface, val sourceId: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        owner.onClick(sourceId)
    }
}
