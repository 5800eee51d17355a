/*
 * Renders the parts of a coupon screen in Compose: value and icon rows, a coupon card, a
 * terms-acceptance row with a linked label, a search field with its loading and clear controls,
 * and a button that switches between two actions. These functions hold no state of their own. They
 * draw what the caller passes in and report input back through lambdas or through the MutableState
 * and State holders the caller owns. The search field writes each keystroke straight into the
 * caller's query holder, so anything else reading that holder recomposes with it. Several colors
 * switch on the dark-mode check made during composition.
 */
package app.coupon.ui

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.actions.ClearQueryButton
import app.appearance.isDarkMode
import app.badge.CouponBadgeLabel
import app.booking.summary.ValueType
import app.design.BitmapImage
import app.design.CouponCheckbox
import app.design.PrimaryButton
import app.design.linkedText
import app.effects.ScreenEffect
import app.indicator.SearchProgressIndicator
import app.ridesharing.RideSharingOffersContent
import app.ridesharing.RideSharingOffersEffect
import app.search.SearchLeadingIcon
import app.search.SearchPlaceholder
import app.search.SearchTrailingIcon
import app.text.TextLink
import app.theme2.AppTheme
import app.theme.appFont
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity
import com.quavatra.biz.api.msc.model.Coupon
import java.util.Locale

/**
 * Splits the width into a value column and an icon column with a 1dp divider between them.
 * weight(1f, true) on both columns gives each one half of the width that the divider leaves.
 */
