package app.repository

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.logging.ViewHideListener

/**
 * The app's own view helpers out of the merged UiHelpers class (which R8 joined with composables and
 * library members): showing and hiding views, dp/px and colour strings. The screens reach them as
 * UiHelpers (an import alias); UiHelpers' members of the same names forward here.
 */
object ViewHelpers {

    /**
     * The non-animated paths change visibility only and leave alpha as it is.
     */
    @JvmStatic
    fun fadeOut(view: View, animate: Boolean) = with(view) {
        if (animate) {
            animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(ViewHideListener(this))
        } else visibility = View.GONE
    }

    @JvmStatic
    fun fadeIn(view: View, animate: Boolean) = with(view) {
        if (animate) {
            animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Made visible when the animation starts, so the fade from the current
                        // alpha can be seen.
                        visibility = View.VISIBLE
                    }
                })
        } else {
            visibility = View.VISIBLE
        }
    }

    /**
     * Uses system display metrics and truncates, e.g. 100 px at density 2.75 gives 36 dp.
     */
    @JvmStatic
    fun pxToDp(px: Int): Int {
        val metrics = Resources.getSystem().displayMetrics
        return (px / metrics.density).toInt()
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        val metrics = Resources.getSystem().displayMetrics
        // Truncates, e.g. 16 dp at density 2.75 gives 44 px.
        return (dp * metrics.density).toInt()
    }

    /** [dpToPx] under the name the map fragment calls it by. */
    @JvmStatic
    fun dpToPixels(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun setTextOrHide(view: TextView, text: String?) {
        // Null or empty text hides the view with GONE and keeps the previous text.
        if (!text.isNullOrEmpty()) {
            view.text = text
            fadeIn(view, false)
        } else {
            fadeOut(view, false)
        }
    }

    /**
     * Tries color, then fallback, then gray, e.g. ("nope", "#FF0000") gives red.
     */
    @JvmStatic
    fun parseColorOrDefault(color: String?, fallback: String?): Int =
        color?.let { parseColorOrNull(it) }
            ?: fallback?.let { parseColorOrNull(it) }
            ?: Color.GRAY
}
