/*
 * Shared Jetpack Compose pieces for the app's screens: buttons, chips, checkable controls, date
 * fields, image loaders, a timeline row and a page indicator, plus two small float lookup helpers.
 * Most composables are thin wrappers. They fix colors, shapes and padding on Material components
 * and pass the caller's state and callbacks straight through. Their only stored values are
 * remembered painters, bitmaps, formatted strings and a height. Several build on each other:
 * ConfirmButton calls PrimaryButton, BitmapChip and TextChip call TitleButton, DatePickerField
 * calls DateInput and ClearButton, PageIndicator calls ArrowIcon, and DefaultImageCardButton calls
 * ImageCardButton.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ChipDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.quavatra.biz.api.msc.model.Field
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import app.duration.DateFormatter
import app.duration.formatPattern
import app.availability3.AppResources
import app.ui.screens.BindingAdapters
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlin.math.max
import links.TextLink

/**
 * Shows a bitmap cropped to a circle that is `scale` dp square. When bitmap is null it falls back
 * to the painter resource whose id is passed as height. When both are null nothing is drawn.
 */
@Composable
fun BitmapImage(
        modifier: Modifier = Modifier,
        scale: Float,
        bitmap: Bitmap?,
        width: Int?,
        height: Int? = null,
        description: String?,
) {
    val placeholder = height?.let { painterResource(it) }
    // The painter is remembered per bitmap instance, so the bitmap is not rewrapped on each
    // recomposition; passing a new Bitmap object creates a new painter.
    val painter = bitmap?.let { remember(it) { BitmapPainter(it.asImageBitmap()) } } ?: placeholder
    if (painter != null) {
        Image(
                painter = painter,
                contentDescription = description,
                modifier = modifier.size(scale.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Hoisted-state switch: it only reflects `checked` and reports toggles through onCheckedChange.
 * The checked thumb takes a fixed color resource.
 */
@Composable
fun AppSwitch(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
) {
    Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            colors = SwitchDefaults.colors(checkedThumbColor = colorResource(2131034353)),
    )
}

/**
 * Tab whose label turns bold while selected, intended to be emitted inside AppTabRow's content.
 */
@Composable
fun TabItem(text: String, selected: Boolean, onClick: () -> Unit) {
    Tab(
            selected = selected,
            onClick = onClick,
            text = { Text(text = text, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal) },
    )
}

/**
 * The color defaults are read in the caller's composition, so either color can be overridden.
 * selectedTabIndex positions the indicator and has to index one of the tabs that content emits.
 */
@Composable
fun AppTabRow(
        selectedTabIndex: Int,
        backgroundColor: Color = MaterialTheme.colors.surface,
        contentColor: Color = colorResource(2131034353),
        content: @Composable () -> Unit,
) {
    TabRow(
            selectedTabIndex = selectedTabIndex,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
    ) { content() }
}

/**
 * Renders the title string with one underlined link, pairing the linkRes string with tosUrl. Both
 * resource ids default to the same string.
 */
@Composable
fun TermsOfServiceLink(tosUrl: String, titleRes: Int = 2131888562, linkRes: Int = 2131888562) {
    LinkText(
            text = stringResource(titleRes),
            links = listOf(TextLink(stringResource(linkRes), tosUrl)),
            isUnderlined = true,
    )
}

/**
 * ImageCardButton preset with no image bytes, so only a bitmap decoded from null bytes could
 * replace the fixed icon, followed by a fixed label.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DefaultImageCardButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    ImageCardButton(modifier, onClick, iconRes = 2131165663, text = stringResource(2131887111))
}

/**
 * Pill-shaped selectable label with an optional leading icon and trailing checkmark. isSelected
 * has three states. True marks the field selected, giving it a border, 4dp elevation, a tinted
 * icon and the checkmark when showCheckmark is set. False forces the inactive background. Null
 * leaves the look to isSelectable and isLocked.
 */
@Composable
fun SelectableField(
        modifier: Modifier = Modifier,
        label: String,
        iconRes: Int? = null,
        enabled: Boolean = true,
        isLocked: Boolean = false,
        showCheckmark: Boolean = false,
        isSelectable: Boolean = true,
        isSelected: Boolean? = null,
        labelDecoration: androidx.compose.ui.text.style.TextOverflow? = null,
        activeBackgroundRes: Int = 2131034205,
        lockedBackgroundRes: Int = 2131034155,
        textColorRes: Int = 2131034241,
        iconColorRes: Int = 2131034327,
        inactiveBackgroundRes: Int = 2131034204,
        selectedBackgroundRes: Int = 2131034205,
        selectedBorderRes: Int = 2131034202,
        onClick: () -> Unit,
        contentPadding: PaddingValues = PaddingValues(8.dp),
        iconPadding: PaddingValues = PaddingValues(4.dp),
) {
    val shape = CircleShape
    // Clicks need all three: enabled, selectable and not locked; a locked field ignores taps even
    // when selectable.
    val clickEnabled = enabled && isSelectable && !isLocked
    // clip comes before clickable so the ripple stays inside the circle. The border is appended
    // afterwards, and only for a selected field.
    var fieldModifier = modifier.clip(shape).clickable(enabled = clickEnabled) { onClick() }
    if (isSelected == true) {
        fieldModifier = fieldModifier.border(1.dp, colorResource(selectedBorderRes), shape)
    }
    // 依選取、鎖定與可選狀態決定背景色
    val backgroundRes =
            when {
                // Branch order sets priority: selected beats locked, and locked beats active.
                // Example: isSelected=null, isLocked=false, isSelectable=true gives
                // activeBackgroundRes. The same inputs with isSelected=false fall through to
                // inactiveBackgroundRes. isSelectable=false with no lock also ends inactive.
                isSelected == true -> selectedBackgroundRes
                isLocked -> lockedBackgroundRes
                isSelectable && isSelected != false -> activeBackgroundRes
                else -> inactiveBackgroundRes
            }
    Surface(
            modifier = fieldModifier,
            shape = MaterialTheme.shapes.small,
            color = colorResource(backgroundRes),
            elevation = if (isSelected == true) 4.dp else 0.dp,
    ) {
        Row(modifier = Modifier.padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
            if (iconRes != null) {
                Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.padding(iconPadding),
                        tint = colorResource(if (isSelected == true) selectedBorderRes else iconColorRes),
                )
            }
            Text(text = label, color = colorResource(textColorRes), maxLines = 1)
            // Needs both flags; an isSelected of null counts as not selected here.
            if (showCheckmark && isSelected == true) {
                Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        modifier = Modifier.padding(iconPadding),
                        tint = colorResource(selectedBorderRes),
                )
            }
        }
    }
}

/**
 * Shows the bitmap at a fixed square size inside a card that wraps the image. The bitmap is
 * converted to an ImageBitmap on each composition.
 */
@Composable
fun BitmapCard(size: Dp, bitmap: Bitmap, elevation: Dp, shape: Shape) {
    Card(modifier = Modifier.wrapContentSize(), shape = shape, elevation = elevation) {
        Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(size))
    }
}

