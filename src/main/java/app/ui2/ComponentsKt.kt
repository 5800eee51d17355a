/*
 * Provides shared Compose building blocks: outlined text and dropdown fields with a line of error
 * or helper text beneath them and a trailing clear slot, framed header and title bars, a one-line
 * summary built from styled spans, a card list of options, and a layout with scrolling content
 * above a fixed bottom bar. Dropdown draws its field through ExposedDropdownItem. Both fields show
 * either the error line or the helper line under the field, never both. Header bars get their
 * rounded, bordered frame from withPadding and their left bar from Separator. Colors, strings and
 * drawables are read from resources by id.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import core.AppContext
import java.util.Locale
import theme.isDarkTheme
import typography.asHeader
import typography.asTitle

/**
 * Draws an outlined field showing the selected option's text, with at most one small line below
 * it: the error text when isError is set, otherwise the helper text if it is not empty.
 * onValueChange does nothing, so the shown value changes only when the caller passes a new
 * selectedIndex.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedDropdownItem(
    modifier: Modifier = Modifier,
    readOnly: Boolean,
    selectedIndex: Int?,
    options: List<String>,
    labelRes: Int?,
    label: String?,
    expanded: Boolean,
    isError: Boolean,
    errorText: String,
    helperText: String?,
    disabled: Boolean,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    fontWeight: FontWeight = FontWeight.Normal
) {
    Column(modifier = modifier) {
        // A null selectedIndex shows an empty field. A non-null index must lie within options, or
        // the lookup throws IndexOutOfBoundsException.
        androidx.compose.material.OutlinedTextField(
            value = selectedIndex?.let { options[it] } ?: "",
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = !disabled,
            readOnly = readOnly,
            textStyle = textStyle.copy(fontWeight = fontWeight),
            label = {
                // Falls back to the label resource when no label text is given
                Text(
                    text = label ?: labelRes?.let { stringResource(it) } ?: "",
                    style = textStyle.copy(fontWeight = fontWeight)
                )
            },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            isError = isError,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                cursorColor = colorResource(2131034353),
                focusedBorderColor = colorResource(2131034353),
                errorBorderColor = colorResource(2131034328),
                trailingIconColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                focusedLabelColor = colorResource(2131034353),
                errorLabelColor = colorResource(2131034328)
            )
        )
        // The error line takes priority. The !isError check on the helper line below keeps the two
        // lines from ever stacking.
        if (isError) {
            Text(
                text = errorText,
                modifier = Modifier.padding(start = 16.dp, top = 2.dp),
                color = colorResource(2131034328),
                fontSize = 12.sp,
                style = MaterialTheme.typography.body2
            )
        }
        if (!helperText.isNullOrEmpty() && !isError) {
            Text(
                text = helperText,
                modifier = Modifier.padding(start = 16.dp, top = 2.dp),
                fontSize = 12.sp,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Draws a vertical bar thickness dp wide that fills its parent's height. Inside a Row sized with
 * IntrinsicSize.Min, as in SectionHeader, it stretches to the height of the row's content.
 */
@Composable
fun Separator(thickness: Float) {
    Box(
        modifier = Modifier.width(thickness.dp).fillMaxHeight()
            .background(colorResource(2131034235), RectangleShape)
    )
}

/**
 * The caller's modifier goes to the inner Box, so the badge's size comes from that modifier. The
 * Surface itself is always clipped to a circle, whatever the shape argument is.
 */
@Composable
fun Badge(modifier: Modifier = Modifier) {
    Surface(
        modifier = Modifier.clip(CircleShape),
        shape = MaterialTheme.shapes.small,
        color = colorResource(2131034205),
        elevation = 4.dp
    ) {
        Box(modifier = modifier)
    }
}

