/*
 * Hosts the vehicle damages Compose screen for a booking and feeds it photos the user picks.
 * onCreate needs a bookingId extra and finishes otherwise; tspId is optional. As a SourceListener,
 * the activity turns a chosen source into a navigation event. As host of FieldDialogFragment, it
 * assigns itself to the dialog. Photos come back through onActivityResult, are wrapped with their
 * size and display name, and are handed to TorreTixViewModel.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.vehicle.damage.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.base.GeneratedActivityBase
import com.quavatra.biz.api.msc.model.Field
import app.damage.report.TorreTixViewModel
import app.hilt.FieldDialogFragment
import app.hilt.SourceListener
import app.geo.SituationSource
import app.geo.SituationType2
import app.damage.report.DamagePhoto as LoadedProductListState
import app.ui.event.SituationSourceType
import ui.state.DeferredViewModelInitialization
import app.theme5.ButtonStyle
import util.queryDisplayName
import util.resolveRawKey

class VehicleDamagesActivity : GeneratedActivityBase(4), SourceListener {

    // Registered with the base activity alongside its lazy delegate
    val viewModel: TorreTixViewModel by viewModels<TorreTixViewModel>().also {
        pendingObservers.add(DeferredViewModelInitialization(it) { vm -> vm })
    }

    override fun onSourceSelected(source: SituationSource, field: Field?) {
        navigationDispatcher.navigate(
            SituationSourceType(
                source,
                if (field?.fieldName == "image") SituationType2.USER else SituationType2.ANY
            )
        )
    }

    override fun onFieldChanged(field: Field?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            Activity.RESULT_OK -> {
                // The photo extra goes through resolveRawKey before the cast to ByteArray?. A
                // missing extra gives null, so no image is stored.
                val image = data?.extras?.get("photo")?.resolveRawKey() as ByteArray?
                val fileUri = Uri.parse((data?.extras?.get("file_uri") as? String) ?: "")
                // Only a file-scheme Uri counts as native. For those no display name is queried
                // and the name stays null.
                val isNative = fileUri.scheme == "file"

                image?.let { bytes ->
                    val filename = if (isNative) null else queryDisplayName(this, fileUri)
                    val userImage = LoadedProductListState(
                        size = bytes.size,
                        name = filename,
                        data = bytes
                    )
                    viewModel.setUserProvidedImage(userImage)
                }
            }

            // These result codes show the default snackbar instead of storing an image. Any other
            // result code is ignored.
            9003, 9004, 9005 -> {
                viewModel.showDefaultSnackbar()
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is FieldDialogFragment) {
            // The dialog's viewModel property is pointed at this activity, which implements
            // SourceListener.
            fragment.viewModel = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extras or bookingId are missing, the let chain yields null and the elvis branch
        // finishes the activity.
        intent.extras?.let { bundle ->
            bundle.getString("bookingId")?.let {
                val tspId = intent.extras?.getString("tspId")
                setContent {
                    DamagesActivityContent(
                        onBackPressed = this::finish,
                        bookingId = it,
                        tspId = tspId
                    )
                }
            }
        } ?: run {
            finish()
        }
    }

    override fun statusBarTheme(): ButtonStyle = ButtonStyle.FACELIFT

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
