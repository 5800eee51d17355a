package locking

/** The lock manager (DI provider 74: app.asset.DonkeyLockManager) under the name the lock access screen uses. */
typealias LockManager = app.asset.DonkeyLockManager