/**
 * The selection state lives with the caller: expanded and selectedIndex come in, and changes go
 * out through onExpandedChanged and onSelectedValueChanged. The field takes 9 weight units of the
 * row and the trailing slot takes 1. When isError is true the field is drawn outside the menu box,
 * so it cannot open, and it is also rendered disabled. selectedValue is passed on as the label
 * resource, which is used only when hint is null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Dropdown(
    modifier: Modifier,
    expanded: Boolean,
    onExpandedChanged: Function1<Boolean, Unit>,
    selectedIndex: Int?,
    onSelectedValueChanged: Function1<Int?, Unit>,
    selectedValue: Int? = null,
    hint: String? = null,
    enabled: Boolean,
    dropdownValues: List<String>,
    helperText: String? = null,
    isError: Boolean = false,
    readOnly: Boolean = false,
    required: Boolean = false,
    showClear: Boolean = false,
    errorText: String = AppContext.context.getString(2131886973),
    showPlaceholder: Boolean = true
) {
    // A required field counts as invalid while nothing is selected
    val isInvalid = remember(required, showClear, selectedIndex) {
        // True only when all three conditions hold, for example required=true, showClear=true and
        // selectedIndex=null. With showClear false, an empty required field is not flagged. This
        // value drives the red error line under the field, while the isError parameter controls
        // whether the field is disabled.
        required && showClear && selectedIndex == null
    }
    // Read here so the clear button can drop focus after it resets the selection.
    val focusManager = LocalFocusManager.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (isError) {
            ExposedDropdownItem(
                modifier = Modifier.weight(9f),
                readOnly = true,
                selectedIndex = selectedIndex,
                options = dropdownValues,
                labelRes = selectedValue,
                label = hint,
                expanded = expanded,
                isError = isInvalid,
                errorText = errorText,
                helperText = helperText,
                disabled = isError
            )
        } else {
            // The box wraps both the field and its menu, so the menu anchors under the field, and
            // tapping the field reports the toggled expansion through onExpandedChange.
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = onExpandedChanged,
                modifier = Modifier.weight(9f)
            ) {
                ExposedDropdownItem(
                    readOnly = true,
                    selectedIndex = selectedIndex,
                    options = dropdownValues,
                    labelRes = selectedValue,
                    label = hint,
                    expanded = expanded,
                    isError = isInvalid,
                    errorText = errorText,
                    helperText = helperText,
                    disabled = isError
                )
                // Dismissing the menu, for example with a tap outside it, only collapses it and
                // leaves the selection unchanged.
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { onExpandedChanged(false) }
                ) {
                    // Each item reports its position in dropdownValues, not its text, and then
                    // collapses the menu. Picking the third entry calls onSelectedValueChanged(2)
                    // and then onExpandedChanged(false).
                    dropdownValues.forEachIndexed { index, option ->
                        DropdownMenuItem(onClick = {
                            onSelectedValueChanged(index)
                            onExpandedChanged(false)
                        }) {
                            Text(text = option)
                        }
                    }
                }
            }
        }
        // The trailing slot has three outcomes. It shows the clear button when showClear is set
        // and isError is not. It shows nothing when showPlaceholder is false and isError is not,
        // so the field, as the only weighted child, takes the whole row. Otherwise a weight-1
        // spacer keeps the field at nine tenths of the width.
        if (showClear && !isError) {
            ClearButton(
                modifier = Modifier.weight(1f).padding(top = 8.dp).align(Alignment.CenterVertically),
                onClick = {
                    onSelectedValueChanged(null)
                    focusManager.clearFocus()
                }
            )
        } else if (!showPlaceholder && !isError) {
            // The trailing slot stays empty
        } else {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Wraps the Material outlined field with custom selection colors, an optional clear button in a
 * trailing slot that takes one tenth of the width, and a line of error or supporting text beneath
 * it. Whether the text is masked starts from the keyboard type: a Password keyboard masks it. That
 * starting value is fixed when the state is first remembered, so a later change to keyboardOptions
 * does not change it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OutlinedTextField(
    modifier: Modifier = Modifier,
    value: String,
    bottomPadding: Float = 16f,
    onValueChange: Function1<String, Unit>,
    onClick: Function0<Unit>? = null,
    showError: Boolean = false,
    label: String,
    errorText: String = stringResource(2131886973),
    supportingText: String? = null,
    singleLine: Boolean = false,
    readOnly: Boolean = false,
    showClear: Boolean,
    hideSpacer: Boolean = false,
    autofillType: AutofillType? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    helperAsError: Boolean = false,
    autoFocus: Boolean = false,
    textAlign: TextAlign? = null,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    fontWeight: FontWeight = FontWeight.Normal
) {
    // readOnly is mapped to enabled=false, so a read-only field is disabled rather than put in
    // Material's read-only mode. It also hides the clear button.
    val fieldEnabled = !readOnly
    val isFocused = remember { mutableStateOf(false) }
    val isPassword = keyboardOptions.keyboardType == KeyboardType.Password
    val hidePassword = remember { mutableStateOf(isPassword) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The selection handle and the highlight use the same color resource, with the highlight at
    // 40% alpha. Providing them through CompositionLocalProvider limits them to this field's text
    // selection.
    val selectionColors = TextSelectionColors(
        handleColor = colorResource(2131034353),
        backgroundColor = colorResource(2131034353).copy(alpha = 0.4f)
    )
    // bottomPadding, 16 dp by default, adds space below the whole column, including the error or
    // supporting line.
    Column(modifier = modifier.padding(bottom = bottomPadding.dp)) {
        Row {
            CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                // Pressing the Done action hides the soft keyboard. The keyboard controller can be
                // null, so the call is guarded.
                androidx.compose.material.OutlinedTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.weight(9f).onFocusChanged { isFocused.value = it.isFocused },
                    enabled = fieldEnabled,
                    textStyle = textStyle.copy(fontWeight = fontWeight),
                    label = { Text(text = label) },
                    isError = showError,
                    visualTransformation = if (hidePassword.value) PasswordVisualTransformation() else VisualTransformation.None,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    singleLine = singleLine
                )
            }
            // The clear button appears only when showClear is set, the field is enabled and the
            // value is not empty. After a clear, the value becomes "", so on the next
            // recomposition the button gives way to the spacer unless hideSpacer is set.
            if (showClear && fieldEnabled && value.isNotEmpty()) {
                // Remembered against onValueChange and onClick, so ClearButton receives the same
                // lambda across recompositions until one of them changes. The steps run in order:
                // onClick first, then the value is emptied, then the focus flag is reset.
                val onClear = remember(onValueChange, onClick) {
                    {
                        onClick?.invoke()
                        onValueChange("")
                        isFocused.value = false
                    }
                }
                ClearButton(
                    modifier = Modifier.weight(1f).padding(top = 8.dp).align(Alignment.CenterVertically),
                    onClick = onClear
                )
            } else if (!hideSpacer) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        // With helperAsError set and supportingText present, the error line shows supportingText
        // in place of errorText. For example, showError=true, helperAsError=true and
        // supportingText="x" shows "x" in the error color.
        if (showError) {
            Text(
                text = if (helperAsError && supportingText != null) supportingText else errorText,
                modifier = Modifier.padding(start = 16.dp, top = 2.dp),
                color = colorResource(2131034328),
                fontSize = 12.sp,
                style = MaterialTheme.typography.body2
            )
        }
        // The supporting line appears only while there is no error, so only one line ever sits
        // under the field.
        if (supportingText != null && !showError) {
            Text(
                text = supportingText,
                modifier = Modifier.padding(start = 16.dp, top = 2.dp),
                fontSize = 12.sp,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Draws a full-width bar in the withPadding frame: a 30 dp Separator on the left, then the text
 * centered in the remaining width at 30 sp in header style. Uppercasing with Locale.ROOT makes the
 * result the same on every device locale. The IntrinsicSize.Min height lets the separator match
 * the height of the text.
 */
