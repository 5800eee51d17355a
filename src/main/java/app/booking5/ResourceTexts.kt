package app.booking5

import app.availability3.AppHelpers

/** The string with this resource id, from the app's resources. */
fun Int.getString(): String = AppHelpers.resources.getString(this)

/** The string with this resource id, its placeholders filled with [args]. */
fun Int.formatString(vararg args: Any?): String = AppHelpers.resources.getString(this, *args)

/** The plural string with this resource id for [quantity], the quantity filled in as its placeholder. */
fun Int.somePlurals(quantity: Int): String = AppHelpers.resources.getQuantityString(this, quantity, quantity)
