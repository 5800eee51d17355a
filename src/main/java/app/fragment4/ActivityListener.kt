package app.fragment4

/**
 * The activity that hosts the booking detail's fragments (BookingDetailActivity): it hands itself to
 * LocationDetailFragment and BluetoothLockFragment when they attach (onAttachFragment), and they reach its view model,
 * binding and navigation through it.
 */
interface ActivityListener
