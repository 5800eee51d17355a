/*
 * Composable body, written directly against the composer, that lays out a rental section as a
 * full-width padded column. The column holds rental state info when a state is given, a spacer,
 * action buttons chosen from the two enabled flags, and an optional footer button. Each optional
 * part sits in its own keyed group so the composer can tell the branches apart between
 * recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.rental.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import booking.ScreenCallbacks
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.VehicleRentalState
import com.google.android.gms.common.api.internal.q_2
import androidx.compose.foundation.layout.Arrangement
import node.NodeSetters
import androidx.compose.runtime.Applier
import runtime.RuntimeComposer
import app.ui5.AppScreens
import support.ComposeHelpers
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Holds the captured inputs; the composer calls invoke with its changed flags.
 */
class VehicleRentalSection(
    val rentalState: VehicleRentalState?,
    val title: String?,
    val primaryEnabled: Boolean,
    val secondaryEnabled: Boolean,
    val onPrimaryClick: ScreenCallbacks,
    val onSecondaryClick: ScreenCallbacks,
    val showFooter: Boolean,
    val onFooterClick: ScreenCallbacks
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags masked with 0xb equal 2 and the composer reports it may skip, the
        // previous output is kept and the body is not rerun.
        if ((changed and 0xb) == 2 && (composer as RuntimeComposer).isSkipping()) {
            (composer as RuntimeComposer).skipGroup()
        } else {
            val modifierRoot = Modifier.instance
            val modifier = modifierRoot.fillMaxWidth(1.0f).padding(
                q_2.y(R.dimen.dimen_04, composer)
            )
            // The column arranges its children from the top with start alignment; the modifier
            // fills the width with padding from R.dimen.dimen_04.
            val measurePolicy = columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
            val composerImpl = composer as RuntimeComposer
            val keyHash = composerImpl.keyHash
            val locals = composerImpl.currentLocals()
            val materializedModifier = composer.materialize(modifier)
            val nodeFactory = NodeSetters.factory
            // Column node: create or reuse it, then apply policy, locals, key hash and modifier
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startNode()
            if (composerImpl.isInserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.reuseNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, NodeSetters.setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, NodeSetters.setLocals)
            val keyHashSetter = NodeSetters.setKeyHash
            // The key hash is applied on first insertion or when the remembered value differs from
            // the current hash, and is skipped otherwise.
            if (composerImpl.isInserting || composerImpl.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, NodeSetters.setModifier)
            // The group around the optional rental info keeps the group structure the same whether
            // or not rentalState is null.
            composerImpl.startGroup(-1594202134)
            if (rentalState != null) {
                AppScreens.RentalStateInfo(rentalState, title, composer, 0)
            }
            composerImpl.endGroup(false)
            Spacer(
                modifierRoot.height(
                    16
                ),
                composer
            )
            // With both flags true the paired ActionButtons show, with one true only that button
            // shows, and with neither an empty group is emitted, so a group is present in every
            // case.
            if (primaryEnabled && secondaryEnabled) {
                composerImpl.startGroup(-1594195693)
                AppScreens.ActionButtons(onPrimaryClick, onSecondaryClick, composer, 0)
                composerImpl.endGroup(false)
            } else {
                if (primaryEnabled && !secondaryEnabled) {
                    composerImpl.startGroup(-1594189456)
                    AppScreens.PrimaryActionButton(onPrimaryClick, composer, 0)
                    composerImpl.endGroup(false)
                } else {
                    if (!primaryEnabled && secondaryEnabled) {
                        composerImpl.startGroup(-1594186282)
                        AppScreens.SecondaryActionButton(onSecondaryClick, composer, 0)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startGroup(2119895711)
                        composerImpl.endGroup(false)
                    }
                }
            }
            // The footer group is emitted on every pass; the button inside it appears only when
            // showFooter is true.
            composerImpl.startGroup(-1594183738)
            if (showFooter) {
                AppScreens.FooterButton(onFooterClick, composer, 0)
            }
            composerImpl.endGroup(false)
            // Closes the column; every startGroup above is matched by an endGroup(false), so the
            // nesting stays balanced.
            composerImpl.endGroup(true)
        }
    }
}
