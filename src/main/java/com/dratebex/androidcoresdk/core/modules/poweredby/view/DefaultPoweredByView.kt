/*
 * Draws a 300 dp wide campaign banner and handles taps on it. The banner image is loaded only when
 * assetDisplay.viewUrl is set. A tap first calls the caller's onTap and then OnClickAd. OnClickAd
 * can open the asset's click-through URL, follow and open a community page, or do both.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby.view

import android.content.Context
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModule
import com.dratebex.androidcoresdk.core.modules.poweredby.CampaignAssetDisplay
import com.dratebex.androidcoresdk.core.modules.sponsoredpost.SYSponsoredPostModuleAPI
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun DefaultPoweredByView(
    image: Int,
    assetDisplay: CampaignAssetDisplay,
    onTap: (CampaignAssetDisplay) -> Unit
) {
    val context = LocalContext.current
    var showDetails by remember { mutableStateOf(false) }
    var title by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .width(300.dp)
            .clickableWithoutRipple {
                // onTap runs before the built-in click handling, so the caller sees the tap before
                // any URL is opened or community work starts.
                onTap(assetDisplay)
                OnClickAd(assetDisplay, context)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When viewUrl is null no image is added, and the Column stays clickable with no image
        // content.
        assetDisplay.viewUrl?.let { viewUrl ->
            val request = SYAPI.imageRequest(context, viewUrl)
            Image(
                painter = rememberAsyncImagePainter(request),
                contentDescription = null,
                modifier = Modifier
                    .width(300.dp)
                    .height(50.dp),
                contentScale = ContentScale.Crop
            )
        }

    }

}

/**
 * These are two separate checks, not else-if, so an asset with both a URL and a community page
 * opens the URL and also runs the community flow.
 */
private fun OnClickAd(assetDisplay: CampaignAssetDisplay, context: Context) {
    assetDisplay.clickThroughUrl?.let { url ->
        ClickThroughUrl(assetDisplay, url, context)
    }
    // The community flow needs both the action and the communityId; if either is null, nothing
    // happens for this part.
    assetDisplay.clickThroughCommunityPage?.let { action ->
        assetDisplay.communityId?.let { communityId ->
            clickThroughCommunityPage(action, communityId)
        }
    }
}

private fun ClickThroughUrl(
    assetDisplay: CampaignAssetDisplay,
    url: String,
    context: Context
) {
    val formattedURL = if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("HTTPS://") || url.startsWith("HTTP://")) {
        url
    } else {
        "https://$url"
    }
    // The asset's openInWebView flag is passed to NavigationService unchanged.
    NavigationService.shared.openURL(context, formattedURL, assetDisplay.openInWebView)
}

private fun clickThroughCommunityPage(action: String, communityId: String) {
    // If no module is found under that name, or it is not an SYCommunityModule, the safe cast
    // yields null and the whole community click does nothing.
    val module = SYModuleManager.shared.findModule("SYCommunityModule") as? SYCommunityModule

    module?.let { communityModule ->
        val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)
        coroutineScope.launch {
            // Only the exact string "follow" starts the follow request; any other action goes
            // straight to navigation.
            if (action == "follow") {
                val error = SYSponsoredPostModuleAPI.shared.followCommunity(communityId)
                if (error != null) {
                    // If the error has no localized message, "Unknown error" is logged instead.
                    val errorMsg = error.localizedMessage ?: "Unknown error"
                    Log.e("SYPoweredByModule", errorMsg)
                }

                // Update local state — find matching community
                val community = communityModule.followingCommunities.find(communityId)
                // If no matching community is found, find returns null and no local flag is set.
                community?.isFollowing = true
            }
            // Navigation runs for every action, after any follow call has returned, whether or not
            // that call gave an error; for example, id "42" gives the route "community/42".
            NavigationService.shared.navigateTo("community/$communityId")
        }
    }
}
