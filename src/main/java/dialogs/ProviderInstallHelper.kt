package dialogs

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.quavatra.android.fluidhub.R

/** Shows that the security provider (Play services ProviderInstaller) could not be installed. */
object ProviderInstallHelper {

    /**
     * Shows [errorRes] on [view] (nothing without a view) until its action is used: the action is labelled "Retry" when
     * [retry] is set, else [action], and runs [retryListener]. A [cancellable] message can also be
     * swiped away.
     */
    fun showError(
        view: View?,
        errorRes: Int,
        retry: Boolean,
        retryListener: (View) -> Unit,
        action: Int,
        cancellable: Boolean,
    ) {
        val snackbar = Snackbar.make(view ?: return, errorRes, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(if (retry) R.string.error_slot_retry else action) { retryListener(it) }
        if (!cancellable) {
            snackbar.behavior = object : com.google.android.material.snackbar.BaseTransientBottomBar.Behavior() {
                override fun canSwipeDismissView(child: View): Boolean = false
            }
        }
        snackbar.show()
    }
}
