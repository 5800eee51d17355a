// Backend stand-in server (stubs/backend): the mobility provider (MSP) and its transport providers (TSPs)
// (app/msc/service/TspService.kt), the client version check (clientversion/ClientVersionApi.kt), the files the app
// loads from "<bizUrl>/files/<ref>", the feedback form upload, and the lock SDK's own sign-in (app/ble/AuthApi.kt).
// Icons and pins are plain generated PNGs: one solid shape in the provider's or the mode's colour.
package stubs.backend

import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.LocationGroup
import com.quavatra.biz.api.msc.model.Modality
import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.MultiPolygon
import com.quavatra.biz.api.msc.model.ServiceCategory
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Tsp
import com.quavatra.biz.api.version.model.ClientVersion
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class Providers(private val store: Store) {

    fun register(r: Routes) {
        r.get(".", Access.PUBLIC) { ok(msp()) }
        r.get("tsps", Access.GUEST) { c ->
            val sort = c.q("sort") ?: "RELEVANCE_ASC"
            if (sort != "RELEVANCE_ASC" && sort != "RELEVANCE_DESC") throw badInput("sort must be RELEVANCE_ASC or RELEVANCE_DESC", "sort")
            val list = store.tsps.values.map { tsp(it, c.qBool("excludeBase64Icons") == true, c.qBool("excludeBase64Logos") == true) }
            ok(Json.listOf(Tsp::class.java), if (sort == "RELEVANCE_DESC") list.reversed() else list)
        }
        r.get("tsps/{identifier}", Access.GUEST) { c ->
            ok(tsp(store.tsp(c.path("identifier")), c.qBool("excludeBase64Icon") == true, c.qBool("excludeBase64Logo") == true))
        }
        r.get("legIcon", Access.PUBLIC, ::legIcon)
        r.get("versionSupported", Access.PUBLIC, ::versionSupported)
        r.get("files/{reference}", Access.OPEN) { c ->
            val file = store.files[c.path("reference")] ?: throw notFound(ErrorCode.FILE_NOT_FOUND, "file ${c.path("reference")}")
            Reply.Raw(200, file.contentType, file.bytes, mapOf("Content-Disposition" to "inline; filename=\"${file.name}\""))
        }
        r.post("user/feedback/{type}", Access.USER) { c ->
            val parts = c.multipart()
            if (parts.isEmpty()) throw badInput("feedback form is empty")
            val fields = LinkedHashMap<String, String>()
            for (part in parts) {
                if (part.fileName != null) {
                    val ref = store.nextId("file")
                    store.files[ref] = FileRec(ref, part.contentType ?: "application/octet-stream", part.fileName, part.bytes)
                    fields[part.name] = ref
                } else {
                    fields[part.name] = part.text
                }
            }
            store.feedback += "${c.path("type")}:${c.user.id}" to fields
            createdEmpty()
        }
    }

    fun registerLockSdk(r: Routes) {
        r.post("api/sdk/authentication", Access.OPEN) { c ->
            val body = c.bodyTree()
            val token = (body["sdkAuthenticationToken"] ?: body["sdk_authentication_token"] ?: body["token"])?.toString()
            if (token == null || token !in store.lockSdkTokens) {
                Reply.Raw(401, "application/json", Json.stringify(mapOf("error" to "invalid sdk authentication token")).toByteArray())
            } else {
                val session = store.secret(40)
                store.lockSdkSessions[session] = store.now().plusDays(30)
                Reply.Raw(200, "application/json", Json.stringify(mapOf("token" to session, "expiresIn" to 30 * 24 * 3600)).toByteArray())
            }
        }
        r.post("api/sdk/tracked_events", Access.OPEN) { c ->
            val session = c.header("Authorization")?.removePrefix("Bearer ")?.trim()
            val expires = session?.let { store.lockSdkSessions[it] }
            if (expires == null || expires.isBefore(store.now())) {
                Reply.Raw(401, "application/json", Json.stringify(mapOf("error" to "not signed in")).toByteArray())
            } else {
                store.lockSdkEvents += c.bodyTree()["trackedEvent"]
                Reply.Raw(201, "application/json", Json.stringify(mapOf("tracked" to store.lockSdkEvents.size)).toByteArray())
            }
        }
    }

    fun msp(): Msp {
        val info = store.msp.info
        return Msp(
            languageCode = store.msp.languageCode, title = store.msp.title, timezone = store.msp.zone.id,
            description = info.strOr("description"), legalNoticeUrl = info.strOr("legalNoticeUrl"),
            privacyPolicyUrl = info.strOr("privacyPolicyUrl"), privacyEmail = info.strOr("privacyEmail"),
            supportEmail = info.strOr("supportEmail"), supportHotline = info.strOr("supportHotline"),
            supportUrl = info.strOr("supportUrl"), termsOfServiceUrl = info.strOr("termsOfServiceUrl"),
            websiteUrl = info.strOr("websiteUrl"), icon = Png.square(48, store.msp.info.strOr("color") ?: "#1B5E20"),
            consentsForRegistration = info.strs("consentsForRegistration").ifEmpty { null },
        )
    }

    fun tsp(t: TspRec, noIcon: Boolean = false, noLogo: Boolean = false): Tsp {
        val info = t.info
        return Tsp(
            id = t.id, serviceProvider = t.serviceProvider, supportsBooking = t.supportsBooking,
            supportsLocations = t.groups.isNotEmpty(), supportsRouting = t.supportsRouting, color = t.color,
            languageCode = store.msp.languageCode, title = t.title, applyLegStyling = t.supportsRouting,
            locationGroups = t.groups.map { locationGroup(it) }, visible = t.visible, supportsSituations = t.supportsSituations,
            bookingSuccessfulHint = info.strOr("bookingSuccessfulHint"), description = t.description,
            privacyPolicyUrl = info.strOr("privacyPolicyUrl"), productSelectionWorkflow = t.workflow,
            supportEmail = info.strOr("supportEmail"), supportHotline = info.strOr("supportHotline"),
            supportUrl = info.strOr("supportUrl"), termsOfServiceUrl = info.strOr("termsOfServiceUrl"),
            websiteUrl = info.strOr("websiteUrl"),
            icon = if (noIcon) null else store.files["tsp-${t.id}-icon"]?.bytes, iconFileReference = "tsp-${t.id}-icon",
            logo = if (noLogo) null else store.files["tsp-${t.id}-logo"]?.bytes, logoFileReference = "tsp-${t.id}-logo",
            operatingArea = t.area?.let { operatingArea(it) },
        )
    }

    /** The provider's area [south, west, north, east] as a GeoJSON MultiPolygon: one polygon, its ring of [lng, lat] corners. */
    private fun operatingArea(box: DoubleArray): MultiPolygon {
        val (s, w, n, e) = box.toList()
        // The ring lists corners as [lng, lat] and ends on its first corner, which GeoJSON
        // requires of a closed ring. For example, box [s=47, w=8, n=48, e=9] gives (8,47), (9,47),
        // (9,48), (8,48), (8,47).
        val ring = listOf(listOf(w, s), listOf(e, s), listOf(e, n), listOf(w, n), listOf(w, s))
        return MultiPolygon(MultiPolygon.Type.MultiPolygon, listOf(listOf(ring)))
    }

    private fun locationGroup(g: LocGroupRec) = LocationGroup(
        id = g.id, name = g.name, interactable = g.interactable, languageCode = store.msp.languageCode,
        maxIndicationZoomLevel = 13, description = g.description, pin = Png.circle(32, g.color),
        pollingInterval = if (g.interactable) "PT1M" else null,
    )

    /** GET legIcon: a solid shape per leg kind; public transit gets a circle, everything else a square. */
    private fun legIcon(c: Call): Reply {
        val transportation = c.q("transportation")?.let { name ->
            Transportation.values().firstOrNull { it.name == name } ?: throw badInput("unknown transportation $name", "transportation")
        }
        val modality = c.q("modality")?.let { name ->
            Modality.values().firstOrNull { it.name == name } ?: throw badInput("unknown modality $name", "modality")
        }
        val category = c.q("serviceCategory")?.let { name ->
            ServiceCategory.values().firstOrNull { it.name == name } ?: throw badInput("unknown service category $name", "serviceCategory")
        }
        val color = when (transportation) {
            Transportation.WALK, Transportation.ELEVATOR, Transportation.ESCALATOR, Transportation.MOVING_WALKWAY -> "#616161"
            Transportation.BIKE, Transportation.SCOOTER -> "#2E7D32"
            Transportation.CAR, Transportation.MOTORCYCLE -> "#EF6C00"
            Transportation.BUS, Transportation.COACH, Transportation.TROLLEY_BUS -> "#1565C0"
            Transportation.TRAM -> "#C62828"
            Transportation.SUBWAY, Transportation.MONORAIL -> "#6A1B9A"
            Transportation.TRAIN, Transportation.COG_RAIL, Transportation.FUNICULAR -> "#37474F"
            Transportation.BOAT, Transportation.FERRY -> "#00838F"
            Transportation.PLANE -> "#4E342E"
            Transportation.CABLE_CAR, Transportation.ROPEWAY -> "#AD1457"
            null -> if (category == ServiceCategory.SHARING) "#2E7D32" else "#455A64"
        }
        val png = if (modality == Modality.PUBLIC_TRANSIT) Png.circle(48, color) else Png.square(48, color)
        return ok(ByteArray::class.java, png)
    }

    private fun versionSupported(c: Call): Reply {
        val type = c.q("clientType") ?: throw badInput("clientType missing", "clientType")
        val version = c.q("clientVersion") ?: throw badInput("clientVersion missing", "clientVersion")
        val software = c.q("softwareIdentifier") ?: throw badInput("softwareIdentifier missing", "softwareIdentifier")
        val rule = store.clientVersions.firstOrNull { it.softwareIdentifier == software && it.clientType == type }
            ?: throw notFound(ErrorCode.SOFTWARE_IDENTIFIER_NOT_FOUND, "software $software ($type)")
        val supported = compareVersions(version, rule.earliest) >= 0
        return ok(ClientVersion(isSupported = supported, earliestSupportedVersion = rule.earliest, upgradeUrl = if (supported) null else rule.upgradeUrl))
    }

    companion object {
        /** Compares dotted versions number by number; a "+build" suffix is ignored. */
        fun compareVersions(a: String, b: String): Int {
            val x = a.substringBefore('+').split('.').map { it.toIntOrNull() ?: 0 }
            val y = b.substringBefore('+').split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (d != 0) return d
            }
            return 0
        }
    }
}

