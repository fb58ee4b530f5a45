package stubs.server

import com.google.gson.Gson
import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class StandInServerTest {
    private lateinit var server: StandInServer
    private val gson = Gson()
    private val cookies = CookieManager(null, CookiePolicy.ACCEPT_ALL)
    private val client by lazy { HttpClient.newBuilder().cookieHandler(cookies).build() }

    @Before fun start() { server = StandInServer.start() }
    @After fun stop() = server.stop()

    /** The app's own document: the OPERATION_DOCUMENT string literals of the operation class. */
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

    @Suppress("UNCHECKED_CAST")
    private fun post(operation: String, variables: Map<String, Any?>): Map<String, Any?> {
        val body = gson.toJson(mapOf("operationName" to operation.removeSuffix("Mutation").removeSuffix("Query"),
            "variables" to variables, "query" to document(operation)))
        val request = HttpRequest.newBuilder(URI(server.graphqlUrl)).header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(body)).build()
        return gson.fromJson(client.send(request, HttpResponse.BodyHandlers.ofString()).body(), Map::class.java) as Map<String, Any?>
    }

    private fun error(answer: Map<String, Any?>): String? = ((answer["errors"] as List<*>?)?.firstOrNull() as Map<*, *>?)?.get("message") as String?
    private fun data(answer: Map<String, Any?>, field: String): Any? = (answer["data"] as Map<*, *>?)?.get(field)

    @Test
    fun signUpLoginProfileLogout() {
        assertNull(error(post("SetUserCreateMutation", mapOf("emailAddress" to "Ann@Example.com"))))
        val token = server.store.lastCode("ann@example.com")!!
        assertNull(error(post("SetUserConfirmMutation", mapOf("token" to token, "password" to "secret1", "firstName" to "Ann", "lastName" to "Lee"))))
        val user = server.store.userByEmail("ann@example.com")!!
        assertTrue(user.confirmed)
        cookies.cookieStore.removeAll()

        assertEquals("Invalid login credentials", error(post("LoginMutation", mapOf("userId" to "ann@example.com", "password" to "wrong"))))
        assertTrue(cookies.cookieStore.cookies.isEmpty())
        assertEquals("User Not Logged In", error(post("GetProfileQuery", emptyMap())))

        assertEquals(user.id, data(post("LoginMutation", mapOf("userId" to "ann@example.com", "password" to "secret1")), "login"))
        val sid = cookies.cookieStore.cookies.single { it.name == Call.SESSION_COOKIE }.value
        assertEquals(user.id, server.store.sessions[sid])

        val profile = data(post("GetProfileQuery", emptyMap()), "profile") as Map<*, *>
        assertEquals(user.id, profile["id"])
        assertEquals("Ann Lee", profile["fullName"])

        assertNull(error(post("LogoutMutation", emptyMap())))
        assertNull(server.store.sessions[sid])
        assertTrue(cookies.cookieStore.cookies.none { it.name == Call.SESSION_COOKIE })
        assertNotNull(error(post("GetProfileQuery", emptyMap())))
    }
}