@Composable
fun SectionHeader(modifier: Modifier = Modifier, text: String, onClick: Function0<Unit>? = null) {
    Box(modifier = withPadding(modifier, 4f).fillMaxWidth()) {
        Row(
            modifier = Modifier.height(IntrinsicSize.Min).background(colorResource(2131034236), RectangleShape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Separator(30f)
            Box(
                modifier = Modifier.fillMaxWidth().background(colorResource(2131034236), RectangleShape)
                    .padding(vertical = 8.dp)
            ) {
                Text(
                    text = text.uppercase(Locale.ROOT),
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp).align(Alignment.Center)
                        .background(colorResource(2131034236), RectangleShape),
                    color = colorResource(2131034238),
                    fontSize = 30.sp,
                    style = MaterialTheme.typography.body2.asHeader()
                )
            }
        }
    }
}

/**
 * A smaller variant of the header bar with a 2 dp frame border, a 10 dp separator and an uppercase
 * 14 sp title. An action icon follows the title only when onAction is not null.
 */
@Composable
fun TitleWithAction(modifier: Modifier = Modifier, title: String, onAction: Function0<Unit>? = null) {
    Box(modifier = withPadding(modifier, 2f)) {
        Row(
            modifier = Modifier.height(IntrinsicSize.Min).background(colorResource(2131034236), RectangleShape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Separator(10f)
            Row(modifier = Modifier.background(colorResource(2131034236), RectangleShape)) {
                Text(
                    text = title.uppercase(Locale.ROOT),
                    modifier = Modifier.padding(4.dp).background(colorResource(2131034236), RectangleShape),
                    color = colorResource(2131034238),
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.body2.asTitle()
                )
                if (onAction != null) {
                    // Wraps onAction in a lambda remembered against it, so the button gets a
                    // stable instance.
                    val onClick = remember(onAction) { { onAction() } }
                    IconActionButton(
                        modifier = Modifier.padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
                        onClick = onClick
                    )
                }
            }
        }
    }
}

/**
 * The text is uppercased once for each distinct value. The card is clipped to 3 dp corners, has a
 * 2 dp onSurface border and is at least 25 dp tall.
 */
@Composable
fun UppercaseLabel(modifier: Modifier = Modifier, text: String) {
    val upperText = remember(text) { text.uppercase(Locale.ROOT) }
    Card(
        modifier = modifier.clip(RoundedCornerShape(3.dp)).defaultMinSize(minHeight = 25.dp),
        border = BorderStroke(2.dp, MaterialTheme.colors.onSurface)
    ) {
        Text(text = upperText)
    }
}

@Composable
fun IconActionButton(modifier: Modifier, onClick: Function0<Unit>) {
    // The caller's modifier comes before clickable, so any padding it carries sits outside both
    // the clickable area and the background.
    val onImageClick = remember(onClick) { { onClick() } }
    ResImage(
        modifier = modifier.clickable(onClick = onImageClick)
            .background(colorResource(2131034236), RectangleShape),
        drawableRes = 2131166063
    )
}

/**
 * Builds one line: an icon tinted with the title color, then the title, an optional separator and
 * a subtitle, each as a styled span. With both arguments null, it shows the default title string,
 * " - " and the default subtitle string. With both given, it shows the title, " • " and the
 * subtitle. With only a title, the title appears alone.
 */
@Composable
fun SummaryText(title: String? = null, subtitle: String? = null) {
    val titleText = title ?: stringResource(2131888453)
    val separator = when {
        title == null && subtitle == null -> " - "
        title != null && subtitle != null -> " • "
        else -> null
    }
    val subtitleText = if (title == null) stringResource(2131888452) else subtitle
    // The title takes the first color only when a title is given and the subtitle is null. In
    // every other case it takes the second color, which is also the one used for the subtitle when
    // both are given.
    val titleColor = when (title != null && subtitleText == null) {
        true -> colorResource(2131035089)
        false -> colorResource(2131034141)
    }
    val subtitleColor = when (title != null && subtitle != null) {
        true -> colorResource(2131034141)
        false -> MaterialTheme.colors.onSurface
    }
    val titleStyle = MaterialTheme.typography.body1.copy(color = titleColor, fontWeight = FontWeight.Bold)
    val subtitleStyle = MaterialTheme.typography.body1.copy(color = subtitleColor, fontWeight = FontWeight.Normal)
    Row {
        ResImage(
            drawableRes = 2131165903,
            colorFilter = ColorFilter.tint(titleColor, BlendMode.SrcIn)
        )
        // Style ranges are worked out from the text lengths before each append, as absolute
        // positions in the final string. For example, title "Ab" (2 characters), separator " • "
        // (3) and subtitle "xyz" (3) give the title style over 0 to 2, the separator over 2 to 5
        // and the subtitle over 5 to 8.
        val builder = AnnotatedString.Builder()
        val length = titleText.length
        builder.addStyle(titleStyle.toSpanStyle(), 0, length)
        builder.append(titleText)
        val separatorEnd = (separator?.length ?: 0) + length
        val subtitleSpan = subtitleStyle.toSpanStyle()
        if (separator != null) {
            builder.addStyle(subtitleSpan, length, separatorEnd)
            builder.append(separator)
        }
        val subtitleEnd = (subtitleText?.length ?: 0) + separatorEnd
        if (subtitleText != null) {
            builder.addStyle(subtitleSpan, separatorEnd, subtitleEnd)
            builder.append(subtitleText)
        }
        Text(text = builder.toAnnotatedString())
    }
}

/**
 * Renders nothing for a null or empty list. Otherwise it shows a heading string, a 12 dp gap, and
 * a rounded card listing each option. The item color resource depends on darkTheme and is
 * remembered for each theme value. The default reads isDarkTheme() at the call site.
 */
@Composable
fun OptionsList(options: List<String>?, darkTheme: Boolean = isDarkTheme()) {
    val itemColorRes = remember(darkTheme) { if (darkTheme) 2131034196 else 2131034197 }
    if (!options.isNullOrEmpty()) {
        Column {
            Text(
                text = stringResource(2131886364),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h6
            )
            Spacer(modifier = Modifier.height(12.dp))
            Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(6.dp)) {
                Column {
                    options.forEach { opt ->
                        Text(text = opt, color = colorResource(itemColorRes))
                    }
                }
            }
        }
    }
}