/**
 * Reverse lookup that returns the key of the first entry, in the map's iteration order, whose
 * value equals `value` by ==. It returns null for an empty map or no match. If several keys share
 * the value, the map's ordering decides which key wins.
 */
fun findFloatKeyByValue(map: Map<Float, *>, value: Any?): Float? {
    return map.entries.firstOrNull { it.value == value }?.key
}

/**
 * Returns the nearest neighbours of target in the set. Both bounds use a 0.001 tolerance, so an
 * element that close to the target counts as matching. Example with {1.0, 2.0}: target 1.5 gives
 * [1.0, 2.0]. Target 2.0005 gives lower 2.0 (2.0 <= 2.0015) and upper 2.0 (2.0 >= 1.9995), so
 * [2.0]. Target 3 gives [2.0], and an empty set gives an empty list.
 */
fun closestFloats(target: Float, floatList: Set<Float>): List<Float> {
    // 找出比目標值小且最大的元素
    val lowerBound = floatList.filter { it <= target + 0.001 }.maxOrNull()

    // 找出比目標值大且最小的元素
    val upperBound = floatList.filter { it >= target - 0.001 }.minOrNull()

    return when {
        // listOfNotNull yields an empty list when the upper bound is also null, which happens only
        // for an empty set.
        lowerBound == null -> {
            listOfNotNull(upperBound) // 如果沒有比目標值小的元素，返回最小的元素
        }
        upperBound == null -> {
            listOf(lowerBound) // 如果沒有比目標值大的元素，返回最大的元素
        }
        lowerBound == upperBound -> {
            listOf(lowerBound) // 如果目標值正好在列表中，返回該元素
        }
        else -> {
            listOf(lowerBound, upperBound) // 返回目標值的上下兩個最接近的元素
        }
    }
}

