/*
 * Draws a follow control for a community in one of two looks and, when tapped, follows or
 * unfollows that community through the sponsored-post API. CommunityFollowButton picks a text
 * button with icon and label when plainStyle is set, or a 40 dp icon-only button otherwise, and in
 * both cases picks the "following" or "follow" variant from community.isFollowing. Every variant
 * sends taps to the one local onClickButton, which calls the API, reports the new state through
 * onClick, and then changes community.isFollowing. The private label composables hold only layout
 * and styling.
 */
package com.dratebex.androidcoresdk.core.modules.community.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.AutoSizeText
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.SYButtonAlternate
import com.dratebex.androidcoresdk.core.modules.community.model.Community
import com.dratebex.androidcoresdk.core.modules.sponsoredpost.SYSponsoredPostModuleAPI
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.color.baselineColorScheme
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.api.graphql.fragment.CommunityFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun CommunityFollowButton(
    community: Community,
    plainStyle: Boolean,
    preventAdminFromUnfollowing: Boolean,
    isAdmin: Boolean = false,
    onClick: (Boolean) -> Unit,
) {

    // Toggles the follow state on the server, then flips the local flag.
    fun onClickButton() {
        // When isAdmin is true, a tap does nothing: no API call, no callback and no change to the
        // flag.
        if (isAdmin) return
        // The API call runs in a coroutine on the main dispatcher, so onClick and the flag update
        // happen only after the call returns, on the main thread.
        CoroutineScope(Job() + Dispatchers.Main).launch {
            if (community.isFollowing) {
                // An admin of the community who already follows it cannot unfollow when
                // preventAdminFromUnfollowing is set. The early return also skips the callback and
                // the flip below, so the state stays "following".
                if (preventAdminFromUnfollowing && community.isAdmin) return@launch
                // community.id must be non-null here, or the !! throws inside the coroutine.
                SYSponsoredPostModuleAPI.shared.unfollowCommunity(community.id!!, null)
                // onClick receives the new state: false after unfollowing and true after
                // following.
                onClick(false)
            } else {
                SYSponsoredPostModuleAPI.shared.followCommunity(community.id!!)
                onClick(true)
            }
            // The flip runs after the callback, so inside onClick community.isFollowing still
            // holds the old value.
            community.isFollowing = !community.isFollowing
        }
    }

    // The branch is fixed by plainStyle, while the label inside each branch is read from
    // community.isFollowing at composition time.
    if (plainStyle) {
        TextButton(
            onClick = { onClickButton() },
            colors = ButtonDefaults.textButtonColors(
                contentColor = MaterialTheme.customColorScheme.text.primary,
            )
        ) {
            if (community.isFollowing) {
                FollowingButtonLabelPlain()
            } else {
                FollowButtonLabelPlain()
            }
        }
    } else {
        if (community.isFollowing) {
            FollowingButtonLabel(modifier = Modifier.size(40.dp),
                onClickCallback = { onClickButton() })
        } else {
            // Both square variants share the same 40 dp modifier, so the button keeps its size
            // when the state changes.
            FollowButtonLabel(modifier = Modifier.size(40.dp),
                onClickCallback = { onClickButton() })
        }
    }
}

@Composable
private fun FollowButtonLabel(
    modifier: Modifier,
    onClickCallback: () -> Unit,
) {
    SYButton(onClick = onClickCallback, modifier = modifier) {
        // The earlier width(12.dp) wins over the width part of the later size(9.dp), so the icon
        // is 12 dp wide and 9 dp high.
        Icon(
            painter = painterResource(R.drawable.plus_icon),
            contentDescription = "Home Icon",
            modifier = Modifier
                .width(12.dp)
                .size(9.dp),
            tint = MaterialTheme.customColorScheme.icon.action
        )
    }
}

@Composable
private fun FollowButtonLabelPlain() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.plus_icon),
            contentDescription = "Home Icon",
            modifier = Modifier
                .width(12.dp)
                .size(9.dp),
            tint = MaterialTheme.customColorScheme.icon.action
        )
        // fixedScale() is applied to this label's style, and the "Following" label below has no
        // such call.
        Text(
            text = "Follow",
            style = SYTextSize.syFontSizeMedium(FontWeight.Medium)
                .copy(color = MaterialTheme.baselineColorScheme.onSurface)
                .fixedScale(),
        )
    }
}

@Composable
private fun FollowingButtonLabel(
    modifier: Modifier,
    onClickCallback: () -> Unit,
) {
    // The following state is shown with the alternate button and a focus-colored border, which
    // sets it apart from the plain follow button.
    SYButtonAlternate(
        onClick = { onClickCallback() },
        borderColor = MaterialTheme.customColorScheme.border.focus,
        modifier = modifier,
    ) {
        Image(
            painter = painterResource(R.drawable.checkmark),
            contentDescription = null,
            modifier = Modifier
                .width(12.dp)
                .size(9.dp)
        )
    }
}

@Composable
private fun FollowingButtonLabelPlain() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.checkmark),
            contentDescription = null,
            modifier = Modifier
                .width(12.dp)
                .size(9.dp)
        )
        // This label is drawn with AutoSizeText, while the follow label uses plain Text.
        AutoSizeText(
            text = "Following",
            style = SYTextSize.syFontSizeMedium(FontWeight.Medium)
                .copy(color = MaterialTheme.baselineColorScheme.onSurface)
        )
    }
}


@Preview
@Composable
internal fun Preview(){
    // The preview builds a Community from a positional CommunityFragment. With plainStyle true it
    // shows the text-button variant, and isAdmin keeps its default of false, so taps would reach
    // the API.
    CommunityFollowButton(
        Community(
            CommunityFragment(
                "My community",
                null,
                false,
                false,
                false,
                null,
                null,
                "CI-0000111112222333",
                false,
                null,
                null,
                true,
                false,
                true,
                "NY Jets",
                null,
                null,
                null,
                "Jets",
            )),
        preventAdminFromUnfollowing = true,
        plainStyle = true,
        onClick = {}
    )
}
