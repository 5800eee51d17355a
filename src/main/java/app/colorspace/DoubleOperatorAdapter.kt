/*
 * Adapts a Kotlin function to DoubleUnaryOperator, converting its numeric result to Double
 * regardless of id.
 */
package app.colorspace

import java.util.function.DoubleUnaryOperator

class DoubleOperatorAdapter(
    val fn: Function1<Double, *>,
    val id: Int
) : DoubleUnaryOperator {

    override fun applyAsDouble(value: Double): Double {
        return when (id) {
            0 -> (fn(value) as Number).toDouble()
            else -> (fn(value) as Number).toDouble()
        }
    }
}
