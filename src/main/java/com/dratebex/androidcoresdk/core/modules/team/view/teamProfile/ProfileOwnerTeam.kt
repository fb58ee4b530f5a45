/*
 * Presents a team, identified by teamId, as a ProfileOwner for the profile screens. Each state
 * getter reads from the loaded team and falls back to the base class value while team is null.
 * fetchOwnerInfo fills team and ownerInfo, and the permission checks, availability and image
 * getters depend on that having run. Image removal calls MediaService first, then clears the local
 * team copy.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamProfile

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.media.MediaService
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class ProfileOwnerTeam (
    val teamId: String,
    var team: Team? = null
) : ProfileOwner() {

    override val coverImageUrlState: MutableState<String?>
        get() = team?.coverImageUrl ?: super.coverImageUrlState

    override val orgID: String?
        get() {
            return team?.id
        }

    override val ownerNameState: MutableState<String?>
        get() {
            // Yields the base state when team is null or its name is null.
            return (team?.name as MutableState<String?>?) ?: super.ownerNameState
        }

    override val profileID: String
        get() {
            return teamId
        }

    override val profileImageType: String?
        get() {
            return team?.getProfileImage("profileImage")?.contentType
        }

    override fun getProfileImageUrl(transcoding:String): String? {
        return team?.getProfileImage(transcoding)?.viewUrl
    }

    override val profileImageUrlState: MutableState<String?>
        get() {
            return team?.profileImageUrl ?: super.profileImageUrlState
        }

    override fun getProfileViewModel(navController: NavHostController): ProfileViewModel? {
        // The module is looked up by name; a missing module, or one of another type, gives a null
        // view model.
        val teamModule = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
        return teamModule?.getProfileViewModel(teamId)
    }

    override fun canPost(): Boolean {
        // Admin rights allow posting regardless of the post flag; with no team loaded, the result
        // is false.
        if (team?.isAdmin ?: false) {
            return true
        } else if (team?.canPost ?: false) {
            return true
        } else {
            return false
        }
    }

    override val isOwnerAvailable: Boolean
        get() = team != null && this.ownerInfo != null

    override fun canEditProfile(): Boolean {
        return team?.isAdmin ?: false
    }

    override suspend fun fetchOwnerInfo(refresh:Boolean) : Error? {
        try {
            val cachedTeam = SYCache.shared.getTeam(this.teamId)
            // A cache hit skips the network call unless refresh is requested.
            if (cachedTeam != null && refresh == false) {
                this.team = cachedTeam
                this.ownerInfo = cachedTeam
                return null
            }
            val user = TeamService.shared.getTeam(this.teamId)
            // When the service returns null, team and ownerInfo keep their earlier values and no
            // error is reported.
            if (user != null) {
                this.team = SYCache.shared.setTeam(user)
                this.ownerInfo = team
            }
            return null
        } catch (e: Exception) {
            return Error (e.localizedMessage)
        }
    }

    override suspend fun removeProfileImage() {
        MediaService.shared.resetProfileImage("profileImage", teamId)
        team?.removeProfileImage()
    }

    override suspend fun removeCoverImage(teamId: String?) {
        // Uses the parameter teamId, which shadows the property, and passes it on even when null.
        MediaService.shared.resetProfileImage("coverImage", teamId)
        team?.removeCoverImage()
    }

    override fun ownerFetchErrorMessage(): String {
        return "You're no longer a member of this team/group"
    }

    override val isPrivateProfile: Boolean = false
}
