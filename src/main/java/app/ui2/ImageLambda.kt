/*
 * Keeps the twelve arguments of a RemoteImage call plus three changed words, and makes that call
 * again with the caller's composer whenever the lambda is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class ImageLambda(
    private val modifier: O0.p_2,
    private val bitmap: Bitmap?,
    private val contentDescription: String?,
    private val width: Int?,
    private val height: Int?,
    private val animation: AnimationDrawable?,
    private val contentScale: ContentScale,
    private val alignment: Alignment,
    private val colorFilter: BlendModeColorFilter?,
    private val alpha: Float,
    private val title: String?,
    private val subtitle: String?,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p1: Int) {
        // The three flag words are handled differently: changed gets bit 0 set and is normalized,
        // changed1 is only normalized, and changed2 goes through raw. Nullable inputs such as
        // bitmap, width, height and animation are forwarded unchanged, null included.
        RemoteImage(modifier, bitmap,
            contentDescription
        , width, height,
            animation, contentScale,
            alignment, colorFilter, alpha, title, subtitle,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),changed2
        )
    }
}
