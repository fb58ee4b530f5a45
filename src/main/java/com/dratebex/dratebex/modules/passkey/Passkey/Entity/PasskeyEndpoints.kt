/*
 * Holds the four endpoint strings, options and verify for both registration and authentication,
 * that a server exposes.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Entity

interface PasskeyEndpoints {
    val registrationOptionEndpoint: String
    val registrationVerifyEndpoint: String

    val authenticationOptionEndpoint: String
    val authenticationVerifyEndpoint: String
}
