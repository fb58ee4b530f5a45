package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a_2
import androidx.compose.runtime.b_2
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardAndroidOSKt
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardEventHandler
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.SYPostCardEvent
import com.dratebex.androidcoresdk.core.modules.singlepost.postcardoption.PostcardOptionProcessor
import navigation.NavController

/**
 * Item content for a post of the feed: shows the post card when a post card view model exists for the post id.
 */
class TeamFeedFeedList5ItemContent(
    private val items: List<Any?>,
    private val vm: FeedViewModel,
    private val navController: NavController,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bit 0x04 or 0x02 comes from g(scope) only when the caller set neither, that is when
        // changed and 6 is 0.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as a_2).g(scope)) 4 else 2)
        } else {
            changed
        }
        // The index is handled the same way: 0x20 or 0x10 comes from e(index) only when bits 0x30
        // were clear in changed.
        val dirtyWithIndex = if ((changed and 0x30) == 0) {
            dirty or (if ((composer as a_2).e(index)) 32 else 16)
        } else {
            dirty
        }
        // The 0x93 mask keeps 0x80, 0x10, 0x02 and 0x01. 146 is 0x92, meaning 0x80, 0x10 and 0x02
        // set with 0x01 clear.
        if ((dirtyWithIndex and 0x93) == 146) {
            val skippingComposer = composer as a_2
            if (skippingComposer.A()) {
                skippingComposer.S()
                return
            }
        }
        b_2.a
        // This throws when the element at index is not a String.
        val id = items[index] as String
        val composerImpl = composer as a_2
        composerImpl.Y(-1530001370)
        val vm2 = vm.postcardVM(id)
        composerImpl.Y(-49354170)
        // Without a post card view model for the id, nothing is drawn at this index.
        if (vm2 != null) {
            PostCardAndroidOSKt.PostCardAndroidOS(
                vm,
                vm2,
                0,
                false,
                { postClick: SYPostCardEvent, post: Post, shareInfo: Any? ->
                    PostCardEventHandler.`handleEvent$default`(
                        vm.getPostCardEventHandler(),
                        navController,
                        postClick,
                        post,
                        shareInfo,
                        null,
                        16,
                        null
                    )
                },
                { _: String ->
                    PostcardOptionProcessor(vm2, vm, null, 4, null).run()
                },
                { confirmed: Boolean ->
                    vm2.getPost().setPending(false)
                    // Pending is cleared on both answers. Only a confirmed answer deletes the
                    // post.
                    if (confirmed) vm.deletePost(id)
                },
                null,
                false,
                composerImpl,
                72,
                396
            )
        }
        composerImpl.r(false)
        composerImpl.r(false)
    }
}
