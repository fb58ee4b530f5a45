/*
 * Supplies the avatar badge composable for the attribute module, drawing badges by handing the
 * avatar configuration straight to ProfileBadgeView.
 */
package com.dratebex.dratebex.modules.userAttributes

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.component.ProfileBadgeView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarBadgeProvider
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration

class UserAttributesModuleAvatarBadge: SYAvatarBadgeProvider {
    var theModule: UserAttributesModule? = null

    /**
     * Runs inside composition, so it can only be called from other composable code.
     */
    @Composable
    override fun Badges(
        avatarConfiguration: SYAvatarTypeConfiguration
    ) {
        ProfileBadgeView(avatarConfiguration)
    }
}
