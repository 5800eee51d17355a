/*
 * Moshi adapter that writes BigDecimal as a plain-notation JSON string, so 1E+3 becomes 1000, and
 * parses it back.
 */
package com.quavatra.biz.api.msc.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

internal class BigDecimalAdapter {
    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString()

    @FromJson
    fun fromJson(value: String): BigDecimal = value.toBigDecimal()
}
