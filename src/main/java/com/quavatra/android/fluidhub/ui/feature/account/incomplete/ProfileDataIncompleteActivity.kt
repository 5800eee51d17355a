/*
 * Drives the screen shown when profile data is incomplete. onCreate reads server error hints and
 * two flags from the intent extras, picks the starting metamodel id from those hints, loads that
 * step into the StepViewModel and shows the Compose screen. The StepViewModel owns the hint list,
 * which onActivityResult and removeTransientHints prune. Image field edits go to the
 * PhoneVerificationViewModel instead. Menu actions map to navigation, the terms URL or sign-out,
 * and back presses are swallowed unless the launching intent allows them.
 */
package com.quavatra.android.fluidhub.ui.feature.account.incomplete

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.Fragment
import app.base.GeneratedActivityBase
import com.quavatra.android.fluidhub.data.error.ErrorHintParser
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.biz.api.msc.model.Field
import app.connection.ConnectionViewModel
import app.consents.ui.IncompleteConsentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.hilt.FieldDialogFragment
import app.ui.helpers2.ComposeUtils
import app.geo.SituationSource
import app.geo.SituationType2
import app.compose.MenuAction
import app.compose.MenuListener
import app.compose.ComposeActivity as ScreenCallbacks
import metamodel.IMetamodelProvider
import app.ui.event.Select
import app.ui.event.SituationSourceType
import app.ui.event.UrlDestination
import app.hilt.SourceListener
import app.callback2.CompletionListener
import sections.SectionViewModel
import app.shared.util.SharedHelpers
import steps.ProfileDataIncompleteScreen
import app.base.StepViewModel
import app.hints.PhoneVerificationViewModel

@AndroidEntryPoint
class ProfileDataIncompleteActivity : GeneratedActivityBase(0),
    SourceListener,
    CompletionListener,
    MenuListener {

    private val viewModel: StepViewModel by registeredViewModels()

    /** The step view model, for the hint callbacks of app.base (ProfileListLambda). */
    internal val profileViewModel: StepViewModel
        get() = viewModel
    private val driverViewModel: ConnectionViewModel by registeredViewModels()
    internal val documentViewModel: IncompleteConsentsViewModel by registeredViewModels()
    private val drivingLicenseViewModel: PhoneVerificationViewModel by registeredViewModels()
    private val sectionViewModel: SectionViewModel by registeredViewModels()

    /**
     * Cached intent parameters.
     */
    internal var finishWhenCompleted = false
    /**
     * Set in onCreate with a default of true, so back navigation stays blocked unless the caller
     * passes false explicitly.
     */
    private var preventBackNavigation = false

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Drops the connection state and TSP hints from the current hint list.
         */
        fun removeTransientHints(activity: ProfileDataIncompleteActivity) {
            val viewModel = activity.viewModel
            val hints = viewModel.uiState.value?.hints ?: emptyList()
            // Keeps only hints whose key starts with neither prefix, so "tspId:7" is removed while
            // "connection:status" is kept. A missing UI state is treated as an empty list, which
            // leaves the hints set to empty.
            viewModel.setHints(
                hints.filter { !it.key.startsWith("connection:state") && !it.key.startsWith("tspId:") }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields an empty list, so the step loads with no hints.
        val hints = intent.extras?.get("server_error_hints")
            ?.let { SharedHelpers.resolveRawKey(it) as List<ServerError.ErrorHint>? } ?: emptyList()
        finishWhenCompleted = intent.getBooleanExtra("finish_when_completed", false)
        // Defaults to true when the extra is absent.
        preventBackNavigation = intent.getBooleanExtra("prevent_back_navigation", true)

        // When no user profile id can be found among the hints, the default metamodel id is used.
        // The same id goes to loadStep and to the screen, so both start on the same model.
        val initialModel = ErrorHintParser.findUserProfileId(hints) ?: IMetamodelProvider.DEFAULT.id
        viewModel.loadStep(initialModel, hints)

        setContent {
            ProfileDataIncompleteScreen(initialModelId = initialModel)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2984: result code after which the driving licence validation hints are dropped
        if (resultCode == 2984) {
            // Any hint whose key contains the substring anywhere is removed, not just exact
            // matches. The image edit result below is still forwarded in every case.
            val hints = viewModel.uiState.value?.hints ?: emptyList()
            viewModel.setHints(hints.filter { !it.key.contains("drivingLicense.validation.state") })
        }
        ComposeUtils.handleImageEditResult(this, requestCode, resultCode, data)
    }

    override fun onSourceSelected(source: SituationSource, field: Field?) {
        // A null field, or one not named "image", navigates with ANY.
        val type = if (field?.fieldName == "image") SituationType2.USER else SituationType2.ANY
        navigationDispatcher.navigate(SituationSourceType(source, type))
    }

    override fun onAttachFragment(fragment: Fragment) {
        // Attached FieldDialogFragments and ScreenCallbacks fragments both receive this activity,
        // through different properties; any other fragment is ignored.
        if (fragment is FieldDialogFragment) {
            fragment.viewModel = this
        } else if (fragment is ScreenCallbacks) {
            fragment.screenState = this
        }
    }

    override fun onFieldChanged(field: Field?) {
        // Image field updates go to the PhoneVerificationViewModel, not to the step view model.
        drivingLicenseViewModel.updateUserImage(field)
    }

    override fun onChunk(type: SituationType2?, img: ByteArray?) {
        // Bytes are dropped when the metamodel is not loaded or has no field with the expected
        // name. Null or ANY types are ignored.
        when (type) {
            SituationType2.USER -> {
                val field = drivingLicenseViewModel.metaModel.value?.fields?.find { it.fieldName == "image" }
                if (field != null) {
                    drivingLicenseViewModel.updateField(field, img)
                }
            }
            SituationType2.VEHICLE -> {
                val field =
                    drivingLicenseViewModel.metaModel.value?.fields?.find { it.fieldName == "vehicle.image" }
                if (field != null) {
                    drivingLicenseViewModel.updateField(field, img)
                }
            }
            else -> {}
        }
    }

    override fun onMenuItemSelected(type: MenuAction) {
        // Actions other than the three handled here do nothing.
        when (type) {
            MenuAction.MANAGE_ACCOUNT ->
                navigationDispatcher.navigate(Select.INSTANCE)

            MenuAction.TOC ->
                viewModel.msp?.termsOfServiceUrl?.let {
                    viewModel.postNavigation(UrlDestination(viewModel.msp?.title, it))
                }

            MenuAction.LOGOUT ->
                viewModel.signOut()

            else -> {}
        }
    }

    override fun onComplete() {
        viewModel.showDefaultSnackbar()
    }

    override fun onBackPressed() {
        // While back navigation is prevented, the press is consumed and the activity stays open.
        if (!preventBackNavigation) {
            super.onBackPressed()
        }
    }
}