/** Minimal PNG writer for the generated icons, pins and vehicle pictures. */
object Png {
    fun square(size: Int, color: String) = draw(size, size, color) { _, _ -> true }

    fun circle(size: Int, color: String): ByteArray {
        val r = size / 2.0
        // Each pixel is tested at its centre. For size 32, r = 16, so corner pixel (0,0) gives
        // 15.5² + 15.5² = 480.5 > 256 and stays transparent.
        return draw(size, size, color) { x, y -> (x + 0.5 - r) * (x + 0.5 - r) + (y + 0.5 - r) * (y + 0.5 - r) <= r * r }
    }

    fun rect(width: Int, height: Int, color: String) = draw(width, height, color) { _, _ -> true }

    private fun draw(width: Int, height: Int, color: String, inside: (Int, Int) -> Boolean): ByteArray {
        // Only the low 24 bits become red, green and blue. The alpha comes from the shape test,
        // not from the colour string.
        val rgb = color.removePrefix("#").toLong(16)
        val raw = ByteArrayOutputStream()
        for (y in 0 until height) {
            // Every PNG scanline starts with filter type 0 (None), so the pixel bytes that follow
            // are stored unchanged.
            raw.write(0)
            for (x in 0 until width) {
                val on = inside(x, y)
                raw.write(((rgb shr 16) and 0xFF).toInt()); raw.write(((rgb shr 8) and 0xFF).toInt()); raw.write((rgb and 0xFF).toInt())
                // Pixels outside the shape keep the colour but get alpha 0, which makes them fully
                // transparent.
                raw.write(if (on) 0xFF else 0)
            }
        }
        // DeflaterOutputStream writes zlib-wrapped deflate data, which is the form PNG expects
        // inside IDAT.
        val deflated = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(raw.toByteArray()) } }.toByteArray()
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            // The CRC covers the chunk type and body but not the length field, as the PNG format
            // defines it.
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        val header = ByteArrayOutputStream().also { h ->
            DataOutputStream(h).apply { writeInt(width); writeInt(height); write(8); write(6); write(0); write(0); write(0) }
        }.toByteArray()
        chunk("IHDR", header)
        chunk("IDAT", deflated)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
