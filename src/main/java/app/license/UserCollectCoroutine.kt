package app.license

import app.account2.UserRepository
import app.ridesharing2.EffectHandler

class UserCollectCoroutine(
    private val viewModel: LicenseViewModel,
) {
    /**
     * The cast throws if userProvider is not a UserRepository. collect suspends for as long as the
     * flow keeps emitting.
     */
    suspend operator fun invoke() {
        ((viewModel.userProvider as UserRepository).observeUserWith(null)).collect(EffectHandler(viewModel, 5))
    }
}
