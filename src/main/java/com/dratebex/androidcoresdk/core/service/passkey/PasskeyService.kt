/*
 * Wraps the passkey GraphQL operations of the shared SYAPI Apollo client in suspend functions that
 * switch to Dispatchers.IO. Registration pairs registerChallenge with registerVerify, and sign-in
 * pairs discoverableAuthChallenge with discoverableAuthVerify; the verify calls take a signed
 * challenge, so callers obtain a challenge first. Every method catches exceptions, logs them under
 * one tag and rethrows the same instance.
 */
package com.dratebex.androidcoresdk.core.service.passkey

import android.util.Log
import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.api.graphql.BiometricDeviceRemoveMutation
import com.dratebex.api.graphql.GetPasskeyDevicesQuery
import com.dratebex.api.graphql.PasskeyDiscoverableAuthChallengeMutation
import com.dratebex.api.graphql.PasskeyDiscoverableAuthVerifyMutation
import com.dratebex.api.graphql.PasskeyRegisterChallengeMutation
import com.dratebex.api.graphql.PasskeyRegisterVerifyMutation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PasskeyService {

    companion object {
        private const val TAG = "PasskeyService"

        /**
         * Single shared instance; the class holds no state, so it behaves the same as any other
         * instance made through the public constructor.
         */
        val shared: PasskeyService = PasskeyService()
    }

    /** Request a registration challenge from the server. */
    suspend fun registerChallenge(): String = withContext(Dispatchers.IO) {
        try {
            val response = SYAPI.apolloClient
                .mutation(PasskeyRegisterChallengeMutation())
                .execute()
            // Only missing data fails here, since the response's errors list is not read; a null
            // data field becomes an exception thrown inside the try, so it is logged too.
            response.data?.biometricRegisterChallenge
                ?: throw Exception("Empty response from registerChallenge")
        } catch (e: Exception) {
            Log.e(TAG, "registerChallenge failed: ${e.message}", e)
            // Rethrowing the caught exception keeps its type and stack, so callers must handle
            // failures themselves.
            throw e
        }
    }

    /** Submit signed registration data. */
    suspend fun registerVerify(
        credentialId: String,
        signedChallenge: String,
        deviceName: String?
    ): String? = withContext(Dispatchers.IO) {
        try {
            val response = SYAPI.apolloClient
                .mutation(
                    PasskeyRegisterVerifyMutation(
                        credentialId = credentialId,
                        signedChallenge = signedChallenge,
                        deviceName = Optional.present(deviceName)
                    )
                )
                .execute()
            // Only the first GraphQL error is turned into an exception, carrying its message; with
            // no errors and null data the method returns null instead of throwing.
            response.errors?.firstOrNull()?.let { throw Exception(it.message) }
            response.data?.biometricRegisterVerify
        } catch (e: Exception) {
            Log.e(TAG, "registerVerify failed: ${e.message}", e)
            throw e
        }
    }

    /** Request a discoverable auth challenge from the server. */
    suspend fun discoverableAuthChallenge(): String = withContext(Dispatchers.IO) {
        try {
            val response = SYAPI.apolloClient
                .mutation(PasskeyDiscoverableAuthChallengeMutation())
                .execute()
            response.data?.biometricDiscoverableAuthChallenge
                ?: throw Exception("Empty response from discoverableAuthChallenge")
        } catch (e: Exception) {
            Log.e(TAG, "discoverableAuthChallenge failed: ${e.message}", e)
            throw e
        }
    }

    /** Submit signed auth data. */
    suspend fun discoverableAuthVerify(
        challengeId: String,
        signedChallenge: String
    ): String? = withContext(Dispatchers.IO) {
        try {
            val response = SYAPI.apolloClient
                .mutation(
                    PasskeyDiscoverableAuthVerifyMutation(
                        challengeId = challengeId,
                        signedChallenge = signedChallenge
                    )
                )
                .execute()
            // Same rule as registerVerify: the first error throws, and otherwise absent data
            // yields null.
            response.errors?.firstOrNull()?.let { throw Exception(it.message) }
            response.data?.biometricDiscoverableAuthVerify
        } catch (e: Exception) {
            Log.e(TAG, "discoverableAuthVerify failed: ${e.message}", e)
            throw e
        }
    }

    /** Get list of registered passkey devices. */
    suspend fun getDevices(): List<GetPasskeyDevicesQuery.BiometricDevice> =
        withContext(Dispatchers.IO) {
            try {
                val response = SYAPI.apolloClient
                    .query(GetPasskeyDevicesQuery())
                    .execute()
                // A null list or null data gives an empty list, and null entries are dropped, so
                // [a, null, b] becomes [a, b].
                response.data?.biometricDevices?.filterNotNull() ?: emptyList()
            } catch (e: Exception) {
                Log.e(TAG, "getDevices failed: ${e.message}", e)
                throw e
            }
        }

    /** Remove a passkey device by credential ID. */
    suspend fun removeDevice(credentialId: String): String? = withContext(Dispatchers.IO) {
        try {
            val response = SYAPI.apolloClient
                .mutation(BiometricDeviceRemoveMutation(credentialId = credentialId))
                .execute()
            // Errors are not checked here, so a failed removal that returns no data shows up as
            // null rather than an exception.
            response.data?.biometricDeviceRemove
        } catch (e: Exception) {
            Log.e(TAG, "removeDevice failed: ${e.message}", e)
            throw e
        }
    }
}
