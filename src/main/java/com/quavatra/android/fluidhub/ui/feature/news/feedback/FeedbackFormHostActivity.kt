/*
 * Hosts the Compose feedback form and feeds it attachments returned by pickers and the camera.
 * onCreate needs a feedback or damage report id, stores both on FeedbackFormViewModel, resets the
 * form state and launches the field load. Field dialogs attached to the activity get the activity
 * as their viewModel, and onSourceSelected turns a chosen source into a navigation event.
 * onActivityResult reads the returned bytes, wraps them in a FeedbackSubmissionFile and adds it to
 * the view model, or shows a snackbar on failure codes.
 */
package com.quavatra.android.fluidhub.ui.feature.news.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import attachment.AttachmentType
import app.ui.model.FeedbackSubmissionFile
import app.base.GeneratedActivityBase as FluidHubComposerActivity
import com.quavatra.biz.api.msc.model.Field
import dagger.hilt.android.AndroidEntryPoint
import dates.format
import app.hilt.FieldDialogFragment
import app.hilt.SourceListener
import app.feedback.FeedbackFormContent
import app.feedback.FeedbackFormDefaults
import app.feedback.FeedbackFormViewModel
import files.formatByteSize
import files.queryDisplayName
import files.queryFileSize
import files.resolveRawKey
import app.geo.SituationSource
import app.geo.SituationType2 as SituationType
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import logging.logError
import app.ui.event.SituationSourceType
import app.util.lazy.ActionOptions
import ui.state.DeferredViewModelInitialization
import app.theme5.ButtonStyle as ThemeVariant

@AndroidEntryPoint
class FeedbackFormHostActivity : FluidHubComposerActivity(22), SourceListener {

  val viewModel by viewModels<FeedbackFormViewModel>().also {
    pendingObservers.add(DeferredViewModelInitialization(it) { })
  }

  val feedbackFormViewModel get() = viewModel

  override fun onSourceSelected(sourceType: SituationSource, field: Field?) {
    val uiSourceType = SituationSourceType(
      source = sourceType, type = if (field?.fieldName == "image") {
        SituationType.USER
      } else {
        SituationType.ANY
      })
    navigationDispatcher.navigate(uiSourceType)
  }

  override fun onFieldChanged(field: Field?) {
    // NOP
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request 1920 carries a content URI; any other request that returns RESULT_OK is handled as a
    // photo result below.
    if (requestCode == 1920 && resultCode == RESULT_OK) {
      var fileAttachment: FeedbackSubmissionFile? = null
      data?.let { intentData ->
        intentData.data?.let { contentUri ->
          try {
            // The whole stream is read into memory. If no stream opens, bytes stays null and the
            // attachment is still built with null content.
            val inputStream = contentResolver.openInputStream(contentUri)
            val bytes = inputStream?.buffered()?.use {
              it.readBytes()
            }
            val displayName = queryDisplayName(contentUri)
            val fileSize = queryFileSize(contentUri, bytes)
            val fileSizeBytes = fileSize.formatByteSize()
            fileAttachment = FeedbackSubmissionFile(
              fileName = displayName ?: "",
              size = fileSize,
              fileSize = fileSizeBytes,
              content = bytes,
              type = AttachmentType.FILE,
              hasError = false
            )
          } catch (e: Exception) {
            logError("Could not read bytes from uri: $contentUri")
          }
          // fileAttachment is null here only when reading threw, and in that case a snackbar is
          // posted instead of adding an attachment.
          fileAttachment?.let { attachment ->
            feedbackFormViewModel.addAttachment(attachment)
          } ?: run {
            feedbackFormViewModel.postSnackbar(ActionOptions())
          }
        }
      }
    } else if (resultCode == RESULT_OK) {
      // The photo extra is passed through resolveRawKey and cast to ByteArray, and nothing is
      // added when it resolves to null.
      val bytes = data?.extras?.get("photo")?.resolveRawKey() as ByteArray?
      val imageUri = data?.extras?.get("file_uri") as? String
      val uri = Uri.parse(imageUri ?: "")
      // A URI with the file scheme skips the display name query. A missing file_uri parses as an
      // empty URI whose scheme is null, so the query still runs on it.
      val isManagedSource = uri.scheme == "file"
      bytes?.let {
        var fileName = if (isManagedSource) {
          null
        } else {
          queryDisplayName(uri)
        }
        val displayName = fileName
        val fileSize = queryFileSize(uri, bytes)
        val fileSizeBytes = fileSize.formatByteSize()
        feedbackFormViewModel.addAttachment(
          FeedbackSubmissionFile(
            // The timestamp name takes precedence over the queried display name
            fileName = LocalDateTime.now().format("yyyyMMdd_HHmm") + ".jpg" ?: displayName ?: "",
            size = fileSize,
            fileSize = fileSizeBytes,
            content = bytes,
            type = AttachmentType.IMAGE,
            hasError = false
          ))
      }
    } else if (resultCode == 9003) {
      // Result codes 9003, 9004 and 9005 each show the default snackbar, and they are reached only
      // when resultCode is not RESULT_OK.
      feedbackFormViewModel.showDefaultSnackbar()
    } else if (resultCode == 9004) {
      feedbackFormViewModel.showDefaultSnackbar()
    } else if (resultCode == 9005) {
      feedbackFormViewModel.showDefaultSnackbar()
    }
  }

  /**
   * Registers this activity as the source listener of attached field dialogs.
   */
  override fun onAttachFragment(fragment: Fragment) {
    if (fragment is FieldDialogFragment) {
      fragment.viewModel = this
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val feedbackChannelId = intent.getStringExtra("feedback_id")
    val calledFromChannel = intent.getStringExtra("channel_title")
    val torreTixId = intent.getStringExtra("damage_report_id")
    val entryTitle = intent.getStringExtra("news_entry_title")
    // Either id is enough; with neither, the activity finishes.
    if (feedbackChannelId != null || torreTixId != null) {
      feedbackFormViewModel.apply {
        generalFormId = feedbackChannelId
        torreTixFormId = torreTixId
        // The state is set before the field load is launched, so the content starts from
        // the empty form.
        mutableState.value = FeedbackFormDefaults.initial
        viewModelScope.launch {
          // entryTitle is null when the intent lacks news_entry_title.
          loadFeedbackRequestFields(entryTitle)
        }
      }
    } else {
      finish()
    }
    setContent {
      // setContent runs in both branches, and a missing channel title becomes an empty string.
      FeedbackFormContent(this, calledFromChannel.orEmpty())
    }
  }

  override fun statusBarTheme(): ThemeVariant = ThemeVariant.FACELIFT

}
