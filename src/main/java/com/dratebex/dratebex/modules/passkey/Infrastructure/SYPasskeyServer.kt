/*
 * Implements PasskeyServer by routing each client request, by its endpoint string, to one of four
 * private handlers that call the shared PasskeyService for registration or authentication
 * challenges and their verification. Each handler returns an SYPasskeyServerResponse that echoes
 * the request and carries either the service result or the caught Exception, so those failures
 * reach the caller as data rather than being thrown. Both verify handlers expect request.data to
 * be a JSON object string. Listing and deleting passkeys call the service directly and let its
 * exceptions propagate.
 */
package com.dratebex.dratebex.modules.passkey.Infrastructure

import com.dratebex.androidcoresdk.core.service.passkey.PasskeyService
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyClientRequest
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyEndpoints
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyRegistered
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyServer
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyServerResponse

class SYPasskeyServer(
    override val endpoints: PasskeyEndpoints
) : PasskeyServer {
    
    /**
     * Make GraphQL request to server
     */
    private suspend fun graphQLAuthenticationRequest(
        request: PasskeyClientRequest
    ): PasskeyServerResponse {
        // No input is read here; the request is only echoed back so the caller can match the
        // response to what it sent.
        return try {
            val passkeyService = PasskeyService.shared
            val discoverableAuth = passkeyService.discoverableAuthChallenge()
            
            SYPasskeyServerResponse(
                request = request,
                data = discoverableAuth,
                error = null
            )
        } catch (e: Exception) {
            SYPasskeyServerResponse(
                request = request,
                data = null,
                error = e
            )
        }
    }
    
    /**
     * Make GraphQL verification request to server
     */
    private suspend fun graphQLAuthenticationVerify(
        request: PasskeyClientRequest
    ): PasskeyServerResponse {
        return try {
            // Extract challenge ID and signed challenge from request data
            val requestData = request.data ?: throw Exception("Missing request data")
            // A malformed JSON string or an absent required key throws JSONException, which the
            // catch below turns into an error response.
            val jsonObject = org.json.JSONObject(requestData)
            val challengeId = jsonObject.getString("challengeId")
            val signedChallenge = jsonObject.getString("signedChallenge")
            
            val passkeyService = PasskeyService.shared
            // The challengeId must be present and a string in the JSON, e.g.
            // {"challengeId":"c1","signedChallenge":"s"}; there is no fallback value.
            val result = passkeyService.discoverableAuthVerify(challengeId, signedChallenge)
            
            SYPasskeyServerResponse(
                request = request,
                data = result,
                error = null
            )
        } catch (e: Exception) {
            SYPasskeyServerResponse(
                request = request,
                data = null,
                error = e
            )
        }
    }
    
    /**
     * Make GraphQL registration request to server
     */
    private suspend fun graphQLRegistrationRequest(
        request: PasskeyClientRequest
    ): PasskeyServerResponse {
        return try {
            val passkeyService = PasskeyService.shared
            val challenge = passkeyService.registerChallenge()
            
            SYPasskeyServerResponse(
                request = request,
                data = challenge,
                error = null
            )
        } catch (e: Exception) {
            SYPasskeyServerResponse(
                request = request,
                data = null,
                error = e
            )
        }
    }
    
    /**
     * Make GraphQL registration verification request to server
     */
    private suspend fun graphQLRegistrationVerify(
        request: PasskeyClientRequest
    ): PasskeyServerResponse {
        return try {
            // Extract credential data and signed challenge from request data
            val requestData = request.data ?: throw Exception("Missing request data")
            val jsonObject = org.json.JSONObject(requestData)
            val credentialId = jsonObject.getString("credentialId")
            val signedChallenge = jsonObject.getString("signedChallenge")
            // optString returns an empty string for an absent key, so takeIf maps both a missing
            // and an empty deviceName to null, e.g. {"deviceName":""} passes null.
            val deviceName = jsonObject.optString("deviceName").takeIf { it.isNotEmpty() }
            
            val passkeyService = PasskeyService.shared
            val result = passkeyService.registerVerify(credentialId, signedChallenge, deviceName)
            
            SYPasskeyServerResponse(
                request = request,
                data = result,
                error = null
            )
        } catch (e: Exception) {
            SYPasskeyServerResponse(
                request = request,
                data = null,
                error = e
            )
        }
    }
    
    /**
     * Delete passkey from server
     */
    override suspend fun deletePasskey(passkey: PasskeyRegistered): Boolean {
        val passkeyService = PasskeyService.shared
        // There is no try here, so an exception from removeDevice reaches the caller and true is
        // returned only when the call completes normally.
        passkeyService.removeDevice(passkey.credentialId)
        return true
    }
    
    /**
     * Get passkey list from server
     */
    override suspend fun getPasskeyList(): List<PasskeyRegistered> {
        val passkeyService = PasskeyService.shared
        val devices = passkeyService.getDevices()
        
        // Each null fragment field becomes the literal "Unknown", so a device without a
        // credentialId yields an entry whose credentialId is "Unknown", and deletePasskey would
        // pass that string to removeDevice.
        return devices.map { device ->
            // Access the fragment properties and handle nullable Strings
            val deviceFragment = device.passkeyDeviceFragment
            SYPasskey(
                credentialId = deviceFragment.credentialId ?: "Unknown",
                deviceName = deviceFragment.deviceName ?: "Unknown",
                createdAt = deviceFragment.createdAt ?: "Unknown",
                lastUsedAt = deviceFragment.lastUsedAt ?: "Unknown"
            )
        }
    }
    
    /**
     * Send passkey-related request to server
     */
    override suspend fun sendRequest(request: PasskeyClientRequest): PasskeyServerResponse {
        // Branches are checked in order with equals, so if two configured endpoint strings are
        // equal the earlier handler wins; an unmatched endpoint yields an error response instead
        // of throwing.
        return when (request.endpoint) {
            endpoints.registrationOptionEndpoint -> graphQLRegistrationRequest(request)
            endpoints.registrationVerifyEndpoint -> graphQLRegistrationVerify(request)
            endpoints.authenticationOptionEndpoint -> graphQLAuthenticationRequest(request)
            endpoints.authenticationVerifyEndpoint -> graphQLAuthenticationVerify(request)
            else -> SYPasskeyServerResponse(request, null, Exception("Unknown endpoint: ${request.endpoint}"))
        }
    }
}
