/*
 * Draws a sponsored post's call-to-action row. The left column stacks the click-through text,
 * headline and tagline from SYSponsoredPostInfo, all in one message color. The right column holds
 * a follow button for the community, shown only when the user is not its admin. Tapping anywhere
 * in the row opens the click-through URL, and only does so when one is set.
 */
package com.dratebex.androidcoresdk.core.modules.sponsoredpost.Views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.modules.community.model.Community
import com.dratebex.androidcoresdk.core.modules.community.view.CommunityFollowButton
import com.dratebex.androidcoresdk.core.modules.sponsoredpost.model.SYSponsoredPostInfo
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale

@Composable
fun SPCommunityView(
    sponsoredInfo: SYSponsoredPostInfo,
    community: Community,
    maxWidth: Dp
) {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .clickableWithoutRipple(enabled = sponsoredInfo.clickThroughUrl != null) {
               // clickThroughUrl is a mutable nullable var, so it cannot be smart-cast. It is read
               // again through let instead of relying on the enabled check above.
               sponsoredInfo.clickThroughUrl?.let{
                   NavigationService.shared.openURL(context, it, false)
               }
            }
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With the follow column present, the weights 2 and 1 give this column two thirds of the
        // row width. Without it, this is the only weighted child, so it fills the whole row.
        Column(
            modifier = Modifier.weight(2f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the post fragment has a color, the colorPostCard palette is used. Otherwise the
            // default postCard palette is used. All three texts share this one color.
            val messageColor = if (sponsoredInfo.postFragment.color != null) {
                MaterialTheme.getCustomColorScheme().component.colorPostCard.message
            } else {
                MaterialTheme.getCustomColorScheme().component.postCard.message
            }

            // Null fields render as empty strings, so the texts and spacers keep the same vertical
            // layout even when the sponsor leaves a field out.
            Text(
                text = sponsoredInfo.clickThroughText ?: "",
                color = messageColor,
                style = SYTextStyle.syTextStyleTimestamp().fixedScale()
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = sponsoredInfo.headline ?: "",
                color = messageColor,
                style = SYTextStyle.syTextStyleAdHeadlineSP().fixedScale()
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = sponsoredInfo.tagline ?: "",
                color = messageColor,
                style = SYTextStyle.syTextStyleBodyTextSP().fixedScale()
            )
        }

        // This is based on the community parameter, but the isAdmin passed to the button below
        // comes from sponsoredInfo.community. It falls back to false when that is null.
        if (!community.isAdmin) {
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                val isAdmin = sponsoredInfo.community?.isAdmin ?: false
                CommunityFollowButton(
                    community = community,
                    plainStyle = false,
                    preventAdminFromUnfollowing = true,
                    isAdmin = isAdmin,
                    onClick = {}
                )
            }
        }

    }
}
