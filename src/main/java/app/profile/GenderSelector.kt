/*
 * Maps an index chosen in a salutation list to User.Gender by comparing that option's text with
 * localized strings. It reports the field and gender, then records the index.
 */
package app.profile
import com.quavatra.android.fluidhub.R

import androidx.compose.runtime.MutableState
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.User
import app.resources.ResourceStrings

internal class GenderSelector(
    private val onSelected: (Field, User.Gender?) -> Unit,
    private val field: Field,
    private val options: MutableState<List<String>>,
    private val selectedIndex: MutableState<Int?>
) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        val str = it?.let { options.value[it] }
        // Options that are not equal to the male, female or other strings map to null. Null
        // resources make the !! throw.
        val enum = if (str == null) null else when (str) {
            ResourceStrings.resources!!.getString(R.string.profile_salutation_male) -> User.Gender.MALE
            ResourceStrings.resources!!.getString(R.string.profile_salutation_female) -> User.Gender.FEMALE
            ResourceStrings.resources!!.getString(R.string.profile_salutation_other) -> User.Gender.OTHER
            else -> null
        }
        onSelected(field, enum)
        selectedIndex.value = it
    }
}
