/*
 * Provides four shared one-argument callbacks that only check the type of their argument and
 * return Unit. Kinds 0 and 2 require a damage-type value, and kinds 1 and 3 require a String. A
 * non-null argument of another type throws ClassCastException, and null is rejected as well.
 */
package app.config.constants

import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import kotlin.jvm.internal.Lambda

class DamageTypeLambda(arity: Int, private val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                value as GreenwheelsDamageType
                return Unit
            }
            1 -> {
                value as String
                return Unit
            }
            2 -> {
                value as GreenwheelsDamageType
                return Unit
            }
            else -> {
                value as String
                return Unit
            }
        }
    }

    companion object {
        /**
         * DamageHandler and StringHandler go to the default card in ButtonGroupLambda, and the Alt
         * pair goes to the alternate card.
         */
        val DamageHandler = DamageTypeLambda(1, 0)
        val StringHandler = DamageTypeLambda(1, 1)
        val DamageHandlerAlt = DamageTypeLambda(1, 2)
        val StringHandlerAlt = DamageTypeLambda(1, 3)
    }
}
