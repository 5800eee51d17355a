/*
 * Cross-axis offset taken from a vertical alignment. measure passes 0 and totalSize to the
 * alignment and ignores the layout direction.
 */
package layout

import alignment.VerticalAlignment
import ui.units.ActionKey

class VerticalCrossAxisAlignment(val alignment: VerticalAlignment) :
        BoundsMeasureTransversible() {
    override fun measure(totalSize: Int, verticalLayoutDirection: ActionKey): Int {
        return alignment.align(0, totalSize)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalCrossAxisAlignment) return false
        if (alignment != other.alignment) return false
        return true
    }

    /**
     * The hash uses only the alignment's bias, so equal alignments must share a bias.
     */
    override fun hashCode(): Int = alignment.bias.hashCode()

    override fun toString(): String =
            "VerticalCrossAxisAlignment(vertical=$alignment)"
}
