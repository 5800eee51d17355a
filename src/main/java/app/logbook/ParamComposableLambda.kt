/*
 * Picks one of two composables by a kind fixed by the public constructor used. Kind 0 shows a
 * CheckableItem for a SwitchLambda, and kind 1 passes enabled and content to
 * BindingAdapters.Handle.
 */
package app.logbook

import androidx.compose.runtime.Composable

class ParamComposableLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val content: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) {
    /**
     * Kind 0 requires a SwitchLambda, because invoke casts content back to it.
     */
    constructor(content: SwitchLambda, enabled: Boolean, changed: Int, defaults: Int) :
        this(0, enabled, content, changed, defaults)

    constructor(enabled: Boolean, content: () -> Unit, changed: Int, defaults: Int) :
        this(1, enabled, content, changed, defaults)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> CheckableItem(content as SwitchLambda, enabled)
            else -> BindingAdapters.Handle(enabled, content)
        }
    }
}
