/*
 * Manages the signed-in user's session. login authenticates through UserService and, on success,
 * hands off to startSession. startSession and resumeSession both fetch the profile fragment, store
 * the User and Profile on Session.shared and in SYCache, drop the anonymous role, refresh active
 * features, start the watch websocket if needed, notify application and navigation services,
 * replay pending deeplinks and send user tracking. Callers get null on success and an Error value
 * on the failures these methods catch.
 */
package com.dratebex.androidcoresdk.core.service.session

import android.util.Log
import com.dratebex.androidcoresdk.Configuration
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.Profile
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.ApplicationService
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.role.SYAnonymous
import com.dratebex.androidcoresdk.core.service.role.SYPermissionAdapter
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.core.service.watchFramework.WatchSessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionService {
    /**
     * A main-thread scope with its own Job, used only to launch the deeplink replay so
     * startSession does not wait for it.
     */
    val customScope = CoroutineScope(Job() + Dispatchers.Main)
    companion object {
        // The single instance; the session state itself lives in other singletons such as
        // Session.shared and SYCache.shared.
        val shared = SessionService()
    }

    suspend fun login(
        userId: String? = null,
        phoneNumber: String? = null,
        token : String? = null,
        password: String?
    ): Error? {

        try {
            val result = UserService.shared.login(
                phoneNumber = phoneNumber,
                userId = userId,
                password = password,
                loginToken = token
            )
            // UserService.login reports failure by returning an Error and success by returning
            // null, so only a null result goes on to startSession.
            if (result != null) { // Login fails
                return result
            }
        } catch (error: Exception) {
            Log.e("SessionService", error.localizedMessage ?: "Unknown error")
            // The caught exception is wrapped as the cause of the returned Error.
            return Error(error)
        }
        // Login success
        return startSession()
    }

    suspend fun resumeSession(): Error? {
        try {
            UserService.shared.getProfileFragment()
                ?.let { profileFragment ->
                    withContext(Dispatchers.Main) {
                        // These steps run on Dispatchers.Main, so the session fields and cache are
                        // written on the main thread.
                        val user = User(profileFragment)
                        // A profile without a userId makes the block yield null, and the elvis
                        // below turns that into the same fetch error.
                        val userId = user.userId ?: return@withContext null
                        Session.shared.currentUser = user
                        Session.shared.currentUserProfile = Profile(profileFragment)
                        SYCache.shared.setUser(user, userId)
                    }
                } ?: return Error("Error to fetch profile")

            // The session is treated as expired when no user is stored after the profile step.
            if (Session.shared.currentUser == null) {
                ApplicationService.shared.onSessionExpire()
            } else {
                // The connection check keeps a resume from opening a second websocket session.
                if (!WatchSessionManager.shared.isWebsocketConnected()) {
                    WatchSessionManager.shared.startWebsocketSession(
                        Configuration.environment().websocketForWatchUrl()
                    )
                }
                // User is authenticated
                // Remove anonymous role
                SYRoleService.shared.removeRole(SYAnonymous.shared)
                // Features are refreshed after the anonymous role is removed, so the update does
                // not count that role.
                SYPermissionAdapter.updateActiveFeatures()

                ApplicationService.shared.onSessionResume()
                NavigationService.shared.onUserSessionReady()
                // Here the replay is awaited inline, whereas startSession launches it on
                // customScope.
                SYLinkingService.shared.replayPendingDeeplinksAfterSignin()

                // Tracking is sent only if the result and every nested field are non-null.
                UserService.shared.getUserTrackingInfoLegacy(true).let {
                    it?.userTracking?.userTrackingFragment?.let {
                        SYTrack.shared.trackUser(it)
                    }
                }
            }
            return if(Session.shared.currentUser != null) null else Error("Unknown error")
        } catch (error: Exception) {
            Log.e("SessionService", error.localizedMessage ?: "Unknown error")
            // Unlike login, this Error carries only the message text, not the exception.
            return Error(error.localizedMessage ?: "Unknown error")
        }
    }


    suspend fun startSession(): Error? {
        try{
            UserService.shared.getProfileFragment()
                ?.let { profileFragment ->
                    withContext(Dispatchers.Main) {
                        val user = User(profileFragment)
                        val userId = user.userId ?: return@withContext null
                        Session.shared.currentUser = user
                        Session.shared.currentUserProfile = Profile(profileFragment)
                        SYCache.shared.setUser(user, userId)
                    }
                } ?: return Error("Error to fetch profile")
        } catch (error: Exception) {
            Log.e("SessionService", error.localizedMessage ?: "Unknown error")
            // Only the profile step is inside this try; exceptions from the steps below reach the
            // caller.
            return Error(error)
        }

        // User is authenticated
        // Remove anonymous role
        SYRoleService.shared.removeRole(SYAnonymous.shared)
        SYPermissionAdapter.updateActiveFeatures()

        ApplicationService.shared.onSessionStart()
        // Replay pending deeplinks now that the user is signed in.
        customScope.launch {
            SYLinkingService.shared.replayPendingDeeplinksAfterSignin()
        }

        if (!WatchSessionManager.shared.isWebsocketConnected()) {
            WatchSessionManager.shared.startWebsocketSession(
                Configuration.environment().websocketForWatchUrl()
            )
        }

        NavigationService.shared.onUserSessionReady()

        UserService.shared.getUserTrackingInfoLegacy(true).let {
            it?.userTracking?.userTrackingFragment?.let {
                SYTrack.shared.trackUser(it)
            }
        }
        // Reaching here counts as success, even though the launched deeplink replay may still be
        // running.
        return null
    }
}
