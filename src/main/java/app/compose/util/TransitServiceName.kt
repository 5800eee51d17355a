/*
 * Shows a transit service's name as a small rounded badge in the given background and text
 * colours, with its text size in sp.
 */
package app.compose.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavatra.biz.api.msc.model.TransitService

/** A transit line's name on its signage colours, at [size] sp (app.service.config.transitServiceNameContent). */
@Composable
fun TransitServiceName(backgroundColor: Color, textColor: Color, service: TransitService, size: Float) {
    // The background is set before the padding, so the rounded colour fill also covers the 4 by 1
    // dp margin around the text.
    Text(
        service.name,
        Modifier.background(backgroundColor, RoundedCornerShape(4.dp)).padding(horizontal = 4.dp, vertical = 1.dp),
        color = textColor,
        fontSize = size.sp,
    )
}
