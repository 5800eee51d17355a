/*
 * Composes the dialog that lists unresolved error hints, building its title, message and
 * missing-field text and wiring the confirm and dismiss actions. It reads the view model's
 * combined flow and three LiveData values as Compose state, and remembers the SMS validation flag
 * once. Confirm runs HintSubmitLambda, which passes HintFilterLambda through the phone-field check
 * before onConfirm sees the hints. The body is a remembered ComposeContentLambda, and the whole
 * function is registered for restart with HintScreenContent.
 */
package app.hints

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import app.account.edit.buildFieldSections
import app.account.edit.getMissingFieldNames
import app.availability3.AppHelpers
import app.base.SettingsSheetLambda
import app.lambdas.ComposableLambdas
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.data.error.ServerError.ErrorHint

object HintScreens {
    fun showUnverifiedHints(
        showDialog: Boolean,
        viewModel: PhoneVerificationViewModel,
        hints: List<ErrorHint>,
        onDismiss: () -> Unit,
        titleResId: Int,
        messageResId: Int,
        onConfirm: (List<ErrorHint>) -> Unit,
        bodyContent: app.base.ComposeLambdaDispatcher,
        onAction: SettingsSheetLambda,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1875461990)
        val context = AppHelpers.resources

        // Starts as null until the combined flow emits, so data and metaModel below may be null.
        val combinedState = viewModel.combinedState.collectAsState(
            null,
            null,
            composer,
            56,
            2
        )
        val isUpdating = viewModel.photoSelectionVisible.observeAsState(composer)
        val phoneError = viewModel.loadingVisible.observeAsState(composer)
        val phoneErrorMessage = viewModel.phoneErrorField.observeAsState(composer)

        // The SMS validation flag is read once and kept across recompositions.
        composer.startReplaceableGroup(-840646278)
        var remembered = composer.rememberedValue()
        if (remembered == Composer.Empty) {
            val flavor = FlavorConfig.get()
            remembered = flavor.users.smsValidationEnabled
            composer.updateRememberedValue(remembered)
        }
        // The cast holds because only the Boolean flag is ever stored in this slot.
        val addUnverifiedPhone = remembered as Boolean
        composer.endReplaceableGroup()

        val title = context.getString(2131886191)
        val message = context.getString(2131886140)

        val data = combinedState.value as IncompleteUiUserData?
        val metaModel = data?.metaModel

        val missingFields = ArrayList<String>()
        // Flattening merges all sections into one list of pairs whose first is matched against
        // hint keys and whose second is shown to the user.
        val requiredFieldsResolved = buildFieldSections().flatMap { it.value }
        val missing = metaModel.getMissingFieldNames()
        // A hint yields a label only if its key is also among the missing names; for example,
        // hints [email, phone] with only email missing add one label. Repeated hints add repeated
        // labels.
        hints.forEach { hint ->
            requiredFieldsResolved.find { it.first == hint.key && missing.contains(hint.key) }?.let {
                missingFields.add(it.second)
            }
        }
        val missingFieldsMessage = context.getString(2131886190) + missingFields.joinToString(", ")

        // A null loading value counts as false.
        val isUpdating2 = (phoneError.value as Boolean?) ?: false

        val handleDismiss: () -> Unit = onDismiss

        // Built anew on each composition, capturing the remembered flag, the hints and onConfirm.
        val localToken: () -> Unit = HintSubmitLambda(
            viewModel, addUnverifiedPhone, hints, onConfirm
        )

        val isConfirmEnabled = false

        val content = ComposableLambdas.rememberLambda(
            -19248251,
            composer,
            ComposeContentLambda(isUpdating, phoneErrorMessage, viewModel, bodyContent, combinedState)
        )

        // The incoming changed bits are shifted and masked into the groups the called composable
        // expects, combined with fixed constants.
        val shiftedFlags = changed shr 3
        io.sentry.config.a_2.i(
            title,
            handleDismiss,
            onAction,
            titleResId,
            messageResId,
            message,
            missingFieldsMessage,
            isConfirmEnabled,
            true,
            localToken,
            isUpdating2,
            0,
            false,
            false,
            showDialog,
            content,
            composer,
            ((changed shr 6) and 0x70) or 0x6000000 or ((changed shr 18) and 0x380) or
                (shiftedFlags and 0x1c00) or (shiftedFlags and 0xe000),
            ((changed shl 12) and 0xe000) or 0x30c00,
            6272
        )
        // endRestartGroup returns null when no restart scope was created, and then nothing is
        // registered.
        composer.endRestartGroup()?.updateScope(
            HintScreenContent(
                showDialog,
                viewModel,
                hints,
                onDismiss,
                titleResId,
                messageResId,
                onConfirm,
                bodyContent,
                onAction,
                changed
            )
        )
    }
}
