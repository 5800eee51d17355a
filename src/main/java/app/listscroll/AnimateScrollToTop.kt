package app.listscroll

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.animation.core.SpringSpec

/**
 * Animates the list state's animation value back to 0 with a spring.
 */
suspend fun animateScrollToTop(listState: LazyListState) {
    val animationSpring: SpringSpec = spring(400f, 1, 0.5f)
    // Drives listState.w toward 0f using the spring built above.
    listState.w.animateTo(0f, animationSpring, true, null, 8)
}
