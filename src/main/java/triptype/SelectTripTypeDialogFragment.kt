package triptype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.TripClassification

/**
 * The trip-type chooser of the route detail's logbook section: a tap on a type hands it to the parent fragment manager
 * as the "select_trip_type_request_key" result ("selected_trip_type": the type's value), which records the trip in the
 * logbook (RouteDetailActivity's result listener), and closes the dialog.
 */
class SelectTripTypeDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.select_trip_type), style = MaterialTheme.typography.h6)
                    for ((type, label) in TYPES) {
                        TextButton(onClick = { select(type) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(label)) }
                    }
                }
            }
        }

    private fun select(type: TripClassification) {
        parentFragmentManager.setFragmentResult("select_trip_type_request_key", bundleOf("selected_trip_type" to type.value))
        dialog?.dismiss()
    }

    companion object {
        private val TYPES = listOf(
            TripClassification.PRIVATE to R.string.trip_classification_private,
            TripClassification.BUSINESS to R.string.trip_classification_business,
        )
    }
}
