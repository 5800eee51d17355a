/*
 * Casts its one argument to a type chosen by caseIndex and discards the result, so a call returns
 * Unit or throws ClassCastException on a mismatched type; the twelve shared instances go to the
 * detail previews, four per screen.
 */
package app.keys

import ui.community.CancelType
import ui.community.EditType

import kotlin.jvm.internal.Lambda

class PreviewCallback(private val caseIndex: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Types repeat every four indices: for example, 6 mod 4 = 2 gives a String cast, and
        // indices 11 and above fall to the else branch.
        when (caseIndex) {
            0 -> p1 as CancelType
            1 -> p1 as String
            2 -> p1 as String
            3 -> p1 as EditType
            4 -> p1 as CancelType
            5 -> p1 as String
            6 -> p1 as String
            7 -> p1 as EditType
            8 -> p1 as CancelType
            9 -> p1 as String
            10 -> p1 as String
            else -> p1 as EditType
        }
    }

    companion object {
        val callback0 = PreviewCallback(0)
        val callback1 = PreviewCallback(1)
        val callback2 = PreviewCallback(2)
        val callback3 = PreviewCallback(3)
        val callback4 = PreviewCallback(4)
        val callback5 = PreviewCallback(5)
        val callback6 = PreviewCallback(6)
        val callback7 = PreviewCallback(7)
        val callback8 = PreviewCallback(8)
        val callback9 = PreviewCallback(9)
        val callback10 = PreviewCallback(10)
        val callback11 = PreviewCallback(11)
    }
}
