/*
 * Holds the captured arguments of three composable bodies in one function object and runs the one
 * that kind selects when invoked with a Composer and change flags. Kind 0 builds a full-width
 * padded row node by hand, remembers a click lambda, and emits an image and a text as the node's
 * children. Kind 1 re-invokes ActionPanel, and any other kind calls W_2.e with two composable
 * lambdas. The private fields mean different things for each kind, so each public constructor
 * fixes which argument goes into floatArg, function, extra and intArg.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.situation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import action.ActionHandler
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.ui2.ComposeComponents
import panel.ActionPanel

/** Composable bodies sharing one class; [kind] selects which one runs. */
class ContentLambda private constructor(
    val kind: Int,
    val floatArg: Float,
    val function: Function<*>,
    val extra: Any?,
    val intArg: Int,
) : (Composer, Int) -> Unit {

    /** Recomposes [ActionPanel]. */
    constructor(floatArg: Float, action: ActionHandler, onClick: () -> Unit, changed: Int) :
        this(1, floatArg, action, onClick, changed)

    /** Clickable row with an icon and a text of at most two lines. */
    constructor(padding: Float, onClick: () -> Unit, iconRes: Int, text: String) :
        this(0, padding, onClick, text, iconRes)

    /** Recomposes the layout taking two composable contents and a size. */
    constructor(first: ComposableLambda, second: ComposableLambda, floatArg: Float, changed: Int) :
        this(2, floatArg, first, second, changed)

    /**
     * Only kind 0 reads the incoming changed flags to decide whether to skip; kinds 1 and 2 ignore
     * them and pass the captured intArg instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Infix and binds tighter than ==, so this checks (changed and 0xb) == 2. For
                // example, changed 6 gives 6 and 11 = 2, so the group is skipped while the
                // composer is skipping, whereas changed 3 gives 3 and recomposes.
                if (changed and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = Modifier.fillMaxWidth(1.0f).padding(
                        floatArg
                    )
                    // The replaceable group brackets the remembered click lambda so that its slot
                    // keeps a stable position across recompositions.
                    composer.startReplaceableGroup(320589132)
                    val onClick = function as () -> Unit
                    val clickChanged = composer.changed(onClick)
                    var clickAction = composer.rememberedValue()
                    // A new wrapper is stored only on first composition, when the remembered value
                    // is Composer.Empty, or when onClick differs from last time; otherwise the
                    // stored wrapper is reused.
                    if (clickChanged || clickAction === Composer.Empty) {
                        clickAction = { onClick() }
                        composer.updateRememberedValue(clickAction)
                    }
                    composer.endReplaceableGroup()
                    val clickableModifier = androidx.compose.foundation.a_2.d(
                        paddedModifier, false, null, clickAction as () -> Unit, 7
                    )
                    // Row with 10 dp spacing between icon and text
                    val measurePolicy = rowMeasurePolicy(Arrangement.g(10), Alignment.c0, composer, 54)
                    // These three values are read before the node is started and are written into
                    // it below.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(clickableModifier)
                    val factory = n1.j_2.b
                    // Without an Applier the branch calls invalidApplier and then throws, so no
                    // node is created.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // On first composition a node is created from factory; on recomposition the
                    // existing node at this position is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes a value to the node only when inserting or when it
                    // differs from the value remembered last time.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                    val setKeyHash = n1.j_2.j
                    // The key hash is written only for a new node or when the remembered hash
                    // differs, the same check that Updater.set makes.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        O2.N_2.v(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                    // For this kind intArg holds the icon resource from the icon-and-text
                    // constructor; the image is sized 22 and comes before the text in the row.
                    ComposeComponents.RemoteImage(
                        Modifier.size(22),
                        null, null, intArg, null, null, ContentScale.e, null, null, 0.0f, null, null,
                        composer, 1572870, 0, 4022
                    )
                    // The text style is read from the current LocalTypography, so it follows the
                    // nearest provided Typography.
                    val style = (composer.consume(LocalTypography) as Typography).j
                    // Here extra is the String passed as text to the icon-and-text constructor.
                    Text(
                        extra as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                        style, composer, 0, 3120, 55294
                    )
                    // Closes the node opened by startReusableNode; the image and the text emitted
                    // in between become its children.
                    composer.endNode()
                }
            }
            // For this kind function is the ActionHandler and extra is the click callback. The low
            // bit is ORed into the captured flags before updateChangedFlags, the same pattern
            // Compose uses for its restart lambdas.
            1 -> {
                ActionPanel(floatArg, function as ActionHandler, extra as () -> Unit, composer, updateChangedFlags(intArg or 1))
            }
            else -> {
                // Any kind other than 0 and 1 treats both function and extra as composable
                // lambdas; the casts throw if the object was built with other types.
                app.compose.content2.W_2.e(function as ComposableLambda, extra as ComposableLambda, floatArg, composer, updateChangedFlags(intArg or 1))
            }
        }
    }

}
