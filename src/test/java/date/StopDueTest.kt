package date

import com.quavatra.biz.api.msc.model.StopTime
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

/** Whether a stop's time has come (DateRangeFormatter.isEstimatedDue: the journey's stop list marks departed stops by it). */
class StopDueTest {
    private val now = OffsetDateTime.now().truncatedTo(ChronoUnit.MINUTES)

    @Test
    fun theEstimateWinsOverTheSchedule() {
        val due = listOf(
            StopTime(now.plusMinutes(5), estimatedTime = now.minusMinutes(2)),  // early: gone by the estimate
            StopTime(now.minusMinutes(5), estimatedTime = now.plusMinutes(3)),  // late: still to come
            StopTime(now.minusMinutes(5)),                                      // no estimate: the schedule
            StopTime(now.plusMinutes(5)),
            null,
        ).map { DateRangeFormatter.isEstimatedDue(it) }
        assertEquals(listOf(true, false, true, false, false), due)
    }
}
