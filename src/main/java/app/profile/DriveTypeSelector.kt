/*
 * Turns an index chosen in a drive-type list into a UserVehicle.DriveType by matching that
 * option's text against localized resource strings. It reports the field and the type, then stores
 * the index.
 */
package app.profile
import com.quavatra.android.fluidhub.R

import androidx.compose.runtime.MutableState
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.UserVehicle
import app.resources.ResourceStrings

internal class DriveTypeSelector(
    private val onSelected: (Field, UserVehicle.DriveType?) -> Unit,
    private val field: Field,
    private val options: MutableState<List<String>>,
    private val selectedIndex: MutableState<Int?>
) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        // A null index gives a null string, and an index outside options.value throws.
        val str = it?.let { options.value[it] }
        // Matching uses the exact localized text, so an option equal to none of the five strings
        // yields null. Null resources make the !! throw.
        val enum = if (str == null) null else when (str) {
            ResourceStrings.resources!!.getString(R.string.profile_vehicle_drive_diesel) -> UserVehicle.DriveType.DIESEL
            ResourceStrings.resources!!.getString(R.string.profile_vehicle_drive_electric) -> UserVehicle.DriveType.ELECTRIC
            ResourceStrings.resources!!.getString(R.string.profile_vehicle_drive_gasoline) -> UserVehicle.DriveType.GASOLINE
            ResourceStrings.resources!!.getString(R.string.profile_vehicle_drive_hybrid) -> UserVehicle.DriveType.HYBRID
            ResourceStrings.resources!!.getString(R.string.profile_vehicle_drive_other) -> UserVehicle.DriveType.OTHER
            else -> null
        }
        onSelected(field, enum)
        // The index is stored after the callback, so the callback still sees the previous
        // selectedIndex.
        selectedIndex.value = it
    }
}