/**
 * Fills the space it is given and scrolls vertically. rememberScrollState keeps the scroll
 * position across recompositions.
 */
@Composable
fun ContentColumn(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val scrollState = rememberScrollState()
    Column(modifier = modifier.fillMaxSize().verticalScroll(scrollState)) {
        content()
    }
}

/**
 * The first area takes, through weight 1, all the height left after the optional 72 dp bottom bar.
 * With fillFirst it scrolls via ContentColumn; otherwise it is a plain column whose content must
 * fit. In the bottom box the shadow is drawn before second, so second paints over it.
 */
@Composable
fun SplitLayout(
    fillFirst: Boolean = true,
    first: @Composable () -> Unit,
    second: (@Composable () -> Unit)?
) {
    Column(modifier = Modifier.fillMaxSize()) {
        if (fillFirst) {
            ContentColumn(modifier = Modifier.weight(1f), content = { first() })
        } else {
            Column(modifier = Modifier.weight(1f)) {
                first()
            }
        }
        if (second != null) {
            Box(modifier = Modifier.height(72.dp).fillMaxWidth()) {
                BottomBarShadow(modifier = Modifier.align(Alignment.TopCenter))
                second()
            }
        }
    }
}

/**
 * Draws a 1 dp vertical line that fills the parent's height, in the given color.
 */
@Composable
fun ColoredBox(color: Color = colorResource(2131034353)) {
    Box(modifier = Modifier.fillMaxHeight().width(1.dp).background(color, RectangleShape))
}

/**
 * Produces a frame rather than inner spacing: the padding value becomes the border width in dp, so
 * 4f in SectionHeader gives a 4 dp border. The clip comes first, so the background and the
 * rectangular border are both cut to the 3 dp rounded corners.
 */
@Composable
fun withPadding(modifier: Modifier, padding: Float): Modifier {
    return modifier.clip(RoundedCornerShape(3.dp))
        .background(colorResource(2131034236), RectangleShape)
        .border(padding.dp, colorResource(2131034237), RectangleShape)
}