/**
 * Outlined pill button with a 1dp border in the same fixed color resource that PrimaryButton uses
 * as its background.
 */
@Composable
fun LabelOutlinedButton(label: String, onClick: () -> Unit) {
    OutlinedButton(
            onClick = onClick,
            shape = CircleShape,
            border = BorderStroke(1.dp, colorResource(2131034353)),
    ) { Text(text = label) }
}

/**
 * Full-width card row for a file. It holds an optional icon, a column with name, size and optional
 * description, and a delete button.
 */
@Composable
fun FileItem(
        fileName: String,
        fileSize: String,
        description: String?,
        onDeleteClicked: () -> Unit,
        iconRes: Int?,
) {
    Card(modifier = Modifier.fillMaxWidth(), elevation = 6.dp) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            iconRes?.let { Icon(painter = painterResource(it), contentDescription = null) }
            // weight(1f) gives the text column all remaining width, so the delete button stays at
            // the end however long the name is.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(text = fileName)
                Text(text = fileSize, style = MaterialTheme.typography.caption)
                description?.let { Text(text = it, style = MaterialTheme.typography.caption) }
            }
            IconButton(onClick = onDeleteClicked) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
            }
        }
    }
}

/**
 * Full-width pill button on a padded surface-colored strip. It has the same layout as
 * PrimaryButton, with no enabled, loading, icon or test tag options.
 */
@Composable
fun BottomButton(text: String, onClick: () -> Unit) {
    Column(
            modifier =
                    Modifier.fillMaxWidth()
                            .background(MaterialTheme.colors.surface)
                            .padding(
                                    horizontal = dimensionResource(2131099755),
                                    vertical = dimensionResource(2131099817),
                            )
    ) {
        Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = CircleShape,
                colors =
                        ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(2131034353),
                                contentColor = MaterialTheme.colors.surface,
                        ),
        ) { Text(text = text) }
    }
}

/**
 * Centered 22 by 4 dp rounded bar with 8dp above and 4dp below, drawn at the top of a sheet.
 */
@Composable
fun SheetHandle() {
    Column(
            modifier = Modifier.padding(top = 8.dp, bottom = 4.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
                modifier =
                        Modifier.size(22.dp, 4.dp)
                                .clip(RoundedCornerShape(10))
                                .background(colorResource(2131035110))
        )
    }
}

/**
 * Date display that opens an external picker on tap. It does not draw its own border: container
 * receives the computed border color and width plus the row content, and the caller decides how to
 * draw the frame. A tap calls onShowDatePicker with onDateChanged, handing the picker the callback
 * that reports the chosen date or null.
 */
@Composable
fun DateInput(
        onShowDatePicker: ((LocalDate?) -> Unit) -> Unit,
        modifier: Modifier,
        isError: Boolean,
        container: @Composable (Color, Dp, @Composable () -> Unit) -> Unit,
        date: LocalDate?,
        onDateChanged: (LocalDate?) -> Unit,
        label: String,
        isLabelVisible: Boolean,
        isIconVisible: Boolean,
        iconRes: Int?,
        isReadOnly: Boolean,
) {
    val shape = MaterialTheme.shapes.small
    // Error state switches both border and text to the error color resource. Otherwise the border
    // is onSurface at 42% alpha and the text uses the medium content alpha.
    val borderColor =
            if (isError) colorResource(2131034328)
            else MaterialTheme.colors.onSurface.copy(alpha = 0.42f)
    val borderWidth = 1.dp
    val textColor =
            if (isError) colorResource(2131034328)
            else MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
    val labelColor = MaterialTheme.colors.onSurface.copy(alpha = 0.54f)
    Column(modifier = modifier.height(IntrinsicSize.Min)) {
        container(borderColor, borderWidth) {
            Row(
                    modifier =
                            Modifier.fillMaxWidth()
                                    .clip(shape)
                                    .clickable(enabled = !isReadOnly) { onShowDatePicker(onDateChanged) }
                                    .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // With no date, the label always shows and acts as a placeholder; once a date
                    // is set it shows only if isLabelVisible.
                    if (isLabelVisible || date == null) {
                        Text(text = label, color = labelColor)
                    }
                    date?.let {
                        // Uses the localized medium date style for the JVM default locale.
                        Text(
                                text = it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
                                color = textColor,
                        )
                    }
                }
                // The icon shares textColor, so it switches to the error color together with the
                // text.
                if (isIconVisible && iconRes != null) {
                    Icon(painter = painterResource(iconRes), contentDescription = null, tint = textColor)
                }
            }
        }
    }
}

