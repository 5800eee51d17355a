/*
 * Holds eight untyped captured values and a kind tag, and draws one of four screen bodies when it
 * is invoked as a composable with a single argument. Kind 0 is a coupon detail page and kind 1 is
 * a name, surname and email form. Kind 2 is a message form with a bottom submit button, and any
 * other kind is a ticket order summary with billing, payment and product actions. The two typed
 * secondary constructors fix kind to 1 and 2 and spread their arguments over the generic fields,
 * while the primary constructor takes the kind as given. Each body casts the fields back to the
 * types its constructor stored, so the kind and the values in the fields must agree or a cast
 * fails during composition.
 */
package app.coupon.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import billing.BillingDetails
import billing.BillingSummary
import billing.PaymentDetails
import com.quavatra.biz.api.msc.model.Coupon
import com.quavatra.biz.api.msc.model.ProductType
import components.AppCard
import components.BottomButton
import components.ClickableCard
import components.ItemHeader
import components.RemoteImage
import components.SectionLabel
import coupon.CouponCode
import coupon.CouponDescription
import coupon.CouponTermsButton
import coupon.CouponTitle
import coupon.PartnerCompany
import message.MessageFormSlots
import products.ProductActions
import products.TicketActionConfig
import profile.ProfileFormSlots
import theme.inputStyle
import tickets.PaymentSection
import tickets.TicketItem
import tickets.TicketItemRow
import util.imageModel
import java.io.Serializable
import java.util.Locale

/**
 * Fields are shared slots whose meaning depends on kind, so read each one together with the
 * constructor that filled it and the body that reads it.
 */
class CouponDetailLambda {
    /**
     * Chooses the body in invoke: 0 is the coupon page, 1 the profile form, 2 the message form,
     * and every other value the ticket summary.
     */
    val kind: Int
    /**
     * Holds a Coupon for kind 0, a nullable keyboard controller for kind 1, the submit callback
     * for kind 2, and a List of TicketItem for the remaining kinds.
     */
    val content: Any?
    val text: Any?
    val subtitle: Any?
    val onAction: Any?
    val enabled: Boolean
    /**
     * For kind 0 it is passed on to CouponTermsButton. For kind 1 it enables the save button, for
     * kind 2 it shows the outlined secondary button, and otherwise it is handed to ProductActions.
     */
    val showButton: Boolean
    /**
     * Typed as Function<*> so it can hold callbacks of different arity. Kind 0 casts it to
     * (String) -> Unit, kind 1 uses it as the save click, kind 2 as the text-change handler, and
     * the ticket summary as the first product action.
     */
    val onClick: Function<*>?
    val value: Function<*>?

    constructor(
        content: Any?,
        text: Any?,
        subtitle: Any?,
        onAction: Serializable?,
        enabled: Boolean,
        showButton: Boolean,
        onClick: Function<*>?,
        value: Function<*>?,
        kind: Int
    ) {
        // The parameter for onAction is Serializable? but the field is Any?. Kind 0 reads it as
        // Int?, and the ticket body casts it to a callback.
        this.kind = kind
        this.content = content
        this.text = text
        this.subtitle = subtitle
        this.onAction = onAction
        this.enabled = enabled
        this.showButton = showButton
        this.onClick = onClick
        this.value = value
    }

    /**
     * Builds a kind 1 profile form. hasError is stored in enabled and drives both the email error
     * state and the message below it. email is read back with a non-null cast, so it must not be
     * null.
     */
    constructor(
        text: String?,
        keyboardController: SoftwareKeyboardController?,
        onChange: (Int, String) -> Unit,
        subtitle: String?,
        email: String?,
        hasError: Boolean,
        onClick: () -> Unit,
        showButton: Boolean
    ) {
        // name goes to text, surname to subtitle, and the shared change handler to value, where
        // visibilityContent reads them.
        this.kind = 1
        this.text = text
        this.content = keyboardController
        this.value = onChange
        this.subtitle = subtitle
        this.onAction = email
        this.enabled = hasError
        this.onClick = onClick
        this.showButton = showButton
    }

    /**
     * Builds a kind 2 message form. The submit callback goes to content, the text handler to
     * onClick, the card click to onAction and the secondary button to value. text is read with a
     * non-null cast.
     */
    constructor(
        enabled: Boolean,
        onSubmit: () -> Unit,
        text: String?,
        onTextChange: (String) -> Unit,
        onSelect: () -> Unit,
        showButton: Boolean,
        onSecondaryClick: () -> Unit,
        subtitle: String?
    ) {
        this.kind = 2
        this.enabled = enabled
        this.content = onSubmit
        this.text = text
        this.onClick = onTextChange
        this.onAction = onSelect
        this.showButton = showButton
        this.value = onSecondaryClick
        this.subtitle = subtitle
    }

    // Each kind renders a different screen body from the same captured values.
    @Composable
    operator fun invoke(padding: Any?) {
        // The argument must match the kind: AnimatedVisibilityScope for kind 1 and PaddingValues
        // for all others, otherwise the cast throws ClassCastException.
        when (kind) {
            0 -> paddingContent(padding as PaddingValues)
            1 -> visibilityContent(padding as AnimatedVisibilityScope)
            2 -> topContent(padding as PaddingValues)
            else -> bottomContent(padding as PaddingValues)
        }
    }

