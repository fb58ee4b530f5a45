/*
 * Wraps each user-account operation as a suspend call on the shared Apollo client: signup
 * confirmation, login and logout, password and contact changes, preferences, and profile, device
 * and tracking reads. Most methods wrap nullable arguments with Optional.presentIfNotNull, so a
 * null becomes an absent input, then execute and look only at the first GraphQL error. Mutations
 * report failure as a returned Error and success as null. Reads return a mapped model, raw
 * generated data, or null, and some also record the failure in theLastError. logout is the one
 * method that also changes local state: it coordinates modules, the session, cookies, deep links
 * and open sheets.
 */
package com.dratebex.androidcoresdk.core.service.User

import com.apollographql.apollo3.api.Optional
import android.util.Log
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Profile
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.foundation.UserLoginMethod
import com.dratebex.androidcoresdk.core.foundation.UserTrackingInfo
import com.dratebex.androidcoresdk.core.modules.pushnotification.SYPushNotificationModule
import com.dratebex.androidcoresdk.core.service.ApplicationService
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplinkManager
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.utils.SYRuntime
import com.dratebex.api.graphql.AppleWebSignupAuthUrlQuery
import com.dratebex.api.graphql.AppleWebSignupConfirmMutation
import com.dratebex.api.graphql.CreateComplaintMutation
import com.dratebex.api.graphql.GetActiveFeaturesQuery
import com.dratebex.api.graphql.GetLoginMethodQuery
import com.dratebex.api.graphql.GetProfileQuery
import com.dratebex.api.graphql.GetUserByTokenQuery
import com.dratebex.api.graphql.GetUserDetailQuery
import com.dratebex.api.graphql.GetUserDevicesQuery
import com.dratebex.api.graphql.GetUserTrackingInfoQuery
import com.dratebex.api.graphql.GoogleSignupConfirmMutation
import com.dratebex.api.graphql.LoginMutation
import com.dratebex.api.graphql.LogoutMutation
import com.dratebex.api.graphql.RemoteConfigInfoOpenQuery
import com.dratebex.api.graphql.SetBlockUserMutation
import com.dratebex.api.graphql.SetUserAuthMutation
import com.dratebex.api.graphql.SetUserConfirmMutation
import com.dratebex.api.graphql.SetUserConfirmPhoneNumberMutation
import com.dratebex.api.graphql.SetUserCreateMutation
import com.dratebex.api.graphql.SetUserDeactivateMutation
import com.dratebex.api.graphql.SetUserPreferencesMutation
import com.dratebex.api.graphql.SetUserPrivacyMutation
import com.dratebex.api.graphql.SetUserRequestResetPasswordMutation
import com.dratebex.api.graphql.SetUserResendVerificationTokenMutation
import com.dratebex.api.graphql.SetUserResetPasswordMutation
import com.dratebex.api.graphql.SetUserUpdateMutation
import com.dratebex.api.graphql.SetUserVerifyMutation
import com.dratebex.api.graphql.UserDeviceEnabledQuery
import com.dratebex.api.graphql.fragment.ProfileFragment
import com.dratebex.api.graphql.type.PushVerification
import com.dratebex.api.graphql.type.UserInput
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The only state is theLastError, so each call's outcome travels in its return value, not in
 * fields.
 */
class UserService {
    companion object {
        /**
         * Refers to the one instance built in the companion's init, so every read of shared yields
         * that same object.
         */
        val shared: UserService

        init {
            val instance = UserService()
            shared = instance
        }
    }

    /**
     * Written by getActiveFeatures, getLoginMethod, getProfile, getProfileFragment, getUserDetail,
     * setNewPassword and userDeviceEnabled. No method here resets it to null, so an old error
     * stays after a later successful call.
     */
    var theLastError: Error? = null

