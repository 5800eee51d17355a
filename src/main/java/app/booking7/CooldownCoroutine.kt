package app.booking7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Started when the rental key dialog's view model is built: waits out what is left of the 30 s cooldown that the last
 * key tap started (CooldownStarter kind 0 starts it), then enables the key button (liveData2). With no tap yet, or
 * the cooldown over, the button is enabled at once.
 */
class CooldownCoroutine(
    private val viewModel: ProgressViewModel,
    /** The compiled block's completion, which the launch site passes as null; it carries nothing. */
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(remainingCooldownMillis())
        viewModel.liveData2.value = true
    }
}
