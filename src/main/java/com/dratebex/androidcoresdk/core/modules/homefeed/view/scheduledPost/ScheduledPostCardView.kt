/*
 * Renders a scheduled post as a card in Jetpack Compose. ScheduledPostCardView works out the card
 * background and the text color from two checks: whether the post has a color and whether it has a
 * multipost id. It then passes them through an optional multipost frame to the body. The body
 * stacks these parts from top to bottom: team and edit header, divider, author row, message,
 * media, link metadata cards, file attachments, a second divider, and the schedule and delete bar.
 * Touches never change state here; each is reported through onTouchEvent with an SYPostCardEvent,
 * the post and an event-specific payload.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostcardFileView
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostcardMediaView
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.SYMetadataCard
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.SYPostCardEvent
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.multipost.MultipostBorderShape
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.multipost.SYMultipostBorderStyle
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.colorPost.ColorPostColors
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import com.dratebex.androidcoresdk.core.service.deeplink.handleDeepLink
import com.dratebex.androidcoresdk.core.service.deeplink.isUrlADeepLink
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYText
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.SYUsageColors
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYColorPostUtil
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.androidcoresdk.utils.handleUrlAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Public entry point. The card background and the text color are computed once here and passed
 * down, so most child composables receive these choices as parameters instead of re-deriving them.
 */
@Composable
fun ScheduledPostCardView(
    post: ScheduledPostEx,
    onTouchEvent: (SYPostCardEvent, ScheduledPostEx, Any?) -> Unit
) {
    val colorScheme = MaterialTheme.customColorScheme
    val config = LocalConfiguration.current
    val scope = CoroutineScope(Job() + Dispatchers.Default)
    val context = LocalContext.current

    // A post counts as a color post whenever color is non-null, even if its value matches no
    // palette entry.
    val isColorPost = post.color != null
    val isMultipost = post.multiPostId != null

    val cardBackground = when {
        isColorPost -> {
            try {
                // Finds the palette entry whose hex value equals post.color. For example, if the
                // second ColorPostColors entry matches, colorIndex is 1 and that entry becomes the
                // card background.
                val colorIndex = ColorPostColors.indexOfFirst {
                    SYColorPostUtil.shared.getColorHexValue(it) == post.color
                }
                // An unknown color gives index -1, which throws and falls back to the default surface
                Color(ColorPostColors[colorIndex])
            } catch (e: Exception) {
                colorScheme.surface.secondary
            }
        }
        else -> {
            colorScheme.surface.secondary
        }
    }
    // This value is used as the tint for the header name, the author name, the clock icon and the
    // schedule label. The color-post check comes first, so a colored multipost uses the color-post
    // message color rather than the action color.
    val messageBackgroundColor = when {
        isColorPost -> colorScheme.component.colorPostCard.message
        isMultipost -> colorScheme.text.action
        else -> colorScheme.text.primary
    }

    ScheduledPostBodyWithMultipostBorderIfNeeded(
        isMultiPost = isMultipost,
        cardBackground = cardBackground,
        post = post,
        messageBackgroundColor = messageBackgroundColor,
        isColorPost = isColorPost,
        colorScheme = colorScheme,
        onTouchEvent = onTouchEvent,
        config = config,
        context = context
    )
}

/**
 * Only multiposts get the grouped background frame. Both branches pass identical arguments to
 * ScheduledPostBody, so the body looks the same apart from the surrounding 5 dp frame.
 */
@Composable
private fun ScheduledPostBodyWithMultipostBorderIfNeeded(
    isMultiPost: Boolean,
    cardBackground: Color,
    post: ScheduledPostEx,
    messageBackgroundColor: Color,
    isColorPost: Boolean,
    colorScheme: SYUsageColors,
    onTouchEvent: (SYPostCardEvent, ScheduledPostEx, Any?) -> Unit,
    config: Configuration,
    context: Context
) {
    if (isMultiPost) {
        Column(
            modifier = Modifier
                .background(
                    MaterialTheme.customColorScheme.component.postCard.multipostGroupBackground,
                    shape = MultipostBorderShape(
                        true,
                        SYMultipostBorderStyle.scheduledPost,
                        with(LocalDensity.current) { 23.dp.toPx() }
                    )
                )
                .padding(5.dp)
        ) {
            ScheduledPostBody(
                cardBackground = cardBackground,
                post = post,
                messageBackgroundColor = messageBackgroundColor,
                isColorPost = isColorPost,
                colorScheme = colorScheme,
                isMultipost = isMultiPost,
                onTouchEvent = onTouchEvent,
                config = config,
                context = context
            )
        }
    }
    else {
        ScheduledPostBody(
            cardBackground = cardBackground,
            post = post,
            messageBackgroundColor = messageBackgroundColor,
            isColorPost = isColorPost,
            colorScheme = colorScheme,
            isMultipost = isMultiPost,
            onTouchEvent = onTouchEvent,
            config = config,
            context = context
        )
    }
}



