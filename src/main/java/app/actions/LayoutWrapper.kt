/*
 * Wraps a DefaultConverter modifier as a layout node. Measuring and the four intrinsic queries
 * pass this wrapper and the wrapped node to the modifier. Placement goes through placeAtInternal
 * and then markLayoutDone. Drawing draws the wrapped node and then, if the owner asks for it, an
 * outline of the layout bounds. A lookahead delegate exists from construction when the passed
 * state has a lookahead root, or after ensureLookaheadDelegate. The modifier's 0x200 node flag
 * decides whether lookaheadNode is kept.
 */
package app.actions

import androidx.recyclerview.widget.i
import graphics.Colors
import androidx.compose.ui.graphics.Canvas
import layer.DrawLayer
import androidx.compose.ui.layout.AlignmentLine
import layout.LookaheadNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.graphics.Paint
import platform.OwnerView

class LayoutWrapper(lookaheadCall: BookingState2, modifier: DefaultConverter) : BookingScreen(lookaheadCall) {
    /**
     * The setter changes lookaheadNode only when the new value differs from the current one. If
     * the new node has flag 0x200, an existing lookaheadNode is kept, or a new LookaheadNode for
     * this wrapper is made if there is none. Without the flag, lookaheadNode is cleared. The field
     * is assigned on every path, equal or not.
     */
    var modifier: DefaultConverter = modifier
        set(value) {
            if (value != field) {
                if ((value as DelegatableNode).node.flags and 0x200 != 0) {
                    i.x(value)
                    val lookaheadNode = lookaheadNode
                    this.lookaheadNode = if (lookaheadNode != null) {
                        i.x(value)
                        lookaheadNode
                    } else {
                        i.x(value)
                        LookaheadNode(this)
                    }
                } else {
                    lookaheadNode = null
                }
            }
            field = value
        }

    /**
     * This is a BooleanValueMapper only when lookaheadCall already has a lookahead root. Otherwise
     * it stays null until ensureLookaheadDelegate runs.
     */
    @JvmField
    var lookaheadDelegate: FirstTimeLoadedState? = if (lookaheadCall.lookaheadRoot != null) {
        BooleanValueMapper(this)
    } else {
        null
    }

    init {
        if ((modifier as DelegatableNode).node.flags and 0x200 != 0) {
            i.A(modifier)
            throw NullPointerException()
        }
    }

    /**
     * This starts as null and is set only by the modifier setter. measure, markLayoutDone and the
     * four intrinsic methods all branch on it first.
     */
    var lookaheadNode: LookaheadNode? = null

