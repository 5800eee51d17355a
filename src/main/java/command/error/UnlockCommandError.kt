/*
 * Wraps the cause of a failed unlock command in a CommandError, passing the
 * error_unlock_command_error string and the cause's message.
 */
package command.error

import app.availability3.AppHelpers as BleUtils
import com.quavatra.android.fluidhub.R

data class UnlockCommandError(val originalCause: Throwable) : CommandError(
    "UnlockCommandError",
    BleUtils.getStringResource(R.string.error_unlock_command_error),
    "Unlock command error occurred",
    originalCause.message
)
