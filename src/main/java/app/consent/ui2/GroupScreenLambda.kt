/*
 * Stores the arguments for one of two composable calls in a single object, tagged by kind, so that
 * invoke can make that call later. One constructor fills the shared untyped fields with a
 * RegistrationState and its callbacks for GroupScreen. The other fills the same fields, in a
 * different order, with list, map, user and input-state arguments for FieldListContent. invoke
 * switches on kind and casts each field back to the type that the matching constructor took, so a
 * field means something different depending on which constructor built the instance.
 */
package app.consent.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.about.msp.ViewModelCallback
import app.auth.flow.DispatchFunction
import app.auth.flow.RegistrationState
import app.booking.ui.InputState
import app.ui.handlers.ActionHandler
import forgotpassword.ActionLambda
import com.quavatra.biz.api.msc.model.User

/**
 * The primary constructor is private, so kind is set only by the two constructors below and always
 * matches how the fields were filled.
 */
class GroupScreenLambda private constructor(
    val kind: Int,
    val content: Any?,
    val enabled: Boolean,
    val items: Any?,
    val onSelect: Function1<*, *>,
    val onDismiss: Function1<*, *>,
    val otherUser: Any?,
    val selection: Any?,
    val owner: Any?,
    val isLoading: Boolean,
    val onConfirm: Function<*>,
    val onCancelAction: Function<*>,
    val scrollState: Any?,
    // Change and default masks of the call this instance restarts.
    val flags: Int,
    val extraFlags: Int,
) {

    /**
     * Builds a kind 1 instance, with the parameters placed out of order: for example leadingIcon
     * goes to content, customModifier to items, textStyle to owner, valueState to otherUser,
     * textAlign to enabled and customLambda to scrollState.
     */
    constructor(
        leadingIcon: LazyListState,
        customModifier: Map<*, *>,
        textStyle: User?,
        valueState: User?,
        helperList: Pair<*, *>?,
        textAlign: Boolean,
        onValueChange: Function2<*, *, *>,
        textState: Function2<*, *, *>,
        prefix: Function1<*, *>,
        trailingIcon: Function1<*, *>,
        readOnly: Boolean,
        customLambda: InputState,
        flags: Int,
        extraFlags: Int,
    ) : this(
        1,
        leadingIcon,
        textAlign,
        customModifier,
        prefix,
        trailingIcon,
        valueState,
        helperList,
        textStyle,
        readOnly,
        onValueChange,
        textState,
        customLambda,
        flags,
        extraFlags,
    )

    /**
     * Builds a kind 0 instance, in which each parameter goes to the field of the same name, in
     * order.
     */
    constructor(
        content: RegistrationState,
        enabled: Boolean,
        items: ActionLambda,
        onSelect: ViewModelCallback,
        onDismiss: ViewModelCallback,
        otherUser: ViewModelCallback,
        selection: ViewModelCallback,
        owner: DispatchFunction,
        isLoading: Boolean,
        onConfirm: ActionHandler,
        onCancelAction: ViewModelCallback,
        scrollState: ViewModelCallback,
        flags: Int,
        extraFlags: Int,
    ) : this(
        0,
        content,
        enabled,
        items,
        onSelect,
        onDismiss,
        otherUser,
        selection,
        owner,
        isLoading,
        onConfirm,
        onCancelAction,
        scrollState,
        flags,
        extraFlags,
    )

    @Composable
    operator fun invoke() {
        // Only 0 and 1 are ever stored, so every value other than 0 takes the FieldListContent
        // branch.
        when (this.kind) {
            0 -> {
                GroupScreen(this.content as RegistrationState, this.enabled, this.items as ActionLambda, this.onSelect as ViewModelCallback, this.onDismiss as ViewModelCallback, this.otherUser as ViewModelCallback, this.selection as ViewModelCallback, this.owner as DispatchFunction, this.isLoading, this.onConfirm as ActionHandler, this.onCancelAction as ViewModelCallback, this.scrollState as ViewModelCallback)
            }
            else -> {
                // The casts reverse the kind 1 mapping; onSelect and onDismiss are passed without
                // a cast because they are already declared as Function1.
                FieldListContent(this.content as LazyListState, this.items as Map<*, *>, this.owner as User?, this.otherUser as User?, this.selection as Pair<*, *>?, this.enabled, this.onConfirm as Function2<*, *, *>, this.onCancelAction as Function2<*, *, *>, this.onSelect, this.onDismiss, this.isLoading, this.scrollState as InputState)
            }
        }
    }
}
