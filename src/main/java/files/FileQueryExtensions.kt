package files

import android.content.Context
import android.net.Uri

/** The display name of the file at [uri] (see queryDisplayName(context, uri)). */
fun Context.queryDisplayName(uri: Uri): String? = queryDisplayName(this, uri)

/** The size of the file at [uri] (see queryFileSize(context, uri, bytes)). */
fun Context.queryFileSize(uri: Uri, bytes: ByteArray?): Int = queryFileSize(this, uri, bytes)

/** This many bytes as a short readable text (see formatByteSize(size)). */
fun Int.formatByteSize(): String = formatByteSize(this)
