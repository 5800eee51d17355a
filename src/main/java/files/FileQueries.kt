package files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.Formatter
import app.availability3.AppContextHolder

/** The display name the content provider gives for [uri] (a picked file's name), null when it gives none. */
fun queryDisplayName(context: Context, uri: Uri): String? =
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
    }

/** The size in bytes of the file at [uri] as its provider reports it; else the number of [bytes] read from it. */
fun queryFileSize(context: Context, uri: Uri, bytes: ByteArray?): Int {
    val reported = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
    }
    return reported?.toInt() ?: bytes?.size ?: 0
}

/** [size] bytes as a short readable text (e.g. "1.2 MB"), in the device's locale. */
fun formatByteSize(size: Int): String = Formatter.formatShortFileSize(AppContextHolder.context, size.toLong())
