/*
 * Suspends the caller for 500 ms and then asks the view model to open jersey number entry.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import kotlinx.coroutines.delay

internal class ShowJerseyNumberAfterDelay(
    private val viewModel: TeamViewModel,
) {
    suspend operator fun invoke() {
        delay(500)
        viewModel.addJerseyNumber()
    }
}
