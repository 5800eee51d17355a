/*
 * Configures Sentry options and also serves as the transaction filter. configure sets sampling,
 * the release name and pass-through hooks, then installs a new instance of this class as
 * beforeSendTransaction. That instance's execute strips large file-download spans before each
 * transaction is sent.
 */
package app.base2

import com.quavatra.android.fluidhub.common.config.FlavorConfig
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.SentryOptions
import io.sentry.protocol.SentryTransaction

class SentryConfigurator(val owner: BaseApplication) :
    Sentry.OptionsConfiguration<SentryAndroidOptions>, SentryOptions.BeforeSendTransactionCallback {

    override fun execute(transaction: SentryTransaction, hint: Hint): SentryTransaction {
        // Keeps every span except HTTP ones whose url starts with the biz service's "/files" path
        // and whose response length is over 300,000. A missing or non-Long length counts as 0, so
        // those spans are kept.
        val updatedSpans = transaction.spans.let { spans ->
            spans.filter { span ->
                val isLargeBizFile = span.op == "http" &&
                    (span.data?.get("url") as? String)?.startsWith(FlavorConfig.get().webservice.bizURL + "/files") == true &&
                    (span.data?.get("response_content_length") as? Long ?: 0L) > 300_000
                !isLargeBizFile
            }
        }
        transaction.spans.retainAll(updatedSpans)
        return transaction
    }

    override fun configure(options: SentryAndroidOptions) {
        (options as SentryAndroidOptions).apply {
            dsn =
                "https://examplePublicKey@o0.ingest.sentry.io/0"
            isSendDefaultPii = false
            isDebug = false

            environment = "moves-live"

            // A release of the form "name@ver+build" becomes "ver"; a null release stays null.
            release = this.release?.split("@")?.lastOrNull()?.split("+")?.first()

            // "live" is not one of the three listed names, so the else branch with a 0.05 traces
            // rate applies.
            if ("live" in listOf("tst", "stable", "unstable")) {
                sampleRate = 1.0
                tracesSampleRate = 0.5
            } else {
                sampleRate = 1.0
                tracesSampleRate = 0.05
            }

            setBeforeBreadcrumb { breadcrumb, _ ->
                breadcrumb
            }

            setBeforeSend { event, _ ->
                event
            }

            beforeSendTransaction = SentryConfigurator(owner)
        }
    }
}
