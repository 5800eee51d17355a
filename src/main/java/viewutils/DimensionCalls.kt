package viewutils

import app.repository.ViewHelpers as UiHelpers

/** [dp] in pixels on this device (UiHelpers' dpToPx). */
fun dpToPx(dp: Int): Int = UiHelpers.dpToPx(dp)
