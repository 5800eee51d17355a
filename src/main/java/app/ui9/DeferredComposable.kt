/*
 * Holds the arguments of one of four composable calls so Compose can run that call again when its
 * recompose scope is invalidated. Each secondary constructor fixes a kind from 0 to 3 and packs
 * its typed arguments into shared untyped slots; invoke switches on kind and casts the slots back.
 * Slot meaning differs per kind, so a constructor and its branch in invoke must change together,
 * or a cast fails at run time. The file-level suppression lets it call members the compiler would
 * otherwise treat as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui9

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.ScaffoldLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.auth.unauthenticated.SubmitAction
import app.compose.content2.Scaffold
import app.state3.ViewState
import app.ui.compose5.PassengerInfoCard
import app.ui.screens.ContentScreen

/**
 * The private primary constructor keeps kind and slot layout in step by leaving only the four
 * typed constructors to callers.
 */
class DeferredComposable private constructor(
    private val kind: Int,
    private val target: Any?,
    private val items: Any?,
    private val extras: Any?,
    private val enabled: Boolean,
    private val onAction: Any?,
    private val label: Any?,
    private val onDismiss: Any?,
    private val changed: Int,
    private val changedBits: Int
) : (Composer, Int) -> Unit {
    constructor(
        target: Modifier,
        items: List<*>,
        extras: List<*>,
        enabled: Boolean,
        onAction: () -> Unit,
        label: (Any?, Any?) -> Unit,
        onDismiss: () -> Unit,
        changed: Int,
        changedBits: Int
    ) : this(0, target, items, extras, enabled, onAction, label, onDismiss, changed, changedBits)

    /**
     * Here slot names do not match: submit sits in onAction, the onDismiss parameter in label and
     * the onAction parameter in onDismiss, and invoke reads them back so PassengerInfoCard still
     * gets this constructor's order.
     */
    constructor(
        viewState: ViewState,
        enabled: Boolean,
        submit: SubmitAction,
        onItemA: (Any?) -> Unit,
        onItemB: (Any?) -> Unit,
        onAction: () -> Unit,
        onDismiss: () -> Unit,
        changed: Int,
        changedBits: Int
    ) : this(1, viewState, onItemA, onItemB, enabled, submit, onDismiss, onAction, changed, changedBits)

    /**
     * The insets are kept in the onAction slot and cast back to WindowInsets in branch 2.
     */
    constructor(
        enabled: Boolean,
        changed: Int,
        label: (Any?, Any?) -> Unit,
        target: ComposableLambda,
        items: ComposableLambda,
        extras: (Any?, Any?) -> Unit,
        insets: WindowInsets,
        onDismiss: (Any?, Any?) -> Unit,
        changedBits: Int
    ) : this(2, target, items, extras, enabled, insets, label, onDismiss, changed, changedBits)

    constructor(
        target: String,
        items: String,
        extras: String,
        onDismiss: String,
        changed: Int,
        label: String,
        enabled: Boolean,
        onAction: () -> Unit,
        changedBits: Int
    ) : this(3, target, items, extras, enabled, onAction, label, onDismiss, changed, changedBits)

    // Re-runs the stored call when its recompose scope is invalidated
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            // Kinds 0 and 1 pass changed through updateChangedFlags with bit 0 set, which makes
            // the re-run recompose instead of skipping, and pass changedBits as is.
            0 -> ContentScreen(
                target as Modifier,
                items as List<*>,
                extras as List<*>,
                enabled,
                onAction as () -> Unit,
                label as (Any?, Any?) -> Unit,
                onDismiss as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                changedBits
            )
            1 -> PassengerInfoCard(
                target as ViewState,
                enabled,
                onAction as SubmitAction,
                items as (Any?) -> Unit,
                extras as (Any?) -> Unit,
                onDismiss as () -> Unit,
                label as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                changedBits
            )
            // Kinds 2 and 3 do the reverse: changed is a plain argument, and changedBits gets bit
            // 0 and updateChangedFlags.
            2 -> ScaffoldLayout(
                enabled,
                changed,
                label as (Any?, Any?) -> Unit,
                target as ComposableLambda,
                items as ComposableLambda,
                extras as (Any?, Any?) -> Unit,
                onAction as WindowInsets,
                onDismiss as (Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changedBits or 1)
            )
            else -> Scaffold(
                target as String,
                items as String,
                extras as String,
                onDismiss as String,
                changed,
                label as String,
                enabled,
                onAction as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1)
            )
        }
    }
}
