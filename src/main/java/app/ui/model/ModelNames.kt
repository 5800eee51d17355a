package app.ui.model

/** The two lock commands (lock, unlock) that the lock screens and the booking-detail lock code send to a lock. */
enum class LockAction { LOCK, UNLOCK }
