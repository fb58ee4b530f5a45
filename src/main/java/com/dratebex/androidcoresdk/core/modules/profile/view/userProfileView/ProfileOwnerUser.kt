/*
 * Adapts one user's profile to the ProfileOwner contract used by the profile screens.
 * fetchOwnerInfo fills user and ownerInfo, either from the session's current profile or from
 * UserService, and for other users then loads friend-request info into canFriendInfo. Friendship
 * and privacy are derived from canFriendInfo and the fetched profile. The name and image state
 * properties fall back to the base class until user is set.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.userProfileView

import com.dratebex.androidcoresdk.architecture.model.Session
import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.CanFriendInfo
import com.dratebex.androidcoresdk.core.foundation.Profile
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel
import com.dratebex.androidcoresdk.core.service.FriendService
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.media.MediaService

import androidx.compose.runtime.MutableState

import androidx.navigation.NavHostController

class ProfileOwnerUser(
    val userId: String,
    var user: Profile? = null
) : ProfileOwner() {

    /**
     * Backed by Compose state, so UI reading canFriendInfo recomposes when updateCanFriendInfo
     * assigns a new value.
     */
    private val canFriendInfoState: MutableState<CanFriendInfo?> = mutableStateOf(null)
    var canFriendInfo: CanFriendInfo?
        get() = canFriendInfoState.value
        set(value) {
            canFriendInfoState.value = value
        }

    val isCurrentUser: Boolean
        get() = userId == Session.shared.currentUser?.userId

    /**
     * Matches against currentUserProfile's id, while isCurrentUser matches against currentUser's
     * userId.
     */
    override fun canEditProfile(): Boolean =
        userId == Session.shared.currentUserProfile?.id

    override fun getProfileImageUrl(transcoding: String): String? =
        user?.getProfileImage(transcoding)?.viewUrl

    override val profileImageUrlState: MutableState<String?>
        get() = user?.profileImageUrl ?: super.profileImageUrlState

    override val coverImageUrlState: MutableState<String?>
        get() = user?.coverImageUrl ?: super.coverImageUrlState

    override suspend fun fetchOwnerInfo(refresh: Boolean): Error? {
        val currentUser = Session.shared.currentUserProfile
        // For the signed-in user the session profile is reused, with no service call and no friend
        // lookup.
        if (userId == currentUser?.id) {
            user = currentUser
            ownerInfo = currentUser
            return null
        }
        return try {
            val profile = UserService.shared.getProfile(userId)
            if (profile != null) {
                // An existing user object is updated in place rather than replaced.
                if (user == null) user = profile else user?.update(profile)
                ownerInfo = profile
                // The Error returned here is ignored, so a failed friend lookup does not fail the
                // fetch.
                updateCanFriendInfo()
                null
            } else {
                // A missing profile also returns null and leaves user as it was, so
                // isOwnerAvailable stays false if no earlier fetch succeeded.
                null
            }
        } catch (e: Exception) {
            Error(e.localizedMessage ?: "Unknown error")
        }
    }

    override fun ownerFetchErrorMessage(): String =
        "You're no longer in contact with this user"

    override val profileID: String
        get() = userId

    override val isPrivateProfile: Boolean
        get() = !isCurrentUser && !isFriend

    val isFriend: Boolean
        get() = when {
            // An accepted request status wins over the profile's own isFriend flag; with neither
            // source available the result is false.
            canFriendInfo?.lastStatus == "accepted" -> true
            user != null -> user?.isFriend ?: false
            else -> false
        }

    override val isOwnerAvailable: Boolean
        get() = user != null

    override val ownerNameState: MutableState<String?>
        get() = user?.fullName ?: super.ownerNameState

    override suspend fun removeCoverImage(teamId: String?) {
        MediaService.shared.resetProfileImage("coverImage", null)
        Session.shared.currentUserProfile?.removeCoverImage()
    }

    override suspend fun removeProfileImage() {
        MediaService.shared.resetProfileImage("profileImage", null)
        user?.let {
            it.removeProfileImage()
            // The cache entry keyed by userId is rewritten from the profile after its image was
            // cleared.
            SYCache.shared.setUser(User(it), userId)
        }
    }

    override fun getProfileViewModel(navController: NavHostController): ProfileViewModel? {
        // Returns null when no module is found under that name or it is not an SYProfileModule.
        val module = SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule
        return module?.getProfileViewModel(userId, navController)
    }

    suspend fun updateCanFriendInfo(): Error? {
        val info = try {
            canFriendInfo = FriendService.shared.canFriend(userId)
            canFriendInfo
        } catch (e: Exception) {
            print(e.message)
            return Error(e.message)
        }
        // A null result from canFriend is reported as an error; only a non-null result returns
        // null.
        return if (info != null) null else Error("Unknown error")
    }
}
