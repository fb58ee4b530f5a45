/*
 * Registers the post detail destinations and caches post card view models by post id. Both
 * destinations hide the bottom bar, set a top bar with a back button titled "Post", and build a
 * SinglePostViewModel inside viewModel { }, so it is scoped to the back stack entry and survives
 * recomposition instead of being rebuilt.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.toRoute
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview.SinglePostViewAndroidOS
import com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview.SinglePostViewModel
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.Route

/**
 * Module for one post: its detail screen with the comments (`post/{id}`, Route.Post) and the
 * view models of the post cards.
 */
class SYSinglePostModule : SYModule(), CustomNavigationProvider {
    /**
     * One card view model per post id, shared by every screen that shows the post.
     */
    private val postCardVMs = mutableMapOf<String, PostCardViewModel>()

    /**
     * Returns the cached card VM only when it wraps this very Post instance. A different object
     * with the same id gets a fresh VM that replaces the cache entry. A post without an id gets a
     * new VM on every call and is never cached.
     */
    fun postCardViewModel(post: Post): PostCardViewModel {
        val postId = post.id ?: return PostCardViewModel(post)
        val vm = postCardVMs[postId]
        if (vm != null && vm.post === post) {
            return vm
        }
        return PostCardViewModel(post).also { postCardVMs[postId] = it }
    }

    override fun customNavGraph(builder: NavGraphBuilder, controller: NavHostController, appStateVM: MyAppStateViewModel) {
        // Both query arguments are nullable strings, so the route also matches when either or both
        // are left out.
        val optional = listOf("shouldScrollToBottom", "commentId").map {
            navArgument(it) {
                type = NavType.StringType
                nullable = true
            }
        }
        builder.composable("post/{id}?shouldScrollToBottom={shouldScrollToBottom}&commentId={commentId}", arguments = optional) { entry ->
            val postId = entry.arguments?.getString("id") ?: return@composable
            // Only the literal "false" turns scrolling off: an absent argument gives null, and
            // null != "false" is true.
            val shouldScrollToBottom = entry.arguments?.getString("shouldScrollToBottom") != "false"
            val commentId = entry.arguments?.getString("commentId")
            appStateVM.hideBottomBar()
            NavigationService.shared.customTopAppBar(null, showBackButton = true, title = "Post")
            val vm = viewModel { SinglePostViewModel(postId) }
            SinglePostViewAndroidOS(controller, vm, shouldScrollToBottom, commentId)
        }

        // The type-safe route passes focusCommentInput as the scroll flag and gives no comment id.
        builder.composable<Route.Post> { entry ->
            val route = entry.toRoute<Route.Post>()
            appStateVM.hideBottomBar()
            NavigationService.shared.customTopAppBar(null, showBackButton = true, title = "Post")
            val vm = viewModel { SinglePostViewModel(route.id) }
            SinglePostViewAndroidOS(controller, vm, route.focusCommentInput)
        }
    }
}
