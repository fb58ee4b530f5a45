/*
 * Describes one passkey request as a target endpoint plus an optional string payload.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Entity

interface PasskeyClientRequest {
    val endpoint: String
    val data: String?
}
