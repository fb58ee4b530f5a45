/*
 * The types chain three suspend steps into one registration: the option from startRegistration
 * feeds processChallenge, which also needs a Context. The data that processChallenge returns then
 * feeds sendRegistrationToServer.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Usecase

import android.content.Context

interface PasskeyRegistrationUseCase {
    suspend fun startRegistration(): PasskeyRegistrationOption
    suspend fun processChallenge(
        context: Context,
        option: PasskeyRegistrationOption
    ): PasskeyRegistrationData

    suspend fun sendRegistrationToServer(
        dataToRegister: PasskeyRegistrationData,
    ): PasskeyRegistrationResponse
}
