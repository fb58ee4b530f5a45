/*
 * Composable wrapper that holds a team and renders JerseyNumberView for it, so the jersey number
 * sheet body can be passed around as an object.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.team.view.teamMember.JerseyNumberView

@Suppress("ktlint:standard:function-naming")
internal class AddJerseyNumberContent(
    private val team: Team,
) {
    @Composable
    operator fun invoke() {
        JerseyNumberView(team)
    }
}
