/*
 * Error callback that discards its argument and returns Unit.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

object TeamFeedFeedList2Lambda1 : Function1<Error, Unit> {
    override fun invoke(error: Error) {
        // Errors are ignored
    }
}
