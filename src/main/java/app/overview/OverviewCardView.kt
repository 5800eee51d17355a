/*
 * Fills a card layout from a leg overview item, fading each part in or out. The lateinit binding
 * must be assigned before setItem, or accessing it throws. Null icon, title, colour and background
 * fields are skipped, so a reused view keeps its earlier values for them, while visibility always
 * follows the item.
 */
package app.overview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.databinding.ConstraintCardBinding
import util.fadeIn
import util.fadeOut
import id.LegOverviewItem

class OverviewCardView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(ctx, attrs, defStyleAttr) {

    lateinit var binding: ConstraintCardBinding

    fun setItem(overviewItem: LegOverviewItem) {

        // left icon
        overviewItem.icon?.let { binding.iconLeft.setImageBitmap(it) }
        binding.subtitleText.let {
            if (null != overviewItem.title)
                it.text = overviewItem.title
            if (null != overviewItem.titleTextColor)
                it.setTextColor(overviewItem.titleTextColor!!)
        }
        overviewItem.backgroundColor?.let {binding.rootLayout.setBackgroundColor(it)}
        val txt = binding.footerText
        val imgS = binding.imageStart
        val imgE = binding.imageEnd
        val vG   = binding.cardView

        // With a waypoint of interest, the card and end image are always shown, while the start
        // image and footer text are shown only if it has an icon or a title, respectively.
        overviewItem.wpOfInterest?.let {
            it.backgroundColor?.let {i -> binding.contentLayout.setBackgroundColor(i) }
            fadeIn(vG, false)
            fadeIn(imgE, false)
            it.icon?.let {i ->
                imgS.setImageBitmap(i)
                fadeIn(imgS, false)
            }
            if (it.icon == null)
                fadeOut(imgS, false)
            it.title?.let { s ->
                txt.text = s
                fadeIn(txt, false)
            }
            if (it.title == null)
                fadeOut(txt, false)
        }
        // Without a waypoint, all four views are hidden, so a reused view shows none of the
        // previous item's waypoint.
        if (overviewItem.wpOfInterest == null) {
            fadeOut(vG, false)
            fadeOut(imgE, false)
            fadeOut(imgS, false)
            fadeOut(txt, false)
        }

        // right icon
        if (overviewItem.drawSeparator)
            fadeIn(binding.iconRight, false)
        else
            fadeOut(binding.iconRight, false)

        val txtPlus = binding.titleText
        if (overviewItem.drawPlusSign)
            fadeIn(txtPlus, false)
        else
            fadeOut(txtPlus, false)

    }

}
