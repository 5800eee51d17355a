/*
 * Holds two shared providers picked by mode. Mode 0 returns the base URL from a system property,
 * falling back to "/msc/v6". Any other mode builds a Moshi instance from AppStateProvider.state.
 */
package api.msc.client

import com.squareup.moshi.Moshi
import kotlin.jvm.internal.Lambda

class ClientDefaults(arity: Int, private val mode: Int) : Lambda<Any>(arity), Function0<Any> {

    companion object {
        @JvmField
        val BASE_URL_PROVIDER = ClientDefaults(0, 0)

        @JvmField
        val MOSHI_PROVIDER = ClientDefaults(0, 1)
    }

    override fun invoke(): Any {
        return when (this.mode) {
            0 -> {
                val invoke = System.getProperties()
                val initialIndex = MscApiClient.INITIAL_INDEX
                invoke.getProperty("com.quavatra.biz.api.msc.baseUrl", "/msc/v6")
            }
            else -> {
                val m = AppStateProvider.state
                m.build()
            }
        }
    }
}
