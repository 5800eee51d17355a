package app.relocation

import androidx.compose.foundation.relocation.scrollIntoView

internal class BringIntoViewRequesterImpl {
    val requesters = D0.d_2(arrayOfNulls<BringIntoViewRequesterNode>(16))

    suspend fun dispatchRequests(contentBounds: U0.d_2) {
        val content = requesters.a
        // Bounded by c, not by the 16-slot array's size.
        for (index in 0 until requesters.c) {
            (content[index] as BringIntoViewRequesterNode).scrollIntoView(contentBounds)
        }
    }
}
