/*
 * Observes the named user field from the repository and hands each emission to a Presenter bound
 * to the view model.
 */
package app.account.edit

import app.account2.UserRepository

suspend fun CollectFieldFlow(EditStateViewModel: EditAccountViewModel, fieldName: String) {
    (EditStateViewModel.userProvider as UserRepository).observeUserWith(fieldName)
        .collect(Presenter(EditStateViewModel))
}