/**
 * The order of the children sets the card's vertical layout. The Column fills its available size
 * and draws its background clipped to a 23 dp rounded rectangle.
 */
@Composable
private fun ScheduledPostBody(
    cardBackground: Color,
    post: ScheduledPostEx,
    messageBackgroundColor: Color,
    isColorPost: Boolean,
    colorScheme: SYUsageColors,
    isMultipost: Boolean,
    onTouchEvent: (SYPostCardEvent, ScheduledPostEx, Any?) -> Unit,
    config: Configuration,
    context: Context
) {

    Column(
        modifier = Modifier.fillMaxSize().background(
            cardBackground,
            shape = RoundedCornerShape(23.dp)
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScheduledPostHeader(
            post = post,
            textColor = messageBackgroundColor,
            isColorPost = isColorPost,
            colorScheme = colorScheme,
            isMultipost = isMultipost,
            onTouchEvent = onTouchEvent
        )
        // This divider separates the header from the author and content sections. The second
        // divider separates the content from the info bar.
        Divider(color = MaterialTheme.customColorScheme.border.primary)
        ScheduledPostAuthorHeader(
            post = post,
            textColor = messageBackgroundColor
        )
        ScheduledPostMessageBody(
            post = post,
            config = config,
            context = context,
            onTouchEvent = onTouchEvent
        )
        ScheduledPostOtherViews(
            post = post,
            context = context,
            onTouchEvent = onTouchEvent )
        Divider(color = MaterialTheme.customColorScheme.border.primary)
        ScheduledInfoBar(
            isColorPost = isColorPost,
            colorScheme = colorScheme,
            textColor = messageBackgroundColor,
            post = post,
            onTouchEvent = onTouchEvent
        )
    }
}


/**
 * Shows only image and video uploads. Nothing is drawn when uploads is empty.
 */
@Composable
private fun ScheduledPostMediaDataSection(
    post: ScheduledPostEx,
    onTouchEvent: (SYPostCardEvent, ScheduledPostEx, Any?) -> Unit,
) {
    if (post.uploads.isNotEmpty()) {
        // Null entries are dropped. Uploads whose contentType is null fail both prefix checks and
        // are excluded. For example, "image/png" and "video/mp4" pass, while "application/pdf"
        // does not. Taps are forwarded as evtOpenLightbox, with the media view's event as the
        // payload.
        val uploads = post.uploads.toList().filterNotNull().filter {
            it.contentType?.startsWith("image/") == true || it.contentType?.startsWith(
                "video/"
            ) == true
        }
        PostcardMediaView(
            uploads = uploads
        ) { event ->
            onTouchEvent(SYPostCardEvent.evtOpenLightbox, post, event)
        }
    }
}

/**
 * Color posts get a font chosen by SYColorPostUtil from the message and the configuration,
 * centered content and a minimum height of 120 dp. Other posts use the body text style, aligned
 * top-start, with no minimum height.
 */
@Composable
private fun ScheduledPostMessageBody(
    post: ScheduledPostEx,
    config: Configuration,
    context: Context,
    onTouchEvent: (SYPostCardEvent, ScheduledPostEx, Any?) -> Unit,
) {
    val message = post.message.value
    val isColorPost = post.color != null
    val textStyle = if  (isColorPost)
        SYColorPostUtil.shared.colorPostFont(message, config)
    else SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.text.primary)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .heightIn(min = if (isColorPost) 120.dp else 0.dp)
            .padding(horizontal = 20.dp, vertical = if  (message.isEmpty()) 0.dp else 32.dp),
        verticalArrangement = if (isColorPost) Arrangement.Center else Arrangement.Top,
        horizontalAlignment = if (isColorPost) Alignment.CenterHorizontally else Alignment.Start,
    ) {

        SYText(
            text = message,
            style = textStyle,
            isColorPost = isColorPost,
            onTapUrl = { url ->
                handleUrlAction(url, context) {
                    onTouchEvent(SYPostCardEvent.evtUrl, post, url)
                }
            }
        )
    }
}

