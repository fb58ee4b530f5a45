/*
 * Bridges the passkey use cases to two injected collaborators: the platform controller runs the
 * on-device user prompts, and the passkey server handles all network traffic. A flow runs in
 * order: start fetches options from a server endpoint, processChallenge has the user authorize
 * them on the device, and send...ToServer posts the signed result to a verify endpoint. The class
 * holds no state of its own beyond the two collaborators, so nothing is carried between calls
 * except what the caller passes along. Registration and option fetches throw on failure, while
 * authentication verification reports errors in its returned object.
 */
package com.dratebex.dratebex.modules.passkey.SYPasskey

import android.content.Context
import android.os.Build
import com.dratebex.dratebex.modules.passkey.Infrastructure.SYPasskeyClientRequest
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyPlatformController
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyRegistered
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyServer
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyAuthenticationData
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyAuthenticationOption
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyAuthenticationResponse
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyAuthenticationUseCase
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyManagementUseCase
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyRegistrationData
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyRegistrationOption
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyRegistrationResponse
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyRegistrationUseCase
import org.json.JSONObject

class SYPasskeyClient(
    private val passkeyServer: PasskeyServer,
    private val platformController: PasskeyPlatformController
) : PasskeyRegistrationUseCase, PasskeyAuthenticationUseCase, PasskeyManagementUseCase {

    /**
     * The two processChallenge overloads are told apart only by the option type, so the option's
     * class decides whether the register or sign-in prompt is shown.
     */
    override suspend fun processChallenge(context: Context, option: PasskeyRegistrationOption): PasskeyRegistrationData {
        return platformController.userAuthorizationForRegister(context, option)
    }
    override suspend fun processChallenge(context: Context, option: PasskeyAuthenticationOption): PasskeyAuthenticationData {
        return platformController.userAuthorizationForSignin(context, option)
    }

    override suspend fun deletePasskeyFromServer(passkey: PasskeyRegistered): Boolean {
        return passkeyServer.deletePasskey(passkey)
    }

    override suspend fun listRegisteredPasskeys(): List<PasskeyRegistered> {
        return passkeyServer.getPasskeyList()
    }

    override suspend fun sendAuthenticationToServer(data: PasskeyAuthenticationData): PasskeyAuthenticationResponse {
        // Convert data to a JSON string and fetch the server's response

        val jsonObject = JSONObject().apply {
            // The challengeId tells the server which issued challenge this signature answers.
            put("challengeId", data.challengeId)
            // The platform's result body is placed as a string value, so it is nested as escaped
            // text, not as a JSON object.
            put("signedChallenge", data.body)
        }
        val jsonString = jsonObject.toString()
        val response = passkeyServer.sendRequest(
            SYPasskeyClientRequest(passkeyServer.endpoints.authenticationVerifyEndpoint, jsonString)
        )

        // Server errors are returned inside the response here, never thrown, unlike registration.
        return object : PasskeyAuthenticationResponse {
            // Only the error is passed on; any data in the server response is dropped here.
            override val error = response.error
        }
    }

    override suspend fun sendRegistrationToServer(dataToRegister: PasskeyRegistrationData): PasskeyRegistrationResponse {
        //        Extract credentialId from dataToRegister
        val clientDataJsonObj = JSONObject(dataToRegister.body)
        // The body must parse as a JSON object with an "id" field, otherwise JSONObject or
        // getString throws before anything is sent.
        val credentialId = clientDataJsonObj.getString("id")

        // Send registration data to server
        val jsonObject = JSONObject().apply {
            put("credentialId", credentialId)
            put("signedChallenge", dataToRegister.body)
            // Build.MODEL gives the device model name, a label the server can show in a passkey
            // list.
            put("deviceName", Build.MODEL)
        }
        val jsonString = jsonObject.toString()

        val response = passkeyServer.sendRequest(
            SYPasskeyClientRequest(passkeyServer.endpoints.registrationVerifyEndpoint, jsonString)
        )

        // throw the server's error if there is one
        if (response.error != null) {
            // The !! reads the property again instead of relying on a smart cast; a non-null error
            // is thrown as is.
            throw response.error!!
        }

        return object : PasskeyRegistrationResponse {
            /**
             * Typed Nothing?, so this error can only ever be null, since failures were thrown
             * above.
             */
            override val error: Nothing? = null
            override val data = response.data
        }
    }

    override suspend fun startAuthentication(): PasskeyAuthenticationOption {
        // Fetch authentication options from server and present it to the SYPasskey system
        val response = passkeyServer.sendRequest(
            SYPasskeyClientRequest(passkeyServer.endpoints.authenticationOptionEndpoint)
        )
        val responseDataFromServer = response.data
        if (responseDataFromServer == null) {
            throw Exception("No data from auth challenge")
        }
        // Convert response.data to PasskeyAuthenticationOption
        val jsonObject = JSONObject(responseDataFromServer)

        // The nested "options" object is turned back into a string; getJSONObject throws if the
        // key is missing or is not an object.
        val optionString = jsonObject.getJSONObject("options").toString()

        // The challengeId is stored in the option next to the options string, and
        // sendAuthenticationToServer later sends a challengeId back to the server.
        val challengeId = jsonObject.getString("challengeId")
        return PasskeyAuthenticationOption(challengeId, optionString)
    }

    override suspend fun startRegistration(): PasskeyRegistrationOption {
        // Fetch registration options from server and present it to the SYPasskey system
        val response = passkeyServer.sendRequest(
            SYPasskeyClientRequest(passkeyServer.endpoints.registrationOptionEndpoint)
        )
        val responseData = response.data
        if (responseData == null) {
            throw Exception("No data from registration challenge")
        }
        // Unlike authentication, the whole response string is passed on as the option without
        // parsing it.
        return PasskeyRegistrationOption(responseData)
    }
}
