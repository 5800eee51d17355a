package app.flow

import kotlinx.coroutines.coroutineScope
import pointer.PointerScope
import textfield.DragFlow
import textfield.GestureListener

/** Pointer-input block that runs the drag handling of [observer] in its own coroutine scope. */
fun selectionFlowCollector(observer: GestureListener): suspend (PointerScope) -> Unit = { scope ->
    coroutineScope(DragFlow(scope, observer, null))
}
