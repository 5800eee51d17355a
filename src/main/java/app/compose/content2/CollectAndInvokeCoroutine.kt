package app.compose.content2
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** Runs both Initial-pass waits on the pointer scope and calls [onReady] when the second one yields a result. */
suspend fun AwaitPointerEventScope.CollectAndInvokeCoroutine(
    onReady: () -> Unit
) {
    awaitFirstDown(pass = PointerEventPass.Initial)
    // Runs only after the first wait returns. A null result skips onReady.
    if(waitForUpOrCancellation(PointerEventPass.Initial)!=null) {
        onReady()
    }
}
