/*
 * Sends the user API a diff built from the old and new user's update forms, writes the API's
 * result to the user cache, and returns true.
 */
package app.account2

import androidx.core.os.LocaleListCompat
import app.norvenix.toUserUpdate
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserUpdateDiff
import com.google.firebase.components.i

class UserUpdater(
    private val repository: UserRepository,
    private val oldUser: User,
    private val newUser: User,
) {
    suspend operator fun invoke(): Boolean {
        val token = i.A(repository.tokenProvider)

        val userDiff = UserUpdateDiff(
            newUser.toUserUpdate(),
            oldUser.toUserUpdate(),
        )

        val updateResult = repository.userApi.updateUser(
            userUpdate = userDiff,
            acceptLanguage = LocaleListCompat.getDefault().toLanguageTags(),
            authorization = token,
        )

        repository.userCache.writeValue(updateResult)

        // Reached only if both calls complete; their failures propagate as exceptions, never as
        // false.
        return true
    }
}
