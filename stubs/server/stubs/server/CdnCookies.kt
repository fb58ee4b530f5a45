package stubs.server

// Stands in for the CDN's signed cookies (CloudFront) in front of the media: the backend hands the
// app CloudFront-Policy, CloudFront-Signature and CloudFront-Key-Pair-Id, with its own cloudFrontSet
// marker, on an API answer to any request that lacks that marker; StandInServer's media answer 403
// to a request without a valid set (signed with the current key pair, policy not expired), as the
// CDN does. A test may rotate the key pair, as the CDN's keys are rotated: the cookies the app holds
// then no longer open the media until it asks for new ones (CloudFrontRetryInterceptor).

import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class CdnCookies {
    private class KeyPair(val id: String = "K" + UUID.randomUUID().toString().take(8).uppercase(), val secret: ByteArray = UUID.randomUUID().toString().toByteArray())

    @Volatile private var key = KeyPair()

    /** The media's answers, in order: upload id to HTTP status. */
    val mediaAnswers = CopyOnWriteArrayList<Pair<String, Int>>()

    fun rotate() {
        key = KeyPair()
    }

    /** The Set-Cookie headers for an API answer: a fresh set when the request lacks the marker, else none. */
    fun setCookies(cookieHeaders: List<String>): List<String> {
        if (MARKER in cookies(cookieHeaders)) return emptyList()
        val key = key
        val policy = encode(Instant.now().plusSeconds(VALID_SECONDS).epochSecond.toString().toByteArray())
        return listOf("CloudFront-Policy" to policy, "CloudFront-Signature" to sign(key, policy), "CloudFront-Key-Pair-Id" to key.id, MARKER to "true")
            .map { (name, value) -> "$name=$value; Path=/; Max-Age=$VALID_SECONDS; HttpOnly" }
    }

    fun valid(cookieHeaders: List<String>): Boolean {
        val cookies = cookies(cookieHeaders)
        val key = key
        val policy = cookies["CloudFront-Policy"] ?: return false
        val expires = runCatching { String(Base64.getUrlDecoder().decode(policy)).toLong() }.getOrNull() ?: return false
        return cookies["CloudFront-Key-Pair-Id"] == key.id && cookies["CloudFront-Signature"] == sign(key, policy) && expires > Instant.now().epochSecond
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
