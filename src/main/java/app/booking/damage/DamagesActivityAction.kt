/*
 * Runs one of three actions on a VehicleDamagesActivity, picked by kind: 0 opens a
 * FieldDialogFragment, 1 clears the view model's user-provided image, and any other value finishes
 * the activity.
 */
package app.booking.damage

import android.os.Bundle
import app.damage.report.TorreTixViewModel
import app.debug.NavigationDispatcher
import app.hilt.FieldDialogFragment
import com.quavatra.android.fluidhub.ui.feature.booking.vehicle.damage.activity.VehicleDamagesActivity

class DamagesActivityAction(val activity: VehicleDamagesActivity, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val host = this.activity.navigationDispatcher
                val fragment = FieldDialogFragment()
                // The dialog gets no remove option and a null field. It is then added through the
                // activity's dispatcher under the photo_selection_bottom_sheet tag.
                val bundle = Bundle()
                bundle.putBoolean("show_remove_option", false)
                bundle.putParcelable("field", null)
                fragment.arguments = bundle
                (host as NavigationDispatcher).addFragment(fragment, "photo_selection_bottom_sheet")
            }
            1 -> {
                VehicleDamagesActivity.DEFAULT_CODE
                val vm = this.activity.viewModel
                vm.setUserProvidedImage(null)
            }
            else -> this.activity.finish()
        }
    }
}
