/*
 * Reads an entire asset file into a string, closing its stream.
 */
package app.assets

import android.content.Context

object AssetReader {
    fun readAsset(context: Context, fileName: String): String {
        return context.assets.open(fileName).bufferedReader().use { it.readText() }
    }
}
