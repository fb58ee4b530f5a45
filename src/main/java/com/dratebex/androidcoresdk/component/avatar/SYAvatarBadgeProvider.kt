/*
 * Lets callers supply composable badge content for an avatar from its type configuration.
 */
package com.dratebex.androidcoresdk.component.avatar

import androidx.compose.runtime.Composable

interface SYAvatarBadgeProvider {
    @Composable
    fun Badges(configuration: SYAvatarTypeConfiguration)
}
