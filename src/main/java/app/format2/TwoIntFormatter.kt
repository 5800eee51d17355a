/*
 * Formats a string resource with both integers as text and stores it in the shared reference. The
 * caller then reads the result from result.element.
 */
package app.format2

import app.availability3.ResourcesHolder
import kotlin.jvm.internal.Ref

class TwoIntFormatter(private val result: Ref.ObjectRef<String>) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        result.element = ResourcesHolder.resources.getString(2131887152, p1.toString(), p2.toString())
    }
}
