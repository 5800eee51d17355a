package app.booking5

import app.availability3.AppHelpers

/** The string with this resource id, from the app's resources. */
fun Int.getString(): String = AppHelpers.resources.getString(this)

/** The string with this resource id, its placeholders filled with [args]. */
fun Int.formatString(vararg args: Any?): String = AppHelpers.resources.getString(this, *args)

/** The plural string with this resource id for [quantity], the quantity filled in as its placeholder. */
fun Int.somePlurals(quantity: Int): String = AppHelpers.resources.getQuantityString(this, quantity, quantity)

/** The plural string with this resource id for [quantity], its placeholders filled with [args]. */
fun Int.somePlurals(quantity: Int, vararg args: Any?): String = AppHelpers.resources.getQuantityString(this, quantity, *args)

/**
 * The non-empty [parts] joined with [separator], or null when there is nothing to show (the same join the offer
 * summary makes for its luggage line), so that an empty section drops out of an enclosing join.
 */
fun formatStrings(separator: String, parts: List<String>): String? =
    parts.filter { it.isNotEmpty() }.joinToString(separator).takeIf { it.isNotEmpty() }