    /**
     * Sends every supplied signup field, with nulls left absent. The password is always sent, and
     * the device's time zone id is added. function receives the team id only when the response
     * includes one, so a success without a team never calls it.
     */
    suspend fun confirmUser(
        emailConfirmToken: String? = null,
        phoneNumber: String? = null,
        phoneNumberCountryCode: String? = "US",
        phoneVerificationCode: String? = null,
        teamSignupCode: String? = null,
        teamRole: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        password: String,
        birthday: String? = null,
        gender: String? = null,
        isGoogleSignup: Boolean = false,

        function: (String) -> Unit,
    ): Error? {
        val request = try {
            // ZoneId.systemDefault().id is a region id such as America/Chicago and is never null,
            // so the timezone input is always present.
            SYAPI.apolloClient.mutation(
                SetUserConfirmMutation(
                    token = Optional.presentIfNotNull(emailConfirmToken),
                    phoneNumber = Optional.presentIfNotNull(phoneNumber),
                    phoneNumberCountryCode = Optional.presentIfNotNull(phoneNumberCountryCode),
                    phoneNumberConfirmToken = Optional.presentIfNotNull(phoneVerificationCode),
                    teamSignupCode = Optional.presentIfNotNull(teamSignupCode),
                    teamRole = Optional.presentIfNotNull(teamRole),
                    firstName = Optional.presentIfNotNull(firstName),
                    lastName = Optional.presentIfNotNull(lastName),
                    password = password,
                    birthday = Optional.presentIfNotNull(birthday),
                    timezone = Optional.presentIfNotNull(ZoneId.systemDefault().id),
                    gender = Optional.presentIfNotNull(gender),
                    isGoogle = Optional.presentIfNotNull(isGoogleSignup)
                )
            ).execute()

        } catch (ex: Exception) {
            // localizedMessage can be null, so the Error falls back to a fixed text.
            return Error(ex.localizedMessage ?: "Unknown error")
        }

        // Only the first GraphQL error is reported; any later ones are dropped.
        val graphQLError = request.errors?.first()

        if (graphQLError != null) {
            return  Error(graphQLError.message)
        }

        // The safe cast yields null instead of throwing when data is missing, and the call still
        // returns null, meaning success.
        val data = request.data as? SetUserConfirmMutation.Data
        data?.userConfirm?.teamFragment?.id?.let { teamID ->
            function(teamID)
        }

        return null
    }

    /**
     * Succeeds only when the returned user fragment has smsTokenValid set to true. A missing
     * fragment, or a false or null flag, all return the generic invalid-code Error. Transport and
     * GraphQL failures return their own messages first.
     */
    suspend fun confirmUserSignupPhoneNumber(phoneNumber: String?, phoneCountryCode: String? = "US", confirmCode: String?): Error? {
        val request = try {
            SYAPI.apolloClient.mutation(SetUserConfirmPhoneNumberMutation(phoneNumber = Optional.presentIfNotNull(phoneNumber), phoneNumberCountryCode = Optional.presentIfNotNull(phoneCountryCode), token = Optional.presentIfNotNull(confirmCode))).execute()
        } catch (ex: Exception) {
            return Error(ex.localizedMessage ?: "Unknown error")
        }

        val graphQLError = request.errors?.first()

        // A GraphQL error returns here, before the fragment is examined.
        graphQLError?.let {
            return Error(it.message)
        }

        val data = request.data as? SetUserConfirmPhoneNumberMutation.Data

        data?.userConfirmPhoneNumber?.userFragment?.let { fragment ->
            if (fragment.smsTokenValid == true) return null
        }

        return Error("Invalid verification code")
    }

