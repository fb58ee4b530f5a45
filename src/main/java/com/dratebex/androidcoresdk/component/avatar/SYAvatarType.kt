/*
 * Lists the avatar size variants; SYAvatarBadgeMetrics maps each one to badge metrics.
 */
package com.dratebex.androidcoresdk.component.avatar

enum class SYAvatarType {
    Type120,
    Type100,
    Type65,
    Type45,
    Type40,
    Type30,
    Type25,
    Type30Chat,
    Type25Chat,
    TypeChatGroup
}
