/*
 * Maps each avatar size type to the badge size and offset to draw on it. Only Type120, Type100 and
 * Type65 get larger badges (28, 25 and 18 dp). Every smaller or chat type shares 12 dp, and all
 * types use a 2,2 offset. The when has no else branch, so a new SYAvatarType value will not
 * compile until a case is added here.
 */
package com.dratebex.androidcoresdk.component.avatar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SYAvatarBadgeMetrics(
    val size: Dp,
    val offset: Offset
) {
    companion object {
        /**
         * The offset values are plain floats, not Dp, so their unit depends on how the caller
         * applies them.
         */
        fun metrics(type: SYAvatarType) : SYAvatarBadgeMetrics {
            return when (type) {
                SYAvatarType.Type120 -> SYAvatarBadgeMetrics(size = 28.dp, offset = Offset(x = 2f, y = 2f))
                SYAvatarType.Type100 -> SYAvatarBadgeMetrics(size = 25.dp, offset = Offset(x = 2f, y = 2f))
                SYAvatarType.Type65 -> SYAvatarBadgeMetrics(size = 18.dp, offset = Offset(x = 2f, y = 2f))
                SYAvatarType.Type45 -> SYAvatarBadgeMetrics(size = 12.dp, offset = Offset(x = 2f, y = 2f))
                SYAvatarType.Type40 -> SYAvatarBadgeMetrics(size = 12.dp, offset = Offset(x = 2f, y = 2f))
                SYAvatarType.Type30 -> SYAvatarBadgeMetrics(size = 12.dp, offset = Offset(x = 2f, y = 2f))
                SYAvatarType.Type30Chat -> SYAvatarBadgeMetrics(size = 12.dp, offset = Offset(x = 2f, y = 2f))
                SYAvatarType.Type25Chat -> SYAvatarBadgeMetrics(size = 12.dp, offset = Offset(x = 2f, y = 2f))
                SYAvatarType.Type25 -> SYAvatarBadgeMetrics(size = 12.dp, offset = Offset(x = 2f, y = 2f))
                SYAvatarType.TypeChatGroup -> SYAvatarBadgeMetrics(size = 12.dp, offset = Offset(x = 2f, y = 2f))
            }
        }
    }
}
