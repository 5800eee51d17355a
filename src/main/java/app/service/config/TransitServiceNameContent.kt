/*
 * Wraps TransitServiceName in a no-argument composable lambda that captures both colours, the
 * service and the size.
 */
package app.service.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.util.TransitServiceName
import com.quavatra.biz.api.msc.model.TransitService

fun transitServiceNameContent(
    backgroundColor: Color,
    textColor: Color,
    title: TransitService,
    size: Float,
): @Composable () -> Unit = {
    TransitServiceName(backgroundColor, textColor, title, size)
}
