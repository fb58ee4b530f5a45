/*
 * Builds a team member from a GraphQL team member fragment, wrapping most fields in Compose
 * MutableState so UI that reads them recomposes when they change. The constructor copies the
 * scalar fields, turns missing booleans into false and a missing full name into a placeholder,
 * then fills the alias, admin role and image lists while skipping null entries. While reading
 * images it also records the profile image URL and type, and it sends badges to ProfileService on
 * a separate coroutine. Calling updateDisplayName later rebuilds the display name from the first
 * and last names in the chosen sort order.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.core.modules.team.TeamMemberSortOption
import com.dratebex.androidcoresdk.core.service.profile.ProfileService
import com.dratebex.api.graphql.fragment.TeamMemberFragment
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * teamId is supplied by the caller, not read from the fragment, so one fragment can be attached to
 * whichever team is loading it.
 */
class TeamMember {
    var teamId: String
    var id: String?
    var userId: String?
    var displayName: MutableState<String>
    var firstName: MutableState<String?>
    var lastName: MutableState<String?>
    var fullName: MutableState<String?>
    var aliasFirstName: MutableState<String?>
    var aliasLastName: MutableState<String?>
    /**
     * aliases, adminRoles and profileImages are plain lists rather than state, so adding to them
     * does not by itself trigger recomposition.
     */
    var aliases: MutableList<String>
    var jerseyNumber: MutableState<String?>
    var role: MutableState<String?>
    var isAdmin: MutableState<Boolean>
    var adminRoles: MutableList<String>
    var isActive: MutableState<Boolean>
    var isFriend: MutableState<Boolean>
    var canChat: MutableState<Boolean>
    var friendStatus: MutableState<String?>
    var profileImages: MutableList<ProfileImage>
    /**
     * profileImageUrl and profileImageType stay null unless the fragment holds an image whose
     * transcode type is "profileImage".
     */
    var profileImageUrl: MutableState<String?>
    var profileImageType: MutableState<String?>

    constructor(teamId: String, fragment: TeamMemberFragment) {
        this.teamId = teamId
        id = fragment.id
        userId = fragment.userId
        displayName = mutableStateOf(fragment.fullName ?: "Unknown name")
        firstName = mutableStateOf(fragment.firstName)
        lastName = mutableStateOf(fragment.lastName)
        fullName = mutableStateOf(fragment.fullName)
        aliasFirstName = mutableStateOf(fragment.aliasFirstName)
        aliasLastName = mutableStateOf(fragment.aliasLastName)
        aliases = mutableListOf()
        jerseyNumber = mutableStateOf(fragment.jerseyNumber)
        role = mutableStateOf(fragment.role)
        isAdmin = mutableStateOf(fragment.isAdmin ?: false)
        adminRoles = mutableListOf()
        isActive = mutableStateOf(fragment.isActive ?: false)
        isFriend = mutableStateOf(fragment.isFriend ?: false)
        canChat = mutableStateOf(fragment.canChat ?: false)
        friendStatus = mutableStateOf(fragment.friendStatus)
        profileImages = mutableListOf()
        profileImageUrl = mutableStateOf(null)
        profileImageType = mutableStateOf(null)
        // A null list and null entries are both skipped, so aliases may be empty but never
        // contains null; the same holds for adminRoles below.
        fragment.aliases?.forEach { alias ->
            alias?.let {
                aliases.add(it)
            }
        }
        fragment.adminRoles?.forEach { role ->
            role?.let {
                adminRoles.add(it)
            }
        }
        // Every non-null image is added to profileImages. When several have the "profileImage"
        // transcode type, each overwrites the last, so the final one sets the URL and type.
        fragment.profileImage?.forEach { image ->
            image?.let {
                profileImages.add(ProfileImage(image.imageFragment))
                // the "profileImage" transcode supplies the url and type of the profile image
                if (image.imageFragment.transcodeType == "profileImage") {
                    this.profileImageUrl.value = image.imageFragment.viewUrl
                    this.profileImageType.value = image.imageFragment.contentType
                }
            }
        }

        // Badges are pushed only when both the user's id and the badge list are present. They are
        // keyed by fragment.userId, the id a profile reads them by. The launch runs on the main
        // dispatcher, so the constructor returns before setBadges completes.
        fragment.userId?.let { userId ->
            fragment.badges?.let { badges ->
                // keep only non null badges and push them to userAttributes in ProfileService
                val nonNullBadges = badges.filterNotNull()
                CoroutineScope(Dispatchers.Main).launch {
                    ProfileService.shared.userAttributes(userId).setBadges(nonNullBadges)
                }
            }
        }
    }

    /**
     * FirstName gives "first last" and every other option gives "last first". For example, Sam and
     * Lee become "Sam Lee" or "Lee Sam", replacing the fullName-based starting value.
     */
    fun updateDisplayName(sortBy: TeamMemberSortOption) {
        this.displayName.value = if (sortBy == TeamMemberSortOption.FirstName) {
            "${this.firstName.value} ${this.lastName.value}"
        } else {
            "${this.lastName.value} ${this.firstName.value}"
        }
    }


}
