/*
 * Maps BigInteger to and from a JSON string of decimal digits, so large values keep full
 * precision.
 */
package com.quavatra.biz.api.version.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

class BigIntegerAdapter {

    @FromJson
    fun fromJson(value: String): BigInteger = BigInteger(value)

    @ToJson
    fun toJson(value: BigInteger): String = value.toString()
}
