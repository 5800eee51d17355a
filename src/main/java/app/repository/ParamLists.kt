package app.repository

import api.msc.client.ParamList
import app.booking3.toParamList

/**
 * The list as a query parameter list (the name the repositories call app.booking3's toParamList by): null stays
 * null, and with [nullIfEmpty] an empty list is null too.
 */
fun List<String>?.wrapNullableList(nullIfEmpty: Boolean): ParamList? = toParamList(nullIfEmpty)
