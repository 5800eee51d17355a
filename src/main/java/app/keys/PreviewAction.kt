/*
 * A zero-argument function object that returns Unit for every index, so the six shared instances
 * serve as no-op actions in the ride detail previews.
 */
package app.keys

import kotlin.jvm.internal.Lambda

class PreviewAction(private val caseIndex: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0, 1, 2, 3, 4 -> Unit
            else -> Unit
        }
    }

    companion object {
        val action0 = PreviewAction(0)
        val action1 = PreviewAction(1)
        val action2 = PreviewAction(2)
        val action3 = PreviewAction(3)
        val action4 = PreviewAction(4)
        val action5 = PreviewAction(5)
    }
}
