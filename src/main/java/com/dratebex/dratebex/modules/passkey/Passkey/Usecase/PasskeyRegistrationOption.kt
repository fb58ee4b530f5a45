/*
 * Holds registration options as one raw JSON string.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Usecase

data class PasskeyRegistrationOption(
    val rawOptionsJson: String
)
