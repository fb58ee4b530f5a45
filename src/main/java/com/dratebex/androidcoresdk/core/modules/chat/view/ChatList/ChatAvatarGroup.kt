/*
 * Draws up to four chat avatars inside a square box of the given size in dp, stepping them
 * diagonally down and right from the top-left corner. Each avatar's size is chosen so that the
 * last one ends at the box edge. When there are more than four avatars, the fourth slot shows a
 * count of the hidden ones instead of its own text.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration

@Composable
fun ChatAvatarGroup(modifier: Modifier = Modifier,
                    avatars: List<AvatarGroupConfig>,
                    size: Int = 44,
                    borderColor: Color? = null,
) {
    // Keeps only the first four avatars. An empty list draws nothing but still takes up the full
    // box.
    var group = mutableListOf<AvatarGroupConfig>()
    for(i in avatars.indices) {
        if(i < 4) {
            group.add(avatars[i])
        }
    }
    // The divisor equals (visible count + 1) / 2, so with a step of half an avatar the last one
    // ends exactly at size. For example, with size 44 and three avatars each is 22, offset at 0,
    // 11 and 22, and the last ends at 44. Four or more avatars give 17.6 each.
    val sizing = size/(if(avatars.size == 2) 1.5 else if(avatars.size == 3) 2.0 else if(group.size == 4) 2.5 else 1.0)
    // Number of hidden avatars. For example, six avatars give 3, shown as "3+".
    val overflow = if(avatars.size > 4) avatars.size - 3 else 0
    Box(modifier = Modifier.size(size.dp)) {
        group.forEachIndexed { index, avatar ->
            // the last visible avatar shows the count of hidden ones
            val hasOverflow = avatars.size > 4 && index + 1 == group.size
            // Each avatar is shifted right and down by half its size per index. Later avatars
            // therefore overlap earlier ones and are drawn on top of them.
            Row(modifier = Modifier
                .padding(start = (sizing / 2 * index).toFloat().dp, top = (sizing / 2 * index).toFloat().dp)
                .size(sizing.toFloat().dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                AvatarView(
                    conf = SYAvatarTypeConfiguration(
                        type = SYAvatarType.TypeChatGroup,
                        imageUrl = avatar.imageUrl,
                        text = if(hasOverflow) "$overflow+" else avatar.text,
                        useRawText = hasOverflow,
                        avatarSize = sizing.toFloat(),
                        borderColor = borderColor
                    )
                )
            }
        }
    }
}

/**
 * With five avatars, the first three names show and the fourth slot reads 2+.
 */
@Preview
@Composable
private fun ChatAvatarGroup_Preview() {
    Row(modifier = Modifier.padding(10.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        ChatAvatarGroup(avatars = listOf(AvatarGroupConfig(text = "alex rodriguez"),
            AvatarGroupConfig(text = "david cone"),
            AvatarGroupConfig(text = "michael jordan"),
            AvatarGroupConfig(text = "kobe bryant"),
            AvatarGroupConfig(text = "wayne gretzky")), size = 44)
    }
}
