/*
 * Provides two shared composable lambdas, each of which emits a single Icon unless the change
 * flags show nothing changed and the composer allows skipping.
 */
package app.ui

import androidx.compose.runtime.Composer
import app.colorspace.AlphaColors
import app.error.ScreenComposablesKt
import app.icons.AppIcons
import app.compose.content2.Icon
import kotlin.jvm.internal.Lambda

class ComposableFunction2(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity),
   kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
   /**
    * p1 is the Composer and p2 its changed flags. Kind 0 tints its icon with AlphaColors.color,
    * and any other kind shows AppIcons.warning tinted with a resolved color; both also pass a
    * string loaded from resources.
    */
   override operator fun invoke(p1: Any?, p2: Any?): Any? {
      when (kind) {
         0 -> {
            val composer = p1 as Composer
            // Skip when the inputs are unchanged and the composer allows skipping
            if (((p2 as Number).toInt() and 11) != 2 || composer.skipping.not()) {
               Icon.Icon(
                  com.google.firebase.messaging.r_2.V(),
                  com.google.firebase.components.i.K(2131886301, composer), null, AlphaColors.color, composer,
                  3072, 4
               )
            } else {
               composer.skipToGroupEnd()
            }
         }

         else -> {
            val composer = p1 as Composer
            // Same skip check as kind 0.
            if (((p2 as Number).toInt() and 11) != 2 || composer.skipping.not()) {
               Icon.Icon(
                  AppIcons.warning(), com.google.firebase.components.i.K(2131888418, composer), null,
                  ScreenComposablesKt.resolveColor(2131035093, composer), composer, 0, 4
               )
            } else {
               composer.skipToGroupEnd()
            }
         }
      }
      return Unit
   }

   /**
    * One instance per kind, created once so that callers share the same lambda objects.
    */
   companion object {
      @JvmField
      val loadingIndicator = ComposableFunction2(2, 0)

      @JvmField
      val emptyStateMessage = ComposableFunction2(2, 1)
   }
}
