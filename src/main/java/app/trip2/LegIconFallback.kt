package app.trip2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.availability3.AppHelpers
import com.quavatra.android.fluidhub.R

/**
 * The icon of a leg that has none of its own: the disabled background, or a blank 1x1 bitmap when
 * it can't be decoded (as app.itinerary.TripLegBuilder's fallback).
 */
internal fun createLegIconFallbackBitmap(): Bitmap = try {
    BitmapFactory.decodeResource(AppHelpers.resources!!, R.drawable.background_disabled)!!
} catch (e: Exception) {
    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}
