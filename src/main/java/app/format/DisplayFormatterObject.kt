package app.format

import android.content.Context
import app.duration.DateFormatter
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.PaymentMethodBankDetails
import com.quavatra.biz.api.msc.model.Price
import com.quavatra.biz.api.msc.model.TravelClass
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserVehicle
import java.time.temporal.Temporal

/**
 * The display formatters of this package (DisplayFormatter.kt) under the object name most of their callers use
 * (`DisplayFormatter.formatPrice(...)`, `DisplayFormatter.travelClassLabel(...)`, …).
 */
object DisplayFormatter {
    @JvmStatic
    fun formatPrice(price: Price?, showEstimated: Boolean): String? = app.format.formatPrice(price, showEstimated)

    @JvmStatic
    fun formatAmount(amount: Double, currency: Currency, showEstimated: Boolean = false, context: Context? = null): String =
        app.format.formatAmount(amount, currency, showEstimated, context)

    /**
     * [formatAmount] under the name and argument names the price rows use: [amountCents] is the amount as the
     * model gives it, [isPublic] marks it as an estimate (formatAmount's showEstimated).
     */
    @JvmStatic
    fun formatCurrencyAmount(amountCents: Double, currencyCode: Currency, isPublic: Boolean = false): String =
        app.format.formatAmount(amountCents, currencyCode, isPublic)

    /** A date (or date-time) in the short localized date form; "" for null. */
    @JvmStatic
    fun formatDate(date: Temporal?): String = DateFormatter.formatDate(date)

    @JvmStatic
    fun formatBankDetails(details: PaymentMethodBankDetails?): String? = app.format.formatBankDetails(details)

    @JvmStatic
    fun driveTypeLabel(driveType: UserVehicle.DriveType): String = driveType.driveTypeLabel()

    @JvmStatic
    fun genderLabel(gender: User.Gender): String = gender.genderLabel()

    @JvmStatic
    fun travelClassLabel(travelClass: TravelClass): String = travelClass.travelClassLabel()
}
