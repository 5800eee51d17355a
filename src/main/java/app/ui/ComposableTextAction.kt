/*
 * Implements a composable lambda that forwards a captured title and subtitle to one of six text
 * composables chosen by kind. It uses the Composer passed as the first argument and ignores the
 * second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.runtime.Composer
import app.ui.common2.AppUiUtils
import app.compose.util.TransitUiKt
import app.error.ScreenComposablesKt
import app.format.TextFormatters
import app.location.StationDetailsKt
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class ComposableTextAction(
   @JvmField val title: String,
   @JvmField val changedFlags: Int,
   @JvmField val kind: Int,
   @JvmField val subtitle: String
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
   override operator fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as Composer
      // The stored flags get their low bit set and pass through updateChangedFlags once, and every
      // branch receives that same value.
      val flags = updateChangedFlags(changedFlags or 1)
      when (kind) {
         0 -> AppUiUtils.ZoneTitleSubtitle(title, subtitle, composer, flags)
         1 -> StationDetailsKt.showDetails(title, subtitle, composer, flags)
         2 -> TextFormatters.showFormatted(title, subtitle, composer, flags)
         3 -> TransitUiKt.showTitleSubtitle(title, subtitle, composer, flags)
         4 -> ScreenComposablesKt.showLabeled(title, subtitle, composer, flags)
         else -> com.google.firebase.components.i.j(title, subtitle, composer, flags)
      }
      return Unit
   }
}
