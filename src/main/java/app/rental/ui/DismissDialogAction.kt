/*
 * Zero-argument callback that dismisses the owning lock fragment's current dialog when one exists;
 * every kind value takes the same path.
 */
package app.rental.ui

/**
 * Dismisses the owner's dialog, if one is shown.
 */
class DismissDialogAction(
    owner: BluetoothLockFragment,
    val kind: Int,
) : () -> Unit {
    val owner: BluetoothLockFragment = owner

    override fun invoke() {
        when (kind) {
            0, 1, 2, 3, 4 -> {
                owner.currentDialog?.dismiss()
            }
            else -> {
                owner.currentDialog?.dismiss()
            }
        }
    }
}
