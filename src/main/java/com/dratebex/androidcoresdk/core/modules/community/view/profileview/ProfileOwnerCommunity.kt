/*
 * Presents a community as a profile owner. The ID comes from communityId, while availability, name
 * and images come from the nullable community. fetchOwnerInfo loads the community from the API,
 * stores it in the community module's followingCommunities, then reads it back with the cached
 * owner info. Until that succeeds, name and image states fall back to the base class. Follower
 * counts can be shortened with thousand-based suffixes.
 */
package com.dratebex.androidcoresdk.core.modules.community.view.profileview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModule
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModuleAPI
import com.dratebex.androidcoresdk.core.modules.community.model.Community
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.service.SYCache
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.pow

class ProfileOwnerCommunity(val communityId: String, var community: Community?): ProfileOwner() {
    override val orgID
        get() = communityId

    override val isPrivateProfile: Boolean
        get() = false

    override val isOwnerAvailable: Boolean
        get() = community != null

    public override suspend fun fetchOwnerInfo(refresh: Boolean): Error? {
        try {
            val community = SYCommunityModuleAPI.shared.fetchCommunity(communityId)
            community?.let {
                // A fetched community without an id is rejected before any module state is
                // touched.
                val id = it.id ?: return Error("Invalid community ID found")

                val myCommunityModule = SYModuleManager.shared.findModule("SYCommunityModule") as? SYCommunityModule
                    ?: return Error("SYCommunityModule is missing")

                // After set, this.community is re-read by id from followingCommunities, so it
                // holds whatever that collection returns, which may not be the object just
                // fetched.
                myCommunityModule.followingCommunities.set(community)

                this.community = myCommunityModule.followingCommunities.find(id)

                ownerInfo = SYCache.shared.getProfileOwner(communityId);

                return null
            } ?: run {
                // failed to fetch community from api
                return Error("Couldn't fetch community $communityId")
            }
        } catch (ex: Exception) {
            // Any exception becomes an Error, and a null message gives "Unknown error".
            return Error(ex.localizedMessage ?: "Unknown error")
        }
    }

    override fun getProfileImageUrl(transcoding: String): String? {
        return community?.getProfileImage(transcoding)?.viewUrl
    }

    fun getPageFollowerCount(abbreviate: Boolean, toDecimal: Int): String? {
        return if (abbreviate) {
            // Returns null when there is no community or no followerCount.
            community?.followerCount?.let { abbreviateNumber(it, toDecimal) }
        } else {
            community?.followerCount?.toString()
        }
    }

    override fun showProfileBadge()  = true



    override fun ownerFetchErrorMessage(): String {
        return "You're no longer a member of this community"
    }

    override val ownerNameState: MutableState<String?> get() {
        // When a community is present, each read builds a new MutableState from its name.
        return community?.let { return mutableStateOf(it.name) } ?: super.ownerNameState
    }

    override val coverImageUrlState: MutableState<String?> get() {
        return community?.coverImageUrl ?: super.coverImageUrlState
    }

    override val profileImageUrlState: MutableState<String?> get() {
        return community?.profileImageUrl ?: super.profileImageUrlState
    }

    override val profileID: String get() {
        return orgID
    }

    /**
     * Int magnitudes stay below 10^10, so exp is at most 3 and always indexes SUFFIXES. For
     * example, 1530 with decimal 1 gives exp 1, value 1.53 and "1.5K", while 999 gives exp 0 and
     * "999".
     */
    private fun abbreviateNumber(number: Int, decimal: Int = 0): String {
        val SUFFIXES = arrayOf("", "K", "M", "G", "T", "P", "E")
        var value = number.toDouble()
        // log10(0) is -Infinity, which turns into a negative exponent
        val exp = (log10(abs(value)) / 3).toInt()

        return if (exp <= 0) {
            number.toString()
        } else {
            val suffix = SUFFIXES[exp]
            value /= 10.0.pow(exp * 3)
            "%.${decimal}f".format(value) + suffix
        }
    }
}
