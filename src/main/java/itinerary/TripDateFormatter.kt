/*
 * Backs several callback interfaces with one class whose instance behavior is mostly fixed: it
 * logs errors, stores and returns no cached bitmaps, and resolves no strings. supply picks its
 * result by the kind passed in. The static helpers build itinerary display text: a label for a
 * date range, and a header state with a resource title and no actions.
 */
package itinerary

import android.graphics.Bitmap
import callbacks.Condition
import app.analytics2.ValueSupplier
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzpd
import com.google.android.gms.internal.measurement.zzpj
import com.google.android.gms.internal.measurement.zzpp
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqa
import com.google.android.gms.internal.measurement.zzqb
import com.google.android.gms.internal.measurement.zzqs
import com.google.android.gms.internal.measurement.zzrf
import com.google.android.gms.internal.measurement.zzrl
import com.google.android.gms.internal.measurement.zzrw
import app.availability3.AppHelpers
import errors.ErrorLogger
import factory.Factory
import imagecache.BitmapCache
import image.cache2.CacheKey
import image.cache2.CacheValue
import io.reactivex.rxjava3.functions.Consumer
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.TreeSet
import resolver.StringResolver
import app.content.CommonStateProperties
import state.HeaderState

// kind selects which value supply() returns
class TripDateFormatter(val kind: Int) :
    Factory,
    Consumer<Throwable>,
    BitmapCache,
    Condition,
    ValueSupplier,
    StringResolver {

    override fun create(): Any = TreeSet<Any?>()

    override fun accept(t: Throwable) {
        ErrorLogger.log(t)
    }

    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {}

    /**
     * Always a miss, since set keeps nothing.
     */
    override fun get(key: CacheKey): CacheValue? = null

    override fun trimMemory(level: Int) {}

    /**
     * Throws if the value is null or not a Boolean.
     */
    override fun test(value: Any?): Boolean = value as Boolean

    override fun resolve(key: String, value: String): String? = null

    /**
     * Kinds 9 to 26 each have their own branch, and any other kind, including 0 to 8, takes the
     * else branch.
     */
    override fun supply(): Any = when (kind) {
        9 -> zzrl.zzb()
        10 -> zzpu.zza()
        11 -> zzpp.zzb()
        12 -> zzpj.zza()
        13 -> zzqa.zzc()
        14 -> zzow.zzas()
        15 -> zzow.zzs()
        16 -> zzow.zzaa()
        17 -> zzow.zzg()
        18 -> zzrf.zzd()
        19 -> zzow.zzl().toInt()
        20 -> zzow.zzo().toInt()
        21 -> zzow.zzaw()
        22 -> zzow.zzw()
        23 -> zzqb.zzc()
        24 -> zzpd.zze()
        25 -> zzrw.zzd()
        26 -> zzqs.zzb()
        else -> zzrl.zzh()
    }

    companion object {
        @JvmStatic
        fun formatRange(start: OffsetDateTime?, end: OffsetDateTime?): String? {
            // If either bound is missing the result is null, not a partial label.
            if (start == null || end == null) return null
            // Days are counted between calendar dates in each value's own offset, so the time of
            // day does not count and two times on one date give 0.
            val daysBetween = ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate())
            return if (daysBetween == 0L) {
                start.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            } else {
                val startMonth = start.month
                val endMonth = end.month
                val startYear = start.year
                val endYear = end.year

                // The whole-month label is only possible when both ends fall in the same month and
                // year.
                if (startMonth == endMonth && startYear == endYear) {
                    val daysInMonth = start.toLocalDate().lengthOfMonth()
                    // A start on day 1 and an end on day 30 of a 30-day month give the month name
                    // and year, in the default locale. An end on day 29 falls through to the range
                    // form.
                    if (start.dayOfMonth == 1 && end.dayOfMonth == daysInMonth) {
                        // The start and end are the first and last day of this month
                        return start.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
                    }
                }

                val format = when {
                    // When the years differ, both ends carry their full date.
                    start.year != end.year -> {
                        val f = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                        start.format(f) to end.format(f)
                    }

                    else -> {
                        // In the same year, even across months, only the end shows the year: day 3
                        // of May to day 10 of June gives 03.05 - 10.06 followed by the year.
                        val startFormatter = DateTimeFormatter.ofPattern("dd.MM")
                        val endFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                        start.format(startFormatter) to end.format(endFormatter)
                    }
                }

                listOf(format.first, format.second).joinToString(" - ")
            }
        }

        @JvmStatic
        fun createHeaderState(
            commonStateProperties: CommonStateProperties = CommonStateProperties(),
        ): HeaderState = HeaderState(
            commonStateProperties = commonStateProperties,
            title = AppHelpers.resources.getString(2131888507),
            actions = emptyList(),
        )
    }
}
