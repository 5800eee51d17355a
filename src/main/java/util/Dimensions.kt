package util

import app.repository.ViewHelpers as UiHelpers

/** This many dp in pixels on this device (UiHelpers' dpToPx). */
fun Int.dpToPx(): Int = pixelsOf(this)

private fun pixelsOf(dp: Int): Int = UiHelpers.dpToPx(dp)

/** This many pixels in dp on this device (UiHelpers' pxToDp). */
fun Int.pxToDp(): Int = UiHelpers.pxToDp(this)
