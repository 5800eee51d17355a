/*
 * Boolean callback that ignores its argument and does nothing.
 */
package app.msc.mapping2

import kotlin.jvm.internal.Lambda

object BooleanNoOpLambda : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
