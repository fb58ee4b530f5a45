/*
 * Renders one post card in a full-width column for the single-post screen and wires the card's
 * callbacks to keyboard, navigation and home feed actions. While the soft keyboard is open, a card
 * event only hides the keyboard. Otherwise the event goes to the view model's postCardEventHandler
 * along with the NavController. The options callback runs a PostcardOptionProcessor against the
 * home feed module's view model. The third callback clears the pending flag and, when given false,
 * deletes the post from the home feed, resets this screen's view model and pops the back stack.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.homefeed.SYHomeFeedModule
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardAndroidOS
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.postcardoption.PostcardOptionProcessor

@Composable
internal fun SinglePostItemContent(
    lazyItemScope: LazyItemScope,
    postcardVM: PostCardViewModel,
    isKeyboardOpen: State<Boolean>,
    keyboard: SoftwareKeyboardController?,
    vm: SinglePostViewModel,
    navController: NavController
) {
    Column(Modifier.Companion.fillMaxWidth(1.0f), Arrangement.Top, Alignment.Start) {
        PostCardAndroidOS(
            null,
            postcardVM,
            0,
            true,
            { postCardEvent, post, any ->
                if (isKeyboardOpen.value) {
                    // A tap made while the keyboard is open is used up by hiding the keyboard, so
                    // postCardEventHandler never sees that event.
                    if (keyboard != null) {
                        keyboard.hide()
                    }
                } else {
                    vm.postCardEventHandler.handleEvent(
                        navController,
                        postCardEvent,
                        post,
                        any
                    )
                }
            },
            { str ->
                val optIn = SYModuleManager.shared.findModule("SYHomeFeedModule") as? SYHomeFeedModule
                // The string argument is ignored. If the home feed module is not registered or has
                // no feed view model, the options action does nothing.
                if (optIn != null) {
                    val feedViewModel = optIn.feedViewModel
                    if (feedViewModel != null) {
                        // navigateUp is handed to the processor as a callback; when it fires is
                        // decided inside PostcardOptionProcessor.
                        PostcardOptionProcessor(
                            postcardVM,
                            feedViewModel,
                            { navController.navigateUp() }).run()
                    }
                }
            },
            { z ->
                postcardVM.post.isPending = false
                // isPending is cleared for both values of z, but only false goes on to delete and
                // leave the screen, so true keeps the user on this post.
                if (!z) {
                    val invoke = postcardVM.post.id
                    // A null post id skips deletion and reset but still reaches navController.popBackStack().
                    if (invoke != null) {
                        val optIn = SYModuleManager.shared.findModule("SYHomeFeedModule") as? SYHomeFeedModule
                        // A missing module or feed view model returns early, so navController.popBackStack()
                        // is skipped too.
                        if (optIn == null) {
                            return@PostCardAndroidOS
                        }
                        val feedViewModel = optIn.feedViewModel
                        if (feedViewModel == null) {
                            return@PostCardAndroidOS
                        }
                        // The post is removed through the home feed's view model before this
                        // screen's view model is reset, and only then does the back stack pop.
                        feedViewModel.deletePost(invoke)
                        vm.reset()
                    }
                    navController.popBackStack()
                }
            },
            // Kept across recompositions while the keyboard state and controller stay the same
            remember(isKeyboardOpen, keyboard) {
                {
                    // isKeyboardOpen.value is read each time the lambda runs rather than when it
                    // is remembered, so the cached lambda still sees the current keyboard state.
                    if (isKeyboardOpen.value) {
                        if (keyboard != null) {
                            keyboard.hide()
                        }
                    }
                }
            },
            true
        )
    }
}
