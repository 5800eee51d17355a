/*
 * Implements a two-argument composable lambda whose first argument is the Composer and whose kind
 * picks what it emits. Every kind except 3 forwards label and onClick to another composable,
 * casting onClick where the callee needs a narrower type, and passes the iconResId field as the
 * changed flags. Kind 3, which the three-argument constructor always selects, builds a clickable
 * row itself: a leading resource image, the label text, a weighted spacer and a tinted trailing
 * icon. Only kind 3 reads the second argument, which it uses as its changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.galsalia.InvokeDelegate
import app.booking10.BookingActionDispatcher
import app.colorspace.BlendColorFilter
import app.colorspace.BlendColorFilters
import app.ui2.ComposeComponents
import app.content.ContentViews
import app.core.CoreUi
import app.deeplink.ui.DeferredAction
import app.delegates.ClickDelegate
import app.ridesharing.searchagent.ActionDispatcher
import app.error.ScreenComposablesKt
import app.ui.helpers2.ComposeUtils
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.registry.ComposeHelpers
import app.repository.UiHelpers
import app.favorites3.ActionRunner
import app.screens.ScreenHelpers
import app.shared.util.SharedHelpers
import app.dispatch3.ErrorStateViews
import app.support.ComposeSupport
import app.tasks.PendingAction
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement

/**
 * For kinds other than 3, iconResId is used only as the changed-flags value; only kind 3 treats it
 * as the resource shown by the leading image.
 */
