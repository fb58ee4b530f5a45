/*
 * Copies the display fields of a GraphQL CommunityPostInfoFragment, such as click-through link and
 * text, headline, tagline and button text, into mutable nullable properties without defaults.
 */
package com.dratebex.androidcoresdk.core.modules.community.model

import com.dratebex.api.graphql.fragment.CommunityPostInfoFragment

internal class CommunityPostInfo(fragment: CommunityPostInfoFragment) {
    var clickThroughUrl: String? = fragment.clickThroughUrl
    var clickThroughText: String? = fragment.clickThroughText
    var headline: String? = fragment.headline
    var tagline: String? = fragment.tagline
    var buttonText: String? = fragment.buttonText
    var openWebLinkForImages: Boolean? = fragment.openWebLinkForImages
}
