/*
 * Holds a three-way consent UI fragment and draws it when invoked as a composable. Each public
 * constructor writes a fixed variant number plus its arguments into the same three untyped slots
 * (content, onAction, data), and invoke() switches on that number and casts the slots back to the
 * types that constructor took. Variant 0 draws a full-width action button, variant 1 shows the
 * privacy and/or terms consent items, and any other value draws a checkbox row with linked text
 * plus an optional notice. The flags keep their constructor names but change meaning per variant,
 * so every read of them must be matched to the variant.
 */
package app.consent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.auth.flow.RegistrationState
import app.booking.ui2.ActionDispatcher
import app.booking.ui2.CreateRideAction
import app.payment4.TripType
import app.ui.handlers.ActionHandler
import app.about.msp.ViewModelCallback
import richtext.linkedTextRenderer
import textstyle.adjustedStyle

/**
 * The private constructor is reached only through the three secondary constructors, so the variant
 * number and the runtime types in content, onAction and data always come as a matching set.
 * Variant 0 stores label, click action and button state; variant 1 stores registration state, GDS
 * callback and link handler; variant 2 stores title, checked-change dispatcher and the item list.
 */
class ConsentContentLambda private constructor(
    val variant: Int,
    val showPrivacy: Boolean,
    val loading: Boolean,
    val showTerms: Boolean,
    val content: Any?,
    val onAction: Function<*>,
    val data: Any?
) {
    // Variant 0: bottom action button.
    constructor(
        actionLabel: String?,
        showPrivacy: Boolean,
        loading: Boolean,
        onClick: CreateRideAction,
        showTerms: Boolean,
        buttonState: TripType
    ) : this(0, showPrivacy, loading, showTerms, actionLabel, onClick, buttonState)

    // Variant 1: privacy and terms consent items.
    constructor(
        showPrivacy: Boolean,
        state: RegistrationState,
        onShowGds: ViewModelCallback,
        onLinkClick: ActionHandler,
        loading: Boolean,
        showTerms: Boolean
    ) : this(1, showPrivacy, loading, showTerms, state, onShowGds, onLinkClick)

    // Variant 2: checkbox row with linked text and an optional notice.
    constructor(
        showPrivacy: Boolean,
        loading: Boolean,
        showTerms: Boolean,
        onCheckedChange: ActionDispatcher,
        title: String,
        items: ArrayList<*>
    ) : this(2, showPrivacy, loading, showTerms, title, onCheckedChange, items)

    /**
     * The unchecked casts rely on the slot pairing fixed in the constructors; if a slot is ever
     * filled with a different type, composition throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any variant other than 0 or 1 falls through to the checkbox layout, not only 2.
        when (variant) {
            0 -> {
                // A null label is allowed and changes the enablement rule below rather than hiding
                // the button.
                val actionLabel = content as String?
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.i(), RectangleShape)
                        .padding(
                            horizontal = dimensionResource(2131099755),
                            vertical = dimensionResource(2131099817)
                        )
                ) {
                    // data holds the TripType passed as buttonState, which decides what the button
                    // shows inside.
                    val buttonState = data as TripType
                    // Enabled only when showPrivacy is true, loading is false, and either there is
                    // no label or showTerms is true. For example, label "Go" with showTerms false
                    // stays disabled, while a null label with showPrivacy true and loading false
                    // is enabled. The stored CreateRideAction must also be a () -> Unit for the
                    // onClick cast to hold.
                    Button(
                        onClick = onAction as () -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = (actionLabel == null || showTerms) && showPrivacy && !loading,
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(2131034353),
                            contentColor = MaterialTheme.colors.d(),
                            disabledBackgroundColor = MaterialTheme.colors.e().copy(alpha = 0.12f)
                        )
                    ) {
                        // The button body comes entirely from the trip type; actionLabel is used
                        // only in the enablement rule above.
                        ActionButtonContent(buttonState)
                    }
                }
            }
            // content, onAction and data here hold the registration state, the GDS callback and
            // the link handler.
            1 -> {
                // Either item, both, or neither can show; with both flags false the column is
                // empty.
                Column {
                    val state = content as RegistrationState
                    val onShowGds = onAction as ViewModelCallback
                    val onLinkClick = data as ActionHandler
                    // When state.msp is null the privacy URL passed down is null, but the item is
                    // still shown if showPrivacy is set.
                    if (showPrivacy) ConsentItemPrivacy(
                        state.consents,
                        state.msp?.privacyPolicyUrl,
                        onShowGds,
                        onLinkClick,
                        loading
                    )
                    // Drawn after the privacy item, so with both flags set terms always appears
                    // below privacy.
                    if (showTerms) ConsentItemTerms(
                        state.consents,
                        state.msp?.termsOfServiceUrl,
                        onShowGds,
                        onLinkClick,
                        loading
                    )
                }
            }
            else -> {
                // In this variant showPrivacy means "show a checkbox", showTerms is its checked
                // state, loading shows the notice, and content/data are the title text and its
                // link items.
                Column {
                    // Row padding is 0dp with the checkbox and 6dp without it. The text gets 12dp
                    // top and bottom with the checkbox and 10dp vertical without it, so the gap
                    // above the text is 12dp versus 6 + 10 = 16dp.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = if (showPrivacy) 0.dp else 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The checkbox has no local state: it shows showTerms, and any toggle goes
                        // straight to the dispatcher, which has to rebuild this object with the
                        // new value to change what is shown.
                        if (showPrivacy) {
                            // Checked and unchecked states use the same color resource, so only
                            // the checkmark shows the state.
                            Checkbox(
                                checked = showTerms,
                                onCheckedChange = onAction as (Boolean) -> Unit,
                                colors = CheckboxDefaults.colors(
                                    checkedColor = colorResource(2131034353),
                                    uncheckedColor = colorResource(2131034353),
                                    checkmarkColor = Color.f
                                )
                            )
                        } else {
                            // Keeps the text indented 12dp from the start edge when no checkbox is
                            // drawn.
                            Spacer(Modifier.width(12.dp))
                        }
                        // The renderer is read from a shared top-level value, so every row uses
                        // the same link rendering setup.
                        val renderer = linkedTextRenderer
                        // The title string and the item list go to the renderer as a pair; links
                        // use body1's font size in their own color, so they differ from the body
                        // text only by color.
                        renderer.Content(
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = if (showPrivacy) 12.dp else 0.dp,
                                    end = 12.dp,
                                    bottom = if (showPrivacy) 12.dp else 0.dp
                                )
                                .then(if (!showPrivacy) Modifier.padding(vertical = 10.dp) else Modifier),
                            content as String,
                            data as List<*>,
                            linkStyle = SpanStyle(
                                color = colorResource(2131034243),
                                fontSize = MaterialTheme.typography.body1.fontSize
                            ),
                            textStyle = adjustedStyle(MaterialTheme.typography.body1)
                                .copy(color = MaterialTheme.colors.e())
                        )
                    }
                    // The notice has no link to the checkbox state; it appears whenever loading is
                    // true.
                    if (loading) {
                        // Modifier order matters: the 12dp outer padding sits outside the 1dp
                        // border, and the border is drawn before the clip so it is not cut by it.
                        // The 10%-alpha background is clipped to the 12dp rounded shape, and the
                        // last 12dp padding insets the text inside the frame.
                        Text(
                            text = stringResource(2131886469),
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .padding(bottom = 12.dp)
                                .fillMaxWidth()
                                .border(1.dp, colorResource(2131034342), RoundedCornerShape(12.dp))
                                .clip(RoundedCornerShape(12.dp))
                                .background(colorResource(2131034342).copy(alpha = 0.1f), RectangleShape)
                                .padding(12.dp),
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }
        }
    }
}
