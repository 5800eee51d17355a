/*
 * Keeps the requester nodes registered with it and, on dispatch, asks each registered node in
 * order to scroll the given content bounds into view.
 */
package app.relocation

import androidx.compose.foundation.relocation.scrollIntoView

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
internal class BringIntoViewRequesterImpl {
    val requesters = MutableVector(arrayOfNulls<BringIntoViewRequesterNode>(16))

    suspend fun dispatchRequests(contentBounds: Rect) {
        val content = requesters.a
        for (index in 0 until requesters.c) {
            (content[index] as BringIntoViewRequesterNode).scrollIntoView(contentBounds)
        }
    }
}
