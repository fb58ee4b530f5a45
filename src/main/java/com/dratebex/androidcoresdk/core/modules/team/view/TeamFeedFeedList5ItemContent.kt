package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardAndroidOS
import com.dratebex.androidcoresdk.core.modules.singlepost.postcardoption.PostcardOptionProcessor

/**
 * Item content for a post of the feed: shows the post card when a post card view model exists for the post id.
 */
@Composable
internal fun feedItemRow(
    feedItem: String,
    feedVM: FeedViewModel,
    navController: NavHostController,
) {
    val id = feedItem
    val vm2 = feedVM.postcardVM(id)
    // Without a post card view model for the id, nothing is drawn at this index.
    if (vm2 != null) {
        PostCardAndroidOS(
            feedVM,
            vm2,
            0,
            false,
            { postClick, post, shareInfo ->
                feedVM.postCardEventHandler.handleEvent(navController, postClick, post, shareInfo)
            },
            { _: String ->
                PostcardOptionProcessor(vm2, feedVM).run()
            },
            { confirmed: Boolean ->
                vm2.post.isPending = false
                // Pending is cleared on both answers. Only a confirmed answer deletes the
                // post.
                if (confirmed) feedVM.deletePost(id)
            }
        )
    }
}
