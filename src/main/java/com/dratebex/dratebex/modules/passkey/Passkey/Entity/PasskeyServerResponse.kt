/*
 * Pairs a server reply with the request that produced it; both data and error are nullable.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Entity

interface PasskeyServerResponse {
    val request: PasskeyClientRequest
    val data: String?
    val error: Exception?
}
