/*
 * Implements three shared three-argument composable lambdas whose first argument is ignored,
 * second is the Composer and third is the changed flags. Kind 0 emits a row holding a tinted
 * resource icon and a resource string in body1 style. Kind 1 and every other kind emit a
 * SectionDivider. Each branch skips its body when the change mask shows no change and the composer
 * permits skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Icon
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.base.Dividers
import app.error.ScreenComposablesKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.registry.ComposeHelpers
import app.support.ComposeSupport
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement

class ComposableFunction3(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity),
   kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
   /**
    * p1 is never read, so whatever receiver the caller passes has no effect on the output.
    */
   override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      when (kind) {
         0 -> {
            val composer = p2 as Composer
            // With three arguments, the change bits are tested with mask 81 against 16; this plays
            // the same role as the 11-against-2 test in the two-argument lambdas.
            val changed = (p3 as Number).toInt()
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 81) != 16 || composer.skipping.not()) {
               val verticalAlignment = Alignment.centerVertically
               val arrangement = Arrangement.spacedBy(8f)
               val modifier = Modifier
               // Row children are spaced 8 apart and centred vertically, and the row itself gets
               // an empty modifier.
               val measurePolicy = rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
               val keyHash = composer.compoundKeyHash
               val localMap = composer.currentCompositionLocalMap
               val materialized = composer.materialize(modifier)
               val factory = ComposeUiNode.Constructor
               // Without the expected applier, invalidApplier is called and the throw aborts
               // composition before any node is started.
               if (composer.applier !is Applier<*>) {
                  invalidApplier()
                  throw NullPointerException()
               }

               // Emit the row layout node
               composer.startReusableNode()
               // Inserting creates the node; recomposition reuses the existing one and only
               // updates its properties.
               if (composer.inserting) {
                  composer.createNode(factory)
               } else {
                  composer.useNode()
               }

               Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
               Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
               val setKeyHash = ComposeUiNode.SetCompositeKeyHash
               // The key hash is stored only on first insertion or when it has changed since the
               // remembered value.
               if (composer.inserting || composer.rememberedValue() != keyHash) {
                  ComposeSupport.updateNode(keyHash, composer, keyHash, setKeyHash)
               }

               Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
               // Only a top padding of 2 is set, which shifts the icon down relative to the
               // centred text.
               val iconModifier = modifier.padding(0.0f, 2f, 0.0f, 0.0f, 13)
               Icon(
                  ComposeHelpers.rememberPainterResource(2131165764, composer, 0),
                  null, iconModifier,
                  ScreenComposablesKt.resolveColor(2131034353, composer), composer,
                  440, 0
               )
               // The text comes from a string resource rather than from an argument, so this
               // lambda renders the same row wherever it is used.
               val resourceString = com.google.firebase.components.i.K(2131888464, composer)
               val typographyLocal = LocalTypography
               Text(
                  resourceString, null, 0L, 0L,
                  null, null, null, 0L, null, null, 0L,
                  0, false, 0, 0, null, composer.consume(typographyLocal).body1, composer, 0, 0, 65534
               )
               // Ends the row node after both the icon and the text have been emitted into it.
               composer.endNode()
            } else {
               composer.skipToGroupEnd()
            }
         }

         1 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 81) != 16 || composer.skipping.not()) {
               // Passes 0 as the divider's changed flags.
               Dividers.SectionDivider(0, composer)
            } else {
               composer.skipToGroupEnd()
            }
         }

         else -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 81) != 16 || composer.skipping.not()) {
               // Behaves the same as kind 1; the two instances differ only in kind.
               Dividers.SectionDivider(0, composer)
            } else {
               composer.skipToGroupEnd()
            }
         }
      }
      return Unit
   }

   /**
    * One instance per kind, created once and shared.
    */
   companion object {
      @JvmField
      val buttonContent = ComposableFunction3(3, 0)

      @JvmField
      val lazyItemContent = ComposableFunction3(3, 1)

      @JvmField
      val lazyItemFallback = ComposableFunction3(3, 2)
   }
}
