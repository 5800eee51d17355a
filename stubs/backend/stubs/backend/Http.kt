// Backend stand-in server (stubs/backend): the HTTP side. Requests come in through the JDK's com.sun.net.httpserver;
// this file holds the request view handed to each endpoint (Call), the answers (Reply), the error that becomes the
// app's error body (ApiError), and the route table that matches "bookings/{identifier}/cancel"-style paths.
package stubs.backend

import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.ErrorDescription
import com.quavatra.biz.api.msc.model.ErrorDescriptionHint
import com.quavatra.biz.api.msc.model.Wgs84Coordinate
import com.sun.net.httpserver.HttpExchange
import java.lang.reflect.Type
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.LocalTime

/**
 * An error answer in the form app/errors/ErrorHandler reads through ServerErrorParser:
 * {"code": ..., "message": ..., "hints": [{"key": ..., "message": ...}]}.
 */
class ApiError(
    val status: Int,
    val code: ErrorCode,
    message: String,
    val hints: List<ErrorDescriptionHint> = emptyList(),
) : RuntimeException(message) {
    fun body() = ErrorDescription(code = code.value, message = message, hints = hints.ifEmpty { null })
}

fun notFound(code: ErrorCode, what: String) = ApiError(404, code, "$what not found")
fun badInput(message: String, key: String? = null) =
    ApiError(400, ErrorCode.INVALID_INPUT_DATA, message, listOfNotNull(key?.let { ErrorDescriptionHint(key = it, message = message) }))
fun conflict(code: ErrorCode, message: String) = ApiError(409, code, message)

/** What an endpoint answers. */
sealed class Reply(val status: Int) {
    class Body(status: Int, val type: Type, val value: Any?) : Reply(status)
    class Raw(status: Int, val contentType: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap()) : Reply(status)
    class Empty(status: Int) : Reply(status)
}

fun ok(value: Any): Reply = Reply.Body(200, value.javaClass, value)
fun ok(type: Type, value: Any?): Reply = Reply.Body(200, type, value)
fun created(value: Any): Reply = Reply.Body(201, value.javaClass, value)
fun noContent(): Reply = Reply.Empty(204)
fun createdEmpty(): Reply = Reply.Empty(201)

/** Who may call a route. */
enum class Access {
    /** No token looked at (files, the token endpoint, the checkout page). */
    OPEN,
    /** X-Msp-Id checked, no token needed (MSP info, version check, registration). */
    PUBLIC,
    /** X-Msp-Id checked; a token is checked when one is sent, and guests pass when the MSP allows them. */
    GUEST,
    /** X-Msp-Id and a valid token of a usable account. */
    USER,
    /** Like USER, but an unconfirmed e-mail or a closure request does not stop the call (user, e-mail confirmation). */
    ACCOUNT,
}

class Call(
    val exchange: HttpExchange,
    val method: String,
    val path: String,
    private val pathParams: Map<String, String>,
    val query: Map<String, List<String>>,
    val body: ByteArray,
) {
    var session: Session? = null

    /** The signed-in user; routes of access USER/ACCOUNT always have one. */
    val user: UserRec get() = session?.user ?: throw ApiError(401, ErrorCode.CREDENTIALS_MISSING, "sign-in required")

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)?.takeIf { it.isNotEmpty() }

    fun path(name: String): String = pathParams.getValue(name)

    fun q(name: String): String? = query[name]?.lastOrNull()?.takeIf { it.isNotEmpty() }

    fun qInt(name: String): Int? = q(name)?.let { it.toIntOrNull() ?: throw badInput("\"$name\" is not a number", name) }

    fun qDouble(name: String): Double? = q(name)?.let { it.toDoubleOrNull() ?: throw badInput("\"$name\" is not a number", name) }

    fun qBool(name: String): Boolean? = q(name)?.let { it.equals("true", ignoreCase = true) }

    /** A ParamList query value: comma-joined, sent once. */
    fun qList(name: String): List<String> = query[name].orEmpty().flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }

    fun qDate(name: String): LocalDate? = q(name)?.let {
        runCatching { LocalDate.parse(it) }.getOrElse { throw badInput("\"$name\" is not a yyyy-MM-dd date", name) }
    }

    fun qTime(name: String): LocalTime? = q(name)?.let { parseTime(it, name) }

    /** "lat,lng" as the app writes it with "%f,%f". */
    fun qLatLng(name: String): Wgs84Coordinate? = q(name)?.let { parseLatLng(it, name) }

    fun pageOf(defaultSize: Int = 20): Paging {
        val page = qInt("page") ?: 0
        val size = qInt("pSize") ?: defaultSize
        if (page < 0 || size <= 0) throw badInput("page must be >= 0 and pSize > 0", if (page < 0) "page" else "pSize")
        return Paging(page, size)
    }

    fun hasBody(): Boolean = body.any { !it.toInt().toChar().isWhitespace() }

    /** The JSON body read by the model's own adapter; bad JSON or a missing required property is a 400. */
    fun <T> body(type: Class<T>): T {
        if (!hasBody()) throw badInput("request body missing")
        return try {
            Json.read<T>(type, String(body, StandardCharsets.UTF_8)) ?: throw badInput("request body is null")
        } catch (e: ApiError) {
            throw e
        } catch (e: Exception) {
            throw badInput("request body not understood: ${e.message}")
        }
    }

    /** The JSON body as a tree, for merge-patch style bodies. */
    fun bodyTree(): Map<String, Any?> {
        if (!hasBody()) throw badInput("request body missing")
        val tree = try {
            Json.parse(String(body, StandardCharsets.UTF_8))
        } catch (e: Exception) {
            throw badInput("request body is not JSON")
        }
        return Obj.of(tree).map
    }

    /** Fields of an application/x-www-form-urlencoded body. */
    fun form(): Map<String, String> = parseQuery(String(body, StandardCharsets.UTF_8)).mapValues { it.value.last() }

    /** Parts of a multipart/form-data body. */
    fun multipart(): List<Part> {
        val type = header("Content-Type") ?: throw badInput("multipart body expected")
        val boundary = type.split(';').map { it.trim() }.firstOrNull { it.startsWith("boundary=") }
            ?.removePrefix("boundary=")?.trim('"') ?: throw badInput("multipart boundary missing")
        return parseMultipart(body, boundary)
    }
}