class ComposableAction2(
   @JvmField val label: String,
   @JvmField val onClick: kotlin.jvm.functions.Function0<*>,
   @JvmField val iconResId: Int,
   @JvmField val kind: Int
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

   /**
    * Fixes kind to 3, the only branch that shows iconResId as an image.
    */
   constructor(iconResId: Int, label: String, onClick: kotlin.jvm.functions.Function0<*>) :
      this(label, onClick, iconResId, 3)

   override operator fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as Composer

      when (kind) {
         // Setting the low bit before updateChangedFlags gives every delegating branch its stored
         // flags in the same form; each cast throws if onClick is not the type that callee
         // expects.
         0 -> CoreUi.ActionLabel(label, onClick as ClickDelegate, composer, updateChangedFlags(iconResId or 1))

         1 -> ComposeComponents.ActionRow(label, onClick, composer, updateChangedFlags(iconResId or 1))

         2 -> ComposeComponents.ActionChip(label, onClick, composer, updateChangedFlags(iconResId or 1))

         3 -> {
            val changed = (p2 as Number).toInt()
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 11) != 2 || composer.skipping.not()) {
               val modifier = Modifier
               val paddedModifier = modifier.padding(8f)
               // The replace group with a fixed key scopes the remembered click handler, and it
               // must be closed by endReplaceGroup before the row node is emitted.
               composer.startReplaceGroup(-504813231)
               val onClick = this.onClick
               val onClickChanged = composer.changed(onClick)
               var clickHandler = composer.rememberedValue()
               // A new ActionDispatcher is created only on first composition or when onClick has
               // changed, so recompositions with the same onClick pass the identical handler to
               // the clickable modifier.
               if (onClickChanged || clickHandler === Composer.Empty) {
                  clickHandler = ActionDispatcher(onClick, 3)
                  composer.updateRememberedValue(clickHandler)
               }
               val rememberedClick = clickHandler as kotlin.jvm.functions.Function0<*>

               composer.endReplaceGroup()
               val clickableModifier = androidx.compose.foundation.a_2.d(paddedModifier, false, null, rememberedClick, 7)
               // Children are laid out in a row, spaced 6 apart and centred vertically.
               val measurePolicy = rowMeasurePolicy(Arrangement.spacedBy(6f), Alignment.centerVertically, composer, 54)
               val keyHash = composer.compoundKeyHash
               val localMap = composer.currentCompositionLocalMap
               val materialized = composer.materialize(clickableModifier)
               val factory = ComposeUiNode.Constructor
               // Emitting the node requires the expected applier; otherwise invalidApplier is
               // called and the throw ends composition before any node is started.
               if (composer.applier !is Applier<*>) {
                  invalidApplier()
                  throw NullPointerException()
               }

               // Emit the row layout node
               composer.startReusableNode()
               // A new node is created while inserting; on recomposition the existing node is
               // reused and only its properties are updated below.
               if (composer.inserting) {
                  composer.createNode(factory)
               } else {
                  composer.useNode()
               }

               Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
               Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
               val setKeyHash = ComposeUiNode.SetCompositeKeyHash
               // The composite key hash is written only on insertion or when it differs from the
               // remembered value, which avoids redundant node updates.
               if (composer.inserting || composer.rememberedValue() != keyHash) {
                  ComposeSupport.updateNode(keyHash, composer, keyHash, setKeyHash)
               }

               // The materialized modifier carries the padding and click handling onto this row
               // node.
               Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
               // The leading image shows the iconResId resource with the default modifier.
               ComposeComponents.ResourceImage(
                  null, null, null, iconResId, null, null, null, null, null,
                  0.0f, null, null, composer, 0, 0, 4087
               )
               // The label text uses the body2 style of the current typography.
               val textStyle = composer.consume(LocalTypography).body2
               Text(
                  label, null, 0L, 0L,
                  null, null, null, 0L, null, null, 0L,
                  0, false, 0, 0, null, textStyle, composer, 0, 0, 65534
               )
               // Weight validation; always passes for a weight of 1
               if (!(1.0f > 0.0)) {
                  val message = ComposeSupport.concatFloat(1.0f, "invalid weight ", "; must be greater than zero")
                  throw IllegalArgumentException(message.toString())
               }
               // The weight-1 spacer takes the row's remaining width, which pushes the trailing
               // icon to the end.
               Spacer(LayoutWeightElement(CoreUi.coerceAtMost(1.0f, Float.MAX_VALUE), true), composer)
               val iconModifier = modifier.size(24f)
               val trailingIcon: Int? = 2131165632
               val tint = ScreenComposablesKt.resolveColor(2131034353, composer)
               // The trailing icon has size 24 and is tinted with the same API-dependent filter
               // choice as elsewhere: BlendColorFilters on API 29 and up, PorterDuffColorFilter
               // before.
               ComposeComponents.ResourceImage(
                  iconModifier, null, null, trailingIcon, null, null, null, null,
                  BlendColorFilter(
                     tint, 5,
                     if (Build.VERSION.SDK_INT >= 29) BlendColorFilters.create(tint, 5)
                     else PorterDuffColorFilter(tint.toArgb(), 5.toPorterDuffMode())
                  ),
                  0.0f, null, null, composer, 6, 0, 3830
               )
               // Closes the row node opened by startReusableNode; every child above is emitted
               // inside it.
               composer.endNode()
            } else {
               // Skipping leaves the previously emitted row as it was.
               composer.skipToGroupEnd()
            }
         }

         4 -> ErrorStateViews.showErrorState(label, onClick, composer, updateChangedFlags(iconResId or 1))

         5 -> ContentViews.showAction(label, onClick as InvokeDelegate, composer, updateChangedFlags(iconResId or 1))

         6 -> android.support.v4.media.session.a_2.a(label, onClick as BookingActionDispatcher, composer, updateChangedFlags(iconResId or 1))

         7 -> SharedHelpers.showIconButton(label, onClick, composer, updateChangedFlags(iconResId or 1))

         8 -> UiHelpers.actionItem(label, onClick as DeferredAction, composer, updateChangedFlags(iconResId or 1))

         9 -> UiHelpers.showTitleAction(label, onClick, composer, updateChangedFlags(iconResId or 1))

         10 -> ComposeHelpers.showSubtitle(label, onClick, composer, updateChangedFlags(iconResId or 1))

         11 -> ComposeUtils.showActionItem(label, onClick as PendingAction, composer, updateChangedFlags(iconResId or 1))

         12 -> ScreenHelpers.showActionRow(label, onClick as ActionRunner, composer, updateChangedFlags(iconResId or 1))

         else -> com.google.firebase.messaging.r_2.H(label, onClick, composer, updateChangedFlags(iconResId or 1))
      }
      // Every branch emits its content through the composer, so the lambda always returns Unit.
      return Unit
   }
}
