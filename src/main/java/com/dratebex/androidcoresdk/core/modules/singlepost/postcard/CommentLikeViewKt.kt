/*
 * Shows a post's like and comment counts as tappable labels, each sending taps to its own
 * callback. The palette is chosen by whether post.color is set, and the colored card takes
 * precedence. A label is left out when its count is not positive, and the "|" separator appears
 * only when both labels are shown.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun CommentLikeView(
    post: Post,
    onLikeTouch: () -> Unit,
    onCommentTouch: () -> Unit
) {
    // Determine color
    val colorPostCard = MaterialTheme.getCustomColorScheme().component
    val color = post.color?.let {
        colorPostCard.colorPostCard.statsCount
    } ?: colorPostCard.postCard.statsCount

    // Padding and spacing
    val leadingPadding = if (post.multipostRenderRequired) 15.dp else 20.dp
    // Multipost rendering narrows the horizontal padding to 15dp from 20dp.
    val modifier = Modifier
        .padding(horizontal = leadingPadding, vertical = 10.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // --- Like label
        val likes = post.likes.intValue
        // A count of zero or less hides the like label.
        if (likes > 0) {
            // Exactly 1 uses the singular resource; for example, 1 gives feed_like and 3 gives
            // feed_likes.
            val likesTitle = if (likes == 1)
                R.string.feed_like
            else
                R.string.feed_likes

            val likesLabel = "$likes ${stringResource(id = likesTitle)}"

            Text(
                text = likesLabel,
                modifier = Modifier.clickableWithoutRipple { onLikeTouch() },
                style = SYTextStyle.syTextStyleLikesComments(color)
            )
        }

        // --- Comments label
        val comments = post.numOfComments.intValue
        // Comments must also be allowed, so a positive count on a post with comments disabled
        // shows nothing.
        if (comments > 0 && post.allowComments) {
            // One resource serves every count, so a single comment also uses feed_comments.
            val commentTitle = R.string.feed_comments
            val commentsLabel = "$comments ${stringResource(id = commentTitle)}"

            // This repeats the like label's condition, so the separator appears only when a like
            // label precedes it.
            if (post.likes.intValue > 0) {
                Text(
                    text = "|",
                    style = SYTextStyle.syTextStyleLikesComments(color)
                )
            }

            Text(
                text = commentsLabel,
                modifier = Modifier.clickableWithoutRipple { onCommentTouch() },
                style = SYTextStyle.syTextStyleLikesComments(color)
            )
        }
    }
}
