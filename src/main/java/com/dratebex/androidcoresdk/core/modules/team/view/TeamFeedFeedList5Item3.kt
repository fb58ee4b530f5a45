/*
 * Lazy list item content that draws the team feed's empty state, unless the composer lets it skip.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a_2
import androidx.compose.runtime.b_2

/**
 * Feed item showing the empty state of the team feed.
 */
object TeamFeedFeedList5Item3 : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When changed masked with 0x51 equals 16 and the composer check passes, the composer
        // skips and nothing is drawn.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as a_2
            if (composerImpl.A()) {
                composerImpl.S()
                return
            }
        }
        b_2.a
        // Otherwise the empty state view is composed with a changed value of 0.
        TeamFeedViewKt.`TeamFeedView$EmptyStateView`(composer, 0)
    }
}
