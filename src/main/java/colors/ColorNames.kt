package colors

import app.repository.parseColorOrNull

// A colour string ("#RRGGBB", "#AARRGGBB" or a colour name) as a colour int, null when it is null or doesn't parse
// (app.repository.parseColorOrNull), under the names the trip points and line-icon cards call it by.

fun String?.toColorOrNull(): Int? = parseColorOrNull(this)

fun String?.parseColor(): Int? = parseColorOrNull(this)
