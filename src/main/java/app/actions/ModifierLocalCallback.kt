/*
 * Runs one of two Compose node callbacks chosen by kind: kind 0 invalidates the owning node, and
 * any other kind tells its modifier local node, cast to ModifierLocalConsumer, that modifier
 * locals were updated.
 */
package app.actions

import androidx.compose.ui.modifier.ModifierLocalConsumer
import kotlin.jvm.internal.Lambda

class ModifierLocalCallback(
    private val owner: ComposeNode,
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        if (kind == 0) {
            val owner = owner
            owner.invalidate()
            return Unit
        } else {
            val owner = owner
            val node = owner.modifierLocalNode
            (node as ModifierLocalConsumer).onModifierLocalsUpdated(owner)
            return Unit
        }
    }
}
