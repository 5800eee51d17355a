/*
 * Draws a padded, full-width column holding the email field, a focus-hint slot, the password field
 * built as an AnimatedContentLambda, a 6 dp spacer, the submit button and a secondary-action slot.
 * Every value comes from constructor fields read during invoke; the password-related fields are
 * passed on to the password lambda. The column node is started with startReusableNode before its
 * children and closed with endNode after them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.ui.compose8

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.material.ButtonDefaults
import app.compose.content2.LocalContentColor
import app.compose.content2.LocalTypography
import androidx.compose.material.TextFieldDefaults
import app.compose.content2.TextFieldDisplay
import app.compose.focus.FocusHandle
import app.compose.graphics.ColorMath
import app.compose.helpers.ComposeHelpers
import app.compose.input.FieldActions
import app.compose.input.FieldOptions
import app.compose.keys.CompositeKeys
import app.compose.lambda.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import app.compose.layout2.ColumnMeasure
import app.compose.layout2.Spacers
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.runtime2.StateHolder
import app.compose.shape.CornerShapes
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.transition.VisibilityState
import app.compose.ui2.Alignments
import app.compose.ui2.ModifierMaterializer
import app.compose.util.TransitUiKt
import functions.TripleArgFunction
import app.state3.FocusHintState
import app.state3.SecondaryActionState
import app.state3.ViewState
import app.ui.actions.KeyboardControllerLambda
import app.ui.buttons.ButtonContentLambda
import app.ui.focus.FocusContentLambda
import app.ui.slots.CallbackContentLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

// Screen body: email field, animated password field and the submit button
class ScreenBodyLambda(
    @JvmField val focusHandle: FocusHandle,
    @JvmField val viewState: ViewState,
    @JvmField val keyboardController: SoftwareKeyboardController,
    @JvmField val onEmailChange: Function1<*, *>,
    @JvmField val enabled: Boolean,
    @JvmField val passwordVisibility: VisibilityState,
    @JvmField val onSubmit: Function0<*>,
    @JvmField val onPasswordChange: Function1<*, *>,
    @JvmField val passwordTransformation: VisualTransformation,
    @JvmField val iconColorRes: Int,
    @JvmField val passwordVisible: StateHolder,
    @JvmField val showProgress: Boolean,
    @JvmField val onSecondaryAction: Function0<*>
) : Lambda<Any?>(3), TripleArgFunction {

    /**
     * The second argument must be the Composer and the third the changed flags as a Number. The
     * first is ignored, and Unit is always returned.
     */
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // When the masked flags equal 16 and the composer is skipping, the previous column is kept
        // and no child is emitted.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierRoot = Modifier
            val columnModifier = modifierRoot.fillMaxWidth(1.0F).padding(Dp(12.0F))
            val columnPolicy = ColumnMeasure.policy(Arrangement.columnDefault, Alignments.columnContent, composer, 0)
            // Emits the column layout node
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(columnModifier, composer)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // Creates a fresh column node only on first insertion; later passes reuse it and
            // refresh its policy, locals, key hash and modifier.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val fillWidth = modifierRoot.fillMaxWidth(1.0F)
            // The email field's modifier combines fillWidth with focusHandle; FocusContentLambda
            // below receives the same handle.
            val fieldModifier = androidx.compose.ui.focus.a_2.a(fillWidth, focusHandle)
            val email = viewState.email()
            val options = FieldOptions.of(0, 6, 7, 115)
            composer.startReplaceableGroup(-217536330)
            // Remembers the email done action, rebuilding it only when the controller changes or
            // no value is stored. It is built with 10, where the password field's action uses 11.
            val controllerChanged = composer.changed(keyboardController)
            var onDone = composer.rememberedValue()
            if (controllerChanged || onDone == Composer.Empty) {
                onDone = KeyboardControllerLambda(keyboardController, 10)
                composer.updateRememberedValue(onDone)
            }
            composer.endReplaceableGroup()
            val actions = FieldActions(62, onDone as Function1<*, *>)
            val colorsLocal = LocalContentColor
            // Uses the same colors as the password field, so both fields share their content color
            // and resource color.
            val fieldColors = TextFieldDefaults.outlinedColors(
                0L, 0L, composer.consume(colorsLocal).contentColor(), 0L,
                ComposeHelpers.color(2131034353, composer), 0L, 0L, 0L,
                ComposeHelpers.color(2131034353, composer), 0L, 0L, composer, 2064347
            )
            val textStyle = TransitUiKt.asBoldStyle(composer.consume(LocalTypography).primaryStyle)
            // The enabled flag goes in the position where the password field passes false.
            TextFieldDisplay(
                email, onEmailChange, fieldModifier, enabled, false, textStyle, null, null, null, null, false, null,
                options, actions, false, 1, 0, null, null, fieldColors, composer, 0, 196608, 479184
            )
            // Passes whether viewState is a FocusHintState together with the remembered
            // FocusContentLambda; the secondary-action slot below uses the same call shape.
            androidx.compose.animation.a_2.e(
                viewState is FocusHintState, null, null, null, null,
                ComposableLambdas.remember(-2063120814, composer, FocusContentLambda(focusHandle, 23)),
                composer, 1572870, 30
            )
            // The password field is variant 0 of AnimatedContentLambda, built from this class's
            // password fields and wrapped under a fixed key.
            val passwordField = ComposableLambdas.remember(
                2006473787, composer,
                AnimatedContentLambda(
                    viewState, keyboardController, onPasswordChange, passwordTransformation, iconColorRes,
                    passwordVisible
                )
            )
            // Hands passwordVisibility to the call together with the remembered password lambda.
            androidx.compose.animation.a_2.b(passwordVisibility, null, null, null, null, passwordField, composer, 1572870)
            Spacers.spacer(modifierRoot.height(Dp(6.0F)), composer)
            val buttonModifier = modifierRoot.fillMaxWidth(1.0F)
            val buttonShape = CornerShapes.create()
            // The button's enabled state comes from viewState, not from the enabled field that
            // drives the email field.
            val submitEnabled = viewState.isSubmitEnabled()
            // The first color is the shared resource color, the second the content color, and the
            // fourth the neutral color at 0.38 alpha.
            val buttonColors = ButtonDefaults.colors(
                ComposeHelpers.color(2131034353, composer), composer.consume(colorsLocal).contentColor(), 0L,
                ColorMath.withAlpha(0.38F, composer.consume(colorsLocal).neutralColor()), composer, 0, 4
            )
            val buttonContent = ComposableLambdas.remember(-2064014278, composer, ButtonContentLambda(showProgress, viewState))
            // Receives onSubmit, the full-width modifier, submitEnabled, the shape, the colors and
            // the remembered button content.
            com.google.android.gms.common.api.internal.A_2.a(
                onSubmit, buttonModifier, submitEnabled, null, null, buttonShape, null, buttonColors, null,
                buttonContent, composer, 805306416, 344
            )
            // Passes whether viewState is a SecondaryActionState, with a lambda that holds
            // onSecondaryAction.
            androidx.compose.animation.a_2.e(
                viewState is SecondaryActionState, null, null, null, null,
                ComposableLambdas.remember(-1054429222, composer, CallbackContentLambda(onSecondaryAction, 20)),
                composer, 1572870, 30
            )
            // Closes the column node, so every child emitted above stays inside it.
            composer.endNode()
        }
        return Unit
    }
}
