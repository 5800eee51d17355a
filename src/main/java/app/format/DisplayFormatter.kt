/*
 * Turns prices, amounts, bank details and model enum values into display strings. formatPrice
 * hands off to formatAmount. formatAmount formats a virtual currency as a plain localized number
 * with a singular or plural name, and a real currency with the default locale's currency format.
 * It can then wrap the result in the "about" string resource. Most lookups read
 * AppHelpers.applicationResources and force it non-null with !!, so that must be set before these
 * functions run or a NullPointerException is thrown.
 */
package app.format
import com.quavatra.android.fluidhub.R

import android.content.Context
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.PaymentMethodBankDetails
import com.quavatra.biz.api.msc.model.Price
import com.quavatra.biz.api.msc.model.TravelClass
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserVehicle
import app.availability3.AppHelpers
import java.text.NumberFormat
import java.util.Locale

/** Formats a [Price]; estimated prices are marked as such when [showEstimated] is set. */
fun formatPrice(price: Price?, showEstimated: Boolean): String? {
    return price?.let {
        // The estimate marker needs both the caller's flag and the price's isEstimated flag:
        // showEstimated true with isEstimated false gives the plain amount. A null price returns
        // null without formatting anything.
        formatAmount(it.amount, it.currency, showEstimated && it.isEstimated)
    }
}

/** Formats an amount with currency, plural labels for virtual currencies, optional estimate marker. */
fun formatAmount(amount: Double, currency: Currency, showEstimated: Boolean = false, context: Context? = null): String {
    var formatted: String
    // Comparing with true makes a null virtual flag take the real-currency branch.
    if (currency.virtual == true) {
        val numberFormatter = NumberFormat.getInstance(Locale.getDefault())
        val formattedAmount = numberFormatter.format(amount)
        // Only exactly 1.0 takes the singular name; 0.0, 1.5 and 2.0 all use namePlural.
        val currencyName = if (amount == 1.0) {
            currency.name
        } else {
            currency.namePlural
        }
        formatted = "$formattedAmount $currencyName"
    } else {
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
        try {
            // Currency.getInstance throws for a code it does not recognise. The catch keeps the
            // locale's own currency, so the number is still formatted, but under that currency's
            // symbol.
            formatter.currency = java.util.Currency.getInstance(currency.code)
        } catch (e: Exception) {
            // Unknown currency code: keep the locale's currency
        }
        formatted = formatter.format(amount)
    }

    if (showEstimated) {
        // A passed context's resources win. Without one, the shared application resources are
        // used.
        formatted = context?.resources?.getString(R.string.about, formatted)
            ?: AppHelpers.applicationResources!!.getString(R.string.about, formatted)
    }

    return formatted
}

/** Formats bank details as "bank iban", or null if the result is empty. */
fun formatBankDetails(details: PaymentMethodBankDetails?): String? =
    listOfNotNull(
        details?.bank ?: AppHelpers.applicationResources!!.getString(R.string.bank),
        details?.iban,
    ).joinToString(" ").ifEmpty { null }

/**
 * A when used as an expression must cover every enum constant, so a new DriveType constant will
 * not compile until a branch is added here. The same holds for the gender and travel class labels
 * below.
 */
fun UserVehicle.DriveType.driveTypeLabel(): String =
    when (this) {
        UserVehicle.DriveType.DIESEL -> AppHelpers.applicationResources!!.getString(R.string.vehicleDiesel)
        UserVehicle.DriveType.ELECTRIC -> AppHelpers.applicationResources!!.getString(R.string.vehicleElectric)
        UserVehicle.DriveType.GASOLINE -> AppHelpers.applicationResources!!.getString(R.string.vehicleGasoline)
        UserVehicle.DriveType.HYBRID -> AppHelpers.applicationResources!!.getString(R.string.vehicleHybrid)
        UserVehicle.DriveType.OTHER -> AppHelpers.applicationResources!!.getString(R.string.vehicleOther)
    }

fun User.Gender.genderLabel(): String =
    when (this) {
        User.Gender.MALE -> AppHelpers.applicationResources!!.getString(R.string.male)
        User.Gender.FEMALE -> AppHelpers.applicationResources!!.getString(R.string.female)
        User.Gender.OTHER -> AppHelpers.applicationResources!!.getString(R.string.genderOther)
    }

fun TravelClass.travelClassLabel(): String =
    when (this) {
        TravelClass.STANDARD -> AppHelpers.applicationResources!!.getString(R.string.ecoClass)
        TravelClass.BUSINESS -> AppHelpers.applicationResources!!.getString(R.string.businessClass)
        TravelClass.FIRST_CLASS -> AppHelpers.applicationResources!!.getString(R.string.firstClass)
        TravelClass.SECOND_CLASS -> AppHelpers.applicationResources!!.getString(R.string.bookingdetails_ticket_second_class)
    }
