/*
 * Holds the environment and the minimum log level, and writes messages that pass the level filter
 * to the Android Log.
 */
package app.ble

import android.util.Log

data class LockKitConfig(
    var environment: Environment2,
    var logLevel: LogLevel
) {

    fun log(desiredLevel: LogLevel, message: String) {
        // Filtering compares enum ordinals, so it depends on the order in which LogLevel declares
        // its values; levels other than DEBUG, INFO and ERROR pass the check but write nothing.
        if (desiredLevel.ordinal >= logLevel.ordinal) {
            when (desiredLevel) {
                LogLevel.DEBUG -> Log.d("DonkeyLockKit", message)
                LogLevel.INFO -> Log.i("DonkeyLockKit", message)
                LogLevel.ERROR -> Log.e("DonkeyLockKit", message)
                else -> {}
            }
        }
    }

    override fun toString(): String = "DonkeyConfig(environment=$environment, logLevel=$logLevel)"
}
