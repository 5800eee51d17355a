package m6

import app.account2.UserRepository

/**
 * Runs until the flow ends or is cancelled. The cast fails unless userProvider is a
 * UserRepository.
 */
suspend fun ConsentViewModel.fetchByKey(key: String?) =
    (userProvider as UserRepository).observeUserWith(key)
        .collect { state ->

            when (state) {
                is UserLoadingState -> {
                    // Posts only when the refreshing flag differs from the current value.
                    state.isRefreshing
                        .takeIf { it != loadingLiveData.value }
                        ?.let { loadingLiveData.postValue(state.isRefreshing) }
                }
                is UserLoadedState -> {
                    consentsLiveData.postValue(state.user.consents)
                    loadingLiveData.postValue(false)
                }
                is UserErrorState -> {
                    // An error leaves the loading flag as it was.
                    errorLiveData.postValue(
                        CONSENTS_ACCESS_FETCH_USER_FAILED(
                            code = state.throwable.responseCode(),
                        ),
                    )
                }
            }
        }
