/*
 * Implements a composable lambda that forwards captured enabled and selected states and a callback
 * to one of four composables chosen by kind. The first argument is the Composer and the second is
 * ignored. Kinds 0 and 1 need the callback to be a ClickDelegate and kind 2 needs an
 * InvokeDelegate, otherwise the cast throws ClassCastException; any other kind takes it uncast as
 * a Function0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.runtime.Composer
import app.galsalia.InvokeDelegate
import app.ui.common2.AppUiUtils
import app.compose.util.TransitUiKt
import app.delegates.ClickDelegate
import app.screencontent.ScreenContentHelper
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class ComposableToggleAction(
   @JvmField val enabled: Boolean,
   @JvmField val selected: Boolean,
   @JvmField val callback: kotlin.jvm.functions.Function0<*>,
   @JvmField val changedFlags: Int,
   @JvmField val kind: Int
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

   /**
    * Casts the reference to Function0 and stores it as callback, reordering the arguments for the
    * primary constructor.
    */
   constructor(reference: kotlin.jvm.internal.i, enabled: Boolean, selected: Boolean, changedFlags: Int, kind: Int) :
      this(enabled, selected, reference as kotlin.jvm.functions.Function0<*>, changedFlags, kind)

   override operator fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as Composer
      when (kind) {
         0 -> {
            AppUiUtils.actionButton(callback as ClickDelegate, enabled, selected, composer, updateChangedFlags(changedFlags or 1))
         }
         1 -> {
            AppUiUtils.toggleRow(callback as ClickDelegate, enabled, selected, composer, updateChangedFlags(changedFlags or 1))
         }
         2 -> {
            TransitUiKt.actionRow(enabled, selected, callback as InvokeDelegate, composer, updateChangedFlags(changedFlags or 1))
         }
         else -> {
            ScreenContentHelper.actionButtonRow(enabled, selected, callback, composer, updateChangedFlags(changedFlags or 1))
         }
      }
      return Unit
   }
}