/**
 * Card button that shows a decoded 48dp image or, when no bitmap results, the optional icon, then
 * the text. Decoding is remembered per imageBytes argument. Arrays compare by reference, so
 * decoding reruns only when a different array instance is passed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ImageCardButton(
        modifier: Modifier,
        onClick: () -> Unit,
        imageBytes: ByteArray? = null,
        iconRes: Int? = null,
        text: String,
) {
    val bitmap: Bitmap? = remember(imageBytes) { BindingAdapters.decodeBitmap(imageBytes) }
    Card(onClick = onClick, modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(12)) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The image takes precedence over iconRes; with neither, only the spacer and the text
            // show.
            if (bitmap != null) {
                Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                )
            } else if (iconRes != null) {
                Icon(painter = painterResource(iconRes), contentDescription = null)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = text)
        }
    }
}

/**
 * Preset over PrimaryButton with no leading icon, no spinner and surface-colored content; the
 * label defaults to a string resource.
 */
@Composable
fun ConfirmButton(
        enabled: Boolean = true,
        onConfirmClicked: () -> Unit,
        text: String = stringResource(2131886306),
        testTag: String? = null,
) {
    // Arguments are positional, so they must follow PrimaryButton's order: enabled, leadingIcon,
    // text, onClick, testTag, isLoading, contentColor.
    PrimaryButton(enabled, null, text, onConfirmClicked, testTag, false, MaterialTheme.colors.surface)
}

/**
 * Badge of two or three centered lines (date, time, optional note) on a rounded fixed-color
 * background. Date and time come from skeleton patterns resolved for the default locale. They are
 * cached per time value, so they are reformatted only when time changes.
 */
@Composable
fun DateTimeBadge(
        modifier: Modifier,
        time: OffsetDateTime,
        darkTheme: Boolean = isSystemInDarkTheme(),
        note: String? = null,
) {
    val formattedDate =
            remember(time) {
                time.formatPattern(DateFormatter.bestPattern("ddMMyyyy", Locale.getDefault()))
            }
    val formattedTime =
            remember(time) {
                time.formatPattern(DateFormatter.bestPattern("HHmm", Locale.getDefault()))
            }
    Box(
            modifier =
                    modifier.clip(RoundedCornerShape(8))
                            .background(colorResource(2131034205))
                            .padding(6.dp),
            contentAlignment = Alignment.Center,
    ) {
        Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                    text = formattedDate,
                    color = if (darkTheme) MaterialTheme.colors.surface else MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    style = MaterialTheme.typography.body2,
            )
            Text(
                    text = formattedTime,
                    color = if (darkTheme) MaterialTheme.colors.surface else MaterialTheme.colors.onSurface,
                    lineHeight = 22.sp,
                    style = MaterialTheme.typography.h6,
            )
            if (note != null) {
                Text(
                        text = note,
                        modifier = Modifier.fillMaxWidth(),
                        color = if (darkTheme) MaterialTheme.colors.surface else MaterialTheme.colors.onSurface,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp,
                        style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}

/**
 * Half-transparent primary-colored card with the month text, a space, then the year.
 */
@Composable
fun MonthLabel(modifier: Modifier, year: Int, formattedMonth: String) {
    Card(
            modifier = modifier,
            shape = RoundedCornerShape(4),
            backgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.5f),
            elevation = 0.dp,
    ) {
        Text(
                text = "$formattedMonth $year",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        )
    }
}

/**
 * Arrangement.End pushes the 24dp clickable icon to the end of whatever width the caller's
 * modifier gives the row; DatePickerField gives it weight(1f).
 */
@Composable
fun ClearButton(modifier: Modifier, onClick: () -> Unit) {
    Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
    ) {
        Icon(
                painter = painterResource(2131165657),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable { onClick() },
        )
    }
}