    /**
     * Returns the confirmation payload or null, and failures are only logged. Callers therefore
     * cannot tell a transport failure from a GraphQL error or an empty result. A null code makes
     * code!! throw inside the try, and that is logged and returned like any other failure.
     */
    suspend fun continueWithApple(code: String?): AppleWebSignupConfirmMutation.AppleWebSignupConfirm? {
        val request = try {
            SYAPI.apolloClient.mutation(
                AppleWebSignupConfirmMutation(
                    code!!
                )
            ).execute()
        } catch (ex: Exception) {
            Log.e("UserService",ex.localizedMessage?: "AppleWebSignupConfirmMutation error")
            return null
        }

        // This second try covers only reading the response; any exception while reading it also
        // ends in a null return.
        try {
            val graphQLError = request.errors?.firstOrNull()

            if (graphQLError != null) {
                Log.e("UserService", graphQLError.message)
            }
            else {
                // Reached only when there is no GraphQL error; a missing appleWebSignupConfirm
                // falls through to the null return.
                val data = request.data as? AppleWebSignupConfirmMutation.Data
                val confirm = data?.appleWebSignupConfirm
                if (confirm != null) return confirm
            }
            return null
        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * Follows the same path as continueWithApple for the Google confirm mutation. It reads errors
     * with first(), and any exception in this part is caught below and returns null.
     */
    suspend fun continueWithGoogle(code: String?): GoogleSignupConfirmMutation.GoogleWebSignupConfirm? {
        val request = try {
            SYAPI.apolloClient.mutation(
                GoogleSignupConfirmMutation(
                    code = code!!
                )
            ).execute()
        } catch (ex: Exception) {
            Log.e("UserService",ex.localizedMessage?: "GoogleSignupConfirmMutation error")
            return null
        }

        try {
            val graphQLError = request.errors?.first()

            if (graphQLError != null) {
                Log.e("UserService", graphQLError.message)
            }
            else {
                val data = request.data as? GoogleSignupConfirmMutation.Data
                val confirm = data?.googleWebSignupConfirm
                if (confirm != null) return confirm
            }
            return null
        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * targetId and reason go in as required values. token is wrapped and absent when null, while
     * postId is non-null and so is always present. Failures are printed to standard output, with
     * no newline, and are also returned.
     */
    suspend fun createComplaint(targetId: String, reason: String, token: String? = null, postId: String, ): Error? {
        val request = try {
            SYAPI.apolloClient.mutation(CreateComplaintMutation(targetId, reason, Optional.presentIfNotNull(token), Optional.presentIfNotNull(postId))).execute()
        } catch (ex: Exception) {
            System.out.print("Error: " + ex.localizedMessage)
            return Error(ex.localizedMessage ?: "Unknown error")
        }

        val graphQLError = request.errors?.first()

        if (graphQLError != null) {
            System.out.print("Error: " +  graphQLError.message)
            return Error(graphQLError.message)
        }

        return null
    }

    /**
     * Starts signup from an email or a phone number. phoneCountryCode defaults to US and is sent
     * even when no phone number is given. Returns null on success, and the response data is not
     * read.
     */
    suspend fun createUser(
        email: String? = null,
        phoneCountryCode: String? = "US",
        phoneNumber: String? = null,
        signupCode: String? = null,
        teamRole: String? = null,
    ): Error? {
        val request = try {
            SYAPI.apolloClient.mutation(
                SetUserCreateMutation(
                    emailAddress = Optional.presentIfNotNull(email),
                    phoneNumberCountryCode = Optional.presentIfNotNull(phoneCountryCode),
                    phoneNumber = Optional.presentIfNotNull(phoneNumber),
                    teamSignupCode = Optional.presentIfNotNull(signupCode),
                    teamRole = Optional.presentIfNotNull(teamRole)
                )
            ).execute()
        } catch (ex: Exception) {
            return Error(ex.localizedMessage ?: "Unknown error")
        }

        val graphQLError = request.errors?.first()

        if (graphQLError != null) {
            return Error(graphQLError.message)
        }
        return null
    }

    /**
     * Sends the password as the required first argument with deleteUser always set to true. Only
     * the first GraphQL error or a thrown exception produces an Error.
     */
    suspend fun deleteAccount(password: String): Error? {
        val request = try {
            SYAPI.apolloClient.mutation(
                SetUserDeactivateMutation(
                    password,
                    deleteUser = Optional.presentIfNotNull(true)
                )
            ).execute()
        } catch (ex: Exception) {
            return Error(ex.localizedMessage ?: "Unknown error")
        }

        val graphQLError = request.errors?.first()

        if (graphQLError != null) {
            return Error(graphQLError.message)
        }
        return null
    }


    /**
     * Always runs getUserDetail with no arguments on Dispatchers.IO, so the userId argument has no
     * effect on the result.
     */
    suspend fun fetchProfile(userId: String? = null): User? {
        return  withContext(Dispatchers.IO) {
            getUserDetail()
        }
    }

    /**
     * Has no try, unlike most methods here, so exceptions from execute reach the caller. A GraphQL
     * error is stored in theLastError and also thrown as IllegalArgumentException. On success,
     * null entries are filtered out, and a missing list returns null rather than an empty list.
     */
    suspend fun getActiveFeatures(teamId: String? = null): List<String>? {
        val request = SYAPI.apolloClient.query(GetActiveFeaturesQuery(Optional.presentIfNotNull(teamId))).execute()

        val graphQLError = request.errors?.first()

        if (graphQLError != null) {
            theLastError =  Error(graphQLError.message)
            throw IllegalArgumentException(graphQLError.message)
        }

        val data = request.data as? GetActiveFeaturesQuery.Data
        return data?.activeFeatures?.filterNotNull()
    }

    /**
     * Returns the URL string or null. Each failure path logs under the UserService tag before
     * returning null.
     */
    suspend fun getAppleWebSignupAuthUrl(): String? {
        val request = try {
            SYAPI.apolloClient.query(AppleWebSignupAuthUrlQuery()).execute()
        } catch (ex: Exception) {
            Log.e("UserService",ex.localizedMessage?: "AppleWebSignupAuthUrl error")
            return null
        }

        try {
            val graphQLError = request.errors?.firstOrNull()

            graphQLError?.let {
                Log.e("UserService", it.message)
                return null
            }

            val data = request.data as? AppleWebSignupAuthUrlQuery.Data
            // A missing URL falls through to the null return after the catch.
            data?.appleWebSignupAuthUrl?.let { url -> return url }
        } catch (ex: Exception) {
            Log.e("UserService",ex.localizedMessage?: "AppleWebSignupAuthUrl error")
        }
        return null
    }

    /**
     * Builds the list even when a GraphQL error is present, so partial data is still returned, and
     * entries whose loginMethodFragment is null are skipped. For example, two fragments with one
     * null returns a list of one. With an error and no entries, theLastError first gets the
     * GraphQL message and is then overwritten with the "No LoginMethod found" text.
     */
    suspend fun getLoginMethod(): List<UserLoginMethod?>? {
        val request = try {
            SYAPI.apolloClient.query(GetLoginMethodQuery()).execute()
        } catch (ex: Exception) {
            return null
        }

        val graphQLError = request.errors?.first()


        val userLoginMethods = mutableListOf<UserLoginMethod?>()

        val data = request.data as? GetLoginMethodQuery.Data
        // The data is read before the error is examined; this ordering is what lets a partial
        // response still produce entries.
        val loginMethodFragments = data?.user?.userFragment?.loginMethod
        loginMethodFragments?.forEach { loginMethodFragment ->
            loginMethodFragment?.loginMethodFragment?.let { loginMethod ->
                userLoginMethods.add(UserLoginMethod(loginMethod))
            }
        }

        if(graphQLError != null) {
            theLastError = Error(graphQLError.message)
        }

        if(userLoginMethods.isNotEmpty()) {
            return userLoginMethods
        } else {
            theLastError = Error("No LoginMethod found")
        }

        return null
    }

    /**
     * Prefers data over errors: a profile fragment in the response is returned even if errors came
     * with it. Otherwise the first error's message goes to theLastError and the call returns null.
     * A thrown exception is stored as Error(ex), which keeps it as the cause and uses its toString
     * as the message.
     */
    suspend fun getProfile(userId: String? = null): Profile? {
        val request = try {
            SYAPI.apolloClient.query(GetProfileQuery(Optional.presentIfNotNull(userId))).execute()
        } catch (ex: Exception) {
            theLastError = Error(ex)
            System.out.print(ex.message)
            return null
        }

        val graphQLError = request.errors?.first()
        val data = request.data as? GetProfileQuery.Data

        data?.profile?.profileFragment?.let { fragment ->
            return Profile(fragment)
        }

        // Reached only without a fragment. If there is also no error, null is returned and
        // theLastError keeps its earlier value.
        graphQLError?.message?.let {
            theLastError = Error(it)
        }

        return null
    }

    /**
     * Runs the same query as getProfile but returns the raw generated fragment. Like
     * getActiveFeatures, it stores a GraphQL error and throws it as IllegalArgumentException, and
     * it lets exceptions from execute propagate.
     */
    suspend fun getProfileFragment(userId: String? = null): ProfileFragment? {
        val request =  SYAPI.apolloClient.query(GetProfileQuery(Optional.presentIfNotNull(userId))).execute()

        val graphQLError = request.errors?.first()

        if (graphQLError != null) {
            theLastError = Error(graphQLError.message)
            throw IllegalArgumentException(graphQLError.message)
        }

        val data = request.data as? GetProfileQuery.Data

        return data?.profile?.profileFragment
    }

    /**
     * Returns the flag's isOn value. It returns null when featureId is null (the !! throws inside
     * the try), when the request fails, when an error comes back, or when the value is missing. A
     * null result therefore means unknown, not off.
     */
    suspend fun getRemoteConfigInfoOpen(featureId: String?): Boolean? {
        val request = try {
            SYAPI.apolloClient.query(RemoteConfigInfoOpenQuery(featureId!!)).execute()
        } catch (ex: Exception) {
            Log.e("UserService",ex.localizedMessage?: "RemoteConfigInfoOpen error")
            return null
        }

        try {
            val graphQLError = request.errors?.firstOrNull()

            graphQLError?.let {
                Log.e("UserService", it.message)
                return null
            }

            val data = request.data as? RemoteConfigInfoOpenQuery.Data
            data?.remoteConfigInfoOpen?.isOn?.let { isOn -> return isOn }
        } catch (ex: Exception) {
            Log.e("UserService",ex.localizedMessage?: "RemoteConfigInfoOpen error")
        }
        return null
    }

    /**
     * Any GraphQL error returns null even when user data came with it. Transport exceptions return
     * null silently, and only an exception while mapping the response is logged.
     */
    suspend fun getUserByToken(token: String): User? {
        val request = try {
            SYAPI.apolloClient.query(GetUserByTokenQuery(token)).execute()
        } catch (ex: Exception) {
            return null
        }

        try {
            val graphQLError = request.errors?.first()

            graphQLError?.let {
                return null
            }

            val data = request.data as? GetUserByTokenQuery.Data
            // User(fragment) runs inside the try, so an exception from that constructor is logged
            // and ends as null.
            data?.userToken?.userFragment?.let { fragment -> return User(fragment) }
        } catch (ex: Exception) {
            Log.e("UserService",ex.localizedMessage?: "getUserByToken error")
        }

        return null
    }

    /**
     * Data wins over errors, as in getProfile. theLastError is set only when there is no user
     * fragment and an error exists. Transport exceptions return null without being recorded.
     */
    suspend fun getUserDetail(): User? {
        val request = try {
            SYAPI.apolloClient.query(GetUserDetailQuery()).execute()
        } catch (ex: Exception) {
            return null
        }
        val graphQLError = request.errors?.first()
        val data = request.data as? GetUserDetailQuery.Data

        data?.userDetail?.userFragment?.let {
            return User(it)
        }

        if(graphQLError != null) {
            theLastError = Error(graphQLError.message)
        }

        return null
    }

    /**
     * Returns the raw generated data. Any GraphQL error or thrown exception gives null, and
     * nothing is recorded in theLastError.
     */
    suspend fun getUserDevices(): GetUserDevicesQuery.Data? {
        val request = try {
            SYAPI.apolloClient.query(GetUserDevicesQuery()).execute()
        } catch (ex: Exception) {
            return null
        }

        val graphQLError = request.errors?.first()
        graphQLError?.let {
            return null
        }

        return request.data as? GetUserDevicesQuery.Data
    }

    /**
     * Copies the tracking fragment into UserTrackingInfo field by field in the constructor's
     * positional order, so adding or reordering a constructor field needs the same change here.
     * Any GraphQL error returns null even when data exists. A null generateIntercomHash leaves
     * that input absent.
     */
    suspend fun getUserTrackingInfo(generateIntercomHash: Boolean?): UserTrackingInfo? {
        val request = try {
            SYAPI.apolloClient.query(GetUserTrackingInfoQuery(Optional.presentIfNotNull(generateIntercomHash))).execute()
        } catch (ex: Exception) {
            return null
        }

        val graphQLError = request.errors?.first()

        if (graphQLError == null) {
            val data = request.data as? GetUserTrackingInfoQuery.Data
            val userTracking = data?.userTracking?.userTrackingFragment
            if(userTracking != null)
            {
                return UserTrackingInfo(
                    userTracking.id,
                    userTracking.fullName,
                    userTracking.email,
                    userTracking.isAdmin,
                    userTracking.isPhotographer,
                    userTracking.isCoach,
                    userTracking.isPlayer,
                    userTracking.isParent,
                    userTracking.isOther,
                    userTracking.adminTeamsCount,
                    userTracking.adminMembersCount,
                    userTracking.createdTeam,
                    userTracking.createdGroup,
                    userTracking.sports,
                    userTracking.teamIds,
                    userTracking.hasVideo,
                    userTracking.intercomHash
                )
            }
        }

        return null
    }


    /**
     * Runs the same query as getUserTrackingInfo but hands back the generated Data unmapped.
     * Returns null on an exception or any GraphQL error.
     */
    suspend fun getUserTrackingInfoLegacy(generateIntercomHash: Boolean?): GetUserTrackingInfoQuery.Data? {
        val request = try {
            SYAPI.apolloClient.query(GetUserTrackingInfoQuery(Optional.presentIfNotNull(generateIntercomHash))).execute()
        } catch (ex: Exception) {
            return null
        }

        val graphQLError = request.errors?.first()

        if (graphQLError == null) {
            val data = request.data as? GetUserTrackingInfoQuery.Data
            return data;
        }

        return null
    }

    /**
     * Sends the country code only when a phone number is given, and then defaults it to US. A null
     * phoneNumber drops any code passed in. The password is required: a null makes !! throw inside
     * the try, and that exception comes back as an Error. Nothing in Session is changed by this
     * method.
     */
    suspend fun login (
        phoneNumberCountryCode: String? = null,
        phoneNumber: String? = null,
        userId: String?,
        password: String?,
        verifyOnly: Boolean? = null,
        loginToken: String? = null,
        ): Error? {
        val request = try {
            SYAPI.apolloClient.mutation(
                LoginMutation(
                    phoneNumberCountryCode = Optional.presentIfNotNull(if (phoneNumber != null) phoneNumberCountryCode ?: "US" else null),
                    phoneNumber = Optional.presentIfNotNull(phoneNumber),
                userId = Optional.presentIfNotNull(userId),
                password = password!!,
                verifyOnly = Optional.presentIfNotNull(verifyOnly),
                loginToken = Optional.presentIfNotNull(loginToken)
                )
            ).execute()

        } catch (ex: Exception) {
            // Error(ex) keeps the exception as its cause, and its message becomes the exception's
            // toString.
            return Error(ex)
        }

        val graphQLError = request.errors?.first()

        graphQLError?.let { message ->
            return Error(message.message)
        }

        return null
    }


    /**
     * Order matters here. The device token is found and SYApplicationDelegate modules are notified
     * before the logout mutation, and local state is cleared only after it. A transport failure
     * returns early, so nothing local is cleared in that case. A GraphQL error still lets every
     * cleanup step run and is returned at the end.
     */
    suspend fun logout(): Error?  {
        val request = try {
            // Scans the modules in order and keeps the first non-null token from a
            // SYPushNotificationModule. A module that returns null lets the scan continue to later
            // modules.
            var deviceToken: String? = null
            for (aModule in SYModuleManager.shared.modules) {
                if (aModule is SYPushNotificationModule) {
                    deviceToken = aModule.getDeviceToken()
                }
                if (deviceToken != null) {
                    break
                }
            }

            // Every application-delegate module is notified before the request, receiving the
            // token or null. An exception here skips the mutation and is returned as an Error.
            for (aModule in  SYModuleManager.shared.modules) {
                if (aModule is SYApplicationDelegate) {
                    aModule.onBeforeSessionEnd(deviceToken)
                }
            }
            // The app identifier sent is one of two fixed ids, chosen by SYRuntime's isWearOS
            // flag. The response is paired with deviceToken so the cleanup below passes the same
            // token to onSessionEnd.
            SYAPI.apolloClient.mutation(LogoutMutation(Optional.presentIfNotNull(deviceToken), Optional.presentIfNotNull( if (SYRuntime.shared.isWearOS) "com.dratebex.sywearosapp" else "com.dratebex.drateBex"))).execute() to deviceToken
        } catch (ex: Exception) {
            return Error(ex)
        }

        // Handle removing cookies and cleaning up
        try {
            // The error is read first but acted on last, so the cleanup steps below run whether or
            // not the server reported one.
            val graphQLError = request.first.errors?.first()

            // Clears the current user and profile, then cookies, pending deep links and open
            // sheets, in that order. An exception in any step skips the remaining steps and is
            // returned as an Error.
            ApplicationService.shared.onSessionEnd(request.second)
            Session.shared.currentUser = null
            Session.shared.currentUserProfile = null
            SYAPI.removeAllCookies()
            SYDeeplinkManager.shared.cleanupPendingDeepLinks()
            // The ended session's sheets (a passkey offer left open) go with it.
            BottomSheetService.shared.closeAllSheets()

            // If graphQLError exists, return it; otherwise, return null
            return graphQLError?.message?.let { Error(it) }
        } catch (ex: Exception) {
            return Error(ex)
        }
    }


    /**
     * Uses the auth-change mutation with only a new phone number, whose country code is always US
     * whatever the number is. The other changes are absent. The current password is required, and
     * a null throws inside the try.
     */
    suspend fun requestPhoneVerificationCode(phoneNumber: String?, password: String?): Error? {
        val request = try {
            SYAPI.apolloClient.mutation(
                SetUserAuthMutation(
                    password = password!!,
                    newPassword = Optional.Absent,
                    newEmail = Optional.Absent,
                    newPhoneNumber = Optional.presentIfNotNull(phoneNumber),
                    newPhoneNumberCountryCode = Optional.presentIfNotNull("US")
                )
            ).execute()

        } catch (ex: Exception) {
            return Error(ex.localizedMessage ?: "Unknown error")
        }

        // Handle GraphQL errors
        val graphQLError = request.errors?.first()

        return graphQLError?.let { Error(it.message) }
    }

    /**
     * Rejects the call locally, without any request, when both email and phoneNumber are null.
     * countryCode defaults to US and is sent even when only an email is given.
     */
    suspend fun requestResetPassword(
        email: String?,
        phoneNumber: String?,
        countryCode: String? = "US"
    ): Error? {

        if (email == null && phoneNumber == null) {
            return Error("Email or phone number must be provided")
        }

        val request = try {
            SYAPI.apolloClient.mutation(
                SetUserRequestResetPasswordMutation(
                    email = Optional.presentIfNotNull(email),
                    phoneNumber = Optional.presentIfNotNull(phoneNumber),
                    phoneNumberCountryCode = Optional.presentIfNotNull(countryCode)
                )
            ).execute()
        } catch (ex: Exception) {
            return Error(ex.message)
        }


        val graphQLError = request.errors?.first()

        return graphQLError?.let { Error(it.message) }
    }
    /**
     * Sends whichever of email and phone number is given. Unlike requestResetPassword, there is no
     * local check that at least one of them is set.
     */
    suspend fun resendUserVerificationToken(
        email: String? = null,
        phoneNumber: String? = null,
        phoneNumberCountryCode: String? = "US"
    ): Error? {

        val request = try {
            SYAPI.apolloClient.mutation(
                SetUserResendVerificationTokenMutation(
                    email = Optional.presentIfNotNull(email),
                    phoneNumber = Optional.presentIfNotNull(phoneNumber),
                    phoneNumberCountryCode = Optional.presentIfNotNull(phoneNumberCountryCode)
                )
            ).execute()
        } catch (ex: Exception) {
            return Error(ex.localizedMessage ?: "Unknown error")
        }


        val graphQLError = request.errors?.first()

        return graphQLError?.let { Error(it.message) }
    }


    /**
     * resetToken is required: a null throws inside the try and comes back as an Error. Email,
     * phone number and the new password are optional inputs, each absent when null.
     */
    suspend fun resetPassword(
        email: String? = null,
        phoneNumber: String? = null,
        countryCode: String? = "US",
        newPassword: String? = null,
        resetToken: String?
    ): Error? {

        val request = try {
            SYAPI.apolloClient.mutation(
                SetUserResetPasswordMutation(
                    email = Optional.presentIfNotNull(email),
                    phoneNumber = Optional.presentIfNotNull(phoneNumber),
                    phoneNumberCountryCode = Optional.presentIfNotNull(countryCode),
                    resetToken = resetToken!!,
                    password = Optional.presentIfNotNull(newPassword)
                )
            ).execute()

        } catch (ex: Exception) {
            return Error(ex.localizedMessage ?: "Unknown error")
        }


        val graphQLError = request.errors?.first()

        return graphQLError?.let { Error(it.message) }
    }

    /**
     * userId is required: a null throws inside the try and is returned as an Error. Otherwise the
     * result is the first GraphQL error, or null on success.
     */
    suspend fun setBlockUser(userId: String?): Error? {

        val request = try {
            SYAPI.apolloClient.mutation(SetBlockUserMutation(userId!!)).execute()
        } catch (ex: Exception) {
            return Error(ex.localizedMessage)
        }


        val graphQLError = request.errors?.first()

        return graphQLError?.let { Error(it.message) }
    }

    /**
     * Runs the same mutation as setNewPassword and requestPhoneVerificationCode. Whatever the name
     * says, any mix of new password, email or phone may be sent, each absent when null. Unlike
     * setNewPassword, it does not record theLastError.
     */
    suspend fun setNewEmail(
        password: String,
        newPassword: String? = null,
        newEmail: String? = null,
        newPhoneNumber: String? = null,
        newPhoneNumberCountryCode: String? = null
    ): Error? {


        val request = try {
            SYAPI.apolloClient.mutation(
                SetUserAuthMutation(
                    password = password,
                    newPassword = Optional.presentIfNotNull(newPassword),
                    newEmail = Optional.presentIfNotNull(newEmail),
                    newPhoneNumber = Optional.presentIfNotNull(newPhoneNumber),
                    newPhoneNumberCountryCode = Optional.presentIfNotNull(newPhoneNumberCountryCode)
                )
            ).execute()

        } catch (ex: Exception) {
            return Error(ex.localizedMessage ?: "Unknown error")
        }

        // Handle GraphQL errors
        val graphQLError = request.errors?.first()
        return graphQLError?.message?.let { Error(it) }

    }

    /**
     * Reads errors with firstOrNull, and a GraphQL error is both saved to theLastError and
     * returned. A null newPassword leaves that input absent, so the call then carries only the
     * other fields given.
     */
    suspend fun setNewPassword(
        currentPassword: String,
        newPassword: String?,
        newEmail: String? = null,
        newPhoneNumber: String? = null,
        newPhoneNumberCountryCode: String? = null
    ): Error? {

        val request = try {
            SYAPI.apolloClient.mutation(
                SetUserAuthMutation(
                    password = currentPassword,
                    newPassword = Optional.presentIfNotNull(newPassword),
                    newEmail = Optional.presentIfNotNull(newEmail),
                    newPhoneNumber = Optional.presentIfNotNull(newPhoneNumber),
                    newPhoneNumberCountryCode = Optional.presentIfNotNull(newPhoneNumberCountryCode)
                )
            ).execute()

        } catch (ex: Exception) {
            return Error(ex.message)
        }

        val graphQLError = request.errors?.firstOrNull()
        if (graphQLError != null) {
            theLastError = Error(graphQLError.message)
            return Error(graphQLError.message)
        }

        return null
    }

    /**
     * Only the newsletter flag comes from the caller. showWelcomeCard is given Optional.Absent rather
     * than a wrapped value, unlike setUserPreferences.
     */
    suspend fun setNewsletterOptIn(optIn: Boolean): Error?  {
        // optIn is non-null, so the flag is always present, and false goes out as an explicit
        // value.
        val request = try {
            SYAPI.apolloClient.mutation(
                SetUserPreferencesMutation(
                    showWelcomeCard = Optional.Absent,
                    newsletterOptIn = Optional.presentIfNotNull(optIn)
                )
            ).execute()
        } catch (ex: Exception) {
            return Error(ex.message)
        }

        // Handle GraphQL errors
        val graphQLError = request.errors?.first()

        return graphQLError?.let { Error(it.message) }
    }


    /**
     * Only the email and the password come from the caller. The other auth fields are given
     * Optional.Absent.
     */
    suspend fun setOptionalEmail(email: String?, password: String?): Error? {

        // A null password throws inside the try and is returned as an Error. A null email leaves
        // newEmail absent.
        val request = try {
            SYAPI.apolloClient.mutation(
                SetUserAuthMutation(
                    password = password!!,
                    newPassword = Optional.Absent,
                    newEmail = Optional.presentIfNotNull(email),
                    newPhoneNumber = Optional.Absent,
                    newPhoneNumberCountryCode = Optional.Absent
                )
            ).execute()
        } catch (ex: Exception) {
         return Error(ex.message)
        }

        val graphQLError = request.errors?.first()

        return graphQLError?.let { Error(it.message) }
    }


    /**
     * Reports only success or the first error. The updated user in the response is not read, so
     * Session's current user is left unchanged.
     */
    suspend fun setUserDetail(userInput: UserInput?): Error?  {
        val request = try {
            SYAPI.apolloClient.mutation(SetUserUpdateMutation( Optional.presentIfNotNull(userInput))).execute()
        } catch (ex: Exception) {
            return  Error(ex.message)
        }

        val graphQLError = request.errors?.first()
        return graphQLError?.message?.let { Error(it) }
    }



    /**
     * Each null argument is left absent, so only the flags passed are sent. For example,
     * setUserPreferences(newsLetterOptIn = true) sends just the newsletter flag.
     */
    suspend fun setUserPreferences(showWelcomeCard: Boolean? = null, newsLetterOptIn: Boolean? = null): Error? {

        val request = try {
            SYAPI.apolloClient.mutation(
                SetUserPreferencesMutation(
                    showWelcomeCard = Optional.presentIfNotNull(showWelcomeCard),
                    newsletterOptIn = Optional.presentIfNotNull(newsLetterOptIn)
                )
            ).execute()
        } catch (ex: Exception) {
            return Error(ex.localizedMessage )
        }

        val graphQLError = request.errors?.first()
        return graphQLError?.let { Error(it.message) }
    }

    /**
     * privacy is a required string; a null throws inside the try and comes back as an Error.
     */
    suspend fun setUserPrivacy(privacy: String?): Error? {

        val request = try {
            SYAPI.apolloClient.mutation(SetUserPrivacyMutation(privacy!!)).execute()
        } catch (ex: Exception) {
            return Error(ex.localizedMessage ?: "Unknown error")
        }

        val graphQLError = request.errors?.first()
        return graphQLError?.let { Error(it.message) }
    }
    /**
     * Returns the data even when a GraphQL error came with it; the error only goes to
     * theLastError. A non-null return therefore does not by itself mean the query had no error.
     */
    suspend fun userDeviceEnabled(token: String, verify: PushVerification? = null): UserDeviceEnabledQuery.Data? {
        val request = try {
            SYAPI.apolloClient.query(UserDeviceEnabledQuery(token, Optional.presentIfNotNull(verify))).execute()
        } catch (ex: Exception) {
            return null
        }

        val graphQLError = request.errors?.first()

        if(graphQLError != null) {
            theLastError = Error(graphQLError.message)
        }

        return request.data as? UserDeviceEnabledQuery.Data
    }

    /**
     * Reuses LoginMutation with verifyOnly always true and no login token. Unlike login, the
     * country code is sent exactly as given, with no US default. A null password throws inside the
     * try.
     */
    suspend fun verifyUserPassword(
        phoneCountryCode: String? = null,
        phoneNumber: String? = null,
        id: String? = null,
        password: String?
    ): Error? {

        val request = try {
            SYAPI.apolloClient.mutation(
                LoginMutation(
                    phoneNumberCountryCode = Optional.presentIfNotNull(phoneCountryCode),
                    phoneNumber = Optional.presentIfNotNull(phoneNumber),
                    userId = Optional.presentIfNotNull(id),
                    password = password!!,
                    verifyOnly = Optional.presentIfNotNull(true)
                )
            ).execute()

        } catch (ex: Exception) {
            return Error(ex.localizedMessage)
        }
        val graphQLError = request.errors?.first()


        return graphQLError?.let { Error(it.message) }

    }

    /**
     * verifyType, tokenType and verifyToken are required, and a null in any of them throws inside
     * the try. The phone country code defaults to US.
     */
    suspend fun verifyUserPhoneNumber(
        verifyType : String?,
        tokenType: String?,
        verifyToken: String?,
        phoneNumber: String?,
        phoneNumberCountryCode: String? = "US"
    ):Error? {

        val request = try {
            SYAPI.apolloClient.mutation(
                SetUserVerifyMutation(
                    verifyType = verifyType!!,
                    tokenType = tokenType!!,
                    verifyToken = verifyToken!!,
                    phoneNumber = Optional.presentIfNotNull(phoneNumber),
                    phoneNumberCountryCode = Optional.presentIfNotNull(phoneNumberCountryCode)
                )
            ).execute()

        } catch (ex: Exception) {
            return Error(ex.localizedMessage ?: "Unknown error")
        }

        val data = request.data as? SetUserVerifyMutation.Data

        // Data is checked before errors. A missing userVerify returns the generic invalid-code
        // Error even when a GraphQL error is present, and the first error is returned only when
        // userVerify exists.
        data?.userVerify ?: return Error("Invalid verification code")

        val graphQLError = request.errors?.first()

        return graphQLError?.let { Error(it.message) }
    }
}
