/*
 * Holds one community's data, read from a GraphQL CommunityFragment, largely as Compose snapshot
 * state so composables reading it recompose on change. The constructor copies fields with defaults
 * and picks one profile and one cover image from the fragment lists. update() overwrites this
 * instance in place from another Community, so holders of this object keep a live reference.
 * setPushNotification() sends the current sendNotifications value to SYCommunityModuleAPI.
 */
package com.dratebex.androidcoresdk.core.modules.community.model

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.core.foundation.CoverImage
import com.dratebex.androidcoresdk.core.foundation.ProfileImage
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModuleAPI
import com.dratebex.api.graphql.fragment.CommunityFragment
import androidx.compose.runtime.snapshots.SnapshotStateList

class Community(cpi: CommunityFragment) : ViewModel() {
    enum class ImageType {
        PROFILEIMAGE,
        COVERIMAGE
    }

    /**
     * These four are plain properties, not snapshot state, so reassigning them does not by itself
     * trigger recomposition; null fragment values fall back to "Unknown name" and false.
     */
    var name: String = cpi.name ?: "Unknown name"
    var communityUrl: String? = cpi.communityUrl
    var id :String? = cpi.id
    var isAdmin:Boolean = cpi.isAdmin ?: false
    /**
     * Backing state behind followerCount, so callers use a plain Int? while reads and writes still
     * go through snapshot state.
     */
    private val followerCountState = mutableStateOf(cpi.followerCount)
    var followerCount: Int?
        get() = followerCountState.value
        set(value) {
            followerCountState.value = value
        }
    var about = mutableStateOf(cpi.about)
    var profileImages = SnapshotStateList<ProfileImage>()
    /**
     * Stay null unless init finds an image with the matching transcode type.
     */
    var profileImageType = mutableStateOf(null as String?)
    var profileImageUrl = mutableStateOf(null as String?)
    var coverImages = SnapshotStateList<CoverImage>()
    var coverImageType = mutableStateOf(null as String?)
    var coverImageUrl = mutableStateOf(null as String?)
    var sendNotifications = mutableStateOf(cpi.sendNotifications ?: false)

    private val isFollowingState = mutableStateOf(cpi.isFollowing  ?: false)
    var isFollowing: Boolean
        get() = isFollowingState.value
        set(value) {
            isFollowingState.value = value
        }


    init {
        // Images are kept in fragment order up to and including the first whose transcodeType is
        // "profileImage"; later ones are dropped. Example: types [a, profileImage, b] keep a and
        // profileImage, with URL and content type from the second. Null entries or entries without
        // imageFragment are skipped.
        val profileImages = cpi.profileImage ?: emptyList()
        for (proIm in profileImages) {
            val imageFrag = proIm?.imageFragment ?: continue
            val pI = ProfileImage(imageFrag)
            val type = imageFrag.transcodeType
            this.profileImages.add(pI)
            if (type == "profileImage") { // Found appropriate image
                this.profileImageUrl.value = imageFrag.viewUrl
                this.profileImageType.value = imageFrag.contentType
                break
            }
        }

        // Same selection for cover images, keyed on "coverImage".
        val coverImages = cpi.coverImage ?: emptyList()
        for (coverIm in coverImages) {
            val imgFrag = coverIm?.imageFragment ?: continue
            val cI = CoverImage(imgFrag)
            val type = imgFrag.transcodeType
            this.coverImages.add(cI)
            if (type == "coverImage") {
                this.coverImageUrl.value = imgFrag.viewUrl
                this.coverImageType.value = imgFrag.contentType
                break
            }
        }
    }


    /**
     * Returns the first kept image when no transcoding is given, otherwise the first with that
     * transcodeType, or null when none match or nothing was kept.
     */
    fun getProfileImage(transcoding: String? = null): ProfileImage? {
        if (profileImages.isEmpty()) return null
        if (transcoding == null) return profileImages.firstOrNull()
        return profileImages.firstOrNull { img -> img.transcodeType == transcoding }
    }

    /**
     * Returns null on success. A null id gives "Invalid community ID"; the elvis return fires only
     * then, because also returns id itself. Any exception from the API call becomes an Error with
     * its message.
     */
    suspend fun setPushNotification(): Error? {
        id?.also { communityID ->
            try {
                SYCommunityModuleAPI.shared.setFollowerNotification(communityID, sendNotifications.value)
            }catch (ex: Exception){
                return Error(ex.localizedMessage ?: "Unknown error")
            }

        } ?: return Error("Invalid community ID")
        return null
    }

    /**
     * Image lists are cleared, not copied, so afterwards getProfileImage() returns null while the
     * selected URLs and types still hold the other community's values.
     */
    fun update(community: Community){
        this.name = community.name
        this.communityUrl = community.communityUrl
        this.id = community.id
        this.isAdmin = community.isAdmin
        this.isFollowing = community.isFollowing
        this.followerCount = community.followerCount
        this.about.value = community.about.value
        this.sendNotifications.value = community.sendNotifications.value
        this.coverImages.clear()
        this.coverImageUrl.value = community.coverImageUrl.value
        this.coverImageType.value  = community.coverImageType.value
        this.profileImages.clear()
        this.profileImageUrl.value = community.profileImageUrl.value
        this.profileImageType.value = community.profileImageType.value

    }
}
