/*
 * Declares the server side of the passkey flows: sending a request to one of its endpoints,
 * listing the registered passkeys and deleting one, which returns a Boolean.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Entity

interface PasskeyServer {
    val endpoints: PasskeyEndpoints

    suspend fun sendRequest(
        request: PasskeyClientRequest,
    ): PasskeyServerResponse

    suspend fun getPasskeyList(): List<PasskeyRegistered>

    suspend fun deletePasskey(passkey: PasskeyRegistered): Boolean
}
