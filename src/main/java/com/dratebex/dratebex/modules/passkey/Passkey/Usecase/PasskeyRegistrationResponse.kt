/*
 * Reports a registration outcome as optional data and an optional error.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Usecase

interface PasskeyRegistrationResponse {
    val data: String?
    val error: Exception?
}
