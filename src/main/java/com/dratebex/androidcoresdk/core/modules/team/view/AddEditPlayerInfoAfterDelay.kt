/*
 * Waits half a second and then asks the team view model to add or edit player info for the held
 * member, keyed by the upper-cased title.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.foundation.TeamMember
import kotlinx.coroutines.delay

@Suppress("ktlint:standard:function-naming")
internal class AddEditPlayerInfoAfterDelay(
    private val viewModel: TeamViewModel,
    private val member: TeamMember,
    private val playerInfoTitle: String,
) {
    suspend operator fun invoke() {
        delay(500)
        // uppercase() ignores the device locale, so "Height" becomes "HEIGHT" on every device.
        val key = playerInfoTitle.uppercase()
        viewModel.addEditPlayerInfo(member, key)
    }
}
