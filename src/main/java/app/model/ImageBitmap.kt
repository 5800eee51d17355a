package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableTypeCreator

/** An encoded image (e.g. a provider icon) passed between screens in a Parcel: its bytes, or null. */
class ImageBitmap(val bytes: ByteArray?) : Parcelable {

    override fun describeContents(): Int = 0

    /** The layout ParcelableTypeCreator(2) reads: the byte array (length, then the bytes; -1 for null). */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeByteArray(bytes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageBitmap> = ParcelableTypeCreator(2) as Parcelable.Creator<ImageBitmap>
    }
}
