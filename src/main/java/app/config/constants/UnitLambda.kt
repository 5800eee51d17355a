/*
 * Provides eight shared no-argument callbacks that do nothing and return Unit for every kind.
 */
package app.config.constants

import kotlin.jvm.internal.Lambda

class UnitLambda(arity: Int, private val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any {
        when (kind) {
            0 -> return Unit
            1 -> return Unit
            2 -> return Unit
            3 -> return Unit
            4 -> return Unit
            5 -> return Unit
            6 -> return Unit
            else -> return Unit
        }
    }

    companion object {
        /**
         * Slot0 to Slot3 go to the default DamageCard in ButtonGroupLambda, and Slot4 to Slot7 go
         * to the alternate one. Each is a separate instance with the same behaviour.
         */
        val Slot0 = UnitLambda(0, 0)
        val Slot1 = UnitLambda(0, 1)
        val Slot2 = UnitLambda(0, 2)
        val Slot3 = UnitLambda(0, 3)
        val Slot4 = UnitLambda(0, 4)
        val Slot5 = UnitLambda(0, 5)
        val Slot6 = UnitLambda(0, 6)
        val Slot7 = UnitLambda(0, 7)
    }
}
