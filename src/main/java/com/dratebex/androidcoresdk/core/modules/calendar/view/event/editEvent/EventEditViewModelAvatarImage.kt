/*
 * Draws a Type25 avatar for a user, passing the profile image string as the avatar field and the
 * user name as alt text, instead of the imageUrl and text fields used for team avatars.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration

@Composable
fun EventEditViewModelAvatarImage(profileImage: String, userName: String) {
    AvatarView(
        SYAvatarTypeConfiguration(
            type = SYAvatarType.Type25,
            avatar = profileImage,
            altText = userName,
        )
    )

}
