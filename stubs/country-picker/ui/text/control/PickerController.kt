/*
 * Stand-in for the country picker library (com.mukesh.countrypicker), which the Maven registry here does not serve:
 * what an open picker dialog holds and lets go of when it closes, under the name
 * app/ui/lifecycle/ResolutionClickListener.java uses.
 */
package ui.text.control

fun interface PickerController {
    fun release()
}