    @Composable
    private fun paddingContent(paddingValues: PaddingValues) {
        // The outer padding is applied before verticalScroll, so the inset stays fixed outside the
        // scrolling area, while the trailing 12dp scrolls with the content.
        Column(
            Modifier.padding(paddingValues).fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)
        ) {
            // content must be a Coupon here, since kind 0 has no typed constructor that guarantees
            // it.
            val coupon = content as Coupon
            // The image is fixed at 190dp tall and cropped to fill the rounded frame, with a
            // placeholder resource shown while it loads.
            RemoteImage(
                modifier = Modifier.fillMaxWidth().height(190.dp).clip(RoundedCornerShape(12.dp)),
                model = imageModel(coupon.teaserImage),
                placeholder = 2131165666,
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(16.dp))
            CouponTitle(coupon.title)
            Spacer(Modifier.height(20.dp))
            CouponDescription(coupon.description)
            Spacer(Modifier.height(16.dp))
            // The partner block is left out entirely when the coupon has no partner company.
            coupon.partnerCompany?.let { company ->
                PartnerCompany(company)
            }
            // text holds the coupon code and subtitle its label. The code row is drawn only for a
            // non-empty code, and onAction travels along as an Int?.
            val code = text as String?
            val label = subtitle as String?
            if (!code.isNullOrEmpty()) {
                CouponCode(code, coupon, label, onAction as Int?)
            }
            // The terms card needs both a terms URL and enabled. Either branch leaves about the
            // same vertical gap: 8dp on each side of the card, or a single 16dp spacer.
            if (coupon.termsUrl != null && enabled) {
                Spacer(Modifier.height(8.dp))
                AppCard(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp)) {
                    CouponTermsButton(
                        onClick as (String) -> Unit,
                        coupon,
                        value as (String, Boolean) -> Unit,
                        showButton
                    )
                }
                Spacer(Modifier.height(8.dp))
            } else {
                Spacer(Modifier.height(16.dp))
            }
            // When enabled is false the label is forced with !!, so subtitle must be non-null in
            // that case. A label "Online" becomes "online" with Locale.ROOT, which keeps case
            // mapping independent of the device language.
            val redeemText = if (enabled) {
                stringResource(2131886872)
            } else {
                stringResource(2131886867, label!!.lowercase(Locale.ROOT))
            }
            SectionLabel(redeemText)
        }
    }

    /**
     * Three text fields report edits through one handler, tagged by index: 0 for name, 1 for
     * surname and 2 for email.
     */
    @Composable
    private fun visibilityContent(visibility: AnimatedVisibilityScope) {
        val keyboardController = content as SoftwareKeyboardController?
        val onChange = value as (Int, String) -> Unit
        Column {
            // A 1dp coloured Spacer with 12dp vertical padding acts as the divider above the form
            // header.
            Spacer(
                Modifier.padding(vertical = 12.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(2131035110))
            )
            // The header row puts a title beside a bracketed note. The note fills the remaining
            // width.
            Row(
                Modifier.padding(horizontal = 8.dp).padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(2131887101), style = MaterialTheme.typography.body1)
                Text(
                    "(" + stringResource(2131887007) + ")",
                    Modifier.fillMaxWidth(),
                    style = inputStyle(MaterialTheme.typography.body1)
                )
            }
            // A null name shows as an empty field, and each edit is sent with index 0.
            TextField(
                value = (text as String?) ?: "",
                onValueChange = { onChange(0, it) },
                modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth().padding(bottom = 12.dp),
                textStyle = inputStyle(MaterialTheme.typography.body1),
                label = ProfileFormSlots.nameLabel,
                placeholder = ProfileFormSlots.namePlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = MaterialTheme.colors.surface,
                    focusedIndicatorColor = colorResource(2131034353),
                    focusedLabelColor = colorResource(2131034353)
                )
            )
            // The surname field mirrors the name field but sends its edits with index 1.
            TextField(
                value = (subtitle as String?) ?: "",
                onValueChange = { onChange(1, it) },
                modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth().padding(bottom = 12.dp),
                textStyle = inputStyle(MaterialTheme.typography.body1),
                label = ProfileFormSlots.surnameLabel,
                placeholder = ProfileFormSlots.surnamePlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = MaterialTheme.colors.surface,
                    focusedIndicatorColor = colorResource(2131034353),
                    focusedLabelColor = colorResource(2131034353)
                )
            )
            // The email field uses the email keyboard, and it turns red when enabled, which holds
            // hasError here, is true.
            TextField(
                value = onAction as String,
                onValueChange = { onChange(2, it) },
                modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth(),
                textStyle = inputStyle(MaterialTheme.typography.body1),
                label = ProfileFormSlots.emailLabel,
                placeholder = ProfileFormSlots.emailPlaceholder,
                isError = enabled,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = MaterialTheme.colors.surface,
                    focusedIndicatorColor = colorResource(2131034353),
                    focusedLabelColor = colorResource(2131034353)
                )
            )
            // The error message appears only while hasError is set, directly under the email
            // field.
            if (enabled) {
                Text(
                    stringResource(2131886946),
                    Modifier.padding(horizontal = 8.dp).padding(top = 2.dp),
                    color = MaterialTheme.colors.error,
                    style = inputStyle(MaterialTheme.typography.body1)
                )
            }
            // Saving is allowed only when showButton is true. In the disabled state the background
            // is onSurface at 12% alpha.
            Button(
                onClick = onClick as () -> Unit,
                modifier = Modifier.padding(horizontal = 8.dp).offset(y = 6.dp).fillMaxWidth(),
                enabled = showButton,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(2131034353),
                    contentColor = MaterialTheme.colors.surface,
                    disabledBackgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
                ),
                content = ProfileFormSlots.saveButtonLabel
            )
        }
    }

    @Composable
    private fun topContent(padding: PaddingValues) {
        // The weighted Spacer further down takes the outer column's leftover height, which keeps
        // the submit button below the form fields.
        Column(Modifier.padding(padding)) {
            Column(Modifier.padding(horizontal = 12.dp)) {
                Text(
                    stringResource(2131886997),
                    Modifier.padding(top = 24.dp, bottom = 12.dp),
                    style = MaterialTheme.typography.h6
                )
                // The field's value is the non-null text, and every edit goes straight to the
                // handler stored in onClick. It is limited to a single line, with sentence
                // capitalisation and autocorrect.
                TextField(
                    value = text as String,
                    onValueChange = onClick as (String) -> Unit,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    textStyle = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.SemiBold),
                    placeholder = MessageFormSlots.messagePlaceholder,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        autoCorrectEnabled = true
                    ),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.surface)
                )
                Text(
                    stringResource(2131886998),
                    Modifier.padding(top = 24.dp, bottom = 12.dp),
                    style = MaterialTheme.typography.h6
                )
                // Tapping the card runs onAction, and the card shows subtitle as its header, which
                // may be null.
                ClickableCard(
                    onClick = onAction as () -> Unit,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    ItemHeader(subtitle as String?)
                }
                Spacer(Modifier.height(24.dp))
                // The outlined secondary button exists only when showButton is true, and it calls
                // the callback in value.
                if (showButton) {
                    OutlinedButton(
                        onClick = value as () -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        shape = CircleShape,
                        border = BorderStroke(1.dp, colorResource(2131034353)),
                        colors = ButtonDefaults.outlinedButtonColors(
                            backgroundColor = MaterialTheme.colors.surface,
                            contentColor = colorResource(2131034353)
                        ),
                        content = MessageFormSlots.secondaryButtonLabel
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            // The bottom button is gated by enabled and runs the submit callback stored in
            // content.
            BottomButton(
                enabled = enabled,
                text = stringResource(2131886321),
                onClick = content as () -> Unit
            )
        }
    }

    @Composable
    private fun bottomContent(padding: PaddingValues) {
        // Unlike kind 0, the padding comes after verticalScroll here, so the inset scrolls with
        // the content instead of staying fixed.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(padding).padding(horizontal = 12.dp)
        ) {
            // One row is drawn per ticket item, built from its destructured fields, with the final
            // flag always false.
            for (item in content as List<TicketItem>) {
                TicketItemRow(
                    Modifier.padding(top = 12.dp),
                    item.component1(),
                    item.component2(),
                    item.component3(),
                    item.component4(),
                    item.component5(),
                    item.component6(),
                    false
                )
            }
            // A divider separates the ticket rows from the billing and payment blocks.
            Divider(Modifier.padding(vertical = 8.dp))
            (text as BillingDetails?)?.let { billing ->
                BillingSummary(
                    billing.component1(),
                    billing.component2(),
                    billing.component3(),
                    billing.component4(),
                    billing.component5()
                )
                Spacer(Modifier.height(8.dp))
            }
            (subtitle as PaymentDetails?)?.let { payment ->
                var expanded by remember { mutableStateOf(false) }
                // The toggle lambda flips expanded. The first argument is taken from the first
                // component's own first component, with a null check.
                PaymentSection(
                    expanded,
                    { expanded = !expanded },
                    payment.component1()?.component1(),
                    payment.component2(),
                    payment.component3(),
                    payment.component4(),
                    payment.component5(),
                    payment.component6(),
                    payment.component7(),
                    payment.component8(),
                    payment.component9(),
                    payment.component10(),
                    onAction as () -> Unit
                )
            }
            // A second divider closes the payment area before the actions.
            Divider(Modifier.padding(vertical = 8.dp))
            // Ticket actions receive the enabled and showButton flags, a false flag, and the
            // onClick and value callbacks as the two actions.
            ProductActions(
                ProductType.TICKET,
                enabled,
                showButton,
                false,
                onClick as () -> Unit,
                value as () -> Unit,
                TicketActionConfig
            )
            // Leaves 64dp of empty scrollable space below the actions at the end of the column.
            Spacer(Modifier.height(64.dp))
        }
    }
}
