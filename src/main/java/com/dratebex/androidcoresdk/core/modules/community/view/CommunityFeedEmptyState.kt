/*
 * Renders a promotional card for the "dratebex-network" community when the community feed is
 * empty. The community is read from SYCache first; if it is missing, it is fetched once from the
 * API and cached, and the card draws nothing until a community is present. Two seconds after a
 * community becomes available, every module that implements FeedItemVisibilityHandler is told the
 * card is fully visible. Other modules can add views to the card through
 * EmptyStateExtensionProvider, which receives the measured content width. Tapping the header or
 * the Follow button calls navigateToProfile, which can follow the community before it navigates.
 */
package com.dratebex.androidcoresdk.core.modules.community.view

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityHandler
import com.dratebex.androidcoresdk.core.foundation.EmptyStateExtensionProvider
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModule
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModuleAPI
import com.dratebex.androidcoresdk.core.modules.community.getCommunity
import com.dratebex.androidcoresdk.core.modules.community.setCommunity
import com.dratebex.androidcoresdk.core.modules.community.model.Community
import com.dratebex.androidcoresdk.core.modules.sponsoredpost.SYSponsoredPostModuleAPI
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.LocalTheme
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.SYThemeType
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CommunityFeedEmptyState() {
    // The module is looked up by name and cast safely, so it is null when no module is registered
    // under that name or the registered one is not a SYCommunityModule; videoUploadId is then null
    // as well.
    val module = SYModuleManager.shared.findModule("SYCommunityModule") as? SYCommunityModule
    val videoUploadId = module?.emptyStateVideoUploadId

    // remember keeps this state across recompositions, so the cache is read only when the card
    // first enters composition.
    val community = remember {
        mutableStateOf(SYCache.shared.getCommunity("dratebex-network"))
    }
    // Holds 1.dp until the first onSizeChanged callback replaces it, so extension providers
    // queried on the first composition see a width of 1.dp.
    val containerWidth = remember { mutableStateOf(1.dp) }

    // load the community from the API when it is not cached yet
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition. If the fetch throws or
        // returns null, the community stays null and the card stays hidden.
        try {
            if (community.value == null) {
                val fetched = SYCommunityModuleAPI.shared.fetchCommunity("dratebex-network")
                if (fetched != null) {
                    community.value = fetched
                    SYCache.shared.setCommunity(fetched)
                }
            }
        } catch (e: Exception) {
            Log.e("CommunityFeedEmptyState", e.localizedMessage ?: "Unknown error")
        }
    }

    // Keyed on the community value, so the effect restarts when the fetch replaces null with a
    // loaded community, and any pending delay from the earlier run is cancelled.
    LaunchedEffect(community.value) {
        if (community.value == null) return@LaunchedEffect

        // If the card leaves composition within these 2000 ms, the coroutine is cancelled and no
        // visibility is reported.
        delay(2000)

        // report the empty state card as fully visible
        SYModuleManager.shared.modules
            .mapNotNull { it as? FeedItemVisibilityHandler }
            .forEach { handler ->
                handler.updateVisibility("community_feed_empty_state", 1.0f)
            }
    }

    // hide card if community is not yet loaded
    if (community.value == null) return

    // The density converts the pixel width from onSizeChanged into dp.
    val density = LocalDensity.current
    // Modifier order matters here. The first padding is a margin outside the rounded background,
    // and the second is inside it. Because onSizeChanged comes after both, it reports the content
    // width with both paddings removed.
    Column(
        modifier = Modifier.padding(20.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.customColorScheme.component.emptyState.cardBackground,
                shape = RoundedCornerShape(21.dp)
            )
            .padding(20.dp)
            .onSizeChanged { size ->
                containerWidth.value = with(density) { size.width.toDp() }
            }
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(
                modifier = Modifier.padding(bottom = 5.dp).clickableWithoutRipple {
                    // The MutableState itself is passed rather than its value, so
                    // navigateToProfile reads the community as it is at the moment of the tap.
                    navigateToProfile(
                        community,
                        "dratebex-network"
                    )
                },
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AvatarView(
                    conf = SYAvatarTypeConfiguration(
                        type = SYAvatarType.Type30,
                        imageUrl = community.value?.profileImageUrl?.value,
                        text = community.value?.name
                    ),
                )
                Column(modifier = Modifier.weight(1f)) {
                    Row {
                        Text(
                            text = community.value?.name ?: "drateBex Network",
                            style = SYTextStyle.syTextStylePostUserName().fixedScale(),
                            color = MaterialTheme.customColorScheme.component.emptyState.cardMessage,
                            modifier = Modifier.padding(end = 6.dp)
                        )
                        // Only SYThemeType.DARK picks the dark-bordered badge; every other theme
                        // type uses the white-bordered one.
                        val suffixIcon: Int = if (LocalTheme.current.type == SYThemeType.DARK) R.drawable.verified_badge_dark_border else R.drawable.verified_badge_white_border
                        androidx.compose.foundation.Image(
                            painter = painterResource(id = suffixIcon),
                            contentDescription = null, // decorative
                            modifier = Modifier.size(20.dp).clip(CircleShape)
                        )
                    }
                    // Example: a followerCount of 1_500 shows "1.5K Followers", and a missing
                    // community or count shows "0 Followers".
                    Text(
                        text = followerCountString(community),
                        style = SYTextStyle.syTextStyleTimestamp().fixedScale(),
                        color = MaterialTheme.customColorScheme.component.emptyState.cardSubtitle
                    )
                }
            }

            // custom views contributed by other modules
            SYModuleManager.shared.modules.forEach { module ->
                (module as? EmptyStateExtensionProvider)?.let { provider ->
                    provider.emptyStateExtension(
                        "community_feed_empty_state",
                        videoUploadId.orEmpty(), containerWidth = containerWidth.value
                    )?.let { extension ->
                        if (extension.hasCustomView("community_feed_empty_state", videoUploadId, containerWidth = containerWidth.value)) {
                            // Each provider is asked in module order with the same key.
                            // emptyStateExtension receives videoUploadId.orEmpty(), while
                            // hasCustomView and customViews receive the nullable id. Views are
                            // emitted only when hasCustomView returns true, and they are requested
                            // again whenever containerWidth changes.
                            extension.customViews("community_feed_empty_state", videoUploadId, containerWidth = containerWidth.value)?.forEach { customView ->
                                customView()
                            }
                        }
                    }
                }
            }

            // The headline and body text are fixed strings and are not taken from the community
            // model.
            Text(
                text = "See the Best of High School Sports",
                style = SYTextStyle.syTextStyleCustomLargeText(
                    FontWeight.ExtraBold,
                    MaterialTheme.customColorScheme.component.emptyState.cardTitle
                ).fixedScale()
            )
            Text(
                text = "Follow drateBex Network for highlights, moments, and fun you won't want to miss!",
                style = SYTextStyle.syTextStyleCustomLargeText(
                    FontWeight.Normal,
                    MaterialTheme.customColorScheme.component.emptyState.cardMessage
                ).fixedScale()
            )
            // This is the only caller that passes followCommunity = true. The header row navigates
            // without following.
            SYButton(
                text = "Follow",
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    navigateToProfile(
                        community,
                        "dratebex-network",
                        followCommunity = true
                    )
                }
            )
        }
    }

}


