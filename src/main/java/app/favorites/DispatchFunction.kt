/*
 * Bundles five callables in one function-reference class, with kind choosing the body of invoke
 * and each branch casting its untyped arguments. Kinds 0 to 3 start forced-refresh TSP or news
 * fetches, passing p2 as the continuation, so they return either the result or the coroutine
 * suspension marker. Any other kind handles a bottom sheet being released at offset p1.
 */
package app.favorites

import app.sheet.SheetState
import app.sheet.SheetStateJob
import app.news4.NewsRepository
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl as a_2
import kotlinx.coroutines.launch

class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : a_2(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return (a as TspRepository).fetchTspList(true, p2 as Continuation<Any?>)
            // The p1 argument becomes the TSP identifier, and the fetch runs inside the error
            // handler with forceRefresh set.
            1 -> return (a as TspRepository)
                .errorHandler.withErrorHandling(
                    null,
                    FetchTspCoroutine(a as TspRepository, p1 as String, true),
                    p2 as Continuation<Any?>,
                )
            2 -> return (a as NewsRepository).fetchNewsChannels2(true, p2 as Continuation<Any?>)
            3 -> return (a as NewsRepository).fetchNewsFeedEntries2(true, p2 as Continuation<Any?>)
            else -> {
                val offsetPx = (p1 as Number).toFloat()
                val sheetState = a as SheetState
                // A dismissed sheet consumes nothing and skips the dismiss callback and the
                // animation.
                if (sheetState.isDismissed()) return 0.0f
                val currentExpandedOffsetPx = sheetState.currentOffsetPx()
                val anchoredDraggableState = sheetState.anchoredDraggableState
                // The dismiss request fires only when the sheet sits beyond the draggable state's
                // current offset.
                if (currentExpandedOffsetPx > anchoredDraggableState.offset()) {
                    val onDismiss = sheetState.onDismissRequest.value as Function0<*>
                    onDismiss()
                }
                // The sheet animation toward 0 is launched in every non-dismissed case, whether or
                // not dismiss fired.
                sheetState.scope.launch(block = SheetStateJob(sheetState, 0.0f, null))
                val scrimAlpha = sheetState.scrimAlpha
                // For example, an offset of 12.5 with scrim alpha 0.4 returns 12.5, while an
                // offset of -3 or a scrim alpha of 0 returns 0.
                val v = if (scrimAlpha.floatValue == 0.0f || offsetPx < 0.0f) 0.0f else offsetPx
                // Alpha is reset after being read, so an immediate second call returns 0.
                scrimAlpha.floatValue = 0.0f
                return v
            }
        }
    }
}
