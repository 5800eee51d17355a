/*
 * Stand-in for the country picker library (com.mukesh.countrypicker), which the Maven registry here does not serve:
 * what a picker tells of the country chosen, under the name app/ui/lifecycle/ResolutionClickListener.java uses.
 */
package ui.text.callback

import ui.text.watch.PickerSelection

fun interface PickerCallback {
    fun onSelected(selection: PickerSelection)
}