/**
 * Draws one SYMetadataCard per item and skips an item only when skipMetadata is true. A null
 * skipMetadata is treated as false.
 */
@Composable
private fun ScheduledPostMetadataSection(
    post: ScheduledPostEx,
    context: Context,
) {
    post.metadataItems.forEach { metadataItem ->
        if (!(metadataItem.skipMetadata ?: false))
            SYMetadataCard(
                metadata = metadataItem,
                onClick = {
                    metadataItem.url?.let { rawURL ->
                        val url = metadataItem.requestedUrl ?: rawURL
                        val uri = Uri.parse(url)
                        val service = SYLinkingService.shared
                        // A URL that SYLinkingService recognizes as a deep link is handed to that
                        // service. Any other URL opens through NavigationService, in a web view
                        // when openInWebView asks for it.
                        if (service.isUrlADeepLink(uri)) {
                            val didHandleDeepLink = service.handleDeepLink(uri)
                        }
                        else {
                            NavigationService.shared.openURL(
                                context = context,
                                strUrl = rawURL,
                                openInWebView = metadataItem.openInWebView
                            )
                        }
                    }
                },
            )
    }
}

/**
 * Groups the three content sections in a fixed order: media, then link previews, then file
 * attachments.
 */
@Composable
private fun ScheduledPostOtherViews(
    post: ScheduledPostEx,
    onTouchEvent: (SYPostCardEvent, ScheduledPostEx, Any?) -> Unit,
    context: Context
) {
    Column {
        ScheduledPostMediaDataSection(
            post = post,
            onTouchEvent = onTouchEvent
        )
        ScheduledPostMetadataSection(
            post = post,
            context = context,
        )
        ScheduledPostAttachmentView(
            post = post,
            onTouchEvent = onTouchEvent
        )
    }
}

/**
 * Takes every upload that is neither image/ nor video/ and shows it as a file row, for example
 * "application/pdf". This is the complement of the media section's filter. Tapping the file name
 * reports evtAttachment with the upload as the payload. Option taps have an empty handler, while
 * hideOptions = false keeps the options visible.
 */
@Composable
private fun ScheduledPostAttachmentView(
    post: ScheduledPostEx,
    onTouchEvent: (SYPostCardEvent, ScheduledPostEx, Any?) -> Unit,
) {
    // An upload with a null contentType is listed here as a file, since the media filter drops it.
    post.uploads.filter {
            it.contentType?.startsWith("image/") != true &&
            it.contentType?.startsWith("video/") != true
    }.forEach { upload ->
        PostcardFileView(
            upload = upload,
            hideOptions = false,
            onTapFileName = {
                onTouchEvent(SYPostCardEvent.evtAttachment, post, upload)
            },
            onTapOption = {
            }
        )
    }
}

/**
 * Bottom bar: the clock icon and schedule label sit on the left, and the Delete label sits on the
 * right.
 */
@Composable
private fun ScheduledInfoBar(
    isColorPost: Boolean,
    colorScheme: SYUsageColors,
    textColor: Color,
    post: ScheduledPostEx,
    onTouchEvent: (SYPostCardEvent, ScheduledPostEx, Any?) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clock icon is tinted with the same textColor as the label, so both follow the
            // color-post and multipost color choice made in ScheduledPostCardView.
            Image(
                painter = painterResource(R.drawable.icon_clock),
                contentDescription = "clock",
                modifier = Modifier.size(23.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(textColor)
            )
            Text(
                text = post.scheduleLabelTitle(),
                style = fixedScale(
                    SYTextStyle.syTextStyleSystemText(weight = FontWeight.Normal, color = textColor)
                )

            )
        }
        // weight(1f) takes all remaining row width, which pushes Delete to the trailing edge.
        Spacer(Modifier.weight(1f))
        Text(
            text = "Delete",
            style = fixedScale(
                SYTextStyle.syTextStyleSmallLabel(FontWeight.Normal,
                    if (isColorPost) colorScheme.component.colorPostCard.scheduledPostDelete  else colorScheme.text.destructive
                )
            ),
            modifier = Modifier.clickableWithoutRipple {
                // No deletion happens here. The caller receives evtDeletePost with a null payload
                // and decides what to do.
                onTouchEvent(SYPostCardEvent.evtDeletePost, post, null)
            }
        )
    }
}

