/*
 * Bundles the video auto-play features into one SYModule. Its four interfaces are delegated,
 * through Kotlin class delegation, to helper objects. init gives each helper a back-reference so
 * it can reach videoOrchestrator, the single orchestrator they all share. A helper's theModule is
 * null until this constructor runs. Three helpers skip their work while it is null; the
 * empty-state provider requires it to be set.
 */
package com.dratebex.dratebex.modules.videoautoplay

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityHandler
import com.dratebex.androidcoresdk.core.foundation.EmptyStateExtensionProvider
import com.dratebex.androidcoresdk.core.foundation.PostExtensionProvider
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.dratebex.modules.videoautoplay.utils.SYVideoOrchestrator

class SYVideoAutoPlayModule(
    private val appDelegate: SYVideoAutoPlayAppDelegate = SYVideoAutoPlayAppDelegate(),
    private val postExtensionProvider: SYVideoAutoPlayPostExtensionProvider = SYVideoAutoPlayPostExtensionProvider(),
    private val feedItemVisibilityHandler: SYVideoAutoPlayFeedVisibility = SYVideoAutoPlayFeedVisibility(),
    private val emptyStateExtensionProvider: SYVideoAutoPlayEmptyStateExtensionProvider = SYVideoAutoPlayEmptyStateExtensionProvider()
) : SYModule(),
        SYApplicationDelegate by appDelegate,
        PostExtensionProvider by postExtensionProvider,
        FeedItemVisibilityHandler by feedItemVisibilityHandler,
        EmptyStateExtensionProvider by emptyStateExtensionProvider {

    // Orchestrator shared by this module's delegates and extensions
    val videoOrchestrator = SYVideoOrchestrator()

    /**
     * Runs after videoOrchestrator is initialised, because property initialisers and init blocks
     * execute in declaration order. So any helper reaching the orchestrator through theModule
     * finds it ready.
     */
    init {
        appDelegate.theModule = this
        postExtensionProvider.theModule = this
        feedItemVisibilityHandler.theModule = this
        emptyStateExtensionProvider.theModule = this
    }

    /**
     * Resets the video orchestrator; called when the session ends.
     */
    fun reset() {
        videoOrchestrator.reset()
    }
}
