package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dratebex.api.graphql.fragment.ProfileFragment

/** A user's profile as the screens observe it: the names and the image URLs are Compose state. */
class Profile(fragment: ProfileFragment) {
    var id: String? = fragment.id
    val firstName: MutableState<String?> = mutableStateOf(fragment.firstName)
    val lastName: MutableState<String?> = mutableStateOf(fragment.lastName)
    val fullName: MutableState<String?> = mutableStateOf(fragment.fullName)
    var isFriend: Boolean? = fragment.isFriend
    var isTeamCreationRestricted: Boolean? = fragment.isTeamCreationRestricted
    var isContactCreationRestricted: Boolean? = fragment.isContactCreationRestricted
    var profileImages = mutableListOf<ProfileImage>()
    var coverImages = mutableListOf<CoverImage>()

    /** The URL of the "profileImage" transcode. */
    val profileImageUrl: MutableState<String?> = mutableStateOf(null)

    /** The URL of the "coverImage" transcode. */
    val coverImageUrl: MutableState<String?> = mutableStateOf(null)

    init {
        fragment.profileImage?.filterNotNull()?.forEach { profileImages.add(ProfileImage(it.imageFragment)) }
        fragment.coverImage?.filterNotNull()?.forEach { coverImages.add(CoverImage(it.imageFragment)) }
        profileImageUrl.value = profileImages.lastOrNull { it.transcodeType == "profileImage" }?.viewUrl
        coverImageUrl.value = coverImages.lastOrNull { it.transcodeType == "coverImage" }?.viewUrl
    }

    fun profileImageUrl(): String? = profileImageUrl.value

    /** The image of the given transcode type (e.g. "profileImage"), if the profile has one. */
    fun getProfileImage(transcoding: String): ProfileImage? = profileImages.firstOrNull { it.transcodeType == transcoding }

    fun coverImageUrl(): String? = coverImageUrl.value

    fun removeProfileImage() {
        profileImageUrl.value = null
        profileImages.clear()
    }

    fun removeCoverImage() {
        coverImageUrl.value = null
        coverImages.clear()
    }

    /** Takes every field of [from]; the state holders are written, not replaced, so observers see the change. */
    fun update(from: Profile) {
        id = from.id
        firstName.value = from.firstName.value
        lastName.value = from.lastName.value
        fullName.value = from.fullName.value
        isFriend = from.isFriend
        isTeamCreationRestricted = from.isTeamCreationRestricted
        isContactCreationRestricted = from.isContactCreationRestricted
        profileImages = from.profileImages.toMutableList()
        coverImages = from.coverImages.toMutableList()
        profileImageUrl.value = from.profileImageUrl.value
        coverImageUrl.value = from.coverImageUrl.value
    }
}
