/*
 * Wraps one fixed float as a no-argument function that returns it.
 */
package app.compose.content2

import kotlin.jvm.internal.Lambda

/** Returns the captured [value]. */
class FloatSupplier(val value: Float) : Lambda<Float>(0),
    Function0<Float> {
    override fun invoke(): Float = value
}
