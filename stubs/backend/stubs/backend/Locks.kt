// Backend stand-in server (stubs/backend): shared Bluetooth locks (app/msc/service/LockApi.kt) and the logbook
// (LogBookApi.kt). A lock is open to the members of its community in its access times, or to the holder of a booking
// that comes with locks around the booked time. The commands it hands out for the lock device are signed with the
// lock's own secret and chained by request references: connect, then one operation, then finalize.
package stubs.backend

import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.Lock
import com.quavatra.biz.api.msc.model.LockCommandResult
import com.quavatra.biz.api.msc.model.LockConnectCommandRequest
import com.quavatra.biz.api.msc.model.LockFinalizeRequest
import com.quavatra.biz.api.msc.model.LockFinalizeResult
import com.quavatra.biz.api.msc.model.LockOperationCommandRequest
import com.quavatra.biz.api.msc.model.LocksResult
import com.quavatra.biz.api.msc.model.LogBookEntry
import com.quavatra.biz.api.msc.model.LogBookEntryIds
import com.quavatra.biz.api.msc.model.LogBookRequest
import com.quavatra.biz.api.msc.model.LogBookResult
import com.quavatra.biz.api.msc.model.LogBookSegment
import com.quavatra.biz.api.msc.model.Page
import java.nio.charset.StandardCharsets
import java.time.Duration
import java.time.LocalTime
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Locks(private val store: Store, private val communities: Communities, private val bookings: () -> Bookings) {

    fun register(r: Routes) {
        r.get("access/locks", Access.USER) { c ->
            val serials = c.qList("serialNumbers")
            val list = visible(c.user, c.q("bookingId"), c.q("communityId")).filter { serials.isEmpty() || it.serial in serials }
            val paging = c.pageOf(50)
            ok(LocksResult(locks = paging.slice(list).map { view(it, c.user, c.q("bookingId")) }, page = Page(page = paging.page, pageSize = paging.size, totalSize = list.size)))
        }
        r.post("access/locks/{identifier}/communication/connect", Access.USER) { c ->
            val lock = usable(c)
            val advertised = c.body(LockConnectCommandRequest::class.java).advertiseIdentifier
            if (advertised.isBlank()) throw badInput("advertiseIdentifier missing", "advertiseIdentifier")
            val rec = LockCommRec(store.nextId("lc"), lock.id, c.user.id, c.q("bookingId"), "CONNECT", store.secret(16))
            store.lockComms[rec.ref] = rec
            ok(LockCommandResult(command = sign(lock, "CONNECT:$advertised:${rec.nonce}"), requestReference = rec.ref))
        }
        r.put("access/locks/{identifier}/communication/operation", Access.USER) { c ->
            val lock = usable(c)
            val request = c.body(LockOperationCommandRequest::class.java)
            val rec = store.lockComms[request.connectRequestReference]?.takeIf { it.lockId == lock.id && it.userId == c.user.id && it.stage == "CONNECT" }
                ?: throw ApiError(400, ErrorCode.INVALID_REFERENCE, "no open connection ${request.connectRequestReference}")
            if (request.result.isEmpty()) throw conflict(ErrorCode.OPERATION_FAILED, "the lock did not answer the connection")
            store.lockComms.remove(rec.ref)
            val next = LockCommRec(store.nextId("lc"), lock.id, c.user.id, rec.bookingId, request.operationType.name, store.secret(16))
            store.lockComms[next.ref] = next
            ok(LockCommandResult(command = sign(lock, "${next.stage}:${next.nonce}"), requestReference = next.ref))
        }
        r.put("access/locks/{identifier}/communication/finalize", Access.USER) { c ->
            val lock = lock(c)
            val request = c.body(LockFinalizeRequest::class.java)
            val rec = store.lockComms[request.requestReference]?.takeIf { it.lockId == lock.id && it.userId == c.user.id && it.stage != "CONNECT" }
                ?: throw ApiError(400, ErrorCode.INVALID_REFERENCE, "no operation ${request.requestReference}")
            store.lockComms.remove(rec.ref)
            if (request.result.isEmpty()) throw conflict(ErrorCode.OPERATION_FAILED, "the lock did not carry out ${rec.stage}")
            lock.locked = rec.stage == "LOCK"
            ok(LockFinalizeResult(disconnectCommand = sign(lock, "DISCONNECT:${rec.nonce}")))
        }

        r.get("logBook", Access.USER) { c ->
            val paging = c.pageOf()
            val all = c.user.logBook.sortedByDescending { it.departureTime }
            ok(LogBookResult(propertyEntries = paging.slice(all), page = Page(page = paging.page, pageSize = paging.size, totalSize = all.size)))
        }
        r.post("logBook", Access.USER, ::record)
        r.post("logBook/delete", Access.USER) { c ->
            val ids = c.body(LogBookEntryIds::class.java).ids
            ids.firstOrNull { id -> c.user.logBook.none { it.id == id } }?.let { throw notFound(ErrorCode.INVALID_IDENTIFIER, "logbook entry $it") }
            c.user.logBook.removeIf { it.id in ids }
            noContent()
        }
        r.post("logBook/export", Access.USER, ::export)
    }

    // ---- locks

    private fun lock(c: Call): LockRec = store.locks[c.path("identifier")] ?: throw notFound(ErrorCode.LOCK_NOT_FOUND, "lock ${c.path("identifier")}")

    /** The lock, if the caller may use it now. */
    private fun usable(c: Call): LockRec {
        val lock = lock(c)
        if (visible(c.user, c.q("bookingId"), null).none { it.id == lock.id }) throw notFound(ErrorCode.LOCK_NOT_FOUND, "lock ${lock.id}")
        if (!accessible(lock, c.user, c.q("bookingId"))) throw ApiError(403, ErrorCode.LOCK_NOT_ACCESSIBLE, "${lock.name} is not open to you now")
        return lock
    }

    private fun visible(user: UserRec, bookingId: String?, communityId: String?): List<LockRec> {
        if (bookingId != null) {
            val b = store.bookings[bookingId]?.takeIf { it.userId == user.id } ?: throw notFound(ErrorCode.BOOKING_NOT_FOUND, "booking $bookingId")
            return store.locks.values.filter { it.catalogId != null && it.catalogId == b.catalogId }
        }
        val mine = communities.connected(user)
        if (communityId != null) {
            val community = mine.firstOrNull { it.id == communityId } ?: throw notFound(ErrorCode.COMMUNITY_NOT_FOUND, "community $communityId")
            if ("access" !in community.features) throw ApiError(400, ErrorCode.ACCESS_MANAGEMENT_NOT_ENABLED, "${community.name} has no locks")
            return store.locks.values.filter { it.communityId == community.id }
        }
        val booked = store.bookings.values.filter { it.userId == user.id && it.state in Bookings.ACTIVE_STATES }.mapNotNull { it.catalogId }.toSet()
        return store.locks.values.filter { l ->
            (l.communityId != null && mine.any { it.id == l.communityId && "access" in it.features }) || (l.catalogId != null && l.catalogId in booked)
        }
    }

    private fun accessible(lock: LockRec, user: UserRec, bookingId: String?): Boolean {
        val now = store.now()
        if (lock.catalogId != null) {
            return store.bookings.values.filter { it.userId == user.id && it.catalogId == lock.catalogId }.onEach { bookings().refresh(it) }.any { b ->
                (bookingId == null || b.id == bookingId) && b.state in Bookings.ACTIVE_STATES &&
                    !now.isBefore(b.start.minusMinutes(15)) && (b.end == null || !now.isAfter(b.end!!.plusMinutes(15)))
            }
        }
        if (lock.accessTimes.isEmpty()) return true
        val local = now.atZoneSameInstant(store.msp.zone)
        val time = local.toLocalTime()
        return lock.accessTimes.any { w ->
            w.dayOfWeek.name == local.dayOfWeek.name && (w.intervals.isNullOrEmpty() || w.intervals!!.any { i ->
                val from = i.startTime?.let { LocalTime.parse(it) } ?: LocalTime.MIN
                val to = i.endTime?.let { LocalTime.parse(it) } ?: LocalTime.MAX
                !time.isBefore(from) && !time.isAfter(to)
            })
        }
    }

    private fun view(lock: LockRec, user: UserRec, bookingId: String?) = Lock(
        id = lock.id, locationNote = lock.note, name = lock.name, serialNumber = lock.serial,
        currentlyAccessible = accessible(lock, user, bookingId), autolockDuration = lock.autolockSeconds, accessTimes = lock.accessTimes.ifEmpty { null },
    )

    /** A command for the lock device: the message and its HMAC-SHA256 under the lock's secret. */
    private fun sign(lock: LockRec, message: String): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(lock.secret.toByteArray(StandardCharsets.UTF_8), "HmacSHA256"))
        val body = message.toByteArray(StandardCharsets.UTF_8)
        return body + mac.doFinal(body)
    }

    // ---- logbook

    private fun record(c: Call): Reply {
        val request = c.body(LogBookRequest::class.java)
        val rec = store.trips[request.reference]?.takeIf { it.userId == null || it.userId == c.user.id }
            ?: throw ApiError(400, ErrorCode.INVALID_REFERENCE, "unknown trip ${request.reference}")
        val trip = rec.trip
        val dep = trip.origin.departure.time
        val arr = trip.destination.arrival.time
        c.user.logBook.firstOrNull { it.departureTime.isBefore(arr) && dep.isBefore(it.arrivalTime) }?.let {
            throw conflict(ErrorCode.OVERLAPPING_LOG_BOOK_WINDOW, "overlaps the logbook entry ${it.id}")
        }
        val legs = trip.waypoints.map { it.leg } + trip.destination.leg
        c.user.logBook += LogBookEntry(
            id = store.nextId("lb"), arrivalTime = arr, departureTime = dep, classification = request.classification,
            origin = trip.origin.name ?: "Start", destination = trip.destination.name ?: "Destination",
            distanceInMeters = trip.distanceInMeters ?: 0, travelDuration = trip.travelDuration ?: "PT${Duration.between(dep, arr).toMinutes()}M",
            tspId = rec.tspId ?: store.msp.id, calories = trip.calories, carbonEmissions = trip.carbonEmissions,
            segments = legs.map { leg ->
                LogBookSegment(distanceInMeters = leg.distanceInMeters ?: 0, transportation = leg.transportation ?: com.quavatra.biz.api.msc.model.Transportation.WALK,
                    travelDuration = leg.travelDuration ?: "PT0M")
            },
        )
        return createdEmpty()
    }

    private fun export(c: Call): Reply {
        val user = c.user
        val ids = if (c.hasBody()) c.body(LogBookEntryIds::class.java).ids else null
        ids?.firstOrNull { id -> user.logBook.none { it.id == id } }?.let { throw notFound(ErrorCode.INVALID_IDENTIFIER, "logbook entry $it") }
        val entries = user.logBook.filter { ids == null || it.id in ids }.sortedBy { it.departureTime }
        if (entries.isEmpty()) throw badInput("nothing to export", "ids")
        val csv = buildString {
            append("id;date;departure;arrival;origin;destination;classification;distanceInMeters;travelMinutes;transportModes;calories;carbonEmissions\n")
            for (e in entries) {
                val local = e.departureTime.atZoneSameInstant(store.msp.zone)
                append(listOf(e.id, local.toLocalDate(), e.departureTime, e.arrivalTime, e.origin, e.destination, e.classification.name, e.distanceInMeters,
                    Duration.between(e.departureTime, e.arrivalTime).toMinutes(), e.segments.map { it.transportation.name }.distinct().joinToString(","),
                    e.calories ?: "", e.carbonEmissions ?: "").joinToString(";") { it.toString().replace(";", ",") })
                append('\n')
            }
        }
        val ref = store.nextId("export")
        store.files[ref] = FileRec(ref, "text/csv", "logbook-$ref.csv", csv.toByteArray())
        store.send("mail to ${user.email}: your logbook export (${entries.size} entries) is file $ref")
        // The answer is the message the app shows.
        return ok(String::class.java, "Your logbook export (${entries.size} entries) was sent to ${user.email}.")
    }
}
