/*
 * Renders a link-preview card from an SYMetadata: an optional 16:9 image above a padded column
 * with the title (up to two lines) and then the description or, failing that, the URL (up to four
 * lines). A tap anywhere on the card passes the metadata to onClick. The image load result drives
 * local state: success caches the metadata through SYCache and calls onLoadComplete, while failure
 * hides the image section. The caller's modifier styles only the inner text column, not the outer
 * card.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYImageView
import com.dratebex.androidcoresdk.core.foundation.SYMetadata
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.theme.LocalThemeColors
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.compose.material.Text

@Composable
fun SYMetadataCard(
    modifier: Modifier = Modifier,
    metadata: SYMetadata,
    onClick: (SYMetadata) -> Unit = {},
    onLoadComplete: () -> Unit = {},
    onLoadError: () -> Unit = {}
) {
    // Starts true so the image is tried first; once a load fails it turns false and the next
    // recomposition drops the image section, so SYImageView is not asked again.
    var isImageAvailable by remember { mutableStateOf(true) }
    // Falls back to url only when description is null, so an empty description is still chosen
    // over the url.
    val descriptionOrUrl = metadata.description ?: metadata.url

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple { onClick(metadata) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Image section
        if (isImageAvailable) {
            // Read into a local so the null check smart-casts for the SYImageView call.
            val image = metadata.image
            if (image != null) {
                SYImageView(
                    image,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f),
                    onLoadSuccess = {
                        isImageAvailable = true
                        SYCache.shared.setMetaData(metadata)
                        onLoadComplete()
                    },
                    onLoadError = {
                        isImageAvailable = false
                        if (
                            metadata.title.isNullOrEmpty() &&
                            metadata.description.isNullOrEmpty()
                        ) {
                            // Reported only when title and description are both null or empty, so
                            // a card that still has text to show does not count as failed.
                            onLoadError()
                        }
                    }
                )
            }
        }

        // Text Info Section
        Column(
            modifier = modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Comparing with true treats a null title the same as an empty one.
            if (metadata.title?.isNotEmpty() == true) {
                Text(
                    text = metadata.title ?: "",
                    modifier = Modifier.padding(top = 10.dp),
                    color = LocalThemeColors.current.gray0,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = SYTextStyle.syTextStyleChatTitle()
                )
            }
            // Null only when description and url are both null, and then no second text line is
            // drawn.
            descriptionOrUrl?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier,
                    color = LocalThemeColors.current.gray0,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = SYTextStyle.syTextStyleSmallLabel(FontWeight.Normal)
                )
            }
        }
    }
}
