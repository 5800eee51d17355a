/*
 * Reads the Firebase Dynamic Link from the activity's intent, maps its "mode" query parameter to
 * an action, and then carries out that action with the link's "oobCode". getActionMode must run
 * first, because it stores the link that the other calls read; until then they return null or a
 * failure. Firebase errors are caught and turned into null or Result.failure(AuthError()).
 */
package app.auth5

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import app.duration.AuthError
import app.emailaction.ActionMode2
import kotlinx.coroutines.tasks.await

class EmailActionHandler(private val activity: FragmentActivity) {
    private val auth = FirebaseAuth.getInstance()
    /**
     * Stays null until getActionMode receives link data, so every later call fails without it.
     */
    private var link: Uri? = null

    suspend fun getActionMode(): ActionMode2? {
        try {
            val dynamicLinkData = Firebase.dynamicLinks.getDynamicLink(activity.intent).await()
            // Kept so the later calls can read the link's oobCode.
            link = dynamicLinkData.link
            // A missing link or a mode other than "resetPassword" or "verifyEmail" yields null.
            return when (link?.getQueryParameter("mode")) {
                "resetPassword" -> ActionMode2.RESET_PASSWORD
                "verifyEmail" -> ActionMode2.VERIFY_EMAIL
                else -> null
            }
        } catch (e: Exception) {
            return null
        }
    }

    suspend fun verifyResetCode(): String? {
        link?.let {
            val code = it.getQueryParameter("oobCode") ?: return null
            return try {
                // On success this gives the email address the reset code belongs to; an invalid or
                // expired code yields null.
                auth.verifyPasswordResetCode(code).await()
            } catch (e: Exception) {
                null
            }
        } ?: return null
    }

    /**
     * The same AuthError is returned when no link is stored, when the link has no oobCode, and
     * when Firebase rejects the reset, so callers cannot tell these cases apart.
     */
    suspend fun resetPassword(newPassword: String): Result<Unit> {
        link?.let {
            it.getQueryParameter("oobCode")?.let { code ->
                return try {
                    auth.confirmPasswordReset(code, newPassword).await()
                    Result.success(Unit)
                } catch (e: Exception) {
                    Result.failure(AuthError())
                }
            } ?: return Result.failure(AuthError())
        } ?: return Result.failure(AuthError())
    }

    suspend fun verifyEmail(): Result<Unit> {
        link?.let {
            it.getQueryParameter("oobCode")?.let { code ->
                return try {
                    auth.applyActionCode(code).await()
                    Result.success(Unit)
                } catch (e: Exception) {
                    Result.failure(AuthError())
                }
            } ?: return Result.failure(AuthError())
        } ?: return Result.failure(AuthError())
    }

    /** The name the deeplink flow uses for [getActionMode]. */
    suspend fun actionMode() = getActionMode()
}
