package app.icons

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** The bitmap as a map marker icon. */
fun Bitmap.toIcon(): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(this)
