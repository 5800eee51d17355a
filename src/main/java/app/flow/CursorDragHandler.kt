/*
 * Drags one selection handle of a text field, with all drag state kept in the shared StateHolder.
 * onDown sets the begin point one pixel above the chosen handle, converted to the layout's inner
 * coordinates, and zeroes the accumulated distance. Each onDragUpdate adds its delta to that total
 * and reselects from begin point plus total. onDragEnd, which onStop also runs, clears the
 * dragging handle and drag position and shows the floating toolbar again. onDown must come first,
 * because updates read the begin point and the non-null drag position it sets.
 */
package app.flow

import androidx.compose.ui.geometry.Offset
import offsets.packFloats
import textfield.DragTarget
import textfield.GestureListener

/**
 * [GestureListener] that drags one selection handle; [selectionStart] picks the start or the end handle.
 */
class CursorDragHandler(
    val state: StateHolder,
    val selectionStart: Boolean
) : GestureListener {
    override fun onDown() {
        state.setDraggingHandle(if (selectionStart) {
            DragTarget.SelectionStart
        } else {
            DragTarget.SelectionEnd
        })
        val handlePosition = state.handlePosition(selectionStart)
        // Point one pixel above the handle position
        val adjustedPosition = packFloats(Offset.getX(handlePosition), Offset.getY(handlePosition) - 1.0f)

        val layoutResult = state.fieldState?.layoutResult()
        if (layoutResult != null) {
            val dragBeginPosition = layoutResult.toInnerCoordinates(adjustedPosition)
            state.dragBeginPosition = dragBeginPosition
            state.currentDragPositionState.setValue(Offset(dragBeginPosition))
            state.dragTotalDistance = 0L

            state.previousRawDragOffset = -1

            state.fieldState?.isInTouchMode?.setValue(true)

            // Hide the TextToolbar during the drag
            state.updateFloatingToolbar(show = false)
        }
    }

    override fun onDrag(position: Long) {}

    override fun onDragUpdate(offset: Long) {
        // Deltas accumulate instead of moving the last position, so the point is always begin plus
        // total: begin (10,20) with deltas (3,0) and (2,-1) gives (15,19).
        state.dragTotalDistance = Offset.plus(state.dragTotalDistance, offset)
        val dragPosition = Offset.plus(state.dragBeginPosition, state.dragTotalDistance)
        state.currentDragPositionState.setValue(Offset(dragPosition))
        val value = state.currentValue()
        // The !! relies on onDown having stored a drag position, which it does only when a layout
        // result existed.
        val endPoint = state.currentDragPosition()!!.packedValue
        state.updateSelection(
            value,
            endPoint,
            isStartOfSelection = false,
            isStartHandle = selectionStart,
            adjustment = BuildSectionsContinuation.characterWithWordAccelerate,
            isTouchBasedSelection = true
        )
        state.updateFloatingToolbar(show = false)
    }

    override fun onDragEnd() {
        state.setDraggingHandle(null)
        state.setCurrentDragPosition(null)
        state.updateFloatingToolbar(show = true)
    }

    override fun onStop() = onDragEnd()

    override fun onCancel() {}
}
