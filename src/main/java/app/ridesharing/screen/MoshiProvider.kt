/*
 * Supplies a Moshi set up with adapters for date and time values, UUIDs and byte arrays, as a
 * no-argument function whose kind picks the result. Kind 0 builds the Moshi and every other kind
 * returns Unit. The companion holds one shared provider for each of kinds 0 to 3.
 */
package app.ridesharing.screen

import com.quavatra.android.fluidhub.data.serialization.LocalTimeJsonAdapter
import com.quavatra.biz.api.msc.infrastructure.ByteArrayAdapter
import com.quavatra.biz.api.msc.infrastructure.LocalDateAdapter
import com.quavatra.biz.api.msc.infrastructure.LocalDateTimeAdapter
import com.quavatra.biz.api.msc.infrastructure.OffsetDateTimeAdapter
import com.quavatra.biz.api.msc.infrastructure.UUIDAdapter
import com.squareup.moshi.Moshi

class MoshiProvider(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Each kind-0 call builds a new Moshi and nothing here caches it, so a caller that
                // needs one shared instance has to keep the result itself.
                val builder = Moshi.Builder()
                builder.add(OffsetDateTimeAdapter())
                builder.add(LocalDateTimeAdapter())
                builder.add(LocalTimeJsonAdapter())
                builder.add(LocalDateAdapter())
                builder.add(UUIDAdapter())
                builder.add(ByteArrayAdapter())
                builder.build()
            }
            else -> Unit
        }
    }

    companion object {
        val moshiInstance: MoshiProvider = MoshiProvider(0)
        val unitActionOne: MoshiProvider = MoshiProvider(1)
        val unitActionTwo: MoshiProvider = MoshiProvider(2)
        val unitActionThree: MoshiProvider = MoshiProvider(3)
    }
}
