/*
 * Bundles one of three composable calls with its arguments. Each secondary constructor fixes a
 * kind, a flag, a number, a text and two untyped slots, and invoke casts the slots back. The slot
 * order differs per kind, so first and second mean different things across kinds.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.support.ScreenHelpers
import java.time.OffsetDateTime

internal class ContentLambdaWrapper(
    private val kind: Int,
    private val enabled: Boolean,
    private val number: Int,
    private val text: String,
    private val first: Any?,
    private val second: Any?
) {
    constructor(context: Modifier, mainActivity: OffsetDateTime, istimerrunning: Boolean, elapsedtime: String) :
            this(1, istimerrunning, 0, elapsedtime, context, mainActivity)

    /**
     * Kind 2 stores the callback in first and the modifier in second, the reverse of kind 1. The
     * number is used only by this kind.
     */
    constructor(value: Modifier, enabled: Boolean, index: Int, label: String, enableProcessing: () -> Unit) :
            this(2, enabled, index, label, enableProcessing, value)

    constructor(confirmDialog: Boolean, onDialogConfirm: () -> Unit, bookCallName: String, tmp: String) :
            this(0, confirmDialog, 0, bookCallName, onDialogConfirm, tmp)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> ComposeComponents.ConfirmDialog(
                enabled,
                first as () -> Unit, text, second as String
            )

            1 -> ComposeComponents.DateTimeLabel(
                context = first as Modifier, mainActivity = second as OffsetDateTime,
                istimerrunning = enabled, elapsedtime = text
            )

            else -> ScreenHelpers.StopCountLabel(second as Modifier, enabled, number, text, first as () -> Unit)
        }
    }
}
