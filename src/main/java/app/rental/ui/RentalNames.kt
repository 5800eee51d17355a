package app.rental.ui

/** The activity a rental fragment reports to (BookingDetailActivity assigns itself), under the name the fragments use. */
typealias BookingDetailListener = app.fragment4.ActivityListener

/** The lock sheet's base under the name BluetoothLockFragment extends: Hilt's generated base of the fragment. */
typealias ManagedFragment = HiltBaseFragment
