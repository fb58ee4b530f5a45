/*
 * Draws a user's profile badges as small circular icons on top of an avatar. ProfileBadgeView gets
 * the user's attribute model from ProfileService, collects its badge raw values as Compose state,
 * and maps each value to a ProfileBadge. Each recognised badge is drawn by ProfileBadgeImageView
 * in the bottom-end corner of a box sized to the avatar. ProfileBadgeImageView picks the drawable,
 * sizes it from the avatar type's badge metrics and gives it a circular background and border.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.avatar.SYAvatarBadgeMetrics
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.service.profile.ProfileService
import com.dratebex.androidcoresdk.theme.LocalTheme
import com.dratebex.androidcoresdk.theme.SYThemeType
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

@Composable
fun ProfileBadgeImageView(
    badge: ProfileBadge,
    avatarType: SYAvatarType,
    modifier: Modifier = Modifier
) {
    // The badge size is taken from the avatar type, so each avatar size gets its own badge size.
    val metrics = SYAvatarBadgeMetrics.metrics(avatarType)
    val isDark = LocalTheme.current.type == SYThemeType.DARK

    // Verified has two drawables, chosen by whether the current theme type is DARK; every other
    // badge uses its own iconRes.
    val iconRes = when (badge) {
        ProfileBadge.Verified -> if (isDark) {
            R.drawable.verified_badge_dark_border
        } else {
            R.drawable.verified_badge_white_border
        }
        else -> badge.iconRes
    }

    // Modifiers apply in order: a circular background is drawn behind the icon, the image is
    // clipped to a circle, and then a 1dp ring in the same colour is drawn.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier
            .size(metrics.size)
            .background(
                color = MaterialTheme.getCustomColorScheme().badge.onPrimary,
                shape = CircleShape
            )
            .clip(CircleShape)
            .border(
                width = 1.dp,
                color = MaterialTheme.getCustomColorScheme().badge.onPrimary,
                shape = CircleShape
            )
    )
}

@Composable
fun ProfileBadgeView(conf: SYAvatarTypeConfiguration) {
    // With no userId the composable returns before emitting anything, so no box is laid out.
    val userId = conf.userId ?: return
    // Keyed on userId, so recompositions reuse the same model and it is fetched again only when
    // the id changes.
    val profileBadgeViewModel = remember(userId) {
        ProfileService.shared.userAttributes(userId)
    }
    val badges = profileBadgeViewModel.badges.collectAsState()

    Box(
        modifier = Modifier.size(conf.size.dp), contentAlignment = Alignment.TopStart
    ) {
        // A null badge list draws nothing, and raw values that fromRawValue does not recognise are
        // skipped; every badge is aligned to BottomEnd, so several badges overlap in that corner.
        badges.value?.forEach { badgeRawValue ->
            ProfileBadge.fromRawValue(badgeRawValue)?.let {
                ProfileBadgeImageView(
                    badge = it, avatarType = conf.avatarType, Modifier
                        .align(Alignment.BottomEnd)
                )
            }
        }
    }
}
