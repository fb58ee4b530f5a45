/*
 * Composes SYWelcomeCard with the view model's show flag, the current user's first name and 10 dp
 * padding.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.homefeed.view.SYWelcomeCard

/**
 * Feed item showing the welcome card for the current user.
 */
@Composable
internal fun welcomeCard(
    vm: FeedViewModel,
) {
    val showCard = vm.showWelcomeCard
    // Null when the shared session has no current user, and passed on as is.
    val firstName = Session.shared.currentUser?.firstName
    // Bottom is left out, so that side keeps the PaddingValues default.
    val padding = 10.dp
    SYWelcomeCard(
        showCard,
        firstName,
        PaddingValues(start = padding, top = padding, end = padding)
    )
}
