/*
 * Wraps the cause of a failed lock command in a CommandError, passing the error_lock_command_error
 * string and the cause's message.
 */
package command.error

import app.availability3.AppHelpers as BleUtils
import com.quavatra.android.fluidhub.R

data class LockCommandError(val originalCause: Throwable) : CommandError(
    "LockCommandError",
    BleUtils.getStringResource(R.string.error_lock_command_error),
    "Lock command error occurred",
    originalCause.message
)
