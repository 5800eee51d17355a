/*
 * Forwards its stored arguments to SizedBitmapImage as composable content, ignoring the changed
 * value passed to invoke.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.Unit

class ImageContentLambda(
	val modifier: Modifier,
	val width: Float,
	val imageLoader: Bitmap,
	val selectedPeer: Int?,
	val circleBackgroundColor: Int?,
	val limit: String?,
	val user: Int,
	val result: Int
) : Function2<Composer, Int, Unit> {
	@Composable
	override fun invoke(composer: Composer, changed: Int) {
		// The flags come from the stored user value with its lowest bit set, not from changed, and
		// result is passed unchanged as the last argument.
		SizedBitmapImage(modifier, width, imageLoader, selectedPeer, circleBackgroundColor, limit, composer, updateChangedFlags(user or 1), result)
	}
}
