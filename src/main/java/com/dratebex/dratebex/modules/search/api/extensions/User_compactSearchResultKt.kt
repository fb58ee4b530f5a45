/*
 * Turns a compact user from search results into a full User. Each usable compact profile image is
 * rebuilt as an ImageFragment inside a UserFragment.ProfileImage, and a UserFragment is then made
 * from the id, the names and those images, with every other profile field null.
 */
package com.dratebex.dratebex.modules.search.api.extensions

import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.api.graphql.fragment.ImageFragment
import com.dratebex.api.graphql.fragment.UserFragment
import com.dratebex.app.api.graphql.fragment.CompactUserFragment

fun User.Companion.fromSearchResult(fragment: CompactUserFragment): User {

    val profileImages = arrayListOf<UserFragment.ProfileImage>()
    // A null profileImage list leaves profileImages empty rather than null, so the UserFragment
    // always receives a list.
    fragment.profileImage?.forEach {
        // Null entries, and entries without a compact image fragment, are skipped; return@forEach
        // moves to the next item instead of leaving the function, so [a, null, b] yields two
        // images.
        val image = it?.compactImageFragment ?: return@forEach

        // The multi-upload id, chunk uploads and duration have no compact counterpart, so they are
        // set to null.
        profileImages.add(UserFragment.ProfileImage("ProfileImage",
            ImageFragment(
                id = image.id,
                transcodeType = image.transcodeType,
                signedUrl = image.signedUrl,
                viewUrl = image.viewUrl,
                contentType = image.contentType,
                fileSize = image.fileSize,
                width = image.width,
                height = image.height,
                multiUploadId = null,
                chunkUploads = null,
                durationInMs = null
            )
        ))
    }

    // Only identity, name and image fields are filled, while contact details, tokens, preferences
    // and flags are null, so this User must not be treated as a complete profile.
    val userFragment = UserFragment(
        id                = fragment.id,
        firstName         = fragment.firstName,
        lastName          = fragment.lastName,
        fullName          = fragment.fullName,
        profileImage      = profileImages,
        friendStatus = null,
        isActive = null,
        devices = null,
        email = null,
        phoneNumber = null,
        phoneNumberCountryCode = null,
        phoneNumberDialCode = null,
        loginMethod = null,
        emailTokenValid = null,
        smsTokenValid = null,
        notifyToken = null,
        chatUserToken = null,
        about = null,
        location = null,
        gender = null,
        birthday = null,
        timezone = null,
        preferences = null,
        privacy = null,
        isGoogle = null,
        isAnnouncer = null,
        isTeamCreationRestricted = null,
        isContactCreationRestricted = null,
        badges = null
    )

    return User(fragment = userFragment)
}
