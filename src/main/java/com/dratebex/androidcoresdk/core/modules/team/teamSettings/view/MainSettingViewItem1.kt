/*
 * Renders a lazy-list item that shows the team communication options and then leaves 60 dp of
 * empty space below them.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class MainSettingViewItem1(
    private val vm: TeamSettingsViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        TeamCommunicationOptions(vm)
        // Fixed gap between the options and whatever the list draws next.
        Spacer(modifier = Modifier.height(60.dp))
    }
}
