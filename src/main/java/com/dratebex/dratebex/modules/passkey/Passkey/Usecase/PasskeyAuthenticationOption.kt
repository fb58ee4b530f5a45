/*
 * Holds the sign-in options as raw JSON, together with a challenge id.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Usecase

data class PasskeyAuthenticationOption(
    val challengeId: String,
    val rawOptionsJson: String
)
