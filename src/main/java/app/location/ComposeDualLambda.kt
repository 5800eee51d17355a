/*
 * Re-invokes one of two composables with arguments captured at construction. Each public
 * constructor fixes switchValue to 0 or 1 and stores its arguments in shared untyped slots, and
 * invoke casts the slots back to the types that constructor took before making the matching call.
 * Because the primary constructor is private, switchValue is only ever 0 or 1, so every cast in
 * invoke matches what was stored.
 */
@file:Suppress("UNCHECKED_CAST")

package app.location

import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonContent
import app.events.j_2
import com.google.android.gms.common.api.internal.A_2
import androidx.compose.foundation.layout.PaddingValues
import kotlin.jvm.internal.Lambda
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation

// Restart lambda for two composables; defaultFlags is passed through unchanged as the default mask.
class ComposeDualLambda private constructor(
    val switchValue: Int,
    val textList: Any?,
    val isEditing: Boolean,
    val text: Any?,
    val inputFilter: Any?,
    val label: Any?,
    val placeholderContent: Any?,
    val modifier: Any?,
    val leadingIcon: Any?,
    val errorMessage: Function<*>,
    val trailingIcon: Function0<Unit>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Variant 0 for ResolveLegTitleContinuation.renderContent, with each argument stored in the
     * slot of the same name.
     */
    constructor(
        textList: String,
        isEditing: Boolean,
        text: Function1<Any?, Unit>,
        inputFilter: LoadedProductListState,
        label: Function1<Any?, Unit>,
        placeholderContent: Function1<Any?, Unit>,
        modifier: Function1<Any?, Unit>,
        leadingIcon: Function1<Any?, Unit>,
        errorMessage: Function2<Any?, Any?, Unit>,
        trailingIcon: Function0<Unit>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        0, textList, isEditing, text, inputFilter, label, placeholderContent, modifier,
        leadingIcon, errorMessage, trailingIcon, changedFlags, defaultFlags
    )

    /**
     * Variant 1: here the slot names do not match their contents, e.g. the Modifier lands in
     * textList and the ButtonContent in errorMessage; the else branch of invoke reads them back
     * with the same mapping.
     */
    constructor(
        trailingIcon: Function0<Unit>,
        textList: Modifier,
        isEditing: Boolean,
        text: j_2,
        label: ButtonElevation,
        placeholderContent: Shape,
        modifier: BorderStroke,
        leadingIcon: ButtonColors,
        inputFilter: PaddingValues,
        errorMessage: ButtonContent,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        1, textList, isEditing, text, inputFilter, label, placeholderContent, modifier,
        leadingIcon, errorMessage, trailingIcon, changedFlags, defaultFlags
    )

    /**
     * p2 is not read; the mask handed on is rebuilt from the captured changedFlags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Setting bit 0 of the changed mask marks the call as forced, so the callee recomposes
        // instead of skipping on unchanged arguments.
        val flags: Int = updateChangedFlags(this.changedFlags or 1)

        // Any switchValue other than 0 takes the else branch, which in practice is reached only by
        // variant 1.
        when (this.switchValue) {
            0 -> ResolveLegTitleContinuation.renderContent(
                this.textList as String,
                this.isEditing,
                this.text as Function1<Any?, Unit>,
                this.inputFilter as LoadedProductListState,
                this.label as Function1<Any?, Unit>,
                this.placeholderContent as Function1<Any?, Unit>,
                this.modifier as Function1<Any?, Unit>,
                this.leadingIcon as Function1<Any?, Unit>,
                this.errorMessage as Function2<Any?, Any?, Unit>,
                this.trailingIcon,
                p1,
                flags,
                this.defaultFlags
            )

            else -> A_2.a(
                this.trailingIcon,
                this.textList as Modifier,
                this.isEditing,
                this.text as j_2,
                this.label as ButtonElevation,
                this.placeholderContent as Shape,
                this.modifier as BorderStroke,
                this.leadingIcon as ButtonColors,
                this.inputFilter as PaddingValues,
                this.errorMessage as ButtonContent,
                p1,
                flags,
                this.defaultFlags
            )
        }
    }
}
