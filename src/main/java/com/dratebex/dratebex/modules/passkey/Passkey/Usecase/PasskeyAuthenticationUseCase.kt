/*
 * The types chain three suspend steps into one sign-in: the option from startAuthentication feeds
 * processChallenge, which also needs a Context. The data that processChallenge returns then feeds
 * sendAuthenticationToServer.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Usecase

import android.content.Context

interface PasskeyAuthenticationUseCase {
    suspend fun startAuthentication(): PasskeyAuthenticationOption
    suspend fun processChallenge(
        context: Context,
        option: PasskeyAuthenticationOption
    ): PasskeyAuthenticationData

    suspend fun sendAuthenticationToServer(
        data: PasskeyAuthenticationData,
    ): PasskeyAuthenticationResponse
}
