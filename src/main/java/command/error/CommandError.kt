package command.error

/**
 * A lock command that failed: [command] names the failed command, [message] is the text shown to the
 * user, [logMessage] the text written to the log, and [details] the underlying cause's message, if any.
 */
open class CommandError(
    val command: String,
    override val message: String,
    val logMessage: String,
    val details: String?,
) : Exception(message)
