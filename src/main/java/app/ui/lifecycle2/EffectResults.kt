package app.ui.lifecycle2

import androidx.compose.runtime.DisposableEffectResult

/**
 * What a DisposableEffect returns when nothing has to be undone on disposal. [kind] tells apart the effects
 * that return it (it changes nothing).
 */
class EffectResultEmpty(val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}

/**
 * What a DisposableEffect returns when [onDispose] has to run on disposal (for instance removing a lifecycle
 * observer that the effect added). [kind] tells apart the effects that return it.
 */
class CallbackDisposable(val onDispose: () -> Unit, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        onDispose()
    }
}
