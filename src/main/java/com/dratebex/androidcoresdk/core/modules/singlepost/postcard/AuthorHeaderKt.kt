/*
 * Renders a post card's header row with the author avatar, name, timestamp, an optional edited
 * flag and a caller-supplied context menu. AuthorHeader picks colors from the custom color scheme
 * and decides whether the signed-in session user stands in for the post's author. It then hands
 * everything to AuthorHeaderBody. The body lets post extensions override the username view and
 * avatar URL, formats the timestamp and lays out the row, and a tap anywhere on the row is
 * forwarded to onTouchUser.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import java.time.ZonedDateTime

@Composable
fun AuthorHeader(
    post: Post,
    onTouchUser: (() -> Unit)? = null,
    contextMenu: @Composable () -> Unit
) {
    // The interaction source is remembered so the same instance survives recompositions while
    // clickableWithoutRipple in the body uses it.
    val interactionSource = remember { MutableInteractionSource() }

    // Determine author tint color based on post style
    val colorPostCard = MaterialTheme.getCustomColorScheme().component
    // Only whether post.color is non-null matters; its value is ignored and just switches between
    // the colored-card and plain-card palettes.
    val authorColor = post.color?.let {
        colorPostCard.colorPostCard.author
    } ?: colorPostCard.postCard.author

    val timestampColor = post.color?.let {
        colorPostCard.colorPostCard.timestamp
    } ?: colorPostCard.postCard.timestamp

    // Use the current user's profile image when the post is their own
    val postAuthorImage = if (post.createdBy?.userId == Session.shared.currentUser?.userId &&
        Session.shared.currentUserProfile != null) {
        // The URL comes from the session profile, not from post.createdBy, and is null for other
        // users' posts; later it outranks author.profileImageUrl but not an extension's avatar
        // URL.
        Session.shared.currentUserProfile?.profileImageUrl?.let { it.value }
    } else {
        null
    }
    // For the user's own post the session user is shown instead of the post's copy. Without an
    // author the header is not drawn.
    val author = (if (post.createdBy?.userId == Session.shared.currentUser?.userId) {
        // If the session has no current user here, the post's own createdBy is used.
        Session.shared.currentUser ?: post.createdBy
    } else {
        post.createdBy
    }) ?: return

    AuthorHeaderBody(
        post,
        author,
        postAuthorImage,
        interactionSource,
        onTouchUser,
        contextMenu,
        authorColor,
        timestampColor
    )
}

@Composable
private fun AuthorHeaderBody(
    post: Post,
    author: User,
    postAuthorImage: String?,
    interactionSource: MutableInteractionSource,
    onTouchUser: (() -> Unit)?,
    contextMenu: @Composable () -> Unit,
    authorColor: Color,
    timestampColor: Color
) {
    // Let post extensions supply a custom username view and avatar URL
    val (authorNameView, avatarUrl) = remember(post, author) {
        // Both overrides start unset; a null from every extension leaves the default name text and
        // avatar URL in force.
        var nameView: (@Composable () -> Unit)? = null
        var url: String? = null

        // Extensions are visited in order, and a later non-null result overwrites an earlier one
        // until both are found. For example, if extension A returns only a name view and B only a
        // URL, both are set after B and the loop stops. The block is recomputed only when post or
        // author changes.
        for (ext in post.extensions) {
            ext.customUsernameView(post, ext, author)?.let {
                nameView = it
            }
            ext.customAvatarUrl(post, ext, author)?.let {
                url = it
            }
            if (nameView != null && url != null) {
                break
            }
        }
        Pair(nameView, url)
    }

    // Format timestamp
    val timestamp = post.customTimestamp() ?: run {
        // Without createdAt the current time is formatted instead. A customTimestamp from the post
        // bypasses this whole block.
        val dateString = if (post.createdAt != null) {
            SYMoment.SYDateStringToUTCString(post.createdAt!!)
        } else {
            SYMoment.stringFromDate(ZonedDateTime.now())
        }
        // A null conversion result shows the literal "Unknown".
        if (dateString != null) {
            SYMoment.getPostTimestampString(dateString)
        } else {
            "Unknown"
        }
    }

    // Avatar precedence is the extension URL, then the session profile image, then the author's
    // own profileImageUrl value.
    val strAvatarUrl = avatarUrl ?: (postAuthorImage ?: author.profileImageUrl.value)
    val strAuthor = author.fullName

    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .clickableWithoutRipple(interactionSource) { onTouchUser?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Profile image
        if (post.createdBy != null) {
            // The avatar is drawn only when the post has createdBy, even though author may be the
            // session user.
            AvatarView(
                SYAvatarTypeConfiguration(
                    SYAvatarType.Type30,
                    strAvatarUrl,
                    text = strAuthor,
                    userId = author.userId
                )
            )
        }

        // weight(1F) gives the text column the remaining width, pushing the context menu to the
        // row's end.
        Column(modifier = Modifier.weight(1F)) {
            // Author name view
            authorNameView?.invoke() ?: run {
                Text(
                    text = strAuthor ?: "Unknown user",
                    color = authorColor,
                    style = SYTextStyle.syTextStylePostUserName().fixedScale()
                )
            }

            // Timestamp
            Text(
                text = timestamp,
                color = timestampColor,
                style = SYTextStyle.syTextStyleTimestamp().fixedScale()
            )

            // Edited flag
            if (post.isEdited && post.sponsoredPostInfo == null) {
                // Sponsored posts never show the edited label, even when isEdited is set.
                Text(
                    text = "(Edited)",
                    color = timestampColor,
                    style = SYTextStyle.syTextStyleTimestamp().fixedScale()
                )
            }
        }

        // Context menu
        contextMenu()
    }
}
