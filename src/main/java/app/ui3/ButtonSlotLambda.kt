/*
 * Re-runs one of five composables with the arguments captured at construction. invoke ignores the
 * flags it receives and sets bit 0 of the stored changed value, which updateChangedFlags then
 * processes. It then calls the function that kind selects, casting content to the type that
 * function takes. Kind 2 passes content uncast, and every kind other than 0 to 3 goes to
 * UiHelpers.e.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui3

import androidx.compose.runtime.Composer
import app.booking10.BookingActionDispatcher
import app.favorites.map.RefreshMapAction
import app.features.FeatureList
import app.repository.UiHelpers
import app.results.ResultContent
import androidx.compose.ui.Modifier
import app.ui.content.ClickableContent
import app.ui.helpers2.ComposeUtils
import app.ui8.CallbackDispatcher
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposition callback: calls the composable selected by [kind] again with the captured arguments.
 */
class ButtonSlotLambda(
    modifier: Modifier,
    content: Function0<*>,
    enabled: Boolean,
    changed: Int,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    val modifier: Modifier
    val content: Function0<*>
    val enabled: Boolean
    val changed: Int
    init {
        this.modifier = modifier
        this.content = content
        this.enabled = enabled
        this.changed = changed
    }

    /**
     * Takes enabled before content, and content as Any?, which it casts to Function0 before
     * delegating.
     */
    constructor(
        modifier: Modifier,
        enabled: Boolean,
        content: Any?,
        changed: Int,
        kind: Int
    ) : this(modifier, content as Function0<*>, enabled, changed, kind)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        // A stored changed value of 6 becomes 7 here. The cast of changedArg above only requires a
        // Number, and its value is discarded.
        val updatedChanged = updateChangedFlags(changed or 1)
        when (kind) {
            0 -> {
                ComposeUtils.x(modifier, content as ResultContent, enabled, composer, updatedChanged)
            }
            1 -> {
                FeatureList.f(modifier, enabled, content as RefreshMapAction, composer, updatedChanged)
            }
            2 -> {
                ClickableContent.m(modifier, content, enabled, composer, updatedChanged)
            }
            3 -> {
                UiHelpers.c(modifier, content as CallbackDispatcher, enabled, composer, updatedChanged)
            }
            else -> {
                UiHelpers.e(modifier, enabled, content as BookingActionDispatcher, composer, updatedChanged)
            }
        }
        return Unit
    }
}
