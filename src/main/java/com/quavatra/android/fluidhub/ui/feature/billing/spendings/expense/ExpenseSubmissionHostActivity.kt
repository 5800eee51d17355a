/*
 * Hosts the Compose expense submission screen and turns picker and capture results into
 * attachments on the shared ExpenseSubmissionViewModel. onCreate copies the "expense_report_id"
 * extra into the view model's note before setting content. onActivityResult reads the returned
 * file or photo bytes, builds a FeedbackSubmissionFile with its name and size, and passes it to
 * attachFile, or posts a snackbar on failure. As the SourceListener, it is handed to each
 * FieldDialogFragment and turns a chosen source into a SituationSourceType navigation event.
 */
package com.quavatra.android.fluidhub.ui.feature.billing.spendings.expense

import app.base.GeneratedActivityBase
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import attachments.AttachmentType
import app.ui.model.FeedbackSubmissionFile
import app.theme4.ThemedActivity
import com.quavatra.biz.api.msc.model.Field
import dagger.hilt.android.AndroidEntryPoint
import app.media.ExpenseSubmissionViewModel
import app.media.SubmissionViewModelAction
import app.hilt.FieldDialogFragment
import app.hilt.SourceListener
import files.formatByteSize
import files.queryDisplayName
import files.queryFileSize
import files.resolveRawKey
import logging.ActionSupport
import app.util.lazy.ActionOptions
import app.ui.event.SituationSourceType
import app.geo.SituationSource
import app.geo.SituationType2 as SituationType
import ui.state.DeferredViewModelInitialization

@AndroidEntryPoint
class ExpenseSubmissionHostActivity : GeneratedActivityBase(40),
    SourceListener {

    /**
     * Resolved against this activity's own store and default factory, so the first read of value
     * must come after the activity is attached, as in onCreate and later callbacks.
     */
    val viewModelLazy =
        ViewModelLazy(
            ExpenseSubmissionViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )

    init {
        // Queued during construction, so it is already in pendingObservers when onCreate runs.
        pendingObservers.add(
            DeferredViewModelInitialization(viewModelLazy, SubmissionViewModelAction())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when there are no extras or the key is absent, and that null is stored as the note
        // as is.
        val expenseReportId = intent.extras?.getString("expense_report_id")
        viewModelLazy.value.note = expenseReportId
        setContent {
            ExpenseSubmissionScreen(this@ExpenseSubmissionHostActivity)
        }
    }

    override fun onSourceSelected(source: SituationSource, field: Field?) {
        // A null field also falls to ANY, because the safe call yields null, which never equals
        // "image".
        val situationType = if (field?.fieldName == "image") {
            SituationType.USER
        } else {
            SituationType.ANY
        }
        navigationDispatcher.dispatch(SituationSourceType(source, situationType))
    }

    /**
     * Field changes from the dialog are ignored here.
     */
    override fun onFieldChanged(field: Field?) { }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1920: a file was picked for upload
        if (requestCode == 1920 && resultCode == Activity.RESULT_OK) {
            // Without a result Intent or URI, nothing is attached and no snackbar is shown.
            data?.data?.let { uri ->
                val file =
                    try {
                        // The whole stream is read into memory; if openInputStream returns null,
                        // fileBytes is null and a file entry is still built.
                        val fileBytes =
                            contentResolver.openInputStream(uri)?.buffered()?.use {
                                it.readBytes()
                            }

                        // A missing display name becomes an empty name rather than a failure.
                        val originalFileName = queryDisplayName(this, uri)
                        val fileSize = queryFileSize(this, uri, fileBytes)
                        val fileSizeText = formatByteSize(fileSize)

                        FeedbackSubmissionFile(
                            originalFileName ?: "",
                            fileSize,
                            fileSizeText,
                            fileBytes,
                            AttachmentType.FILE,
                            false
                        )
                    } catch (e: Exception) {
                        // Any exception from reading or querying lands here, and the null result
                        // sends the flow to the snackbar branch below.
                        ActionSupport.log("Could not read bytes from uri: $uri")
                        null
                    }
                if (file != null) {
                    viewModelLazy.value.attachFile(file)
                } else {
                    viewModelLazy.value.postSnackbar(ActionOptions())
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Every other successful request is handled as a photo result: the "photo" extra goes
            // through resolveRawKey and is cast to bytes, and "file_uri" is optional.
            val bytes = data?.extras?.get("photo")?.let { it.resolveRawKey() } as ByteArray?
            val fileUriString = data?.extras?.get("file_uri") as? String

            val fileUri = Uri.parse(fileUriString ?: "")
            // Only a "file" scheme counts as cached; for such URIs no display name is queried, so
            // the name falls back to "file".
            val isCached = fileUri.scheme == "file"

            // If no photo bytes came back, nothing is attached and no feedback is shown.
            if (bytes != null) {
                val originalFileName = if (!isCached) queryDisplayName(this, fileUri) else null
                val fileSize = queryFileSize(this, fileUri, bytes)
                val fileSizeText = formatByteSize(fileSize)
                viewModelLazy.value.attachFile(
                    FeedbackSubmissionFile(
                        originalFileName ?: "file",
                        fileSize,
                        fileSizeText,
                        bytes,
                        AttachmentType.IMAGE,
                        false
                    )
                )
            }
        } else if (resultCode == 9003 ||
            resultCode == 9004 ||
            resultCode == 9005
        ) {
            // capturing or picking the attachment failed
            viewModelLazy.value.showDefaultSnackbar()
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is FieldDialogFragment) {
            // The dialog gets this same activity instance, which is how its source choices reach
            // onSourceSelected.
            fragment.viewModel = this
        }
    }

}