class Paging(val page: Int, val size: Int) {
    fun <T> slice(all: List<T>): List<T> = all.drop(page * size).take(size)
}

class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, StandardCharsets.UTF_8)
}

fun parseTime(text: String, name: String): LocalTime =
    runCatching { LocalTime.parse(text) }.getOrElse { throw badInput("\"$name\" is not an HH:mm[:ss] time", name) }

fun parseLatLng(text: String, name: String): Wgs84Coordinate {
    val parts = text.split(',').map { it.trim().toDoubleOrNull() }
    if (parts.size != 2 || parts.any { it == null } || parts[0]!! !in -90.0..90.0 || parts[1]!! !in -180.0..180.0) {
        throw ApiError(400, ErrorCode.INVALID_COORDINATE_SEQUENCE, "\"$name\" must be \"latitude,longitude\"",
            listOf(ErrorDescriptionHint(key = name, message = "expected latitude,longitude")))
    }
    return Wgs84Coordinate(latitude = parts[0]!!, longitude = parts[1]!!)
}

fun parseQuery(raw: String?): Map<String, List<String>> {
    if (raw.isNullOrEmpty()) return emptyMap()
    val out = LinkedHashMap<String, MutableList<String>>()
    for (pair in raw.split('&')) {
        if (pair.isEmpty()) continue
        val eq = pair.indexOf('=')
        val key = URLDecoder.decode(if (eq < 0) pair else pair.substring(0, eq), StandardCharsets.UTF_8)
        val value = if (eq < 0) "" else URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8)
        out.getOrPut(key) { ArrayList() }.add(value)
    }
    return out
}

private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
    outer@ for (i in from..haystack.size - needle.size) {
        for (j in needle.indices) if (haystack[i + j] != needle[j]) continue@outer
        return i
    }
    return -1
}

fun parseMultipart(body: ByteArray, boundary: String): List<Part> {
    val delimiter = "--$boundary".toByteArray(StandardCharsets.ISO_8859_1)
    val parts = ArrayList<Part>()
    var start = indexOf(body, delimiter, 0)
    if (start < 0) throw badInput("multipart body without boundary")
    while (true) {
        val headerStart = start + delimiter.size
        // "--" after a delimiter closes the body
        if (headerStart + 1 < body.size && body[headerStart] == '-'.code.toByte() && body[headerStart + 1] == '-'.code.toByte()) break
        val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
        if (headerEnd < 0) throw badInput("malformed multipart part")
        val headers = String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8)
            .split("\r\n").filter { it.contains(':') }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val next = indexOf(body, delimiter, headerEnd + 4)
        if (next < 0) throw badInput("unterminated multipart part")
        val contentEnd = next - 2 // the CRLF before the delimiter
        val disposition = headers["content-disposition"].orEmpty()
        fun attr(name: String) = Regex("$name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
        parts += Part(
            name = attr("name") ?: "",
            fileName = attr("filename"),
            contentType = headers["content-type"],
            bytes = body.copyOfRange(headerEnd + 4, maxOf(headerEnd + 4, contentEnd)),
        )
        start = next
    }
    return parts
}

/** One endpoint: method, path pattern below the base, who may call it, and its work. */
class Route(val method: String, pattern: String, val access: Access, val handler: (Call) -> Reply) {
    private val segments = pattern.trim('/').split('/').filter { it.isNotEmpty() && it != "." }

    /** The path parameters when [path] matches, else null. */
    fun match(method: String, path: List<String>): Map<String, String>? = if (method != this.method) null else params(path)

    private fun params(path: List<String>): Map<String, String>? {
        if (path.size != segments.size) return null
        val params = HashMap<String, String>()
        for (i in segments.indices) {
            val s = segments[i]
            if (s.startsWith("{") && s.endsWith("}")) params[s.substring(1, s.length - 1)] = path[i]
            else if (s != path[i]) return null
        }
        return params
    }

    fun matchesPath(path: List<String>): Boolean = params(path) != null
}

class Routes {
    val all = ArrayList<Route>()
    fun get(pattern: String, access: Access, handler: (Call) -> Reply) { all += Route("GET", pattern, access, handler) }
    fun post(pattern: String, access: Access, handler: (Call) -> Reply) { all += Route("POST", pattern, access, handler) }
    fun put(pattern: String, access: Access, handler: (Call) -> Reply) { all += Route("PUT", pattern, access, handler) }
    fun delete(pattern: String, access: Access, handler: (Call) -> Reply) { all += Route("DELETE", pattern, access, handler) }
}
