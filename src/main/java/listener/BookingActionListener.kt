package listener

import android.view.View
import app.callback.ActionBarListener
import callback.BindingClickHandler
import callback.BindingInterface
import callback.ClickCallbackListener
import callbacks.ActionCallback

/**
 * The click listener a generated data binding hands to its views: a click calls the binding back with this
 * listener's [sourceId], and the binding's own switch on that id decides what runs. [kind] is the generated
 * listener interface the binding implements (0 BindingClickHandler / ActionCallback, 1 ActionBarListener /
 * ClickCallbackListener, 2 BindingInterface); the owner's interface decides which callback is made.
 */
open class BookingActionListener(val sourceId: Int, val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (owner) {
            is BindingInterface -> owner.onClick(sourceId)
            is ClickCallbackListener -> owner.handleClick(sourceId)
            is ActionBarListener -> owner.onAction(sourceId)
            is BindingClickHandler -> owner.onBindingClick(sourceId)
            is ActionCallback -> owner.onAction(sourceId)
        }
    }
}

/** The item bindings' click-callback interface, under the name these bindings import. */
typealias BindingCallback = callback.BindingCallback

/** The item bindings' click listener, under the name these bindings import. */
typealias ClickListener = callback.ClickListener
