package app.base2

import com.quavatra.android.fluidhub.common.config.FlavorConfig
import io.sentry.P0_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.p1
import io.sentry.protocol.A_2
import io.sentry.t_2
import io.sentry.v1_2

class SentryConfigurator(val owner: BaseApplication) : P0_2, p1 {

    /**
     * Drops http spans for files under the biz URL whose response exceeds 300,000 bytes. Spans
     * with no length count as zero and are kept.
     */
    override fun a(transaction: A_2, hint: t_2): A_2 {
        val updatedSpans = transaction.e0?.let { spans ->
            spans.filter { span ->
                val isLargeBizFile = span.e == "http" &&
                    (span.d_3["url"] as? String)?.startsWith(FlavorConfig.get().webservice.bizURL + "/files") == true &&
                    (span.d_3["response_content_length"] as? Long ?: 0L) > 300_000
                !isLargeBizFile
            }
        }
        transaction.e0 = updatedSpans?.let { ArrayList(it) }
        return transaction
    }

    override fun d(options: v1_2) {
        (options as SentryAndroidOptions).apply {
            dsn =
                "https://examplePublicKey@o0.ingest.sentry.io/0"
            isSendDefaultPii = false
            isDebug = false

            environment = "moves-live"

            release = this.release?.split("@")?.lastOrNull()?.split("+")?.first()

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

            // Transactions pass through a new configurator, so the span filter above runs before
            // they are sent.
            beforeSendTransaction = SentryConfigurator(owner)
        }
    }
}
