/*
 * Shows a bottom sheet of photo source options for one form field. onCreate reads the field and
 * the remove flag from the fragment arguments. The composed buttons report the choice to the
 * SourceListener in viewModel, which the host must assign, and when it is null the buttons only
 * close the sheet.
 */
package app.hilt

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.geo.SituationSource
import app.ui.compose9.ComposeBottomSheetFragment
import com.quavatra.android.fluidhub.R
import app.ui5.ThemeTypography
import com.quavatra.biz.api.msc.model.Field

class FieldDialogFragment : ComposeBottomSheetFragment() {
    var viewModel: SourceListener? = null
    private var field: Field? = null
    private var showRemoveOption: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both values stay null, so the remove button is hidden and listener
        // calls receive a null field.
        arguments?.let {
            // A missing key counts as false.
            showRemoveOption = it.getBoolean("show_remove_option", false)
            field = it.getParcelable("field")
        }
    }

    @Composable
    override fun SheetContent() {
        ThemeTypography { PhotoSourceOptions() }
    }

    /**
     * The photo sheet: take a photo or pick one (the host's SourceListener gets the source and the
     * field), and, when a photo is shown, remove it (the host is told the field changed). Each choice
     * closes the sheet.
     */
    @Composable
    private fun PhotoSourceOptions() {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            TextButton(onClick = { viewModel?.onSourceSelected(SituationSource.CAMERA, field); dismiss() }) {
                Text(stringResource(R.string.action_take_photo))
            }
            TextButton(onClick = { viewModel?.onSourceSelected(SituationSource.GALLERY, field); dismiss() }) {
                Text(stringResource(R.string.action_choose_file))
            }
            // The flag is nullable, so it is compared with true, and null hides the option.
            if (showRemoveOption == true) {
                TextButton(onClick = { viewModel?.onFieldChanged(field); dismiss() }) {
                    Text(stringResource(R.string.action_remove))
                }
            }
        }
    }
}
