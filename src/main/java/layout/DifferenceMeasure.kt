/*
 * Bounds measure in which each edge is the first measure's edge minus the second's, clamped at
 * zero, with the same settings and direction passed to both. Equality, hashing and the "(first -
 * second)" text all depend on the two operands in order.
 */
package layout

import ui.units.ActionKey
import ui.units.LocationSettings

class DifferenceMeasure(val first: BoundsMeasure, val second: BoundsMeasure) :
    BoundsMeasure {
    override fun getBottom(settings: LocationSettings): Int =
        (first.getBottom(settings) - second.getBottom(settings)).let { if (it < 0) 0 else it }

    override fun getLeft(settings: LocationSettings, direction: ActionKey): Int =
        (first.getLeft(settings, direction) - second.getLeft(settings, direction)).let { if (it < 0) 0 else it }

    override fun getTop(settings: LocationSettings): Int =
        (first.getTop(settings) - second.getTop(settings)).let { if (it < 0) 0 else it }

    override fun getRight(settings: LocationSettings, direction: ActionKey): Int =
        (first.getRight(settings, direction) - second.getRight(settings, direction)).let { if (it < 0) 0 else it }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DifferenceMeasure) return false
        return other.first == first && other.second == second
    }

    /**
     * Swapping the operands changes the hash, which matches equals treating (a - b) and (b - a) as
     * different.
     */
    override fun hashCode(): Int = 31 * first.hashCode() + second.hashCode()

    override fun toString(): String = "($first - $second)"
}
