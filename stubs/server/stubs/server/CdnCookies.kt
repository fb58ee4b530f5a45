package stubs.server

// Stands in for the CDN's signing (CloudFront) in front of the media: the backend hands the app
// CloudFront-Policy, CloudFront-Signature and CloudFront-Key-Pair-Id cookies, with its own
// cloudFrontSet marker, on an API answer to any request that lacks that marker, and hands out
// signed URLs (the same three as query parameters) where a field is a signedUrl; StandInServer's
// media answer 403 to a request with neither a valid signed URL nor valid cookies (signed with the
// current key pair, policy not expired), as the CDN does. A test may rotate the key pair, as the
// CDN's keys are rotated: what the app holds then no longer opens the media until it asks for new
// cookies (CloudFrontRetryInterceptor). One per store.

import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private val cdns = WeakHashMap<StandInStore, CdnCookies>()

val StandInStore.cdn: CdnCookies get() = synchronized(cdns) { cdns.getOrPut(this) { CdnCookies() } }

class CdnCookies {
    private class KeyPair(val id: String = "K" + UUID.randomUUID().toString().take(8).uppercase(), val secret: ByteArray = UUID.randomUUID().toString().toByteArray())

    @Volatile private var key = KeyPair()

    /** The media's answers, in order: upload id to HTTP status. */
    val mediaAnswers = CopyOnWriteArrayList<Pair<String, Int>>()

    fun rotate() {
        key = KeyPair()
    }

    /** The Set-Cookie headers for an API answer: a fresh set when the request lacks the marker, else none. */
    fun setCookies(cookieHeaders: List<String>): List<String> =
        if (MARKER in cookies(cookieHeaders)) emptyList()
        else (signature() + (MARKER to "true")).map { (name, value) -> "$name=$value; Path=/; Max-Age=$VALID_SECONDS; HttpOnly" }

    /** [url] signed: the policy, signature and key pair id as its query. */
    fun signed(url: String): String = url + "?" + signature().joinToString("&") { (name, value) -> "${name.removePrefix("CloudFront-")}=$value" }

    /** Whether a media request's query (a signed URL) or else its cookies are signed with the current key pair and not expired. */
    fun valid(query: Map<String, String>, cookieHeaders: List<String>): Boolean {
        val signed = if ("Signature" in query) query.mapKeys { "CloudFront-" + it.key } else cookies(cookieHeaders)
        val key = key
        val policy = signed["CloudFront-Policy"] ?: return false
        val expires = runCatching { String(Base64.getUrlDecoder().decode(policy)).toLong() }.getOrNull() ?: return false
        return signed["CloudFront-Key-Pair-Id"] == key.id && signed["CloudFront-Signature"] == sign(key, policy) && expires > Instant.now().epochSecond
    }

    private fun signature(): List<Pair<String, String>> {
        val key = key
        val policy = encode(Instant.now().plusSeconds(VALID_SECONDS).epochSecond.toString().toByteArray())
        return listOf("CloudFront-Policy" to policy, "CloudFront-Signature" to sign(key, policy), "CloudFront-Key-Pair-Id" to key.id)
    }

    private fun cookies(headers: List<String>): Map<String, String> =
        headers.flatMap { it.split(";", ",") }.map { it.trim() }.filter { "=" in it }
            .associate { it.substringBefore("=") to it.substringAfter("=").trim('"') }

    private fun sign(key: KeyPair, policy: String): String =
        encode(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.secret, "HmacSHA256")) }.doFinal(policy.toByteArray()))

    private fun encode(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    companion object {
        const val MARKER = "cloudFrontSet"
        const val VALID_SECONDS = 24 * 3600L
    }
}
