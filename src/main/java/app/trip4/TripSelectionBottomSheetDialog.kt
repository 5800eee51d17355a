/*
 * Offers a choice of trip classification in a bottom sheet. onCreateView builds the whole view in
 * code: a title, then one button for each entry of a fixed classification-to-label map. A tap
 * passes that classification to the constructor's onSelected callback and then closes the sheet.
 */
package app.trip4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.TripClassification

/** The trip page's trip-type sheet: one button a classification; a tap hands it to [onSelected] and closes the sheet. */
class TripSelectionBottomSheetDialog(private val onSelected: (TripClassification) -> Unit = {}) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.select_trip_type) })
            // mapOf keeps insertion order, so the buttons appear as commute, business, private.
            mapOf(
                TripClassification.COMMUTE to R.string.category_commute,
                TripClassification.BUSINESS to R.string.category_business,
                TripClassification.PRIVATE to R.string.category_private,
            ).forEach { (classification, label) ->
                addView(Button(context).apply {
                    setText(label)
                    // The callback runs before dismiss, so the selection is delivered before the
                    // sheet closes.
                    setOnClickListener { onSelected(classification); dismiss() }
                })
            }
        }

    companion object {
        const val TAG = "TripSelectionBottomSheetDialog"
    }
}
