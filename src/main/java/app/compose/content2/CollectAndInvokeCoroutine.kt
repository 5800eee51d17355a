package app.compose.content2

import app.lambda.CollectionHelper

/** Runs both Initial-pass waits on [scope] and calls [onReady] when the second one yields a result. */
suspend fun CollectAndInvokeCoroutine(
    scope: ErrorCallback,
    onReady: () -> Unit
) {
    CollectionHelper.collectUntil(scope, CollectStage.Initial,1)

    // Runs only after the first wait returns. A null result skips onReady.
    if(CollectionHelper.awaitResult(scope,CollectStage.Initial)!=null) {
        onReady()
    }
}
