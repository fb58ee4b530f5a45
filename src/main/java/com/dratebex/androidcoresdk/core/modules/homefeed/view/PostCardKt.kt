/*
 * Renders one feed post as a Wear Compose card with an optional team header, an author row, the
 * message, media, like and comment counts, and a like/comment action bar. PostCard reads its data
 * from vm.post, the shared Session and NavigationService's current route. Taps on the author row,
 * the media and the comment button go to the caller's onTouchEvent callback, while the like tap
 * goes straight to vm.setLike(). A post with its own color string switches the whole card to a
 * light-on-colored palette. hasCustomMessageView lets post extensions hide the plain message text
 * so they can show their own instead.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Card
import androidx.wear.compose.material.Text
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.CommentLikeView
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostcardMediaView
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.SYPostCardEvent
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * roundedCorner and extraSidePadding are nullable, and only an explicit true turns them on, so
 * null acts like false; with extraSidePadding = true and extraSidePaddingValue = 12.dp the start
 * and end padding become 12 dp while top and bottom stay 5 dp.
 */
@Composable
fun PostCard(
    vm: PostCardViewModel,
    roundedCorner: Boolean? = true,
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit,
    extraSidePadding: Boolean? = false,
    extraSidePaddingValue: Dp = 0.dp,
) {
        val post = vm.post
        // A non-null post.color means a colored background, so the three colors switch together:
        // text White, secondary LightGray, highlight White; otherwise Black, DarkGray and Red.
        val contentColor = if (post.color != null) Color.White
        else Color.Black
        val grayColor = if (post.color != null) Color.LightGray
        else Color.DarkGray
        val highlightColor = if (post.color != null) Color.White
        else Color.Red
        // A null route becomes "Unknown", which never contains "post/", so the comment button then
        // depends only on vm.canCreateComment().
        val currentPath = NavigationService.shared.currentRoute() ?: "Unknown";
        // The block reruns only when the signed-in user's profile image URL changes, so the
        // author's own posts show their current picture instead of the one stored in
        // post.createdBy.
        val avatarImgUrl = remember(Session.shared.currentUserProfile?.profileImageUrl?.value) {
            if (post.createdBy?.userId == Session.shared.currentUser?.userId) {
                Session.shared.currentUserProfile?.profileImageUrl?.value
            } else {
                post.createdBy?.profileImageUrl?.value
            }
        }
        val customMessageView = hasCustomMessageView(post)
        // A null message value is not equal to "", so it counts as a message and the text falls
        // back to "Unknown message" below; an extension with a custom message view hides the text
        // even when the message is present.
        val hasMessage = post.message.value != "" && !customMessageView
        // android.graphics.Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
        // throws IllegalArgumentException for anything else, which would surface during
        // composition.
        val backgroundColor = if (post.color != null) Color(android.graphics.Color.parseColor(post.color!!))
        else Color.White
        // The empty onClick and empty clickable mean a tap on the card's plain areas does nothing;
        // only the inner rows with their own handlers react. RoundedCornerShape(20) takes a
        // percentage, so corners are 20 percent of the card's shorter side.
        Card(
            onClick = {},
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = if (extraSidePadding == true) extraSidePaddingValue else 5.dp,
                    top = 5.dp, end = if (extraSidePadding == true) extraSidePaddingValue else 5.dp,
                    bottom = 5.dp
                )
                .clickableWithoutRipple {},
            backgroundPainter = ColorPainter(backgroundColor),
            shape = if (roundedCorner == true) RoundedCornerShape(20) else RectangleShape,
        ) {
            Column(
                modifier = Modifier.padding(0.dp),
            ) {
                // The team name and divider appear only when post.team is set; a team with no name
                // value still shows "Unknown team".
                post.team?.let { team ->
                    Row {
                        val teamName = post.team?.name?.value ?: "Unknown team";
                        Text(
                            text = teamName,
                            style = SYTextStyle.syTextStyleTeamPostHeader(FontWeight.Bold, contentColor)
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    // Divider
                    Row(
                        modifier = Modifier.background(grayColor, RectangleShape)
                            .fillMaxWidth()
                            .height(0.5.dp)
                    ) {}
                    Spacer(modifier = Modifier.height(5.dp))
                }

                // Header
                Row(
                    modifier = Modifier.clickableWithoutRipple {
                        // The author-row tap passes null as the extra argument, since the post
                        // alone identifies the user.
                        onTouchEvent(SYPostCardEvent.evtUserName, vm.post, null);
                    }.padding(0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Avatar
                    post.createdBy?.let { createdBy ->
                        AvatarView(
                            SYAvatarTypeConfiguration(
                                type = SYAvatarType.Type30,
                                imageUrl = avatarImgUrl,
                                text = createdBy.fullName
                            )
                        )
                    }
                    Spacer(modifier = Modifier.width(5.dp))
                    // Name View
                    Column() {
                        val postCreator = post.createdBy?.fullName ?: "Unknown name"
                        Text(
                            text = postCreator,
                            color = contentColor,
                            style = SYTextStyle.syTextStylePostUserName()
                        )

                        // createdAt is formatted by SYMoment.getPostTimestamp; a missing timestamp
                        // shows "Unknown date" so the column keeps its two-line layout.
                        val postTimestamp = if (post.createdAt != null) {
                            SYMoment.getPostTimestamp(post.createdAt!!)
                        } else {
                            "Unknown date"
                        }
                        Text(
                            text = postTimestamp,
                            color = contentColor,
                            style = SYTextStyle.syTextStyleTimestamp()
                        )
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))

                // Content view
                if (hasMessage) {
                    // heightIn(min = 80.dp) with wrapContentSize(Alignment.Center) keeps short
                    // messages centered in a block at least 80 dp tall inside 10 dp padding;
                    // longer text grows the box.
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .heightIn(min = 80.dp)
                            .padding(10.dp)
                            .wrapContentSize(Alignment.Center)
                    ) {
                        val message = post.message.value ?: "Unknown message"
                        Text(
                            text = message,
                            style = SYTextStyle.syTextStyleBodyText(contentColor)
                        )
                        Spacer(modifier = Modifier.height(3.dp))
                    }
                }

                // Media view
                val  linkedMedia = post.uploads;
                // The whole media row is one tap target that sends evtOpenLightbox with the fixed
                // value 0 as the extra argument, whichever item in PostcardMediaView is touched.
                if (linkedMedia.size > 0) {
                    Row(
                        modifier = Modifier.clickableWithoutRipple {
                            onTouchEvent(
                                SYPostCardEvent.evtOpenLightbox,
                                vm.post,
                                0
                            );
                        }
                    ) {
                        PostcardMediaView(linkedMedia)
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))

                // The counts row appears if either likes or numOfComments is non-null, and both of
                // its callbacks are empty lambdas here.
                if (post.likes != null || post.numOfComments != null) {
                    CommentLikeView(post, {}, {})
                }
                Spacer(modifier = Modifier.height(5.dp))

                // Divider
                Row(
                    modifier = Modifier.background(grayColor, RectangleShape)
                        .fillMaxWidth()
                        .height(0.5.dp)
                ) {}
                Spacer(modifier = Modifier.height(5.dp))

                Row {
                    Row(
                        modifier = Modifier.clickableWithoutRipple {
                            // Liking goes through the view model and not onTouchEvent, so the
                            // caller is not notified of like taps.
                            vm.setLike()
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // post.liked.value chooses the label, the text color, the icon and its
                        // tint; when not liked the icon is tinted grayColor while the label uses
                        // contentColor.
                        val likeText = if (post.liked.value) {
                            stringResource(R.string.feed_liked)
                        } else {
                            stringResource(R.string.feed_like)
                        }
                        val likeColor = if (post.liked.value) highlightColor else contentColor
                        Image(
                            painter = painterResource(
                                if (post.liked.value) R.drawable.like_filled_icon else R.drawable.like_outline_icon
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp).clip(RectangleShape),
                            colorFilter = if (post.liked.value) ColorFilter.tint(highlightColor)
                            else ColorFilter.tint(grayColor)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = likeText,
                            style = SYTextStyle.syTextStyleLikesComments(likeColor)
                        )
                    }

                    // The comment button appears only when the view model allows commenting and
                    // the route does not contain "post/", so on a route like "post/42" it is
                    // hidden. The weighted spacer pushes it to the far end of the row.
                    if (vm.canCreateComment() && !currentPath.contains("post/")) {
                        Spacer(modifier = Modifier.weight(1f, true))
                        Row(
                            modifier = Modifier.clickableWithoutRipple {
                                onTouchEvent(SYPostCardEvent.evtCommentButton, vm.post, null);
                            },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.comment_icon),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp).clip(RectangleShape),
                                colorFilter = ColorFilter.tint(grayColor)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = stringResource(R.string.feed_comment),
                                style = SYTextStyle.syTextStyleLikesComments(contentColor)
                            )
                        }
                    }
                }
            }
        }
}

/**
 * An empty extensions list returns false, so the plain message is shown; one extension reporting
 * true is enough to hide it.
 */
private fun hasCustomMessageView(post: Post): Boolean {
    return post.extensions.any { it.hasCustomMessageView() }
}
