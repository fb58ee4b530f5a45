package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a_2
import androidx.compose.runtime.b_2
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.homefeed.view.SYWelcomeCardKt
import ui.Alignment

/**
 * Feed item showing the welcome card for the current user.
 */
class TeamFeedFeedList5Item2(
    private val vm: FeedViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // This is the same 0x51 check as the settings item. The early return needs bit 0x10 alone
        // set and A() returning true.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as a_2
            if (composerImpl.A()) {
                composerImpl.S()
                return
            }
        }
        b_2.a
        // Whether the card shows is decided by the view model, not by this item.
        val showCard = vm.getShowWelcomeCard()
        // When there is no current user, firstName stays null and SYWelcomeCard receives null.
        val firstName = Session.Companion.getShared().getCurrentUser()?.getFirstName()
        val padding = 10f
        Alignment.Companion
        SYWelcomeCardKt.SYWelcomeCard(
            showCard,
            firstName,
            e_2.e(padding, padding, padding, 0f, 8),
            composer,
            0,
            0
        )
    }
}
