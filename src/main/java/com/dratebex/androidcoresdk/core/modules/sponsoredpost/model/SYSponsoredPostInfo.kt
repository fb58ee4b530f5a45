/*
 * Builds a mutable model from a sponsored-post GraphQL fragment and its post fragment. The
 * constructor copies the sponsor fields and wraps the alias poster. It also resolves the post's
 * community through SYCache, so this object holds the cached instance. update merges a newer
 * instance into this one in place.
 */
package com.dratebex.androidcoresdk.core.modules.sponsoredpost.model

import com.dratebex.androidcoresdk.core.foundation.Poster
import com.dratebex.androidcoresdk.core.modules.community.getCommunity
import com.dratebex.androidcoresdk.core.modules.community.model.Community
import com.dratebex.androidcoresdk.core.modules.community.setCommunity
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.api.graphql.fragment.PostFragment
import com.dratebex.api.graphql.fragment.SponsoredPostInfoFragment

class SYSponsoredPostInfo(spi: SponsoredPostInfoFragment, postFragment: PostFragment) {
    var postFragment: PostFragment
    var clickThroughUrl: String? = null
    var clickThroughText: String? = null
    var origClickThroughUrl: String? = null
    var openWebLinkForImages: Boolean? = null
    var headline: String? = null
    var tagline: String? = null
    var buttonText: String? = null
    var canViewStats: Boolean? = null
    var aliasUser: Poster? = null
    var community: Community? = null

    init {
        this.postFragment = postFragment
        this.clickThroughUrl = spi.clickThroughUrl
        this.clickThroughText = spi.clickThroughText
        this.origClickThroughUrl = spi.origClickThroughUrl
        // A missing flag defaults to true. update never copies this field or postFragment, so both
        // keep their constructor values.
        this.openWebLinkForImages = spi.openWebLinkForImages ?: true
        this.headline = spi.headline
        this.tagline = spi.tagline
        this.buttonText = spi.buttonText
        this.canViewStats = spi.canViewStats
        spi.aliasUser?.posterFragment?.let {
            this.aliasUser = Poster(it)
        }

        // If either the community or its id is missing, community stays null. If the id is already
        // cached, that cached object is refreshed with the new data and reused. Otherwise the new
        // Community is stored, and the instance the cache holds for that id is read back.
        this.postFragment.community?.let {
            it.communityFragment.id?.let { id ->
                val community = Community(it.communityFragment)
                val cachedCommunity = SYCache.shared.getCommunity(id)
                if (cachedCommunity != null) {
                    cachedCommunity.update(community)
                    this.community = cachedCommunity
                } else {
                    SYCache.shared.setCommunity(community)
                    this.community = SYCache.shared.getCommunity(id)
                }
            }
        }
    }

    /**
     * Plain fields are overwritten, including with nulls from spi. aliasUser and community are
     * merged in place only when both sides are non-null. When this object has none, the other's is
     * not adopted.
     */
    fun update(spi: SYSponsoredPostInfo) {
        this.clickThroughUrl = spi.clickThroughUrl
        this.clickThroughText = spi.clickThroughText
        this.origClickThroughUrl = spi.origClickThroughUrl
        this.headline = spi.headline
        this.tagline = spi.tagline
        this.buttonText = spi.buttonText
        aliasUser?.let { user -> spi.aliasUser?.let { otherUser -> user.update(otherUser) } }

        this.canViewStats = spi.canViewStats

        community?.let { community -> spi.community?.let { otherCommunity -> community.update(otherCommunity) } }
    }
}
