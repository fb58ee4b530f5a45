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
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** The calendar operations of the app's documents against the stand-in server's store. */
class CalendarResolversTest {
    private lateinit var server: StandInServer
    private val gson = Gson()
    private val cookies = CookieManager(null, CookiePolicy.ACCEPT_ALL)
    private val client by lazy { HttpClient.newBuilder().cookieHandler(cookies).build() }

    @Before fun start() { server = StandInServer.start() }
    @After fun stop() = server.stop()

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
        val answer = gson.fromJson(client.send(request, HttpResponse.BodyHandlers.ofString()).body(), Map::class.java) as Map<String, Any?>
        assertNull(answer["errors"])
        return answer["data"] as Map<String, Any?>
    }

    private fun register(email: String): StandInStore.User {
        server.store.createUser(email, null, null, null, null)
        return server.store.confirmUser(server.store.lastCode(email), null, null, "secret1", email.substringBefore('@'), "Test", null, null, null)
    }

    private fun signIn(email: String) {
        cookies.cookieStore.removeAll()
        post("LoginMutation", mapOf("userId" to email, "password" to "secret1"))
    }

    @Suppress("UNCHECKED_CAST")
    private fun events(teamId: String): List<Map<String, Any?>> =
        post("GetEventsQuery", mapOf("startDate" to "2030-03-01T00:00:00Z", "endDate" to "2030-03-31T23:59:59Z", "teamIds" to listOf(teamId)))["events"] as List<Map<String, Any?>>

    @Test
    @Suppress("UNCHECKED_CAST")
    fun teamEventsSeriesRsvpEditDelete() {
        val team = server.store.createTeam("Lions", owner = register("coach@example.com"))
        server.store.join(team, register("pat@example.com"), "player")
        signIn("coach@example.com")

        val game = mapOf("type" to "game", "title" to "Finals", "teamId" to team.id, "startDate" to "2030-03-05",
            "startTime" to "18:00", "endDate" to "2030-03-05", "endTime" to "20:00", "timezone" to "UTC")
        post("EventCreateMutation", mapOf("eventInput" to game, "notify" to true))
        val practice = mapOf("type" to "event", "title" to "Practice", "teamId" to team.id, "startDate" to "2030-03-04",
            "startTime" to "17:00", "endDate" to "2030-03-04", "endTime" to "18:00", "timezone" to "UTC",
            "repeat" to mapOf("repeatInterval" to "weekly", "repeatIntervalEvery" to 1, "repeatTimes" to 4))
        post("EventCreateMutation", mapOf("eventInput" to practice, "notify" to true))
        var list = events(team.id)
        assertEquals(listOf("2030-03-04T17:00:00Z", "2030-03-05T18:00:00Z", "2030-03-11T17:00:00Z", "2030-03-18T17:00:00Z", "2030-03-25T17:00:00Z"),
            list.map { it["startDate"] })

        // The player answers for the game; the coach sees the count change.
        signIn("pat@example.com")
        val finals = list.single { it["title"] == "Finals" }
        post("EventAttendingUpdateMutation", mapOf("eventId" to finals["id"], "attending" to "yes"))
        signIn("coach@example.com")
        val seen = post("GetEventQuery", mapOf("id" to finals["id"]))["event"] as Map<String, Any?>
        assertEquals(2.0, seen["yesCount"])

        // Moving one practice leaves the rest of the series; deleting the following ones ends it.
        val second = list.filter { it["title"] == "Practice" }[1]
        post("EventUpdateMutation", mapOf("eventInput" to mapOf("id" to second["id"], "startDate" to "2030-03-12", "startTime" to "17:00",
            "endDate" to "2030-03-12", "endTime" to "18:00", "timezone" to "UTC", "repeatInfo" to mapOf("repeatUpdateType" to "instance")), "notify" to false))
        val third = events(team.id).filter { it["title"] == "Practice" }.first { it["startDate"] == "2030-03-18T17:00:00Z" }
        post("EventDeleteMutation", mapOf("id" to third["id"], "repeatUpdateType" to "following", "notify" to false))
        list = events(team.id)
        assertEquals(listOf("2030-03-04T17:00:00Z", "2030-03-05T18:00:00Z", "2030-03-12T17:00:00Z"), list.map { it["startDate"] })
    }
}