@Composable
fun CouponValueRow(
    value: String?,
    type: ValueType,
    showIcon: Boolean,
    bitmap: Bitmap?
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f, true)) {
            // A null value leaves the left column empty, but the column still takes its half of
            // the row. Any ValueType other than TEXTUAL or DATE does the same through the empty
            // else branch.
            if (value != null) {
                when (type) {
                    ValueType.TEXTUAL -> {
                        Text(
                            text = value,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                    ValueType.DATE -> {
                        // Digits of the value first, its letters upper-cased below
                        val typography = MaterialTheme.typography
                        // Line height equals the font size so the large digits sit tight above the
                        // letters. For example, "12 Mar" shows "12" here and "MAR" below, and both
                        // filters drop spaces and punctuation. Locale.ROOT keeps the upper-casing
                        // the same on every device locale.
                        Text(
                            text = value.filter { it.isDigit() },
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.Center,
                            style = typography.displayLarge.copy(lineHeight = typography.displayLarge.fontSize)
                        )
                        Text(
                            text = value.filter { it.isLetter() }.uppercase(Locale.ROOT),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = 11.sp
                        )
                    }
                    else -> {}
                }
            }
        }
        // fillMaxHeight takes the row's measured height. Because padding comes before background,
        // the painted line is trimmed 4dp at the top and bottom. The color resource switches with
        // dark mode.
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .padding(vertical = 4.dp)
                .fillMaxHeight()
                .background(colorResource(if (isDarkMode()) 2131034338 else 2131034349), RectangleShape)
        )
        Column(
            modifier = Modifier.weight(1f, true),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both branches are 22dp, so the right column keeps the same size either way. bitmap
            // is only read when showIcon is false.
            if (showIcon) {
                Box(
                    modifier = Modifier
                        .size(22.dp)
                        .background(MaterialTheme.colorScheme.primary, CircleShape)
                        .padding(2.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(2131165765),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            } else {
                BitmapImage(
                    modifier = Modifier.size(22.dp),
                    bitmap = bitmap,
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Observes the nav controller's current back-stack entry as State and passes that same State to
 * both the effect and the content, so both see each navigation change. The dark-mode flag is
 * captured outside AppTheme and passed down as isDark.
 */
@Composable
fun RideSharingOffersScreen(
    activity: RideSharingOffersActivity,
    value: String,
    viewModel: ViewModelLazy<*>,
    flag: Boolean
) {
    val navController = rememberNavController()
    val backStackEntry = navController.currentBackStackEntryAsState()
    val view = LocalView.current
    val isDark = isDarkMode()
    ScreenEffect(RideSharingOffersEffect(activity, value, backStackEntry, viewModel))
    AppTheme(false) {
        RideSharingOffersContent(value, navController, backStackEntry, activity, view, isDark, viewModel, flag)
    }
}

/**
 * The caller owns the accepted flag: the checkbox only shows it and reports each toggle through
 * onCheckedChange. A link click hands the coupon and the clicked URL to onTermsClick.
 */
@Composable
fun CouponTermsRow(
    onCheckedChange: (Boolean) -> Unit,
    accepted: Boolean,
    coupon: Coupon,
    onTermsClick: (Coupon, String) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // The checkbox is pulled 6dp up and 6dp left. The text below gets the same -6dp x offset,
        // so the gap between the box and the label keeps its laid-out width.
        CouponCheckbox(
            checked = accepted,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.offset((-6).dp, (-6).dp)
        )
        val partnerCompany = coupon.partnerCompany
        // linkLabel is the same inner string that the outer format takes as its argument. A null
        // partnerCompany is formatted as an empty string. A null termsUrl becomes an empty URL,
        // which is still passed to onTermsClick on click.
        val label = stringResource(2131886838, stringResource(2131886837, partnerCompany ?: ""))
        val linkLabel = stringResource(2131886837, coupon.partnerCompany ?: "")
        val termsUrl = coupon.termsUrl ?: ""
        val typography = MaterialTheme.typography
        // The link style copies titleSmall's font size and letter spacing, so the link differs
        // from the surrounding text only in color. selectable = false turns off text selection for
        // this label.
        linkedText.Render(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = (-6).dp)
                .padding(top = 6.dp, bottom = 8.dp),
            text = label,
            links = listOf(TextLink(linkLabel, termsUrl)),
            linkStyle = SpanStyle(
                color = colorResource(2131034243),
                fontSize = typography.titleSmall.fontSize,
                letterSpacing = typography.titleSmall.letterSpacing
            ),
            style = appFont(typography.titleSmall).copy(color = MaterialTheme.colorScheme.onSurface),
            selectable = false,
            onLinkClick = { url -> onTermsClick(coupon, url) }
        )
    }
}

/**
 * Stacks the image, the title and an icon, centered and 8dp apart. The badge is a sibling inside
 * the image's Box, aligned to the top-end corner, so it overlays the image without shifting it.
 */
@Composable
fun CouponCard(
    coupon: Coupon,
    bitmap: Bitmap?,
    showBadge: Boolean,
    badgeText: String
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            BitmapImage(
                modifier = Modifier.height(100.dp),
                bitmap = bitmap,
                placeholderRes = 2131165666,
                contentScale = ContentScale.Fit
            )
            if (showBadge) {
                Surface(
                    modifier = Modifier.align(Alignment.TopEnd).offset((-6).dp, 6.dp),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.secondary
                ) {
                    CouponBadgeLabel(coupon, badgeText)
                }
            }
        }
        // minLines and maxLines are both 3, so every card's title takes the height of three lines
        // whatever its length. Longer titles end in an ellipsis.
        Text(
            text = coupon.title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3,
            style = MaterialTheme.typography.titleSmall
        )
        Icon(
            painter = painterResource(2131165633),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = colorResource(if (isDarkMode()) 2131034351 else 2131034352)
        )
    }
}

/**
 * The caller's MutableState is both the source and the sink: each edit writes query.value, and
 * recomposition reads it back. A null query shows as empty text, and the first edit replaces the
 * null with a string.
 */
@Composable
fun CouponSearchField(
    showTrailingIcon: Boolean,
    keyboardController: SoftwareKeyboardController?,
    query: MutableState<String?>
) {
    val text = query.value ?: ""
    // The trailing icon is shown when forced or when the query has content
    val trailingIcon: (@Composable () -> Unit)? =
        if (showTrailingIcon || !query.value.isNullOrBlank()) {
            { SearchTrailingIcon(showTrailingIcon, query) }
        } else {
            null
        }
    // onDone hides the keyboard only when a controller was passed in; with null it does nothing.
    // Both indicator colors use the same resource, so the underline does not change on focus.
    TextField(
        value = text,
        onValueChange = { query.value = it },
        modifier = Modifier.fillMaxWidth(),
        textStyle = appFont(MaterialTheme.typography.titleSmall),
        placeholder = { SearchPlaceholder() },
        leadingIcon = { SearchLeadingIcon() },
        trailingIcon = trailingIcon,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.colors(
            cursorColor = MaterialTheme.colorScheme.secondary,
            focusedIndicatorColor = colorResource(2131034353),
            unfocusedIndicatorColor = colorResource(2131034353)
        )
    )
}

/**
 * The progress indicator and the clear button fade in and out on their own conditions, so both can
 * show at once. The clear button checks only the length, so a query of spaces alone shows it.
 * CouponSearchField's isNullOrBlank check treats that same query as empty.
 */
@Composable
fun SearchActionsRow(
    loading: Boolean,
    query: String,
    onClear: () -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    Row(
        modifier = Modifier.padding(start = 4.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedVisibility(
            visible = loading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SearchProgressIndicator()
        }
        AnimatedVisibility(
            visible = query.length > 0,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ClearQueryButton(onClear, keyboardController)
        }
    }
}

/**
 * Shows one PrimaryButton whose label resource and action depend on primary. The secondary lambda
 * reads selection.value when the button is clicked, not at composition, so it always passes the
 * latest selection.
 */
@Composable
fun <T> CouponActionButton(
    primary: Boolean,
    onPrimary: () -> Unit,
    onSecondary: (T) -> Unit,
    selection: State<T>
) {
    if (primary) {
        PrimaryButton(stringResource(2131886317), { onPrimary() })
    } else {
        PrimaryButton(stringResource(2131886321), { onSecondary(selection.value) })
    }
}
