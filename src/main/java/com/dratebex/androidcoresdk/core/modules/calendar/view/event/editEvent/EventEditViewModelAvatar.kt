/*
 * Draws a Type25 avatar for a team, with the profile URL as the image and the team's name value as
 * the avatar text.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Team

@Composable
fun EventEditViewModelAvatar(profileUrl: String, team: Team) {
    // This configuration fills imageUrl and text, whereas the user variant fills avatar and
    // altText instead.
    AvatarView(
        SYAvatarTypeConfiguration(
            type = SYAvatarType.Type25,
            imageUrl = profileUrl,
            text = team.name.value,
        )
    )

}
