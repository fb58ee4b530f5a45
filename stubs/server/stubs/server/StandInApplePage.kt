package stubs.server

// Stands in for Apple's web sign-in page, which the app opens in the browser: an HTTPS page on its own loopback port (the
// app opens only https sign-in pages; its certificate, made at first use with the JDK's keytool, is trusted by whoever
// holds sslContext). The page asks for the Apple ID; sending it returns to the app's return link
// (https://teamhub.example/signup/apple.html) with a one-time code, which appleWebSignupConfirm trades for the account.

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class StandInApplePage {
    private val codes = mutableMapOf<String, String>() // one-time code -> Apple ID (e-mail)

    /** The TLS context of the page's certificate: a client that uses it trusts the page. */
    val sslContext: SSLContext
    private val https: HttpsServer

    init {
        val file = File.createTempFile("stand-in-apple", ".p12").also { it.delete(); it.deleteOnExit() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val made = ProcessBuilder(keytool, "-genkeypair", "-alias", "page", "-keyalg", "EC", "-groupname", "secp256r1",
            "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:" + InetAddress.getLoopbackAddress().hostAddress, "-validity", "2", "-storetype", "PKCS12",
            "-keystore", file.path, "-storepass", PASS, "-keypass", PASS).redirectErrorStream(true).start()
        check(made.waitFor() == 0) { "keytool: " + made.inputStream.reader().readText() }
        val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASS.toCharArray()) } }
        sslContext = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASS.toCharArray()) }.keyManagers,
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers, null)
        }
        https = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        https.httpsConfigurator = HttpsConfigurator(sslContext)
        https.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-apple").apply { isDaemon = true } }
        https.createContext("/auth") { ex ->
            ex.use {
                val form = if (ex.requestMethod == "POST") String(ex.requestBody.readBytes()) else ex.requestURI.rawQuery.orEmpty()
                val params = form.split("&").filter { it.contains("=") }.associate {
                    URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
                }
                val state = URLEncoder.encode(params["state"].orEmpty(), "UTF-8")
                val appleId = params["appleId"]
                if (ex.requestMethod == "POST" && !appleId.isNullOrBlank()) {
                    val code = UUID.randomUUID().toString()
                    synchronized(codes) { codes[code] = StandInStore.normalEmail(appleId) }
                    ex.responseHeaders.set("Location", "https://teamhub.example/signup/apple.html?code=$code&state=$state")
                    ex.sendResponseHeaders(302, -1)
                } else {
                    val page = """<html><body><form method="post" action="/auth"><input type="hidden" name="state" value="$state">""" +
                        """<input name="appleId" placeholder="Apple ID"><button>Continue</button></form></body></html>"""
                    ex.responseHeaders.set("Content-Type", "text/html")
                    ex.sendResponseHeaders(200, page.toByteArray().size.toLong())
                    ex.responseBody.write(page.toByteArray())
                }
            }
        }
        https.start()
    }

    /** Where the app sends the user to sign in with Apple. */
    fun authUrl(): String = "https://${https.address.address.hostAddress}:${https.address.port}/auth?state=" + UUID.randomUUID()

    /** The Apple ID a code returned with, once; null for an unknown or used code. */
    fun redeem(code: String?): String? = synchronized(codes) { codes.remove(code) }

    companion object {
        private const val PASS = "stand-in"
    }
}
