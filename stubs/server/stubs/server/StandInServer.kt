package stubs.server

// Stands in for the app's backend on this machine: the GraphQL endpoint (POST JSON as Apollo sends
// it, answered {"data":…,"errors":[…]}, with a cookie session), the upload targets that
// UploadCreate hands out and the media they serve (only to the CDN's signed URLs and cookies, CdnCookies),
// the system status file, and the chat websocket (ChatSocketServer). It runs in-process on free
// loopback ports:
//   val server = StandInServer.start(); System.setProperty("dratebex.server", server.baseUrl) … server.stop()

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphqlErrorBuilder
import graphql.execution.DataFetcherExceptionHandler
import graphql.execution.DataFetcherExceptionHandlerResult
import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors

class StandInServer private constructor(val store: StandInStore, schemaText: String) {

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
    private val chat = ChatSocketServer(store)
    private val gson = GsonBuilder().serializeNulls().create()
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val graphqlUrl: String get() = "$baseUrl/graphql"
    val statusUrl: String get() = "$baseUrl/status.json"
    /** UploadCreate's targets are `$uploadBaseUrl/<uploadId>[?partNumber=n]` (PUT or POST the bytes). */
    val uploadBaseUrl: String get() = "$baseUrl/upload"
    /** Uploaded bytes are served at `$mediaBaseUrl/<uploadId>[/<transcodeType>]`. */
    val mediaBaseUrl: String get() = "$baseUrl/media"
    /** Engine.IO 3 / Socket.IO 2 over a plain websocket; any path (e.g. /socket.io/?EIO=3&transport=websocket). */
    val chatWebsocketUrl: String get() = "ws://127.0.0.1:${chat.port}"
    /** The watch websocket (WatchSessionManager) speaks the same framing and is served by the same socket server. */
    val watchWebsocketUrl: String get() = chatWebsocketUrl

    /** Apple's sign-in page, started when the app first asks for it. */
    val applePage: StandInApplePage by lazy { StandInApplePage() }
    /** The CDN's signing that the media ask for; a test may rotate its key pair. */
    val cdn: CdnCookies get() = store.cdn

