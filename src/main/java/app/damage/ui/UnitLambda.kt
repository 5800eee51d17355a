/*
 * A shared no-op callback: calling it has no effect.
 */
package app.damage.ui

internal class UnitLambda : () -> Unit {

    override fun invoke() {
        return
    }

    companion object {

        val INSTANCE: UnitLambda = UnitLambda()
    }
}
