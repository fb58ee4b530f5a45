/*
 * Carries a sign-in result as a string body, together with a challenge id.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Usecase

data class PasskeyAuthenticationData(
    val body: String,
    val challengeId: String
)
