/*
 * Holds a registration result as a single string body.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Usecase

data class PasskeyRegistrationData(
    val body: String
)
