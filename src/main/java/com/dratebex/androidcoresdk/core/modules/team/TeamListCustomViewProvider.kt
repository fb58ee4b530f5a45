/*
 * A hook to run before the team list view loads, plus a composable for its top area.
 */
package com.dratebex.androidcoresdk.core.modules.team

import androidx.compose.runtime.Composable

interface TeamListCustomViewProvider {
    fun onBeforeLoadingTeamListView()

    @Composable
    fun CustomTeamListTopView()
}
