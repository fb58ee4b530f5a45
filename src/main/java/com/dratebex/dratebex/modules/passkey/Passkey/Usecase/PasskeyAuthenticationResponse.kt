/*
 * Reports a sign-in outcome only through a nullable error.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Usecase

interface PasskeyAuthenticationResponse {
    val error: Exception?
}
