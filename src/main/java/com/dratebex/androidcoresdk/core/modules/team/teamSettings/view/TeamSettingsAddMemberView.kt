package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

// Placeholder content that draws nothing.
internal val teamSettingsAddMemberViewLambda: @Composable() (() -> Unit) = {
}
