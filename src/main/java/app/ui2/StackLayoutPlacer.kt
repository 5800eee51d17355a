/*
 * Places the children of a stacked layout relative to the first child, which is already measured
 * and sits at the origin. The remaining children are measured loosely and positioned from the
 * anchor's size and the current progress value. The second child's top follows progress, the third
 * child's bottom sits just above that line, and the fourth child is centered on the anchor's
 * bottom edge.
 */
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

// 先頭の要素を基準に、残りの要素を進捗位置と下端へ配置する
class StackLayoutPlacer(val anchor: Placeable, val measurables: List<Measurable>, val progress: State<Float>, val alignment: Int, val density: MeasureScope, val constraints: Constraints) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(target: Placeable.PlacementScope) {
        with(target) {
            anchor.place(0, 0)
            // The anchor is dropped and the other children are measured with the minimum sizes
            // cleared. At least three more children are needed, or the indexing below throws.
            val placeables = measurables.drop(1).map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            val label = placeables[0];
            val chip = placeables[1];
            val value = placeables[2]
            val top = progress.value.roundToInt()
            label.place(0, top);
            val reversed = alignment == 1
            // With alignment 1 the chip is centered horizontally; otherwise it is right-aligned
            // and inset by SheetRadius. In both cases its bottom sits SheetPadding above top.
            chip.place(if (reversed) (anchor.width - chip.width) / 2 else anchor.width - chip.width - with(density) { SheetRadius.roundToPx() }, top - chip.height - with(density) { SheetPadding.roundToPx() })
            value.place((anchor.width - value.width) / 2, anchor.height - value.height)
        }
    }
}
