/*
 * Runs action while holding the mutex, suspending until it is free, and unlocks in finally even
 * when action throws.
 */
package app.mutex

import kotlinx.coroutines.sync.Mutex

suspend inline fun <T> Mutex.WithMutexLock(action: suspend () -> T): T {
    lock()
    return try {
        action()
    } finally {
        unlock()
    }
}
