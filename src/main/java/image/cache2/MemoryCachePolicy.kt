/*
 * Holds memory cache settings: fixed reuse and disk flags, plus a cache fraction of 0.15 on
 * low-RAM devices and 0.2 otherwise or when the lookup throws.
 */
package image.cache2

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.getSystemService

internal class MemoryCachePolicy(context: Context) {

    val allowBitmapReuse = true

    val allowDiskCache = true

    val cacheFraction = try {
        if (context.getSystemService<ActivityManager>()!!.isLowRamDevice) 0.15
        else 0.2
    } catch (e: Exception) {
        0.2
    }
}
