/*
 * Renders the vehicle damage sheet in Compose. A kind other than 0 wraps a remembered kind-0 copy
 * of itself in AppTheme.ThemedContent, so the theme runs first and then calls back into kind 0.
 * Kind 0 reads the activity's view model and hands it, the title, the subtitle and four callbacks
 * to AppHelpers.renderDamageSheet.
 */
package app.booking.damage

import androidx.compose.runtime.Composer
import app.appearance.AppTheme
import app.base.ReceiverActionLambda
import app.compose.lambda.ComposableLambdas
import app.damage.report.TorreTixViewModel
import app.ui.helpers.AppHelpers
import com.quavatra.android.fluidhub.ui.feature.booking.vehicle.damage.activity.VehicleDamagesActivity

class DamagesActivityContent(
        val activity: VehicleDamagesActivity,
        val title: String,
        val subtitle: String,
        val kind: Int
    ) : Function2<Composer, Int, Unit> {

        /**
         * composer2 carries the caller's changed flags; when they report no change and the
         * composer is skipping, the whole group is skipped and nothing is emitted again.
         */
        override fun invoke(composer: Composer, composer2: Int) {
            if ((composer2 and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            when (kind) {
                0 -> {
                    VehicleDamagesActivity.DEFAULT_CODE
                    val viewModel = this.activity.viewModelDelegate.value as TorreTixViewModel
                    // A reference to the activity's finish(), passed to the sheet as its first
                    // callback.
                    val finishAction = ReceiverActionLambda(
                        0,
                        this.activity,
                        VehicleDamagesActivity::class.java,
                        "finish",
                        "finish()V",
                        0,
                        26
                    )
                    val onAddPhoto = DamagesActivityAction(
                        this.activity, 0
                    )
                    val onRemovePhoto = DamagesActivityAction(
                        this.activity, 1
                    )
                    // Kind 2 falls into DamagesActivityAction's else branch, so onClose also
                    // finishes the activity.
                    val onClose = DamagesActivityAction(
                        this.activity, 2
                    )
                    val title = this.title
                    val subtitle = this.subtitle
                    AppHelpers.renderDamageSheet(
                        viewModel,
                        finishAction,
                        title,
                        subtitle,
                        onAddPhoto,
                        onRemovePhoto,
                        onClose,
                        composer,
                        8
                    )
                }
                else -> {
                    // The inner kind-0 lambda is remembered under a fixed key, so recompositions
                    // reuse the same instance; 48 is the changed-flag value given to the theme.
                    AppTheme.ThemedContent(
                        false,
                        ComposableLambdas.rememberLambda(
                            2063631576,
                            composer,
                            DamagesActivityContent(this.activity, this.title, this.subtitle, 0)
                        ),
                        composer,
                        48
                    )
                }
            }
        }
    }
