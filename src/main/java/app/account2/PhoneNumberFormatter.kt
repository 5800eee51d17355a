/*
 * Splits international phone numbers into dial code and national digits with libphonenumber.
 * Formatting and validation are built on that split, along with mapping between dial codes and
 * regions. The split depends on extractDialCode, which parses with an empty default region and so
 * needs numbers written with a leading plus.
 */
package app.account2

import android.content.Context
import android.util.Log
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale

/**
 * Phone utility (the library's instance with its bundled metadata) is taken on first use, not at construction.
 */
class PhoneNumberFormatter(context: Context) {

    val phoneUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.getInstance()
    }

    fun formatNumber(phoneNumber: String?): String? {
        phoneNumber ?: return null
        val (dialCode, _) = splitNumber(phoneNumber) ?: return null
        val phoneNumberObj = phoneUtil.parse(phoneNumber, regionForDialCode(dialCode))
        // international formatting of the parsed number
        return phoneUtil.format(phoneNumberObj, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    }

    fun isValidNumber(phoneNumber: String): Boolean {
        return try {
            val (dialCode, isoNumber) = splitNumber(phoneNumber) ?: return false
            // toIntOrNull accepts the leading plus, so a dial code such as "+43" becomes country
            // code 43.
            val phoneNumberObj = dialCode.toIntOrNull()
                ?.let { countryCode ->
                    Phonenumber.PhoneNumber().also {
                        it.countryCode = countryCode
                        // toLong throws when the national part contains spaces or other
                        // non-digits, and the catch turns that into false.
                        it.nationalNumber = isoNumber.toLong()
                    }
                }
                ?: return false
            phoneUtil.isValidNumber(phoneNumberObj)
        } catch (e: Exception) {
            false
        }
    }

    fun extractDialCode(phoneNumber: String): String? {
        return try {
            // removing the national number leaves the dial code
            phoneNumber.replaceFirst(phoneUtil.parse(phoneNumber, "").nationalNumber.toString(), "")
        } catch (e: Exception) {
            Log.w("PhoneNumberFormatter", "Could not retrieve dial code from number: $phoneNumber")
            null
        }
    }

    fun regionForDialCode(dialCode: String): String {
        // "at" is returned only when the dial code does not parse as an integer.
        return dialCode.toIntOrNull()?.let { phoneUtil.getRegionCodeForCountryCode(it) } ?: "at"
    }

    fun dialCodeForRegion(region: String): String {
        // Upper-cased because the library's region codes are capital letters.
        val regionCode = region.uppercase(Locale.ROOT)
        // An unknown region yields "+0" with a warning.
        val countryCode = phoneUtil.getCountryCodeForRegion(regionCode)
        return "+$countryCode"
    }

    fun splitNumber(phoneNumber: String?): Pair<String, String>? {
        phoneNumber ?: return null
        val dialCode = extractDialCode(phoneNumber) ?: return null
        // Everything after the dial code becomes the second element, including any separators.
        val isoNumber = phoneNumber.substring(dialCode.length)
        return dialCode to isoNumber
    }
}
