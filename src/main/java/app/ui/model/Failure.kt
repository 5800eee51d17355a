package app.ui.model

/**
 * News result of a load that failed (the store answered with an error); it carries no entry, so the screens that
 * collect the stream keep what they show (LocationNewsLoader acts on [Success] only).
 */
object Failure : NewsResult
