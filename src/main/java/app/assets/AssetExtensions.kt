package app.assets

import android.content.Context

/** Reads a bundled asset file as text. */
fun Context.readAsset(fileName: String): String = AssetReader.readAsset(this, fileName)
