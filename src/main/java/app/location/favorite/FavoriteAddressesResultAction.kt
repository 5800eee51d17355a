/*
 * A callable action that marks the favorite-addresses activity's result as RESULT_OK and then runs
 * the given callback.
 */
package app.location.favorite

import android.app.Activity.RESULT_OK
import com.quavatra.android.fluidhub.ui.feature.location.favorite.FavoriteAddressesActivity

class FavoriteAddressesResultAction(
    private val activity: FavoriteAddressesActivity,
    private val callback: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // All three branches are identical, so kind never changes the outcome; the result is set
        // before the callback runs.
        when (kind) {
            0 -> {
                activity.setResult(RESULT_OK)
                callback()
            }
            1 -> {
                activity.setResult(RESULT_OK)
                callback()
            }
            else -> {
                activity.setResult(RESULT_OK)
                callback()
            }
        }
    }
}