/**
 * Shows the creator's avatar and name. When createdBy is null, the avatar gets no image URL and no
 * text, and the name reads "Unknown user".
 */
@Composable
private fun ScheduledPostAuthorHeader(
    post: ScheduledPostEx,
    textColor: Color
) {
    val user = post.createdBy
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp, top = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarView(
            conf = SYAvatarTypeConfiguration(
                type = SYAvatarType.Type30,
                imageUrl = user?.profileImageUrl?.value as String?,
                text = user?.fullName
            )
        )
        Text(
            text = user?.fullName ?: "Unknown user",
            style = fixedScale(
                SYTextStyle.syTextStyleTeamPostHeader(FontWeight.Bold, textColor)
            )
        )
    }
}

/**
 * Header row. The left side shows the multipost label with a team count, or a single team or
 * author name. The right side is the Edit tap target.
 */
@Composable
private fun ScheduledPostHeader(
    post: ScheduledPostEx,
    textColor: Color,
    isColorPost: Boolean,
    colorScheme: SYUsageColors,
    isMultipost: Boolean,
    onTouchEvent: (SYPostCardEvent, ScheduledPostEx, Any?) -> Unit,
) {
    // Only the first post's team is used. With an empty posts list, team is null.
    val team = post.posts.firstOrNull()?.team
    Row(
        modifier = Modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 44.dp)
                .padding(start = 20.dp, end = 5.dp)
                .weight(1f, fill = false),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ScheduledPostHeaderTeamNameLabel(
                    isColorPost = isColorPost,
                    colorScheme = colorScheme,
                    isMultipost = isMultipost
                )
                // Checks multiPostId directly rather than the isMultipost parameter, although both
                // come from the same field. For a multipost with 3 posts, the text reads "3
                // Teams/Groups", and tapping it reports evtTeamName with a null payload.
                if (post.multiPostId != null) {
                    Text(
                        text = post.posts.size.toString() + " Teams/Groups",
                        style = fixedScale(
                            SYTextStyle.syTextStyleTeamPostHeader(FontWeight.Bold, textColor)
                        ),
                        modifier = Modifier
                            .clickableWithoutRipple {
                                onTouchEvent(SYPostCardEvent.evtTeamName, post, null)
                            }
                            .fillMaxHeight()
                            .wrapContentHeight(Alignment.CenterVertically),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                else {
                    // Picks the name in order. With no team, it uses the author's full name, then
                    // "Unknown user". With a team, it uses the team name value as String?, then
                    // the author's full name, then "Unknown user".
                    val displayName = if (team == null) post.createdBy?.fullName
                    ?: "Unknown user" else team.name?.value as String?
                    ?: post.createdBy?.fullName ?: "Unknown user"
                    Text(
                        text = displayName,
                        style = fixedScale(
                            SYTextStyle.syTextStyleTeamPostHeader(FontWeight.Bold, textColor)
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        // The whole column, including its 44 dp minimum height and its padding, is the touch area
        // for evtEditScheduledPost.
        Column(
            modifier = Modifier
                .clickableWithoutRipple {
                    onTouchEvent(SYPostCardEvent.evtEditScheduledPost, post, null)
                }
                .defaultMinSize(minHeight = 44.dp)
                .padding(start = 5.dp, end = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The Edit color comes from the color-post palette when a color is set, otherwise from
            // the action text color.
            Text(
                text = "Edit",
                style = fixedScale(
                    SYTextStyle.syTextStyleSmallLabel(
                        FontWeight.Normal, if (isColorPost) colorScheme.component.colorPostCard.scheduledPostEdit
                        else colorScheme.text.action
                    )
                )
            )
        }
    }
}


/**
 * Emits "Multi post:" only when isMultipost is true, and otherwise draws nothing. For its color,
 * the color-post team-name color takes precedence over the action color.
 */
@Composable
private fun ScheduledPostHeaderTeamNameLabel(
    isColorPost: Boolean,
    colorScheme: SYUsageColors,
    isMultipost: Boolean
) {
    val labelTextColor = if (isColorPost) colorScheme.component.colorPostCard.teamName
    else if (isMultipost) colorScheme.text.action else colorScheme.text.primary
    if (isMultipost) {
        Text(
            text = "Multi post:",
            style = fixedScale(
                SYTextStyle.syTextStyleTeamPostHeader(FontWeight.Normal, labelTextColor)
            )
        )
    }
}
