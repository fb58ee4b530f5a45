/*
 * Adds a download button to a post card's bottom toolbar for posts with image or video uploads.
 * The button is hidden for sponsored posts and posts carrying a community extension. A tap checks
 * the role service for the enhanced download permission. Holders start a download through the
 * attached module and log a usage event; everyone else gets a paywall bottom sheet. Nothing is
 * drawn until theModule is assigned. The download overlay is composed only for the post whose id
 * matches the one last stored on module.vm.
 */
package com.dratebex.dratebex.modules.promedia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.community.CommunityPostExtension
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.CustomPostcardBottomToolbarProvider
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.R
import com.dratebex.dratebex.modules.promedia.view.ProMediaDownloadOverlayView

class ProMediaModuleCustomPostcardToolProvider : CustomPostcardBottomToolbarProvider {

    /**
     * Must be assigned from outside; it is the only state the provider holds, and the click
     * handler and overlay check both read it.
     */
    var theModule: ProMediaModule? = null

    @Composable
    override fun PostcardBottomToolbarItems(post: Post) {
        // While no module is attached, neither the button nor the overlay is composed.
        val module = theModule ?: return

        // Check if post has media
        val hasMedia = post.uploads.any { file ->
            file.contentType?.let { contentType ->
                contentType.startsWith("image/") || contentType.startsWith("video/")
            } ?: false
        }

        // Check if post is sponsored or community - don't show download for those
        val isSponsored = post.sponsoredPostInfo != null
        // A single CommunityPostExtension anywhere in the post's extensions is enough to hide the
        // button.
        val hasCommunity = post.extensions.any { it is CommunityPostExtension }

        // Example: one upload of type "video/mp4" with no sponsor info or community extension
        // passes, but an upload whose contentType is null never counts as media.
        if (!hasMedia || isSponsored || hasCommunity) {
            return
        }

        // The permission is checked at tap time, not during composition, so the icon appears for
        // users with and without Pro, and a 1000 ms debounce is passed to the click modifier.
        Row(
            modifier = Modifier.clickableWithoutRipple(debounceMs = 1000L) {
                // Check if user has Pro permission
                if (SYRoleService.shared.hasPermission(ProMediaPermission.ENHANCED_MEDIA_DOWNLOAD)) {
                    // postId is set before startDownload, and the overlay condition below compares
                    // this same value to each post's id.
                    module.vm.postId = post.id
                    module.vm.startDownload()
                    // Logged once per permitted tap, with null as the third argument.
                    SYTrack.shared.trackFeatureUsage(
                        "pro_media",
                        "pro_media_download_attempted",
                        null
                    )
                } else {
                    // Without the permission nothing is downloaded or tracked; only the paywall
                    // sheet opens.
                    showPaywall()
                }
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Download icon with diamond overlay
            Box(
                modifier = Modifier.size(30.dp),
                contentAlignment = Alignment.Center
            ) {
                // Download icon
                Image(
                    painter = painterResource(R.drawable.icon_download),
                    contentDescription = "Download Media",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(MaterialTheme.getCustomColorScheme().icon.primary)
                )

                // Diamond icon overlay
                Image(
                    painter = painterResource(R.drawable.vector_diamondicon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(15.dp)
                        .align(Alignment.Center)
                        .padding(horizontal = 1.dp, vertical = 1.dp)
                )
            }
        }

        // Show download overlay when downloading
        if (module.vm.showDownloadOverlay && module.vm.postId == post.id) {
            // The postId match keeps the overlay off every card except the one whose id was last
            // stored.
            ProMediaDownloadOverlayView(module.vm)
        }
    }

    /**
     * Builds a sheet containing only the paywall view, with the bottom button disabled and an
     * empty button list.
     */
    fun showPaywall() {
        val config = SYBottomSheetConfiguration(
            enableBottomButton = false,
            customView = {
                PaywallViewContainer(
                    customTitle = "Upgrade to Pro to download",
                    customSubtitle = "more media from this post in the highest quality for viewing offline."
                )
            },
            buttons = arrayListOf(),
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
            }
        )

        // Its onDismiss calls closeLastSheet, which acts on whichever sheet the service opened
        // most recently.
        BottomSheetService.shared.show(config)
    }
}
