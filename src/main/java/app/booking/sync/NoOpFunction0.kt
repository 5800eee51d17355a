/*
 * Singleton ()->Unit whose invoke does nothing, for callbacks needing no action.
 */
package app.booking.sync

object NoOpFunction0:()->Unit{
    override fun invoke()=Unit
}
