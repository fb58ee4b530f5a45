/*
 * Renders one team as a rounded, clickable card for team lists. TeamListItem builds an avatar
 * configuration from the team, then lays out the avatar, the name and, in detailed mode, a type
 * and admin line, plus an optional drag grip. Tapping anywhere on the card hands the same Team
 * back through onClick. The showDetail flag sets both the avatar size and whether the secondary
 * line and grip appear.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamList

import sh.calvin.reorderable.ReorderableCollectionItemScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.MovingGripView
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.syItemBackground
import com.dratebex.androidcoresdk.theme.syPrimaryText
import com.dratebex.androidcoresdk.theme.sySecondaryText
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale

/**
 * Elevation only affects the outer shadow. The grip also needs a non-null scope besides
 * showDetail, so callers outside a reorderable list can leave scope null.
 */
@Composable
fun TeamListItem(
    team: Team,
    elevation: Dp = 0.dp,
    showDetail: Boolean = true,
    scope: ReorderableCollectionItemScope? = null,
    onClick: (Team) -> Unit,
){
    // Detailed rows use the larger Type65 avatar and compact rows use Type40. imageUrl is null
    // when getProfileImage returns null, because of the safe call.
    val avatarConfiguration = SYAvatarTypeConfiguration(
        type = if (showDetail) SYAvatarType.Type65 else SYAvatarType.Type40,
        imageUrl = team.getProfileImage()?.viewUrl,
        text = team.name.value,
    )

    // The shadow is applied before clipping, and the click handler sits on the outer Box. As a
    // result, the whole card, padding included, responds to taps without a ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation)
            .clip(RoundedCornerShape(15.dp))
            .clickableWithoutRipple {
                onClick(team)
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(MaterialTheme.syItemBackground, RoundedCornerShape(15.dp))
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AvatarView(
                avatarConfiguration
            )

            // weight(1f) gives the text column only the space left by the avatar and the optional
            // grip, so a long name ellipsizes after two lines instead of pushing the grip out.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                Text(
                    text = team.name.value,
                    color = MaterialTheme.syPrimaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = SYTextStyle.syTextStyleTeamName()
                )
                if (showDetail) {
                    // A null or false isAdmin leaves this empty, so the secondary line is just the
                    // uppercased team type followed by a space.
                    var adminText = ""
                    if (team.isAdmin == true) {
                        adminText = "· ADMIN"
                    }
                    Text(
                        text = "${team.teamType.toString().uppercase()} $adminText",
                        color = MaterialTheme.sySecondaryText,
                        style = SYTextStyle.syTextStyleTeamType().fixedScale()
                    )
                }
            }
            // The drag handle is only shown in the detailed, reorderable list
            if (showDetail && scope != null) {
                MovingGripView(scope)
            }
        }
    }
}
