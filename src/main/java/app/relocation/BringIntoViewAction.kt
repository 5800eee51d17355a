package app.relocation

import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import app.callback.DispatchLambda
import app.relocation.a_2
import app.relocation.i
import app.relocation.j_2

internal class BringIntoViewAction(
    private val node: i,
    private val block: DispatchLambda
) {

        suspend operator fun invoke() {
        // Nothing is dispatched unless node.e0 holds.
        if (node.e0) {
            // Uses the node found for the traversal key, or a default one built on this node.
            val nearestProvider = if(!node.a_3.e0){
                // With node.a_3.e0 false there is no provider, so nothing runs.
                null
            } else {
                node.findNearestAncestor(i.h0) as a_2? ?:
                j_2(node)
            }

            if(nearestProvider != null){
                // The rect always comes from this node, not the provider.
                val rect = node.requireLayoutCoordinates()
                nearestProvider.r0(rect,block)
            }
        }
    }
}
