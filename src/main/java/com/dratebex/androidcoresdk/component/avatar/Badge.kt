/*
 * Lists the two badge kinds an AvatarBadge can carry.
 */
package com.dratebex.androidcoresdk.component.avatar

enum class Badge {
    Verified,
    Pro
}
