/*
 * Maps BigDecimal to a JSON string; toPlainString avoids exponent notation, so 1E+3 is written as
 * 1000.
 */
package com.quavatra.biz.api.version.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {

    @FromJson
    fun fromJson(value: String): BigDecimal = BigDecimal(value)

    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString()
}
