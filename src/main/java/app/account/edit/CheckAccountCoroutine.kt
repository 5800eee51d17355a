/*
 * Pushes the edited user to the repository and reports the outcome through callbacks. It reads the
 * cached account first, so updateUser runs only when the cache has an account. With no cached
 * account, only onError runs and onFinished is skipped.
 */
package app.account.edit

import app.account2.UserRepository
import app.store3.DataSource
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserAccount

suspend fun CheckAccountCoroutine(
    EditStateViewModel: EditAccountViewModel,
    onError: Function0<Unit>,
    createCompanyScreen: () -> Unit,
    onFinished: Function0<Unit>
) {
    var userAccount: UserAccount? = (EditStateViewModel.userProvider as UserRepository).queryUserAccount(
        DataSource.Cache
    ) as UserAccount?
    if (userAccount != null) {
        val user: User = EditStateViewModel.getUser()
        val userData = userAccount.userData
        // A true result means the update succeeded, so the company screen opens. False leads to
        // onError. onFinished runs after either outcome.
        if ((EditStateViewModel.userProvider as UserRepository).updateUser(
                user,
                userData
            )
        ) {
            createCompanyScreen()
        } else {
            onError()
        }
        onFinished()
    } else {
        onError()
    }
}
