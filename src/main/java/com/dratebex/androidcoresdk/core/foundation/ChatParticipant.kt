/*
 * Builds a chat participant from a ChatParticipantFragment. It copies the scalar fields, wraps
 * each non-null profile image in ProfileImage and fills in a full name when none came back. The
 * constructor also passes the fragment's badges to the shared ProfileService on the main thread,
 * so that update can land after construction returns. profileImageUrl later searches the collected
 * images for the profile picture.
 */
package com.dratebex.androidcoresdk.core.foundation

import android.net.Uri
import com.dratebex.androidcoresdk.core.service.profile.ProfileService
import com.dratebex.api.graphql.fragment.ChatParticipantFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatParticipant {

    var id: String?

    var firstName: String?

    var lastName: String?

    var fullName: String?

    var isActive: Boolean?

    var isExisting: Boolean?

    var createdAt: String?

    var deletedAt: String?

    var profileImages = mutableListOf<ProfileImage>()

    var isCurrentUser: Boolean?

    var chatUserToken: String?

    var chatTitle: String?

    var teamId: String?

    constructor(fragment: ChatParticipantFragment) {
        this.id = fragment.id
        this.firstName = fragment.firstName
        this.lastName = fragment.lastName
        this.fullName = fragment.fullName
        this.isActive = fragment.isActive
        this.isExisting = fragment.isExisting
        this.createdAt = fragment.createdAt
        this.deletedAt = fragment.deletedAt
        this.isCurrentUser = fragment.isCurrentUser
        this.chatUserToken = fragment.chatUserToken
        this.chatTitle = fragment.chatTitle
        this.teamId = fragment.teamId

        // Null entries in the image list are dropped, and a null list leaves profileImages empty.
        fragment.profileImage?.mapNotNull {
            it
        }
            ?.forEach {
                profileImages.add(ProfileImage(
                    it.imageFragment
                ))
            }

        // Fall back to "first last" when no full name was provided
        if (this.fullName.isNullOrEmpty()) {
            // For example, firstName "Ana" and lastName "Ruiz" give "Ana Ruiz".
            this.fullName = "${this.firstName} ${this.lastName}"
        }

        // Store the participant's badges in the shared profile attributes
        fragment.id?.let { id ->
            fragment.badges?.mapNotNull {
                it
            }
                ?.let { badges ->
                    CoroutineScope(Dispatchers.Main).launch {
                        ProfileService.shared.userAttributes(id).setBadges(badges)
                    }
                }
        }
    }

    /**
     * Takes the first image whose transcodeType is "profileImage" and parses its viewUrl into a
     * Uri; it returns null when there is no such image or that image's viewUrl is null.
     */
    fun profileImageUrl() : Uri? {
        this.profileImages.firstOrNull { it.transcodeType == "profileImage" }?.let { img ->
            img.viewUrl?.let {
                return  Uri.parse(it)
            }
        }
        return null
    }
}
