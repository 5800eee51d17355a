/*
 * Hosts the Compose ProfileScreen over a ProfileViewModel and acts as the listener for field
 * dialogs and image sources. Selecting a source navigates with a type chosen from the field name.
 * Image bytes later arrive in onChunk tagged with that type and are written into the matching
 * metamodel field. Field changes and completion are forwarded to the view model, and image edit
 * results go to ComposeUtils.
 */
package com.quavatra.android.fluidhub.ui.feature.account.edit

import app.base.GeneratedActivityBase
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.Fragment
import app.theme4.ThemedActivity
import com.quavatra.biz.api.msc.model.Field
import dagger.hilt.android.AndroidEntryPoint
import app.hilt.FieldDialogFragment
import app.ui.helpers2.ComposeUtils
import app.geo.SituationSource
import app.geo.SituationType2
import app.ui.event.SituationSourceType
import app.hilt.SourceListener
import app.callback2.CompletionListener
import profile.ProfileScreen
import app.account.edit.ProfileViewModel

@AndroidEntryPoint
class EditAccountActivity : GeneratedActivityBase(39),
    SourceListener,
    CompletionListener {

    private val viewModel: ProfileViewModel by registeredViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ProfileScreen(this.viewModel)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded for every request and result code; no filtering happens here.
        ComposeUtils.handleImageEditResult(this, requestCode, resultCode, data)
    }

    override fun onSourceSelected(source: SituationSource, field: Field?) {
        // A null field, or any field not named "image", yields ANY; only "image" yields USER.
        navigationDispatcher.navigate(
            SituationSourceType(
                source,
                if (field?.fieldName == "image") SituationType2.USER else SituationType2.ANY
            )
        )
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is FieldDialogFragment) {
            // Gives each attached FieldDialogFragment this activity through its viewModel
            // property; other fragments are left untouched.
            fragment.viewModel = this
        }
    }

    override fun onFieldChanged(field: Field?) {
        viewModel.updateUserImage(field)
    }

    override fun onChunk(type: SituationType2?, img: ByteArray?) {
        // The target field is looked up by name in the currently loaded metamodel; if none is
        // loaded or no field matches, the bytes are dropped. A null or ANY type falls to the empty
        // branch, so nothing is stored.
        when (type) {
            SituationType2.USER -> {
                val field = viewModel.metaModel.value?.fields?.find { it.fieldName == "image" }
                if (field != null) {
                    viewModel.updateField(field, img)
                }
            }
            SituationType2.VEHICLE -> {
                val field =
                    viewModel.metaModel.value?.fields?.find { it.fieldName == "vehicle.image" }
                if (field != null) {
                    viewModel.updateField(field, img)
                }
            }
            else -> {}
        }
    }

    override fun onComplete() {
        viewModel.showDefaultSnackbar()
    }
}
