package util

import android.content.Context
import android.net.Uri

/** The display name the content provider gives for [uri]; the damage screen's name for files.queryDisplayName. */
fun queryDisplayName(context: Context, uri: Uri): String? = files.queryDisplayName(context, uri)
