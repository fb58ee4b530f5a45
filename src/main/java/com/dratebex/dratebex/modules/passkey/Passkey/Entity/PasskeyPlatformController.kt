/*
 * Declares the platform step that asks the user to approve a passkey operation. Each suspend call
 * takes an Android Context and the options from the flow, and returns the data that the flow
 * passes on. One call serves registration and the other serves sign-in, and neither shares state
 * with the other.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Entity

import android.content.Context
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyAuthenticationData
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyAuthenticationOption
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyRegistrationData
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyRegistrationOption

interface PasskeyPlatformController {
    suspend fun userAuthorizationForRegister(
        context: Context,
        option: PasskeyRegistrationOption
    ): PasskeyRegistrationData

    suspend fun userAuthorizationForSignin(
        context: Context,
        option: PasskeyAuthenticationOption
    ): PasskeyAuthenticationData
}
