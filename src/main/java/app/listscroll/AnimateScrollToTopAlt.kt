package app.listscroll

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListState
import X.h0_2
import X.l_2

/**
 * Animates the list state's animation value back to 0 with a spring.
 */
suspend fun animateScrollToTopAlt(listState: LazyListState) {
    val animationSpring: h0_2 = spring(400f, 1, 0.5f)
    // Same calls and arguments as animateScrollToTop, with listState.w held in a local.
    val animatable: l_2 = listState.w
    animatable.animateTo(0f, animationSpring, true, null, 8)
}
