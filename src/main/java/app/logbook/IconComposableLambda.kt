/*
 * Renders one of three composables chosen by kind: an icon rotated by a Boolean state, its mirror,
 * or SizedContent, optionally inside a minimum-size Box. What state and size mean depends on kind,
 * so a mismatched pair fails its cast at composition.
 */
package app.logbook

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import com.google.firebase.messaging.e_2

class IconComposableLambda(
    private val state: Any,
    private val kind: Int,
    private val size: Long,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 reads state as MutableState<Boolean>. Selected keeps the icon at 0 degrees
            // and unselected turns it 180. The bits of size become the tint color.
            0 -> e_2.J().run {
                val selected = (state as MutableState<Boolean>).value
                Icon(
                    imageVector = this,
                    contentDescription = null,
                    modifier = Modifier.rotate(if (selected) 0f else 180f),
                    tint = Color(size.toULong()),
                )
            }
            // Kind 1 inverts kind 0: selected turns the icon 180 degrees and unselected leaves it
            // at 0.
            1 -> e_2.J().run {
                val selected = (state as MutableState<Boolean>).value
                Icon(
                    imageVector = this,
                    contentDescription = null,
                    modifier = Modifier.rotate(if (selected) 180f else 0f),
                    tint = Color(size.toULong()),
                )
            }
            else -> (state as Modifier).run {
                // packed size whose width and height are both unspecified
                if (size != 9205357640488583168L) {
                    // Here size packs a width and a height. Because of run, sizeIn extends the
                    // state Modifier and adds the minimum size to it.
                    val minWidth = PackedSize.width(size)
                    val minHeight = PackedSize.height(size)
                    Box(
                        modifier = sizeIn(minWidth = minWidth, minHeight = minHeight),
                        contentAlignment = Alignments.box
                    ) {
                        SizedContent.Content()
                    }
                } else {
                    // With an unspecified size no Box is added, and the state Modifier goes
                    // straight to the content.
                    SizedContent.Content(modifier = this)
                }
            }
        }
    }
}
