package api.msc.client

import com.quavatra.biz.api.msc.infrastructure.BigDecimalAdapter
import com.quavatra.biz.api.msc.infrastructure.BigIntegerAdapter
import com.quavatra.biz.api.msc.infrastructure.ByteArrayAdapter
import com.quavatra.biz.api.msc.infrastructure.LocalDateAdapter
import com.quavatra.biz.api.msc.infrastructure.LocalDateTimeAdapter
import com.quavatra.biz.api.msc.infrastructure.OffsetDateTimeAdapter
import com.quavatra.biz.api.msc.infrastructure.URIAdapter
import com.quavatra.biz.api.msc.infrastructure.UUIDAdapter
import com.squareup.moshi.Moshi

/**
 * The API client's JSON setup: the Moshi builder that MscApiClient (for its converter) and
 * ClientDefaults.MOSHI_PROVIDER build their Moshi from. The API's models come with their generated adapters; this adds
 * the user diff bodies (UserDiffAdapterFactory) and the API's date, time, UUID, byte-array, URI and big-number values.
 */
object AppStateProvider {

    @JvmField
    val state: Moshi.Builder = Moshi.Builder()
        .add(UserDiffAdapterFactory())
        .add(OffsetDateTimeAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(UUIDAdapter())
        .add(ByteArrayAdapter())
        .add(URIAdapter())
        .add(BigDecimalAdapter())
        .add(BigIntegerAdapter())
}
