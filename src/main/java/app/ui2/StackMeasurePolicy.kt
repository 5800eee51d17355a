/*
 * Sizes the stack to its first child, measured with the incoming constraints, and leaves the
 * placement of every child to StackLayoutPlacer. The same progress state, alignment mode and
 * constraints are passed on to it.
 */
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.collections.first

// スタックの大きさを確定し要素を重ねて並べる
class StackMeasurePolicy(val progress: State<Float>, val alignmentMode: Int) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // first() throws if there are no children, so the layout needs at least one.
        val anchor = measurables.first().measure(constraints)
        // progress is not read here, only inside the placer during placement, so the reported size
        // depends on the anchor alone.
        return layout(anchor.width, anchor.height, emptyMap(), StackLayoutPlacer(anchor, measurables, progress, alignmentMode, this, constraints))
    }
}
