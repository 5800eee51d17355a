package image.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

/**
 * A [Keyer] that modifies [Uri]s with a scheme of [ContentResolver.SCHEME_ANDROID_RESOURCE].
 *
 * These modifications ensure that changing configurations, like switching between light and dark mode,
 * doesn't lead to incorrect cache hits.
 */
internal class UriCacheKeyer : Keyer<Uri> {
  override fun key(data: Uri, options: Options): String? {
    // Resource URIs get the night bits appended, so light and dark variants never share a cache
    // entry. Other URIs are keyed by their string alone.
    return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
      "${data}-${options.getNightMode()}"
    } else {
      data.toString()
    }
  }

  /**
   * Returns the bits of the current [Configuration.uiMode] that affect its night mode.
   *
   * @see android.app.UiModeManager
   */
  private fun Options.getNightMode(): Int {
    // The mask keeps only the night bits, so other uiMode changes leave the key unchanged.
    return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
  }
}
