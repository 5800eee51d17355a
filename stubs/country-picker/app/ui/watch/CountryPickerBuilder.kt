/*
 * Stand-in for the country picker library (com.mukesh.countrypicker), which the Maven registry here does not serve:
 * the picker's builder, under the name app/profile/UserFieldItem.kt uses. [listener] receives the ISO code of the
 * country chosen.
 */
package app.ui.watch

import android.content.Context

class CountryPickerBuilder {
    /** Where the picker's dialog opens. */
    var context: Context? = null

    var listener: ((String) -> Unit)? = null
}
