package app.rental.ui

import androidx.fragment.app.Fragment

/**
 * A plain placeholder for the lock sheet (the booking detail's BluetoothLockFragment, whose source form the rental
 * part writes): the booking detail hands itself to it as it attaches. Goes when app/rental/ui/BluetoothLockFragment.kt
 * comes in.
 */
class BluetoothLockFragment : Fragment() {
    var activityListener: BookingDetailListener? = null
}
