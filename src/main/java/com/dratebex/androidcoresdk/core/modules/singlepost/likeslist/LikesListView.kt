/*
 * Shows who liked a post: a header with the like count and a close action, and a list of the users
 * who liked it, fetched from the feed service. LikesListView hands off to the private LikeUsers,
 * which keeps the fetched users, a failure flag and an attempt counter in remembered state. A
 * launched effect fills that state, and the body then shows a list, a retry message or a loading
 * text. Tapping a row passes that user to the caller's callback, and tapping the retry text bumps
 * the counter, which reruns the effect. The header closes the topmost sheet through the bottom
 * sheet service.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.likeslist

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.compose.ui.text.font.FontWeight

@Composable
private fun LikeUsers(
    post: Post,
    onTouchUser: (User) -> Unit
) {
    // Only ever grows through addAll and is never cleared, so once users have arrived the empty
    // check in the effect blocks any further fetch for this composition.
    val likeUsers = remember { mutableStateListOf<User>() }
    val loadFailed = remember { mutableStateOf(false) }
    // Used only as the effect key; each increment from the retry text restarts the effect block.
    val loadAttempt = remember { mutableStateOf(0) }

    // Keyed on the load attempt, so the fetch runs when this enters composition and again on a
    // retry. A different post passed at the same call site does not trigger a reload.
    LaunchedEffect(key1 = loadAttempt.value) {
        val postId = post.id

        // With a null post id nothing is fetched, the list stays empty and the loading text
        // remains. After a failed request a log line is written and a retry message is shown.
        if (likeUsers.isEmpty() && postId != null) {
            try {
                // Cleared before the request, so a retry switches the screen back to the loading
                // text while the list is still empty.
                loadFailed.value = false
                val likes = FeedService.shared.getLikeUsers(postId)
                // If the service returns an empty list, nothing changes and loadFailed stays
                // false, so the loading text stays on screen.
                likeUsers.addAll(likes)
            } catch (e: Exception) {
                Log.d("LikeListView", e.message ?: "Unknown error")
                loadFailed.value = true
            }
        }
    }

    if (likeUsers.isNotEmpty()) {
        // The 150 dp minimum height keeps the list from collapsing when there are only one or two
        // likes.
        LazyColumn(modifier = Modifier.heightIn(min = 150.dp)) {
            // Builds one item per user from the state list; the index decides the divider, so with
            // three users the first row has none and rows 1 and 2 each get one above them.
            likeUsers.forEachIndexed { index, user ->
                item {
                    if (index > 0) {
                        HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 10.dp)
                            .clickableWithoutRipple { onTouchUser(user) },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The avatar is drawn only when the post has a creator, but its image,
                        // text and id come from the row's user.
                        post.createdBy?.let {
                            AvatarView(
                                conf = SYAvatarTypeConfiguration(
                                    type = SYAvatarType.Type40,
                                    imageUrl = user.profileImageUrl.value,
                                    text = user.fullName,
                                    userId = user.userId
                                )
                            )
                        }

                        Spacer(modifier = Modifier.width(14.dp))

                        // Falls back to a fixed label when the user has no full name.
                        Text(
                            user.fullName ?: "Unknown name",
                            color = MaterialTheme.customColorScheme.text.primary,
                            style = SYTextStyle.syTextStylePostUserName(weight = FontWeight.Normal)
                        )
                    }
                }
            }
        }
    } else if (loadFailed.value) {
        // Shown only when the list is empty and the last attempt threw.
        Text(
            "Could not load likes. Tap to retry.",
            Modifier.clickableWithoutRipple { loadAttempt.value++ }
        )
    } else {
        Text("Loading...")
    }
}

@Composable
fun LikesListView(
    post: Post,
    onTouchUser: (User) -> Unit
) {
    // The lambda forwards each tapped user unchanged to the caller's callback.
    LikeUsers(
        post = post,
        onTouchUser = { user -> onTouchUser(user) }
    )
}

@Composable
fun LikesListViewHeader(post: Post) {
    // A row of fixed 54 dp height; SpaceBetween puts the title group at the start and Close at the
    // end.
    Row(
        Modifier
            .fillMaxWidth()
            .height(54.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // uppercase() with no argument uses the default locale, so the label's casing can
                // follow the device language.
                Text("Likes".uppercase(),
                    style = SYTextStyle.syTextStyleSizeCG(FontWeight.Bold, MaterialTheme.customColorScheme.text.tertiary)
                )

                // Shows the post's like count as a plain number. It is not derived from the size
                // of the fetched list.
                Text(text = post.likes.intValue.toString(),
                    style = SYTextStyle.syTextStyleSizeCG(FontWeight.Light, MaterialTheme.customColorScheme.text.tertiary)
                )
            }
        }

        Column {
            Text(
                "Close",
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickableWithoutRipple {
                        // Closes the most recently opened sheet through the shared service rather
                        // than through a callback from the caller.
                        BottomSheetService.shared.closeLastSheet()
                    }
                    .padding(10.dp),
                textAlign = TextAlign.Center,
                style = SYTextStyle.syTextStyleActionSheet(FontWeight.Normal, MaterialTheme.customColorScheme.text.action)
            )
        }
    }
}
