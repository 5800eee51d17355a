/*
 * Draws one fixed vector icon tinted with a resource color; its null content description marks it
 * as decorative for accessibility services.
 */
package app.deeplink.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource

val IconContent: @Composable () -> Unit = {
		Icon(
				imageVector = ImageVector.vectorResource(2131165767),
				contentDescription = null,
				tint = colorResource(2131034353),
		)
}
