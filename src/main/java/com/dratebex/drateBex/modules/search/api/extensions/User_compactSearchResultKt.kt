package com.dratebex.dratebex.modules.search.api.extensions

import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.api.graphql.fragment.ImageFragment
import com.dratebex.api.graphql.fragment.UserFragment
import com.dratebex.app.api.graphql.fragment.CompactUserFragment

fun User.Companion.fromSearchResult(fragment: CompactUserFragment): User {

    // Starts empty, so the user gets an empty list rather than null when the result has no profile
    // images.
    val profileImages = arrayListOf<UserFragment.ProfileImage>()
    fragment.profileImage?.forEach {
        // Null entries and entries without a compact image are skipped. The list can therefore be
        // shorter than the source.
        val image = it?.compactImageFragment ?: return@forEach

        // The type name is fixed to "ProfileImage" for every wrapped image.
        profileImages.add(UserFragment.ProfileImage("ProfileImage",
            ImageFragment(
                id = image.id,
                typeName = image.transcodeType,
                signedUrl = image.signedUrl,
                viewUrl = image.viewUrl,
                contentType = image.contentType,
                fileSize = image.fileSize,
                width = image.width,
                height = image.height,
                thumbnailUrl = null,
                file = null,
                creationDate = null
            )
        ))
    }

    // Only id, names and profile images are filled in. Every other user field is null, so the User
    // holds just enough to display the result.
    val userFragment = UserFragment(
        id                = fragment.id,
        firstName         = fragment.firstName,
        lastName          = fragment.lastName,
        fullName          = fragment.fullName,
        teams = null,
        guardians = null,
        guardianFamily = null,

        profileImage      = profileImages,
        ageGroup          = null,
        phone             = null,
        primaryEmail      = null,
        primaryGender     = null,
        primaryLanguage   = null,
        applicationName   = null,
        displayName       = null,
        organizationNames = null,
        organizations = null,
        roles             = null,
        dominantFoot      = null,
        hobbies           = null,
        height            = null,
        weight            = null,
        personalDescription = null,
        markedInActive    = null,
        isSuspended       = null,
        shirtSize         = null,
        coachBio          = null,
        clubAthleteId     = null,
        stateId           = null
    )

    return User(fragment = userFragment)
}
