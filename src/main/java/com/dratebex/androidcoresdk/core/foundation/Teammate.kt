/*
 * Models a teammate built either from a GraphQL teammate fragment or from an existing Friend. Only
 * the friend status is kept in Compose state, so UI that reads it recomposes when it changes. Both
 * constructors pick one profile image: the last one whose transcode type is "profileImage", or
 * null if there is none. The fragment constructor also sends the fragment's non-null badges to
 * ProfileService on a main-dispatcher coroutine, keyed by the fragment id.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.mutableStateOf
import com.dratebex.api.graphql.fragment.TeammateFragment
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dratebex.androidcoresdk.core.service.profile.ProfileService

class Teammate {
    private val friendStatusState: MutableState<String?> = mutableStateOf(null)
    var id: String?
    var firstName: String?
    var lastName: String?
    var isEventMember: Boolean?
    var profileImage: ProfileImage?
    var aliasFirstName: String? = null
    var aliasLastName: String? = null
    var jerseyNumber: String? = null
    var userActive: Int? = null

    var friendStatus: String?
        get() {
            return friendStatusState.value
        }
        set(value) {
            friendStatusState.value = value
        }

    constructor(fragment: TeammateFragment) {
        id = fragment.id
        firstName = fragment.firstName
        lastName = fragment.lastName
        aliasFirstName = fragment.aliasFirstName
        aliasLastName = fragment.aliasLastName
        jerseyNumber = fragment.jerseyNumber
        userActive = fragment.userActive
        friendStatus = fragment.friendStatus
        isEventMember = fragment.isEventMember
        profileImage = null
        fragment.profileImage?.let { profileImages ->
            val nonNullProfileImages = profileImages.filterNotNull()
            val imageFragments = nonNullProfileImages.map { it.imageFragment }
            for (imageFragment in imageFragments) {
                if (imageFragment.transcodeType == "profileImage") {
                    profileImage = ProfileImage(imageFragment)
                }
            }
        }
        // Here the badges are keyed by fragment.id. Nothing is sent if the id or the badge list is
        // null, and the constructor returns before setBadges runs.
        fragment.id?.let { userId ->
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
     * A Friend is always treated as accepted. Missing names become empty strings, so fullName
     * gives at worst a single space. The alias, jersey and activity fields keep their null
     * defaults.
     */
    constructor(friend: Friend) {
        id = friend.id
        firstName = friend.firstName ?: ""
        lastName = friend.lastName ?: ""
        friendStatus = "accepted"
        isEventMember = friend.isEventMember
        profileImage = null
        friend.profileImages.forEach { image ->
            if (image.transcodeType == "profileImage") {
                profileImage = image
            }
        }
    }

    /**
     * Joins the first and last names with one space; for example, Sam and Lee give "Sam Lee".
     */
    fun fullName(): String {
        return "$firstName $lastName"
    }
}