    private val resolvers = Resolvers(store)
    val chatResolvers = ChatResolvers(store, resolvers).also { chat.memberTokens = it::memberTokens }
    private val graphQL: GraphQL = run {
        val notServed = DataFetcher<Any?> { env -> throw ApiError("Not served by the stand-in server: ${env.field.name}") }
        // Each area's resolvers, one per line; a later area's field wins over an earlier one's.
        val areas = listOf(
            resolvers.queries to resolvers.mutations,
            FeedResolvers(store, resolvers).let { it.queries to it.mutations },
            chatResolvers.queries to chatResolvers.mutations,
            CalendarResolvers(store, resolvers).let { it.queries to it.mutations },
            TeamResolvers(store, resolvers).let { it.queries to it.mutations },
            AlertResolvers(store, resolvers).let { it.queries to it.mutations },
            MediaResolvers(store, resolvers).let { it.queries to it.mutations },
            ProfileResolvers(store, resolvers).let { it.queries to it.mutations },
            CommunityResolvers(store, resolvers).let { it.queries to it.mutations },
            BillingResolvers(store, resolvers).let { it.queries to it.mutations },
            SignInResolvers(store) { applePage }.let { it.queries to it.mutations },
        )
        val wiring = RuntimeWiring.newRuntimeWiring()
            .type("Query") { it.defaultDataFetcher(notServed).dataFetchers(areas.fold(emptyMap()) { all, area -> all + area.first }) }
            .type("Mutation") { it.defaultDataFetcher(notServed).dataFetchers(areas.fold(emptyMap()) { all, area -> all + area.second }) }
            .build()
        val schema = SchemaGenerator().makeExecutableSchema(SchemaParser().parse(schemaText), wiring)
        // A resolver's error reads as its own message, like the backend's, not graphql-java's wrapper text.
        val errors = DataFetcherExceptionHandler { params ->
            val ex = params.exception
            val error = GraphqlErrorBuilder.newError(params.dataFetchingEnvironment)
                .message(if (ex is ApiError) ex.message else "Internal server error: $ex").build()
            if (ex !is ApiError) ex.printStackTrace()
            CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(error).build())
        }
        GraphQL.newGraphQL(schema).defaultDataFetcherExceptionHandler(errors).build()
    }

    private fun startServers() {
        http.executor = executor
        http.createContext("/graphql") { ex -> handle(ex) { graphql(ex) } }
        http.createContext("/status.json") { ex ->
            handle(ex) {
                respond(ex, 200, "application/json",
                    gson.toJson(mapOf("OK" to store.systemOk, "message" to store.systemMessage, "url" to store.systemUrl)).toByteArray())
            }
        }
        http.createContext("/upload/") { ex -> handle(ex) { upload(ex) } }
        http.createContext("/media/") { ex -> handle(ex) { media(ex) } }
        http.start()
        chat.startAndWait()
    }

    fun stop() {
        http.stop(0)
        chat.stop(1000)
        executor.shutdownNow()
    }

    private fun handle(ex: HttpExchange, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            respond(ex, 500, "text/plain", (e.message ?: e.toString()).toByteArray())
        } finally {
            ex.close()
        }
    }

    private fun respond(ex: HttpExchange, status: Int, contentType: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", contentType)
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
    }

    /** The session cookie's value; RFC 2965 headers (`$Version="1"; sid="…"`) too, as java.net sends them. */
    private fun sessionId(ex: HttpExchange): String? =
        ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";", ",") }.map { it.trim() }
            .firstOrNull { it.startsWith(Call.SESSION_COOKIE + "=") }?.substringAfter("=")?.trim('"')?.takeIf { it.isNotEmpty() }

    private fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

    @Suppress("UNCHECKED_CAST")
    private fun graphql(ex: HttpExchange) {
        val request: Map<String, Any?> = when (ex.requestMethod) {
            "POST" -> gson.fromJson(String(ex.requestBody.readBytes()), Map::class.java) as Map<String, Any?>
            "GET" -> query(ex).mapValues { (k, v) -> if (k == "variables" || k == "extensions") gson.fromJson(v, Map::class.java) else v }
            else -> return respond(ex, 405, "text/plain", ByteArray(0))
        }
        val document = request["query"] as String?
        if (document == null) {
            // Automatic persisted queries are off in the app; a hash alone can't be answered.
            val body = mapOf("errors" to listOf(mapOf("message" to "PersistedQueryNotFound")))
            return respond(ex, 200, "application/json", gson.toJson(body).toByteArray())
        }
        val call = Call(store, sessionId(ex), baseUrl)
        val input = ExecutionInput.newExecutionInput()
            .query(document)
            .operationName(request["operationName"] as String?)
            .variables(numbers(request["variables"] as Map<String, Any?>? ?: emptyMap<String, Any?>()) as Map<String, Any?>)
            .graphQLContext(mapOf<String, Any>("call" to call))
            .build()
        val result = graphQL.execute(input).toSpecification()
        call.setCookie?.let { ex.responseHeaders.add("Set-Cookie", it) }
        cdn.setCookies(ex.requestHeaders["Cookie"].orEmpty()).forEach { ex.responseHeaders.add("Set-Cookie", it) }
        respond(ex, 200, "application/json", gson.toJson(result).toByteArray())
    }

    /** Gson reads every JSON number as a Double; whole ones become Ints so Int arguments take them. */
    private fun numbers(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.mapValues { numbers(it.value) }
        is List<*> -> value.map { numbers(it) }
        is Double -> if (value % 1.0 == 0.0 && value >= Int.MIN_VALUE && value <= Int.MAX_VALUE) value.toInt() else value
        else -> value
    }

    private fun upload(ex: HttpExchange) {
        if (ex.requestMethod != "PUT" && ex.requestMethod != "POST") return respond(ex, 405, "text/plain", ByteArray(0))
        val id = ex.requestURI.path.removePrefix("/upload/").trimEnd('/')
        val bytes = ex.requestBody.readBytes()
        val upload = store.receiveUpload(id, query(ex)["partNumber"]?.toIntOrNull(), bytes)
            ?: return respond(ex, 404, "text/plain", "No such upload".toByteArray())
        ex.responseHeaders.set("ETag", "\"${id}-${upload.parts.size}\"")
        respond(ex, 200, "text/plain", ByteArray(0))
    }

    private fun media(ex: HttpExchange) {
        val id = ex.requestURI.path.removePrefix("/media/").substringBefore("/")
        val upload = store.uploads[id]
        val bytes = upload?.bytes ?: return respond(ex, 404, "text/plain", "No such media".toByteArray())
        val allowed = cdn.valid(query(ex), ex.requestHeaders["Cookie"].orEmpty())
        cdn.mediaAnswers += id to if (allowed) 200 else 403
        if (!allowed) return respond(ex, 403, "text/plain", "Forbidden".toByteArray())
        respond(ex, 200, upload.contentType, bytes)
    }

    companion object {
        /** Starts a server over [store] on free loopback ports, with the schema file stubs/server/schema.graphqls. */
        fun start(store: StandInStore = StandInStore()): StandInServer {
            val schema = (System.getProperty("dratebex.server.schema")?.let { File(it) } ?: File("stubs/server/schema.graphqls"))
            val text = if (schema.exists()) schema.readText()
            else StandInServer::class.java.getResourceAsStream("/stubs/server/schema.graphqls")?.reader()?.readText()
                ?: error("schema not found: ${schema.absolutePath}")
            return StandInServer(store, text).also { it.startServers() }
        }
    }
}
