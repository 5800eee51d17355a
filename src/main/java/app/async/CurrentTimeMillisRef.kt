package app.async

// Function reference to System::currentTimeMillis.
object CurrentTimeMillisRef : Function0<Long> {
    /**
     * Wall-clock time; it can jump if the device clock is changed.
     */
    override fun invoke(): Long = System.currentTimeMillis()
}
