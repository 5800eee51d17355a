/*
 * Renders a section in one of two modes chosen by content. When content is set, the section hands
 * off to ComposeHelpers.BookingDetailsContent with the wrapped slots. Otherwise a padded column
 * shows a heading, the title with a styled span, an optional subtitle and caption row, and a gauge
 * fed from three float states. Each mode dereferences its own nullable properties with !!, so the
 * caller must fill the set that matches the mode or composition throws a NullPointerException.
 */
package app.ui.requirements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cache.LruCache2
import app.charging.DrawGauge
import app.colorspace.ColorScheme
import app.compose.content2.LocalContentColor
import app.compose.content2.LocalTypography
import app.registry.ComposeHelpers
import app.res.ResourceColors
import app.ui.text.TextStyles
import app.util.compose.ComposableLambda
import com.google.firebase.components.i
import com.google.firebase.messaging.e_2

class GalsaLiaSection (
    val title: String?,
    val startIndex: Int,
    val text: String?,
    val color: Color,
    val secondaryColor: Color,
    val subtitle: String?,
    val caption: String?,
    val barFirst: MutableFloatState?,
    val barSecond: MutableFloatState?,
    val barThird: MutableFloatState?,
    val content: ComposableLambda? = null,
    val modifier: Modifier? = null,
    val headerContent: (@Composable () -> Unit)? = null,
    val bodyContent: (@Composable () -> Unit)? = null,
    val colorScheme: ColorScheme? = null,
    val departure: LruCache2? = null,
) {
    @Composable
    operator fun invoke() {
        // With wrapped content this only forwards to the details layout
        if (content != null) {
            // modifier, headerContent, bodyContent, colorScheme and departure are all required in
            // this mode; color and secondaryColor pass through unchanged.
            ComposeHelpers.BookingDetailsContent(
                displayContent = content,
                scrollModifier = modifier!!,
                headerContent = headerContent!!,
                bodyContent = bodyContent!!,
                colorScheme = colorScheme!!,
                primaryColor = color,
                secondaryColor = secondaryColor,
                departure = departure!!
            )
        } else {
            Column(
                modifier = Modifier.padding(8.dp)
            ) {
                Text(
                    text = i.K(2131887056),
                    lineHeight = 24.sp,
                    style = LocalTypography.current.titleStyle
                )
                // The span covers title characters from startIndex up to startIndex + text.length;
                // for title "Used 40 kWh", startIndex 5 and text "40 kWh" it covers indices 5 to
                // 10. title and text must both be non-null here.
                Text(
                    text = AnnotatedString(
                        title!!,
                        e_2.V(
                            AnnotatedString.Range(
                                SpanStyle(fontWeight = FontWeight.Y),
                                startIndex,
                                startIndex + text!!.length
                            )
                        )
                    ),
                    modifier = Modifier.padding(bottom = 8.dp),
                    lineHeight = 24.sp,
                    style = TextStyles.highlightStyle(LocalTypography.current.titleStyle)
                )
                // Either text may be absent; when caption is set it uses the same color resource
                // as the gauge below.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.g,
                    verticalAlignment = Alignment.Z
                ) {
                    if (subtitle != null) Text(
                        text = subtitle,
                        lineHeight = 24.sp,
                        style = LocalTypography.current.titleStyle
                    )
                    if (caption != null) Text(
                        text = caption,
                        color = ResourceColors.colorResource(2131034220),
                        lineHeight = 24.sp,
                        style = LocalTypography.current.titleStyle
                    )
                }
                // Reading floatValue during composition subscribes this section to the three
                // states, so changing any of them recomposes it; all three must be non-null.
                DrawGauge(
                    barFirst!!.floatValue,
                    barSecond!!.floatValue,
                    barThird!!.floatValue,
                    color,
                    secondaryColor,
                    ResourceColors.colorResource(2131034220),
                    LocalContentColor.current.value,
                    false
                )
            }
        }
    }
}
