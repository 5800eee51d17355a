/*
 * Extends ConsentViewModel with the state the consents screen needs: a submit flag written by the
 * screen, the account state from a remote query, and switch handlers that each replace one field
 * of the pending consents. applyHints stores the hints and starts three separate coroutines in
 * viewModelScope, so their results arrive in no set order.
 */
package app.consents.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import app.account2.UserRepository
import app.billing.result.UserProvider
import m6.ConsentViewModel
import m6.fetchByKey
import m6.fetchMsp
import app.favorites.MspCache
import app.store3.DataSource
import com.quavatra.android.fluidhub.data.error.ErrorHintParser
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.biz.api.msc.model.UserAccount
import kotlinx.coroutines.launch

class IncompleteConsentsViewModel : ConsentViewModel {

	/**
	 * Set only by applyHints; reading it before that call throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var hints: List<ServerError.ErrorHint>

	/**
	 * Starts false and is overwritten by the screen's effect each time the consents change.
	 */
	val tosAcceptedLiveData = MutableLiveData(false)

	val tosAcceptedExposed: LiveData<Boolean> = tosAcceptedLiveData

	/** The terms-of-service switch: the consents held for sending get [accepted] as their terms-of-service value. */
	fun onTosSwitchValueChanged(accepted: Boolean) {
		consentsLiveData.value = userConsents.copy(termsOfService = accepted)
	}

	/** The privacy-policy switch: the consents held for sending get [accepted] as their privacy-policy value. */
	fun onPrivacyPolicyValueChanged(accepted: Boolean) {
		consentsLiveData.value = userConsents.copy(privacyPolicy = accepted)
	}

	fun applyHints(hints: List<ServerError.ErrorHint>) {
		this.hints = hints
		viewModelScope.launch {
			this@IncompleteConsentsViewModel.fetchMsp()
		}
		// The profile id is taken from the hints and used as the key of the second fetch.
		val key = ErrorHintParser.findUserProfileId(hints)
		viewModelScope.launch {
			this@IncompleteConsentsViewModel.fetchByKey(key)
		}
		viewModelScope.launch {
			val account = (userProvider as UserRepository).queryUserAccount(DataSource.Remote)
			// A null account publishes a null state.
			accountStateLiveData.value = account?.accountState
		}
	}

	private val accountStateLiveData = MutableLiveData<UserAccount.AccountState?>(null)

	val accountStateExposed: LiveData<UserAccount.AccountState?> = accountStateLiveData

	val authenticationService: AccountSessionManager

	constructor(
		mspProvider: MspCache,
		userProvider: UserProvider,
		applicationStateProvider: SessionStateManager,
		authenticationService: AccountSessionManager
	) : super(userProvider, mspProvider) {
		this.authenticationService = authenticationService
	}
}
