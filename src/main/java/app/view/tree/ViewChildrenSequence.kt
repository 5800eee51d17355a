/*
 * Yields the view itself, then, if it is a ViewGroup, all its descendants depth-first.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

suspend inline fun SequenceScope<View>.viewChildren(
    view: View
) {
    yield(value = view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
