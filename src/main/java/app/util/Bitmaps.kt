package app.util

import android.graphics.Bitmap
import app.ui.screens.BindingAdapters

/** These image bytes (an icon or picture the server sent) as a bitmap; null for null or undecodable bytes. */
fun ByteArray?.decodeBitmap(): Bitmap? = BindingAdapters.decodeBitmap(this)

/** The same as [ByteArray.decodeBitmap], for callers that pass the bytes. */
@JvmName("decodeBitmapOf")
fun decodeBitmap(bytes: ByteArray?): Bitmap? = bytes.decodeBitmap()
