/*
 * Shows a chat's participants as a scrolling list, one row each with avatar, name and an optional
 * options icon. Deleted participants and the current user are dropped before any row is built.
 * Each row creates a ChatMemberOptionHandler, which decides which actions exist for that member
 * and opens them in a bottom sheet. A chosen action reaches the caller through onOptionSelected as
 * a label and participant pair.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.components

import android.util.Log
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatParticipant
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlin.Pair

@Composable
fun ChatMemberList(
    chat: Chat,
    onOptionSelected: (Pair<String, ChatParticipant>) -> Unit
) {
    // Remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier,
        state = listState,
        verticalArrangement = Arrangement.Top
    ) {
        // Deleted participants and the current user are not listed
        chat.participants
            .filter { it.deletedAt == null && it.isCurrentUser != true }
            .forEach { member ->
                item {
                    // The row and its divider share one item, so a divider follows every row,
                    // including the last.
                    memberItem(
                        chat = chat,
                        chatMember = member,
                        onOptionSelected = { onOptionSelected(it) }
                    )
                    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                }
            }
    }
}

@Composable
private fun memberItem(
    chat: Chat,
    chatMember: ChatParticipant,
    onOptionSelected: (Pair<String, ChatParticipant>) -> Unit,
) {
    // Remembered per row so the name area keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // This fallback is used only as the avatar's text; the visible name has its own fallback
    // further down.
    val chatMemberName = chatMember.fullName ?: "Unknown name"
    // Not remembered, so the handler and its buttons are rebuilt on every recomposition from the
    // current friend status, permission and chat type.
    val optionHandler = ChatMemberOptionHandler(
        chat = chat,
        chatMember = chatMember,
        onOptionSelected = onOptionSelected
    )

    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .height(60.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarView(
            conf = SYAvatarTypeConfiguration(
                type = SYAvatarType.Type40,
                imageUrl = chatMember.profileImageUrl()?.toString(),
                text = chatMemberName,
                userId = chatMember.id,
            )
        )
        // Weight 1 gives the name area all width left between avatar and icon, so a long name is
        // ellipsized instead of pushing the icon out of the row.
        Row(
            modifier = Modifier
                .weight(1f)
                .clickableWithoutRipple(interactionSource) {
                    Log.d("Testing", "click")
                },
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val displayName = chatMember.fullName ?: "Unknown user"
            Text(
                text = displayName,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                style = SYTextStyle.syTextStyleListItemText()
            )
            if (chatMember.isCurrentUser == true) {
                Text(
                    text = "(You)",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = SYTextStyle.syTextStyleListItemText()
                )
            }
        }
        // The icon appears only when the handler built at least one action; for example, a member
        // who is already a friend in a team chat gets no Add, Block or Report button, so no icon
        // is drawn.
        if (optionHandler.buttons.isNotEmpty() && chatMember.isCurrentUser != true) {
            // Rotating by 90 degrees turns the horizontal dots into a vertical menu glyph.
            Icon(
                imageVector = Icons.Default.MoreHoriz,
                contentDescription = null,
                modifier = Modifier
                    .rotate(90f)
                    .clickableWithoutRipple { optionHandler.showOptions() },
                tint = MaterialTheme.customColorScheme.icon.primary
            )
        }
    }
}
