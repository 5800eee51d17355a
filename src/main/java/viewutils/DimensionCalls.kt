package viewutils

import app.repository.UiHelpers

/** [dp] in pixels on this device (UiHelpers' dpToPx). */
fun dpToPx(dp: Int): Int = with(UiHelpers) { dp.dpToPx() }
