package com.dratebex.androidcoresdk.core.service.share

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.team.TeamMemberSelector
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule

// The share views pass only the two callbacks; the exclusions keep their defaults.
@Composable
internal fun SYTeamModule.TeamMemberSelector(onSelect: (Chat) -> Unit, onDismiss: () -> Unit) {
    TeamMemberSelector(onSelect = onSelect, onDismiss = onDismiss)
}
