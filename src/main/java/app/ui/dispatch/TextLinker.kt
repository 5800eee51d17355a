package app.ui.dispatch

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

/** Puts a text with one linked part into a text view. */
object TextLinker {

    /**
     * Shows [text] in [view] with the first occurrence of [linkText] linked to [url]; without such
     * an occurrence the text is shown unlinked. [redirectType] and [context] name the link's kind
     * and its caller; a tap opens the URL.
     */
    fun linkify(view: TextView, text: String, linkText: String, url: String, redirectType: String, context: Context) {
        val linked = SpannableString(text)
        val start = if (linkText.isEmpty()) -1 else text.indexOf(linkText)
        if (start > -1) {
            linked.setSpan(URLSpan(url), start, start + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = linked
        // Without LinkMovementMethod the link never receives taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
