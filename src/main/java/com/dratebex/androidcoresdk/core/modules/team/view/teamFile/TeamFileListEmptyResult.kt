package com.dratebex.androidcoresdk.core.modules.team.view.teamFile

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYEmptyStateView

/** The files tab when the team has no files yet. */
@Composable
fun TeamFileListEmptyResult() {
    SYEmptyStateView(
        imageName = R.drawable.empty_state_folder,
        title = "No Files Yet",
        description = "Files added to this team will show up here"
    )
}
