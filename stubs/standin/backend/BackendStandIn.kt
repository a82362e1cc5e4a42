// Stand-in for the app's backend servers, which cannot be reached from here: a small HTTP server on
// loopback (com.sun.net.httpserver) that tests and the start command run. It answers from the data
// files of the folder it is handed (GET /a/b serves <folder>/a/b, or <folder>/a/b.json, or the web
// page <folder>/a/b.html; GET /a/b?p=1 serves <folder>/a/b/p=1.json where there is one), writing its
// own base URL where a file says {{baseUrl}}, so the remote config's base URLs point back at it.
// The wallet's ticket actions (TicketActions.kt) answer their POSTs and change the documents they concern.
// PUT and POST keep a call's body as the new state of its path, DELETE drops it; GET answers the
// kept state before the file. Each endpoint's data files lie in the folder.
package standin.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class BackendStandIn(private val dataFolder: File, private val port: Int = 0) {
    private var server: HttpServer? = null
    private val state = ConcurrentHashMap<String, ByteArray>()
    private val deleted = ConcurrentHashMap.newKeySet<String>()

    val baseUrl: String
        get() = checkNotNull(server) { "The backend stand-in is not running" }.address.let { "http://${it.hostString}:${it.port}" }

    /** The URL the app's remote-config setting (dravirix.remoteConfigUrl) is to point at. */
    val remoteConfigUrl: String
        get() = "$baseUrl/remoteconfig"

    fun start(): BackendStandIn = apply {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange -> exchange.use { answer(it) } }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        when (exchange.requestMethod) {
            "PUT", "POST" -> {
                val body = exchange.requestBody.readBytes()
                if (exchange.requestMethod == "POST") {
                    ticketActions.post(path, body)?.let { (status, answer) -> return send(exchange, status, answer.toByteArray(), JSON) }
                }
                state[path] = body
                deleted.remove(path)
                send(exchange, 200, body, exchange.requestHeaders.getFirst("Content-Type") ?: JSON)
            }
            "DELETE" -> {
                state.remove(path)
                deleted.add(path)
                send(exchange, 204, null, JSON)
            }
            else -> {
                // A file named after one of the query's parameters, <path>/<name>=<value>.json,
                // answers before <path>.json: so a test or run gives each page of a list its data.
                val byQuery = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                    .map { File(dataFolder, "$path/$it.json") }
                val file = (byQuery + listOf(File(dataFolder, path), File(dataFolder, "$path.json"), File(dataFolder, "$path.html")))
                    .firstOrNull { it.isFile }
                val body = when {
                    path in deleted -> null
                    state.containsKey(path) -> state[path]
                    else -> file?.readText()?.replace("{{baseUrl}}", baseUrl)?.toByteArray()
                }
                val type = when (file?.extension) {
                    null, "json" -> JSON
                    "html" -> "text/html; charset=utf-8"
                    else -> "text/plain; charset=utf-8"
                }
                if (body == null) send(exchange, 404, null, JSON) else send(exchange, 200, body, type)
            }
        }
    }

    private val ticketActions = TicketActions(
        ::current,
        { path, body -> state[path] = body; deleted.remove(path) },
        { path -> state.remove(path); deleted.add(path) },
        { baseUrl },
    )

    /** The document at [path] as a GET answers it: the kept state, else the data file (path or path.json). */
    private fun current(path: String): ByteArray? = when {
        path in deleted -> null
        else -> state[path] ?: listOf(File(dataFolder, path), File(dataFolder, "$path.json")).firstOrNull { it.isFile }
            ?.readText()?.replace("{{baseUrl}}", baseUrl)?.toByteArray()
    }

    private fun send(exchange: HttpExchange, status: Int, body: ByteArray?, contentType: String) {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (body == null || body.isEmpty()) -1 else body.size.toLong())
        body?.takeIf { it.isNotEmpty() }?.let { exchange.responseBody.write(it) }
    }

    companion object {
        private const val JSON = "application/json"

        /** Runs the stand-in on its own: arguments are the data folder and the port (default 8088). */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = BackendStandIn(File(args.getOrElse(0) { "stubs/backend-data" }), args.getOrNull(1)?.toInt() ?: 8088).start()
            println("Backend stand-in at ${standIn.baseUrl}, remote config at ${standIn.remoteConfigUrl}")
        }
    }
}
