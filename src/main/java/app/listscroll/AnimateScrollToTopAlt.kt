package app.listscroll

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.AnimationState

/**
 * Animates the list state's animation value back to 0 with a spring.
 */
suspend fun animateScrollToTopAlt(listState: LazyListState) {
    val animationSpring: SpringSpec = spring(400f, 1, 0.5f)
    // Same calls and arguments as animateScrollToTop, with listState.w held in a local.
    val animatable: AnimationState = listState.w
    animatable.animateTo(0f, animationSpring, true, null, 8)
}
