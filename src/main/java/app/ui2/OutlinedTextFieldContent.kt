/*
 * Builds the composable body of one text field that takes weight 9 in its row. The field's
 * modifier chain gains optional autofill, a focus-dependent background and an optional minimum
 * height. The callbacks for autofill, the field and the keyboard are each remembered in their own
 * replace group and rebuilt only when their key changes, so recompositions reuse the same
 * instances. focusedState drives the background and is handed to both remembered callbacks, while
 * passwordVisibleState picks the visual transformation and backs the trailing toggle. Everything
 * is finally passed to TextFieldDisplay.render.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import app.autofill.AutofillKind
import app.callback.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.material.TextFieldDefaults
import app.compose.content2.TextFieldDisplay
import app.fill.AutofillModifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import app.helpers.InlineHelpers
import app.input.NoTransformation
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.label.LabelContent
import app.lists.ListDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.platform.InspectorInfos
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ranges.FloatRanges
import app.resources.ResourceColors
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.TextStyle
import app.ui.ComposableLambdaHelper
import app.unit.Dimension

/**
 * Content of a weighted text field with optional autofill, focus highlight and password toggle.
 */
object OutlinedTextFieldContent {
    /**
     * Only captures the parameters; the returned lambda does the work each time it is composed.
     * fontFamily is typed FontWeight and is handed both to the style copy and to the label.
     */
    fun content(
        autofillKind: AutofillKind?,
        onValueChange: Function1<String?, Unit>,
        suppressFocusHighlight: Boolean,
        minHeight: Dimension?,
        textStyle: TextStyle,
        fontFamily: FontWeight,
        keyboardController: SoftwareKeyboardController,
        showPasswordToggle: Boolean,
        value: String?,
        enabled: Boolean,
        readOnly: Boolean,
        isError: Boolean,
        keyboardOptions: KeyboardOptions,
        focusedState: MutableState<Boolean>,
        passwordVisibleState: MutableState<Boolean>,
        label: String?,
    ): Function2<Composer, Int, Unit> {
        // Skipped as a whole when no input changed and the composer is skipping.
        return { composer, changed ->
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = Modifier.INSTANCE
                // The weight is fixed at 9, which passes the positive check. coerceAtMost leaves
                // it at 9, and the true flag makes the field fill its weighted share.
                if (!(9.0f > 0.0)) {
                    val message = InlineHelpers.concat(9.0f, "invalid weight ", "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                val weightModifier = LayoutWeightElement(FloatRanges.coerceAtMost(9.0f, Float.MAX_VALUE), true)
                val fieldAlignment = Alignment.fieldAlignment
                var fieldModifier = weightModifier.then(VerticalAlignElement(fieldAlignment))
                // A non-null autofillKind becomes a one-element list. null means no autofill
                // modifier is added.
                val autofillTypes = if (autofillKind != null) {
                    listOf(autofillKind)
                } else {
                    null
                }
                val composerImpl = composer as ComposerImpl
                // The fill callback is remembered even when autofill is off, so this group's slots
                // do not depend on autofillKind. A new TextFieldCallback replaces the stored one
                // only when onValueChange changed or nothing is stored yet; focusedState is not a
                // key.
                composerImpl.startReplaceGroup(-1156278332)
                val callbackChanged = composerImpl.changed(onValueChange)
                var fillCallback = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (callbackChanged || fillCallback == empty) {
                    fillCallback = TextFieldCallback(onValueChange, focusedState, 0)
                    composerImpl.updateRememberedValue(fillCallback)
                }
                val onFill = fillCallback as Function1<*, *>
                composerImpl.endReplaceGroup()
                if (autofillTypes != null) {
                    val autofillFactory = AutofillModifier(0, autofillTypes, onFill)
                    // composed defers building the autofill modifier to AutofillModifier until the
                    // chain is materialized, with no inspector info.
                    fieldModifier = fieldModifier.composed(InspectorInfos.none, autofillFactory)
                }

                // Highlight the focused field unless the highlight is suppressed
                composerImpl.startReplaceGroup(-1156270595)
                // The highlight color is used only while focusedState is true and
                // suppressFocusHighlight is false; every other case is transparent. Reading
                // focusedState.value here makes this lambda recompose when focus changes.
                val backgroundColor = if (focusedState.value && !suppressFocusHighlight) {
                    ResourceColors.resolve(2131034148, composerImpl)
                } else {
                    Color.transparent
                }
                composerImpl.endReplaceGroup()

                // The background sits outside the minimum-size modifier, so it covers whatever
                // height the field ends up with.
                val backgroundModifier = fieldModifier.background(backgroundColor, RectangleShape)
                // A set minHeight becomes a default minimum height, with a width minimum of 0; a
                // null minHeight adds an empty modifier.
                val sizedModifier = backgroundModifier.then(
                    if (minHeight != null) emptyModifier.defaultMinSize(0.0f, minHeight.value, 1) else emptyModifier
                )

                // A true passwordVisibleState masks the text with PasswordVisualTransformation;
                // false shows it unchanged.
                val visualTransformationValue = if (passwordVisibleState.value) {
                    PasswordVisualTransformation()
                } else {
                    NoTransformation.INSTANCE
                }
                // The field text uses textStyle copied with fontFamily as the supplied override.
                val fieldTextStyle = TextStyle.copy(textStyle, 0L, 0L, fontFamily, null, 0L, 0, 0L, null, null, 0, 0, 16777211)

                val defaultColors = TextFieldDefaults.INSTANCE
                val disabledTextColor = ResourceColors.resolve(2131034353, composerImpl)
                val disabledLabelColor = ResourceColors.resolve(2131034353, composerImpl)
                // Several color slots receive resolved resource colors. Each resolve call reads
                // its color from the current composition.
                val fieldColors = TextFieldDefaults.colors(
                    0L,
                    0L,
                    0L,
                    ResourceColors.resolve(2131034353, composerImpl),
                    disabledTextColor,
                    0L,
                    ResourceColors.resolve(2131034328, composerImpl),
                    0L,
                    disabledLabelColor,
                    0L,
                    ResourceColors.resolve(2131034328, composerImpl),
                    composerImpl,
                    1801943,
                )

                // The keyboard handler is keyed only on keyboardController. A different controller
                // instance yields a new handler; otherwise the stored one is reused.
                composerImpl.startReplaceGroup(-1156205115)
                val controllerChanged = composerImpl.changed(keyboardController)
                var keyboardCallback = composerImpl.rememberedValue()
                if (controllerChanged || keyboardCallback == empty) {
                    keyboardCallback = KeyboardActionHandler(keyboardController, 0)
                    composerImpl.updateRememberedValue(keyboardCallback)
                }
                val onKeyboardAction = keyboardCallback as Function1<*, *>
                composerImpl.endReplaceGroup()
                // The remembered handler is the one action handed to KeyboardActions.
                val keyboardActions = KeyboardActions(62, onKeyboardAction)

                // The toggle lambda is built on every run, but it reaches the field as the
                // trailing icon only when showPasswordToggle is true.
                val toggleButton = ComposableLambdaHelper.composableLambda(
                    -1730762918,
                    composerImpl,
                    ToggleLambdas.visibilityToggleButton(passwordVisibleState),
                )
                val sharedItems = ListDefaults.items
                val trailingIcon = if (showPasswordToggle) toggleButton else null

                // A second TextFieldCallback, built with 1 instead of 0, is remembered in its own
                // group, keyed on onValueChange. The field's change callback and the autofill
                // callback are therefore separate instances.
                composerImpl.startReplaceGroup(-1156237267)
                val valueCallbackChanged = composerImpl.changed(onValueChange)
                var valueCallback = composerImpl.rememberedValue()
                if (valueCallbackChanged || valueCallback == empty) {
                    valueCallback = TextFieldCallback(onValueChange, focusedState, 1)
                    composerImpl.updateRememberedValue(valueCallback)
                }
                val onFieldValueChange = valueCallback as Function1<*, *>
                composerImpl.endReplaceGroup()

                // The label lambda receives label, textStyle and fontFamily.
                val labelContent = ComposableLambdaHelper.composableLambda(
                    -761861728,
                    composerImpl,
                    LabelContent(5, label, textStyle, fontFamily),
                )
                // render receives the value with its remembered change callback and the assembled
                // modifier. It also gets the enabled, readOnly and isError flags, the field style,
                // the label and the optional trailing toggle. The transformation, the keyboard
                // options and actions, and the colors complete the call.
                TextFieldDisplay.render(
                    value,
                    onFieldValueChange,
                    sizedModifier,
                    enabled,
                    readOnly,
                    fieldTextStyle,
                    labelContent,
                    null,
                    null,
                    trailingIcon,
                    isError,
                    visualTransformationValue,
                    keyboardOptions,
                    keyboardActions,
                    false,
                    0,
                    0,
                    null,
                    null,
                    fieldColors,
                    composerImpl,
                    1572864,
                    0,
                    508288,
                )
            }
        }
    }
}
