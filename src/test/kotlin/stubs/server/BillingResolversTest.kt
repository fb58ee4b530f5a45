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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The plan follows the store purchase: the refresh after a purchase gives the pro features (L1, L3). */
class BillingResolversTest {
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
    private fun features() = post("GetActiveFeaturesQuery", mapOf("teamId" to null))["activeFeatures"] as List<String>

    @Test
    fun theRefreshGivesTheProPlanOnlyAfterAStorePurchase() {
        val user = register("buyer@example.com")
        signIn("buyer@example.com")

        assertNull(post("RefreshInAppPurchasesMutation", emptyMap())["refreshInAppPurchases"])
        assertFalse("PREMIUM_SUPPORT" in features())

        server.store.billingState.purchases.add(user.id)
        assertEquals("PRO", post("RefreshInAppPurchasesMutation", emptyMap())["refreshInAppPurchases"])
        assertTrue("PREMIUM_SUPPORT" in features())
    }
}
