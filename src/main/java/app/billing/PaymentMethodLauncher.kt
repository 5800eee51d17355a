/*
 * Starts adding a payment method for the signed-in user. It loads the account from the remote
 * source and accepts only Mollie accounts. It then asks the payment API for a checkout URL,
 * sending a deep-link address, and passes that URL with the activity launcher to the event as a
 * navigation request. Each failure path shows a snackbar and yields Failed, except a server
 * SERVICE_BUSY error, which yields Retry without a snackbar.
 */
package app.billing

import android.content.Intent
import android.os.LocaleList
import kotlin.coroutines.cancellation.CancellationException
import androidx.activity.result.ActivityResultLauncher
import app.auth3.AuthGateway
import app.billing.result.UserProvider
import app.model.AppBuildInfo
import app.msc.service.PaymentMethodApi
import app.store3.DataSource
import app.ui.event.EventTag
import app.ui.event.RequestPermission
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.MollieNewPaymentMethodRequest
import com.quavatra.biz.api.msc.model.UserAccount

class PaymentMethodLauncher(
    private val userProvider: UserProvider,
    private val paymentApi: PaymentMethodApi,
    private val appBuildInfo: AppBuildInfo,
    private val tokenProvider: AuthGateway,
) : PaymentMethodAdder {

    /**
     * Fetches the user account, requires the Mollie PSP, creates a Mollie payment method
     * and opens its checkout page via [launcher].
     */
    override suspend fun execute(
        event: EventTag,
        launcher: ActivityResultLauncher<*>,
    ): PaymentResult {
        // Any exception from the account fetch, the token call or the API call lands in the catch
        // below, so this method returns a result instead of throwing; cancellation is rethrown.
        return try {
            val userAccount = userProvider.getUserAccount(DataSource.Remote)
            // A null account falls into the else branch, the same as any provider other than
            // Mollie.
            when (userAccount?.psp) {
                UserAccount.Psp.MOLLIE -> {}
                else -> {
                    event.showSnackbar(null, false, null)
                    return PaymentResult.Failed
                }
            }
            val accessToken = tokenProvider.A()
            val redirectUrl = "${appBuildInfo.deepLinkScheme}://pm-added"
            val response = paymentApi.createMolliePaymentMethod(
                MollieNewPaymentMethodRequest(urlToInitiator = redirectUrl),
                LocaleList.getDefault().toLanguageTags(),
                accessToken,
            )
            // A response without a checkout URL counts as a failure. The return leaves execute at
            // once, so no navigation happens.
            val checkoutUrl = response.checkout ?: run {
                event.showSnackbar(null, false, null)
                return PaymentResult.Failed
            }
            event.navigate(RequestPermission(launcher, checkoutUrl))
            PaymentResult.Done
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // If the exception does not parse to a server error, errorCode is null and the else
            // branch reports failure.
            val serverError = ServerErrorParser.fromThrowable(e)
            when (serverError?.errorCode) {
                ErrorCode.SERVICE_BUSY -> PaymentResult.Retry
                else -> {
                    event.showSnackbar(null, false, null)
                    PaymentResult.Failed
                }
            }
        }
    }

}
