/*
 * CustomUsername draws a post's author line: a display name plus a verified badge for sponsored
 * posts that carry a community id. findPostExtension builds the SponsoredPostExt that
 * CustomUsername tests for, and only from post fragments that have sponsored info.
 */
package com.dratebex.androidcoresdk.core.modules.sponsoredpost

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.PostExtension
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.theme.LocalTheme
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.SYThemeType
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.api.graphql.fragment.PostFragment

// === Composable functions ===

@Composable
internal  fun CustomUsername(post: Post, ext: PostExtension, user: User) {
    // The badge depends on this flag alone: any other extension type, or a SponsoredPostExt with
    // no community id, shows the plain name.
    val hasCommunityId = (ext as? SponsoredPostExt)?.info?.community?.id != null
    var name = post.createdBy?.fullName ?: "Unknown"
    val communityName = post.community?.communityFragment?.name
    // A non-empty community name replaces the creator's name. For example, creator "Ann" in
    // community "Cats" shows "Cats", while an empty community name keeps "Ann".
    if (communityName != null && communityName.isNotEmpty()) {
        name = post.community!!.communityFragment.name.toString()
    }
    // A dark theme gets the dark-bordered badge, and any other theme type falls back to the
    // white-bordered one.
    val badge = if (LocalTheme.current.type == SYThemeType.DARK)
        R.drawable.verified_badge_dark_border
    else
        R.drawable.verified_badge_white_border
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        // Posts with a card color use the card's author color, so the name stays readable on the
        // tinted background.
        val color = if (post.color != null) MaterialTheme.customColorScheme.component.colorPostCard.author else MaterialTheme.customColorScheme.text.primary
        Text(name, style = SYTextStyle.syTextStylePostUserName(color))
        if (hasCommunityId) Image(painter = painterResource(badge), contentDescription = null, modifier = Modifier.size(16.dp))
    }
}

/**
 * Returns null when there is no sponsored info, so ordinary posts never get a sponsored extension.
 */
fun findPostExtension(post: PostFragment): PostExtension? {
    val info = post.sponsoredPostInfo?.sponsoredPostInfoFragment ?: return null
    return SponsoredPostExt(info, post)
}