/**
 * Picks a unit by threshold. For example, 2_345_678 gives "2.3M Followers", 1_000 gives "1.0K
 * Followers" and 999 gives "999 Followers". String.format uses the default locale, so the decimal
 * separator can vary by device.
 */
private fun followerCountString(community: MutableState<Community?>): String {
    val count = community.value?.followerCount ?: 0
    return when {
        count >= 1_000_000 -> String.format("%.1fM Followers", count / 1_000_000.0)
        count >= 1_000 -> String.format("%.1fK Followers", count / 1_000.0)
        else -> "$count Followers"
    }
}

/**
 * Does nothing when the community module cannot be found. The work runs in a new CoroutineScope on
 * the main dispatcher that is not tied to the composition, so it continues after the card leaves
 * the screen.
 */
private fun navigateToProfile(community: MutableState<Community?>, communityId: String, followCommunity: Boolean = false) {
    val module = SYModuleManager.shared.findModule("SYCommunityModule") as? SYCommunityModule
    if (module != null) {
        CoroutineScope(Job() + Dispatchers.Main).launch {
            if (followCommunity) {
                // This communityId shadows the parameter only inside the if block. If the
                // community is not loaded, return@launch also skips the navigation below.
                val communityId = community.value?.id ?: return@launch
                // followCommunity returns an error, or null on success. A failure is only logged
                // and does not stop the navigation.
                val followError = SYSponsoredPostModuleAPI.shared.followCommunity(communityId)
                followError?.let { error ->
                    Log.e("SYPoweredByModule", error.localizedMessage ?: "Unknown error")
                }
                // Updates the module's local following flag only when followCommunity
                // returned no error.
                if (followError == null) module.followingCommunities.find(communityId)?.isFollowing = true
            }

            // Uses the communityId parameter, not the model id, so both taps navigate to
            // "community/dratebex-network". With followCommunity set, navigation happens only
            // after the follow request finishes.
            NavigationService.shared.navigateTo("community/$communityId")
        }

    }

}
