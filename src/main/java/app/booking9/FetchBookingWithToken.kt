package app.booking9

class FetchBookingWithToken(
    private val repository: BookingRepositoryImpl,
    private val bookingId: String
) {
    /**
     * A token is obtained from authTokenStore before the request and passed as its last argument.
     */
    suspend operator fun invoke() =
        com.google.firebase.components.i.A(repository.authTokenStore).let { token ->
            repository.bookingDetailsService.getBooking(
                bookingId,
                androidx.recyclerview.widget.i.l("toLanguageTags(...)"),
                token
            )
        }
}
