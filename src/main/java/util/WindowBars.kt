package util

import android.view.Window
import androidx.core.view.WindowCompat

/** Light (dark-icon) status bar content when [light], else light icons on a dark bar. */
fun Window.setLightStatusBars(light: Boolean) {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = light
}
