package app.crop

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.ui.model.IndexedParcelableCreator

class CropResult(
    val originalUri: Uri?,
    val croppedUri: Uri?,
    val error: Exception?,
    val cropPoints: FloatArray?,
    val cropRect: Rect?,
    val wholeImageRect: Rect?,
    val rotation: Int,
    val sampleSize: Int,
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CropResult> = IndexedParcelableCreator(6) as Parcelable.Creator<CropResult>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Write order must match the order CREATOR reads fields back; reordering or inserting a
        // field breaks every parcel read.
        dest.writeParcelable(originalUri, flags)
        dest.writeParcelable(croppedUri, flags)
        // The exception goes through Java serialization, so everything it holds must be
        // serializable or writing fails.
        dest.writeSerializable(error)
        dest.writeFloatArray(cropPoints)
        dest.writeParcelable(cropRect, flags)
        dest.writeParcelable(wholeImageRect, flags)
        dest.writeInt(rotation)
        dest.writeInt(sampleSize)
    }
}
