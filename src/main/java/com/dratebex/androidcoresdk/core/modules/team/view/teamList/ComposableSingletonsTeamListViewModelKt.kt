package com.dratebex.androidcoresdk.core.modules.team.view.teamList

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar

// Top bar content of the team list bottom sheet
internal val bottomSheetTopBar: @Composable (() -> Unit) = {
    SYBottomSheetTopBar()
}
