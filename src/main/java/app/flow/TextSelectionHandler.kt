/*
 * Handles two text-field gestures through the shared StateHolder; kind 0 drags the collapsed
 * cursor handle, and any other kind runs a press-and-drag selection. In both, the gesture's start
 * sets dragBeginPosition and zeroes dragTotalDistance. Each update adds its delta and takes begin
 * plus total as the current drag position. For kind 0 the start runs in onDrag rather than onDown,
 * and each update writes a collapsed selection through onValueChange. Other kinds update through
 * updateSelection with word or character adjustment, and their onStop or onCancel recomputes
 * handle and toolbar visibility.
 */
package app.flow

import androidx.compose.ui.geometry.Offset
import haptics.HapticHolder
import offsets.packFloats
import app.dispatch6.ViewUtils
import androidx.compose.ui.text.TextRange
import textfield.DragTarget
import textfield.GestureListener
import textfield.SelectionMode
import visibility.isLocationVisible

class TextSelectionHandler(
    val state: StateHolder,
    val kind: Int
) : GestureListener {
    override fun onDown() {
        when (kind) {
            0 -> Unit
            else -> {}
        }
    }

    override fun onDrag(position: Long) {
        when (kind) {
            0 -> {
                // The begin point is the start handle's position raised one pixel and converted to
                // inner coordinates; with no layout result nothing is reset or claimed.
                val contentPx = state.handlePosition(isStartHandle = true)
                // Point one pixel above the handle position
                val contentY = packFloats(Offset.getX(contentPx), Offset.getY(contentPx) - 1.0f)

                val layoutResult = state.fieldState?.layoutResult()
                if (layoutResult != null) {
                    val pos = layoutResult.toInnerCoordinates(contentY)
                    state.dragBeginPosition = pos
                    state.currentDragPositionState.setValue(Offset(pos))
                    state.dragTotalDistance = 0L
                    state.draggingHandleState.setValue(DragTarget.Cursor)
                    state.updateFloatingToolbar(show = false)
                }
            }
            else -> {
                // Ignored when the field is disabled or another handle drag is active. Otherwise
                // it claims SelectionEnd first, so further presses are rejected until
                // updateToolbar clears it.
                if (!state.isEnabled()) return

                val activeDrag = state.draggingHandleState
                if (activeDrag.getValue() != null) return

                activeDrag.setValue(DragTarget.SelectionEnd)
                state.previousRawDragOffset = -1

                state.requestAutofocus()

                val layoutResult = state.fieldState?.layoutResult()
                // A press on non-empty text selects the word there, starting from a zero
                // selection. The start offset of the result (the upper 32 bits of the packed
                // range) is kept as the anchor for later updates.
                if (layoutResult != null && layoutResult.isPositionOnText(position)) {
                    if (state.currentValue().annotatedString.text.length == 0) return

                    state.enterSelectionMode(false)
                    state.dragBeginOffsetInText = (state.updateSelection(
                        state.currentValue().copy(selection = TextRange.ZERO),
                        position,
                        isStartOfSelection = true,
                        isStartHandle = false,
                        adjustment = BuildSectionsContinuation.word,
                        isTouchBasedSelection = true
                    ) shr 32).toInt()
                } else {
                    // A press off the text only moves the cursor to the nearest offset, mapped
                    // back to the original text, with haptic feedback, and sets no anchor.
                    val cursorLayout = state.fieldState?.layoutResult()
                    if (cursorLayout != null) {
                        val offset = cursorLayout.offsetForPosition(position, true)
                        val newCursorOffset = state.offsetMapping.transformedToOriginal(offset)
                        val newValue = StateHolder.createTextFieldValue(
                            state.currentValue().annotatedString,
                            ViewUtils.packRange(newCursorOffset, newCursorOffset)
                        )
                        state.enterSelectionMode(false)
                        val haptic = state.hapticFeedback
                        if (haptic != null) {
                            (haptic as HapticHolder).performHaptic()
                        }
                        state.onValueChange.invoke(newValue)
                    }
                }

                // Handles stay hidden while the gesture runs; updateToolbar restores the mode when
                // it ends.
                state.setHandleState(SelectionMode.None)
                state.dragBeginPosition = position
                state.currentDragPositionState.setValue(Offset(position))
                state.dragTotalDistance = 0L
            }
        }
    }

    override fun onDragUpdate(offset: Long) {
        when (kind) {
            0 -> {
                // Distance accumulates even when no layout is available, so the next update with a
                // layout uses the full distance.
                state.dragTotalDistance = Offset.plus(state.dragTotalDistance, offset)

                val layoutResult = state.fieldState?.layoutResult() ?: return

                val updatedCursor = Offset.plus(state.dragBeginPosition, state.dragTotalDistance)
                state.currentDragPositionState.setValue(Offset(updatedCursor))

                val newCursorOffset = state.offsetMapping.transformedToOriginal(
                    layoutResult.offsetForPosition(state.currentDragPosition()!!.packedValue, true)
                )
                val newSelection = ViewUtils.packRange(newCursorOffset, newCursorOffset)

                // Unchanged offsets are skipped, so haptics and onValueChange fire only when the
                // cursor reaches a new offset; moving within one glyph that keeps the offset at 4
                // does nothing.
                if (TextRange.areEqual(newSelection, state.currentValue().selection)) return

                val fieldState = state.fieldState
                // Haptic feedback runs in touch mode, or whenever there is no field state.
                if (fieldState == null || fieldState.isInTouchMode.getValue() as Boolean) {
                    val haptic = state.hapticFeedback
                    if (haptic != null) {
                        (haptic as HapticHolder).performHaptic()
                    }
                }

                state.onValueChange.invoke(
                    StateHolder.createTextFieldValue(state.currentValue().annotatedString, newSelection)
                )
            }
            else -> {
                if (!state.isEnabled() || state.currentValue().annotatedString.text.length == 0) return

                state.dragTotalDistance = Offset.plus(state.dragTotalDistance, offset)

                val layoutResult = state.fieldState?.layoutResult()
                if (layoutResult != null) {
                    val updatedStart = Offset.plus(state.dragBeginPosition, state.dragTotalDistance)
                    state.currentDragPositionState.setValue(Offset(updatedStart))

                    val anchorIndex = state.dragBeginOffsetInText
                    val end = state.currentDragPosition()!!.packedValue

                    // With an anchor from a press on text, or with the finger over text, the
                    // selection grows by words. When the press and the finger are both off text,
                    // it uses character adjustment while the finger maps to the same offset as the
                    // press, and word adjustment once they differ.
                    if (anchorIndex != null || layoutResult.isPositionOnText(end)) {
                        val updatedEnd = (anchorIndex ?: layoutResult.offsetForPosition(state.dragBeginPosition, false))
                        val endCursor = layoutResult.offsetForPosition(end, false)

                        // Without an anchor, a finger still on the press offset changes nothing;
                        // for example, begin and current both hitting offset 3 return early.
                        val isSameSelection = state.dragBeginOffsetInText == null && updatedEnd == endCursor
                        if (isSameSelection) return

                        val layoutSource = state.currentValue()
                        val endPoint = state.currentDragPosition()!!.packedValue
                        state.updateSelection(
                            layoutSource,
                            endPoint,
                            isStartOfSelection = false,
                            isStartHandle = false,
                            adjustment = BuildSectionsContinuation.word,
                            isTouchBasedSelection = true
                        )
                    } else {
                        val selectionAtStart =
                            state.offsetMapping.transformedToOriginal(layoutResult.offsetForPosition(state.dragBeginPosition, true))
                        val selectionAtEndCursor = state.offsetMapping.transformedToOriginal(
                            layoutResult.offsetForPosition(state.currentDragPosition()!!.packedValue, true)
                        )
                        val adjustment =
                            if (selectionAtStart == selectionAtEndCursor) BuildSectionsContinuation.character else BuildSectionsContinuation.word

                        val layoutSource = state.currentValue()
                        val endPoint = state.currentDragPosition()!!.packedValue
                        state.updateSelection(
                            layoutSource,
                            endPoint,
                            isStartOfSelection = false,
                            isStartHandle = false,
                            adjustment = adjustment,
                            isTouchBasedSelection = true
                        )
                    }
                }

                state.updateFloatingToolbar(show = false)
            }
        }
    }

    override fun onDragEnd() {
        when (kind) {
            0 -> {
                state.setDraggingHandle(null)
                state.setCurrentDragPosition(null)
            }
            else -> {}
        }
    }

    override fun onCancel() {
        when (kind) {
            0 -> {}
            else -> updateToolbar()
        }
    }

    override fun onStop() {
        when (kind) {
            0 -> {
                state.setDraggingHandle(null)
                state.setCurrentDragPosition(null)
            }
            else -> updateToolbar()
        }
    }

    /**
     * Shared end of the selection gesture: releases the handle, clears the anchor, and picks
     * Cursor for a collapsed selection or Selection otherwise. Each handle is shown only if its
     * location is visible; a selection of (3,3) can show only the cursor handle.
     */
    fun updateToolbar() {
        state.setDraggingHandle(null)
        state.currentDragPositionState.setValue(null)
        state.updateFloatingToolbar(show = true)
        state.dragBeginOffsetInText = null
        val cursorMode = TextRange.isCollapsed(state.currentValue().selection)
        state.setHandleState(if (cursorMode) SelectionMode.Cursor else SelectionMode.Selection)
        state.fieldState?.showSelectionHandleStart?.setValue(!cursorMode && state.isLocationVisible(true))
        state.fieldState?.showSelectionHandleEnd?.setValue(!cursorMode && state.isLocationVisible(false))
        state.fieldState?.showCursorHandle?.setValue(cursorMode && state.isLocationVisible(true))
    }

    private fun dismissMagnifier() {}
    private fun hideOverlay() {}
    private fun resetGestures() {}
    private fun releaseHandles() {}
}
