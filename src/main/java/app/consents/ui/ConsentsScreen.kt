/*
 * Renders the consents screen from the view model's LiveData and keeps its submit flag current. An
 * effect keyed on the two consent values writes tosAcceptedLiveData, which the screen reads back
 * as tosAccepted. The hints decide which labels, switches and error states appear. Submitting sets
 * the status flag and applies the view model's userConsents through the user repository. It then
 * either reports the hints without consents keys or shows a snackbar, and clears the flag.
 */
package app.consents.ui
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.account.ui.AccountSettingsUi
import app.availability3.AppHelpers
import app.booking3.BookingUtils
import app.clock.LiteRuntimeException
import app.account2.UserRepository
import com.quavatra.android.fluidhub.data.error.ServerError
import io.sentry.config.i
import kotlinx.coroutines.launch

@Composable
fun ConsentsScreen(
	hints: List<ServerError.ErrorHint>,
	onBack: () -> Unit,
	startIcon: Int = 1,
	endIcon: Int = 1,
	viewModel: IncompleteConsentsViewModel,
	enabled: Boolean = true,
	onSubmitted: (List<ServerError.ErrorHint>) -> Unit = EmptyHintsCallback,
	onActionClick: () -> Unit
) {
	val mspState = viewModel.mspLiveData.observeAsState()
	val errorState = viewModel.errorLiveData.observeAsState()
	val loadingState = viewModel.loadingLiveData.observeAsState()
	val consentsState = viewModel.consentsLiveData.observeAsState()
	val resultState = viewModel.resultLiveData.observeAsState()
	val statusState = viewModel.statusLiveData.observeAsState()
	val eventState = viewModel.eventLiveData.observeAsState()
	val tosAcceptedState = viewModel.tosAcceptedExposed.observeAsState()
	val accountState = viewModel.accountStateExposed.observeAsState()

	val userConsents = consentsState.value

	// Recomputes whether the consents may be submitted whenever they change.
	LaunchedEffect(userConsents?.privacyPolicy, userConsents?.termsOfService) {
		// Reads the current consents rather than the observed states.
		val value = BookingUtils.hasTermsOfServiceHint(hints)
		// Submitting is allowed unless a terms hint is open. If it is, ToS must be accepted, and
		// a privacy hint also requires privacy. For example, both hints, ToS true and privacy
		// null gives false.
		val accepted = if (value == true) {
			if (viewModel.consentsLiveData.value?.termsOfService == true) {
				val p = viewModel.consentsLiveData.value?.privacyPolicy
				// When the privacy hint is present, a null privacy value counts as not accepted;
				// without that hint ToS alone is enough, so ToS true and privacy null gives true.
				val loading = BookingUtils.hasPrivacyPolicyHint(hints)
				when {
					loading == true -> p ?: false
					loading == false -> true
					loading == null -> true
					else -> throw LiteRuntimeException(false)
				}
			} else false
		} else true
		viewModel.tosAcceptedLiveData.value = accepted
	}

	val r = AppHelpers.resources
	val title = r.getString(R.string.startupSignIn)
	val startLabel = r.getString(R.string.startup_begin)
	// Recomputed from the hints on every composition; the same two flags pick the description
	// parts here and the switches shown below.
	val hasToS = BookingUtils.hasTermsOfServiceHint(hints)
	val hasPrivacyHint = BookingUtils.hasPrivacyPolicyHint(hints)
	val parts = ArrayList<CharSequence>()
	if (hasToS) {
		parts.add(AppHelpers.resources.getString(R.string.acc6_txt_fieldTos))
	}
	if (hasPrivacyHint) {
		parts.add(AppHelpers.resources.getString(R.string.acc6_txt_fieldPrivacy))
	}
	// With both hints the description is the prefix, then the ToS label, a comma and space, then
	// the privacy label; with no hints it is the prefix alone.
	val description = r.getString(R.string.startup_for_account) +
		parts.joinToString(", ")
	val tosAccepted = tosAcceptedState.value ?: false
	// True only between the two status writes in the submit block below, that is while
	// applyConsents is running.
	val accountActive = statusState.value == true

	val onActionClick2: () -> Unit = {
		viewModel.statusLiveData.value = true
		viewModel.viewModelScope.launch {
			// Requires userProvider to be a UserRepository; sends the consents held in the view
			// model, not the observed state.
			val ok = (viewModel.userProvider as UserRepository)
				.applyConsents(viewModel.userConsents)
			if (ok) {
				// Every hint whose key contains "consents" is dropped, so the callback receives
				// only the hints that are still open.
				onSubmitted(hints.filter { !it.key.contains("consents") })
			} else {
				viewModel.showDefaultSnackbar()
			}
			viewModel.statusLiveData.value = false
		}
	}

	i(
		title = title,
		onBack = onBack,
		startIcon = startIcon,
		endIcon = endIcon,
		onActionClick = onActionClick,
		startLabel = startLabel,
		subtitle = description,
		tosAccepted = tosAccepted,
		onTosAccepted = onActionClick2,
		accountActive = accountActive,
		enabled = enabled
	) {
		val padding = Modifier.padding(horizontal = 16.dp)

		val msp = mspState.value

		val privacyUrl = msp?.privacyPolicyUrl
		val tosUrl = msp?.termsOfServiceUrl

		val tosRequired = hasToS
		val privacyRequired = hasPrivacyHint
		// Each switch section is hidden while its flag is true: ToS follows resultLiveData,
		// privacy follows the inner value of eventLiveData.
		val tosBusy = resultState.value == true
		val privacyBusy = eventState.value?.value == true

		val consentsState2 = consentsState.value
		val accepted = consentsState2?.privacyPolicy
		// A field is marked invalid when its hint is present and its value is false or missing:
		// with the hint present, consents null gives true and termsOfService true gives false.
		val tosInvalid = BookingUtils.hasTermsOfServiceHint(hints) && (consentsState2?.termsOfService?.let { it == false } ?: true)
		val privacyInvalid = BookingUtils.hasPrivacyPolicyHint(hints) && (consentsState2?.privacyPolicy?.let { it == false } ?: true)

		// The switch handlers write a copied consents value to consentsLiveData, which changes the
		// effect keys above and so recomputes the submit flag.
		AccountSettingsUi(
			modifier = padding,
			primaryText = privacyUrl,
			secondaryText = tosUrl,
			visible = tosRequired,
			showOptionalSection = privacyRequired,
			firstSwitchHidden = tosBusy,
			optionalSectionHidden = privacyBusy,
			firstSwitchChecked = consentsState2?.termsOfService,
			optionalSwitchChecked = accepted,
			onFirstSwitchChange = viewModel::onTosSwitchValueChanged,
			onOptionalSwitchChange = viewModel::onPrivacyPolicyValueChanged,
			showSecondStatus = tosInvalid,
			showOptionalStatus = privacyInvalid,
			accountState = accountState.value
		)
	}
}
