/*
 * Fills an item row from a leg overview item: the left image, a duration label and a separator
 * image. The lateinit binding must be set before setItem is called.
 */
package app.overview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.databinding.TextImagesBinding
import util.fadeIn
import util.fadeOut
import id.LegOverviewItem

class OverviewItemView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(ctx, attrs, defStyleAttr) {

    lateinit var binding: TextImagesBinding

    fun setItem(overviewItem: LegOverviewItem) {

        // left icon
        overviewItem.icon?.let { binding.leftImage.setImageBitmap(it) }

        // duration text, hidden when it is "0"
        overviewItem.duration?.let {
            val tv = binding.titleText
            // A null duration skips this block and leaves the label's text and visibility
            // unchanged.
            if (it.equals("0"))
                fadeOut(tv, false)
            else {
                tv.text = it
                fadeIn(tv, false)
            }
        }

        // The right image serves as the separator, and each call sets its visibility from
        // drawSeparator.
        val sep = binding.rightImage
        if (overviewItem.drawSeparator)
            fadeIn(sep, false)
        else
            fadeOut(sep, false)
    }
}