/**
 * 32dp arrow icon with a replaceable tint. PageIndicator rotates it 180 degrees for the previous
 * arrow and passes a different tint at either end.
 */
@Composable
fun ArrowIcon(modifier: Modifier = Modifier, tint: Color = colorResource(2131034353)) {
    Icon(
            painter = painterResource(2131165632),
            contentDescription = null,
            modifier = modifier.size(32.dp),
            tint = tint,
    )
}

/**
 * 22dp icon with a fixed tint from the shared color resource.
 */
@Composable
fun SmallIcon(modifier: Modifier = Modifier) {
    Icon(
            painter = painterResource(2131165633),
            contentDescription = null,
            modifier = modifier.size(22.dp),
            tint = colorResource(2131034353),
    )
}

/**
 * FilterChip that is always drawn selected. Clicking only invokes onClick; the chip's look does
 * not change on its own.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectedChip(onClick: () -> Unit, buttonLabel: String, icon: @Composable () -> Unit) {
    FilterChip(
            selected = true,
            onClick = onClick,
            border = BorderStroke(1.dp, colorResource(2131034353)),
            colors =
                    ChipDefaults.filterChipColors(
                            backgroundColor = MaterialTheme.colors.background,
                            selectedBackgroundColor = MaterialTheme.colors.surface,
                    ),
    ) {
        icon()
        Text(text = buttonLabel)
    }
}

/**
 * Full-width pill button inside a padded surface-colored strip. When isLoading is set, a 16dp
 * spinner in the current content color replaces the leading icon. The label stays, and clicks are
 * still accepted unless enabled is false.
 */
@Composable
fun PrimaryButton(
        enabled: Boolean = true,
        leadingIcon: (@Composable () -> Unit)? = null,
        text: String,
        onClick: () -> Unit,
        testTag: String? = null,
        isLoading: Boolean = false,
        contentColor: Color = MaterialTheme.colors.onPrimary,
) {
    Column(
            modifier =
                    Modifier.fillMaxWidth()
                            .background(MaterialTheme.colors.surface)
                            .padding(
                                    horizontal = dimensionResource(2131099755),
                                    vertical = dimensionResource(2131099817),
                            )
    ) {
        var buttonModifier = Modifier.fillMaxWidth()
        // The test tag is added only when given, so UI tests can find the button by it.
        if (testTag != null) {
            buttonModifier = buttonModifier.testTag(testTag)
        }
        // The disabled background is onSurface at 12% alpha; the enabled background is the shared
        // fixed color resource.
        Button(
                onClick = onClick,
                modifier = buttonModifier,
                enabled = enabled,
                shape = CircleShape,
                colors =
                        ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(2131034353),
                                contentColor = contentColor,
                                disabledBackgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
                        ),
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = LocalContentColor.current,
                        strokeWidth = 2.dp,
                )
            } else {
                leadingIcon?.invoke()
            }
            Text(text = text)
        }
    }
}

/**
 * PrimaryButton's spinner-or-icon rule without the padded strip or test tag: a flat pill button
 * with zero default elevation, sized by the caller's modifier.
 */
@Composable
fun RoundButton(
        modifier: Modifier,
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        leadingIcon: (@Composable () -> Unit)? = null,
        onClick: () -> Unit,
) {
    Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = CircleShape,
            colors =
                    ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(2131034353),
                            contentColor = MaterialTheme.colors.surface,
                    ),
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = LocalContentColor.current,
                    strokeWidth = 2.dp,
            )
        } else {
            leadingIcon?.invoke()
        }
        Text(text = text)
    }
}

/**
 * Outlined pill with a surface-colored background, including when disabled. Only the border reacts
 * to enabled, switching to a second color resource when disabled.
 */
