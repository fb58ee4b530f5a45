package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.PosterFragment

/** The author of a vote or the user a sponsored post is shown as. */
class Poster(fragment: PosterFragment) {
    var id: String? = fragment.id
    var fullName: String? = fragment.fullName ?: listOfNotNull(fragment.firstName, fragment.lastName).joinToString(" ")
    var profileImages = fragment.profileImage.orEmpty().filterNotNull().map { ProfileImage(it.imageFragment) }

    /** The URL of the "profileImage" transcode, if the poster has one. */
    fun profileImageUrl(): String? = profileImages.lastOrNull { it.transcodeType == "profileImage" }?.viewUrl

    fun update(from: Poster) {
        id = from.id
        fullName = from.fullName
        profileImages = from.profileImages
    }
}
