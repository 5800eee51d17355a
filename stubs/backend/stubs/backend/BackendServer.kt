// Backend stand-in server (stubs/backend): the program. A small HTTP server on 127.0.0.1 that stands in for the
// mobility backend the app's Retrofit interfaces (app/msc/service/*, clientversion/ClientVersionApi.kt,
// app/ble/AuthApi.kt) talk to. Start: main() (port and seed from the settings below), or BackendServer.start(...) in a
// test (port 0 picks a free port). Settings: system property backend.port / env BACKEND_PORT (default 8089),
// backend.seed / BACKEND_SEED (default stubs/backend/seed.json), backend.authTokenSecret / AUTH_TOKEN_SECRET.
package stubs.backend

import com.quavatra.biz.api.msc.model.ErrorCode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer private constructor(val store: Store, private val server: HttpServer) {

    companion object {
        /** Base path of the MSC API: bizUrl and versionSupportUrl are http://127.0.0.1:<port>/msc/v6 */
        const val BASE = "/msc/v6/"
        /** Base path of the lock SDK's own API (app/ble/AuthApi.kt). */
        const val LOCK_SDK = "/lock-sdk/"
        /** The OAuth2 token URL (password and refresh grant). */
        const val TOKEN = "/oauth/token"

        private fun setting(property: String, env: String): String? = System.getProperty(property) ?: System.getenv(env)

        fun configuredPort(): Int = setting("backend.port", "BACKEND_PORT")?.toInt() ?: 8089

        fun configuredSeed(): File = File(setting("backend.seed", "BACKEND_SEED") ?: "stubs/backend/seed.json")

        /** Starts the server on 127.0.0.1:[port] (0 = a free port) with the state of [seed]. */
        fun start(port: Int = configuredPort(), seed: File = configuredSeed()): BackendServer {
            val root = Obj.of(Json.parse(seed.readText(StandardCharsets.UTF_8)))
            val store = Seed.store(root)
            setting("backend.authTokenSecret", "AUTH_TOKEN_SECRET")?.let { store.authTokenSecret = it }
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val backend = BackendServer(store, http)
            backend.wire(root)
            http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            http.start()
            store.url = backend.url
            return backend
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start()
            println("[backend] listening on ${server.url} (seed ${configuredSeed()})")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }
    }

    private val api = Routes()
    private val lockSdk = Routes()
    private lateinit var auth: Auth

    val port: Int get() = server.address.port

    /** The bizUrl to configure for this server. */
    val url: String get() = "http://127.0.0.1:$port${BASE.trimEnd('/')}"

    fun stop() {
        server.stop(0)
        (server.executor as ExecutorService).shutdown()
    }

    private fun wire(root: Obj) {
        auth = Auth(store)
        val transit = Transit(store)
        val products = Products(store)
        val users = Users(store, auth)
        val billing = Billing(store, products)
        val routing = Routing(store, transit, products)
        val locations = Locations(store, transit, products)
        val communities = Communities(store)
        lateinit var bookings: Bookings
        val rideSharing = RideSharing(store, users, communities, products) { bookings }
        bookings = Bookings(store, users, products, billing, routing, locations)
        val providers = Providers(store)
        users.register(api)
        providers.register(api)
        providers.registerLockSdk(lockSdk)
        transit.register(api)
        routing.register(api)
        locations.register(api)
        products.register(api)
        bookings.register(api)
        billing.register(api)
        communities.register(api)
        rideSharing.register(api)
        Locks(store, communities) { bookings }.register(api)
        Seed.history(root, store, billing, rideSharing)
        server.createContext("/") { exchange -> handle(exchange) }
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val reply = try {
                render(dispatch(exchange))
            } catch (e: ApiError) {
                render(Reply.Body(e.status, com.quavatra.biz.api.msc.model.ErrorDescription::class.java, e.body()))
            } catch (e: Throwable) {
                e.printStackTrace()
                render(Reply.Body(500, com.quavatra.biz.api.msc.model.ErrorDescription::class.java,
                    ApiError(500, ErrorCode.INTERNAL_ERROR, e.toString()).body()))
            }
            send(exchange, reply)
        }
    }

    /** JSON answers are written before anything is sent, so a failure still gets an error answer. */
    private fun render(reply: Reply): Reply = when (reply) {
        is Reply.Body -> Reply.Raw(reply.status, "application/json; charset=utf-8", Json.write(reply.type, reply.value).toByteArray(StandardCharsets.UTF_8))
        else -> reply
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.rawPath.replace(Regex("/{2,}"), "/")
        val method = exchange.requestMethod.uppercase()
        if (path == TOKEN) {
            if (method != "POST") throw ApiError(405, ErrorCode.CLIENT_ERROR, "POST only")
            val call = Call(exchange, method, path, emptyMap(), emptyMap(), exchange.requestBody.readBytes())
            return synchronized(store) { auth.token(call) }
        }
        val (routes, rest) = when {
            path.startsWith(BASE) || path == BASE.trimEnd('/') -> api to path.removePrefix(BASE.trimEnd('/'))
            path.startsWith(LOCK_SDK) -> lockSdk to path.removePrefix(LOCK_SDK.trimEnd('/'))
            else -> throw ApiError(404, ErrorCode.CLIENT_ERROR, "no endpoint $path")
        }
        val segments = rest.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, StandardCharsets.UTF_8) }
        var params: Map<String, String>? = null
        val route = routes.all.firstOrNull { r -> r.match(method, segments)?.also { params = it } != null }
            ?: if (routes.all.any { it.matchesPath(segments) }) throw ApiError(405, ErrorCode.CLIENT_ERROR, "$method not allowed on $path")
            else throw ApiError(404, ErrorCode.CLIENT_ERROR, "no endpoint $method $path")
        val call = Call(exchange, method, path, params!!, parseQuery(exchange.requestURI.rawQuery), exchange.requestBody.readBytes())
        // One call at a time works on the state.
        return synchronized(store) {
            auth.check(call, route.access)
            route.handler(call)
        }
    }

    private fun send(exchange: HttpExchange, reply: Reply) {
        when (reply) {
            is Reply.Raw -> {
                exchange.responseHeaders.set("Content-Type", reply.contentType)
                reply.headers.forEach { (k, v) -> exchange.responseHeaders.set(k, v) }
                exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
                if (reply.bytes.isNotEmpty()) exchange.responseBody.write(reply.bytes)
            }
            is Reply.Empty -> exchange.sendResponseHeaders(reply.status, -1)
            is Reply.Body -> throw IllegalStateException("rendered before sending")
        }
    }
}