@Composable
fun SecondaryButton(
        modifier: Modifier = Modifier,
        text: String,
        leadingIcon: (@Composable () -> Unit)? = null,
        enabled: Boolean = true,
        onClick: () -> Unit,
) {
    val borderColor = if (enabled) colorResource(2131034353) else colorResource(2131034327)
    OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = CircleShape,
            border = BorderStroke(1.dp, borderColor),
            colors =
                    ButtonDefaults.buttonColors(
                            backgroundColor = MaterialTheme.colors.surface,
                            contentColor = colorResource(2131034353),
                            disabledBackgroundColor = MaterialTheme.colors.surface,
                    ),
    ) {
        leadingIcon?.invoke()
        Text(text = text)
    }
}

/**
 * Checkbox with a checked fill from the shared color resource, an unchecked outline at 60%
 * onSurface and a white checkmark.
 */
@Composable
fun AppCheckbox(
        modifier: Modifier = Modifier,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        enabled: Boolean = true,
) {
    Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            colors =
                    CheckboxDefaults.colors(
                            checkedColor = colorResource(2131034353),
                            uncheckedColor = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                            checkmarkColor = Color.White,
                    ),
    )
}

/**
 * Chip that uses the bitmap as a 24dp circular leading image when one is given; with a null bitmap
 * it behaves exactly like TextChip. selected is forwarded as TitleButton's visible, which drives
 * the chip's selected state.
 */
@Composable
fun BitmapChip(
        title: String,
        bitmap: Bitmap?,
        enabled: Boolean = true,
        selected: Boolean,
        onClick: () -> Unit,
) {
    // The lambda is built only for a non-null bitmap, so otherwise TitleButton gets null content
    // and nothing is placed before the title.
    val icon: (@Composable () -> Unit)? =
            if (bitmap != null) {
                {
                    Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp).clip(CircleShape),
                    )
                }
            } else {
                null
            }
    TitleButton(title, enabled, selected, onClick, icon)
}

@Composable
fun TextChip(title: String, enabled: Boolean = true, selected: Boolean, onClick: () -> Unit) {
    TitleButton(title, enabled, selected, onClick, null)
}

/**
 * Chip whose selected state comes from visible. The selected background is the shared color
 * resource at 50% alpha. The leading icon tint is onSurface at half alpha.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TitleButton(
        title: String?,
        enabled: Boolean,
        visible: Boolean,
        onClick: () -> Unit,
        content: (@Composable () -> Unit)?,
) {
    // 選取時不顯示框線，停用時框線半透明
    val borderColor =
            if (visible) {
                // Checked in order, so a selected chip has no visible border even when disabled;
                // unselected chips use a divider color resource, dimmed to 40% alpha when
                // disabled.
                Color.Transparent
            } else if (enabled) {
                colorResource(2131035110)
            } else {
                colorResource(2131035110).copy(alpha = 0.4f)
            }
    FilterChip(
            selected = visible,
            onClick = onClick,
            enabled = enabled,
            border = BorderStroke(1.dp, borderColor),
            colors =
                    ChipDefaults.filterChipColors(
                            backgroundColor = MaterialTheme.colors.surface,
                            contentColor = MaterialTheme.colors.onSurface,
                            leadingIconColor = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
                            selectedBackgroundColor = colorResource(2131034353).copy(alpha = 0.5f),
                    ),
    ) {
        // Content is emitted before the title; a null title leaves only the content.
        content?.invoke()
        title?.also { Text(text = it) }
    }
}

/**
 * Date field combining DateInput with a trailing clear button or spacer and an error line below.
 * The input and the trailing slot split the row 9:1. The spacer keeps that split when the clear
 * button is hidden, so the input width does not change. The default errorText is read through
 * AppResources each time the default is used.
 */
