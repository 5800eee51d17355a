/*
 * Composable content body for the spending details screen. It passes the captured items, the
 * flavor's business web-service URL and the activity's back handler on to r_2.L.
 */
package app.billing.ui

import androidx.compose.runtime.Composer
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail.SpendingDetailsActivity
import com.google.firebase.messaging.r_2
import kotlin.jvm.internal.Lambda

class SpendingDetailsLambda(val items: List<*>?, val activity: SpendingDetailsActivity) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change mask reports nothing relevant changed and the composer may skip, the
        // whole group is skipped.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null item list is passed as an empty list.
            r_2.L(
                items ?: emptyList<Any>(),
                FlavorConfig.get().webservice.bizURL,
                activity::onBackPressed,
                null,
                composer,
                8
            )
        }
    }
}
