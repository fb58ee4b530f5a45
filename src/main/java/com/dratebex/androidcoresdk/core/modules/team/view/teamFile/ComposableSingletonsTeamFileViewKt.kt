package com.dratebex.androidcoresdk.core.modules.team.view.teamFile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYEmptyStateView

// Lazy list item shown when the team has no shared files
internal val emptyTeamFilesItem: @Composable (LazyItemScope.() -> Unit) = {
    SYEmptyStateView(
        image = R.drawable.empty_state_folder,
        title = "No files have been shared",
        subtitle = "Files shared to the team/group feed will also show up here for ease of viewing and sharing.",
    )
}
