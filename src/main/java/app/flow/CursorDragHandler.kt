package app.flow

import geometry.OffsetHelper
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
    /**
     * Drag state starts on press, because onDrag does nothing for this listener.
     */
    override fun onDown() {
        state.setDraggingHandle(if (selectionStart) {
            DragTarget.SelectionStart
        } else {
            DragTarget.SelectionEnd
        })
        val handlePosition = state.handlePosition(selectionStart)
        // Point one pixel above the handle position
        val adjustedPosition = packFloats(OffsetHelper.getX(handlePosition), OffsetHelper.getY(handlePosition) - 1.0f)

        val layoutResult = state.fieldState?.layoutResult()
        if (layoutResult != null) {
            val dragBeginPosition = layoutResult.toInnerCoordinates(adjustedPosition)
            state.dragBeginPosition = dragBeginPosition
            state.currentDragPositionState.setValue(OffsetHelper(dragBeginPosition))
            state.dragTotalDistance = 0L

            state.previousRawDragOffset = -1

            // Touch mode is forced on for handle drags.
            state.fieldState?.isInTouchMode?.setValue(true)

            // Hide the TextToolbar during the drag
            state.updateFloatingToolbar(show = false)
        }
    }

    override fun onDrag(position: Long) {}

    /**
     * Uses the same begin-plus-total position scheme as TextSelectionHandler. Character adjustment
     * with word acceleration moves only the handle chosen by selectionStart.
     */
    override fun onDragUpdate(offset: Long) {
        state.dragTotalDistance = OffsetHelper.plus(state.dragTotalDistance, offset)
        val dragPosition = OffsetHelper.plus(state.dragBeginPosition, state.dragTotalDistance)
        state.currentDragPositionState.setValue(OffsetHelper(dragPosition))
        val value = state.currentValue()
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

    /**
     * onStop ends like onDragEnd, so the toolbar returns. onCancel leaves drag state as it is.
     */
    override fun onStop() = onDragEnd()

    override fun onCancel() {}
}
