package m6

import app.account2.UserRepository

/**
 * Runs until the flow ends or is cancelled. The cast fails unless userProvider is a
 * UserRepository.
 */
suspend fun ConsentViewModel.fetchByKey(key: String?) =
    (userProvider as UserRepository).observeUserWith(key)
        .collect { account ->
            // The repository's flow gives the user itself (no loading or error states): its
            // consents are posted and the loading flag lowered.
            consentsLiveData.postValue(account.userData.consents)
            loadingLiveData.postValue(false)
        }
