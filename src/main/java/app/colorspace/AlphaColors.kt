package app.colorspace

import androidx.compose.ui.graphics.Color

/** Translucent colours drawn over the map and other content. */
object AlphaColors {
    /** A circle's fill: the brand blue at 30 % opacity, so what lies beneath stays visible. */
    val circleColor = Color(0x4D1E88E5)
}
