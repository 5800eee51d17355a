/*
 * Composable body that emits one layout node filling its parent and measured with a column policy.
 * It then composes the optional content and the slot lambda as children of that node. The slot is
 * given a bottom padding built from bottomPadding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

class ChipColumnContent(
    val content: Function2<Composer, Int, Unit>?,
    contentSlot: ComposableLambda,
    val bottomPadding: Float,
) : Function2<Composer, Int, Unit> {
    /**
     * Kept as a three-argument function so it can be called with the padding value, the composer
     * and the flags.
     */
    val contentSlot: Function3<Any?, Composer, Int, Any?> = contentSlot

    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        val composer = p1
        // When the flag test passes and the composer is skipping, nothing is emitted and the node
        // from the previous composition stays as it was.
        if ((p2 and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier: FillElement = Modifier.fillMaxSize()
            val measurePolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materialize(fillModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // Emits the column layout node and applies its properties.
            composer.startReusableNode()
            // A new node is built only while inserting; on recomposition the existing node is
            // reused and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered in the slot table, so it is pushed to the node only on
            // insert or when it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            // Every child emitted between startReusableNode and endNode lands in this column, so
            // the content and the slot must stay before endNode.
            composer.startReplaceableGroup(854412605)
            content?.invoke(composer, 0)
            composer.endReplaceableGroup()
            // For example, a bottomPadding of 16f gives 16 dp at the bottom and zero on the other
            // sides.
            val padding = PaddingValues(bottom = Dp(bottomPadding))
            contentSlot.invoke(padding, composer, 0)
            composer.endNode()
        }
    }
}
