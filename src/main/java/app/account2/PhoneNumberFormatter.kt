package app.account2

import android.content.Context
import app.phone.PhoneNumberService
import java.util.Locale
import java.util.logging.Level

/**
 * Phone utility is built lazily from the context on first use, not at construction.
 */
class PhoneNumberFormatter(context: Context) : PhoneNumberService {

    val phoneUtil: ci.i by lazy {
        ci.i.t(context)
    }

    /**
     * Returns null for null input or when no dial code can be split off; the dial code picks the
     * parsing region.
     */
    fun formatNumber(phoneNumber: String?): String? {
        phoneNumber ?: return null
        val (dialCode, _) = splitNumber(phoneNumber) ?: return null
        val phoneUtil = phoneUtil
        val phoneNumberObj = phoneUtil.p(phoneNumber, regionForDialCode(dialCode))
        // international formatting of the parsed number
        val numberFormat = ci.f_2.INTERNATIONAL
        // A parsed national number of 0 yields the raw input whenever it is non-empty or flag a is
        // unset.
        if (phoneNumberObj.c == 0L) {
            val rawInput = phoneNumberObj.Z
            if (rawInput.length > 0 || !phoneNumberObj.a) {
                return rawInput
            }
        }
        val builder = StringBuilder(20)
        builder.setLength(0)
        val countryCode = phoneNumberObj.b
        var nationalNumber = ci.i.e(phoneNumberObj)
        if (numberFormat == ci.f_2.E164) {
            builder.append(nationalNumber)
            ci.i.q(countryCode, ci.f_2.E164, builder)
        } else if (phoneUtil.b.containsKey(countryCode)) {
            val metadata = phoneUtil.d(countryCode, phoneUtil.h(countryCode))
            // P0 formats are preferred unless empty or the target is NATIONAL, then O0 is used.
            val formats = if (metadata.P0.size != 0 && numberFormat != ci.f_2.NATIONAL) metadata.P0 else metadata.O0
            val regexCache = phoneUtil.e
            var chosenFormat: ci.j_2? = null
            // First format whose last leading-digits pattern matches the start and whose full
            // pattern matches wins; none leaves the digits unformatted.
            for (candidate in formats) {
                val format = candidate as ci.j_2
                val leadingDigitsCount = format.c.size
                // only the last leading digits pattern is checked
                if (leadingDigitsCount != 0 &&
                    !regexCache.p(format.c[leadingDigitsCount - 1] as String).matcher(nationalNumber).lookingAt()
                ) {
                    continue
                }
                if (regexCache.p(format.a).matcher(nationalNumber).matches()) {
                    chosenFormat = format
                    break
                }
            }
            if (chosenFormat != null) {
                val formatRule = chosenFormat.b
                val matcher = regexCache.p(chosenFormat.a).matcher(nationalNumber)
                val prefixFormattingRule = chosenFormat.e
                nationalNumber = if (numberFormat == ci.f_2.NATIONAL && prefixFormattingRule != null && prefixFormattingRule.length > 0) {
                    matcher.replaceAll(ci.i.v.matcher(formatRule).replaceFirst(prefixFormattingRule))
                } else {
                    matcher.replaceAll(formatRule)
                }
                if (numberFormat == ci.f_2.RFC3966) {
                    val separatorMatcher = ci.i.l.matcher(nationalNumber)
                    if (separatorMatcher.lookingAt()) {
                        nationalNumber = separatorMatcher.replaceFirst("")
                    }
                    nationalNumber = separatorMatcher.reset(nationalNumber).replaceAll("-")
                }
            }
            builder.append(nationalNumber)
            // Extension is added only if flag d is set and it is non-empty; the region's I0 prefix
            // is used when H0 is set, else " ext. ".
            if (phoneNumberObj.d && phoneNumberObj.e.length > 0) {
                if (numberFormat == ci.f_2.RFC3966) {
                    builder.append(";ext=")
                    builder.append(phoneNumberObj.e)
                } else if (metadata.H0) {
                    builder.append(metadata.I0)
                    builder.append(phoneNumberObj.e)
                } else {
                    builder.append(" ext. ")
                    builder.append(phoneNumberObj.e)
                }
            }
            // Country code is applied only after the number and extension are in the builder.
            ci.i.q(countryCode, numberFormat, builder)
        } else {
            // Unknown country code: the national digits are returned with no country prefix.
            builder.append(nationalNumber)
        }
        return builder.toString()
    }

    /**
     * Any failure, including a non-digit remainder making toLong throw, gives false rather than an
     * exception.
     */
    fun isValidNumber(phoneNumber: String): Boolean {
        return try {
            val (dialCode, isoNumber) = splitNumber(phoneNumber) ?: return false
            val phoneNumberObj = dialCode.toIntOrNull()
                ?.let { countryCode ->
                    ci.o_2().also {
                        it.a = true
                        it.b = countryCode
                        it.c = isoNumber.toLong()
                    }
                }
                ?: return false
            phoneUtil.j(phoneNumberObj)
        } catch (e: Exception) {
            false
        }
    }

    fun extractDialCode(phoneNumber: String): String? {
        return try {
            // removing the national number leaves the dial code
            phoneNumber.replaceFirst(phoneUtil.p(phoneNumber, "").c.toString(), "")
        } catch (e: Exception) {
            ci.a_2.t("Could not retrieve dial code from number: $phoneNumber")
            null
        }
    }

    fun regionForDialCode(dialCode: String): String {
        // Non-numeric dial codes, or ones h maps to null, fall back to region "at".
        return dialCode.toIntOrNull()?.let { phoneUtil.h(it) } ?: "at"
    }

    fun dialCodeForRegion(region: String): String {
        val phoneUtil = phoneUtil
        // Locale.ROOT keeps the uppercasing independent of the device locale.
        val regionCode = region.uppercase(Locale.ROOT)
        // An unknown region yields "+0" with a warning; a valid region without metadata throws.
        val countryCode = if (!phoneUtil.k(regionCode)) {
            ci.i.h.log(Level.WARNING, "Invalid or missing region code ($regionCode) provided.")
            0
        } else {
            val metadata = phoneUtil.c(regionCode)
                ?: throw IllegalArgumentException("Invalid region code: $regionCode")
            metadata.B0
        }
        return "+$countryCode"
    }

    fun splitNumber(phoneNumber: String?): Pair<String, String>? {
        phoneNumber ?: return null
        val dialCode = extractDialCode(phoneNumber) ?: return null
        // Example: "+431234" splits into ("+43", "1234").
        val isoNumber = phoneNumber.substring(dialCode.length)
        return dialCode to isoNumber
    }
}
