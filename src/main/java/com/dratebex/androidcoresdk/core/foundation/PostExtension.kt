/*
 * Base for per-post hooks. Every member returns a neutral default, so a subclass overrides only
 * what it changes. Post gathers instances from PostExtensionProvider modules and consults them in
 * order.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

open class PostExtension {
    /**
     * Post.update calls this with the same-class extension from the incoming post; the default
     * ignores it.
     */
    open fun update(ext: PostExtension) { }

    /**
     * Defaults to CONTENT, whose order value is 0.
     */
    open val renderPosition: PostExtensionRenderPosition
        get() {
            return PostExtensionRenderPosition.CONTENT
        }

    open fun hasCustomView(post: Post, ext: PostExtension): Boolean {
        return false
    }
    open fun hasCustomMessageView(): Boolean {
        return false
    }
    open fun hasCustomMediaView(): Boolean {
        return false
    }

    open fun customViews(post: Post, ext: PostExtension, width: Dp, isSinglePost: Boolean = false): List<@Composable (() -> Unit)>? {
        return null
    }
    open fun customUsernameView(post: Post, ext: PostExtension, user: User): @Composable (() -> Unit)? {
        return null
    }
    open fun customAvatarUrl(post: Post, ext: PostExtension, user: User): String? {
        return null
    }

    open fun customImageTapHandler(): (() -> Unit)? = null

    open fun customLikeTapHandler(): (() -> Unit)? = null
    open fun customPostOptionAction(): (() -> Unit)? = null

    open fun customTimestamp(): String? = null

    /**
     * Defaults to true, unlike the other flags here, which default to false.
     */
    open fun postSupportComment(): Boolean = true
    open fun shouldHidePostOptionMenuItem(): Boolean = false
    open fun shouldHideCommentInfo(): Boolean = false

    /**
     * Post.canSetViewed asks this only for posts without a team that the current user did not
     * write.
     */
    open fun canSetViewed(): Boolean = false

    @Composable
    open fun CustomPostOptionView(onDeletePost: (() -> Unit)?, completion: () -> Unit) { }
}
