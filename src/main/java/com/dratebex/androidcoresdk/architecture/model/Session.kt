/*
 * Holds one process-wide session: the navigation controller, signed-in user and profile, roles, a
 * pending deeplink and a signup-navigation flag. Most of these are Compose state, so composables
 * that read them recompose when they change. updateCurrentUser fetches the profile again from the
 * user service and refreshes the existing user and profile in place.
 */
package com.dratebex.androidcoresdk.architecture.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dratebex.androidcoresdk.core.foundation.Profile
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.role.SYRole
import com.dratebex.androidcoresdk.utils.ThreadSafeStateList
import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Session {
    companion object {
        val shared = Session()
    }

    var navController: NavController? = null
    var currentUser: User? by mutableStateOf(null)
    var currentUserProfile: Profile? by mutableStateOf(null)
    val roles = ThreadSafeStateList<SYRole>()
    var deeplink: SYDeeplink? by mutableStateOf(null)
    var runSignupCompletionNavigation: Boolean by mutableStateOf(false)

    fun isSessionValid(userId: String): Boolean {
        return currentUser?.userId == userId
    }

    suspend fun updateCurrentUser(): Boolean {
        return try {
            // A null profile counts as success and leaves the current user untouched, while any
            // thrown exception makes the method return false.
            val profile = UserService.shared.getProfileFragment() ?: return true
            // The existing user and profile objects are updated on the main thread rather than
            // replaced, and if either one is null its update is skipped.
            withContext(Dispatchers.Main) {
                val user = User(profile)
                shared.currentUser?.update(user)
                shared.currentUserProfile?.update(Profile(profile))
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
