package app.ui.click

import android.view.View

/**
 * Clicks run the action whatever the type, including values outside zero to six.
 */
class ActionClickListener(
    private val action: () -> Unit,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The type tells which view registered the listener; each of them just runs its action.
        when (type) {
            0 -> action()
            1 -> action()
            2 -> action()
            3 -> action()
            4 -> action()
            5 -> action()
            6 -> action()
            else -> action()
        }
    }
}
