/*
 * Renders the damage report form. On each recomposition it reads damage type, submit flag and
 * description from State holders, then passes them with view model callbacks into DamageCard.
 */
package app.torretix

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.ui.common2.DamageCard
import app.damage.report.DamagePhoto as LoadedProductListState
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType

class TorreTixFormContent(
    val torreTix: LoadedProductListState?,
    val viewModel: TorreTixViewModel,
    val onSubmit: () -> Unit,
    val onPhotoClick: () -> Unit,
    val onFinish: () -> Unit,
    val damageType: State<GreenwheelsDamageType?>,
    val canSubmit: State<Boolean>,
    val description: State<String?>,
    val vehicleId: String
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The form is complete only when both are present: a chosen type without a photo gives
        // false.
        val isComplete = damageType.value != null && torreTix != null
        val submitEnabled = canSubmit.value
        val selectedType = damageType.value
        // The method references write straight into the view model's damageTypeState and
        // descriptionState.
        val onDamageTypeSelected: (GreenwheelsDamageType) -> Unit = viewModel::onDamageTypeSelected
        val descriptionText = description.value
        val onDamageDescriptionChanged: (String) -> Unit = viewModel::onDamageDescriptionChanged
        // Sends the vehicleId and torreTix given at construction.
        val onSend = { viewModel.submitTorreTix(vehicleId, torreTix) }
        DamageCard(
            isComplete,
            submitEnabled,
            selectedType,
            onSend,
            onSubmit,
            onDamageTypeSelected,
            descriptionText,
            onDamageDescriptionChanged,
            onPhotoClick,
            onFinish,
            torreTix
        )
    }
}
