/*
 * Moshi adapter that writes BigInteger as a decimal JSON string and parses it back; non-numeric
 * text throws NumberFormatException.
 */
package com.quavatra.biz.api.msc.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigInteger

internal class BigIntegerAdapter {
    @ToJson
    fun toJson(value: BigInteger): String = value.toString()

    @FromJson
    fun fromJson(value: String): BigInteger = value.toBigInteger()
}
