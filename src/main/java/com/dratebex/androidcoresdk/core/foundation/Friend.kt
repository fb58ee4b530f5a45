/*
 * Builds a friend model from one of three sources: a friend fragment, a Teammate, or a chat
 * participant fragment. Each constructor copies the id and names and gathers profile images. The
 * constructors that take fragments also choose the image whose transcodeType is "profileImage" as
 * the primary URL and content type. Those two also hand the badges to ProfileService's user
 * attributes for the same id, in a coroutine launched on the main dispatcher, so that update runs
 * separately from the constructor. Fields a constructor never sets keep their defaults.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.androidcoresdk.core.service.profile.ProfileService
import com.dratebex.api.graphql.fragment.ChatParticipantFragment
import com.dratebex.api.graphql.fragment.FriendFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Friend {

    // Basic Information
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var isActive: Boolean? = false
    var isBlocked: Boolean? = false
    var createBlock: Boolean? = false
    var isEventMember: Boolean? = false
    var profileImages: MutableList<ProfileImage> = mutableListOf()
    var profileImageURL: String? = null
    var profileImageType: String? = null

    constructor(fragment: FriendFragment) {
        id = fragment.id
        firstName = fragment.firstName
        lastName = fragment.lastName
        isActive = fragment.isActive
        isBlocked = fragment.isBlocked
        isEventMember = fragment.isEventMember
        isBlocked = fragment.isBlocked
        createBlock = fragment.createdBlock
        fragment.profileImage?.let {
            // Null entries are skipped, and every image is added whatever its type. If several
            // images have the "profileImage" transcodeType, the last one wins, because each match
            // overwrites the URL and content type.
            for (i in it) {
                i?.let {
                    profileImages.add(ProfileImage(i.imageFragment))
                    if(i.imageFragment.transcodeType == "profileImage") {
                        profileImageURL = i.imageFragment.viewUrl
                        profileImageType = i.imageFragment.contentType
                    }
                }
            }
        }

        // Badges are stored only when both the id and the badges list are non-null. Null badges
        // are dropped, and an empty list is still passed on.
        fragment.id?.let { fID ->
            fragment.badges?.let { fBadges ->
                val badgesList = fBadges.filterNotNull()
                CoroutineScope(Dispatchers.Main).launch {
                    ProfileService.shared.userAttributes(fID).setBadges(badgesList)
                }
            }
        }
    }

    /**
     * The teammate's single image becomes the primary image without any transcodeType check.
     * isActive, isBlocked and createBlock keep their false defaults.
     */
    constructor(teammate: Teammate){
        id = teammate.id
        firstName = teammate.firstName
        lastName = teammate.lastName
        isEventMember = teammate.isEventMember

        teammate.profileImage?.let { teammateFriendProfileImage ->
            profileImages.add(teammateFriendProfileImage)
            profileImageURL = teammateFriendProfileImage.viewUrl
            profileImageType = teammateFriendProfileImage.contentType
        }
    }

    /**
     * isActive, isBlocked, createBlock and isEventMember stay false here, since the participant
     * fragment supplies none of them.
     */
    constructor(participant: ChatParticipantFragment){
        id = participant.id
        firstName = participant.firstName
        lastName = participant.lastName
        participant.profileImage?.let {
            for (i in it) {
                i?.let {
                    profileImages.add(ProfileImage(i.imageFragment))
                    if(i.imageFragment.transcodeType == "profileImage") {
                        profileImageURL = i.imageFragment.viewUrl
                        profileImageType = i.imageFragment.contentType
                    }
                }
            }
        }
        participant.id?.let { pID ->
            participant.badges?.let { fBadges ->
                val badgesList = fBadges.filterNotNull()
                CoroutineScope(Dispatchers.Main).launch {
                    ProfileService.shared.userAttributes(pID).setBadges(badgesList)
                }
            }
        }

    }
    /**
     * Joins the two names with one space and stores nothing.
     */
    fun fullName(): String {
        return "$firstName $lastName"
    }
}
