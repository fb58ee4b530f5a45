/*
 * Gives the top app bar a text action. On tap it looks up the module registered as SYTeamModule
 * and, if the cast and its team list view model both succeed, opens the team join wizard.
 */
package com.dratebex.androidcoresdk.core.modules.team

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalContentColor
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * Add "Join" button on the top action bar.
 **/
internal class TopBarActions : TopAppBarActions {
    @Composable
    override fun Actions() {
        // Uses the surrounding content color so it matches the bar. A missing or differently typed
        // module makes the tap do nothing.
        Text(
            text = "Join",
            modifier = Modifier
                .padding(10.dp)
                .clickableWithoutRipple {
                    (SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule)?.teamListViewModel?.showTeamJoinWizard()
                },
            style = SYTextStyle.syTextStyleBodyText(),
            color = LocalContentColor.current
        )
    }
}
