package helpers

import app.repository.UiHelpers

/** This many dp in pixels on this device (UiHelpers' dpToPx). */
fun Int.dpToPx(): Int = pixelsOf(this)

private fun pixelsOf(dp: Int): Int = with(UiHelpers) { dp.dpToPx() }
