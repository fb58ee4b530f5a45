/*
 * A lazy-list item that renders the load-previous-comments composable with the view model and the
 * needToScrollToCommentId holder; the item scope is ignored.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import f1.q0_2

class LoadPreviousCommentsItem(
    private val vm: SinglePostViewModel,
    private val needToScrollToCommentId: q0_2<String?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SinglePostViewAndroidOSLoadPreviousComments(vm, needToScrollToCommentId)
    }
}
