/*
 * A LinearLayout that inflates the suggestion list item layout into itself through data binding
 * and binds a SuggestionItem to that layout on request.
 */
package app.ridesharing.suggestion
import com.quavatra.android.fluidhub.R

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class SuggestionView : LinearLayout {
    private val binding: ViewDataBinding

    constructor(context: Context) : super(context, null, 0)

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_suggestion_listitem,
                this, true)
    }

    fun setDto(suggestion: SuggestionItem?) {
        suggestion?.let {
            // A null suggestion leaves whatever item was bound before in place.
            binding.setVariable(3, it)
        }
    }
}