    /**
     * The delegate is created on the first call only. Later calls keep the same instance and its
     * alignment lines and position.
     */
    override fun ensureLookaheadDelegate() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = BooleanValueMapper(this)
        }
    }

    override fun getLookaheadDelegate(): FirstTimeLoadedState? = lookaheadDelegate

    /**
     * With no lookahead node, the modifier works out the value from this wrapper and the wrapped
     * node. If wrapped is null, checkNotNull throws IllegalStateException.
     */
    override fun minIntrinsicHeight(minAbsoluteWidth: Int): Int {
        if (lookaheadNode != null) {
            checkNotNull(wrapped)
            throw NullPointerException()
        }
        val layoutModifier = modifier
        val wrappedNode = checkNotNull(wrapped)
        return layoutModifier.minIntrinsicHeight(this, wrappedNode, minAbsoluteWidth)
    }

    /**
     * The modifier is cast to DelegatableNode here, so a modifier that is not one throws
     * ClassCastException.
     */
    override fun getLayoutInfo(): DelegatableNode = (modifier as DelegatableNode).node

    /**
     * When a delegate exists, its stored alignment lines are the only source. A line it lacks
     * yields Integer.MIN_VALUE and does not fall back to calculateAlignmentLine.
     */
    override fun getAlignmentLine(line: AlignmentLine): Int {
        val lookaheadDelegate = lookaheadDelegate
        if (lookaheadDelegate != null) return lookaheadDelegate.alignmentLines[line] ?: Integer.MIN_VALUE
        return calculateAlignmentLine(this, line)
    }

    /**
     * Same delegation as minIntrinsicHeight, with the height as the given size.
     */
    override fun minIntrinsicWidth(minAbsoluteHeight: Int): Int {
        if (lookaheadNode != null) {
            checkNotNull(wrapped)
            throw NullPointerException()
        }
        val layoutModifier = modifier
        val wrappedNode = checkNotNull(wrapped)
        return layoutModifier.minIntrinsicWidth(this, wrappedNode, minAbsoluteHeight)
    }

    /**
     * Same pattern as minIntrinsicHeight, but for the modifier's maximum height.
     */
    override fun maxIntrinsicHeight(minAbsoluteWidth: Int): Int {
        if (lookaheadNode != null) {
            checkNotNull(wrapped)
            throw NullPointerException()
        }
        val layoutModifier = modifier
        val wrappedNode = checkNotNull(wrapped)
        return layoutModifier.maxIntrinsicHeight(this, wrappedNode, minAbsoluteWidth)
    }

    override fun maxIntrinsicWidth(minAbsoluteHeight: Int): Int {
        if (lookaheadNode != null) {
            checkNotNull(wrapped)
            throw NullPointerException()
        }
        val layoutModifier = modifier
        val wrappedNode = checkNotNull(wrapped)
        return layoutModifier.maxIntrinsicWidth(this, wrappedNode, minAbsoluteHeight)
    }

    /**
     * The wrapped node draws first, so the outline lands on top of it. The owner found for
     * modifierNode is cast to OwnerView, and the outline is drawn only when getShowLayoutBounds
     * returns true.
     */
    override fun performDraw(canvas: Canvas, graphicsLayer: DrawLayer?) {
        val wrappedNode = checkNotNull(wrapped)
        wrappedNode.draw(canvas, graphicsLayer)
        if ((ApiResponse.requireOwner(modifierNode) as OwnerView).getShowLayoutBounds()) {
            drawDebugBounds(canvas, debugBoundsPaint)
        }
    }

    /**
     * While placed in lookahead, the position argument is ignored and the delegate's position is
     * used, so the delegate must exist. In both cases no DrawLayer is passed, and markLayoutDone
     * follows.
     */
    override fun placeAt(position: Long, zIndex: Float, layerBlock: ((Any?) -> Unit)?) {
        if (isPlacedInLookahead) {
            val lookaheadDelegate = getLookaheadDelegate()
            checkNotNull(lookaheadDelegate)
            placeAtInternal(lookaheadDelegate.position, zIndex, layerBlock, null)
        } else {
            placeAtInternal(position, zIndex, layerBlock, null)
        }
        markLayoutDone()
    }

    /**
     * Mirrors placeAt, but the DrawLayer goes in as the last argument of placeAtInternal and no
     * layer block is passed.
     */
    override fun placeSelfAt(position: Long, zIndex: Float, layerBlock: DrawLayer?) {
        if (isPlacedInLookahead) {
            val lookaheadDelegate = getLookaheadDelegate()
            checkNotNull(lookaheadDelegate)
            placeAtInternal(lookaheadDelegate.position, zIndex, null, layerBlock)
        } else {
            placeAtInternal(position, zIndex, null, layerBlock)
        }
        markLayoutDone()
    }

    /**
     * Does nothing while isDirty. Otherwise it ensures the lookahead delegate state, calls
     * onPlaced on lookaheadRoot(), and clears isPlacedInLookahead on the wrapped node.
     */
    fun markLayoutDone() {
        if (isDirty) return
        ensureLookaheadDelegateState()
        if (lookaheadNode != null) {
            checkNotNull(lookaheadDelegate)
            throw NullPointerException()
        }
        lookaheadRoot().onPlaced()
        val wrappedNode = checkNotNull(wrapped)
        wrappedNode.isPlacedInLookahead = false
    }

    /**
     * rememberConstraints runs before any branch, so the constraints are stored on every path.
     */
    override fun measure(constraints: Long): Placeable {
        rememberConstraints(constraints)
        val lookaheadNode = lookaheadNode
        if (lookaheadNode != null) {
            val lookaheadDelegate = lookaheadNode.wrapper.lookaheadDelegate
            checkNotNull(lookaheadDelegate)
            val result = lookaheadDelegate.measureResult()
            result.width()
            result.getHeight()
            throw NullPointerException()
        }
        val layoutModifier = modifier
        val wrappedNode = checkNotNull(wrapped)
        // The modifier's result becomes this node's measured state. The node itself is returned as
        // the Placeable value.
        setMeasuredNode(layoutModifier.measure(this, wrappedNode, constraints))
        onMeasured()
        return this
    }

    companion object {
        // Stroke paint used to outline layout bounds when they are shown.
        @JvmField
        val debugBoundsPaint: Paint = androidx.compose.ui.graphics.Paint().apply {
            setColor(Colors.highlight)
            setStrokeWidth(1.0f)
            setStyle(1)
        }
    }
}
