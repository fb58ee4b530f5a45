package stubs.server

import com.google.gson.Gson
import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The chat resolvers the chat jobs rest on: two users, a direct chat, messages, read state, scheduling. */
class ChatStandInServerTest {
    private lateinit var server: StandInServer
    private val gson = Gson()

    @Before fun start() { server = StandInServer.start() }
    @After fun stop() = server.stop()

    /** The app's own document: the OPERATION_DOCUMENT string literals of the operation class (as StandInServerTest reads them). */
    private fun document(operation: String): String {
        val src = File("src/main/java/com/dratebex/api/graphql/$operation.kt").readText()
            .replace("\${'$'}", "$").replace("\${\"$\"}", "$").replace("\\$", "$")
        var i = src.indexOf('=', src.indexOf("OPERATION_DOCUMENT: String"))
        val text = StringBuilder()
        while (true) {
            while (src[i] in " \n\t=(+") i++
            if (src.startsWith("\"\"\"", i)) { val end = src.indexOf("\"\"\"", i + 3); text.append(src, i + 3, end); i = end + 3 }
            else if (src[i] == '"') { val end = Regex("(?<!\\\\)\"").find(src, i + 1)!!.range.first; text.append(src, i + 1, end); i = end + 1 }
            else break
            if (!src.substring(i).trimStart().startsWith("+")) break
        }
        return text.toString().replace("\\\"", "\"")
    }

    private inner class Client(email: String, name: String) {
        val http: HttpClient = HttpClient.newBuilder().cookieHandler(CookieManager(null, CookiePolicy.ACCEPT_ALL)).build()
        init {
            post("SetUserCreateMutation", mapOf("emailAddress" to email))
            post("SetUserConfirmMutation", mapOf("token" to server.store.lastCode(email), "password" to "secret1", "firstName" to name, "lastName" to "Test"))
            post("LoginMutation", mapOf("userId" to email, "password" to "secret1"))
        }
        val id: String = server.store.userByEmail(email)!!.id

        @Suppress("UNCHECKED_CAST")
        fun post(operation: String, variables: Map<String, Any?>): Any? {
            val body = gson.toJson(mapOf("variables" to variables, "query" to document(operation)))
            val request = HttpRequest.newBuilder(URI(server.graphqlUrl)).header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build()
            val answer = gson.fromJson(http.send(request, HttpResponse.BodyHandlers.ofString()).body(), Map::class.java) as Map<String, Any?>
            (answer["errors"] as List<Map<String, Any?>>?)?.let { throw AssertionError(it.first()["message"]) }
            return (answer["data"] as Map<String, Any?>).values.first()
        }
    }

    @Test
    fun twoUsersChatAndScheduleMessages() {
        val ann = Client("ann@example.com", "Ann")
        val bob = Client("bob@example.com", "Bob")
        val chat = ann.post("ChatCreateMutation", mapOf("chatType" to "direct", "chatDirection" to "bilateral", "participantIds" to listOf(bob.id))) as Map<*, *>
        val token = chat["token"] as String
        ann.post("ChatMessageCreateMutation", mapOf("token" to token, "message" to "Hello Bob"))

        val bobChats = bob.post("GetChatsQuery", emptyMap()) as List<*>
        assertEquals(listOf(chat["id"]), bobChats.map { (it as Map<*, *>)["id"] })
        val unread = bob.post("GetUnreadChatMessagesQuery", emptyMap()) as Map<*, *>
        assertEquals(1.0, unread["unreadMessages"])
        val messages = bob.post("GetChatMessagesQuery", mapOf("chatId" to chat["id"])) as List<*>
        assertEquals("Hello Bob", (messages.single() as Map<*, *>)["message"])
        bob.post("SetChatViewedMutation", mapOf("token" to token))
        assertEquals(0.0, (bob.post("GetUnreadChatMessagesQuery", emptyMap()) as Map<*, *>)["unreadMessages"])

        val soon = Instant.now().plusSeconds(2).toString()
        val id = ann.post("ScheduledMessageCreateMutation", mapOf("input" to mapOf("chatId" to chat["id"], "message" to "Later", "scheduledTime" to soon)))
        assertEquals(listOf(id), (ann.post("GetScheduledMessagesQuery", emptyMap()) as List<*>).map { (it as Map<*, *>)["id"] })
        Thread.sleep(2500)
        assertTrue((ann.post("GetScheduledMessagesQuery", emptyMap()) as List<*>).isEmpty())
        val after = bob.post("GetChatMessagesQuery", mapOf("chatId" to chat["id"])) as List<*>
        assertEquals("Later", (after.last() as Map<*, *>)["message"])
    }
}