@Composable
fun DatePickerField(
        modifier: Modifier = Modifier,
        date: LocalDate?,
        onDateChanged: (LocalDate?) -> Unit,
        label: String,
        bottomPadding: Dp = 16.dp,
        onClear: () -> Unit,
        errorText: String = AppResources.resources.getString(2131886973),
        helperText: String? = null,
        isReadOnly: Boolean,
        isEnabled: Boolean = true,
        isHighlighted: Boolean = false,
        shape: Shape = MaterialTheme.shapes.small,
        onShowDatePicker: ((LocalDate?) -> Unit) -> Unit,
        showErrors: Boolean,
        isLabelVisible: Boolean,
        isIconVisible: Boolean,
        iconRes: Int?,
        field: Field,
) {
    // 必填欄位未選日期時顯示錯誤
    val isError = showErrors && field.required && date == null
    Column(modifier = modifier.padding(bottom = bottomPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The container lambda draws the border in the given shape and then clips to it, so
            // DateInput's error-aware border color shows as the outline.
            DateInput(
                    onShowDatePicker,
                    Modifier.weight(9f).align(Alignment.CenterVertically),
                    isError,
                    { borderColor, borderWidth, content ->
                        Box(
                                modifier =
                                        Modifier.fillMaxWidth()
                                                .border(borderWidth, borderColor, shape)
                                                .clip(shape)
                        ) { content() }
                    },
                    date,
                    onDateChanged,
                    label,
                    isLabelVisible,
                    isIconVisible,
                    iconRes,
                    isReadOnly,
            )
            // Clearing is offered only for editable fields that already have a date. It calls
            // onClear rather than onDateChanged, so the caller resets the date itself.
            if (!isReadOnly && date != null) {
                ClearButton(Modifier.weight(1f).padding(start = 8.dp)) { onClear() }
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        // The error line appears only when errors are being shown, the Field is required and no
        // date is chosen.
        if (isError) {
            Text(
                    text = errorText,
                    modifier = Modifier.padding(start = 16.dp, top = 2.dp),
                    color = colorResource(2131034328),
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.body2,
            )
        }
    }
}

/**
 * Divider in the same color resource that TitleButton and SheetHandle use.
 */
@Composable
fun AppDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = colorResource(2131035110))
}

/**
 * Image that draws either a local painter or a remote image. startPlay is the content description
 * in both branches.
 */
@Composable
fun Image2(
        modifier: Modifier = Modifier,
        bitmap: Bitmap? = null,
        url: String? = null,
        width: Int? = null,
        height: Int? = null,
        animationDrawable: AnimationDrawable? = null,
        contentScale: ContentScale = ContentScale.Fit,
        alignment: Alignment = Alignment.Center,
        colorFilter: ColorFilter? = null,
        alpha: Float = DefaultAlpha,
        startPlay: String? = null,
        startNum: String? = null,
) {
    // Resolved before branching so that the local fallback chain and the remote placeholder both
    // use the same resource.
    val placeholder = height?.let { painterResource(it) }
    // Local branch. It takes the first available of bitmap, the resource id in width, the resource
    // id in height, then animationDrawable, and draws nothing if all are null. Remote branch: Coil
    // loads asynchronously.
    if (url == null && startNum == null) {
        val painter =
                bitmap?.let { remember(it) { BitmapPainter(it.asImageBitmap()) } }
                        ?: width?.let { painterResource(it) }
                        ?: placeholder
                        ?: animationDrawable?.let { rememberDrawablePainter(it) }
        if (painter != null) {
            Image(
                    painter = painter,
                    contentDescription = startPlay,
                    modifier = modifier,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter,
            )
        }
    } else {
        val context = LocalContext.current
        // 帶授權標頭的網路圖片請求
        val request =
                startNum?.let {
                    // When startNum is set, its value is sent as the Authorization header, with a
                    // 100 ms crossfade and disk caching enabled.
                    ImageRequest.Builder(context)
                            .data(url)
                            .addHeader("Authorization", it)
                            .crossfade(100)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build()
                }
        // Without startNum, the plain url string is the model and Coil's default request settings
        // apply.
        AsyncImage(
                model = request ?: url,
                contentDescription = startPlay,
                modifier = modifier,
                placeholder = placeholder,
                alignment = alignment,
                contentScale = contentScale,
                colorFilter = colorFilter,
        )
    }
}

/**
 * A canvas strip draws a start icon and an end icon joined by a line. The column beside it stacks
 * topContent and bottomContent with spacing between them. The canvas does not measure the content:
 * the caller passes topHeight and bottomHeight in dp, so the icons line up with the content
 * centers only when those values match the real heights.
 */
