package app.flow

import kotlinx.coroutines.coroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope
import textfield.DragFlow
import textfield.GestureListener

/** Pointer-input block that runs the drag handling of [observer] in its own coroutine scope. */
fun selectionFlowCollector(observer: GestureListener): suspend (PointerInputScope) -> Unit = { scope ->
    coroutineScope(DragFlow(scope, observer, null))
}
