/*
 * Reads a booking announcement from JSON with a Moshi adapter, writes it back, and round-trips it
 * through an Android Parcel under Robolectric. A second test requires a missing or null nonce to
 * be rejected.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The booking announcement (POST bookings/announce) read through the project's own adapter, then parcelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingAnnouncementJsonTest {
    private val adapter = Moshi.Builder().build().adapter(BookingAnnouncement::class.java)

    @Test
    fun readsTheNonceAndSurvivesAParcel() {
        // The unknown field, even a nested object, is skipped on reading instead of failing.
        val announcement = adapter.fromJson("""{"nonce":"n-42","unknown":{"a":1}}""")!!
        assertEquals(BookingAnnouncement("n-42"), announcement)
        // Writing emits only the nonce, so the unknown field is not carried over.
        assertEquals("""{"nonce":"n-42"}""", adapter.toJson(announcement))

        val parcel = Parcel.obtain()
        parcel.writeParcelable(announcement, 0)
        // The read position is reset to the start first; otherwise the read would begin after the
        // written data.
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        assertEquals(announcement, parcel.readParcelable<BookingAnnouncement>(BookingAnnouncement::class.java.classLoader))
    }

    @Test
    fun rejectsAMissingOrNullNonce() {
        // Both a missing key and an explicit null throw JsonDataException, so the nonce is
        // required and non-null.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("{}") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"nonce":null}""") }
    }
}
