/*
 * Inflates a text layout into this linear layout and exposes setters for its text and left-side
 * drawable.
 */
package app.overview

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.TextViewBinding

class IconLabelView (ctx : Context) : LinearLayout(ctx, null, 0) {

    // binding/inflation
    val binding: TextViewBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.text_view, this, true)

    fun setIconLeft(icon : Int) {
        // Zero for the other three sides leaves them without a drawable.
        binding.textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    fun setText(text: String) {
        binding.textView.text = text
    }

}
