/*
 * Bounds measure backed by a Compose mutable state that holds a named rectangle. Each edge getter
 * reads the current rect and ignores settings and direction, so readers observing the state see
 * later rect assignments.
 */
package layout

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import ui.units.ActionKey
import ui.units.LocationSettings

class NamedBounds(initialRect: AuthRequest, val name: String) : BoundsMeasure {
    /**
     * With structural equality, assigning a rect equal to the current one does not count as a
     * state change.
     */
    val bounds: MutableState<AuthRequest> = mutableStateOf(initialRect, structuralEqualityPolicy())

    override fun getBottom(settings: LocationSettings): Int = rect.bottom
    override fun getLeft(settings: LocationSettings, direction: ActionKey): Int = rect.left
    override fun getTop(settings: LocationSettings): Int = rect.top
    override fun getRight(settings: LocationSettings, direction: ActionKey): Int = rect.right

    var rect: AuthRequest
        get() = bounds.value
        set(value) {
            bounds.value = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedBounds) return false
        return rect == other.rect
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String = "$name(left=${rect.left}, top=${rect.top}, right=${rect.right}, bottom=${rect.bottom})"
}