@Composable
fun TimelineRow(
        startColor: Color,
        iconSize: Int = 20,
        spacing: Int = 12,
        topContent: @Composable () -> Unit,
        bottomContent: @Composable () -> Unit,
        topHeight: Int,
        lineColor: Color,
        bottomHeight: Int,
        gap: Int = 16,
) {
    val startIcon = painterResource(2131165890)
    val endIcon = painterResource(2131165668)
    // Example: topHeight 30, bottomHeight 10, iconSize 20, spacing 12 gives max(30,20) +
    // max(10,20) + 12 = 62 dp. The value is remembered per these four inputs.
    val totalHeight =
            remember(topHeight, bottomHeight, iconSize, spacing) {
                mutableIntStateOf(max(topHeight, iconSize) + max(bottomHeight, iconSize) + spacing)
            }
    Row(modifier = Modifier.fillMaxWidth()) {
        Canvas(modifier = Modifier.size(iconSize.dp, totalHeight.intValue.dp).clipToBounds()) {
            val iconPx = iconSize.dp.toPx()
            // With that example, topCenter is 30/2 = 15 dp and bottomCenter is 62 - 20/2 = 52 dp.
            // The line runs between those heights at the horizontal center, 10 dp.
            val topCenter = max(topHeight, iconSize).dp.toPx() / 2f
            val bottomCenter = size.height - max(bottomHeight, iconSize).dp.toPx() / 2f
            drawLine(
                    color = lineColor,
                    start = Offset(center.x, topCenter),
                    end = Offset(center.x, bottomCenter),
                    strokeWidth = 2.dp.toPx(),
            )
            // translate moves the origin to the icon's top-left corner so the icon is centered on
            // the line end. In the example that is x = 10 - 10 = 0 and y = 15 - 10 = 5 dp. Only
            // the start icon is tinted with startColor.
            translate(center.x - iconPx / 2f, topCenter - iconPx / 2f) {
                with(startIcon) { draw(Size(iconPx, iconPx), colorFilter = ColorFilter.tint(startColor)) }
            }
            translate(center.x - iconPx / 2f, bottomCenter - iconPx / 2f) {
                // The end icon is drawn with its own colors, centered on bottomCenter the same
                // way.
                with(endIcon) { draw(Size(iconPx, iconPx)) }
            }
        }
        Spacer(modifier = Modifier.width(gap.dp))
        Column {
            topContent()
            Spacer(modifier = Modifier.height(spacing.dp))
            bottomContent()
        }
    }
}

/**
 * Previous and next arrows around a label built from a string resource filled with index + 1 and
 * count. currentIndex is 0-based, so index 0 of 5 is shown as 1 and 5 in the resource's format.
 * The indicator never changes the index itself; it only calls onPrevious or onNext.
 */
@Composable
fun PageIndicator(
        modifier: Modifier,
        indicatorState: PageIndicatorState,
        onPrevious: () -> Unit,
        onNext: () -> Unit,
) {
    val index = indicatorState.currentIndex
    // At index 0 the previous arrow is recolored and not clickable; likewise the next arrow at
    // count - 1.
    val previousColor = if (index != 0) colorResource(2131034353) else colorResource(2131034327)
    val count = indicatorState.count
    val nextColor = if (index != count - 1) colorResource(2131034353) else colorResource(2131034327)
    val text = stringResource(2131888576, index + 1, count)
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        ArrowIcon(Modifier.rotate(180f).clickable(enabled = index != 0, onClick = onPrevious), previousColor)
        Text(
                text = text,
                modifier = Modifier.padding(horizontal = 4.dp),
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
        )
        ArrowIcon(Modifier.clickable(enabled = index != count - 1, onClick = onNext), nextColor)
    }
}

/**
 * Radio button whose selected color comes from the shared fixed color resource.
 */
@Composable
fun AppRadioButton(
        modifier: Modifier = Modifier,
        selected: Boolean,
        enabled: Boolean = true,
        onClick: () -> Unit,
) {
    RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(selectedColor = colorResource(2131034353)),
    )
}
