package com.dratebex.dratebex.modules.passkey.Passkey.Entity

/**
 * Pairs an endpoint with an already-built string body; neither value can be null.
 */
interface PasskeyClientRequest {
    val endpoint: String
    val data: String
}
