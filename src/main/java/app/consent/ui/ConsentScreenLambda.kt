/*
 * Packs the arguments for one of three composables into a shared set of untyped fields, then draws
 * it when invoked. Each public constructor writes a variant number and places its arguments into
 * positional slots in its own order. invoke() reads them back from the same slots with casts:
 * variant 0 draws the consent screen, variant 1 an outlined text field decoration box, and any
 * other value the common decoration box. The file-level suppression allows the call to
 * CommonDecorationBox and TextFieldType.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consent.ui

import actions.ScreenAction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.CommonDecorationBox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextFieldType
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import app.booking.ui2.ActionDispatcher
import app.booking.ui2.CreateRideAction
import app.payment4.TripType

/**
 * Slot meaning depends on the variant. For the consent screen, tag is the title,
 * firstValue/secondValue/thirdValue are subtitle, footer and label, and firstFlag/secondFlag/flag
 * are checked, enabled and submitting. For both text field variants, tag is the field value. A
 * constructor and invoke() must always be changed together, because the slot order in each
 * this(...) call is the only link between them.
 */
class ConsentScreenLambda private constructor(
    val variant: Int,
    val tag: String,
    val firstValue: Any?,
    val secondValue: Any?,
    val thirdValue: Any?,
    val items: Any?,
    val extraList: Any?,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val flag: Boolean,
    val onPrimary: Function<*>?,
    val onSecondary: Function<*>?,
    val settings: Any?,
    val holder: Any?,
    val state: Any?,
    val options: Any?,
    val onExtra: Any?,
    val changed: Int,
    val changedDefault: Int
) {
    // Variant 0: the consent screen.
    constructor(
        title: String,
        subtitle: String,
        footer: String,
        items: List<*>,
        label: String,
        checked: Boolean,
        onChange: ActionDispatcher,
        enabled: Boolean,
        onDismiss: ActionDispatcher,
        onClose: ScreenAction,
        onSubmit: CreateRideAction,
        buttonState: TripType,
        options: List<*>,
        onPrivacyClick: ActionDispatcher,
        onTermsClick: ActionDispatcher,
        submitting: Boolean,
        changed: Int,
        changedDefault: Int
    ) : this(
        0, title, subtitle, footer, label, items, options, checked, enabled, submitting, onChange, onDismiss,
        onPrivacyClick, onTermsClick, onClose, onSubmit, buttonState, changed, changedDefault
    )

    // Variant 1: outlined text field decoration.
    constructor(
        defaults: TextFieldDefaults,
        value: String,
        innerTextField: Function2<*, *, *>,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        isError: Boolean,
        label: Function2<*, *, *>?,
        placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?,
        shape: Shape,
        colors: TextFieldColors,
        contentPadding: PaddingValues,
        border: Function2<*, *, *>,
        changed: Int,
        changedDefault: Int
    ) : this(
        1, value, defaults, innerTextField, visualTransformation, interactionSource, label, enabled, singleLine,
        isError, placeholder, leadingIcon, trailingIcon, shape, colors, contentPadding, border, changed,
        changedDefault
    )

    // Variant 2: common text field decoration.
    constructor(
        type: TextFieldType,
        value: String,
        innerTextField: Function2<*, *, *>,
        visualTransformation: VisualTransformation,
        label: Function2<*, *, *>?,
        placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?,
        singleLine: Boolean,
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        contentPadding: PaddingValues,
        shape: Shape,
        colors: TextFieldColors,
        border: Function2<*, *, *>?,
        changed: Int,
        changedDefault: Int
    ) : this(
        2, value, type, innerTextField, visualTransformation, label, placeholder, singleLine, enabled, isError,
        leadingIcon, trailingIcon, interactionSource, contentPadding, shape, colors, border, changed,
        changedDefault
    )

    /**
     * Every cast assumes the constructor for the current variant filled the slot; a mismatch
     * throws ClassCastException during composition. changed and changedDefault are stored but not
     * read here.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // Any variant other than 0 or 1 takes the common decoration box branch.
        when (variant) {
            // onPrimary and onSecondary carry the change and dismiss dispatchers, settings and
            // holder carry the privacy and terms click dispatchers, and state, options and onExtra
            // carry the close action, submit action and button state.
            0 -> {
                // The argument order here does not follow the slot order: the label from
                // thirdValue comes after items, and the options list in extraList comes after the
                // button state. A change to this call must follow the mapping written by the
                // variant 0 constructor.
                ConsentScreen(
                    tag,
                    firstValue as String,
                    secondValue as String,
                    items as List<*>,
                    thirdValue as String,
                    firstFlag,
                    onPrimary as ActionDispatcher,
                    secondFlag,
                    onSecondary as ActionDispatcher,
                    state as ScreenAction,
                    options as CreateRideAction,
                    onExtra as TripType,
                    extraList as List<*>,
                    settings as ActionDispatcher,
                    holder as ActionDispatcher,
                    flag
                )
            }
            // firstValue holds the TextFieldDefaults receiver, and firstFlag and secondFlag hold
            // enabled and singleLine, the reverse of variant 2. Optional slots may be null, but
            // border must not be, since it is cast to a non-null composable.
            1 -> {
                (firstValue as TextFieldDefaults).OutlinedTextFieldDecorationBox(
                    value = tag,
                    innerTextField = secondValue as (@Composable () -> Unit),
                    enabled = firstFlag,
                    singleLine = secondFlag,
                    visualTransformation = thirdValue as VisualTransformation,
                    interactionSource = items as InteractionSource,
                    isError = flag,
                    label = extraList as (@Composable () -> Unit)?,
                    placeholder = onPrimary as (@Composable () -> Unit)?,
                    leadingIcon = onSecondary as (@Composable () -> Unit)?,
                    trailingIcon = settings as (@Composable () -> Unit)?,
                    shape = holder as Shape,
                    colors = state as TextFieldColors,
                    contentPadding = options as PaddingValues,
                    border = onExtra as (@Composable () -> Unit)
                )
            }
            else -> {
                // Here firstFlag is singleLine and secondFlag is enabled, the opposite of variant
                // 1. The interaction source, padding, shape and colors come from settings, holder,
                // state and options, and border may be null.
                CommonDecorationBox(
                    type = firstValue as TextFieldType,
                    value = tag,
                    innerTextField = secondValue as (@Composable () -> Unit),
                    visualTransformation = thirdValue as VisualTransformation,
                    label = items as (@Composable () -> Unit)?,
                    placeholder = extraList as (@Composable () -> Unit)?,
                    leadingIcon = onPrimary as (@Composable () -> Unit)?,
                    trailingIcon = onSecondary as (@Composable () -> Unit)?,
                    singleLine = firstFlag,
                    enabled = secondFlag,
                    isError = flag,
                    interactionSource = settings as InteractionSource,
                    contentPadding = holder as PaddingValues,
                    shape = state as Shape,
                    colors = options as TextFieldColors,
                    border = onExtra as (@Composable () -> Unit)?
                )
            }
        }
    }
}
